/*
 * Registers handlers on the StandInServer that read and change the server's table lists (users,
 * addresses, footprints, follows, withdrawals, evaluations, circle) for the signed-in user or the
 * user named by the request, answering with picked JSON rows, paged lists, or null with a message
 * in r.msg.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;

import server.StandInServer.Refusal;
import server.StandInServer.Req;

/**
 * Stand-in server: profile, settings, purse, team, footprints, likes, follows, evaluations by user, notices, feedback, addresses, merchant certification.
 * A user's merchant state: 0 none, 1 phone and name checked, 2 documents under review, 3 approved.
 */
final class ProfileApi {

    private ProfileApi() {
    }

    static void register(StandInServer s) {
        s.route("app/user/updateNickname", r -> {
            JsonObject user = r.user();
            user.addProperty("nickname", r.need("nickname"));
            return AccountApi.sig(user);
        });
        s.route("app/user/updateSex", r -> set(r, "sex"));
        s.route("app/user/updateBirthday", r -> set(r, "birthday"));
        s.route("app/user/updateUserAddressById", r -> set(r, "address"));
        s.route("app/user/updateIntroduction", r -> set(r, "introduction"));
        s.route("app/user/uploadHeadImg", r -> {
            JsonObject user = r.user();
            String url = r.s.store(r.parts.get("file"));
            user.addProperty("headImg", url);
            return url;
        });
        s.route("app/user/feedback/addFeedback", r -> {
            JsonObject row = new JsonObject();
            row.addProperty("userid", StandInServer.num(r.user(), "userid"));
            row.addProperty("text", r.need("text"));
            row.addProperty("ctime", StandInServer.now());
            r.s.insert("feedback", "id", row);
            r.msg = "反馈成功";
            return null;
        });
        s.route("app/user/announcement", ProfileApi::announcement);
        s.route("app/user/announcementNum", r -> {
            int read = StandInServer.num(r.userParam(), "readNotice");
            return r.s.filter("announcements", row -> StandInServer.num(row, "id") > read).isEmpty() ? 2 : 1;
        });
        s.route("app/user/selectMyTeam", ProfileApi::team);
        s.route("app/user/selectwithdrawalList", r -> r.paged(newest(r.s.where("withdrawals", "userid", id(r.user()))),
                row -> StandInServer.pick(row, "id", "accountType", "account", "accountMoney", "ctime")));
        s.route("app/user/selectfenqianlList", r -> r.paged(newest(r.s.where("fenqian", "userid", id(r.user()))),
                row -> StandInServer.pick(row, "id", "shop_name", "money", "ctime")));
        s.route("app/user/withdrawal", ProfileApi::withdrawal);
        s.route("app/user/footprint/MyFootprint", ProfileApi::footprints);
        s.route("app/user/footprint/delMyFootprint", r -> {
            int userid = id(r.user());
            r.s.table("footprints").removeIf(row -> StandInServer.num(row, "userid") == userid);
            r.msg = "清空成功";
            return null;
        });
        s.route("app/user/praise/selectMyPraise", r -> r.paged(newest(r.s.where("praises", "userid", id(r.user()))),
                row -> video(r.s, r.s.find("videos", "small_video_id", StandInServer.num(row, "videoid")))));
        s.route("app/user/attention/selectAppUserAttentionByUserid", ProfileApi::follows);
        s.route("app/user/evaluate/selectAllEvaluateByUserid", ProfileApi::evaluations);
        s.route("app/user/circle/addBaskSingleUserid", ProfileApi::bask);
        s.route("app/address/findAddressByUserid", r -> {
            List<JsonObject> rows = r.s.where("addresses", "userid", id(r.userParam()));
            rows.sort(Comparator.comparingInt(row -> StandInServer.num(row, "isdefault") == 1 ? 0 : 1));
            JsonObject answer = new JsonObject();
            answer.add("address", StandInServer.array(r.page(rows)));
            return answer;
        });
        s.route("app/address/selectAddressByuseridAndIsdefault", r -> {
            List<JsonObject> rows = r.s.where("addresses", "userid", id(r.userParam()));
            rows.sort(Comparator.comparingInt(row -> StandInServer.num(row, "isdefault") == 1 ? 0 : 1));
            return rows.isEmpty() ? null : rows.get(0);
        });
        s.route("app/address/addAddress", r -> {
            JsonObject row = new JsonObject();
            row.addProperty("userid", id(r.user()));
            address(r, row);
            r.s.insert("addresses", "addressid", row);
            r.msg = "地址添加成功";
            return null;
        });
        s.route("app/address/UpdateAddress", r -> {
            address(r, ownAddress(r, "appuseraddressid"));
            r.msg = "地址修改成功";
            return null;
        });
        s.route("app/address/delAddressByid", r -> {
            r.s.table("addresses").remove(ownAddress(r, "addressid"));
            r.msg = "地址删除成功";
            return null;
        });
        s.route("app/user/merchantUserById", messageAsData(r -> {
            JsonObject user = r.user();
            String phone = r.need("userphone");
            String realname = r.need("realname");
            AccountApi.checkSms(r.s, phone, r.get("smsCode"));
            user.addProperty("realname", realname);
            user.addProperty("merchantPhone", phone);
            if (StandInServer.num(user, "merchant") == 0) {
                user.addProperty("merchant", 1);
            }
            r.msg = "实名认证提交成功";
            return null;
        }));
        s.route("app/user/uploadUserIdentityCard", messageAsData(r -> {
            JsonObject user = r.user();
            String card = r.get("identitycard");
            if (card == null || !card.trim().matches("\\d{17}[\\dXx]")) {
                throw new Refusal(500, "请输入正确的身份证号");
            }
            String[] urls = r.need("url").split(",");
            if (urls.length != 3 || java.util.Arrays.asList(urls).contains("null")) {
                throw new Refusal(500, "请上传身份证正反面和营业执照照片");
            }
            user.addProperty("identitycard", card.trim());
            user.addProperty("identityImgs", r.need("url"));
            user.addProperty("merchant", 2);
            r.msg = "身份认证提交成功";
            return null;
        }));
        s.route("app/user/selectPingtaiCustomer", r -> {
            JsonObject service = r.s.need("users", "pingtai", 1, "暂无客服");
            return StandInServer.pick(service, "userid", "nickname");
        });
    }

    /** The certification steps refuse with their message as data: OpproveActivity takes null data as success. */
    private static StandInServer.Api messageAsData(StandInServer.Api api) {
        return r -> {
            try {
                return api.answer(r);
            } catch (Refusal refusal) {
                throw new Refusal(refusal.status, refusal.getMessage(), refusal.getMessage());
            }
        };
    }

    private static int id(JsonObject user) {
        return StandInServer.num(user, "userid");
    }

    /** Newest first by ctime. */
    private static List<JsonObject> newest(List<JsonObject> rows) {
        rows.sort(Comparator.comparing((JsonObject row) -> String.valueOf(StandInServer.str(row, "ctime"))).reversed());
        return rows;
    }

    /** Sets one field of the signed-in user from the parameter of the same name. */
    private static Object set(Req r, String key) {
        r.user().addProperty(key, r.need(key));
        r.msg = "修改成功";
        return null;
    }

    private static Object announcement(Req r) {
        JsonObject user = r.userParam();
        List<JsonObject> rows = newest(new ArrayList<>(r.s.table("announcements")));
        int last = 0;
        for (JsonObject row : rows) {
            last = Math.max(last, StandInServer.num(row, "id"));
        }
        user.addProperty("readNotice", Math.max(last, StandInServer.num(user, "readNotice")));
        return r.paged(rows, row -> StandInServer.pick(row, "id", "name", "text", "ctime"));
    }

    /** [{list: the users invited by userid, money: their shares to the user, num, totalPage}]. */
    private static Object team(Req r) {
        int userid = id(r.userParam());
        List<JsonObject> team = r.s.where("users", "upid", userid);
        JsonObject answer = r.paged(team, row -> {
            JsonObject info = StandInServer.pick(row, "userid", "nickname", "ctime");
            info.addProperty("head_img", StandInServer.str(row, "headImg"));
            return info;
        });
        double money = 0;
        for (JsonObject row : r.s.where("fenqian", "userid", userid)) {
            money += StandInServer.money(row, "money");
        }
        answer.addProperty("money", String.format("%.2f", money));
        answer.addProperty("num", team.size());
        JsonArray data = new JsonArray();
        data.add(answer);
        return data;
    }

    private static Object withdrawal(Req r) {
        JsonObject user = r.user();
        double money;
        try {
            money = Double.parseDouble(r.need("money"));
        } catch (NumberFormatException e) {
            throw new Refusal(500, "请输入正确的金额");
        }
        if (money <= 0) {
            throw new Refusal(500, "请输入正确的金额");
        }
        if (money > StandInServer.money(user, "money") + 1e-9) {
            throw new Refusal(500, "余额不足");
        }
        JsonObject row = new JsonObject();
        row.addProperty("userid", id(user));
        row.addProperty("accountType", "2".equals(r.get("status")) ? 2 : 1);
        row.addProperty("account", r.need("account"));
        row.addProperty("accountMoney", String.format("%.2f", money));
        row.addProperty("ctime", StandInServer.now());
        r.s.insert("withdrawals", "id", row);
        user.addProperty("money", String.format("%.2f", StandInServer.money(user, "money") - money));
        r.msg = "提现申请已提交";
        return null;
    }

    /** Status 0: the live rooms visited; 1: the short videos watched. */
    private static Object footprints(Req r) {
        int userid = id(r.user());
        int status = r.num("status", 0);
        List<JsonObject> rows = newest(r.s.filter("footprints", row -> StandInServer.num(row, "userid") == userid
                && StandInServer.num(row, "status") == status));
        if (status == 0) {
            return r.paged(rows, row -> {
                JsonObject room = room(r.s, r.s.find("homes", "user_home_id", StandInServer.num(row, "homeid")), userid);
                // Here a room not followed is 0, as the footprint list reads it.
                room.addProperty("is_follow", StandInServer.num(room, "is_follow") == 1 ? 1 : 0);
                return room;
            });
        }
        return r.paged(rows, row -> video(r.s, r.s.find("videos", "small_video_id", StandInServer.num(row, "videoid"))));
    }

    /** A live room with its host, as the lists show it. */
    private static JsonObject room(StandInServer s, JsonObject home, int viewer) {
        JsonObject host = s.user(StandInServer.num(home, "userid"));
        JsonObject row = StandInServer.pick(home, "user_home_id", "userid", "judge", "is_streaming", "home_name", "home_img",
                "home_look", "groupId", "recommend", "home_notice");
        row.addProperty("head_img", StandInServer.str(host, "headImg"));
        row.addProperty("nickname", StandInServer.str(host, "nickname"));
        row.addProperty("attention_num", s.where("follows", "attentionUserid", id(host)).size());
        row.addProperty("is_follow", followed(s, viewer, id(host)) ? 1 : 2);
        return row;
    }

    /** A short video with the goods it shows. */
    private static JsonObject video(StandInServer s, JsonObject video) {
        JsonObject shop = s.find("shops", "shopid", StandInServer.num(video, "shopid"));
        JsonObject row = StandInServer.pick(video, "small_video_id", "userid", "video_name", "img", "video_url");
        row.addProperty("shop_img", StandInServer.str(shop, "shop_img"));
        row.addProperty("shop_name", StandInServer.str(shop, "shop_name"));
        row.addProperty("shop_price", StandInServer.str(shop, "shop_price"));
        row.addProperty("shopid", StandInServer.num(shop, "shopid"));
        return row;
    }

    private static boolean followed(StandInServer s, int userid, int other) {
        return !s.filter("follows", row -> StandInServer.num(row, "userid") == userid
                && StandInServer.num(row, "attentionUserid") == other).isEmpty();
    }

    /**
     * What the user follows. Without type {totalPage, list} of the followed hosts' rooms; with
     * type an array: 1 rooms, 2 the followed users, 3 their videos, 4 their goods on sale.
     */
    private static Object follows(Req r) {
        int userid = id(r.userParam());
        List<Integer> followed = new ArrayList<>();
        for (JsonObject row : r.s.where("follows", "userid", userid)) {
            followed.add(StandInServer.num(row, "attentionUserid"));
        }
        Function<String, List<JsonObject>> ofFollowed = table -> newest(r.s.filter(table,
                row -> followed.contains(StandInServer.num(row, "userid"))
                        && (!table.equals("shops") || StandInServer.num(row, "status") == 1)));
        String type = r.get("type");
        if (type == null || type.isEmpty()) {
            return r.paged(ofFollowed.apply("homes"), row -> StandInServer.pick(room(r.s, row, userid),
                    "user_home_id", "userid", "judge", "is_streaming", "home_name", "home_img", "head_img", "nickname", "attention_num"));
        }
        List<JsonObject> list = new ArrayList<>();
        switch (type) {
            case "1":
                for (JsonObject row : r.page(ofFollowed.apply("homes"))) {
                    list.add(room(r.s, row, userid));
                }
                break;
            case "2":
                for (JsonObject row : r.page(ofFollowed.apply("users"))) {
                    JsonObject user = StandInServer.pick(row, "userid", "nickname");
                    user.addProperty("head_img", StandInServer.str(row, "headImg"));
                    list.add(user);
                }
                break;
            case "3":
                for (JsonObject row : r.page(ofFollowed.apply("videos"))) {
                    list.add(video(r.s, row));
                }
                break;
            case "4":
                for (JsonObject row : r.page(ofFollowed.apply("shops"))) {
                    list.add(StandInServer.pick(row, "shopid", "userid", "shop_img", "shop_name", "shop_price"));
                }
                break;
            default:
                throw new Refusal(500, "类型错误");
        }
        return list;
    }

    private static Object evaluations(Req r) {
        JsonObject user = r.userParam();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : r.page(newest(r.s.where("evaluations", "userid", id(user))))) {
            JsonObject eva = StandInServer.pick(row, "evaluate_id", "ctime", "text");
            for (String key : new String[]{"evaluate_img", "video_url", "video_img"}) {
                String value = StandInServer.str(row, key);
                eva.addProperty(key, value == null ? "" : value);
            }
            eva.addProperty("nickname", StandInServer.str(user, "nickname"));
            eva.addProperty("head_img", StandInServer.str(user, "headImg"));
            list.add(eva);
        }
        return list;
    }

    /** Shares an own evaluation to the circle (type 1), hidden until it is reviewed. */
    private static Object bask(Req r) {
        int userid = id(r.user());
        JsonObject eva = r.s.need("evaluations", "evaluate_id", r.need("evaid"), "评价不存在");
        if (StandInServer.num(eva, "userid") != userid) {
            throw new Refusal(500, "只能晒自己的评价");
        }
        JsonObject row = new JsonObject();
        row.addProperty("userid", userid);
        row.addProperty("type", 1);
        row.addProperty("evaluate_id", StandInServer.num(eva, "evaluate_id"));
        row.addProperty("title", StandInServer.str(eva, "text"));
        row.addProperty("imgs_url", StandInServer.str(eva, "evaluate_img"));
        row.addProperty("video_url", StandInServer.str(eva, "video_url"));
        row.addProperty("video_img", StandInServer.str(eva, "video_img"));
        row.addProperty("money", "");
        row.addProperty("number", 0);
        row.addProperty("is_show", 0);
        row.addProperty("is_finish", 0);
        row.addProperty("praise_num", 0);
        row.addProperty("ctime", StandInServer.now());
        r.s.insert("circle", "id", row);
        r.msg = "晒单成功,请等待审核";
        return null;
    }

    /** The signed-in user's address named by the parameter key. */
    private static JsonObject ownAddress(Req r, String key) {
        JsonObject row = r.s.need("addresses", "addressid", r.need(key), "地址不存在");
        if (StandInServer.num(row, "userid") != id(r.user())) {
            throw new Refusal(500, "地址不存在");
        }
        return row;
    }

    /** Fills an address from the request; status 1 makes it the user's default (isdefault 1, else 2). */
    private static void address(Req r, JsonObject row) {
        String[] keys = {"username", "userphone", "province", "city", "area", "addressDetail"};
        for (String key : keys) {
            r.need(key);
        }
        if (!r.need("userphone").matches("1\\d{10}")) {
            throw new Refusal(500, "手机号格式不正确");
        }
        for (String key : keys) {
            row.addProperty(key, r.need(key));
        }
        boolean isDefault = "1".equals(r.get("status"));
        if (isDefault) {
            for (JsonObject other : r.s.where("addresses", "userid", StandInServer.num(row, "userid"))) {
                other.addProperty("isdefault", 2);
            }
        }
        row.addProperty("isdefault", isDefault ? 1 : 2);
    }
}

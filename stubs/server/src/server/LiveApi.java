package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import server.StandInServer.Refusal;
import server.StandInServer.Req;

import static server.StandInServer.num;
import static server.StandInServer.pick;
import static server.StandInServer.str;

/**
 * Stand-in server: live rooms, the live channel, room goods and orders, likes, mutes, recording, short videos.
 * A room's viewers are the rows of members {homeid, userid, counted in home_look}; a mute lasts a day (jinyan {groupId, Member_Account,
 * ShuttedUntil in seconds}); a broadcast is recorded once (recordings, by the room's IM group).
 */
final class LiveApi {

    /** Videos on one page of the short-video feed. */
    static final int FEED_PAGE = 2;
    static final long MUTE_SECONDS = 24 * 3600;

    private LiveApi() {
    }

    static void register(StandInServer s) {
        s.route("app/user/selectMyHome", LiveApi::selectMyHome);
        s.route("app/zhibo/selectZhiboByLiveid", LiveApi::selectZhiboByLiveid);
        s.route("app/zhibo/num", LiveApi::join);
        s.route("app/zhibo/subnum", r -> {
            JsonObject home = home(r, r.need("homeid"));
            home.addProperty("home_look", Math.max(0, num(home, "home_look") - 1));
            return num(home, "home_look");
        });
        s.route("app/zhibo/getMemberList", LiveApi::memberList);
        s.route("app/shop/selectMyShopByTypeid", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject shop : r.s.where("shops", "userid", r.need("userid"))) {
                if (num(shop, "status") == 1 && String.valueOf(num(shop, "type_id")).equals(r.need("typeid"))) {
                    JsonObject row = pick(shop, "shopid", "shop_img", "shop_name", "shop_describe", "shop_stock");
                    row.addProperty("shop_price", StandInServer.money(shop, "shop_price"));
                    rows.add(row);
                }
            }
            return rows;
        });
        s.route("app/zhibo/addZhiBoShopOrder", LiveApi::addZhiBoShopOrder);
        s.route("app/zhibo/addpariseNum", r -> {
            r.userParam();
            JsonObject home = home(r, r.need("homeid"));
            home.addProperty("parise_num", String.valueOf(num(home, "parise_num") + 1));
            return num(home, "parise_num");
        });
        s.route("app/user/selectKeywordsInfo", r -> {
            List<String> words = new ArrayList<>();
            for (JsonObject row : r.s.table("keywords")) {
                words.add(str(row, "word"));
            }
            return String.join(" ", words);
        });
        s.route("web/botAnswerConfig/botAnswer", r -> {
            String question = r.need("question");
            home(r, r.need("userHomeId"));
            for (JsonObject row : r.s.table("botAnswers")) {
                if (question.contains(str(row, "question"))) {
                    return str(row, "answer");
                }
            }
            return null;
        });
        s.route("app/zhibo/getjinyanList", r -> {
            long now = System.currentTimeMillis() / 1000;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : r.s.where("jinyan", "groupId", r.need("groupId"))) {
                if (row.get("ShuttedUntil").getAsLong() > now) {
                    rows.add(pick(row, "Member_Account", "ShuttedUntil"));
                }
            }
            return rows;
        });
        s.route("app/zhibo/jinyan", LiveApi::jinyan);
        s.route("app/zhibo/lubo", LiveApi::lubo);
        s.route("app/zhibo/exit", r -> {
            JsonObject home = liveRoom(r, r.userParam());
            home.addProperty("is_streaming", 2);
            return null;
        });
        s.route("app/shop/selectShopDetailsByShopidAndVideo", LiveApi::videoFeed);
        s.route("app/user/footprint/addAppUserFootprint", r -> {
            int userid = num(r.user(), "userid");
            String videoid = String.valueOf(num(r.s.need("videos", "small_video_id", r.need("videoid"), "视频不存在"), "small_video_id"));
            r.s.table("footprints").removeIf(row -> num(row, "userid") == userid && num(row, "status") == 1
                    && videoid.equals(str(row, "videoid")));
            JsonObject row = new JsonObject();
            row.addProperty("userid", userid);
            row.addProperty("status", 1);
            row.addProperty("videoid", Integer.parseInt(videoid));
            row.addProperty("ctime", StandInServer.now());
            r.s.insert("footprints", "id", row);
            return null;
        });
    }

    private static JsonObject home(Req r, String homeid) {
        return r.s.need("homes", "user_home_id", homeid, "直播间不存在");
    }

    /** The user's live room (judge 1), or a refusal. */
    private static JsonObject liveRoom(Req r, JsonObject user) {
        for (JsonObject home : r.s.where("homes", "userid", num(user, "userid"))) {
            if (num(home, "judge") == 1) {
                return home;
            }
        }
        throw new Refusal(500, "直播间不存在");
    }

    /** Opens (or reopens) the caller's live room for a broadcast and answers it as MyHome. */
    private static Object selectMyHome(Req r) {
        JsonObject user = r.userParam();
        int userid = num(user, "userid");
        JsonObject home = null;
        for (JsonObject row : r.s.where("homes", "userid", userid)) {
            if (num(row, "judge") == 1) {
                home = row;
            }
        }
        if (home == null) {
            home = new JsonObject();
            home.addProperty("userid", userid);
            home.addProperty("judge", 1);
            home.addProperty("home_notice", "");
            home.addProperty("message", "");
            home.addProperty("home_look", 0);
            home.addProperty("parise_num", "0");
            home.addProperty("recommend", 0);
            home.addProperty("ctime", StandInServer.now());
            r.s.insert("homes", "user_home_id", home);
        }
        home.addProperty("type_id", Integer.parseInt(r.need("typeId")));
        home.addProperty("home_name", r.need("title"));
        home.addProperty("home_img", r.need("home_url"));
        home.addProperty("groupId", r.need("groupId"));
        home.addProperty("pushUrl", "rtmp://127.0.0.1/live/" + userid);
        home.addProperty("is_streaming", 1);
        int homeid = num(home, "user_home_id");
        r.s.table("members").removeIf(row -> num(row, "homeid") == homeid);
        JsonObject answer = pick(home, "user_home_id", "home_img", "userid", "is_streaming", "home_name", "home_look",
                "recommend", "pushUrl", "home_notice");
        answer.addProperty("nickname", str(user, "nickname"));
        answer.addProperty("attention_num", r.s.where("follows", "attentionUserid", userid).size());
        JsonObject staff = r.s.user(str(user, "zi_userid"));
        answer.addProperty("zi_nickname", str(staff, "nickname"));
        answer.addProperty("zi_userphone", str(staff, "userphone"));
        answer.addProperty("zi_password", (String) null);
        return answer;
    }

    /**
     * The room as the viewer sees it (LivePlayerBean); a signed-in viewer is among its members from now on, and the
     * visit is a footprint (the latest kept).
     */
    private static Object selectZhiboByLiveid(Req r) {
        JsonObject home = home(r, r.need("home_id"));
        JsonObject host = r.s.user(str(home, "userid"));
        int viewer = r.viewer();
        JsonObject bean = pick(home, "user_home_id", "type_id", "home_img", "pushUrl", "groupId", "home_notice",
                "parise_num", "recommend", "is_streaming", "home_name", "home_look", "userid", "judge", "message");
        bean.addProperty("nickname", str(host, "nickname"));
        bean.addProperty("head_img", str(host, "headImg"));
        bean.addProperty("is_follow", follows(r.s, viewer, num(host, "userid")) ? 1 : 2);
        bean.addProperty("attention_num", r.s.where("follows", "attentionUserid", num(host, "userid")).size());
        JsonObject staff = r.s.user(str(host, "zi_userid"));
        bean.addProperty("zi_userid", str(staff, "userid"));
        bean.addProperty("zi_nickname", str(staff, "nickname"));
        if (r.s.user(viewer) != null) {
            member(r.s, home, viewer);
            r.s.table("footprints").removeIf(row -> num(row, "userid") == viewer && num(row, "status") == 0
                    && num(row, "homeid") == num(home, "user_home_id"));
            JsonObject footprint = new JsonObject();
            footprint.addProperty("userid", viewer);
            footprint.addProperty("status", 0);
            footprint.addProperty("homeid", num(home, "user_home_id"));
            footprint.addProperty("ctime", StandInServer.now());
            r.s.insert("footprints", "id", footprint);
        }
        return bean;
    }

    static boolean follows(StandInServer s, int userid, int attentionUserid) {
        return !s.filter("follows", row -> num(row, "userid") == userid && num(row, "attentionUserid") == attentionUserid).isEmpty();
    }

    /** The signed-in viewer's row in the room's members (made when the viewer opens the room), or null for the host. */
    private static JsonObject member(StandInServer s, JsonObject home, int userid) {
        int homeid = num(home, "user_home_id");
        if (userid == num(home, "userid")) {
            return null;
        }
        List<JsonObject> rows = s.filter("members", row -> num(row, "homeid") == homeid && num(row, "userid") == userid);
        if (!rows.isEmpty()) {
            return rows.get(0);
        }
        JsonObject member = new JsonObject();
        member.addProperty("homeid", homeid);
        member.addProperty("userid", userid);
        member.addProperty("counted", false);
        s.table("members").add(member);
        return member;
    }

    /** A viewer comes in: counted once; answers the room's viewer count. */
    private static Object join(Req r) {
        JsonObject home = home(r, r.need("homeid"));
        JsonObject member = member(r.s, home, num(r.userParam(), "userid"));
        if (member != null && !member.get("counted").getAsBoolean()) {
            member.addProperty("counted", true);
            home.addProperty("home_look", num(home, "home_look") + 1);
        }
        return num(home, "home_look");
    }

    /** The latest viewers of the group's room, at most num. */
    private static Object memberList(Req r) {
        JsonObject home = r.s.need("homes", "groupId", r.need("groupId"), "直播间不存在");
        List<JsonObject> rows = r.s.where("members", "homeid", num(home, "user_home_id"));
        JsonArray list = new JsonArray();
        for (int i = rows.size() - 1; i >= 0 && list.size() < r.num("num", 30); i--) {
            JsonObject user = r.s.user(str(rows.get(i), "userid"));
            JsonObject row = new JsonObject();
            row.addProperty("headImg", str(user, "headImg"));
            row.addProperty("nickname", str(user, "nickname"));
            list.add(row);
        }
        return list;
    }

    /**
     * The host's order for one viewer: an order-only item (status 2) that pay/infopay can buy once, num pieces at
     * money each, so its price is the order's total.
     */
    private static Object addZhiBoShopOrder(Req r) {
        JsonObject host = r.userParam();
        double money = Double.parseDouble(r.need("money"));
        int count = Integer.parseInt(r.need("num"));
        if (money <= 0 || count <= 0) {
            throw new Refusal(500, "订单金额或数量有误");
        }
        JsonObject shop = new JsonObject();
        shop.addProperty("userid", num(host, "userid"));
        shop.addProperty("type_id", 0);
        shop.addProperty("shop_name", r.need("shop_name"));
        shop.addProperty("shop_describe", r.need("shop_name") + " x" + count);
        shop.addProperty("shop_price", String.format("%.2f", money * count));
        shop.addProperty("shop_stock", 1);
        shop.addProperty("shop_img", r.need("img_url"));
        shop.addProperty("shuffling_imgs", r.need("img_url"));
        shop.addProperty("shop_details_img", r.need("img_url"));
        shop.addProperty("size", "");
        shop.addProperty("status", 2);
        shop.addProperty("ctime", StandInServer.now());
        r.s.insert("shops", "shopid", shop);
        JsonObject answer = new JsonObject();
        answer.addProperty("shopid", str(shop, "shopid"));
        answer.addProperty("shop_img", str(shop, "shop_img"));
        answer.addProperty("shop_name", str(shop, "shop_name"));
        answer.addProperty("money", str(shop, "shop_price"));
        return answer;
    }

    /** Type 1 mutes the member in the room's group for a day, type 2 lifts the mute. */
    private static Object jinyan(Req r) {
        String groupId = r.need("groupId");
        r.s.need("homes", "groupId", groupId, "直播间不存在");
        String name = r.need("name");
        r.s.table("jinyan").removeIf(row -> groupId.equals(str(row, "groupId")) && name.equals(str(row, "Member_Account")));
        if ("1".equals(r.need("type"))) {
            JsonObject row = new JsonObject();
            row.addProperty("groupId", groupId);
            row.addProperty("Member_Account", name);
            row.addProperty("ShuttedUntil", System.currentTimeMillis() / 1000 + MUTE_SECONDS);
            r.s.table("jinyan").add(row);
        } else if (!"2".equals(r.get("type"))) {
            throw new Refusal(500, "参数type有误");
        }
        return null;
    }

    /** Records the streaming broadcast of StreamName (the host's id), once a broadcast. */
    private static Object lubo(Req r) {
        JsonObject home = liveRoom(r, r.s.need("users", "userid", r.need("StreamName"), "用户不存在"));
        if (num(home, "is_streaming") != 1) {
            throw new Refusal(500, "直播未开始");
        }
        if (r.s.find("recordings", "groupId", str(home, "groupId")) != null) {
            throw new Refusal(500, "已在录播");
        }
        JsonObject row = new JsonObject();
        row.addProperty("homeid", num(home, "user_home_id"));
        row.addProperty("groupId", str(home, "groupId"));
        row.addProperty("DomainName", r.need("DomainName"));
        row.addProperty("AppName", r.need("AppName"));
        row.addProperty("StreamName", r.need("StreamName"));
        row.addProperty("ctime", StandInServer.now());
        r.s.insert("recordings", "id", row);
        return null;
    }

    /**
     * The short-video feed from videoid (or the newest) on, then the other videos newest first, FEED_PAGE a page;
     * each item carries the number of the next page.
     */
    private static Object videoFeed(Req r) {
        String videoid = r.get("videoid");
        List<JsonObject> videos = new ArrayList<>(r.s.table("videos"));
        videos.sort((a, b) -> String.valueOf(str(b, "ctime")).compareTo(String.valueOf(str(a, "ctime"))));
        for (JsonObject video : r.s.where("videos", "small_video_id", videoid)) {
            videos.remove(video);
            videos.add(0, video);
        }
        int page = r.page();
        int viewer = r.viewer();
        List<JsonObject> list = new ArrayList<>();
        for (int i = (page - 1) * FEED_PAGE; i < Math.min(videos.size(), page * FEED_PAGE); i++) {
            JsonObject video = videos.get(i);
            JsonObject shop = r.s.find("shops", "shopid", str(video, "shopid"));
            JsonObject author = r.s.user(str(video, "userid"));
            JsonObject staff = r.s.user(str(author, "zi_userid"));
            JsonObject item = pick(video, "small_video_id", "video_url", "img", "miaoshu", "userid");
            item.addProperty("shop_img", str(shop, "shop_img"));
            item.addProperty("shop_describe", str(shop, "shop_describe"));
            item.addProperty("shop_price", str(shop, "shop_price"));
            item.addProperty("shopid", str(shop, "shopid"));
            item.addProperty("nickname", str(author, "nickname"));
            item.addProperty("head_img", str(author, "headImg"));
            item.addProperty("is_follow", follows(r.s, viewer, num(author, "userid")) ? 1 : 2);
            item.addProperty("is_praise", r.s.filter("praises", row -> num(row, "userid") == viewer
                    && num(row, "videoid") == num(video, "small_video_id")).isEmpty() ? 2 : 1);
            item.addProperty("zi_userid", str(staff, "userid"));
            item.addProperty("zi_nickname", str(staff, "nickname"));
            item.addProperty("pages", page + 1);
            list.add(item);
        }
        return list;
    }
}

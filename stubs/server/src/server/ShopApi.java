/*
 * Registers handlers on the StandInServer for the home page, categories, search, likes, follows,
 * goods, coupons, orders and payment over the server's table lists; an order is stored unpaid with
 * status 1, confirmReceipt moves status 3 to 4, an evaluation moves 4 to 5, and TAB_STATUS maps
 * the order list's tab to one of these statuses.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static server.StandInServer.array;
import static server.StandInServer.money;
import static server.StandInServer.now;
import static server.StandInServer.num;
import static server.StandInServer.pick;
import static server.StandInServer.str;

/**
 * Stand-in server: home, categories, search, goods, shops, reviews, coupons, payment, orders and the seller's goods.
 */
final class ShopApi {

    /** OrderActivity's tab codes (0 待评价, 1 待付款, 2 待收货, 3 待发货, 4 已完成) as stored statuses. */
    private static final int[] TAB_STATUS = {4, 1, 3, 2, 5};

    private ShopApi() {
    }

    static void register(StandInServer s) {
        s.route("app/home/selectAllHome", r -> {
            JsonObject home = new JsonObject();
            List<JsonObject> rooms = s.table("homes");
            List<JsonObject> videos = s.table("videos");
            home.addProperty("totalPage", Math.max(r.totalPage(rooms), r.totalPage(videos)));
            home.add("Shuffling", array(s.table("shufflings")));
            home.add("zhibo", rows(r.page(rooms), row -> room(s, row, r.viewer())));
            home.add("smallVidoe", rows(r.page(videos), row -> video(s, row, r.viewer())));
            return home;
        });
        s.route("app/home/selectVersion", r -> {
            List<JsonObject> versions = s.table("versions");
            JsonObject last = versions.get(versions.size() - 1);
            JsonObject version = pick(last, "id", "androidCode", "url");
            if (String.valueOf(str(last, "iosCode")).matches("\\d+")) {
                version.add("iosCode", last.get("iosCode"));
            }
            return version;
        });
        s.route("app/home/selectAllShopType", r -> types(s, "0"));
        s.route("app/home/selectShopTypeByTwoAndThree", r -> types(s, r.need("upid")));
        StandInServer.Api subTypes = r -> rows(s.filter("shopTypes", t -> num(t, "upid") != 0), t -> {
            JsonObject type = pick(t, "name");
            type.add("typeid", t.get("type_id"));
            return type;
        });
        s.route("app/home/selectAllShopTypeTwo", subTypes);
        s.route("app/home/findAllShopTypeByTwo", subTypes);
        s.route("app/user/attention/selectShopVideoByTypeid", r -> {
            String typeid = r.need("typeid");
            if (r.num("type", 1) == 1) {
                return rows(r.page(s.filter("shops", p -> num(p, "status") == 1 && typeid.equals(str(p, "type_id")))),
                        p -> pick(p, "shopid", "shop_img", "shop_name", "shop_price"));
            }
            return rows(r.page(s.filter("videos", v -> typeid.equals(str(s.find("shops", "shopid", str(v, "shopid")), "type_id")))),
                    v -> video(s, v, r.viewer()));
        });
        s.route("app/zhibo/selectZhiboAndVideo", r -> {
            String name = r.get("name") == null ? "" : r.get("name").trim();
            String typeid = r.get("typeid") == null ? "" : r.get("typeid");
            int status = r.num("status", 0);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject room : status == 2 ? new ArrayList<JsonObject>() : s.table("homes")) {
                // The search shows live rooms (judge 1) and replays (3), not paid rooms (4).
                if (num(room, "judge") != 4 && str(room, "home_name").contains(name) && (typeid.isEmpty() || typeid.equals(str(room, "type_id")))) {
                    JsonObject item = pick(room, "user_home_id", "judge", "groupId", "home_img", "home_name", "home_look", "userid", "is_streaming");
                    item.addProperty("price", "");
                    found.add(item);
                }
            }
            for (JsonObject v : status == 1 ? new ArrayList<JsonObject>() : s.table("videos")) {
                JsonObject shop = s.find("shops", "shopid", str(v, "shopid"));
                if (str(v, "video_name").contains(name) && (typeid.isEmpty() || typeid.equals(str(shop, "type_id")))) {
                    JsonObject item = pick(v, "userid");
                    item.add("user_home_id", v.get("small_video_id"));
                    item.addProperty("judge", 2);
                    item.add("home_img", v.get("img"));
                    item.add("home_name", v.get("video_name"));
                    item.addProperty("price", str(shop, "shop_price"));
                    item.addProperty("is_praise", praised(s, r.viewer(), v) ? 1 : 2);
                    found.add(item);
                }
            }
            return r.paged(found, row -> row);
        });
        s.route("app/zhibo/selectZhiboByTypeid", r -> {
            String typeid = r.need("typeid");
            return r.paged(s.where("homes", "type_id", typeid), row -> room(s, row, r.viewer()));
        });
        s.route("app/user/praise/addPraise", r -> {
            JsonObject user = r.user();
            JsonObject video = s.need("videos", "small_video_id", r.need("videoid"), "视频不存在");
            boolean had = praised(s, num(user, "userid"), video);
            if (r.num("status", 0) == 0) {
                if (!had) {
                    JsonObject praise = new JsonObject();
                    praise.add("userid", user.get("userid"));
                    praise.addProperty("videoid", num(video, "small_video_id"));
                    praise.addProperty("ctime", now());
                    s.table("praises").add(praise);
                    video.addProperty("praise", num(video, "praise") + 1);
                }
                r.msg = "点赞成功";
                return 1;
            }
            if (had) {
                s.table("praises").removeIf(p -> num(p, "userid") == num(user, "userid") && num(p, "videoid") == num(video, "small_video_id"));
                video.addProperty("praise", Math.max(0, num(video, "praise") - 1));
            }
            r.msg = "取消点赞";
            return 2;
        });
        s.route("app/user/attention/updateAttention", r -> {
            JsonObject user = r.userParam();
            JsonObject target = s.user(r.need("attentionUserid"));
            if (target == null) {
                throw new StandInServer.Refusal(500, "用户不存在");
            }
            s.table("follows").removeIf(f -> num(f, "userid") == num(user, "userid") && num(f, "attentionUserid") == num(target, "userid"));
            if (r.num("status", 0) == 0) {
                JsonObject follow = new JsonObject();
                follow.add("userid", user.get("userid"));
                follow.add("attentionUserid", target.get("userid"));
                follow.addProperty("ctime", now());
                s.table("follows").add(follow);
                r.msg = "关注成功";
                return 1;
            }
            r.msg = "取消关注";
            return 2;
        });
        s.route("app/shop/selectShopDetailsByShopid", r -> {
            JsonObject shop = s.need("shops", "shopid", r.need("shopid"), "商品不存在");
            JsonObject seller = s.user(str(shop, "userid"));
            JsonObject type = s.find("shopTypes", "type_id", str(shop, "type_id"));
            JsonObject item = pick(shop, "shopid", "userid", "shop_name", "shop_describe", "shop_price", "shop_stock",
                    "shuffling_imgs", "shop_details_img", "size");
            seller(s, item, seller, r.viewer());
            item.addProperty("type_name", str(s.find("shopTypes", "type_id", str(type, "upid")), "name"));
            item.addProperty("type_name1", str(type, "name"));
            List<JsonObject> evaluations = s.where("evaluations", "shopid", str(shop, "shopid"));
            JsonObject details = new JsonObject();
            details.add("shop", item);
            details.addProperty("num", evaluations.size());
            details.add("evaluate", evaluations.isEmpty() ? null : evaluation(s, evaluations.get(0)));
            details.addProperty("zi_userid", str(seller, "zi_userid") == null ? str(seller, "userid") : str(seller, "zi_userid"));
            return details;
        });
        s.route("app/user/evaluate/selectAllEvaluateByShopid", r ->
                r.paged(s.where("evaluations", "shopid", r.need("shopid")), e -> evaluation(s, e)));
        s.route("app/user/shop/userShop", r -> {
            // Guests may browse a shop: the token's user when one comes, else nobody.
            int viewer = r.token == null || r.token.isEmpty() ? 0 : num(r.user(), "userid");
            String seller = r.need("attentionVideoid");
            JsonObject page = r.paged(s.filter("shops", p -> seller.equals(str(p, "userid")) && num(p, "status") == 1), p -> {
                JsonObject item = pick(p, "shopid", "shop_img", "shop_describe", "shop_price", "shop_stock");
                item.add("video_name", p.get("shop_name"));
                return item;
            });
            page.addProperty("is_follow", follows(s, viewer, seller) ? 1 : 2);
            return page;
        });
        s.route("app/zhibo/selectCoupons", r -> rows(r.page(s.table("coupons")), c -> {
            JsonObject coupon = pick(c, "couponsid", "money", "content", "couponsContent", "user_money", "etime");
            coupon.add("id", c.get("couponsid"));
            return coupon;
        }));
        s.route("app/zhibo/addCouponsByUser", r -> {
            JsonObject user = r.user();
            JsonObject coupon = s.need("coupons", "couponsid", r.need("id"), "优惠券不存在");
            if (!s.filter("userCoupons", c -> num(c, "userid") == num(user, "userid") && num(c, "couponsid") == num(coupon, "couponsid")).isEmpty()) {
                throw new StandInServer.Refusal(500, "已领取过该优惠券");
            }
            JsonObject mine = new JsonObject();
            mine.add("userid", user.get("userid"));
            mine.add("couponsid", coupon.get("couponsid"));
            mine.addProperty("is_use", "2");
            mine.addProperty("ctime", now());
            s.insert("userCoupons", "id", mine);
            r.msg = "领取成功";
            return null;
        });
        s.route("app/zhibo/selectCouponsUser", r -> {
            JsonObject user = r.userParam();
            String amount = r.get("not_use");
            return rows(r.page(s.filter("userCoupons", c -> num(c, "userid") == num(user, "userid")
                    && (amount == null || "2".equals(str(c, "is_use"))
                    && money(s.find("coupons", "couponsid", str(c, "couponsid")), "user_money") <= Double.parseDouble(amount)))), c -> {
                JsonObject coupon = pick(s.find("coupons", "couponsid", str(c, "couponsid")), "couponsid", "money", "content", "etime", "user_money");
                coupon.add("id", c.get("id"));
                coupon.add("is_use", c.get("is_use"));
                return coupon;
            });
        });
        s.route("pay/infopay", r -> pay(s, r));
        s.route("app/user/updateAuthority", r -> {
            JsonObject user = r.userParam();
            user.addProperty("authority", "2");
            r.msg = "开通成功";
            return 2;
        });
        s.route("app/orderinfo/selectOrderInfoByUser", r -> {
            JsonObject user = r.userParam();
            int tab = r.num("status", 0);
            int status = tab >= 0 && tab < TAB_STATUS.length ? TAB_STATUS[tab] : 0;
            JsonObject page = r.paged(s.filter("orders", o -> num(o, "userid") == num(user, "userid") && num(o, "status") == status
                    && num(o, "kind") != 3), o -> order(s, o));
            page.add("orderInfo", page.remove("list"));
            return page;
        });
        s.route("app/orderinfo/confirmReceipt", r -> {
            JsonObject user = r.user();
            JsonObject order = s.find("orders", "ordercode", r.need("ordercode"));
            if (order == null || num(order, "userid") != num(user, "userid") || num(order, "status") != 3) {
                throw new StandInServer.Refusal(500, "订单不是待收货");
            }
            order.addProperty("status", 4);
            r.msg = "确认收货成功";
            return null;
        });
        s.route("app/user/evaluate/addEvaluateByShopidAndUserid", r -> {
            JsonObject user = r.userParam();
            JsonObject order = s.find("orders", "ordercode", r.need("ordercode"));
            if (order == null || num(order, "userid") != num(user, "userid") || num(order, "status") != 4) {
                throw new StandInServer.Refusal(500, "订单不是待评价");
            }
            JsonObject evaluation = new JsonObject();
            evaluation.add("ordercode", order.get("ordercode"));
            evaluation.add("shopid", order.get("shopid"));
            evaluation.add("userid", user.get("userid"));
            evaluation.addProperty("text", r.need("text"));
            evaluation.addProperty("evaluate_img", r.get("imgurl") == null ? "" : r.get("imgurl"));
            evaluation.addProperty("video_url", "0".equals(r.get("video_url")) ? "" : r.get("video_url"));
            evaluation.addProperty("video_img", "0".equals(r.get("video_img")) ? "" : r.get("video_img"));
            evaluation.addProperty("ctime", now());
            s.insert("evaluations", "evaluate_id", evaluation);
            order.addProperty("status", 5);
            r.msg = "评价成功";
            return null;
        });
        s.route("app/shop/selectShopListByUserid", r -> {
            JsonObject user = r.userParam();
            return rows(r.page(s.filter("shops", p -> num(p, "userid") == num(user, "userid") && num(p, "status") != 2)), p -> {
                JsonObject goods = pick(p, "shopid", "ctime", "status", "userid", "size");
                String[][] names = {{"shopName", "shop_name"}, {"shopPrice", "shop_price"}, {"shopDescribe", "shop_describe"},
                        {"shopImg", "shop_img"}, {"shopDetailsImg", "shop_details_img"}, {"shufflingImgs", "shuffling_imgs"},
                        {"shopStock", "shop_stock"}, {"typeId", "type_id"}};
                for (String[] name : names) {
                    goods.add(name[0], p.get(name[1]));
                }
                return goods;
            });
        });
        s.route("app/shop/delShop", r -> {
            JsonObject user = r.user();
            List<String> ids = new ArrayList<>();
            for (String id : r.need("data").replaceAll("[\\[\\]\\s\"]", "").split(",")) {
                ids.add(id);
            }
            s.table("shops").removeIf(p -> num(p, "userid") == num(user, "userid") && ids.contains(str(p, "shopid")));
            r.msg = "删除成功";
            return null;
        });
        s.route("app/shop/saveShop", r -> {
            JsonObject user = r.user();
            s.need("shopTypes", "type_id", r.need("type_id"), "请选择商品分类");
            JsonObject shop = new JsonObject();
            shop.add("userid", user.get("userid"));
            shop.addProperty("type_id", Integer.parseInt(r.get("type_id")));
            shop.addProperty("shop_name", r.need("shop_name"));
            shop.addProperty("shop_describe", r.get("shopDescribe"));
            shop.addProperty("shop_price", String.format("%.2f", Double.parseDouble(r.need("shop_price"))));
            shop.addProperty("shop_stock", Integer.parseInt(r.need("shop_stock")));
            shop.addProperty("shop_img", r.need("shop_img"));
            shop.addProperty("shuffling_imgs", r.need("shuffling_imgs"));
            shop.addProperty("shop_details_img", r.get("shop_details_img"));
            shop.addProperty("size", r.get("size"));
            shop.addProperty("status", 0);
            shop.addProperty("ctime", now());
            s.insert("shops", "shopid", shop);
            r.msg = "发布成功,请等待审核";
            return null;
        });
        s.route("app/user/selectMySell", r -> {
            JsonObject user = r.userParam();
            List<JsonObject> sold = s.filter("orders", o -> num(o, "status") >= 2 && num(o, "kind") != 3
                    && num(item(s, o), "userid") == num(user, "userid"));
            double total = 0;
            for (JsonObject o : sold) {
                total += money(o, "reality_price");
            }
            JsonObject page = r.paged(sold, o -> order(s, o));
            for (int i = 0; i < page.getAsJsonArray("list").size(); i++) {
                JsonObject row = page.getAsJsonArray("list").get(i).getAsJsonObject();
                row.add("video_name", row.get("shop_name"));
            }
            page.addProperty("money", total);
            page.addProperty("num", sold.size());
            JsonArray answer = new JsonArray();
            answer.add(page);
            return answer;
        });
    }

    private static JsonArray rows(List<JsonObject> rows, java.util.function.Function<JsonObject, JsonObject> mapper) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) {
            array.add(mapper.apply(row));
        }
        return array;
    }

    private static JsonArray types(StandInServer s, String upid) {
        return rows(s.where("shopTypes", "upid", upid), t -> pick(t, "type_id", "name", "type_img"));
    }

    private static boolean follows(StandInServer s, int viewer, Object userid) {
        return !s.filter("follows", f -> num(f, "userid") == viewer && String.valueOf(userid).equals(str(f, "attentionUserid"))).isEmpty();
    }

    private static boolean praised(StandInServer s, int viewer, JsonObject video) {
        return !s.filter("praises", p -> num(p, "userid") == viewer && num(p, "videoid") == num(video, "small_video_id")).isEmpty();
    }

    /** The seller's head_img, nickname, attention_num and whether the viewer follows (1) or not (2). */
    private static void seller(StandInServer s, JsonObject item, JsonObject seller, int viewer) {
        item.add("head_img", seller.get("headImg"));
        item.add("nickname", seller.get("nickname"));
        item.addProperty("attention_num", s.where("follows", "attentionUserid", str(seller, "userid")).size());
        item.addProperty("is_follow", follows(s, viewer, str(seller, "userid")) ? 1 : 2);
    }

    private static JsonObject room(StandInServer s, JsonObject row, int viewer) {
        JsonObject room = pick(row, "user_home_id", "home_look", "home_name", "recommend", "home_notice", "userid", "judge",
                "groupId", "home_img", "is_streaming", "type_id");
        seller(s, room, s.user(str(row, "userid")), viewer);
        return room;
    }

    private static JsonObject video(StandInServer s, JsonObject row, int viewer) {
        JsonObject shop = s.find("shops", "shopid", str(row, "shopid"));
        shop = shop == null ? new JsonObject() : shop;
        JsonObject video = pick(row, "video_name", "video_url", "small_video_id", "userid", "praise", "img", "shopid");
        video.addProperty("shop_price", money(shop, "shop_price"));
        video.add("shop_name", shop.get("shop_name"));
        video.add("shop_img", shop.get("shop_img"));
        video.add("shop_describe", shop.get("shop_describe"));
        video.addProperty("attention_num", s.where("follows", "attentionUserid", str(row, "userid")).size());
        video.addProperty("is_praise", praised(s, viewer, row) ? 1 : 2);
        return video;
    }

    private static JsonObject evaluation(StandInServer s, JsonObject row) {
        JsonObject evaluation = pick(row, "evaluate_id", "ctime", "text", "evaluate_img", "video_url", "video_img");
        JsonObject author = s.user(str(row, "userid"));
        evaluation.add("head_img", author.get("headImg"));
        evaluation.add("nickname", author.get("nickname"));
        return evaluation;
    }

    /** What an order buys: a shops row (goods or an order-only item) or a circle sell post. */
    private static JsonObject item(StandInServer s, JsonObject order) {
        if (num(order, "kind") == 4) {
            JsonObject post = s.find("circle", "id", str(order, "shopid"));
            if (post == null) {
                return null;
            }
            JsonObject item = pick(post, "userid");
            item.add("shop_name", post.get("title"));
            item.addProperty("shop_img", str(post, "imgs_url").split(",")[0]);
            item.add("shop_price", post.get("money"));
            return item;
        }
        return s.find("shops", "shopid", str(order, "shopid"));
    }

    private static JsonObject order(StandInServer s, JsonObject row) {
        JsonObject order = pick(row, "order_info_id", "ordercode", "shopid", "shop_number", "status", "type", "category",
                "tracking", "total_price", "reality_price", "ctime", "userid");
        order.add("user_address_id", row.get("addressid"));
        JsonObject item = item(s, row);
        if (item != null) {
            for (String key : new String[]{"shop_name", "shop_img", "shop_price", "shop_describe", "shop_stock"}) {
                if (item.has(key)) {
                    order.add(key, item.get(key));
                }
            }
        }
        return order;
    }

    /**
     * pay/infopay: creates an unpaid order (status 1) for type 1 goods, 3 paid-live membership,
     * 4 a circle sell post or 5 an order-only item, or takes the user's unpaid order_info_id; answers
     * the Alipay order string (status 1) or the WeChat request as JSON text (status 2). Nothing
     * here marks an order paid.
     */
    private static String pay(StandInServer s, StandInServer.Req r) {
        JsonObject user = r.user();
        int payWith = r.num("status", 0);
        if (payWith != 1 && payWith != 2) {
            throw new StandInServer.Refusal(500, "请选择支付方式");
        }
        JsonObject order;
        if (r.get("order_info_id") != null) {
            order = s.find("orders", "order_info_id", r.get("order_info_id"));
            if (order == null || num(order, "userid") != num(user, "userid") || num(order, "status") != 1) {
                throw new StandInServer.Refusal(500, "订单不是待付款");
            }
        } else {
            int kind = r.num("type", 0);
            order = new JsonObject();
            order.addProperty("kind", kind);
            double price;
            int number = Math.max(1, r.num("number", 1));
            if (kind == 3) {
                price = 999;
                number = 1;
                order.addProperty("type", 0);
            } else if (kind == 1 || kind == 5) {
                JsonObject shop = s.need("shops", "shopid", r.need("shopid"), "商品不存在");
                if (num(shop, "status") != (kind == 1 ? 1 : 2)) {
                    throw new StandInServer.Refusal(500, "商品已下架");
                }
                if (kind == 1 && num(shop, "shop_stock") < number) {
                    throw new StandInServer.Refusal(500, "库存不足");
                }
                price = money(shop, "shop_price") > 0 ? money(shop, "shop_price") : money(shop, "money");
                order.add("shopid", shop.get("shopid"));
                order.addProperty("type", kind == 1 ? 1 : 3);
            } else if (kind == 4) {
                JsonObject post = s.need("circle", "id", r.need("shopid"), "帖子不存在");
                price = money(post, "money");
                order.add("shopid", post.get("id"));
                order.addProperty("type", 2);
            } else {
                throw new StandInServer.Refusal(500, "订单类型错误");
            }
            double total = price * number;
            double paid = total;
            String coupon = r.get("conpousid");
            if (coupon != null && !coupon.isEmpty()) {
                JsonObject mine = null;
                for (JsonObject c : s.filter("userCoupons", c -> num(c, "userid") == num(user, "userid")
                        && coupon.equals(str(c, "couponsid")) && "2".equals(str(c, "is_use")))) {
                    mine = c;
                }
                JsonObject kindOf = s.find("coupons", "couponsid", coupon);
                if (mine == null || total < money(kindOf, "user_money")) {
                    throw new StandInServer.Refusal(500, "优惠券不可用");
                }
                paid = total - money(kindOf, "money");
                order.addProperty("couponsid", Integer.parseInt(coupon));
            }
            order.addProperty("ordercode", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (1000 + s.random.nextInt(9000)));
            order.add("userid", user.get("userid"));
            order.addProperty("shop_number", number);
            order.addProperty("status", 1);
            order.addProperty("category", 0);
            order.addProperty("addressid", r.num("addressid", 0));
            order.addProperty("tracking", "");
            order.addProperty("total_price", String.format("%.2f", total));
            order.addProperty("reality_price", String.format("%.2f", paid));
            order.addProperty("ctime", now());
            s.insert("orders", "order_info_id", order);
        }
        order.addProperty("payWith", payWith);
        String subject = num(order, "kind") == 3 ? "付费直播会员" : str(item(s, order), "shop_name");
        if (payWith == 1) {
            // The Alipay string carries the fixed app_id and sign "standin" instead of a signature
            // made with a merchant key, so Alipay would refuse it, since it verifies that
            // signature before paying; the WeChat request below likewise has a fixed appid,
            // partnerid and sign.
            return "app_id=standin&method=alipay.trade.app.pay&charset=utf-8&biz_content={\"out_trade_no\":\""
                    + str(order, "ordercode") + "\",\"total_amount\":\"" + str(order, "reality_price")
                    + "\",\"subject\":\"" + subject + "\"}&sign=standin";
        }
        JsonObject wx = new JsonObject();
        wx.addProperty("appid", "wx-standin");
        wx.addProperty("partnerid", "standin");
        wx.addProperty("prepayid", "prepay" + str(order, "ordercode"));
        wx.addProperty("noncestr", Long.toHexString(s.random.nextLong()));
        wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        wx.addProperty("package", "Sign=WXPay");
        wx.addProperty("sign", "standin");
        return wx.toString();
    }
}

package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import server.StandInServer.Refusal;
import server.StandInServer.Req;

import static server.StandInServer.num;
import static server.StandInServer.str;

/**
 * Stand-in server: the circle (shared reviews, buy and sell, knowledge, activities) and the staff's chat orders.
 * Table circle: type 1 shared review, 2 an item for sale, 3 a buy request; a new sale or buy
 * request waits for review (is_show 0) and shows in the zone only once approved (is_show 1), while
 * the poster's own lists show it at once. circlePraises {userid,type,circleid}: type 1 and 2 like a
 * circle post, 3 a knowledge article. circleEvas {id,userid,type,circleid,upid,content,ctime}: type
 * 1 and 2 comment on a post, 3 on an article, 4 replies to the comment upid (circleid its article).
 */
final class CircleApi {

    private CircleApi() {
    }

    static void register(StandInServer s) {
        s.route("app/user/circle/selectBaskSingleUserid", r -> posts(r, r.s.filter("circle",
                row -> num(row, "type") == 1 && num(row, "is_show") == 1)));
        s.route("app/user/circle/selectBuySellByUserid", r -> posts(r, r.s.filter("circle",
                row -> num(row, "type") > 1 && num(row, "is_show") == 1)));
        s.route("app/user/circle/selectSellInfoList", r -> posts(r, mine(r, 2)));
        s.route("app/user/circle/selectBuyOrderInfoList", r -> posts(r, mine(r, 3)));
        s.route("app/user/circle/addCirclePraise", CircleApi::praise);
        s.route("app/user/circle/addCircleEvacation", CircleApi::comment);
        s.route("app/user/circle/saveBuyTooByUserid", CircleApi::buyToo);
        s.route("app/user/circle/addSellByUserid", r -> post(r, 2));
        s.route("app/user/circle/addBuyByUserid", r -> post(r, 3));
        s.route("app/user/circle/selectKnowledgeInfoList", r -> list(r, "knowledge", "id", "title", "imgUrl", "ctime"));
        s.route("app/user/circle/selectKnowledgeInfoById", CircleApi::article);
        s.route("app/user/circle/selectKnowledgeEvaInfoList", CircleApi::articleComments);
        s.route("app/user/circle/selectActivityList", r -> list(r, "activities", "id", "imgUrl", "content", "ctime"));
        s.route("app/user/createOrder", CircleApi::createOrder);
    }

    /** The user's own posts of this type, pending review or not. */
    private static List<JsonObject> mine(Req r, int type) {
        int userid = num(r.userParam(), "userid");
        return r.s.filter("circle", row -> num(row, "type") == type && num(row, "userid") == userid);
    }

    /** The asked page of the rows, newest first, as the app's post beans read them. */
    private static JsonArray posts(Req r, List<JsonObject> rows) {
        rows.sort(Comparator.comparing((JsonObject row) -> str(row, "ctime")).thenComparing(row -> num(row, "id")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject row : r.page(rows)) {
            JsonObject post = StandInServer.pick(row, "id", "title", "ctime", "imgs_url", "video_url", "video_img",
                    "money", "number", "is_show", "is_finish");
            JsonObject poster = r.s.user(str(row, "userid"));
            post.addProperty("nickname", str(poster, "nickname"));
            post.addProperty("head_img", str(poster, "headImg"));
            post.addProperty("praise_num", String.valueOf(num(row, "praise_num")));
            post.addProperty("is_praise", praised(r.s, r.viewer(), row, 1) ? 1 : 2);
            // The zone's buttons: 1 an item to buy ("我要买"), 2 a buy request ("我也要").
            post.addProperty("type", num(row, "type") == 1 ? 1 : num(row, "type") - 1);
            JsonArray evalist = new JsonArray();
            for (JsonObject eva : r.s.filter("circleEvas", eva -> num(eva, "type") <= 2 && num(eva, "circleid") == num(row, "id"))) {
                evalist.add(eva(r.s, eva));
            }
            post.add("evalist", evalist);
            list.add(post);
        }
        return list;
    }

    /** Whether the user liked the circle post (kind 1) or the article (kind 3). */
    private static boolean praised(StandInServer s, int userid, JsonObject row, int kind) {
        return !s.filter("circlePraises", p -> num(p, "userid") == userid && num(p, "circleid") == num(row, "id")
                && (num(p, "type") == 3) == (kind == 3)).isEmpty();
    }

    private static JsonObject eva(StandInServer s, JsonObject eva) {
        JsonObject answer = StandInServer.pick(eva, "id", "ctime", "content");
        answer.addProperty("nickname", str(s.user(str(eva, "userid")), "nickname"));
        return answer;
    }

    /** The post or article that a like or comment of this type names. */
    private static JsonObject target(Req r, int type, String id) {
        return type == 3 ? r.s.need("knowledge", "id", id, "文章不存在")
                : type == 4 ? r.s.need("circleEvas", "id", id, "评论不存在")
                : r.s.need("circle", "id", id, "帖子不存在");
    }

    /** Likes, or takes back the like: {status} 1 liked, 2 no longer. */
    private static Object praise(Req r) {
        int userid = num(r.user(), "userid");
        int type = r.num("type", 1);
        JsonObject row = target(r, type, r.need("circleid"));
        String count = type == 3 ? "praiseNum" : "praise_num";
        List<JsonObject> mine = r.s.filter("circlePraises", p -> num(p, "userid") == userid
                && num(p, "circleid") == num(row, "id") && (num(p, "type") == 3) == (type == 3));
        JsonObject answer = new JsonObject();
        if (mine.isEmpty()) {
            JsonObject praise = new JsonObject();
            praise.addProperty("userid", userid);
            praise.addProperty("type", type);
            praise.addProperty("circleid", num(row, "id"));
            r.s.table("circlePraises").add(praise);
            row.addProperty(count, num(row, count) + 1);
            answer.addProperty("status", 1);
            r.msg = "点赞成功";
        } else {
            r.s.table("circlePraises").removeAll(mine);
            row.addProperty(count, Math.max(0, num(row, count) - 1));
            answer.addProperty("status", 2);
            r.msg = "已取消点赞";
        }
        return answer;
    }

    /** A comment on a post or article, or a reply to a comment (type 4): {eva:{nickname,ctime,content}}. */
    private static Object comment(Req r) {
        JsonObject user = r.user();
        int type = r.num("type", 1);
        JsonObject row = target(r, type, r.need("circleid"));
        String content = r.get("content") == null ? "" : r.get("content").trim();
        if (content.isEmpty()) {
            throw new Refusal(500, "请输入评论内容");
        }
        JsonObject eva = new JsonObject();
        eva.addProperty("userid", num(user, "userid"));
        eva.addProperty("type", type);
        eva.addProperty("circleid", type == 4 ? num(row, "circleid") : num(row, "id"));
        eva.addProperty("upid", type == 4 ? num(row, "id") : 0);
        eva.addProperty("content", content);
        eva.addProperty("ctime", StandInServer.now());
        r.s.insert("circleEvas", "id", eva);
        JsonObject answer = new JsonObject();
        answer.add("eva", eva(r.s, eva));
        r.msg = "评论成功";
        return answer;
    }

    /** "我也要": the user wants what a buy request asks for too. */
    private static Object buyToo(Req r) {
        int userid = num(r.user(), "userid");
        JsonObject row = r.s.need("circle", "id", r.need("id"), "帖子不存在");
        if (num(row, "type") != 3) {
            throw new Refusal(500, "这不是求购信息");
        }
        if (!r.s.filter("buyToo", b -> num(b, "userid") == userid && num(b, "circleid") == num(row, "id")).isEmpty()) {
            throw new Refusal(500, "您已经提交过了");
        }
        JsonObject buyToo = new JsonObject();
        buyToo.addProperty("userid", userid);
        buyToo.addProperty("circleid", num(row, "id"));
        buyToo.addProperty("ctime", StandInServer.now());
        r.s.table("buyToo").add(buyToo);
        r.msg = "提交成功";
        return null;
    }

    /** An item for sale (type 2) or a buy request (type 3), pending review. */
    private static Object post(Req r, int type) {
        JsonObject user = r.user();
        JsonObject row = new JsonObject();
        row.addProperty("userid", num(user, "userid"));
        row.addProperty("type", type);
        row.addProperty("title", r.need("title"));
        row.addProperty("content", r.get("content"));
        row.addProperty("imgs_url", r.need("imgs_url"));
        // The app sends "0" for no video.
        String video = r.get("video_url");
        boolean noVideo = video == null || video.isEmpty() || video.equals("0");
        row.addProperty("video_url", noVideo ? "" : video);
        row.addProperty("video_img", noVideo || "0".equals(r.get("video_img")) ? "" : r.get("video_img"));
        row.addProperty("money", type == 2 ? money(r) : "");
        row.addProperty("number", type == 2 ? count(r, "number") : 0);
        row.addProperty("ordercode", r.get("ordercode"));
        row.addProperty("address", r.get("address"));
        row.addProperty("is_show", 0);
        row.addProperty("is_finish", 0);
        row.addProperty("praise_num", 0);
        row.addProperty("ctime", StandInServer.now());
        r.s.insert("circle", "id", row);
        r.msg = "发布成功,请等待审核";
        return null;
    }

    /** The price asked, as "12.50"; refused unless it is a positive amount. */
    private static String money(Req r) {
        try {
            double money = Double.parseDouble(r.need("money"));
            if (money > 0) {
                return String.format("%.2f", money);
            }
        } catch (NumberFormatException ignored) {
        }
        throw new Refusal(500, "请输入正确的价格");
    }

    /** A count of at least 1. */
    private static int count(Req r, String name) {
        int count = r.num(name, 0);
        if (count < 1) {
            throw new Refusal(500, "请输入正确的数量");
        }
        return count;
    }

    /** The asked page of a table, newest first, with these keys. */
    private static JsonArray list(Req r, String table, String... keys) {
        List<JsonObject> rows = new ArrayList<>(r.s.table(table));
        rows.sort(Comparator.comparing((JsonObject row) -> str(row, "ctime")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject row : r.page(rows)) {
            list.add(StandInServer.pick(row, keys));
        }
        return list;
    }

    private static Object article(Req r) {
        JsonObject row = r.s.need("knowledge", "id", r.need("id"), "文章不存在");
        JsonObject answer = StandInServer.pick(row, "id", "title", "content", "url");
        answer.addProperty("praiseNum", num(row, "praiseNum"));
        answer.addProperty("evaNum", r.s.filter("circleEvas", eva -> num(eva, "type") == 3 && num(eva, "circleid") == num(row, "id")).size());
        answer.addProperty("is_prarise", praised(r.s, r.viewer(), row, 3) ? 1 : 2);
        return answer;
    }

    /** An article's comments, oldest first, each with its replies. */
    private static Object articleComments(Req r) {
        int id = num(r.s.need("knowledge", "id", r.need("id"), "文章不存在"), "id");
        JsonArray list = new JsonArray();
        for (JsonObject row : r.page(r.s.filter("circleEvas", eva -> num(eva, "type") == 3 && num(eva, "circleid") == id))) {
            JsonObject comment = eva(r.s, row);
            JsonArray replies = new JsonArray();
            for (JsonObject reply : r.s.filter("circleEvas", eva -> num(eva, "type") == 4 && num(eva, "upid") == num(row, "id"))) {
                replies.add(StandInServer.pick(eva(r.s, reply), "nickname", "content"));
            }
            comment.add("replayList", replies);
            list.add(comment);
        }
        return list;
    }

    /**
     * A staff member's order for the customer userid, made in a chat: an order-only item (a shops
     * row with status 2, off the shelves) that pay/infopay can buy by its shopid.
     */
    private static Object createOrder(Req r) {
        JsonObject customer = r.userParam();
        JsonObject item = new JsonObject();
        item.addProperty("userid", num(customer, "userid"));
        item.addProperty("customer", num(customer, "userid"));
        item.addProperty("shop_name", r.need("shop_name"));
        item.addProperty("shop_describe", r.get("shop_name"));
        item.addProperty("shop_price", money(r));
        item.addProperty("shop_stock", count(r, "num"));
        String img = r.get("img_url");
        item.addProperty("shop_img", img == null || img.isEmpty() || img.equals("null") ? r.s.base + "files/goods.png" : img);
        item.addProperty("status", 2);
        item.addProperty("ctime", StandInServer.now());
        r.s.insert("shops", "shopid", item);
        r.msg = "发送成功";
        return StandInServer.pick(item, "shopid", "shop_name", "shop_price", "shop_img");
    }
}

package server;

/**
 * Stand-in server: home, categories, search, goods, shops, reviews, coupons, payment, orders and the seller's goods (issue 14).
 */
final class ShopApi {

    private ShopApi() {
    }

    static void register(StandInServer s) {
    }
}

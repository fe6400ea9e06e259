package server;

/**
 * Stand-in server: the circle (shared reviews, buy and sell, knowledge, activities) and the staff's chat orders (issue 16).
 */
final class CircleApi {

    private CircleApi() {
    }

    static void register(StandInServer s) {
    }
}

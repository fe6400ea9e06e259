package server;

/**
 * Stand-in server: live rooms, the live channel, room goods and orders, likes, mutes, recording, short videos (issue 15).
 */
final class LiveApi {

    private LiveApi() {
    }

    static void register(StandInServer s) {
    }
}

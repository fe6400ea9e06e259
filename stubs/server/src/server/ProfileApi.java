package server;

/**
 * Stand-in server: profile, settings, purse, team, footprints, likes, follows, evaluations by user, notices, feedback, addresses, merchant certification (issue 13).
 */
final class ProfileApi {

    private ProfileApi() {
    }

    static void register(StandInServer s) {
    }
}

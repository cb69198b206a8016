package stubserver;

/** The live paths (live rooms, joining, replays, room chat state, live orders) of the API server stand-in (jobs V1-V4). */
class Live {
    static void register(ApiServer server) {
    }
}

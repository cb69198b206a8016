package stubserver;

/** The account paths (users, parents and teachers: login, codes, register, profile, logout) of the API server stand-in (jobs S3, S4 and A1-A8). */
class Account {
    static void register(ApiServer server) {
    }
}

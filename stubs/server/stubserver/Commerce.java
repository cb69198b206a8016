package stubserver;

/** The commerce paths (VIP, orders and pay, addresses, coupons, cities) of the API server stand-in (jobs C1-C5). */
class Commerce {
    static void register(ApiServer server) {
    }
}

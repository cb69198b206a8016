package stubserver;

/** The dictionary paths of the API server stand-in: dic/pkey answers an entry of the data file. */
class Dic {
    static void register(ApiServer server) {
        server.route("/api/dic/pkey", req -> {
            String key = req.need("pkey");
            if (!server.data.getAsJsonObject("dic").has(key)) {
                throw new ApiServer.ApiError("没有这个字典 " + key);
            }
            return server.data.getAsJsonObject("dic").get(key);
        });
    }
}

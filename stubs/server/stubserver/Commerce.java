/*
 * Answers the VIP, coupon, order, payment, address and city paths by reading and changing the
 * "commerce" section of the server's in-memory data, along with the live rooms and accounts that
 * the other areas also use. register builds one Commerce over the server and binds each path to a
 * lambda or a method of it; welcome and couponCount are called from outside with a server and make
 * their own instance. Coupons, orders, addresses, VIP terms and balances are keyed by an owner
 * string "kind:id", found from the request's token, and a parent's purchases go to the parent's
 * student. Times are kept as text in fixed formats and compared as strings, so those formats are
 * what keep their order right.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import stubserver.ApiServer.ApiError;
import stubserver.ApiServer.Req;

/** The commerce paths (VIP, orders and pay, addresses, coupons, cities) of the API server stand-in (jobs C1-C5, V3's live order). */
class Commerce {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final int PAGE_SIZE = 10;

    private final ApiServer server;

    private Commerce(ApiServer server) {
        this.server = server;
    }

    static void register(ApiServer server) {
        Commerce c = new Commerce(server);
        server.route("/api/user/vips", req -> c.list("vipPacks"));
        server.route("/api/user/vips/my", req -> c.vipsOf(c.owner(req)));
        server.route("/api/parent/vipList", req -> c.vipsOf("users:" + c.studentOf(server.account(req)).get("id").getAsInt()));
        server.route("/api/parent/checkUser", req -> {
            JsonObject data = new JsonObject();
            data.add("user", shown(c.studentOf(server.account(req))));
            return data;
        });
        server.route("/api/user/getUserInfo", req -> {
            JsonObject info = shown(server.account(req));
            info.addProperty("balance", c.balance(c.owner(req)));
            return info;
        });
        server.route("/api/parent/getParentInfo", req -> {
            JsonObject info = new JsonObject();
            info.add("parent", shown(server.account(req)));
            info.addProperty("balance", c.balance(c.owner(req)));
            return info;
        });
        server.route("/api/share/register", req -> {
            for (JsonElement user : server.accounts("users")) {
                if (user.getAsJsonObject().get("id").getAsString().equals(req.need("uid"))) {
                    JsonObject inviter = new JsonObject();
                    inviter.addProperty("uid", user.getAsJsonObject().get("id").getAsInt());
                    inviter.add("nickname", user.getAsJsonObject().get("nickname"));
                    return inviter;
                }
            }
            throw new ApiError("邀请人不存在");
        });

        server.route("/api/coupon/unClaimed", c::unClaimed);
        server.route("/api/coupon/receive", c::receive);
        server.route("/api/coupon/noUselist", req -> c.coupons(c.owner(req), false));
        server.route("/api/coupon/uselist", req -> c.coupons(c.owner(req), true));
        server.route("/api/coupon/enough", c::enough);

        server.route("/api/pay/vip", c::payVip);
        server.route("/api/pay/summerpack", req -> c.order(req, 2, c.find("summerPacks", "id", req.intParam("packId", 0))));
        server.route("/api/pay/live", c::payLive);
        server.route("/api/trade/list", c::trades);
        server.route("/api/trade/close", c::closeTrade);
        server.route("/api/trade/del", c::deleteTrade);

        for (String prefix : new String[]{"/api/address/", "/api/addressParent/"}) {
            server.route(prefix + "addressList", req -> c.addresses(c.owner(req)));
            server.route(prefix + "addressAdd", c::addAddress);
            server.route(prefix + "addressUpdate", c::updateAddress);
            server.route(prefix + "addressDel", c::deleteAddress);
        }
        server.route("/api/city/getCityList", req -> c.data().get("cities"));
        server.route("/api/city/getTowns", req -> {
            JsonElement towns = c.data().getAsJsonObject("towns").get(req.need("districtId"));
            return towns == null ? new JsonArray() : towns;
        });
    }

    private JsonObject data() {
        return server.data.getAsJsonObject("commerce");
    }

    private JsonArray list(String name) {
        return data().getAsJsonArray(name);
    }

    private JsonObject find(String name, String key, int id) throws ApiError {
        for (JsonElement item : list(name)) {
            if (item.getAsJsonObject().get(key).getAsInt() == id) {
                return item.getAsJsonObject();
            }
        }
        throw new ApiError(name.equals("addresses") ? "收货地址不存在" : "商品不存在");
    }

    private static int nextId(JsonArray items, String key) {
        int max = 0;
        for (JsonElement item : items) {
            max = Math.max(max, item.getAsJsonObject().get(key).getAsInt());
        }
        return max + 1;
    }

    /** "kind:id" of the request's account, the key its coupons, orders and addresses are stored under. */
    private String owner(Req req) throws ApiError {
        JsonObject account = server.account(req);
        for (String kind : new String[]{"users", "parents", "teachers"}) {
            for (JsonElement one : server.accounts(kind)) {
                if (one == account) {
                    return kind + ":" + account.get("id").getAsInt();
                }
            }
        }
        throw new ApiError(1003, "用户未登录");
    }

    private static boolean owns(JsonObject item, String owner) {
        return item.get("owner").getAsString().equals(owner);
    }

    /** The parent's student (Account's rule); a parent with none is refused as in every area. */
    private JsonObject studentOf(JsonObject parent) throws ApiError {
        JsonObject student = Account.student(server, parent);
        if (student == null) {
            throw new ApiError(1005, Account.NO_STUDENT);
        }
        return student;
    }

    /** An account as answered: the password only says that one is set. */
    private static JsonObject shown(JsonObject account) {
        JsonObject copy = account.deepCopy();
        if (copy.has("password")) {
            copy.addProperty("password", "******");
        }
        return copy;
    }

    private int balance(String owner) {
        JsonElement balance = data().getAsJsonObject("balances").get(owner);
        return balance == null ? 0 : balance.getAsInt();
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static boolean past(String time) {
        return time.compareTo(now()) < 0;
    }

    /** Gives a new account the new-user coupons, held unused. */
    static void welcome(ApiServer server, String owner) throws ApiError {
        Commerce c = new Commerce(server);
        for (JsonElement id : c.list("newUserCoupons")) {
            JsonObject userCoupon = new JsonObject();
            userCoupon.addProperty("userCouponId", nextId(c.list("userCoupons"), "userCouponId"));
            userCoupon.addProperty("couponId", id.getAsInt());
            userCoupon.addProperty("owner", owner);
            userCoupon.addProperty("status", 1);
            userCoupon.addProperty("createTime", now());
            userCoupon.addProperty("expireTime", LocalDateTime.now().plusDays(c.find("coupons", "couponId", id.getAsInt()).get("days").getAsInt()).format(TIME));
            c.list("userCoupons").add(userCoupon);
        }
    }

    /** How many unused coupons the owner holds (the login answer's couponCount). */
    static int couponCount(ApiServer server, String owner) {
        int count = 0;
        for (JsonElement item : new Commerce(server).list("userCoupons")) {
            JsonObject userCoupon = item.getAsJsonObject();
            if (owns(userCoupon, owner) && userCoupon.get("status").getAsInt() == 1 && !past(userCoupon.get("expireTime").getAsString())) {
                count++;
            }
        }
        return count;
    }

    // VIP

    private JsonArray vipsOf(String owner) {
        JsonArray vips = new JsonArray();
        for (JsonElement item : list("vipMembers")) {
            JsonObject member = item.getAsJsonObject();
            if (owns(member, owner)) {
                JsonObject vip = new JsonObject();
                vip.add("type", member.get("type"));
                vip.add("startTime", member.get("startTime"));
                vip.add("expireTime", member.get("expireTime"));
                vip.addProperty("expired", member.get("expireTime").getAsString().compareTo(LocalDate.now().toString()) < 0 ? 1 : 0);
                vips.add(vip);
            }
        }
        return vips;
    }

    /** Adds days to the owner's VIP of that subject, from its end while it runs, else from today. */
    private void grantVip(String owner, int type, int days) {
        String today = LocalDate.now().toString();
        for (JsonElement item : list("vipMembers")) {
            JsonObject member = item.getAsJsonObject();
            if (owns(member, owner) && member.get("type").getAsInt() == type) {
                String end = member.get("expireTime").getAsString();
                if (end.compareTo(today) < 0) {
                    member.addProperty("startTime", today);
                    end = today;
                }
                member.addProperty("expireTime", LocalDate.parse(end).plusDays(days).toString());
                return;
            }
        }
        JsonObject member = new JsonObject();
        member.addProperty("owner", owner);
        member.addProperty("type", type);
        member.addProperty("startTime", today);
        member.addProperty("expireTime", LocalDate.now().plusDays(days).toString());
        list("vipMembers").add(member);
    }

    // Coupons: status 0 to be claimed, 1 unused, 2 used, 3 expired, 4 given away.

    private JsonObject couponView(JsonObject userCoupon) throws ApiError {
        JsonObject view = find("coupons", "couponId", userCoupon.get("couponId").getAsInt()).deepCopy();
        view.remove("days");
        view.remove("public");
        view.add("userCouponId", userCoupon.get("userCouponId"));
        int status = userCoupon.get("status").getAsInt();
        view.addProperty("status", status == 1 && past(userCoupon.get("expireTime").getAsString()) ? 3 : status);
        view.add("createTime", userCoupon.get("createTime"));
        view.add("expireTime", userCoupon.get("expireTime"));
        return view;
    }

    private JsonArray coupons(String owner, boolean spent) throws ApiError {
        JsonArray coupons = new JsonArray();
        for (JsonElement item : list("userCoupons")) {
            JsonObject userCoupon = item.getAsJsonObject();
            if (owns(userCoupon, owner) && userCoupon.get("status").getAsInt() != 0) {
                JsonObject view = couponView(userCoupon);
                if ((view.get("status").getAsInt() != 1) == spent) {
                    coupons.add(view);
                }
            }
        }
        return coupons;
    }

    private boolean holds(String owner, int couponId) {
        for (JsonElement item : list("userCoupons")) {
            if (owns(item.getAsJsonObject(), owner) && item.getAsJsonObject().get("couponId").getAsInt() == couponId) {
                return true;
            }
        }
        return false;
    }

    /** Coupons given to the account and not yet claimed, and public coupons it has not claimed. */
    private Object unClaimed(Req req) throws ApiError {
        String owner = owner(req);
        JsonArray coupons = new JsonArray();
        for (JsonElement item : list("userCoupons")) {
            if (owns(item.getAsJsonObject(), owner) && item.getAsJsonObject().get("status").getAsInt() == 0) {
                coupons.add(couponView(item.getAsJsonObject()));
            }
        }
        for (JsonElement item : list("coupons")) {
            JsonObject coupon = item.getAsJsonObject();
            if (coupon.get("public").getAsBoolean() && !holds(owner, coupon.get("couponId").getAsInt())) {
                JsonObject view = coupon.deepCopy();
                view.remove("days");
                view.remove("public");
                view.addProperty("userCouponId", 0);
                view.addProperty("status", 0);
                view.addProperty("expireTime", LocalDateTime.now().plusDays(coupon.get("days").getAsInt()).format(TIME));
                coupons.add(view);
            }
        }
        return coupons;
    }

    /** Claims the comma-separated userCouponIds given to the account, or couponIds of public coupons. */
    private Object receive(Req req) throws ApiError {
        String owner = owner(req);
        boolean given = req.param("userCouponIds") != null;
        String ids = given ? req.need("userCouponIds") : req.need("couponIds");
        List<JsonObject> claims = new ArrayList<>();
        for (String part : ids.split(",")) {
            int id;
            try {
                id = Integer.parseInt(part.trim());
            } catch (NumberFormatException e) {
                throw new ApiError("优惠券不存在");
            }
            if (given) {
                JsonObject userCoupon = find("userCoupons", "userCouponId", id);
                if (!owns(userCoupon, owner)) {
                    throw new ApiError("优惠券不存在");
                }
                if (userCoupon.get("status").getAsInt() != 0) {
                    throw new ApiError("优惠券已领取");
                }
                claims.add(userCoupon);
            } else {
                JsonObject coupon = find("coupons", "couponId", id);
                if (!coupon.get("public").getAsBoolean()) {
                    throw new ApiError("优惠券不存在");
                }
                if (holds(owner, id)) {
                    throw new ApiError("优惠券已领取");
                }
                JsonObject userCoupon = new JsonObject();
                userCoupon.addProperty("userCouponId", nextId(list("userCoupons"), "userCouponId") + claims.size());
                userCoupon.addProperty("couponId", id);
                userCoupon.addProperty("owner", owner);
                userCoupon.addProperty("expireTime", LocalDateTime.now().plusDays(coupon.get("days").getAsInt()).format(TIME));
                claims.add(userCoupon);
            }
        }
        for (JsonObject claim : claims) {
            claim.addProperty("status", 1);
            claim.addProperty("createTime", now());
            if (!given) {
                list("userCoupons").add(claim);
            }
        }
        return claims.size();
    }

    /** Whether a coupon takes money off goods of that price: a cash coupon for the goods' kind whose floor the price reaches. */
    private static boolean fits(JsonObject coupon, boolean live, int price) {
        int des = coupon.get("des").getAsInt();
        return coupon.get("type").getAsInt() == 1 && coupon.get("status").getAsInt() == 1
                && (des == 2 || des == (live ? 1 : 0)) && coupon.get("limits").getAsInt() <= price;
    }

    /** The unused coupons split into those that fit the goods (type 0 a VIP pack, 1 a live room) and the rest. */
    private Object enough(Req req) throws ApiError {
        boolean live = req.intParam("type", 0) == 1;
        int price = price(live ? liveRoom(req.intParam("goodsId", 0)) : find("vipPacks", "id", req.intParam("goodsId", 0)));
        JsonArray enough = new JsonArray();
        JsonArray notenough = new JsonArray();
        for (JsonElement coupon : coupons(owner(req), false)) {
            (fits(coupon.getAsJsonObject(), live, price) ? enough : notenough).add(coupon);
        }
        JsonObject data = new JsonObject();
        data.add("enough", enough);
        data.add("notenough", notenough);
        return data;
    }

    // Orders and pay: status 0 to pay, 1 paid, -1 closed; tradeType 1 VIP, 2 summer pack, 3 live room.

    private static int price(JsonObject goods) {
        return goods.has("fee") ? goods.get("fee").getAsInt() : goods.get("price").getAsInt();
    }

    /** The account a purchase is for: a parent buys for the parent's student. */
    private String buyer(Req req) throws ApiError {
        JsonObject account = server.account(req);
        if (owner(req).startsWith("parents:")) {
            return "users:" + studentOf(account).get("id").getAsInt();
        }
        return owner(req);
    }

    /** A live room of the live area's "rooms" as goods: its fee, title, schedule, teacher, subject and members. */
    private JsonObject liveRoom(int id) throws ApiError {
        JsonObject room = null;
        for (JsonElement item : server.data.getAsJsonObject("live").getAsJsonArray("rooms")) {
            if (item.getAsJsonObject().get("liveRoomId").getAsInt() == id) {
                room = item.getAsJsonObject();
            }
        }
        if (room == null) {
            throw new ApiError("商品不存在");
        }
        JsonObject goods = new JsonObject();
        goods.addProperty("id", id);
        goods.add("title", room.get("liveTitle"));
        goods.add("desc", room.get("text"));
        goods.add("fee", room.get("fee"));
        goods.add("subject", room.get("subject"));
        for (JsonElement teacher : server.accounts("teachers")) {
            if (teacher.getAsJsonObject().get("id").getAsInt() == room.get("teacherId").getAsInt()) {
                goods.add("teacher", teacher.getAsJsonObject().get("name"));
            }
        }
        goods.add("members", room.get("members"));
        return goods;
    }

    /** Orders a paid live room that the buyer has not joined. */
    private Object payLive(Req req) throws ApiError {
        JsonObject room = liveRoom(req.intParam("packId", 0));
        if (price(room) <= 0) {
            throw new ApiError("该课程免费，请直接报名");
        }
        if (room.getAsJsonArray("members").contains(new JsonPrimitive(buyer(req)))) {
            throw new ApiError("您已报名该课程");
        }
        return order(req, 3, room);
    }

    private Object payVip(Req req) throws ApiError {
        if (req.param("tradeId") != null) {
            JsonObject order = trade(req);
            if (order.get("status").getAsInt() != 0) {
                throw new ApiError("该订单不是待付款订单");
            }
            return payParams(order, req.intParam("type", -1));
        }
        JsonObject pack = find("vipPacks", "id", req.intParam("packId", 0));
        if (req.intParam("type", -1) != 2) {
            return order(req, 1, pack);
        }
        String buyer = buyer(req);
        JsonObject card = null;
        for (JsonElement item : list("studyCards")) {
            if (item.getAsJsonObject().get("cardNo").getAsString().equals(req.need("cardNo"))) {
                card = item.getAsJsonObject();
            }
        }
        if (card == null || !card.get("cardPwd").getAsString().equals(req.need("cardPwd"))) {
            throw new ApiError("学习卡卡号或密码错误");
        }
        if (card.get("used").getAsBoolean()) {
            throw new ApiError("该学习卡已使用");
        }
        if (card.get("type").getAsInt() != pack.get("type").getAsInt()) {
            throw new ApiError("该学习卡不能开通此学科VIP");
        }
        card.addProperty("used", true);
        card.addProperty("owner", buyer);
        grantVip(buyer, pack.get("type").getAsInt(), card.get("days").getAsInt());
        JsonObject order = newOrder(req, 1, pack, null);
        order.addProperty("status", 1);
        order.addProperty("amount", 0);
        order.addProperty("preferentialAmount", price(pack));
        return new JsonObject();
    }

    /** Creates an unpaid order for the goods at its price less the chosen coupon, and answers its pay parameters. */
    private Object order(Req req, int tradeType, JsonObject goods) throws ApiError {
        buyer(req);
        int type = req.intParam("type", -1);
        if (type != 0 && type != 1) {
            throw new ApiError("请选择支付方式");
        }
        JsonObject address = find("addresses", "id", req.intParam("addrId", 0));
        if (!owns(address, owner(req))) {
            throw new ApiError("收货地址不存在");
        }
        JsonObject coupon = null;
        if (req.param("userCouponId") != null) {
            coupon = find("userCoupons", "userCouponId", req.intParam("userCouponId", 0));
            if (!owns(coupon, owner(req)) || !fits(couponView(coupon), tradeType == 3, price(goods))) {
                throw new ApiError("该优惠券不可用");
            }
        }
        JsonObject order = newOrder(req, tradeType, goods, coupon);
        order.addProperty("addrId", address.get("id").getAsInt());
        order.add("receiveName", address.get("receiveName"));
        order.add("mobile", address.get("mobile"));
        StringBuilder place = new StringBuilder();
        for (String part : new String[]{"provinceName", "cityName", "districtName", "townName", "address"}) {
            if (address.has(part) && !address.get(part).isJsonNull()) {
                place.append(place.length() > 0 ? " " : "").append(address.get(part).getAsString());
            }
        }
        order.addProperty("address", place.toString());
        if (coupon != null) {
            coupon.addProperty("status", 2);
        }
        return payParams(order, type);
    }

    private JsonObject newOrder(Req req, int tradeType, JsonObject goods, JsonObject coupon) throws ApiError {
        JsonArray orders = list("orders");
        int id = nextId(orders, "tardeId");
        int off = coupon == null ? 0 : find("coupons", "couponId", coupon.get("couponId").getAsInt()).get("amount").getAsInt();
        JsonObject order = new JsonObject();
        order.addProperty("tardeId", id);
        order.addProperty("tradeNo", "T" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format("%04d", id));
        order.addProperty("owner", owner(req));
        order.addProperty("tradeType", tradeType);
        order.add("goodsId", goods.get("id"));
        order.addProperty("status", 0);
        order.add("title", goods.get("title"));
        order.add("desc", tradeType == 3 ? goods.get("desc") : goods.get("title"));
        order.add("teacher", goods.get("teacher"));
        order.add("subject", goods.has("subject") ? goods.get("subject") : goods.get("type"));
        order.addProperty("amount", Math.max(0, price(goods) - off));
        order.addProperty("goodsPrice", price(goods));
        order.addProperty("preferentialAmount", off);
        order.addProperty("userCouponId", coupon == null ? 0 : coupon.get("userCouponId").getAsInt());
        order.addProperty("createTime", now());
        orders.add(order);
        return order;
    }

    /** What the app hands to Alipay (type 1) or WeChat (type 0) to pay the order. */
    private static JsonObject payParams(JsonObject order, int type) throws ApiError {
        String tradeNo = order.get("tradeNo").getAsString();
        int amount = order.get("amount").getAsInt();
        JsonObject params = new JsonObject();
        if (type == 1) {
            // The ali string's sign and the wx sign below are hex of String.hashCode over the
            // trade number, amount and nonce. Alipay and WeChat Pay instead check signatures made
            // with the merchant's keys under their own signing rules, so their payment SDKs would
            // refuse these parameters. Only the app's handling of the answer's shape is exercised
            // here.
            params.addProperty("ali", "out_trade_no=" + tradeNo + "&total_amount=" + amount / 100 + "." + String.format("%02d", amount % 100)
                    + "&subject=" + order.get("title").getAsString() + "&sign=" + Integer.toHexString((tradeNo + amount).hashCode()));
        } else if (type == 0) {
            JsonObject wx = new JsonObject();
            String nonce = Long.toHexString(System.nanoTime());
            String time = String.valueOf(System.currentTimeMillis() / 1000);
            wx.addProperty("appid", "wx0000000000stub");
            wx.addProperty("partnerid", "1900000001");
            wx.addProperty("prepayid", "wx" + tradeNo);
            wx.addProperty("package", "Sign=WXPay");
            wx.addProperty("noncestr", nonce);
            wx.addProperty("timestamp", time);
            wx.addProperty("sign", Integer.toHexString((tradeNo + amount + nonce + time).hashCode()).toUpperCase());
            params.add("wx", wx);
        } else {
            throw new ApiError("请选择支付方式");
        }
        return params;
    }

    private JsonObject trade(Req req) throws ApiError {
        String owner = owner(req);
        int id = req.intParam("tradeId", 0);
        for (JsonElement item : list("orders")) {
            if (item.getAsJsonObject().get("tardeId").getAsInt() == id && owns(item.getAsJsonObject(), owner)) {
                return item.getAsJsonObject();
            }
        }
        throw new ApiError("订单不存在");
    }

    /** The account's orders, newest first, of one status when asked, a page at a time. */
    private Object trades(Req req) throws ApiError {
        String owner = owner(req);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement item : list("orders")) {
            JsonObject order = item.getAsJsonObject();
            if (owns(order, owner) && (req.param("status") == null || order.get("status").getAsInt() == req.intParam("status", 0))) {
                found.add(order);
            }
        }
        found.sort((a, b) -> b.get("createTime").getAsString().compareTo(a.get("createTime").getAsString()));
        int size = req.intParam("pageSize", PAGE_SIZE);
        int from = (Math.max(1, req.intParam("pageNo", 1)) - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = from; i < found.size() && i < from + size; i++) {
            JsonObject order = found.get(i).deepCopy();
            order.remove("owner");
            page.add(order);
        }
        return page;
    }

    /** Closes an unpaid order; its coupon can be used again. */
    private Object closeTrade(Req req) throws ApiError {
        JsonObject order = trade(req);
        if (order.get("status").getAsInt() != 0) {
            throw new ApiError("只能关闭待付款的订单");
        }
        order.addProperty("status", -1);
        if (order.get("userCouponId").getAsInt() != 0) {
            find("userCoupons", "userCouponId", order.get("userCouponId").getAsInt()).addProperty("status", 1);
        }
        return null;
    }

    private Object deleteTrade(Req req) throws ApiError {
        JsonObject order = trade(req);
        if (order.get("status").getAsInt() == 0) {
            throw new ApiError("待付款的订单不能删除，请先关闭");
        }
        list("orders").remove(order);
        return null;
    }

    // Addresses: each account keeps up to 10; status 1 marks its one default.

    private JsonArray addresses(String owner) {
        JsonArray found = new JsonArray();
        for (JsonElement item : list("addresses")) {
            if (owns(item.getAsJsonObject(), owner)) {
                JsonObject address = item.getAsJsonObject().deepCopy();
                address.remove("owner");
                found.add(address);
            }
        }
        return found;
    }

    private JsonObject ownAddress(Req req) throws ApiError {
        JsonObject address = find("addresses", "id", req.intParam("addressId", 0));
        if (!owns(address, owner(req))) {
            throw new ApiError("收货地址不存在");
        }
        return address;
    }

    /** Copies the form's fields into the address, refusing a missing name, a wrong mobile, no province or city, or a short street address. */
    private static void fill(JsonObject address, Req req) throws ApiError {
        String name = req.need("receiveName").trim();
        if (name.length() < 2 || name.length() > 25) {
            throw new ApiError("收货人姓名请输入2~25个字符");
        }
        if (!req.need("mobile").matches("1\\d{10}")) {
            throw new ApiError("请输入正确的手机号码");
        }
        if (req.intParam("provinceid", 0) <= 0 || req.intParam("cityid", 0) <= 0) {
            throw new ApiError("请选择省市区");
        }
        String street = req.need("address").trim();
        if (street.length() < 5 || street.length() > 120) {
            throw new ApiError("详细地址请输入5~120个字符");
        }
        address.addProperty("receiveName", name);
        address.addProperty("mobile", req.param("mobile"));
        address.addProperty("address", street);
        address.addProperty("provinceId", req.intParam("provinceid", 0));
        address.addProperty("provinceName", req.param("provincename"));
        address.addProperty("cityId", req.intParam("cityid", 0));
        address.addProperty("cityName", req.param("cityname"));
        address.addProperty("districtId", req.intParam("districtid", 0));
        address.addProperty("districtName", req.param("districtname"));
        address.addProperty("townId", req.intParam("townId", 0));
        address.addProperty("townName", req.param("townName"));
    }

    /** Makes the address the owner's default when its status is 1, clearing the others. */
    private void setStatus(JsonObject address, int status) {
        if (status == 1) {
            for (JsonElement item : list("addresses")) {
                if (owns(item.getAsJsonObject(), address.get("owner").getAsString())) {
                    item.getAsJsonObject().addProperty("status", 0);
                }
            }
        }
        address.addProperty("status", status == 1 ? 1 : 0);
    }

    private Object addAddress(Req req) throws ApiError {
        String owner = owner(req);
        if (addresses(owner).size() >= 10) {
            throw new ApiError("地址最多保存10条哦~");
        }
        JsonObject address = new JsonObject();
        address.addProperty("id", nextId(list("addresses"), "id"));
        address.addProperty("owner", owner);
        fill(address, req);
        list("addresses").add(address);
        setStatus(address, req.intParam("status", 0));
        return address.get("id");
    }

    /** A whole form (from the edit screen) or just a status (the default switch). */
    private Object updateAddress(Req req) throws ApiError {
        JsonObject address = ownAddress(req);
        if (req.param("receiveName") != null) {
            fill(address, req);
        }
        setStatus(address, req.intParam("status", address.get("status").getAsInt()));
        return null;
    }

    private Object deleteAddress(Req req) throws ApiError {
        list("addresses").remove(ownAddress(req));
        return null;
    }
}

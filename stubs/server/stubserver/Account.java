/*
 * Adds the account routes to the server, and their handlers read and change the JSON in
 * server.data in place. Handlers that act on the caller use own, which looks for the request's
 * account object by identity in the list of the wanted kind, so a parent's request on a user path
 * is refused. Codes are kept per mobile, so a new send replaces the old one.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

import javax.imageio.ImageIO;

import stubserver.ApiServer.ApiError;
import stubserver.ApiServer.Req;

/**
 * The account paths (users, parents and teachers: login, codes, register, profile, logout) of the
 * API server stand-in (jobs S3, S4 and A1-A8). Accounts live under "accounts"; sent codes and the
 * latest app version under "account" (VIP, coupons and balance are the commerce area's). Login
 * refusals answer 1016, the code whose reason the login screen shows.
 */
public class Account {
    static final int LOGIN_FAIL = 1016;
    /** The refusal of every area to a parent with no student. */
    static final String NO_STUDENT = "请先注册学生端账号";
    private static final Random random = new Random();

    /** The last code sent to a mobile and not used yet, or null (there is no SMS: tests read it here). */
    public static String code(ApiServer server, String mobile) {
        JsonElement code = codes(server).get(mobile);
        return code == null ? null : code.getAsString();
    }

    static void register(ApiServer server) {
        server.route("/api/verifyCode/send", req -> {
            String mobile = req.need("mobile");
            if (!mobile.matches("1\\d{10}")) throw new ApiError("手机号格式不正确");
            JsonObject account = server.account("1".equals(req.param("yParent")) ? "parents" : "users", mobile);
            int type = req.intParam("type", 0);
            if (type == 0 && account != null) throw new ApiError("该手机号已注册");
            if (type == 1 && account == null) throw new ApiError("该手机号未注册");
            if (type == 2 && account != null) throw new ApiError("该手机号已被使用");
            // Six digits with leading zeros: 4213 gives 004213.
            String code = String.format("%06d", random.nextInt(1000000));
            codes(server).addProperty(mobile, code);
            System.out.println("verifyCode/send " + mobile + ": " + code);
            // For binding a third-party login: 1 when the mobile has no account yet (a password is set).
            return type == 3 ? (account == null ? 1 : 0) : null;
        });
        for (String kind : new String[]{"users", "parents"}) {
            String p = "/api/" + (kind.equals("users") ? "user" : "parent");
            server.route(p + "/login", req -> {
                JsonObject account = server.account(kind, req.need("mobile"));
                if (account == null) throw new ApiError(LOGIN_FAIL, "该手机号未注册");
                if (!account.has("password") || !account.get("password").getAsString().equals(req.need("password"))) {
                    throw new ApiError(LOGIN_FAIL, "账号或密码错误");
                }
                return login(server, kind, account);
            });
            server.route(p + "/mlogin", req -> {
                String mobile = req.need("mobile");
                checkCode(server, mobile, req.param("verifyCode"));
                JsonObject account = server.account(kind, mobile);
                // A verified mobile with no account gets a new one without a password.
                return login(server, kind, account != null ? account : create(server, kind, mobile, null, "", null));
            });
            server.route(p + "/resetPassword", req -> {
                JsonObject account = server.account(kind, req.need("mobile"));
                // This refusal comes before checkCode, so the code is not used up.
                if (account == null) throw new ApiError("该手机号未注册");
                String password = req.need("password");
                checkCode(server, req.param("mobile"), req.param("verifyCode"));
                account.addProperty("password", password);
                return null;
            });
            server.route(p + "/thirdLogin", req -> {
                JsonObject account = third(server, kind, req.need("platform"), req.need("uid"));
                // No bound account: data without a user, and the app goes on to bind a mobile.
                return account == null ? new JsonObject() : login(server, kind, account);
            });
            server.route(p + "/bindingMobile", req -> {
                String mobile = req.need("mobile");
                String platform = req.need("platform");
                String uid = req.need("uid");
                checkCode(server, mobile, req.param("verifyCode"));
                JsonObject account = server.account(kind, mobile);
                if (account == null) {
                    String name = req.param(kind.equals("users") ? "nickname" : "name");
                    account = create(server, kind, mobile, name, req.param("headImg"), req.param("password"));
                }
                JsonObject link = new JsonObject();
                link.addProperty("platform", platform);
                link.addProperty("uid", uid);
                if (!account.has("thirds")) account.add("thirds", new JsonArray());
                // Binding the same platform and uid again adds a second link; third returns the
                // first account it finds.
                account.getAsJsonArray("thirds").add(link);
                return login(server, kind, account);
            });
            server.route(p + "/updateHeadImg", req -> {
                JsonObject account = own(server, req, kind);
                if (req.files.get("headImgFile") == null) throw new ApiError("缺少头像文件");
                ApiServer.Upload file = req.files.get("headImgFile").get(0);
                String url = server.store(file.name, file.bytes);
                account.addProperty("headImg", url);
                return url;
            });
        }
        server.route("/api/user/register", req -> {
            String mobile = req.need("mobile");
            if (server.account("users", mobile) != null) throw new ApiError("该手机号已注册");
            checkCode(server, mobile, req.param("verifyCode"));
            return login(server, "users", create(server, "users", mobile, null, "", req.param("password")));
        });
        server.route("/api/teacher/login", req -> {
            JsonObject account = server.account("teachers", req.need("mobile"));
            if (account == null || !account.get("password").getAsString().equals(req.need("password"))) {
                throw new ApiError(LOGIN_FAIL, "账号或密码错误");
            }
            return server.session("teachers", account);
        });
        server.route("/api/user/logout", req -> {
            server.logout(req);
            return null;
        });

        server.route("/api/user/updateNickname", req -> {
            JsonObject account = own(server, req, "users");
            account.addProperty("nickname", name(req.need("nickname")));
            return null;
        });
        server.route("/api/user/upDateMobile", req -> {
            changeMobile(server, own(server, req, "users"), "users", req);
            return null;
        });
        server.route("/api/user/updatePassword", req -> {
            changePassword(own(server, req, "users"), req);
            return null;
        });
        server.route("/api/parent/update", req -> {
            JsonObject account = own(server, req, "parents");
            if (req.param("newPassword") != null) {
                changePassword(account, req);
            } else if (req.param("mobile") != null) {
                changeMobile(server, account, "parents", req);
            } else {
                account.addProperty("name", name(req.need("name")));
            }
            return null;
        });

        server.route("/api/user/qrcode", req -> qrCode(server, own(server, req, "users")));
        server.route("/api/parent/qrcode", req -> {
            JsonObject student = student(server, own(server, req, "parents"));
            if (student == null) throw new ApiError(1005, NO_STUDENT);
            JsonObject data = new JsonObject();
            data.addProperty("qrCode", qrCode(server, student));
            return data;
        });
        server.route("/api/version/lasted", req -> {
            JsonElement version = server.data.getAsJsonObject("account").get("version");
            return version == null ? JsonNull.INSTANCE : version;
        });
    }

    private static JsonObject codes(ApiServer server) {
        JsonObject account = server.data.getAsJsonObject("account");
        if (!account.has("codes")) account.add("codes", new JsonObject());
        return account.getAsJsonObject("codes");
    }

    /** Refuses a missing, wrong or superseded code; a right one is used up. */
    private static void checkCode(ApiServer server, String mobile, String code) throws ApiError {
        if (code == null || code.trim().isEmpty()) throw new ApiError(LOGIN_FAIL, "请输入验证码");
        if (!code.trim().equals(code(server, mobile))) throw new ApiError(LOGIN_FAIL, "验证码错误");
        codes(server).remove(mobile);
    }

    /** The login answer, with the password only marked as set (the app asks an account without one to set it). */
    private static JsonObject login(ApiServer server, String kind, JsonObject account) {
        JsonObject session = server.session(kind, account);
        session.add(kind.equals("users") ? "user" : "parent", shown(account));
        return session;
    }

    private static JsonObject shown(JsonObject account) {
        JsonObject shown = account.deepCopy();
        shown.remove("password");
        shown.remove("thirds");
        mark(account, shown);
        return shown;
    }

    private static void mark(JsonObject account, JsonObject shown) {
        if (account.has("password")) shown.addProperty("password", "******");
    }

    /** The request's account, which must be of that kind. */
    private static JsonObject own(ApiServer server, Req req, String kind) throws ApiError {
        JsonObject account = server.account(req);
        for (JsonElement e : server.accounts(kind)) {
            if (e == account) return account;
        }
        throw new ApiError("账号身份不符");
    }

    private static JsonObject create(ApiServer server, String kind, String mobile, String name, String headImg, String password) throws ApiError {
        JsonObject account = new JsonObject();
        int id = 0;
        for (JsonElement e : server.accounts(kind)) {
            id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
        }
        // One above the kind's highest id: an empty list gives 1, and ids 1 and 4 give 5.
        account.addProperty("id", id + 1);
        account.addProperty("mobile", mobile);
        if (password != null && !password.isEmpty()) account.addProperty("password", password);
        // For an eleven-digit mobile the default name ends in its last four digits; a mobile under
        // seven characters throws here.
        String last = mobile.substring(7);
        account.addProperty(kind.equals("users") ? "nickname" : "name",
                name != null && !name.isEmpty() ? name : (kind.equals("users") ? "学员" : "家长") + last);
        account.addProperty("headImg", headImg == null ? "" : headImg);
        server.accounts(kind).add(account);
        Commerce.welcome(server, kind + ":" + (id + 1));
        return account;
    }

    private static JsonObject third(ApiServer server, String kind, String platform, String uid) {
        for (JsonElement e : server.accounts(kind)) {
            JsonObject account = e.getAsJsonObject();
            if (!account.has("thirds")) continue;
            for (JsonElement link : account.getAsJsonArray("thirds")) {
                if (link.getAsJsonObject().get("platform").getAsString().equals(platform)
                        && link.getAsJsonObject().get("uid").getAsString().equals(uid)) {
                    return account;
                }
            }
        }
        return null;
    }

    private static String name(String name) throws ApiError {
        if (name.trim().length() < 2 || name.trim().length() > 8) throw new ApiError("请输入2~8个字符");
        return name.trim();
    }

    private static void changeMobile(ApiServer server, JsonObject account, String kind, Req req) throws ApiError {
        String mobile = req.need("mobile");
        if (server.account(kind, mobile) != null) throw new ApiError("该手机号已被使用");
        checkCode(server, mobile, req.param("verifyCode"));
        account.addProperty("mobile", mobile);
    }

    /** Sets a new password; an account that has one must give it as "password". */
    private static void changePassword(JsonObject account, Req req) throws ApiError {
        String password = req.need("newPassword");
        if (account.has("password") && !account.get("password").getAsString().equals(req.param("password"))) {
            throw new ApiError("原密码错误");
        }
        account.addProperty("password", password);
    }

    /** A parent's student, in every area: the user account named by the parent's "userId", or null. */
    static JsonObject student(ApiServer server, JsonObject parent) {
        if (!parent.has("userId")) return null;
        for (JsonElement user : server.accounts("users")) {
            if (user.getAsJsonObject().get("id").getAsInt() == parent.get("userId").getAsInt()) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The URL of the user's invite image, made once and stored: a stand-in picture whose modules
     * come from the invite link's hash (no QR encoder here).
     */
    private static String qrCode(ApiServer server, JsonObject user) throws ApiError {
        if (user.has("qrCode")) return user.get("qrCode").getAsString();
        String link = "http://api.app.example/api/share/register?uid=" + user.get("id").getAsInt();
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(link.getBytes(StandardCharsets.UTF_8));
            BufferedImage image = new BufferedImage(16 * 8, 16 * 8, BufferedImage.TYPE_BYTE_BINARY);
            for (int i = 0; i < 256; i++) {
                // Bit i of the 32-byte digest, low bit first, colours module i of a 16x16 grid of
                // 8-pixel squares: i = 17 reads bit 1 of byte 2 and fills x and y 8 to 15.
                int rgb = (hash[i / 8] >> (i % 8) & 1) == 1 ? 0x000000 : 0xFFFFFF;
                for (int y = 0; y < 8; y++) {
                    for (int x = 0; x < 8; x++) {
                        image.setRGB(i % 16 * 8 + x, i / 16 * 8 + y, rgb);
                    }
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            String url = server.store("qr-" + user.get("id").getAsInt() + ".png", png.toByteArray());
            user.addProperty("qrCode", url);
            return url;
        } catch (IOException | NoSuchAlgorithmException e) {
            throw new ApiError("二维码生成失败");
        }
    }
}

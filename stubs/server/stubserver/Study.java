package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The study and information paths (learn data, learned and collected lessons, wrong questions,
 * study files, messages, articles, help, feedback) of the API server stand-in (jobs T1-T4, I1-I5).
 * Records of one account carry its kind ("users" or "parents") and id as "kind" and "userId".
 */
class Study {
    private static final String[] LESSON_FIELDS = {"lesson_id", "title", "sname", "imgUrl", "subject", "book_id",
            "version_id", "lession_type_id_res", "lession_type_id_unit", "status"};

    static void register(ApiServer server) {
        JsonObject study = server.data.getAsJsonObject("study");
        // Study files are served by the server; each file's url is where it is stored.
        for (JsonElement folder : study.getAsJsonArray("folders")) {
            for (JsonElement file : folder.getAsJsonObject().getAsJsonArray("files")) {
                JsonObject f = file.getAsJsonObject();
                f.addProperty("url", server.store(f.get("name").getAsString(), f.remove("text").getAsString().getBytes(StandardCharsets.UTF_8)));
            }
        }

        ApiServer.Route learnData = req -> learnData(server, study, server.account(req));
        server.route("/api/user/learnData2", learnData);
        server.route("/api/parent/learnData2", learnData);

        // Learned (lesson/my) and collected lessons of the caller, grouped by unit.
        server.route("/api/lesson/my/v1.5.5", req -> lessons(server, study, req, "learned"));
        server.route("/api/parent/my/v1.5.5", req -> lessons(server, study, req, "learned"));
        server.route("/api/lesson/collectList/v1.5.5", req -> lessons(server, study, req, "collects"));
        server.route("/api/parent/collectList/v1.5.5", req -> lessons(server, study, req, "collects"));
        server.route("/api/lesson/learnAndcollectVersion", req -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject lesson : myLessons(server, study, req, req.intParam("type", 0) == 0 ? "learned" : "collects")) {
                items.add(versioned(lesson.get("version_id").getAsInt(), lesson.get("versionName").getAsString(),
                        lesson.get("book_id").getAsInt(), lesson.get("bookName").getAsString()));
            }
            return versions(items);
        });
        // Learned lessons go by their record id, collected ones by lesson id.
        server.route("/api/lesson/rmmylession/v1.5.5", req -> remove(server, study.getAsJsonArray("learned"), req, "id"));
        server.route("/api/lesson/removeCollect/v1.5.5", req -> remove(server, study.getAsJsonArray("collects"), req, "lessonId"));

        // The wrong-question book: the caller's mistakes of one subject, grouped by unit.
        server.route("/api/example/wrongVersion", req -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject m : myMistakes(server, study, req)) {
                items.add(versioned(m.get("versionId").getAsInt(), m.get("vn").getAsString(), m.get("bookId").getAsInt(), m.get("bn").getAsString()));
            }
            return versions(items);
        });
        server.route("/api/example/wrongList", req -> {
            Map<Integer, JsonObject> units = new LinkedHashMap<>();
            for (JsonObject m : myMistakes(server, study, req)) {
                JsonObject unit = units.computeIfAbsent(m.get("unitId").getAsInt(), id -> {
                    JsonObject u = new JsonObject();
                    u.addProperty("unitId", id);
                    u.addProperty("name", m.get("unitName").getAsString());
                    u.add("ws", new JsonArray());
                    return u;
                });
                JsonObject ws = m.deepCopy();
                ws.remove("kind");
                ws.remove("userId");
                unit.getAsJsonArray("ws").add(ws);
            }
            return page(new ArrayList<>(units.values()), req.intParam("pageNo", 1), 10);
        });
        server.route("/api/example/mistake/delete", req -> remove(server, study.getAsJsonArray("mistakes"), req, "wid"));

        // Study files: the folders a user added by their secret, and each folder's files.
        server.route("/api/user/folders", req -> {
            JsonObject account = server.account(req);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement link : study.getAsJsonArray("userFolders")) {
                if (owns(server, account, link.getAsJsonObject())) {
                    JsonObject folder = folder(study, link.getAsJsonObject().get("folderId").getAsInt());
                    JsonObject row = new JsonObject();
                    row.add("folderId", folder.get("folderId"));
                    row.add("name", folder.get("name"));
                    rows.add(row);
                }
            }
            return rows(page(rows, req.intParam("currPage", 1), 10));
        });
        server.route("/api/user/folders/add", req -> {
            JsonObject account = server.account(req);
            String secret = req.need("secret");
            for (JsonElement folder : study.getAsJsonArray("folders")) {
                if (folder.getAsJsonObject().get("secret").getAsString().equalsIgnoreCase(secret.trim())) {
                    int folderId = folder.getAsJsonObject().get("folderId").getAsInt();
                    for (JsonElement link : study.getAsJsonArray("userFolders")) {
                        if (owns(server, account, link.getAsJsonObject()) && link.getAsJsonObject().get("folderId").getAsInt() == folderId) {
                            throw new ApiServer.ApiError(1071, "该资料夹已存在");
                        }
                    }
                    JsonObject link = mine(server, account);
                    link.addProperty("folderId", folderId);
                    study.getAsJsonArray("userFolders").add(link);
                    return null;
                }
            }
            throw new ApiServer.ApiError(1070, "资料夹不存在");
        });
        server.route("/api/user/folder/files", req -> {
            JsonObject account = server.account(req);
            int folderId = req.intParam("folderId", 0);
            for (JsonElement link : study.getAsJsonArray("userFolders")) {
                if (owns(server, account, link.getAsJsonObject()) && link.getAsJsonObject().get("folderId").getAsInt() == folderId) {
                    List<JsonObject> files = new ArrayList<>();
                    for (JsonElement file : folder(study, folderId).getAsJsonArray("files")) {
                        files.add(file.getAsJsonObject());
                    }
                    return rows(page(files, req.intParam("currPage", 1), 10));
                }
            }
            throw new ApiServer.ApiError("没有这个资料夹");
        });

        // Messages of one audience (type 0 students, 1 parents), newest first, with the caller's
        // read state; without a token all ids are answered and the app keeps the read state.
        server.route("/api/message/list", req -> {
            JsonObject account = req.param("token") == null || req.param("token").isEmpty() ? null : server.account(req);
            List<JsonObject> messages = new ArrayList<>();
            JsonArray ids = new JsonArray();
            int notRead = 0;
            for (JsonElement e : study.getAsJsonArray("messages")) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("type").getAsInt() == req.intParam("type", 0)) {
                    JsonObject row = new JsonObject();
                    row.add("messageId", m.get("messageId"));
                    row.add("content", m.get("content"));
                    row.add("createTime", m.get("createTime"));
                    boolean read = account != null && isRead(server, study, account, m.get("messageId").getAsInt());
                    row.addProperty("status", read ? 1 : 0);
                    notRead += read ? 0 : 1;
                    messages.add(0, row);
                    ids.add(m.get("messageId").getAsString());
                }
            }
            JsonObject data = new JsonObject();
            if (account == null) {
                data.add("ids", ids);
            } else {
                data.addProperty("notRead", notRead);
            }
            data.add("data", array(page(messages, req.intParam("pageNo", 1), 10)));
            return data;
        });
        // One id or several, comma separated; stored for the caller when there is a token.
        server.route("/api/message/read", req -> {
            JsonObject account = req.param("token") == null || req.param("token").isEmpty() ? null : server.account(req);
            for (String id : req.need("messageId").split(",")) {
                int messageId = Integer.parseInt(id.trim());
                if (find(study.getAsJsonArray("messages"), "messageId", messageId) == null) {
                    throw new ApiServer.ApiError("消息不存在");
                }
                if (account != null && !isRead(server, study, account, messageId)) {
                    JsonObject read = mine(server, account);
                    read.addProperty("messageId", messageId);
                    study.getAsJsonArray("messageReads").add(read);
                }
            }
            return null;
        });

        // Articles: banners and a page of infos, each with its comment count; one article with
        // its comments and their replies; a comment or a reply on one.
        server.route("/api/info/list", req -> {
            JsonArray banners = new JsonArray();
            List<JsonObject> infos = new ArrayList<>();
            for (JsonElement e : study.getAsJsonArray("articles")) {
                JsonObject article = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                for (String key : new String[]{"id", "title", "imgUrl"}) {
                    row.add(key, article.get(key));
                }
                if (article.get("banner").getAsBoolean()) {
                    banners.add(row.deepCopy());
                }
                row.add("createTime", article.get("createTime"));
                row.addProperty("comCount", comments(study, article.get("id").getAsInt(), 0).size());
                infos.add(0, row);
            }
            JsonObject data = new JsonObject();
            data.add("banners", banners);
            data.add("infos", array(page(infos, req.intParam("pageNo", 1), req.intParam("pageSize", 10))));
            return data;
        });
        server.route("/api/info/detail", req -> {
            JsonObject article = find(study.getAsJsonArray("articles"), "id", req.intParam("id", 0));
            if (article == null) {
                throw new ApiServer.ApiError("文章不存在");
            }
            JsonArray comments = new JsonArray();
            for (JsonObject comment : comments(study, article.get("id").getAsInt(), 0)) {
                JsonObject row = comment.deepCopy();
                row.remove("infoId");
                row.remove("replyId");
                JsonArray replies = new JsonArray();
                for (JsonObject reply : comments(study, article.get("id").getAsInt(), comment.get("id").getAsInt())) {
                    JsonObject r = new JsonObject();
                    r.add("nickname", reply.get("nickname"));
                    r.add("content", reply.get("content"));
                    replies.add(r);
                }
                row.add("replies", replies);
                comments.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("content", article.get("content"));
            data.add("comments", comments);
            return data;
        });
        // Lesson comments (no infoId) stay with the lessons area's path, when it has one.
        ApiServer.Route lessonComment = server.routes.get("/api/comment/create");
        server.route("/api/comment/create", req -> {
            if (req.param("infoId") == null) {
                if (lessonComment == null) {
                    throw new ApiServer.ApiError("缺少参数 infoId");
                }
                return lessonComment.handle(req);
            }
            JsonObject account = server.account(req);
            int infoId = req.intParam("infoId", 0);
            if (find(study.getAsJsonArray("articles"), "id", infoId) == null) {
                throw new ApiServer.ApiError("文章不存在");
            }
            int replyId = req.intParam("replyId", 0);
            JsonObject replied = find(study.getAsJsonArray("comments"), "id", replyId);
            if (replyId != 0 && (replied == null || replied.get("infoId").getAsInt() != infoId || replied.get("replyId").getAsInt() != 0)) {
                throw new ApiServer.ApiError("评论不存在");
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("id", study.getAsJsonArray("comments").size() + 1);
            comment.addProperty("infoId", infoId);
            comment.addProperty("replyId", replyId);
            comment.add("nickname", account.has("nickname") ? account.get("nickname") : account.get("name"));
            comment.add("headImg", account.get("headImg"));
            comment.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
            comment.addProperty("content", req.need("content"));
            study.getAsJsonArray("comments").add(comment);
            return null;
        });

        server.route("/api/hotQuestion/list", req -> {
            List<JsonObject> questions = new ArrayList<>();
            for (JsonElement e : study.getAsJsonArray("hotQuestions")) {
                questions.add(e.getAsJsonObject());
            }
            return page(questions, req.intParam("pageNo", 1), req.intParam("pageSize", 10));
        });

        // Feedback with up to four images, from a student, a parent or no account.
        ApiServer.Route feedback = req -> {
            String content = req.need("content").trim();
            if (content.length() < 10 || content.length() > 400) {
                throw new ApiServer.ApiError("反馈内容须为10到400字");
            }
            JsonObject stored = req.param("token") == null ? new JsonObject() : mine(server, server.account(req));
            stored.addProperty("feedbackType", req.intParam("feedbackType", 0));
            stored.addProperty("content", content);
            stored.addProperty("contact", req.param("contact"));
            JsonArray images = new JsonArray();
            for (ApiServer.Upload image : req.files.getOrDefault("imgFiles", new ArrayList<>())) {
                images.add(server.store(image.name, image.bytes));
            }
            stored.add("images", images);
            study.getAsJsonArray("feedbacks").add(stored);
            return null;
        };
        server.route("/api/feedback/addFeedback", feedback);
        server.route("/api/parent/addFeedback", feedback);
    }

    /**
     * The caller's learn time per day of this month up to today (seconds, keyed "yyyy-MM-dd"),
     * summed over "learnTimes", and its exercise counts and hit rates from "exerciseStats".
     */
    private static JsonObject learnData(ApiServer server, JsonObject study, JsonObject account) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        int today = calendar.get(Calendar.DAY_OF_MONTH);
        Map<String, Float> sums = new LinkedHashMap<>();
        for (int d = today; d >= 1; d--) {
            calendar.set(Calendar.DAY_OF_MONTH, d);
            sums.put(day.format(calendar.getTime()), 0f);
        }
        for (JsonElement e : study.getAsJsonArray("learnTimes")) {
            JsonObject time = e.getAsJsonObject();
            String date = time.get("date").getAsString();
            if (owns(server, account, time) && sums.containsKey(date)) {
                sums.put(date, sums.get(date) + time.get("seconds").getAsFloat());
            }
        }
        JsonObject data = new JsonObject();
        data.add("learnData", server.gson.toJsonTree(sums));
        JsonObject stats = null;
        for (JsonElement e : study.getAsJsonArray("exerciseStats")) {
            if (owns(server, account, e.getAsJsonObject())) {
                stats = e.getAsJsonObject();
            }
        }
        for (String kind : new String[]{"inClass", "afterClass"}) {
            int count = stats == null ? 0 : stats.get(kind + "Count").getAsInt();
            int right = stats == null ? 0 : stats.get("right" + Character.toUpperCase(kind.charAt(0)) + kind.substring(1) + "Count").getAsInt();
            data.addProperty(kind + "Count", count);
            data.addProperty("right" + Character.toUpperCase(kind.charAt(0)) + kind.substring(1) + "Count", right);
            data.addProperty(kind + "Hit", count == 0 ? 0f : (float) right / count);
        }
        return data;
    }

    /** The caller's learned or collected book lessons (as the lessons area has them) of the asked subject, version and book. */
    private static List<JsonObject> myLessons(ApiServer server, JsonObject study, ApiServer.Req req, String list) throws ApiServer.ApiError {
        JsonObject account = server.account(req);
        List<JsonObject> lessons = new ArrayList<>();
        for (JsonElement e : study.getAsJsonArray(list)) {
            JsonObject record = e.getAsJsonObject();
            JsonObject lesson = Lessons.studyLesson(server, record.get("lessonId").getAsInt());
            if (owns(server, account, record) && lesson != null
                    && lesson.get("subject").getAsInt() == req.intParam("subject", 0)
                    && (req.intParam("versionId", -1) < 0 || lesson.get("version_id").getAsInt() == req.intParam("versionId", -1))
                    && (req.intParam("bookId", -1) < 0 || lesson.get("book_id").getAsInt() == req.intParam("bookId", -1))) {
                JsonObject item = lesson.deepCopy();
                item.addProperty("lesson_id", lesson.get("id").getAsInt());
                item.add("id", list.equals("learned") ? record.get("id") : lesson.get("id"));
                lessons.add(item);
            }
        }
        return lessons;
    }

    private static List<JsonObject> lessons(ApiServer server, JsonObject study, ApiServer.Req req, String list) throws ApiServer.ApiError {
        Map<Integer, JsonObject> units = new LinkedHashMap<>();
        for (JsonObject lesson : myLessons(server, study, req, list)) {
            JsonObject unit = units.computeIfAbsent(lesson.get("lession_type_id_unit").getAsInt(), id -> {
                JsonObject u = new JsonObject();
                u.addProperty("unitId", id);
                u.addProperty("typeName", lesson.get("unitName").getAsString());
                u.add("learns", new JsonArray());
                return u;
            });
            JsonObject learn = new JsonObject();
            learn.add("id", lesson.get("id"));
            for (String key : LESSON_FIELDS) {
                learn.add(key, lesson.get(key));
            }
            unit.getAsJsonArray("learns").add(learn);
        }
        return page(new ArrayList<>(units.values()), req.intParam("pageNo", 1), 10);
    }

    private static List<JsonObject> myMistakes(ApiServer server, JsonObject study, ApiServer.Req req) throws ApiServer.ApiError {
        JsonObject account = server.account(req);
        List<JsonObject> mistakes = new ArrayList<>();
        for (JsonElement e : study.getAsJsonArray("mistakes")) {
            JsonObject m = e.getAsJsonObject();
            if (owns(server, account, m) && m.get("subject").getAsInt() == req.intParam("subject", 0)) {
                mistakes.add(m);
            }
        }
        return mistakes;
    }

    private static JsonObject versioned(int vid, String vn, int bid, String bn) {
        JsonObject item = new JsonObject();
        item.addProperty("vid", vid);
        item.addProperty("vn", vn);
        item.addProperty("bid", bid);
        item.addProperty("bn", bn);
        return item;
    }

    /** Versions [{vid, vn, books [{bid, bn}]}], each version and book once. */
    private static JsonArray versions(List<JsonObject> items) {
        Map<Integer, JsonObject> versions = new LinkedHashMap<>();
        for (JsonObject item : items) {
            JsonObject version = versions.computeIfAbsent(item.get("vid").getAsInt(), vid -> {
                JsonObject v = new JsonObject();
                v.addProperty("vid", vid);
                v.add("vn", item.get("vn"));
                v.add("books", new JsonArray());
                return v;
            });
            if (find(version.getAsJsonArray("books"), "bid", item.get("bid").getAsInt()) == null) {
                JsonObject book = new JsonObject();
                book.add("bid", item.get("bid"));
                book.add("bn", item.get("bn"));
                version.getAsJsonArray("books").add(book);
            }
        }
        JsonArray answer = new JsonArray();
        versions.values().forEach(answer::add);
        return answer;
    }

    /** Removes the caller's records whose key is one of the comma-separated ids. */
    private static Object remove(ApiServer server, JsonArray records, ApiServer.Req req, String key) throws ApiServer.ApiError {
        JsonObject account = server.account(req);
        List<String> ids = Arrays.asList(req.need("ids").replace(" ", "").split(","));
        int removed = 0;
        for (int i = records.size() - 1; i >= 0; i--) {
            JsonObject record = records.get(i).getAsJsonObject();
            if (owns(server, account, record) && ids.contains(record.get(key).getAsString())) {
                records.remove(i);
                removed++;
            }
        }
        if (removed == 0) {
            throw new ApiServer.ApiError("没有可删除的记录");
        }
        return null;
    }

    private static boolean isRead(ApiServer server, JsonObject study, JsonObject account, int messageId) {
        for (JsonElement e : study.getAsJsonArray("messageReads")) {
            if (owns(server, account, e.getAsJsonObject()) && e.getAsJsonObject().get("messageId").getAsInt() == messageId) {
                return true;
            }
        }
        return false;
    }

    private static List<JsonObject> comments(JsonObject study, int infoId, int replyId) {
        List<JsonObject> comments = new ArrayList<>();
        for (JsonElement e : study.getAsJsonArray("comments")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("infoId").getAsInt() == infoId && c.get("replyId").getAsInt() == replyId) {
                comments.add(c);
            }
        }
        return comments;
    }

    private static JsonObject folder(JsonObject study, int folderId) {
        return find(study.getAsJsonArray("folders"), "folderId", folderId);
    }

    private static JsonObject find(JsonArray items, String key, int id) {
        for (JsonElement e : items) {
            if (e.getAsJsonObject().get(key).getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject rows(List<JsonObject> rows) {
        JsonObject data = new JsonObject();
        data.add("rows", array(rows));
        return data;
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        return array;
    }

    private static <T> List<T> page(List<T> items, int pageNo, int pageSize) {
        int from = Math.max(0, (pageNo - 1) * pageSize);
        return items.subList(Math.min(from, items.size()), Math.min(from + pageSize, items.size()));
    }

    /** The kind of the account: the key of "accounts" that holds it. */
    private static String kind(ApiServer server, JsonObject account) {
        for (String kind : new String[]{"users", "parents", "teachers"}) {
            for (JsonElement e : server.accounts(kind)) {
                if (e == account) {
                    return kind;
                }
            }
        }
        return "";
    }

    private static boolean owns(ApiServer server, JsonObject account, JsonObject record) {
        return record.get("kind").getAsString().equals(kind(server, account)) && record.get("userId").getAsInt() == account.get("id").getAsInt();
    }

    /** A new record of the account: {kind, userId}. */
    private static JsonObject mine(ApiServer server, JsonObject account) {
        JsonObject record = new JsonObject();
        record.addProperty("kind", kind(server, account));
        record.add("userId", account.get("id"));
        return record;
    }
}

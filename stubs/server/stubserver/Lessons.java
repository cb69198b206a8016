package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * The lesson paths (home, textbooks, lessons, teachers, search, exams and exercises) of the API
 * server stand-in (jobs L1-L9). Per-user state lives under "lessons" by account kind and id:
 * collects, learned (learn time), mistakes (the wrong-question book) and sheets (paper answers).
 */
class Lessons {
    private static final int PAGE = 10;

    static void register(ApiServer server) {
        Lessons l = new Lessons(server);
        server.route("/api/index/v1.5", l::home);
        server.route("/api/index/parent/v1.5", l::home);
        server.route("/api/teacher/recoms", req -> page(l.list("teachers"), req, PAGE));
        server.route("/lesson/gratis", l::gratis);
        server.route("/questionnaire/check", l::questionnaire);
        server.route("/api/index/books", l::books);
        server.route("/v3/lesson/list", l::lessonList);
        server.route("/v3/lesson/detail", l::detail);
        server.route("/lesson/gratis/detail", l::gratisDetail);
        server.route("/api/lesson/play", l::play);
        server.route("/api/freeLesson/play", l::freePlay);
        server.route("/api/lesson/insertCollect", l::collect);
        server.route("/api/lesson/removeCollect", l::uncollect);
        server.route("/api/learnLesson/addLearnTime", l::learnTime);
        server.route("/api/lessonLearnTimeParent/addTime", l::learnTime);
        server.route("/api/lesson/intro", l::intro);
        server.route("/api/lesson/comments", req -> page(l.comments(req.intParam("lessonId", 0)), req, PAGE));
        server.route("/api/comment/create", l::comment);
        server.route("/api/chapter/examples", l::examples);
        server.route("/api/paper/getPaper", l::paper);
        server.route("/api/example/mistake", l::mistake);
        server.route("/api/example/subExample", l::subExample);
        server.route("/api/paper/subQue", l::subQue);
        server.route("/api/paper/subPaper", l::subPaper);
        server.route("/api/teacher/detail/v1.4", l::teacher);
        server.route("/api/index/search/hots", req -> l.data().get("hots"));
        server.route("/api/index/search/v1.4", l::search);
        server.route("/api/index/exams", l::exams);
    }

    private final ApiServer server;

    private Lessons(ApiServer server) {
        this.server = server;
    }

    private JsonObject data() {
        return server.data.getAsJsonObject("lessons");
    }

    private JsonArray list(String name) {
        return data().getAsJsonArray(name);
    }

    private static int num(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsInt() : 0;
    }

    private JsonObject find(String name, String key, int id) {
        for (JsonElement e : list(name)) {
            if (num(e.getAsJsonObject(), key) == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject need(String name, String key, int id, String missing) throws ApiServer.ApiError {
        JsonObject found = find(name, key, id);
        if (found == null) {
            throw new ApiServer.ApiError(missing);
        }
        return found;
    }

    /** Items of one page: pageNo from 1, the app's pageSize or the given default. */
    static JsonArray page(JsonArray all, ApiServer.Req req, int size) {
        int pageSize = Math.max(1, req.intParam("pageSize", size));
        int from = (Math.max(1, req.intParam("pageNo", 1)) - 1) * pageSize;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + pageSize); i++) {
            page.add(all.get(i));
        }
        return page;
    }

    /** The request's account kind ("users", "parents", "teachers"), with its state key. */
    private String kind(JsonObject account) {
        for (String kind : new String[]{"users", "parents", "teachers"}) {
            for (JsonElement e : server.accounts(kind)) {
                if (e == account) {
                    return kind;
                }
            }
        }
        return "users";
    }

    /** The signed-in account's own array in one per-user store, e.g. lessons.mistakes.users."1". */
    private JsonArray mine(String store, ApiServer.Req req) throws ApiServer.ApiError {
        JsonObject account = server.account(req);
        JsonObject byKind = data().getAsJsonObject(store);
        String kind = kind(account);
        if (!byKind.has(kind)) {
            byKind.add(kind, new JsonObject());
        }
        String id = account.get("id").getAsString();
        if (!byKind.getAsJsonObject(kind).has(id)) {
            byKind.getAsJsonObject(kind).add(id, new JsonArray());
        }
        return byKind.getAsJsonObject(kind).getAsJsonArray(id);
    }

    /** The signed-in account's array, or an empty one when the request carries no valid token. */
    private JsonArray mineOrNone(String store, ApiServer.Req req) {
        try {
            return mine(store, req);
        } catch (ApiServer.ApiError e) {
            return new JsonArray();
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    // ---- home, books, free lessons, teachers

    private Object home(ApiServer.Req req) throws ApiServer.ApiError {
        int grade = req.intParam("grade", 0);
        String[] textbooks = (req.param("textbooks") == null ? "0,0,0" : req.param("textbooks")).split(",");
        JsonObject home = new JsonObject();
        home.add("banners", data().get("banners"));
        String[] keys = {"maths", "physics", "chems"};
        for (int subject = 0; subject < 3; subject++) {
            int textbook = subject < textbooks.length ? parse(textbooks[subject]) : 0;
            home.add(keys[subject], books(grade, subject, textbook, false));
        }
        home.add("freeLessons", gratis(grade, null));
        home.add("recomTeachers", list("teachers"));
        return home;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** Books of a grade, subject and textbook version (any version when textbook < 0 for exams). */
    private JsonArray books(int grade, int subject, int textbook, boolean exam) {
        JsonArray books = new JsonArray();
        for (JsonElement e : list("books")) {
            JsonObject b = e.getAsJsonObject();
            boolean isExam = b.has("exam") && b.get("exam").getAsBoolean();
            if (num(b, "grade") == grade && (subject < 0 || num(b, "subject") == subject)
                    && (exam || num(b, "textbook") == textbook) && isExam == exam) {
                JsonObject book = b.deepCopy();
                book.addProperty("lessonCount", lessonsOfBook(num(b, "id")).size());
                books.add(book);
            }
        }
        return books;
    }

    private JsonArray lessonsOfBook(int bookId) {
        JsonArray lessons = new JsonArray();
        for (JsonElement u : list("units")) {
            if (num(u.getAsJsonObject(), "bookId") == bookId) {
                lessons.addAll(lessonsOfUnit(num(u.getAsJsonObject(), "id")));
            }
        }
        return lessons;
    }

    private JsonArray lessonsOfUnit(int unitId) {
        JsonArray lessons = new JsonArray();
        for (JsonElement e : list("lessons")) {
            if (num(e.getAsJsonObject(), "unitId") == unitId) {
                lessons.add(e);
            }
        }
        return lessons;
    }

    private Object books(ApiServer.Req req) throws ApiServer.ApiError {
        JsonObject answer = new JsonObject();
        answer.add("books", page(books(req.intParam("grade", 0), req.intParam("subject", 0), req.intParam("textbook", 0), false), req, PAGE));
        return answer;
    }

    private Object exams(ApiServer.Req req) {
        JsonArray exams = new JsonArray();
        for (JsonElement e : books(req.intParam("grade", 1), req.intParam("subject", -1), -1, true)) {
            JsonObject b = e.getAsJsonObject();
            String[] version = version(num(b, "grade"), num(b, "subject"), b.get("textbook").getAsString());
            b.addProperty("versionId", version[0]);
            b.addProperty("versionIndex", Integer.parseInt(version[1]));
            exams.add(b);
        }
        return exams;
    }

    /** The textbook version's key and its index in the dictionary's grade and subject list. */
    private String[] version(int grade, int subject, String value) {
        for (JsonElement g : server.data.getAsJsonObject("dic").getAsJsonArray("textbook")) {
            if (!g.getAsJsonObject().get("value").getAsString().equals(grade + "")) {
                continue;
            }
            for (JsonElement s : g.getAsJsonObject().getAsJsonArray("textBookLevelDto")) {
                if (!s.getAsJsonObject().get("value").getAsString().equals(subject + "")) {
                    continue;
                }
                JsonArray details = s.getAsJsonObject().getAsJsonArray("textBookDetailDto");
                for (int i = 0; i < details.size(); i++) {
                    if (details.get(i).getAsJsonObject().get("value").getAsString().equals(value)) {
                        return new String[]{details.get(i).getAsJsonObject().get("key").getAsString(), i + ""};
                    }
                }
            }
        }
        return new String[]{"", "0"};
    }

    private JsonArray gratis(int grade, String subject) {
        JsonArray lessons = new JsonArray();
        for (JsonElement e : list("freeLessons")) {
            JsonObject f = e.getAsJsonObject();
            if (num(f, "grade") == grade && (subject == null || f.get("subject").getAsString().equals(subject))) {
                lessons.add(f);
            }
        }
        return lessons;
    }

    private Object gratis(ApiServer.Req req) {
        JsonArray lessons = gratis(req.intParam("grade", 0), req.param("subject"));
        return req.param("pageNo") == null ? lessons : page(lessons, req, PAGE);
    }

    /** 1 once the user has watched at least 20 minutes of lessons (the survey opens), else 0. */
    private Object questionnaire(ApiServer.Req req) throws ApiServer.ApiError {
        long seconds = 0;
        for (JsonElement e : mine("learned", req)) {
            seconds += e.getAsJsonObject().get("learnTime").getAsLong();
        }
        return seconds >= 20 * 60 ? 1 : 0;
    }

    private Object teacher(ApiServer.Req req) throws ApiServer.ApiError {
        int id = req.intParam("teacherId", 0);
        JsonObject answer = new JsonObject();
        answer.add("teacher", need("teachers", "id", id, "没有这位老师"));
        JsonArray lessons = new JsonArray();
        for (JsonElement e : list("lessons")) {
            if (num(e.getAsJsonObject(), "teacherId") == id) {
                lessons.add(e);
            }
        }
        answer.add("lessons", page(lessons, req, PAGE));
        return answer;
    }

    // ---- book detail, lesson detail, play, collect, learn time

    private Object lessonList(ApiServer.Req req) throws ApiServer.ApiError {
        JsonObject answer = new JsonObject();
        JsonArray units = new JsonArray();
        int unitId;
        if (req.param("bookId") != null) {
            int bookId = req.intParam("bookId", 0);
            need("books", "id", bookId, "没有这本教材");
            for (JsonElement u : list("units")) {
                if (num(u.getAsJsonObject(), "bookId") == bookId) {
                    units.add(u);
                }
            }
            unitId = units.size() == 0 ? 0 : num(units.get(0).getAsJsonObject(), "id");
        } else {
            unitId = req.intParam("unitId", 0);
            need("units", "id", unitId, "没有这个单元");
        }
        JsonArray lessons = new JsonArray();
        for (JsonElement e : lessonsOfUnit(unitId)) {
            lessons.add(item(e.getAsJsonObject()));
        }
        answer.add("lessons", lessons);
        answer.add("units", units);
        return answer;
    }

    /** A book lesson as lists show it, with its book's grade and subject. */
    private JsonObject item(JsonObject lesson) {
        JsonObject item = lesson.deepCopy();
        item.remove("egs");
        JsonObject book = find("books", "id", num(find("units", "id", num(lesson, "unitId")), "bookId"));
        item.addProperty("grade", num(book, "grade"));
        item.addProperty("subject", num(book, "subject"));
        item.addProperty("bookId", num(book, "id"));
        item.addProperty("egCount", examplesOf(num(lesson, "id")).size());
        item.addProperty("fee", lesson.get("vip").getAsBoolean() ? 1 : 0);
        return item;
    }

    private boolean collected(ApiServer.Req req, int lessonId) {
        for (JsonElement e : mineOrNone("collects", req)) {
            if (num(e.getAsJsonObject(), "lessonId") == lessonId) {
                return true;
            }
        }
        return false;
    }

    private Object detail(ApiServer.Req req) throws ApiServer.ApiError {
        JsonObject lesson = item(need("lessons", "id", req.intParam("id", 0), "没有这节课"));
        lesson.addProperty("name", lesson.get("title").getAsString());
        lesson.addProperty("cover", lesson.get("imgUrl").getAsString());
        lesson.addProperty("hasCollect", collected(req, num(lesson, "id")));
        return lesson;
    }

    private Object gratisDetail(ApiServer.Req req) throws ApiServer.ApiError {
        JsonObject lesson = need("freeLessons", "id", req.intParam("freeLessonId", 0), "没有这节免费课").deepCopy();
        lesson.addProperty("hasCollect", collected(req, num(lesson, "id")));
        return lesson;
    }

    private boolean vip(JsonObject account, int subject) {
        JsonObject byKind = data().getAsJsonObject("vips").getAsJsonObject(kind(account));
        String id = account.get("id").getAsString();
        return byKind != null && byKind.has(id) && byKind.getAsJsonArray(id).contains(new JsonPrimitive(subject));
    }

    /**
     * A lesson's play auth (with its in-video exercises, answers left out) or, for a media
     * resource (isVid 0), its video address. A VIP lesson needs the user's VIP of that subject or
     * one of the user's trial coupons (useCoupon 1); else 1018 with the coupons left.
     */
    private Object play(ApiServer.Req req) throws ApiServer.ApiError {
        JsonObject account = server.account(req);
        JsonObject lesson = need("lessons", "id", req.intParam("lessonId", 0), "没有这节课");
        int subject = num(item(lesson), "subject");
        if (lesson.get("vip").getAsBoolean() && !vip(account, subject)) {
            JsonObject trials = data().getAsJsonObject("trials");
            String kind = kind(account);
            if (!trials.has(kind)) {
                trials.add(kind, new JsonObject());
            }
            String id = account.get("id").getAsString();
            int left = trials.getAsJsonObject(kind).has(id) ? trials.getAsJsonObject(kind).get(id).getAsInt() : 0;
            if (req.intParam("useCoupon", 0) != 1 || left < 1) {
                JsonObject coupons = new JsonObject();
                coupons.addProperty("couponCount", left);
                throw new ApiServer.ApiError(1018, "该课程为VIP课程", coupons);
            }
            trials.getAsJsonObject(kind).addProperty(id, left - 1);
        }
        JsonObject answer = new JsonObject();
        if (req.intParam("isVid", 1) == 0) {
            answer.addProperty("videoUrl", "http://api.app.example/video/" + lesson.get("videoId").getAsString() + ".mp4");
            return answer;
        }
        answer.addProperty("playAuth", auth(lesson.get("videoId").getAsString(), account));
        answer.add("egs", lesson.get("egs"));
        return answer;
    }

    private static String auth(String videoId, JsonObject account) {
        return "auth-" + videoId + "-" + (account == null ? "guest" : account.get("id").getAsString()) + "-" + System.nanoTime();
    }

    private Object freePlay(ApiServer.Req req) throws ApiServer.ApiError {
        JsonObject lesson = need("freeLessons", "id", req.intParam("freeLessonId", 0), "没有这节免费课");
        lesson.addProperty("learnCount", num(lesson, "learnCount") + 1);
        JsonObject account;
        try {
            account = server.account(req);
        } catch (ApiServer.ApiError e) {
            account = null;
        }
        return auth(lesson.get("videoId").getAsString(), account);
    }

    private Object collect(ApiServer.Req req) throws ApiServer.ApiError {
        JsonArray collects = mine("collects", req);
        int lessonId = Integer.parseInt(req.need("lessonItemId"));
        if (find("lessons", "id", lessonId) == null && find("freeLessons", "id", lessonId) == null) {
            throw new ApiServer.ApiError("没有这节课");
        }
        if (collected(req, lessonId)) {
            throw new ApiServer.ApiError("已收藏过该课程");
        }
        JsonObject c = new JsonObject();
        c.addProperty("lessonId", lessonId);
        for (String key : new String[]{"subject", "lessionTypeIdUnit", "lessionTypeIdRes", "versionId", "bookId", "status", "simg", "sname"}) {
            if (req.param(key) != null) {
                c.addProperty(key, req.param(key));
            }
        }
        c.addProperty("ctime", now());
        collects.add(c);
        return null;
    }

    private Object uncollect(ApiServer.Req req) throws ApiServer.ApiError {
        JsonArray collects = mine("collects", req);
        int lessonId = Integer.parseInt(req.need("lessonId"));
        for (int i = 0; i < collects.size(); i++) {
            if (num(collects.get(i).getAsJsonObject(), "lessonId") == lessonId) {
                collects.remove(i);
                return null;
            }
        }
        throw new ApiServer.ApiError("未收藏该课程");
    }

    /** Keeps the furthest learn time (seconds) per lesson and when it was last watched. */
    private Object learnTime(ApiServer.Req req) throws ApiServer.ApiError {
        JsonArray learned = mine("learned", req);
        int lessonId = Integer.parseInt(req.need("lessonItemId"));
        long time = Long.parseLong(req.need("learnTime"));
        JsonObject record = null;
        for (JsonElement e : learned) {
            if (num(e.getAsJsonObject(), "lessonId") == lessonId) {
                record = e.getAsJsonObject();
            }
        }
        if (record == null) {
            record = new JsonObject();
            record.addProperty("lessonId", lessonId);
            record.addProperty("learnTime", 0);
            learned.add(record);
        }
        record.addProperty("learnTime", Math.max(time, record.get("learnTime").getAsLong()));
        record.addProperty("ctime", now());
        return null;
    }

    // ---- intro and comments

    private JsonArray comments(int lessonId) {
        JsonArray comments = new JsonArray();
        for (JsonElement e : list("comments")) {
            if (num(e.getAsJsonObject(), "lessonId") == lessonId) {
                comments.add(e);
            }
        }
        return comments;
    }

    /** The intro list's header (title, teacher, exercises, intro, collect state) and first comments. */
    private Object intro(ApiServer.Req req) throws ApiServer.ApiError {
        JsonObject lesson = item(need("lessons", "id", req.intParam("lessonId", 0), "没有这节课"));
        JsonObject intro = new JsonObject();
        for (String key : new String[]{"title", "teacher", "egCount", "introduce"}) {
            intro.add(key, lesson.get(key));
        }
        intro.addProperty("hasCollect", collected(req, num(lesson, "id")));
        ApiServer.Req first = new ApiServer.Req(req.path);
        intro.add("comments", page(comments(num(lesson, "id")), first, PAGE));
        return intro;
    }

    /** Adds a comment on a lesson, or a reply to one (replyId), newest first. */
    private Object comment(ApiServer.Req req) throws ApiServer.ApiError {
        JsonObject account = server.account(req);
        String content = req.need("content");
        int lessonId = req.intParam("lessonId", 0);
        need("lessons", "id", lessonId, "没有这节课");
        String nickname = account.has("nickname") ? account.get("nickname").getAsString() : account.get("name").getAsString();
        JsonObject c = new JsonObject();
        c.addProperty("nickname", nickname);
        c.addProperty("content", content);
        if (req.param("replyId") != null) {
            need("comments", "id", req.intParam("replyId", 0), "没有这条评论").getAsJsonArray("replies").add(c);
            return null;
        }
        int id = 0;
        for (JsonElement e : list("comments")) {
            id = Math.max(id, num(e.getAsJsonObject(), "id"));
        }
        c.addProperty("id", id + 1);
        c.addProperty("lessonId", lessonId);
        c.addProperty("headImg", account.get("headImg").getAsString());
        c.addProperty("createTime", now());
        c.add("replies", new JsonArray());
        JsonArray all = new JsonArray();
        all.add(c);
        all.addAll(list("comments"));
        data().add("comments", all);
        return null;
    }

    // ---- exercises, papers and the wrong-question book

    private JsonArray examplesOf(int chapterId) {
        JsonArray examples = new JsonArray();
        for (JsonElement e : list("examples")) {
            if (num(e.getAsJsonObject(), "chapterId") == chapterId) {
                examples.add(e);
            }
        }
        return examples;
    }

    private Object examples(ApiServer.Req req) throws ApiServer.ApiError {
        server.account(req);
        JsonObject answer = new JsonObject();
        answer.add("examples", page(examplesOf(Integer.parseInt(req.need("chapterId"))), req, PAGE));
        return answer;
    }

    private Object paper(ApiServer.Req req) throws ApiServer.ApiError {
        server.account(req);
        JsonObject paper = find("papers", "resourceId", Integer.parseInt(req.need("resourceId")));
        JsonObject answer = paper == null ? new JsonObject() : paper.deepCopy();
        JsonArray questions = answer.has("questions") ? answer.getAsJsonArray("questions") : new JsonArray();
        for (JsonElement q : questions) {
            q.getAsJsonObject().addProperty("paperId", num(answer, "paperId"));
        }
        answer.add("questions", questions);
        answer.addProperty("questionCnt", questions.size());
        return answer;
    }

    /** Letters of the options marked right, e.g. "AC". */
    private static String rightLetters(JsonArray options) {
        StringBuilder letters = new StringBuilder();
        for (int i = 0; i < options.size(); i++) {
            if (num(options.get(i).getAsJsonObject(), "isRight") == 1) {
                letters.append((char) ('A' + i));
            }
        }
        return letters.toString();
    }

    /** The right option values (by a key of each option, e.g. itemValue), in order. */
    private static List<String> rightValues(JsonArray options, String key) {
        List<String> values = new ArrayList<>();
        for (int i = 0; i < options.size(); i++) {
            JsonObject o = options.get(i).getAsJsonObject();
            if (num(o, "isRight") == 1) {
                values.add(key == null ? (i + 1) + "" : o.get(key).getAsString());
            }
        }
        return values;
    }

    private static boolean sameChoice(String answers, List<String> right) {
        List<String> chosen = new ArrayList<>(Arrays.asList(answers.split(",")));
        chosen.removeIf(String::isEmpty);
        return !right.isEmpty() && chosen.size() == right.size() && chosen.containsAll(right);
    }

    /**
     * Keeps a wrong answer in the user's wrong-question book, one entry per question (issz 0:
     * a lesson's own exercise, 1: a paper question); the entry carries what the book shows.
     */
    private void keepMistake(ApiServer.Req req, int issz, int questionId, int type, String question, String analyse,
                             JsonArray options, String myAnswer, int resid, int paperId) throws ApiServer.ApiError {
        JsonArray mistakes = mine("mistakes", req);
        for (int i = 0; i < mistakes.size(); i++) {
            JsonObject m = mistakes.get(i).getAsJsonObject();
            if (num(m, "issz") == issz && num(m, "questionId") == questionId) {
                mistakes.remove(i);
                break;
            }
        }
        int wid = 0;
        JsonObject byKind = data().getAsJsonObject("mistakes");
        for (String kind : byKind.keySet()) {
            for (String id : byKind.getAsJsonObject(kind).keySet()) {
                for (JsonElement e : byKind.getAsJsonObject(kind).getAsJsonArray(id)) {
                    wid = Math.max(wid, num(e.getAsJsonObject(), "wid"));
                }
            }
        }
        JsonObject lesson = find("lessons", "id", resid);
        JsonObject item = lesson == null ? new JsonObject() : item(lesson);
        JsonObject m = new JsonObject();
        m.addProperty("wid", wid + 1);
        m.addProperty("issz", issz);
        m.addProperty("questionId", questionId);
        m.addProperty("paperId", paperId);
        m.addProperty("type", type);
        m.addProperty("question", question);
        m.addProperty("questionInfo", question);
        m.addProperty("analyse", analyse);
        m.addProperty("questionAnalysis", analyse);
        JsonArray ops = new JsonArray();
        for (int i = 0; i < options.size(); i++) {
            JsonObject o = options.get(i).getAsJsonObject();
            JsonObject op = new JsonObject();
            op.addProperty("answerId", o.has("answerId") ? num(o, "answerId") : o.has("id") ? num(o, "id") : i + 1);
            op.add("optionInfo", o.has("optionInfo") ? o.get("optionInfo") : o.get("answer"));
            op.addProperty("optionNumberShow", String.valueOf((char) ('A' + i)));
            op.addProperty("isRight", num(o, "isRight"));
            ops.add(op);
        }
        m.add("ops", ops);
        m.addProperty("answer", rightLetters(options));
        m.addProperty("myAnswer", myAnswer);
        m.addProperty("resid", resid);
        m.addProperty("subject", num(item, "subject"));
        m.addProperty("bookId", num(item, "bookId"));
        m.addProperty("unitId", num(item, "unitId"));
        m.addProperty("versionId", 0);
        m.addProperty("ctime", now());
        mistakes.add(m);
    }

    /** A choice in a lesson's in-video exercise (answers: 1-based option numbers); a wrong one is kept. */
    private Object mistake(ApiServer.Req req) throws ApiServer.ApiError {
        server.account(req);
        int exampleId = Integer.parseInt(req.need("exampleId"));
        String answers = req.need("answers");
        for (JsonElement l : list("lessons")) {
            for (JsonElement e : l.getAsJsonObject().getAsJsonArray("egs")) {
                JsonObject eg = e.getAsJsonObject();
                if (num(eg, "id") == exampleId) {
                    boolean right = sameChoice(answers, rightValues(eg.getAsJsonArray("answers"), null));
                    if (!right) {
                        keepMistake(req, 0, exampleId, num(eg, "type"), eg.get("question").getAsString(), eg.get("analyse").getAsString(),
                                eg.getAsJsonArray("answers"), answers, num(l.getAsJsonObject(), "id"), 0);
                    }
                    JsonObject answer = new JsonObject();
                    answer.addProperty("isRight", right ? 1 : 0);
                    return answer;
                }
            }
        }
        throw new ApiServer.ApiError("没有这道习题");
    }

    /**
     * Checks a lesson's own exercises: answers "id-values;id-unknow_answer;id-right_answer;...",
     * values being the options' itemValue. Wrong, unknown and unanswered ones go to the book.
     */
    private Object subExample(ApiServer.Req req) throws ApiServer.ApiError {
        server.account(req);
        int right = 0, wrong = 0, blank = 0;
        for (String one : req.need("answers").split(";")) {
            int dash = one.indexOf('-');
            if (dash < 1) {
                continue;
            }
            JsonObject example = need("examples", "id", parse(one.substring(0, dash)), "没有这道习题");
            String value = one.substring(dash + 1);
            boolean ok = num(example, "type") == 2 ? value.equals("right_answer")
                    : sameChoice(value, rightValues(example.getAsJsonArray("answers"), "itemValue"));
            if (ok) {
                right++;
                continue;
            }
            if (value.isEmpty()) {
                blank++;
            } else {
                wrong++;
            }
            keepMistake(req, 0, num(example, "id"), num(example, "type"), example.get("question").getAsString(),
                    example.get("analyse").getAsString(), example.getAsJsonArray("answers"), value, num(example, "chapterId"), 0);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("rightCnt", right);
        answer.addProperty("wrongCnt", wrong);
        answer.addProperty("blankCnt", blank);
        return answer;
    }

    /** The user's answer sheet of one paper: questionId to answer. */
    private JsonObject sheet(ApiServer.Req req, int paperId) throws ApiServer.ApiError {
        JsonArray sheets = mine("sheets", req);
        for (JsonElement e : sheets) {
            if (num(e.getAsJsonObject(), "paperId") == paperId) {
                return e.getAsJsonObject();
            }
        }
        JsonObject sheet = new JsonObject();
        sheet.addProperty("paperId", paperId);
        sheet.add("answers", new JsonObject());
        sheets.add(sheet);
        return sheet;
    }

    /** One paper answer (option answerIds, or a marker); "_" starts a new sheet for the paper. */
    private Object subQue(ApiServer.Req req) throws ApiServer.ApiError {
        int paperId = Integer.parseInt(req.need("paperId"));
        need("papers", "paperId", paperId, "没有这份试卷");
        JsonObject sheet = sheet(req, paperId);
        String answers = req.need("answers");
        if (answers.equals("_")) {
            sheet.add("answers", new JsonObject());
        } else {
            sheet.getAsJsonObject("answers").addProperty(req.need("questionId"), answers);
        }
        return null;
    }

    /**
     * Hands in a paper: each question with its right and given answer as option letters (a
     * marker as is, none when unanswered); wrong, unknown and unanswered ones go to the book.
     */
    private Object subPaper(ApiServer.Req req) throws ApiServer.ApiError {
        JsonObject paper = need("papers", "paperId", Integer.parseInt(req.need("paperId")), "没有这份试卷");
        JsonObject given = sheet(req, num(paper, "paperId")).getAsJsonObject("answers");
        JsonArray questions = new JsonArray();
        for (JsonElement e : paper.getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject().deepCopy();
            String qid = q.get("questionId").getAsString();
            JsonArray options = q.getAsJsonArray("options");
            String mine = given.has(qid) ? given.get(qid).getAsString() : null;
            boolean right;
            if (mine == null || mine.endsWith("_answer")) {
                right = "right_answer".equals(mine);
            } else {
                StringBuilder letters = new StringBuilder();
                List<String> chosen = Arrays.asList(mine.split(","));
                for (int i = 0; i < options.size(); i++) {
                    if (chosen.contains(options.get(i).getAsJsonObject().get("answerId").getAsString())) {
                        letters.append((char) ('A' + i));
                    }
                }
                mine = letters.toString();
                right = mine.equals(rightLetters(options));
            }
            q.addProperty("rightAnswer", rightLetters(options));
            q.addProperty("myAnswer", mine);
            questions.add(q);
            if (!right) {
                keepMistake(req, 1, num(q, "questionId"), num(q, "quesType"), q.get("questionStemInfo").getAsString(),
                        q.get("questionAnalysis").getAsString(), options, mine, num(paper, "resourceId"), num(paper, "paperId"));
            }
        }
        JsonObject report = new JsonObject();
        report.addProperty("questionCnt", questions.size());
        report.add("questions", questions);
        JsonObject answer = new JsonObject();
        answer.add("data", report);
        return answer;
    }

    // ---- search

    /** Book lessons whose title holds the keywords, paged. */
    private Object search(ApiServer.Req req) throws ApiServer.ApiError {
        String keywords = req.need("keywords").trim().toLowerCase();
        JsonArray found = new JsonArray();
        for (JsonElement e : list("lessons")) {
            if (e.getAsJsonObject().get("title").getAsString().toLowerCase().contains(keywords)) {
                found.add(item(e.getAsJsonObject()));
            }
        }
        return page(found, req, PAGE);
    }
}

/*
 * Serves lesson, book, teacher, search, exercise and paper requests by registering handlers on the
 * server's route table that read and change the JSON held in server.data, chiefly its "lessons"
 * and "study" objects. Each lookup scans an array for a numeric field, reading a missing field as
 * 0, and paged answers cut the list by pageNo and pageSize. Per-user records such as collects,
 * learn times, exercise stats, mistakes and answer sheets are tagged with the account kind and id
 * and filtered through mine(). Handlers change the shared data in place, so later requests see
 * earlier collects, answers, comments and used trial coupons.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * The lesson paths (home, textbooks, lessons, teachers, search, exams and exercises) of the API
 * server stand-in (jobs L1-L9). Collects, learned lessons, learn times, exercise stats and the
 * wrong-question book are the study area's records ({kind, userId, ...} under "study"); paper
 * answer sheets stay here in the same form; VIPs are commerce's members.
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

    private JsonObject study() {
        return server.data.getAsJsonObject("study");
    }

    /** The signed-in account's records ({kind, userId, ...}) in one per-user store. */
    private List<JsonObject> mine(JsonArray store, ApiServer.Req req) throws ApiServer.ApiError {
        JsonObject account = server.account(req);
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : store) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("kind").getAsString().equals(kind(account)) && num(r, "userId") == num(account, "id")) {
                mine.add(r);
            }
        }
        return mine;
    }

    /** A new record of the signed-in account: {kind, userId}. */
    private JsonObject record(ApiServer.Req req) throws ApiServer.ApiError {
        JsonObject account = server.account(req);
        JsonObject r = new JsonObject();
        r.addProperty("kind", kind(account));
        r.add("userId", account.get("id"));
        return r;
    }

    private static int nextId(JsonArray store, String key) {
        int id = 0;
        for (JsonElement e : store) {
            id = Math.max(id, num(e.getAsJsonObject(), key));
        }
        return id + 1;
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

    /** The textbook version's key, its index in the dictionary's grade and subject list and its name. */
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
                        JsonObject detail = details.get(i).getAsJsonObject();
                        return new String[]{detail.get("key").getAsString(), i + "", detail.get("name").getAsString()};
                    }
                }
            }
        }
        return new String[]{"", "0", ""};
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

    /** 1 once the user's learn times come to at least 20 minutes (the survey opens), else 0. */
    private Object questionnaire(ApiServer.Req req) throws ApiServer.ApiError {
        long seconds = 0;
        for (JsonObject t : mine(study().getAsJsonArray("learnTimes"), req)) {
            seconds += t.get("seconds").getAsLong();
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

    /** A book lesson as the study area lists it (learned, collected, wrong questions), or null. */
    private JsonObject studyRow(int lessonId) {
        JsonObject lesson = find("lessons", "id", lessonId);
        if (lesson == null) {
            return null;
        }
        JsonObject unit = find("units", "id", num(lesson, "unitId"));
        JsonObject book = find("books", "id", num(unit, "bookId"));
        JsonObject row = new JsonObject();
        row.addProperty("id", lessonId);
        row.add("title", lesson.get("title"));
        row.add("sname", lesson.get("title"));
        row.add("imgUrl", lesson.get("imgUrl"));
        row.addProperty("subject", num(book, "subject"));
        row.addProperty("book_id", num(book, "id"));
        row.add("bookName", book.get("typeName"));
        row.addProperty("version_id", num(book, "textbook"));
        row.addProperty("versionName", version(num(book, "grade"), num(book, "subject"), book.get("textbook").getAsString())[2]);
        row.add("lession_type_id_res", lesson.get("typeId"));
        row.addProperty("lession_type_id_unit", num(unit, "id"));
        row.add("unitName", unit.get("typeName"));
        row.addProperty("status", num(lesson, "type") == 4 ? 1 : 0);
        return row;
    }

    static JsonObject studyLesson(ApiServer server, int lessonId) {
        return new Lessons(server).studyRow(lessonId);
    }

    private boolean collected(ApiServer.Req req, int lessonId) {
        try {
            for (JsonObject c : mine(study().getAsJsonArray("collects"), req)) {
                if (num(c, "lessonId") == lessonId) {
                    return true;
                }
            }
        } catch (ApiServer.ApiError e) {
            // no valid token: nothing collected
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

    /** A running VIP of the subject among commerce's members; a parent's is the parent's student's. */
    private boolean vip(JsonObject account, int subject) {
        String kind = kind(account);
        if (kind.equals("parents")) {
            account = Account.student(server, account);
            kind = "users";
        }
        if (account == null) {
            return false;
        }
        String owner = kind + ":" + num(account, "id");
        for (JsonElement e : server.data.getAsJsonObject("commerce").getAsJsonArray("vipMembers")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("owner").getAsString().equals(owner) && num(m, "type") == subject
                    && m.get("expireTime").getAsString().compareTo(LocalDate.now().toString()) >= 0) {
                return true;
            }
        }
        return false;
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
        int lessonId = Integer.parseInt(req.need("lessonItemId"));
        if (find("lessons", "id", lessonId) == null && find("freeLessons", "id", lessonId) == null) {
            throw new ApiServer.ApiError("没有这节课");
        }
        if (collected(req, lessonId)) {
            throw new ApiServer.ApiError("已收藏过该课程");
        }
        JsonObject c = record(req);
        c.addProperty("lessonId", lessonId);
        study().getAsJsonArray("collects").add(c);
        return null;
    }

    private Object uncollect(ApiServer.Req req) throws ApiServer.ApiError {
        JsonArray collects = study().getAsJsonArray("collects");
        int lessonId = Integer.parseInt(req.need("lessonId"));
        for (JsonObject c : mine(collects, req)) {
            if (num(c, "lessonId") == lessonId) {
                collects.remove(c);
                return null;
            }
        }
        throw new ApiServer.ApiError("未收藏该课程");
    }

    /** Adds the lesson to the learned ones (once) and the seconds watched to today's learn times. */
    private Object learnTime(ApiServer.Req req) throws ApiServer.ApiError {
        JsonArray learned = study().getAsJsonArray("learned");
        int lessonId = Integer.parseInt(req.need("lessonItemId"));
        long time = Long.parseLong(req.need("learnTime"));
        boolean known = false;
        for (JsonObject l : mine(learned, req)) {
            known |= num(l, "lessonId") == lessonId;
        }
        if (!known) {
            JsonObject l = record(req);
            l.addProperty("id", nextId(learned, "id"));
            l.addProperty("lessonId", lessonId);
            learned.add(l);
        }
        JsonObject t = record(req);
        t.addProperty("lessonId", lessonId);
        t.addProperty("date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        t.addProperty("seconds", time);
        study().getAsJsonArray("learnTimes").add(t);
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
     * Keeps a wrong answer in the user's wrong-question book (study's mistakes), one entry per
     * question (issz 0: a lesson's own exercise, by exampleId, with its options as "its"; 1: a
     * paper question, by questionId, options as "ops"), filed under the lesson's subject,
     * version, book and unit.
     */
    private void keepMistake(ApiServer.Req req, int issz, int questionId, int type, String question, String analyse,
                             JsonArray options, String myAnswer, int resid, int paperId) throws ApiServer.ApiError {
        JsonArray mistakes = study().getAsJsonArray("mistakes");
        String idKey = issz == 0 ? "exampleId" : "questionId";
        for (JsonObject m : mine(mistakes, req)) {
            if (num(m, "issz") == issz && num(m, idKey) == questionId) {
                mistakes.remove(m);
            }
        }
        JsonObject row = studyRow(resid);
        JsonObject m = record(req);
        m.addProperty("wid", nextId(mistakes, "wid"));
        m.addProperty(idKey, questionId);
        if (issz == 1) {
            m.addProperty("paperId", paperId);
        }
        m.addProperty("issz", issz);
        m.addProperty("subject", row == null ? 0 : num(row, "subject"));
        m.addProperty("versionId", row == null ? 0 : num(row, "version_id"));
        m.addProperty("vn", row == null ? "" : row.get("versionName").getAsString());
        m.addProperty("bookId", row == null ? 0 : num(row, "book_id"));
        m.addProperty("bn", row == null ? "" : row.get("bookName").getAsString());
        m.addProperty("unitId", row == null ? 0 : num(row, "lession_type_id_unit"));
        m.addProperty("unitName", row == null ? "" : row.get("unitName").getAsString());
        m.addProperty(issz == 0 ? "question" : "questionInfo", question);
        m.addProperty("answer", rightLetters(options));
        m.addProperty("myAnswer", myAnswer);
        m.addProperty(issz == 0 ? "analyse" : "questionAnalysis", analyse);
        m.addProperty(issz == 0 ? "questionType" : "type", type);
        m.addProperty("resid", resid);
        m.addProperty("ctime", now());
        JsonArray ops = new JsonArray();
        for (int i = 0; i < options.size(); i++) {
            JsonObject o = options.get(i).getAsJsonObject();
            JsonObject op = new JsonObject();
            int id = o.has("answerId") ? num(o, "answerId") : o.has("id") ? num(o, "id") : questionId * 10 + i + 1;
            op.addProperty("id", id);
            op.addProperty("answerId", id);
            if (issz == 0) {
                op.addProperty("exampleId", questionId);
                op.addProperty("itemValue", o.has("itemValue") ? num(o, "itemValue") : i + 1);
                op.add("answer", o.get("answer"));
            } else {
                op.addProperty("paperQuestionId", questionId);
                op.addProperty("optionNumber", i + 1);
                op.add("optionInfo", o.get("optionInfo"));
            }
            op.addProperty("optionNumberShow", String.valueOf((char) ('A' + i)));
            op.addProperty("isRight", num(o, "isRight"));
            ops.add(op);
        }
        m.add(issz == 0 ? "its" : "ops", ops);
        mistakes.add(m);
    }

    /** Counts one checked exercise in the user's exercise stats: in class (a lesson video's) or after class. */
    private void count(ApiServer.Req req, boolean inClass, boolean right) throws ApiServer.ApiError {
        JsonArray all = study().getAsJsonArray("exerciseStats");
        List<JsonObject> mine = mine(all, req);
        JsonObject stats = mine.isEmpty() ? record(req) : mine.get(mine.size() - 1);
        if (mine.isEmpty()) {
            for (String key : new String[]{"inClassCount", "rightInClassCount", "afterClassCount", "rightAfterClassCount"}) {
                stats.addProperty(key, 0);
            }
            all.add(stats);
        }
        String count = inClass ? "inClassCount" : "afterClassCount";
        String hits = inClass ? "rightInClassCount" : "rightAfterClassCount";
        stats.addProperty(count, num(stats, count) + 1);
        stats.addProperty(hits, num(stats, hits) + (right ? 1 : 0));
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
                    count(req, true, right);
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
            count(req, false, ok);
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
        JsonArray sheets = list("sheets");
        for (JsonObject s : mine(sheets, req)) {
            if (num(s, "paperId") == paperId) {
                return s;
            }
        }
        JsonObject sheet = record(req);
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
            count(req, false, right);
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

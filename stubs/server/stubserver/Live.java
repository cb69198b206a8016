/*
 * Registers the live-room paths on the server, each reading and changing the "live" object of the
 * shared seed data in place. Lesson times are the registration moment `now` plus each lesson's
 * "start" minutes, with "minutes" added for its end, so finished, live and upcoming states are
 * measured from when register ran. Membership is kept as "kind:id" strings in each room's
 * "members" array: join appends to it, and the detail, my-rooms and playback paths test it. List
 * paths build entries through item and cut them with page by pageNo and pageSize. Playback answers
 * only for a member whose lesson has ended and has a videoId.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The live paths (live rooms, joining, replays, room chat state) of the API server
 * stand-in (jobs V1-V4). A lesson's "start" is in minutes from the server's start and "minutes"
 * is its length, so rooms keep their states (finished, live, upcoming) whenever the server runs.
 */
class Live {
    private static final long MINUTE = 60_000;

    static void register(ApiServer server) {
        long now = System.currentTimeMillis();
        JsonObject live = server.data.getAsJsonObject("live");

        server.route("/api/liveRoom/l", req -> {
            int grade = req.intParam("grade", 0);
            int subject = req.intParam("subject", -1);
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement room : live.getAsJsonArray("rooms")) {
                JsonObject r = room.getAsJsonObject();
                if ((grade <= 0 || r.get("grade").getAsInt() == grade) && (subject < 0 || r.get("subject").getAsInt() == subject)) {
                    found.add(item(server, r, now));
                }
            }
            JsonObject data = new JsonObject();
            data.add("data", page(found, req));
            return data;
        });

        server.route("/api/liveRoom/w", req -> {
            String member = member(server, server.account(req));
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement room : live.getAsJsonArray("rooms")) {
                if (room.getAsJsonObject().getAsJsonArray("members").contains(new JsonPrimitive(member))) {
                    found.add(item(server, room.getAsJsonObject(), now));
                }
            }
            return page(found, req);
        });

        server.route("/api/liveRoom/more", req -> {
            int teacherId = req.intParam("teacheId", 0);
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement room : live.getAsJsonArray("rooms")) {
                if (teacherId <= 0 || room.getAsJsonObject().get("teacherId").getAsInt() == teacherId) {
                    found.add(item(server, room.getAsJsonObject(), now));
                }
            }
            return page(found, req);
        });

        server.route("/api/liveRoom/d", req -> {
            JsonObject room = room(live, req.intParam("liveRoomId", 0));
            boolean joined = req.param("token") != null && !req.param("token").isEmpty()
                    && joined(room, member(server, server.account(req)));
            JsonObject teacher = teacher(server, room.get("teacherId").getAsInt());
            JsonObject about = find(live.getAsJsonArray("teachers"), "id", room.get("teacherId").getAsInt());
            JsonObject data = new JsonObject();
            data.addProperty("roomId", room.get("chatRoomId").getAsLong());
            data.addProperty("teacherId", teacher.get("id").getAsInt());
            data.addProperty("teacherHead", teacher.get("headImg").getAsString());
            data.addProperty("teacherName", teacher.get("name").getAsString());
            data.addProperty("un", about.get("un").getAsString());
            data.addProperty("teacherIntro", about.get("intro").getAsString());
            data.addProperty("liveRoomIntro", room.get("intro").getAsString());
            data.addProperty("flag", joined ? 1 : 0);
            JsonArray lessons = new JsonArray();
            for (JsonElement lesson : room.getAsJsonArray("lessons")) {
                JsonObject l = lesson.getAsJsonObject();
                long start = now + l.get("start").getAsLong() * MINUTE;
                long end = start + l.get("minutes").getAsLong() * MINUTE;
                JsonObject shown = new JsonObject();
                shown.addProperty("id", l.get("id").getAsInt());
                shown.addProperty("liveRoomId", room.get("liveRoomId").getAsInt());
                shown.addProperty("liveLessionTitle", l.get("title").getAsString());
                shown.addProperty("sst", format(start, "MM-dd HH:mm") + "-" + format(end, "HH:mm"));
                shown.addProperty("startTime", format(start, "yyyy-MM-dd HH:mm:ss"));
                shown.addProperty("endTime", format(end, "yyyy-MM-dd HH:mm:ss"));
                shown.addProperty("pullUrl", "lesson=" + l.get("id").getAsInt());
                shown.add("videoId", l.has("videoId") ? l.get("videoId") : JsonNull.INSTANCE);
                lessons.add(shown);
            }
            data.add("data", lessons);
            return data;
        });

        server.route("/api/liveRoom/join", req -> {
            String member = member(server, server.account(req));
            JsonObject room = room(live, req.intParam("liveRoomId", 0));
            if (joined(room, member)) {
                throw new ApiServer.ApiError("您已报名该课程");
            }
            if (room.get("fee").getAsInt() > 0) {
                throw new ApiServer.ApiError("该课程需购买后报名");
            }
            room.getAsJsonArray("members").add(member);
            return null;
        });

        server.route("/api/liveRoom/playback", req -> {
            String member = member(server, server.account(req));
            int lessonId = req.intParam("lessonId", 0);
            for (JsonElement room : live.getAsJsonArray("rooms")) {
                JsonObject l = find(room.getAsJsonObject().getAsJsonArray("lessons"), "id", lessonId);
                if (l == null) {
                    continue;
                }
                if (!joined(room.getAsJsonObject(), member)) {
                    throw new ApiServer.ApiError("请先报名该课程");
                }
                if (now + (l.get("start").getAsLong() + l.get("minutes").getAsLong()) * MINUTE > System.currentTimeMillis()) {
                    throw new ApiServer.ApiError("直播尚未结束，暂无回放");
                }
                if (!l.has("videoId")) {
                    throw new ApiServer.ApiError("暂未上传回放视频");
                }
                return "auth-" + l.get("videoId").getAsString() + "-" + member;
            }
            throw new ApiServer.ApiError("课程不存在");
        });

        server.route("/api/message/room/status", req -> room(live, req.intParam("liveId", 0)).get("muted").getAsInt());

        server.route("/api/liveRoom/getTeachersLiveRooms", req -> {
            JsonObject teacher = server.account(req);
            if (!server.accounts("teachers").contains(teacher)) {
                throw new ApiServer.ApiError("请使用教师账号登录");
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement room : live.getAsJsonArray("rooms")) {
                JsonObject r = room.getAsJsonObject();
                if (r.get("teacherId").getAsInt() != teacher.get("id").getAsInt()) {
                    continue;
                }
                for (JsonElement lesson : r.getAsJsonArray("lessons")) {
                    JsonObject l = lesson.getAsJsonObject();
                    long start = now + l.get("start").getAsLong() * MINUTE;
                    if (start + l.get("minutes").getAsLong() * MINUTE < System.currentTimeMillis()) {
                        continue;
                    }
                    JsonObject shown = new JsonObject();
                    shown.addProperty("liveTitle", r.get("liveTitle").getAsString() + " " + l.get("title").getAsString());
                    shown.addProperty("startTime", format(start, "yyyy-MM-dd HH:mm:ss"));
                    shown.addProperty("pushUrl", "rtmp://push.learning.example/live/" + r.get("liveRoomId").getAsInt() + "?lesson=" + l.get("id").getAsInt());
                    found.add(shown);
                }
            }
            found.sort(Comparator.comparing(o -> o.get("startTime").getAsString()));
            return page(found, req);
        });
    }

    /** A room as the live lists show it (LiveRoomListBean / MyLiveListBean items). */
    private static JsonObject item(ApiServer server, JsonObject room, long now) {
        JsonArray lessons = room.getAsJsonArray("lessons");
        JsonObject first = lessons.get(0).getAsJsonObject();
        JsonObject last = lessons.get(lessons.size() - 1).getAsJsonObject();
        long firstStart = now + first.get("start").getAsLong() * MINUTE;
        boolean showNow = false;
        for (JsonElement lesson : lessons) {
            long start = now + lesson.getAsJsonObject().get("start").getAsLong() * MINUTE;
            long end = start + lesson.getAsJsonObject().get("minutes").getAsLong() * MINUTE;
            showNow |= start <= System.currentTimeMillis() && System.currentTimeMillis() <= end;
        }
        JsonObject teacher = teacher(server, room.get("teacherId").getAsInt());
        JsonObject second = room.get("secondTeacherId").getAsInt() == 0 ? null
                : teacher(server, room.get("secondTeacherId").getAsInt());
        JsonObject item = new JsonObject();
        item.addProperty("liveRoomId", room.get("liveRoomId").getAsInt());
        item.addProperty("liveTitle", room.get("liveTitle").getAsString());
        item.addProperty("img", room.get("img").getAsString());
        item.addProperty("imgUrl", room.get("img").getAsString());
        item.addProperty("timg", teacher.get("headImg").getAsString());
        item.addProperty("headImg", teacher.get("headImg").getAsString());
        item.addProperty("teacherName", teacher.get("name").getAsString());
        item.addProperty("secondTeacherImg", second == null ? "" : second.get("headImg").getAsString());
        item.addProperty("secondTeacherName", second == null ? "" : second.get("name").getAsString());
        item.addProperty("subject", room.get("subject").getAsInt());
        item.addProperty("text", room.get("text").getAsString());
        item.addProperty("lessionCount", lessons.size());
        item.addProperty("lessionStartTime", format(firstStart, "yyyy-MM-dd HH:mm:ss"));
        item.addProperty("lessionEndTime", format(now + (last.get("start").getAsLong() + last.get("minutes").getAsLong()) * MINUTE, "yyyy-MM-dd HH:mm:ss"));
        item.addProperty("fee", room.get("fee").getAsInt());
        item.addProperty("learnCount", room.getAsJsonArray("members").size());
        item.addProperty("showNow", showNow);
        item.addProperty("upcoming", firstStart > System.currentTimeMillis());
        return item;
    }

    /** One page of a list, as the app asks for it (pageNo from 1, pageSize rows). */
    private static JsonArray page(List<JsonObject> all, ApiServer.Req req) {
        int size = req.intParam("pageSize", 10);
        int from = (req.intParam("pageNo", 1) - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = Math.max(from, 0); i < all.size() && i < from + size; i++) {
            page.add(all.get(i));
        }
        return page;
    }

    private static JsonObject room(JsonObject live, int liveRoomId) throws ApiServer.ApiError {
        JsonObject room = find(live.getAsJsonArray("rooms"), "liveRoomId", liveRoomId);
        if (room == null) {
            throw new ApiServer.ApiError("直播间不存在");
        }
        return room;
    }

    private static JsonObject find(JsonArray items, String key, int value) {
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get(key).getAsInt() == value) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean joined(JsonObject room, String member) {
        return room.getAsJsonArray("members").contains(new JsonPrimitive(member));
    }

    /** A room member's name: the account's kind and id, e.g. "users:1". */
    private static String member(ApiServer server, JsonObject account) {
        for (String kind : new String[]{"users", "parents", "teachers"}) {
            if (server.accounts(kind).contains(account)) {
                return kind + ":" + account.get("id").getAsInt();
            }
        }
        throw new IllegalStateException("unknown account");
    }

    private static JsonObject teacher(ApiServer server, int teacherId) {
        return find(server.accounts("teachers"), "id", teacherId);
    }

    private static String format(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }
}

package com.evvevex.mxx;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ListView;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvevex.mxx.activity.fourth_point.TeacherLiveActivity;
import com.evvevex.mxx.activity.fourth_point.TeacherLiveRoomActivity;
import com.evvevex.mxx.activity.second_point.LiveActivity;
import com.evvevex.mxx.activity.second_point.LiveOrderDetailActivity;
import com.evvevex.mxx.activity.second_point.LiveDetailActivity2;
import com.evvevex.mxx.activity.second_point.MoreLiveActivity;
import com.evvevex.mxx.mvp.view.activity.LiveDetailActivity;
import com.evvevex.mxx.utils.SpUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import cn.jpush.im.android.api.ChatRoomManager;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.RequestCallback;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.api.BasicCallback;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** Jobs V1-V4: the live tab, the live room with chat and replay, the live order, the teacher side. */
public class LiveTest extends AppTest {

    /**
     * The live room relays out its comment bar on every global layout; frames wait for the clock,
     * as on a device, instead of running at once and without end.
     */
    @Before
    public void framesFollowTheClock() {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(1));
    }

    @Test
    public void liveTabListsFiltersMyLessonsAndMore() throws Exception {
        signIn("users", "13800000002");
        // Nothing in the app reaches the live tab (its bottom button is hidden): it runs from an intent.
        Activity tab = start(new Intent(app, LiveActivity.class));
        ViewPager pager = tab.findViewById(R.id.vp_live);
        View lessons = pager.getChildAt(0);
        assertEquals(5, ((RecyclerView) lessons.findViewById(R.id.rv_fragment)).getAdapter().getItemCount());
        assertTrue(shown(lessons, "199.0"));
        clickIn(lessons, "物理");
        assertEquals("[初三物理 电学冲刺, 初二物理 力学提高]", titles(lessons).toString());
        clickIn(lessons, "全部");
        clickIn(lessons, "全部年级");
        clickIn(lessons, "七年级");
        assertEquals("[初一数学 有理数]", titles(lessons).toString());

        // One page: my live lessons open from the Learn tab (below).
        assertEquals(1, pager.getAdapter().getCount());

        clickIn(lessons, "初一数学 有理数");
        Activity room = next();
        assertTrue(room instanceof LiveDetailActivity2);
        clickText(room, "更多直播");
        Activity more = next();
        assertTrue(more instanceof MoreLiveActivity);
        assertTrue(texts(more).contains("更多直播"));
        assertTrue(((RecyclerView) more.findViewById(R.id.rv_layout)).getAdapter().getItemCount() > 0);

        // My live lessons from the Learn tab.
        SpUtil.setFirstInstall(false);
        Activity main = launch();
        click(main, R.id.rl_study);
        Activity learn = ((TabActivity) main).getLocalActivityManager().getCurrentActivity();
        click(learn, R.id.tv_live);
        Activity mine = next();
        assertTrue(texts(mine).contains("我的直播课"));
        assertEquals("[初二数学 几何专题直播班, 初一数学 有理数]", titles(mine.getWindow().getDecorView()).toString());
    }

    @Test
    public void liveRoomJoinsPlaysAndChats() throws Exception {
        signIn("users", "13800000001");
        // Another student (IM user 2) has said something in the room's chat; entering it delivers that.
        sayInRoom("2", 10001, "大家好");
        Activity room = openRoom("初二数学 几何专题直播班");
        assertTrue(texts(room).containsAll(Arrays.asList("第1讲 全等三角形", "可回放", "未开始", "立即报名")));
        click(room, R.id.iv_play);
        assertEquals("请先报名该课程哦", toast());

        click(room, R.id.tv_apply);
        assertTrue(texts(room).contains("已报名"));
        assertTrue(server.data.getAsJsonObject("live").getAsJsonArray("rooms").get(0).getAsJsonObject()
                .getAsJsonArray("members").contains(new JsonPrimitive("users:1")));

        // The live lesson plays full screen and enters the room's chat through the IM stand-in.
        click(room, R.id.iv_play);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, room.getRequestedOrientation());
        click(room, R.id.tv_comment_send);
        assertEquals("请输入评论", toast());
        ListView chat = room.findViewById(R.id.ddLv);
        assertEquals("2：大家好", line(chat, 0));
        // Messages read on the dark chat panel in the colour of its online count.
        TextView message = chat.getAdapter().getView(0, null, chat).findViewById(R.id.tv_chat_msg);
        assertEquals(((TextView) room.findViewById(R.id.tv_online_num)).getCurrentTextColor(), message.getCurrentTextColor());
        send(room, "老师好");
        assertEquals(2, chat.getAdapter().getCount());
        assertEquals(SpUtil.getUserId() + "：老师好", line(chat, 1));
        // The detail answer came again after the sign-up: the detail tab shows the teacher.
        assertTrue(texts(room).contains("王老师"));
    }

    @Test
    public void mvpLiveRoomJoinsPlaysAndChats() throws Exception {
        signIn("users", "13800000001");
        // Nothing opens the mvp copy of the room: it runs from the intent the live list sends.
        Activity room = start(roomIntent("初二数学 几何专题直播班").setClass(app, LiveDetailActivity.class));
        assertTrue(texts(room).containsAll(Arrays.asList("初二数学 几何专题直播班", "第2讲 相似三角形", "立即报名")));
        click(room, R.id.tv_apply);
        assertTrue(texts(room).contains("已报名"));
        click(room, R.id.iv_play);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, room.getRequestedOrientation());
        send(room, "老师好");
        assertEquals(SpUtil.getUserId() + "：老师好", line(room.findViewById(R.id.ddLv), 0));
    }

    @Test
    public void roomStatesGiveReplayCountdownOrNothing() throws Exception {
        signIn("users", "13800000002");
        // Finished lessons only: the first is selected and its replay plays through the player stand-in.
        Activity room = openRoom("初一数学 有理数");
        click(room, R.id.iv_play);
        assertEquals("00:01:00", ((TextView) room.findViewById(R.id.tv_video_time_all)).getText().toString());
        room.finish();

        // A lesson starting within a day counts down; one further off only says it has not started.
        room = openRoom("高一化学 入门直播课");
        assertEquals(View.VISIBLE, room.findViewById(R.id.ll_countdown).getVisibility());
        assertEquals(View.GONE, room.findViewById(R.id.iv_play).getVisibility());
        clickText(room, "第2讲 气体摩尔体积");
        assertEquals("课程未开始", toast());
        // A muted room's chat is closed.
        room.finish();

        // A finished lesson without a replay video says so.
        room = openRoom("初三物理 电学冲刺");
        clickText(room, "第2讲 欧姆定律");
        assertEquals("暂未上传回放视频", toast());
        room.finish();

        // A live lesson that has ended by a pull to refresh shows that it is replayable.
        room = openRoom("初二数学 几何专题直播班");
        server.data.getAsJsonObject("live").getAsJsonArray("rooms").get(0).getAsJsonObject()
                .getAsJsonArray("lessons").get(1).getAsJsonObject().addProperty("minutes", 20);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(room.findViewById(R.id.swipe_layout), "mListener")).onRefresh();
        settle();
        assertEquals(2, Collections.frequency(texts(room), "可回放"));
    }

    @Test
    public void liveOrderCreatesAnUnpaidOrder() throws Exception {
        signIn("users", "13800000002");
        // Nothing opens LiveOrderDetailActivity (the sign-up button opens OrderDetailActivity):
        // it runs from an intent with the extras that button sends.
        Intent intent = new Intent(app, LiveOrderDetailActivity.class).putExtra("info", new String[]{
                "初三物理 电学冲刺", "每周日 10:00   3课时", "课程有效期：", "", "199.0", "2"});
        Activity order = start(intent);
        assertTrue(texts(order).containsAll(Arrays.asList("初三物理 电学冲刺", "199.0")));
        click(order, R.id.tv_pay);
        assertEquals("请添加收货地址", toast());

        // The address screen (the commerce area's) hands back an address the user added there, without a district or town.
        JsonArray addresses = server.data.getAsJsonObject("commerce").getAsJsonArray("addresses");
        JsonObject address = addresses.get(1).getAsJsonObject().deepCopy();
        address.remove("districtName");
        address.addProperty("id", 4);
        address.addProperty("owner", "users:2");
        addresses.add(address);
        click(order, R.id.rl_address);
        Activity chooser = next();
        clickText(chooser, "李华");
        Shadows.shadowOf(order).receiveResult(chooser.getIntent(), Shadows.shadowOf(chooser).getResultCode(), Shadows.shadowOf(chooser).getResultIntent());
        settle();
        assertTrue(texts(order).containsAll(Arrays.asList("139****1111", "上海市 上海市 南京路100号5楼")));
        click(order, R.id.tv_pay);
        settle();
        assertEquals("支付失败", toast());
        // The order is stored with the others (trade/list), priced from the room.
        JsonArray orders = server.data.getAsJsonObject("commerce").getAsJsonArray("orders");
        JsonObject stored = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals("users:2", stored.get("owner").getAsString());
        assertEquals(3, stored.get("tradeType").getAsInt());
        assertEquals(2, stored.get("goodsId").getAsInt());
        assertEquals(19900, stored.get("amount").getAsInt());
        assertEquals(4, stored.get("addrId").getAsInt());
        assertEquals(0, stored.get("status").getAsInt());
    }

    @Test
    public void teacherListsLessonsAndPushes() throws Exception {
        signIn("teachers", "13700000001");
        SpUtil.setFirstInstall(false);
        Activity list = launch();
        assertTrue(list instanceof TeacherLiveActivity);
        List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.contains("初二数学 几何专题直播班 第2讲 相似三角形"));
        assertTrue(shown.contains("高一化学 入门直播课 第1讲 物质的量"));
        assertFalse(shown.contains("初二数学 几何专题直播班 第1讲 全等三角形"));
        assertFalse(shown.toString().contains("电学冲刺"));

        clickText(list, "开始直播");
        Activity push = next();
        assertTrue(push instanceof TeacherLiveRoomActivity);
        SurfaceView surface = push.findViewById(R.id.surface);
        for (SurfaceHolder.Callback callback : Shadows.shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceChanged(surface.getHolder(), 0, 1280, 720);
        }
        settle();
        assertTrue(field(field(push, "mPusher"), "pushing"));
    }

    private Activity openRoom(String title) throws Exception {
        return start(roomIntent(title));
    }

    /** The intent the live list sends for a room. */
    private Intent roomIntent(String title) throws Exception {
        Activity tab = start(new Intent(app, LiveActivity.class));
        View page = ((ViewPager) tab.findViewById(R.id.vp_live)).getChildAt(0);
        RecyclerView list = page.findViewById(R.id.rv_fragment);
        for (int row = 0; !shown(page, title) && row < list.getAdapter().getItemCount(); row++) {
            list.scrollToPosition(row);
            settle();
        }
        clickIn(page, title);
        return Shadows.shadowOf(app).getNextStartedActivity();
    }

    /** Another IM user enters a chat room, sends a text and logs out, through the IM stand-in. */
    private static void sayInRoom(String user, long roomId, String text) {
        BasicCallback none = new BasicCallback() {
            @Override
            public void gotResult(int code, String desc) {
            }
        };
        JMessageClient.register(user, "secret", none);
        JMessageClient.login(user, "secret", none);
        ChatRoomManager.enterChatRoom(roomId, new RequestCallback<Conversation>() {
            @Override
            public void gotResult(int code, String desc, Conversation conversation) {
            }
        });
        JMessageClient.sendMessage(JMessageClient.getChatRoomConversation(roomId).createSendMessage(new TextContent(text)));
        JMessageClient.logout();
    }

    private static String line(ListView chat, int row) {
        return ((TextView) chat.getAdapter().getView(row, null, chat).findViewById(R.id.tv_chat_msg)).getText().toString();
    }

    private void send(Activity room, String text) throws Exception {
        type(room, R.id.et_comment_input, text);
        click(room, R.id.tv_comment_send);
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }

    /** The live lesson titles a list shows, in order (the app pads them with spaces). */
    private static List<String> titles(View root) {
        List<String> titles = new ArrayList<>();
        collect(root.findViewById(R.id.rv_fragment) != null ? root.findViewById(R.id.rv_fragment) : root, R.id.tv_class_title, titles);
        return titles;
    }

    private static void collect(View view, int id, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.getId() == id) {
            out.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, out);
            }
        }
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean shown(View root, String text) {
        return find(root, text) != null;
    }

    /** Clicks the shown view (or its clickable parent) whose trimmed text is the given one, inside root. */
    private void clickIn(View root, String text) throws Exception {
        View view = find(root, text);
        if (view == null) {
            fail("no text " + text);
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }
}

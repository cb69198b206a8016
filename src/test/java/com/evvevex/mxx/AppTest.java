package com.evvevex.mxx;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;
import android.view.Choreographer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evvevex.mxx.application.MyApplication;
import com.evvevex.mxx.utils.HttpUtils;
import com.google.gson.JsonObject;
import com.evvevex.mxx.utils.SpUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import stubserver.ApiServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

/**
 * The host's part for the job tests: the API server stand-in, the app pointed at it, the
 * permissions a user would allow, and ways to launch, follow, click, type and read screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ApiServer server;
    protected Application app;

    @Before
    public void startHost() throws Exception {
        server = ApiServer.start();
        System.setProperty("api.base", server.base());
        app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(), 4096).requestedPermissions);
        // SpUtil keeps the first test's preferences in static fields; each test gets this app's own.
        setStatic(SpUtil.class, "mCtx", app);
        setStatic(SpUtil.class, "prefs", app.getSharedPreferences("喵想学", Context.MODE_PRIVATE));
        setStatic(SpUtil.class, "editor", app.getSharedPreferences("喵想学", Context.MODE_PRIVATE).edit());
        setStatic(EventBus.class, "defaultInstance", null);
        // The main thread's Choreographer outlives a test, but the clock starts again: frames older
        // than the last test's last frame would be skipped.
        Field lastFrame = Choreographer.class.getDeclaredField("mLastFrameTimeNanos");
        lastFrame.setAccessible(true);
        lastFrame.set(Choreographer.getInstance(), 0L);
        // The application asked for the textbook versions when the host created it, before this
        // test's server was up: it asks again, as at its start.
        ((MyApplication) app).loadBookVersionData();
        settle();
    }

    @After
    public void stopHost() {
        server.stop();
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * Stores a signed-in account the way the app stores a login's answer, as after an earlier
     * launch: kind "users" (a student), "parents" or "teachers", found by mobile in the server's data.
     */
    protected void signIn(String kind, String mobile) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 1000);
        answer.add("data", server.session(kind, server.account(kind, mobile)));
        SpUtil.setUserType(kind.equals("teachers") ? 1 : kind.equals("parents") ? 2 : 0);
        SpUtil.setUserInfo(answer.toString());
    }

    /** Launches the launcher intent, runs past the splash and returns the screen it opened. */
    protected Activity launch() throws Exception {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        start(intent);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        return next();
    }

    /** Creates, starts, resumes and shows the activity an intent names, then lets its requests finish. */
    protected Activity start(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        settle();
        return activity;
    }

    /** Starts the activity that the app asked for last. */
    protected Activity next() throws Exception {
        Intent intent = Shadows.shadowOf(app).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        return start(intent);
    }

    /** Runs the main looper until the app's HTTP calls have all been answered and nothing is queued. */
    protected void settle() throws Exception {
        Field field = HttpUtils.class.getDeclaredField("client");
        field.setAccessible(true);
        Dispatcher calls = ((OkHttpClient) field.get(null)).dispatcher();
        long end = System.currentTimeMillis() + 10000;
        int quiet = 0;
        while (quiet < 3 && System.currentTimeMillis() < end) {
            // A step of the looper's clock lets the frame callbacks (layout, drawing) run too.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            // Frames of an animation (a scroll, say) are queued a few ms ahead; timers further off are not waited for.
            long next = ShadowLooper.shadowMainLooper().getNextScheduledTaskTime().toMillis();
            boolean framesDue = next != 0 && next - SystemClock.uptimeMillis() <= 100;
            quiet = calls.runningCallsCount() + calls.queuedCallsCount() == 0 && !framesDue && ShadowLooper.shadowMainLooper().isIdle() && !heldForFrame() ? quiet + 1 : 0;
        }
    }

    /**
     * Whether a message already due waits behind a pending layout's sync barrier: the looper counts
     * as idle then, but the next frame lets it run (a screen that relays out every frame always has one).
     */
    private static boolean heldForFrame() throws Exception {
        MessageQueue queue = Looper.getMainLooper().getQueue();
        Field head = MessageQueue.class.getDeclaredField("mMessages");
        Field next = Message.class.getDeclaredField("next");
        head.setAccessible(true);
        next.setAccessible(true);
        synchronized (queue) {
            boolean barrier = false;
            for (Message m = (Message) head.get(queue); m != null; m = (Message) next.get(m)) {
                if (m.getTarget() == null) {
                    barrier = true;
                } else if (barrier && m.getWhen() <= SystemClock.uptimeMillis()) {
                    return true;
                }
            }
        }
        return false;
    }

    protected void click(Activity activity, int id) throws Exception {
        View view = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        view.performClick();
        settle();
    }

    /** Clicks the first shown view whose text is the given one. */
    protected void clickText(Activity activity, String text) throws Exception {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            fail("no text " + text + " in " + texts(activity));
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    protected void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The colour a view shows at (x, y), drawn over a white page (needs native graphics). */
    protected static int colourAt(View view, int x, int y) {
        Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.WHITE);
        view.draw(new Canvas(shot));
        return shot.getPixel(x, y);
    }

    /** The texts that the screen shows, in order. */
    protected List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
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

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}

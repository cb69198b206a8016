package com.evvevex.mxx;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import stubserver.ApiServer;

/**
 * The start: does the host's part and no more. It starts the API server stand-in, points the app
 * at it, grants the permissions a user would allow, launches the launcher intent, runs the main
 * looper past the splash, then prints the screen reached and saves it as target/start.png.
 * Run: mvn -B -ntp test -Dtest=StartApp (the normal test run leaves it out). A first launch reaches
 * the guide; with -Dstart.later=true the host keeps the app data that a first launch through the
 * guide leaves (its first-install flag), so the launch is a later one.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        ApiServer server = ApiServer.start();
        System.setProperty("api.base", server.base());
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(), 4096).requestedPermissions);
        if (Boolean.getBoolean("start.later")) {
            app.getSharedPreferences("喵想学", Context.MODE_PRIVATE).edit().putBoolean("firstInstall", false).commit();
        }
        // The application asked for the textbook versions when the host created it, before the
        // server was up: it asks again, as at its start.
        ((com.evvevex.mxx.application.MyApplication) app).loadBookVersionData();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity welcome = Robolectric.buildActivity(launchClass(launch), launch).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = Shadows.shadowOf(welcome).getNextStartedActivity();
        Activity reached = next == null ? welcome : Robolectric.buildActivity(launchClass(next), next).setup().visible().get();
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        StringBuilder texts = new StringBuilder();
        collect(reached.getWindow().getDecorView(), texts);
        System.out.println("START reached " + reached.getClass().getName() + ": " + texts);
        View root = reached.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private static Class<Activity> launchClass(Intent intent) throws ClassNotFoundException {
        return (Class<Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append('[').append(((TextView) view).getText()).append("] ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}

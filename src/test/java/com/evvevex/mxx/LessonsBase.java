package com.evvevex.mxx;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.evvevex.mxx.utils.SpUtil;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The lesson tests' host: a later launch to the home tab, and ways to reach views and stored state. */
public abstract class LessonsBase extends AppTest {
    /** A later launch of a junior-school student with 人教版 for every subject, on the main tabs. */
    protected Activity home(String mobile) throws Exception {
        SpUtil.setFirstInstall(false);
        SpUtil.setFirstOpenHome(false);
        SpUtil.setUserGrade(1);
        SpUtil.setJuniorBookVer("1,1,1");
        SpUtil.setJuniorVerKey("rjb,rjb,rjb");
        if (mobile != null) {
            signIn("users", mobile);
        }
        return launch();
    }

    /** A view of the screen or of its tab screens, found by id through the view tree. */
    protected static View view(View root, int id) {
        if (root.getId() == id) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = view(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks a view of the main tabs' shown tab. */
    protected void tap(Activity tabs, int id) throws Exception {
        view(tabs.getWindow().getDecorView(), id).performClick();
        settle();
    }

    /** The student's (users 1) records in one per-user store of the server's study data. */
    protected List<JsonObject> stored(String store) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : server.data.getAsJsonObject("study").getAsJsonArray(store)) {
            if (e.getAsJsonObject().get("kind").getAsString().equals("users") && e.getAsJsonObject().get("userId").getAsInt() == 1) {
                mine.add(e.getAsJsonObject());
            }
        }
        return mine;
    }

    /** Builds the screen an intent names under a controller, so the test can close it. */
    protected ActivityController<Activity> open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<Activity> controller = Robolectric.buildActivity(type, intent).setup().visible();
        settle();
        return controller;
    }
}

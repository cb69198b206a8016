/*
 * Drives the launch flow through the app's screens. A first launch passes the guide, the user-type
 * choice and the stage choice, then reaches the main tabs and Home's overlay guide. A later launch
 * goes straight to the main tabs or, for a signed-in teacher, to the teacher screen. Each step
 * clicks by view id, then checks the next screen's class and the values that SpUtil stored.
 */
package com.evvevex.mxx;

import android.app.Activity;
import android.app.TabActivity;
import android.view.View;
import android.widget.ImageView;

import com.evvevex.mxx.activity.fourth_point.TeacherLiveActivity;
import com.evvevex.mxx.activity.overall.OverallActivity;
import com.evvevex.mxx.activity.welcome.GuideActivity;
import com.evvevex.mxx.activity.welcome.SelectUserGradeActivity;
import com.evvevex.mxx.activity.welcome.SelectUserTypeActivity;
import com.evvevex.mxx.utils.SpUtil;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Jobs S1 and S2: the first launch through guide, user type and stage; a later launch. */
public class StartTest extends AppTest {
    @Test
    public void firstLaunchGoesThroughGuideUserTypeAndStage() throws Exception {
        Activity guide = launch();
        assertTrue(guide instanceof GuideActivity);
        assertTrue(texts(guide).contains("跳过"));
        // Skipping alone clears the first-install flag, before any later screen is shown.
        click(guide, R.id.guide_tiaoguo_rl);
        assertFalse(SpUtil.isFirstInstall());

        Activity type = next();
        assertTrue(type instanceof SelectUserTypeActivity);
        click(type, R.id.rl_st);
        click(type, R.id.tv_next);
        // Choosing rl_st and going on stores user type 0.
        assertEquals(0, SpUtil.getUserType());

        Activity stage = next();
        assertTrue(stage instanceof SelectUserGradeActivity);
        // dic/pkey: the first stage's first subject has three textbook versions.
        assertTrue(texts(stage).containsAll(Arrays.asList("人教版", "北师大版", "苏教版")));
        // Going on with no stage chosen is refused: a toast appears and the screen stays open.
        click(stage, R.id.tv_next);
        assertEquals("请选择您当前的学习阶段", toast());
        assertFalse(stage.isFinishing());
        click(stage, R.id.tv_grade8);
        click(stage, R.id.tv_next);
        // tv_grade8 is stored as grade 1.
        assertEquals(1, SpUtil.getUserGrade());
        Activity tabs = next();
        assertTrue(tabs instanceof OverallActivity);

        // Home's first open: the guide's pictures, and its buttons with their words.
        Activity home = ((TabActivity) tabs).getLocalActivityManager().getCurrentActivity();
        assertNotNull(((ImageView) home.findViewById(R.id.iv_guide1)).getDrawable());
        assertEquals("下一步", home.findViewById(R.id.iv_next).getContentDescription());
        // iv_next moves the overlay guide to its second picture, and iv_know then hides the whole
        // overlay.
        click(home, R.id.iv_next);
        assertNotNull(((ImageView) home.findViewById(R.id.iv_guide2)).getDrawable());
        assertEquals("知道了", home.findViewById(R.id.iv_know).getContentDescription());
        click(home, R.id.iv_know);
        assertEquals(View.GONE, home.findViewById(R.id.rl_guide).getVisibility());
    }

    @Test
    public void laterLaunchGoesToTheMainTabsOrTheTeacherScreen() throws Exception {
        SpUtil.setFirstInstall(false);
        assertTrue(launch() instanceof OverallActivity);

        // The launch decision depends on who is signed in: a teacher account lands on the teacher
        // screen.
        signIn("teachers", "13700000001");
        assertTrue(launch() instanceof TeacherLiveActivity);
    }
}

/*
 * Robolectric tests that drive the learn tab and the screens it opens against the test server's
 * JSON data, then check both the texts on screen and what is left in that data. Each test except
 * the guest case signs in, reaches the LearnActivity hosted in the main ActivityGroup through
 * learnTab, and follows each click that starts a screen with next(). Data is seeded or changed by
 * editing the arrays under study() in place, and deletions are checked by reading id lists back
 * with ids. Swipes are replayed as raw touch events by swipeDelete and touch, and dialogs are
 * answered through the latest Robolectric shadow dialog.
 */
package com.evvevex.mxx;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvevex.mxx.activity.five_point.FileDisplayActivity;
import com.evvevex.mxx.activity.five_point.HaveLessonActivity;
import com.evvevex.mxx.activity.five_point.LearnActivity;
import com.evvevex.mxx.activity.five_point.LearnDataActivity;
import com.evvevex.mxx.activity.five_point.LearnDataListActivity;
import com.evvevex.mxx.activity.five_point.WrongExerciseActivity;
import com.evvevex.mxx.activity.overall.WebViewActivity;
import com.evvevex.mxx.bean.EventBean;
import com.evvevex.mxx.utils.EventBusUtil;
import com.evvevex.mxx.utils.FileUtils;
import com.evvevex.mxx.utils.SpUtil;
import com.evvevex.mxx.widget.chart.ScrollChartView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs T1-T4: the learn tab's chart, learned and collected lessons, the wrong-question book, study files. */
public class StudyTest extends AppTest {
    /**
     * The study section of the served data; tests add to and edit its arrays in place, and later
     * loads and the ids checks see those changes.
     */
    private JsonObject study() {
        return server.data.getAsJsonObject("study");
    }

    /** Launches to the main tabs and opens the learn tab. */
    private Activity learnTab() throws Exception {
        SpUtil.setFirstInstall(false);
        Activity main = launch();
        click(main, R.id.rl_study);
        // The tabs run inside an ActivityGroup, so the learn screen is the group's current local
        // activity rather than a started one; the cast fails if main is not a group.
        Activity learn = ((ActivityGroup) main).getLocalActivityManager().getCurrentActivity();
        assertTrue(learn instanceof LearnActivity);
        settle();
        // Idling the main looper for one second after settle runs tasks posted with delays of up
        // to a second, so the tab's loaded data is on screen before it is returned.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return learn;
    }

    /**
     * Appends one learn-time record for lesson 101; the date keeps only yyyy-MM-dd, so two calls
     * with the same Calendar day land on one date, as today's 600 s and 330 s do.
     */
    private static void learnTime(JsonArray times, String kind, int userId, Calendar day, int seconds) {
        JsonObject time = new JsonObject();
        time.addProperty("kind", kind);
        time.addProperty("userId", userId);
        time.addProperty("lessonId", 101);
        time.addProperty("date", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(day.getTime()));
        time.addProperty("seconds", seconds);
        times.add(time);
    }

    /**
     * Throws ClassCastException if the view with this id is not a TextView, and
     * NullPointerException if the activity has no such view.
     */
    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Drags the row that shows the text to the left, as a finger does, then taps the delete button it opens. */
    private void swipeDelete(Activity activity, String text) throws Exception {
        View row = find(activity.getWindow().getDecorView(), text);
        // Climbs from the matched text to the enclosing swipe layout; if none encloses it, the
        // walk reaches a parent that is not a View and fails with an exception.
        while (row.getId() != R.id.swipe_layout) {
            row = (View) row.getParent();
        }
        int[] at = new int[2];
        row.getLocationInWindow(at);
        // Starts 10 px inside the row's right edge, halfway down, in window coordinates, which is
        // what the activity's dispatchTouchEvent takes.
        float x = at[0] + row.getWidth() - 10, y = at[1] + row.getHeight() / 2f;
        touch(activity, MotionEvent.ACTION_DOWN, x, y);
        // Twenty moves of 10 px each carry the finger 200 px left one step at a time, so the
        // layout sees a drag rather than a jump.
        for (int i = 1; i <= 20; i++) {
            touch(activity, MotionEvent.ACTION_MOVE, x - 10 * i, y);
        }
        // The release is at the same 200 px offset as the last move.
        touch(activity, MotionEvent.ACTION_UP, x - 200, y);
        View del = row.findViewById(R.id.btn_del);
        // After release the row must rest scrolled by exactly the delete button's width, that is
        // fully open; a drag that springs back or overshoots fails here.
        assertEquals(del.getWidth(), row.getScrollX());
        del.getLocationInWindow(at);
        // The delete button is tapped at its centre as a separate down and up pair.
        touch(activity, MotionEvent.ACTION_DOWN, at[0] + del.getWidth() / 2f, at[1] + del.getHeight() / 2f);
        touch(activity, MotionEvent.ACTION_UP, at[0] + del.getWidth() / 2f, at[1] + del.getHeight() / 2f);
    }

    private void touch(Activity activity, int action, float x, float y) throws Exception {
        // Down time and event time are both the current uptime; the last argument is the meta
        // state, 0 for no modifier keys.
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        // Settling after each event lets the view's handling and any posted scrolling run before
        // the next event arrives.
        settle();
    }

    /**
     * Depth-first search in child order for the first TextView whose trimmed text equals text;
     * gives null when no view matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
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

    /**
     * The id must be in the most recently shown dialog, otherwise findViewById gives null and the
     * click throws.
     */
    private void dialogClick(int id) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        settle();
    }

    /**
     * Keeps array order, so an assertion on the result also checks the order of the remaining
     * records.
     */
    private List<Integer> ids(String list, String key) {
        List<Integer> ids = new ArrayList<>();
        for (JsonElement e : study().getAsJsonArray(list)) {
            ids.add(e.getAsJsonObject().get(key).getAsInt());
        }
        return ids;
    }

    @Test
    public void learnTabChartsTheLearnTimeSummedPerDay() throws Exception {
        Calendar today = Calendar.getInstance();
        Calendar lastMonth = Calendar.getInstance();
        // One calendar month back, so this record falls in a different month from today's.
        lastMonth.add(Calendar.MONTH, -1);
        // Records are added before sign-in and launch, so the first load of the tab already
        // includes them.
        JsonArray times = study().getAsJsonArray("learnTimes");
        // Of the five records only the two for users account 1 today are expected to count; the
        // rest differ in user id, kind or month.
        learnTime(times, "users", 1, today, 600);
        learnTime(times, "users", 1, today, 330);
        learnTime(times, "users", 2, today, 1200);
        learnTime(times, "parents", 1, today, 1800);
        learnTime(times, "users", 1, lastMonth, 6000);
        signIn("users", "13800000001");

        Activity learn = learnTab();
        // 600 s + 330 s today is 15 whole minutes; other accounts and last month don't count.
        assertEquals("15min", text(learn, R.id.tv_total_time));
        assertEquals("12", text(learn, R.id.tv_exam1_num));
        assertEquals("75%", text(learn, R.id.tv_exam1_percentage));
        assertEquals("80%", text(learn, R.id.tv_exam2_percentage));
        // 29 of 100 right shows as 29%, not one less (a saved learn time reloads the tab).
        JsonObject stats = study().getAsJsonArray("exerciseStats").get(0).getAsJsonObject();
        // Editing the first exerciseStats record in place changes what the next load returns.
        stats.addProperty("inClassCount", 100);
        // 29 / 100 is 0.29, and 0.29 * 100 in double arithmetic is 28.999999999999996, which a
        // plain int cast would turn into 28; this case requires 29%.
        stats.addProperty("rightInClassCount", 29);
        // Posting the event and settling makes the tab reload, so the edited counts are what the
        // percentage reads.
        EventBusUtil.sendEvent(new EventBean<>(51));
        settle();
        assertEquals("29%", text(learn, R.id.tv_exam1_percentage));
        int day = today.get(Calendar.DAY_OF_MONTH);
        // getDeclaredField does not search superclasses, so the field named data must be declared
        // on LineChart itself; it is read by reflection because the test needs the raw entries.
        Field data = LineChart.class.getDeclaredField("data");
        data.setAccessible(true);
        List<Entry> line = ((LineData) data.get(learn.findViewById(R.id.lineChart))).getDataSets().get(0).getValues();
        // One entry per day of the current month, e.g. 31 in a 31-day month, including days after
        // today.
        assertEquals(today.getActualMaximum(Calendar.DAY_OF_MONTH), line.size());
        // Day d sits at index d - 1 and its y is minutes: today's 930 s gives 15.
        assertEquals(15f, line.get(day - 1).getY(), 0f);
        // The scrolling chart has a point for each day up to today.
        assertEquals(day, ((ScrollChartView) learn.findViewById(R.id.chartView)).getList().size());
    }

    @Test
    public void learnTabAsksAGuestToLogIn() throws Exception {
        // No signIn here, so the tab opens as a guest.
        Activity learn = learnTab();
        assertEquals(View.VISIBLE, learn.findViewById(R.id.ll_login).getVisibility());
        assertEquals("登录查看", text(learn, R.id.tv_login_btn));
        assertEquals(View.GONE, learn.findViewById(R.id.ll_exam).getVisibility());
    }

    @Test
    public void learnedAndCollectedLessonsListAndSwipeDelete() throws Exception {
        signIn("users", "13800000001");
        Activity learn = learnTab();
        click(learn, R.id.tv_course);
        Activity learned = next();
        assertTrue(learned instanceof HaveLessonActivity);
        List<String> texts = texts(learned);
        assertTrue(texts.containsAll(Arrays.asList("已学课程", "第一章 有理数", "第二章 整式的加减", "第五章 相交线与平行线", "第一章 机械运动")));

        // Opening the unit lists its lessons for this student.
        clickText(learned, "第一章 有理数");
        assertTrue(texts(learned).contains("用正负数表示相反意义的量"));
        // Another student's learned lesson of the unit is not listed.
        assertFalse(texts(learned).contains("正数和负数的意义"));
        swipeDelete(learned, "用正负数表示相反意义的量");
        // The delete is carried out only after tv_remove and then the dialog's OK, in that order.
        click(learned, R.id.tv_remove);
        dialogClick(R.id.tv_dialog_ok);
        assertEquals("删除成功", toast());
        // The learned record with id 1 is gone and ids 2 to 5 remain in their order.
        assertEquals(Arrays.asList(2, 3, 4, 5), ids("learned", "id"));
        assertFalse(texts(learned).contains("第一章 有理数"));

        // Finishing the learned screen returns to the learn tab, whose views are clicked again
        // below.
        learned.finish();
        click(learn, R.id.tv_collect);
        Activity collected = next();
        assertTrue(texts(collected).containsAll(Arrays.asList("我的收藏", "第一章 有理数", "第五章 相交线与平行线")));
        clickText(collected, "第五章 相交线与平行线");
        swipeDelete(collected, "对顶角与邻补角");
        click(collected, R.id.tv_remove);
        dialogClick(R.id.tv_dialog_ok);
        // The parent's collect of the same kind of id stays.
        assertEquals(Arrays.asList(102, 101), ids("collects", "lessonId"));
        assertFalse(texts(collected).contains("第五章 相交线与平行线"));
    }

    @Test
    public void wrongQuestionBookFiltersByVersionAndRemovesInManageMode() throws Exception {
        signIn("users", "13800000001");
        click(learnTab(), R.id.tv_exam);
        Activity book = next();
        assertTrue(book instanceof WrongExerciseActivity);
        assertTrue(texts(book).containsAll(Arrays.asList("错题本", "第一章 有理数", "共2题", "第二章 相交线与平行线", "共1题", "第二章 声现象")));

        // Filter: version 北师大版, book 七年级下册 keeps only that unit of the maths page.
        click(book, R.id.titlebar_right_ib);
        assertTrue(texts(book).containsAll(Arrays.asList("人教版", "北师大版")));
        clickText(book, "北师大版");
        clickText(book, "七年级下册（北师大）");
        click(book, R.id.tv_done);
        assertFalse(texts(book).contains("第一章 有理数"));
        assertTrue(texts(book).contains("第二章 相交线与平行线"));

        // Reset and done clear the filter, so every unit is listed again before the practice step.
        click(book, R.id.titlebar_right_ib);
        click(book, R.id.tv_reset);
        click(book, R.id.tv_done);
        clickText(book, "第一章 有理数");
        // Practised again, the right pick of a wrong question is ticked once handed in.
        View question = find(book.getWindow().getDecorView(), "-3 的相反数是（ ）");
        // Climbs from the question text to its first clickable ancestor, the view whose click
        // opens the practice screen.
        while (!question.isClickable()) {
            question = (View) question.getParent();
        }
        question.performClick();
        settle();
        Activity again = next();
        // pick, page and option all start at the option whose text is 3 and are climbed
        // separately: page to the view holding the commit button, option to the view holding the
        // answer mark.
        View pick = find(again.getWindow().getDecorView(), "3"), page = pick, option = pick;
        pick.performClick();
        settle();
        while (page.findViewById(R.id.tv_commit) == null) {
            page = (View) page.getParent();
        }
        page.findViewById(R.id.tv_commit).performClick();
        settle();
        while (option.findViewById(R.id.iv_answer_type_selected) == null) {
            option = (View) option.getParent();
        }
        ImageView mark = (ImageView) option.findViewById(R.id.iv_answer_type_selected);
        // getCreatedFromResId tells which resource the drawable was made from, so the mark must be
        // the correct-answer image.
        assertEquals(R.mipmap.single_election_correct_ic, Shadows.shadowOf(mark.getDrawable()).getCreatedFromResId());
        // The blank row below the units opens and closes like one, also in manage mode.
        View row = find(book.getWindow().getDecorView(), "第一章 有理数");
        // Climbs to the direct child of rv_layout; the units are that list's children, and its
        // last child is the blank row.
        while (((View) row.getParent()).getId() != R.id.rv_layout) {
            row = (View) row.getParent();
        }
        ViewGroup units = (ViewGroup) row.getParent();
        // The blank row is clicked once before and once after the swipe, opening and then closing
        // it while the list is in manage mode.
        units.getChildAt(units.getChildCount() - 1).performClick();
        settle();
        swipeDelete(book, "-3 的相反数是（ ）");
        units.getChildAt(units.getChildCount() - 1).performClick();
        settle();
        click(book, R.id.tv_remove);
        dialogClick(R.id.tv_dialog_ok);
        assertEquals("移出成功", toast());
        // Only this student's question 1 is gone; the other student's copy stays.
        assertEquals(Arrays.asList(2, 3, 4, 5), ids("mistakes", "wid"));
        // The unit's count falls from 2 to 1.
        assertTrue(texts(book).contains("共1题"));
    }

    @Test
    public void studyFilesAddAFolderBySecretAndOpenItsFiles() throws Exception {
        signIn("users", "13800000001");
        click(learnTab(), R.id.tv_learn_data);
        Activity folders = next();
        assertTrue(folders instanceof LearnDataActivity);
        assertTrue(texts(folders).containsAll(Arrays.asList("七年级数学资料", "八年级物理资料")));

        click(folders, R.id.titlebar_right_ib);
        // OK with the box still empty is refused with a toast and the dialog stays open.
        dialogClick(R.id.tv_dialog_ok);
        assertEquals("请输入您要搜索的ID", toast());
        // Kept so the same dialog can be refilled and its error text read after each try.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_dialog_content)).setText("XX0000");
        dialogClick(R.id.tv_dialog_ok);
        // An id with no folder behind it shows an error inside the dialog, which stays open.
        assertEquals("ID错误，该资料夹不存在，请重新输入", ((TextView) dialog.findViewById(R.id.tv_dialog_error)).getText().toString());
        ((EditText) dialog.findViewById(R.id.et_dialog_content)).setText("SX7001");
        dialogClick(R.id.tv_dialog_ok);
        // An id of a folder already in the list is refused with its own error.
        assertEquals("该资料夹已存在，请重新输入", ((TextView) dialog.findViewById(R.id.tv_dialog_error)).getText().toString());
        ((EditText) dialog.findViewById(R.id.et_dialog_content)).setText("HX9001");
        dialogClick(R.id.tv_dialog_ok);
        // A valid new id closes the dialog and adds that folder to the list.
        assertFalse(dialog.isShowing());
        assertTrue(texts(folders).contains("化学入门"));

        clickText(folders, "七年级数学资料");
        Activity files = next();
        assertTrue(files instanceof LearnDataListActivity);
        assertTrue(texts(files).containsAll(Arrays.asList("七年级数学资料", "有理数练习.docx", "期中复习.pdf", "数轴讲解.mp4")));
        // An office file is downloaded into the cache by the file screen, also over an empty cached copy.
        JsonObject docx = study().getAsJsonArray("folders").get(0).getAsJsonObject().getAsJsonArray("files").get(0).getAsJsonObject();
        File cached = FileUtils.getCacheFile(docx.get("url").getAsString());
        // An empty file is created at the cache path first, so the screen must download even
        // though a cached copy already exists.
        cached.getParentFile().mkdirs();
        cached.createNewFile();
        clickText(files, "有理数练习.docx");
        Activity file = next();
        assertTrue(file instanceof FileDisplayActivity);
        // It downloads and shows no viewer: just its title.
        assertEquals(Arrays.asList("有理数练习.docx"), texts(file));
        // Settling lets the download finish before the cache file is read back.
        settle();
        // The cached file must now hold exactly the served text in UTF-8, replacing the empty
        // copy.
        assertEquals("有理数练习：1. -3 的相反数是 3。", new String(Files.readAllBytes(FileUtils.getCacheFile(docx.get("url").getAsString()).toPath()), StandardCharsets.UTF_8));
        // A file the server doesn't have leaves nothing in the cache.
        start(new Intent(app, FileDisplayActivity.class).putExtra("url", server.base() + "/files/missing.docx"));
        assertFalse(FileUtils.getCacheFile(server.base() + "/files/missing.docx").exists());
        // Other types open in the web view.
        clickText(files, "数轴讲解.mp4");
        Activity web = next();
        assertTrue(web instanceof WebViewActivity);
        // The web view is checked by its last loaded url, which must end with the file name.
        assertTrue(Shadows.shadowOf((android.webkit.WebView) web.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("数轴讲解.mp4"));
    }
}

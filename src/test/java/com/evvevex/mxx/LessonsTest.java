/*
 * Runs the main lesson flow as a signed-in student: the home tabs' sections, the textbook list
 * with its grade and subject filters, a book's units and sections, the lesson detail with collect,
 * comment, playback and learn-time recording, and VIP locking. Checks cover both what the screens
 * show and what the server data holds afterwards, through stored() for per-user study records and
 * server.data for shared ones. Screens are either reached by clicking through or started from an
 * intent that carries the lesson id extra.
 */
package com.evvevex.mxx;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.evvevex.mxx.activity.first_point.BooksDetailActivity2;
import com.evvevex.mxx.activity.first_point.LessonDetailActivity;
import com.evvevex.mxx.activity.first_point.LessonListActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs L1-L4: home, textbook list, book detail and lesson detail against the API server stand-in. */
public class LessonsTest extends LessonsBase {
    @Test
    public void homeShowsSectionsOfTheGradeAndVersionsAndOpensTheLists() throws Exception {
        Activity home = home("13800000001");
        List<String> texts = texts(home);
        // The text list is the failure message, so a failed check shows what was on screen; only
        // the 人教版 books of the student's grade appear, leaving out the 北师大 and senior-school
        // titles.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("七年级上册", "七年级下册", "八年级物理上册", "九年级化学上册", "初中数学学习方法", "王老师", "李老师")));
        assertFalse(texts.contains("七年级上册（北师大）"));
        assertFalse(texts.contains("高中数学必修一"));

        // L2: the textbook list of the subject, filtered by grade, subject and version.
        tap(home, R.id.ll_math);
        Activity books = next();
        assertTrue(books instanceof LessonListActivity);
        assertTrue(texts(books).containsAll(Arrays.asList("七年级上册", "七年级下册")));
        assertFalse(texts(books).contains("七年级上册（北师大）"));
        // tv_sub1 replaces the maths books with the physics one; tv_grade2 then picks a grade
        // without it, so the list empties and tv_noData shows.
        click(books, R.id.tv_sub1);
        assertTrue(texts(books).contains("八年级物理上册"));
        assertFalse(texts(books).contains("七年级上册"));
        click(books, R.id.tv_grade2);
        assertFalse(texts(books).contains("八年级物理上册"));
        assertTrue(books.findViewById(R.id.tv_noData).getVisibility() == View.VISIBLE);
        // 小学 has maths only: after 化学 it lists primary maths, and back at 初中 maths again.
        click(books, R.id.tv_sub2);
        click(books, R.id.tv_grade0);
        assertTrue(texts(books).contains("一年级数学上册"));
        // The book opened next is 七年级上册, which needs this grade back in the list.
        click(books, R.id.tv_grade1);

        // L3: the book's units, its first unit's lessons by section, then another unit.
        clickText(books, "七年级上册");
        Activity book = next();
        assertTrue(book instanceof BooksDetailActivity2);
        // The book opens with every unit listed and the first unit expanded into its sections and
        // lesson counts.
        assertTrue(texts(book).containsAll(Arrays.asList("第一章 有理数", "第二章 整式的加减", "1.1 正数和负数", "1.2 有理数", "共2课", "共1课")));
        // Picking another unit swaps the section list, so 2.1 appears and 1.1 goes.
        clickText(book, "第二章 整式的加减");
        assertTrue(texts(book).contains("2.1 整式"));
        assertFalse(texts(book).contains("1.1 正数和负数"));
        clickText(book, "第一章 有理数");
        // Clicking a section lists its lessons, and clicking a lesson opens the detail.
        clickText(book, "1.1 正数和负数");
        assertTrue(texts(book).contains("正数和负数的意义"));
        clickText(book, "正数和负数的意义");
        assertTrue(next() instanceof LessonDetailActivity);
    }

    @Test
    public void lessonDetailPlaysCollectsCommentsAndRecordsLearnTime() throws Exception {
        home("13800000001");
        Intent intent = new Intent(app, LessonDetailActivity.class);
        intent.putExtra("mLessonId", 101);
        intent.putExtra("title", "正数和负数的意义");
        // open() keeps the controller, so the test can drive pause, stop and destroy itself later.
        ActivityController<Activity> controller = open(intent);
        Activity lesson = controller.get();
        List<String> texts = texts(lesson);
        assertTrue(texts.toString(), texts.contains("正数和负数的意义"));
        // The lesson's header shows once.
        for (String text : Arrays.asList("王老师", "习题: 3", "收藏")) {
            // Collections.frequency counts exact matches in the text list, so a header drawn twice
            // would give 2.
            assertEquals(texts.toString(), 1, Collections.frequency(texts, text));
        }

        click(lesson, R.id.ll_collect);
        assertEquals("收藏成功", toast());
        // Kept with the study area's collects (two seeded), which the collected list reads.
        assertEquals(3, stored("collects").size());
        // The new collect is appended after the two seeded ones, at index 2; uncollecting removes
        // it and leaves 2.
        assertEquals(101, stored("collects").get(2).get("lessonId").getAsInt());
        assertTrue(texts(lesson).contains("已收藏"));
        click(lesson, R.id.ll_collect);
        assertEquals("取消收藏成功", toast());
        assertEquals(2, stored("collects").size());

        click(lesson, R.id.lesson_detail_send_tv);
        // An empty box only toasts; the typed comment is then read back at index 0 of the shared
        // lessons' comments.
        assertEquals("请输入评论内容~", toast());
        type(lesson, R.id.lesson_detail_input_et, "负数原来这么简单");
        click(lesson, R.id.lesson_detail_send_tv);
        assertEquals("评论成功~", toast());
        assertEquals("负数原来这么简单", server.data.getAsJsonObject("lessons").getAsJsonArray("comments").get(0).getAsJsonObject().get("content").getAsString());

        // Play through the VOD player stand-in, then leave: the lesson is learned and today's learn time stored for the learn tab.
        click(lesson, R.id.lesson_detail_play_img);
        // Eight seconds of main-looper time let playback run, so the recorded seconds come out
        // above 0.
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
        // Leaving the lesson through pause, stop and destroy is what is expected to write the
        // records; settle() lets their requests finish.
        controller.pause().stop().destroy();
        settle();
        // Index 4 follows four seeded learned records; the date is today's, formatted as
        // yyyy-MM-dd.
        assertEquals(101, stored("learned").get(4).get("lessonId").getAsInt());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()), stored("learnTimes").get(0).get("date").getAsString());
        assertTrue(stored("learnTimes").get(0).get("seconds").getAsInt() > 0);
    }

    @Test
    public void vipLessonsStayLockedForOthersAndPlayForVipUsers() throws Exception {
        home("13800000001");
        Intent intent = new Intent(app, LessonDetailActivity.class);
        intent.putExtra("mLessonId", 103);
        // Lesson 103 is locked for 13800000001: the VIP tip shows and the exam button only toasts.
        Activity locked = start(intent);
        assertEquals(View.VISIBLE, locked.findViewById(R.id.rl_vip_tips).getVisibility());
        click(locked, R.id.tv_exam);
        assertEquals("请点击上方前往充值VIP", toast());

        // Starting the same intent as 13800000002 hides the tip, so the lock follows the signed-in
        // user.
        signIn("users", "13800000002");
        Activity open = start(intent);
        assertEquals(View.GONE, open.findViewById(R.id.rl_vip_tips).getVisibility());
    }
}

/*
 * Walks the lesson-finding screens: the free lesson list with its grade and subject filters and
 * its title bar layout, the teacher list and detail, keyword search, and the exam area with its
 * grade switch. Most tests start from the home tabs and follow each screen the click opens with
 * next(); search starts straight from an intent. Each check compares shown texts against the
 * seeded server data, so a filter click must swap which titles appear.
 */
package com.evvevex.mxx;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.evvevex.mxx.activity.first_point.BooksDetailActivity2;
import com.evvevex.mxx.activity.first_point.ExamSpecialActivity;
import com.evvevex.mxx.activity.first_point.HotLessonListActivity;
import com.evvevex.mxx.activity.first_point.LessonDetailActivity;
import com.evvevex.mxx.activity.first_point.MingShiListActivity;
import com.evvevex.mxx.activity.first_point.SearchActivity;
import com.evvevex.mxx.activity.first_point.TeacherDetailActivity;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs L5-L8: free lessons, teachers, search and the exam area. */
public class LessonsFindTest extends LessonsBase {
    @Test
    public void freeLessonsFollowGradeAndSubject() throws Exception {
        // tap() searches the home window's whole decor view, so the free-lesson entry is found
        // whichever tab screen holds it.
        tap(home("13800000001"), R.id.iv_all_free_lesson);
        Activity free = next();
        assertTrue(free instanceof HotLessonListActivity);
        // The title bar holds the status bar's height above its whole 48dp row of back button and title.
        View bar = free.findViewById(R.id.hot_lesson_list_title_rl), back = free.findViewById(R.id.hot_lesson_list_back_rl);
        View title = free.findViewById(R.id.hot_lesson_list_title_tv);
        // A positive top padding shows the status-bar inset was applied; the row positions below
        // are measured from it.
        assertTrue(bar.getPaddingTop() > 0);
        assertEquals(bar.getPaddingTop(), back.getTop());
        assertEquals(bar.getHeight(), back.getBottom());
        assertEquals(back.getTop(), title.getTop());
        assertEquals(back.getBottom(), title.getBottom());
        // Before any filter the list holds 初中数学学习方法 but not 初中物理入门; tv_sub1 switches the subject
        // and tv_grade0 the grade, and each click replaces the list.
        assertTrue(texts(free).contains("初中数学学习方法"));
        assertFalse(texts(free).contains("初中物理入门"));
        click(free, R.id.tv_sub1);
        assertTrue(texts(free).contains("初中物理入门"));
        assertFalse(texts(free).contains("初中数学学习方法"));
        click(free, R.id.tv_grade0);
        assertTrue(texts(free).contains("小学数学趣味课"));
        assertFalse(texts(free).contains("初中物理入门"));
        // Opening the primary lesson must show its own content, 数学游戏, on the detail screen.
        clickText(free, "小学数学趣味课");
        Activity lesson = next();
        assertTrue(lesson instanceof LessonDetailActivity);
        assertTrue(texts(lesson).contains("数学游戏"));
    }

    @Test
    public void teachersListAndDetail() throws Exception {
        // home(null) skips sign-in, so the teacher list and detail must work without an account.
        tap(home(null), R.id.iv_all_teacher_recommend);
        Activity teachers = next();
        assertTrue(teachers instanceof MingShiListActivity);
        assertTrue(texts(teachers).containsAll(Arrays.asList("王老师", "李老师", "张老师")));
        clickText(teachers, "李老师");
        Activity teacher = next();
        assertTrue(teacher instanceof TeacherDetailActivity);
        assertTrue(texts(teacher).containsAll(Arrays.asList("李老师", "华东师范大学", "物理实验教学", "擅长用实验讲物理")));
    }

    @Test
    public void searchShowsHotWordsAndFindsLessonsByKeyword() throws Exception {
        // Search is started from an intent after signing in, not reached through home.
        signIn("users", "13800000001");
        Activity search = start(new Intent(app, SearchActivity.class));
        assertTrue(texts(search).containsAll(Arrays.asList("有理数", "机械运动", "化学变化")));
        // An empty keyword only shows a toast and runs no search.
        click(search, R.id.tv_search);
        assertEquals("请输入要搜索的关键词", toast());
        type(search, R.id.et_search, "有理数");
        click(search, R.id.tv_search);
        // Results follow the keyword: 有理数的分类 shows and 参照物 does not.
        assertTrue(texts(search).contains("有理数的分类"));
        assertFalse(texts(search).contains("参照物"));
        // A search with the box unchanged comes first; the next keyword's search must then replace
        // the old results, leaving tv_noData shown and the earlier hit gone.
        click(search, R.id.tv_search);
        type(search, R.id.et_search, "函数");
        click(search, R.id.tv_search);
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_noData).getVisibility());
        assertFalse(texts(search).contains("有理数的分类"));
    }

    @Test
    public void examAreaListsExamBooksByGradeAndSubject() throws Exception {
        // The exam area opens on the 中考 books that fit the student's grade, with no ordinary
        // textbook such as 七年级上册 among them.
        tap(home("13800000001"), R.id.rl_exam_math);
        Activity exams = next();
        assertTrue(exams instanceof ExamSpecialActivity);
        assertTrue(texts(exams).containsAll(Arrays.asList("中考专区", "中考数学考点梳理", "中考物理考点梳理")));
        assertFalse(texts(exams).contains("七年级上册"));
        // ll_grade opens the grade choice, and tv_grade2 switches to the 高考 area, which replaces
        // the 中考 books.
        click(exams, R.id.ll_grade);
        click(exams, R.id.tv_grade2);
        assertTrue(texts(exams).containsAll(Arrays.asList("高考专区", "高考数学考点梳理")));
        assertFalse(texts(exams).contains("中考数学考点梳理"));
        // Opening an exam book leads to the same book detail screen ordinary textbooks use.
        clickText(exams, "高考数学考点梳理");
        Activity book = next();
        assertTrue(book instanceof BooksDetailActivity2);
        assertTrue(texts(book).contains("高考数学考点梳理"));
    }
}

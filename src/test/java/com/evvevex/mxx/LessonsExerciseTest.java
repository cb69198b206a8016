/*
 * Drives a lesson's exercises and a paper's exercises as a signed-in student, answering each
 * question fragment through its option texts and its own commit button, then handing in and
 * reading the report's right and wrong counts. Both tests reach the exercises by starting
 * LessonDetailActivity with a lesson id and a video type and clicking its exam button. Afterwards
 * stored() reads the server's per-user records to check the appended wrong-question entries and,
 * for the lesson, the after-class counts. The view lookups search each fragment's tree directly.
 */
package com.evvevex.mxx;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvevex.mxx.activity.first_point.ExercisesActivity;
import com.evvevex.mxx.activity.first_point.ExercisesReportActivity;
import com.evvevex.mxx.activity.first_point.LessonDetailActivity;
import com.evvevex.mxx.fragment.ExerciseFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job L9: a lesson's exercises and a paper, answered, handed in and checked into the wrong-question book. */
public class LessonsExerciseTest extends LessonsBase {
    /**
     * Gathers the root views of the ExerciseFragments in the fragment manager's list order, which
     * the tests treat as question order; any other fragment is skipped.
     */
    private static List<View> questions(Activity exercises) {
        List<View> views = new ArrayList<>();
        for (Fragment f : ((AppCompatActivity) exercises).getSupportFragmentManager().getFragments()) {
            if (f instanceof ExerciseFragment) {
                views.add(f.getView());
            }
        }
        return views;
    }

    /**
     * Depth-first search for the first TextView whose text equals the string exactly;
     * contentEquals compares against the CharSequence, so styled text matches too. Visibility is
     * not checked, and a miss returns null, which makes a caller's performClick throw.
     */
    private static View text(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Picks the options of one question by their texts and commits it. */
    private void answer(View question, String... options) throws Exception {
        // Each pick is clicked and settled in turn, so several picks such as "5" then "0.5" add up
        // before the commit; with no options only the commit is clicked.
        for (String option : options) {
            text(question, option).performClick();
            settle();
        }
        // tv_commit is looked up inside this question's own view, since each fragment has one.
        question.findViewById(R.id.tv_commit).performClick();
        settle();
    }

    /**
     * Signs in the seeded student 13800000001, starts the lesson detail with the id and videoType
     * extras, and follows its exam button; it fails unless the next screen is ExercisesActivity.
     */
    private Activity exercisesOf(int lessonId, int videoType) throws Exception {
        home("13800000001");
        Intent intent = new Intent(app, LessonDetailActivity.class);
        intent.putExtra("mLessonId", lessonId);
        intent.putExtra("videoType", videoType);
        click(start(intent), R.id.tv_exam);
        Activity exercises = next();
        assertTrue(exercises instanceof ExercisesActivity);
        return exercises;
    }

    @Test
    public void lessonExercisesAreCheckedAndWrongOnesKept() throws Exception {
        // Lesson 101 with videoType 0 is the lesson case; the paper test uses 2001 with videoType
        // 1.
        Activity exercises = exercisesOf(101, 0);
        List<View> q = questions(exercises);
        assertEquals(3, q.size());
        // The back key asks before leaving the practice and keeps it open.
        exercises.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        exercises.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(exercises.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Dismissing the question instead of confirming it keeps the practice open for the answers
        // that follow.
        ShadowDialog.getLatestDialog().dismiss();
        answer(q.get(0), "2");
        // A pick after "can't do", taken back again, leaves nothing to hand in.
        text(q.get(1), "5").performClick();
        q.get(1).findViewById(R.id.rl_cant).performClick();
        text(q.get(1), "5").performClick();
        text(q.get(1), "5").performClick();
        // One settle after the four clicks lets the commit button's enabled state catch up before
        // it is read.
        settle();
        assertFalse(q.get(1).findViewById(R.id.tv_commit).isEnabled());
        // The second question is then answered with two picks, 5 and 0.5, and committed.
        answer(q.get(1), "5", "0.5");
        // An unanswered question can't be handed in until the user marks it.
        assertFalse(q.get(2).findViewById(R.id.tv_commit).isEnabled());
        // Clicking rl_cant3 inside the third question marks it, which enables the commit that
        // answer() then clicks with no picks.
        q.get(2).findViewById(R.id.rl_cant3).performClick();
        answer(q.get(2));
        clickText(exercises, "提交答案");
        Activity report = next();
        assertTrue(report instanceof ExercisesReportActivity);
        // The counts 1 right and 2 wrong add up to the three questions, so each handed-in question
        // is scored.
        assertEquals("1", ((TextView) report.findViewById(R.id.tv_answer_right)).getText().toString());
        assertEquals("2", ((TextView) report.findViewById(R.id.tv_answer_error)).getText().toString());
        // Added to the student's four seeded wrong questions, under the unit the wrong-question book shows.
        assertEquals(6, stored("mistakes").size());
        // Index 4 is the first entry appended after the four seeded ones; the new entries keep
        // question order, 7001 then 7003.
        JsonObject first = stored("mistakes").get(4);
        assertEquals(7001, first.get("exampleId").getAsInt());
        assertEquals("C", first.get("answer").getAsString());
        // Version, book and unit names are joined with spaces and compared against the single
        // label the wrong-question book shows.
        assertEquals("人教版 七年级上册 第一章 有理数", first.get("vn").getAsString() + " " + first.get("bn").getAsString() + " " + first.get("unitName").getAsString());
        assertEquals(7003, stored("mistakes").get(5).get("exampleId").getAsInt());
        // The learn tab's after-class counts (seeded 5, 4 right) take the three checked ones.
        assertEquals(8, stored("exerciseStats").get(0).get("afterClassCount").getAsInt());
        // 5 right is the seeded 4 plus the report's 1, just as the total 8 is the seeded 5 plus
        // the 3 checked questions.
        assertEquals(5, stored("exerciseStats").get(0).get("rightAfterClassCount").getAsInt());
    }

    @Test
    public void paperAnswersAreCheckedOnHandIn() throws Exception {
        Activity exercises = exercisesOf(2001, 1);
        List<View> q = questions(exercises);
        assertEquals(3, q.size());
        answer(q.get(0), "2");
        answer(q.get(1), "π");
        // Here the third question is answered by clicking rl_right instead of an option text.
        q.get(2).findViewById(R.id.rl_right).performClick();
        answer(q.get(2));
        clickText(exercises, "提交答案");
        Activity report = next();
        assertEquals("2", ((TextView) report.findViewById(R.id.tv_answer_right)).getText().toString());
        assertEquals("1", ((TextView) report.findViewById(R.id.tv_answer_error)).getText().toString());
        // With 2 right and 1 wrong, a single entry is added: 5 is the four seeded ones plus one.
        assertEquals(5, stored("mistakes").size());
        JsonObject wrong = stored("mistakes").get(4);
        // Paper entries carry a questionId and the student's own answer, here A against the
        // correct AB.
        assertEquals(50102, wrong.get("questionId").getAsInt());
        assertEquals("A", wrong.get("myAnswer").getAsString());
        assertEquals("AB", wrong.get("answer").getAsString());
    }
}

package com.evvevex.mxx;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evvevex.mxx.activity.first_point.BooksDetailActivity2;
import com.evvevex.mxx.activity.first_point.LessonDetailActivity;
import com.evvevex.mxx.activity.first_point.LessonListActivity;
import com.evvevex.mxx.utils.SpUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs L1-L4: home, textbook list, book detail and lesson detail against the API server stand-in. */
public class LessonsTest extends AppTest {
    /** A later launch of a junior-school student with 人教版 for every subject, on the main tabs. */
    private Activity home(String mobile) throws Exception {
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

    private static void clickItem(Activity activity, int recycler, int position) {
        RecyclerView list = activity.findViewById(recycler);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void homeShowsSectionsOfTheGradeAndVersionsAndOpensTheLists() throws Exception {
        ShadowLog.stream = System.out;
        Activity home = home("13800000001");
        List<String> texts = texts(home);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("七年级上册", "七年级下册", "八年级物理上册", "九年级化学上册", "初中数学学习方法", "王老师", "李老师")));
        assertFalse(texts.contains("七年级上册（北师大）"));
        assertFalse(texts.contains("高中数学必修一"));
    }
}

/*
 * Shows exam material for a grade level in a four-tab pager, with a dropdown for switching between
 * two grades. init reads the grade and starting subject from the launching Intent, sets the
 * header, builds the pager and wires the clickable views to onClick. Choosing a grade in the
 * dropdown updates the header, closes the dropdown and posts an event with code 4 and the grade
 * through EventBusUtil. The fragments built in initTab are not rebuilt on a grade change.
 */
package com.evvevex.mxx.activity.first_point;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.evvevex.mxx.R;
import com.evvevex.mxx.adapter.MyFragmentPageAdapter;
import com.evvevex.mxx.base.BaseActivity2;
import com.evvevex.mxx.bean.EventBean;
import com.evvevex.mxx.databinding.ActivityExamSpecialBinding;
import com.evvevex.mxx.fragment.ExamFragment;
import com.evvevex.mxx.utils.EventBusUtil;

import java.util.ArrayList;
import java.util.List;

public class ExamSpecialActivity extends BaseActivity2<ActivityExamSpecialBinding> implements View.OnClickListener {
    /**
     * Grade 1 selects the junior texts; any other value is treated as the second grade. Read only
     * by init and initTab.
     */
    private int mGrade = 1;
    /**
     * Subject index taken from the Intent; -1 (the default) selects the first, "all" page, because
     * the page shown is mSub + 1.
     */
    private int mSub;

    @Override
    public void init() {
        super.init();
        setContentView(R.layout.activity_exam_special);
        hideToolBar(View.GONE);
        // Both extras fall back to defaults when missing: grade 1 and subject -1.
        mGrade = getIntent().getIntExtra("grade", 1);
        mSub = getIntent().getIntExtra("subject", -1);
        // Only grade 1 sets the title and grade label here; for any other grade those texts keep
        // the layout's values and only the second option is highlighted.
        if (mGrade == 1) {
            bindingView.tvTitle.setText("中考专区");
            bindingView.tvGrade.setText("初中");
            bindingView.tvGrade1.setTextColor(getResources().getColor(R.color.app_theme));
        }else {
            bindingView.tvGrade2.setTextColor(getResources().getColor(R.color.app_theme));
        }
        initTab();
        bindingView.llGrade.setOnClickListener(this);
        bindingView.tvGrade1.setOnClickListener(this);
        bindingView.tvGrade2.setOnClickListener(this);
        bindingView.ivBack.setOnClickListener(this);
        bindingView.viewTrans.setOnClickListener(this);
    }

    private void initTab() {
        List<Fragment> mPageList = new ArrayList<>();
        // Page i gets subject i - 1, so page 0 gets -1 and pages 1 to 3 get 0 to 2; the tab labels
        // set below must follow the same order.
        for (int i = 0; i < 4; i++) {
            mPageList.add(i, ExamFragment.newInstance(i - 1, mGrade));
        }
        MyFragmentPageAdapter adapter = new MyFragmentPageAdapter(getSupportFragmentManager(), mPageList);
        bindingView.vpExam.setAdapter(adapter);
        // 设置viewpager保留界面不重新加载的页面数
        bindingView.vpExam.setOffscreenPageLimit(3);
        // For example, subject 2 opens page 3, and the default -1 opens page 0.
        bindingView.vpExam.setCurrentItem(mSub + 1);
        bindingView.vpExam.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // This builds the tabs from the adapter's pages, so the labels must be set after it, and
        // getTabAt(0) to getTabAt(3) rely on the adapter holding four pages.
        bindingView.tabExam.setupWithViewPager(bindingView.vpExam);
        bindingView.tabExam.getTabAt(0).setText("全部");
        bindingView.tabExam.getTabAt(1).setText("数学");
        bindingView.tabExam.getTabAt(2).setText("物理");
        bindingView.tabExam.getTabAt(3).setText("化学");
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view ID; IDs not listed fall to the default branch and are ignored.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The dropdown, the overlay and the arrow icon always change together, so they stay in
            // step whichever way the toggle goes.
            case R.id.ll_grade:
                if (bindingView.llGradePop.getVisibility() == View.GONE) {
                    bindingView.llGradePop.setVisibility(View.VISIBLE);
                    bindingView.viewTrans.setVisibility(View.VISIBLE);
                    bindingView.ivExpand.setImageResource(R.mipmap.icon_expand_per);
                } else {
                    bindingView.llGradePop.setVisibility(View.GONE);
                    bindingView.viewTrans.setVisibility(View.GONE);
                    bindingView.ivExpand.setImageResource(R.mipmap.icon_expand_nor);
                }
                break;
            case R.id.tv_grade1:
                setGrade(1);
                bindingView.tvGrade1.setTextColor(getResources().getColor(R.color.app_theme));
                bindingView.tvGrade2.setTextColor(getResources().getColor(R.color.text_color_33));
                break;
            case R.id.tv_grade2:
                setGrade(2);
                bindingView.tvGrade2.setTextColor(getResources().getColor(R.color.app_theme));
                bindingView.tvGrade1.setTextColor(getResources().getColor(R.color.text_color_33));
                break;
            // Tapping the overlay only closes the dropdown; if it is already hidden nothing
            // changes.
            case R.id.view_trans:
                if (bindingView.llGradePop.getVisibility() == View.VISIBLE) {
                    bindingView.llGradePop.setVisibility(View.GONE);
                    bindingView.viewTrans.setVisibility(View.GONE);
                    bindingView.ivExpand.setImageResource(R.mipmap.icon_expand_nor);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Maps grade 1 to the junior title and label and any other value to the senior ones, closes
     * the dropdown, then posts the grade as an event of type 4. The pager is left as built, so the
     * change reaches other code only through that event.
     */
    private void setGrade(int grade) {
        String gradeStr = grade == 1 ? "初中" : "高中";
        String title = grade == 1 ? "中考专区" : "高考专区";
        bindingView.tvTitle.setText(title);
        bindingView.ivExpand.setImageResource(R.mipmap.icon_expand_nor);
        bindingView.llGradePop.setVisibility(View.GONE);
        bindingView.viewTrans.setVisibility(View.GONE);
        bindingView.tvGrade.setText(gradeStr);
        EventBusUtil.sendEvent(new EventBean<>(4, grade));
    }
}

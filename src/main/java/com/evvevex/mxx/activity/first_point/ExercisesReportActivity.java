/*
 * Shows a practice report: counts of right, wrong and unanswered questions, a percent bar and a
 * five-column grid of numbered right/wrong marks, all built from Intent extras. init reads the
 * extras and fills mAnswerList, through parseOwnData (an integer result per question in "cnt") or
 * parseData (PaperReportBean JSON). Only then does it bind the grid adapter. The analysis button
 * opens ExercisesAnalyseActivity with either the question JSON plus own answers or the report
 * JSON. The redo button opens ExercisesActivity with the question JSON and five ids from
 * originIdList, then finishes this screen.
 */
package com.evvevex.mxx.activity.first_point;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.google.gson.Gson;
import com.evvevex.mxx.R;
import com.evvevex.mxx.application.MyApplication;
import com.evvevex.mxx.base.BaseActivity2;
import com.evvevex.mxx.base.BaseRecyclerAdapter;
import com.evvevex.mxx.base.RecyclerViewHolder;
import com.evvevex.mxx.bean.PaperReportBean;
import com.evvevex.mxx.bean.SelectStringBean;
import com.evvevex.mxx.databinding.ActivityExerciseReportBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 练习报告
 */
public class ExercisesReportActivity extends BaseActivity2<ActivityExerciseReportBinding> implements View.OnClickListener {
    private static final String TAG = "ExercisesReportActivity";
    private static final String RIGHT_ANSWER = "right_answer";
    private static final String UNKNOW_ANSWER = "unknow_answer";
    private String reportJson;
    private String intentJson;
    /**
     * One entry per question: content is the 1-based question number, and select is true only for
     * a right answer.
     */
    private List<SelectStringBean> mAnswerList = new ArrayList<>();
    private BaseRecyclerAdapter<SelectStringBean> mAdapter;
    private boolean isOwn;
    /**
     * Read by position in the redo handler as subject, resource, version, unit and book ids, so it
     * needs at least five entries.
     */
    private ArrayList<Integer> originIdList = new ArrayList<>();

    @Override
    public void init() {
        super.init();
        setContentView(R.layout.activity_exercise_report);
        setTitle("练习报告");
        reportJson = getIntent().getStringExtra("data");
        intentJson = getIntent().getStringExtra("que_json");
        originIdList = getIntent().getIntegerArrayListExtra("originIdList");
        isOwn = getIntent().getBooleanExtra("isOwn", false);
        bindingView.tvTime.setText(getIntent().getStringExtra("time"));
        if (isOwn) {
            parseOwnData();
        } else {
            parseData();
        }
        // Parsing runs first, so the list is already full when the adapter is built and no notify
        // call is needed.
        bindQueNumAdapter();
        bindingView.tvWatchAnalyse.setOnClickListener(this);
        bindingView.tvReAnswer.setOnClickListener(this);
    }

    private void parseOwnData() {
        ArrayList<Integer> answerList = getIntent().getIntegerArrayListExtra("cnt");
        int rightCount = 0, unknowCount = 0, errorCount = 0;
        for (int i = 0; i < answerList.size(); i++) {
            SelectStringBean bean = new SelectStringBean();
            // A negative value counts as unanswered, exactly 1 counts as right, and any other
            // value counts as wrong.
            if (answerList.get(i) < 0) {
                unknowCount++;
            } else {
                if (answerList.get(i) == 1) {
                    rightCount++;
                    bean.setSelect(true);
                } else {
                    errorCount++;
                }
            }
            bean.setContent("" + (i + 1));
            mAnswerList.add(bean);
        }
        bindingView.tvAnswerRight.setText("" + rightCount);
        bindingView.tvAnswerError.setText("" + errorCount);
        bindingView.tvAnswerUnknown.setText("" + unknowCount);
        // Float division: 7 right of 10 gives 0.7 * 100 = 70. An empty list gives 0/0 = NaN, which
        // casts to 0.
        int probar = (int) ((float) rightCount / answerList.size() * 100);
        bindingView.proBar.setTargetPercent(probar);
    }

    private void parseData() {
        //初始化数据
        PaperReportBean fromJson = new Gson().fromJson(reportJson, PaperReportBean.class);
        // Kept as a float so that rightCnt / number below divides in floating point. The loop
        // indexes getQuestions() up to this count, so the list must be at least that long.
        float number = fromJson.getData().getData().getQuestionCnt();
        int errorCnt = 0, unknowCnt = 0, rightCnt = 0;
        for (int i = 0; i < number; i++) {
            PaperReportBean.DataBeanX.DataBean.QuestionsBean data = fromJson.getData().getData().getQuestions().get(i);
            boolean isSelect;
            SelectStringBean stringBean = new SelectStringBean();
            // null or "-1" counts as unanswered.
            if (data.getMyAnswer() == null || data.getMyAnswer().equals("-1")) {
                //未做
                unknowCnt++;
                isSelect = false;
            } else {
                // The "don't know" self-assessment is counted as an error, not as unanswered.
                if (data.getMyAnswer().equals(UNKNOW_ANSWER)) {
                    errorCnt++;
                    isSelect = false;
                } else if (data.getQuesType() == 1) {
                    //单选题,正确
                    if (data.getRightAnswer().equals(data.getMyAnswer())) {
                        rightCnt++;
                        isSelect = true;
                    } else {//错误
                        errorCnt++;
                        isSelect = false;
                    }
                } else if (data.getQuesType() == 2) {
                    //多选题
                    if (data.getRightAnswer().equals(data.getMyAnswer())) {
                        //正确
                        isSelect = true;
                        rightCnt++;
                    } else {
                        //错误
                        errorCnt++;
                        isSelect = false;
                    }
                } else {
                    // Subjective questions count as right only when the self-assessment is
                    // "right_answer".
                    if (RIGHT_ANSWER.equals(data.getMyAnswer())) {
                        rightCnt++;
                        isSelect = true;
                    } else {
                        errorCnt++;
                        isSelect = false;
                    }
                }
            }
            stringBean.setSelect(isSelect);
            stringBean.setContent("" + (i + 1));
            mAnswerList.add(stringBean);
        }
        bindingView.tvAnswerRight.setText("" + rightCnt);
        bindingView.tvAnswerError.setText("" + errorCnt);
        bindingView.tvAnswerUnknown.setText("" + unknowCnt);
        // For example, 3 right of 4 gives 0.75 * 100 = 75.
        int probar = (int) (rightCnt / number * 100);
        bindingView.proBar.setTargetPercent(probar);
    }

    private void bindQueNumAdapter() {
        mAdapter = new BaseRecyclerAdapter<SelectStringBean>(bindingView.rvAnswerJudge, mAnswerList, R.layout.item_select_circle_40) {

            @Override
            public void bindConvert(RecyclerViewHolder holder, int position, SelectStringBean item, boolean select) {
                holder.setText(R.id.tv_num, item.getContent());
                holder.setTextColor(MyApplication.getContext(), R.id.tv_num, R.color.text_color_66);
                // Unanswered questions also have select false, so they show the error mark too.
                if (item.isSelect()) {
                    holder.setBitmapImage(R.id.iv_judge, R.mipmap.exe_card_ic_right);
                } else {
                    holder.setBitmapImage(R.id.iv_judge, R.mipmap.exe_card_ic_error);
                }
            }
        };
        // Five question numbers per row.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 5);
        bindingView.rvAnswerJudge.setLayoutManager(mLayoutManager);
        bindingView.rvAnswerJudge.setAdapter(mAdapter);
    }

    @Override
    protected void leftClick() {
        super.leftClick();
        finish();
    }

    /**
     * In own mode the analysis screen parses "data" as ChapterExamBean and needs the answer names;
     * otherwise it parses the report JSON as PaperReportBean.
     */
    private void goAnalyse() {
        Intent intent = new Intent(this, ExercisesAnalyseActivity.class);
        if (isOwn) {
            intent.putExtra("isOwn", isOwn);
            intent.putExtra("data", intentJson);
            intent.putStringArrayListExtra("ownAnswersName", getIntent().getStringArrayListExtra("ownAnswersName"));
        } else {
            intent.putExtra("data", reportJson);
        }
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_watch_analyse:
                goAnalyse();
                break;
            case R.id.tv_re_answer:
                // Requires originIdList to hold all five ids.
                Intent intent = new Intent(this, ExercisesActivity.class);
                intent.putExtra("isOwn", isOwn);
                intent.putExtra("data", intentJson);
                intent.putExtra("subject", originIdList.get(0));
                intent.putExtra("resourceId", originIdList.get(1));
                intent.putExtra("versionId", originIdList.get(2));
                intent.putExtra("unitId", originIdList.get(3));
                intent.putExtra("bookId", originIdList.get(4));
                startActivity(intent);
                // Finishing after the start removes this report from the back stack, so back from
                // the new practice does not return here.
                finish();
                break;
        }
    }
}

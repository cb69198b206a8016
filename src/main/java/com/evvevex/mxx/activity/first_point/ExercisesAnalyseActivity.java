/*
 * Shows every question of a finished practice with its options, the correct answer, the user's
 * answer and the explanation, all built from JSON passed in the launching Intent. init binds the
 * adapter to mData first and then fills mData through one of two parsers, chosen by the "isOwn"
 * extra. parseOwnData reads a ChapterExamBean and marks the user's choices from the
 * "ownAnswersName" list. parseData converts a PaperReportBean's questions into the same
 * ExamplesBean shape. Both parsers put an empty placeholder at index 0, which the adapter hides,
 * and each row builds its own nested adapter for the option list.
 */
package com.evvevex.mxx.activity.first_point;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.evvevex.mxx.R;
import com.evvevex.mxx.base.BaseActivity2;
import com.evvevex.mxx.base.BaseRecyclerAdapter;
import com.evvevex.mxx.base.RecyclerViewHolder;
import com.evvevex.mxx.bean.ChapterExamBean;
import com.evvevex.mxx.bean.PaperReportBean;
import com.evvevex.mxx.databinding.LayoutRecyclerBinding;
import com.evvevex.mxx.utils.ScreenUtil;
import com.evvevex.mxx.utils.Util;
import com.evvevex.mxx.widget.richtext.RichText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 解析
 */
public class ExercisesAnalyseActivity extends BaseActivity2<LayoutRecyclerBinding> {
    private static final String TAG = "ExercisesAnalyseActivity";
    /**
     * Shared by both parsers and the adapter; after parsing, index 0 is always an empty
     * ExamplesBean with a null question.
     */
    private List<ChapterExamBean.DataBean.ExamplesBean> mData = new ArrayList<>();
    private BaseRecyclerAdapter<ChapterExamBean.DataBean.ExamplesBean> mAdapter;
    private boolean isItemClick = false;
    private boolean isOwn;
    /**
     * Index-aligned with mData: the leading "" pads index 0 so that entry i holds the answer
     * string for mData entry i.
     */
    private ArrayList<String> myOwnAnswers = new ArrayList<>();

    @Override
    public void init() {
        super.init();
        setContentView(R.layout.layout_recycler);
        setTitle("全部解析");
        bindingView.swipeLayout.setEnabled(false);

        // Must run before either parser, because both call mAdapter.notifyDataSetChanged();
        // parsing first would hit a null mAdapter.
        bindAdapter();
        isOwn = getIntent().getBooleanExtra("isOwn", false);
        if (isOwn) {
            // 自己的题目，首位占位
            myOwnAnswers.add("");
            // Needs at least as many entries as the JSON has examples, since parseOwnData calls
            // myOwnAnswers.get(i) for every non-placeholder row.
            myOwnAnswers.addAll(getIntent().getStringArrayListExtra("ownAnswersName"));
            parseOwnData();
        } else {
            parseData();
        }
    }

    private void parseOwnData() {
        //初始化数据
        String stringExtra = getIntent().getStringExtra("data");
        ChapterExamBean fromJson = new Gson().fromJson(stringExtra, ChapterExamBean.class);
        mData.add(new ChapterExamBean.DataBean.ExamplesBean());
        mData.addAll(fromJson.getData().getExamples());
        for (int i = 0; i < mData.size(); i++) {
            // Skips the placeholder, whose question is null, so index 0 never reads myOwnAnswers.
            if (mData.get(i).getQuestion() != null) {
                // Own data uses zero-based types (the adapter adds 1), so types 0 and 1 are the
                // two choice kinds with options; other types skip the option loop.
                if (mData.get(i).getType() < 2) {
                    String rightAnswer = "";
                    for (int j = 0; j < mData.get(i).getAnswers().size(); j++) {
                        // Util.getAnswerType(j) gives option j's label, which is compared against
                        // both the right flag and the user's stored answer.
                        String answerType = Util.getAnswerType(j);
                        if (mData.get(i).getAnswers().get(j).getIsRight() == 1) {
                            // 存储正确答案（A、B、C...）
                            rightAnswer += "," + answerType;
                        }
                        // split("") breaks the stored answer into single characters, so "AC"
                        // becomes "A" and "C"; option j is marked selected when its label is among
                        // them.
                        if (myOwnAnswers != null && !myOwnAnswers.get(i).isEmpty() && Arrays.asList(myOwnAnswers.get(i).split("")).contains(answerType)) {
                            // 记录我的答案（A、B、C...）
                            mData.get(i).getAnswers().get(j).setSelect(true);
                        }
                    }
                    // Drops the leading comma: with right options at j=0 and j=2 the string is ","
                    // + label0 + "," + label2 and becomes label0 + "," + label2. This requires at
                    // least one right option, otherwise substring(1) runs on "".
                    rightAnswer = rightAnswer.substring(1);
                    mData.get(i).setRightAnswer(rightAnswer);
                }
                if (myOwnAnswers != null) {
                    // Runs for every question type, so subjective rows also get a "not answered"
                    // label or the raw answer string.
                    if (myOwnAnswers.get(i).isEmpty()) {
                        mData.get(i).setMyAnswer("未做答");
                    } else {
                        mData.get(i).setMyAnswer(myOwnAnswers.get(i));
                    }
                }
            }
        }

        mAdapter.notifyDataSetChanged();
        // 显示到底提示
        bindingView.tvNoMore.setVisibility(View.VISIBLE);
    }

    private void bindAdapter() {
        mAdapter = new BaseRecyclerAdapter<ChapterExamBean.DataBean.ExamplesBean>(bindingView.rvLayout, mData,
                R.layout.item_exercise_analyse) {
            @Override
            public void bindConvert(RecyclerViewHolder holder, int position, ChapterExamBean.DataBean.ExamplesBean item,
                                    boolean select) {
                // Only the placeholder row matches (position 0 with a null question); it hides the
                // whole layout and binds nothing else.
                if (position == 0 && item.getQuestion() == null) {
                    holder.setVisibility(R.id.layout_analyse, View.GONE);
                    return;
                }
                holder.setVisibility(R.id.layout_analyse, View.VISIBLE);
                // Shifts own-data types up by 1 so both sources share the labels 1 = single
                // choice, 2 = multiple choice, anything else = subjective.
                int type = isOwn ? item.getType() + 1 : item.getType();
                holder.setText(R.id.tv_type, type == 1 ? "单选题" : type == 2 ? "多选题" : "主观题");
                RichText richText = (RichText) holder.getView(R.id.tv_question);
                // The question text is laid out to the screen width less 90dp.
                int dpToPx = ScreenUtil.getScreenWidthPx(ExercisesAnalyseActivity.this);
                dpToPx -= ScreenUtil.dpToPx(90);
                richText.setRichText(item.getQuestion(), dpToPx);

                // A new option adapter is created on every bind; parseData leaves answers unset
                // for type 3 questions.
                List<ChapterExamBean.DataBean.ExamplesBean.AnswersBean> answers = mData.get(position).getAnswers();
                RecyclerView rvAnswer = (RecyclerView) holder.getView(R.id.rv_answer);
                BaseRecyclerAdapter<ChapterExamBean.DataBean.ExamplesBean.AnswersBean> answersBeanBaseRecyclerAdapter = new BaseRecyclerAdapter<ChapterExamBean.DataBean.ExamplesBean.AnswersBean>(rvAnswer, answers,
                        R.layout.item_answer) {
                    @Override
                    public void bindConvert(RecyclerViewHolder holder, int position, ChapterExamBean.DataBean.ExamplesBean.AnswersBean item, boolean select) {
                        holder.setText(R.id.tv_answer_type, Util.getAnswerType(position));
                        RichText richText = (RichText) holder.getView(R.id.tv_answer_value);
                        richText.setRichText(item.getAnswer());
                        // The selected branch runs first, so an option that is both selected and
                        // right ends with the correct icon and colour from the next block.
                        if (item.isSelect) {
                            holder.setVisibility(R.id.iv_answer_type_selected, View.VISIBLE);
                            holder.setVisibility(R.id.iv_answer_type, View.GONE);
                            // type 2 (multiple choice) uses the multiple-selection icons; any
                            // other type uses the single-choice ones.
                            if (type == 2) {
                                holder.setBitmapImage(R.id.iv_answer_type_selected, R.mipmap.multiple_selection_error_ic);
                            } else {
                                holder.setBitmapImage(R.id.iv_answer_type_selected, R.mipmap.single_election_error_ic);
                            }
                            holder.setTextColor(getApplicationContext(), R.id.tv_answer_type, R.color.txt_answer_error);
                        }
                        if (item.getIsRight() == 1) {
                            holder.setVisibility(R.id.iv_answer_type_selected, View.VISIBLE);
                            holder.setVisibility(R.id.iv_answer_type, View.GONE);
                            if (type == 2) {
                                holder.setBitmapImage(R.id.iv_answer_type_selected, R.mipmap.multiple_selection_correct_ic);
                            } else {
                                holder.setBitmapImage(R.id.iv_answer_type_selected, R.mipmap.single_election_correct_ic);
                            }
                            holder.setTextColor(getApplicationContext(), R.id.tv_answer_type, R.color.txt_answer_right);
                        }
                    }
                };
                rvAnswer.setLayoutManager(new LinearLayoutManager(ExercisesAnalyseActivity.this, LinearLayoutManager.VERTICAL, false));
                rvAnswer.setAdapter(answersBeanBaseRecyclerAdapter);

                // Choice questions show the correct answer, with the user's answer appended when
                // non-empty; subjective questions show only the user's answer.
                String s = "";
                if (type < 3) {
                    s = "正确答案：" + item.getRightAnswer();
                    if (item.getMyAnswer() != null && !item.getMyAnswer().isEmpty()) {
                        s += "      你的答案：" + item.getMyAnswer();
                    }
                } else {
                    s = "你的答案：" + item.getMyAnswer();
                }
                holder.setText(R.id.tv_right_answer, s);
                RichText tvAnalyse = (RichText) holder.getView(R.id.tv_analyse_content);
                // An empty string is set when there is no analysis, so a recycled row does not
                // keep a previous question's text.
                if (item.getAnalyse() != null) {
                    int width = ScreenUtil.getScreenWidthPx(ExercisesAnalyseActivity.this);
                    // The analysis is laid out to the screen width less 70dp.
                    width -= ScreenUtil.dpToPx(70);
                    tvAnalyse.setRichText(item.getAnalyse(), width);
                } else {
                    tvAnalyse.setRichText("");
                }
            }
        };
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        bindingView.rvLayout.setLayoutManager(mLayoutManager);
        bindingView.rvLayout.setAdapter(mAdapter);
    }

    /**
     * Converts each report question into an ExamplesBean after the placeholder, copying id, type,
     * stem, analysis and right answer, then derives option flags.
     */
    private void parseData() {
        String stringExtra = getIntent().getStringExtra("data");
        PaperReportBean fromJson = new Gson().fromJson(stringExtra, PaperReportBean.class);
        List<PaperReportBean.DataBeanX.DataBean.QuestionsBean> questions = fromJson.getData().getData().getQuestions();
        mData.add(new ChapterExamBean.DataBean.ExamplesBean());
        for (int position = 0; position < questions.size(); position++) {
            ChapterExamBean.DataBean.ExamplesBean dataList = new ChapterExamBean.DataBean.ExamplesBean();
            dataList.setId(questions.get(position).getQuestionId());
            int type = questions.get(position).getQuesType();
            dataList.setType(type);
            dataList.setQuestion(questions.get(position).getQuestionStemInfo());
            dataList.setAnalyse(questions.get(position).getQuestionAnalysis());
            dataList.setRightAnswer(questions.get(position).getRightAnswer());
            String myResult = questions.get(position).getMyAnswer();
            // null, empty or "-1" means unanswered; the three self-assessment codes used for
            // subjective answers are turned into display labels, and any other value is kept as
            // is.
            if (myResult == null || myResult.isEmpty() || myResult.equals("-1")) {
                myResult = "未做答";
            } else {
                if (myResult.equals("right_answer")) {
                    myResult = "正确";
                } else if (myResult.equals("uncorrect_answer")) {
                    myResult = "错误";
                } else if (myResult.equals("unknow_answer")) {
                    myResult = "不会做";
                }
            }
            dataList.setMyAnswer(myResult);
            String[] split = new String[0];
            if (questions.get(position).getRightAnswer() != null) {
                // split("") yields single characters, so a right answer "BD" gives ["B","D"]; a
                // null right answer leaves the list empty and no option is marked right.
                split = questions.get(position).getRightAnswer().split("");
            }
            List<String> rightList = Arrays.asList(split);
            // Only non-subjective questions get option beans; type 3 keeps answers unset.
            if (questions.get(position).getQuesType() != 3) {
                List<PaperReportBean.DataBeanX.DataBean.QuestionsBean.OptionsBean> options = fromJson.getData().getData().getQuestions().get(position).getOptions();
                List<ChapterExamBean.DataBean.ExamplesBean.AnswersBean> answers = new ArrayList<>();
                for (int i = 0; i < options.size(); i++) {
                    ChapterExamBean.DataBean.ExamplesBean.AnswersBean bean = new ChapterExamBean.DataBean.ExamplesBean.AnswersBean();
                    bean.setAnswer(options.get(i).getOptionInfo());
                    bean.setId(options.get(i).getAnswerId());
                    // Single choice compares the whole answer string with the option label;
                    // multiple choice checks each character of the answer, so "AC" selects both A
                    // and C.
                    if (type == 1) {
                        if (myResult.equals(options.get(i).getOptionNumberShow())) {
                            bean.setSelect(true);
                        }
                    } else if (type == 2) {
                        for (int k = 0; k < myResult.length(); k++) {
                            if (String.valueOf(myResult.charAt(k)).equals(options.get(i).getOptionNumberShow())) {
                                bean.setSelect(true);
                            }
                        }
                    }
                    if (rightList.contains(options.get(i).getOptionNumberShow())) {
                        bean.setIsRight(1);
                    }
                    answers.add(bean);
                }
                dataList.setAnswers(answers);
            }
            mData.add(dataList);
        }
        mAdapter.notifyDataSetChanged();
        // 显示到底提示
        bindingView.tvNoMore.setVisibility(View.VISIBLE);
    }

    /**
     * The title bar's back action simply closes this screen.
     */
    @Override
    protected void leftClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

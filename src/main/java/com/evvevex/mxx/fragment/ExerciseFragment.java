/*
 * Shows one practice question inside a pager and lets the user answer it. It handles single
 * choice, multiple choice and self-judged subjective questions. initQusData reads the question and
 * its options from the fragment arguments and converts every option into the one AnswersBean list
 * the RecyclerView draws. Taps, the "can't do" buttons and the right/wrong self-judge buttons all
 * write to shared state: the isSelect flags on the list items, answerIsUnknow, isRightStatus and
 * the answers string. The commit button then takes one of three paths. Wrong-book questions reveal
 * the result locally. Own questions go out as an EventBus event. Other questions are posted to the
 * server, and an event carries the pager position.
 */
package com.evvevex.mxx.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.evvevex.mxx.R;
import com.evvevex.mxx.activity.first_point.LessonDetailActivity;
import com.evvevex.mxx.application.MyApplication;
import com.evvevex.mxx.base.BaseFragment2;
import com.evvevex.mxx.base.BaseRecyclerAdapter;
import com.evvevex.mxx.base.RecyclerViewHolder;
import com.evvevex.mxx.bean.ChapterExamBean;
import com.evvevex.mxx.bean.EventBean;
import com.evvevex.mxx.bean.PaperListBean;
import com.evvevex.mxx.bean.WrongListBean;
import com.evvevex.mxx.databinding.FragmentExerciseBinding;
import com.evvevex.mxx.utils.EventBusUtil;
import com.evvevex.mxx.utils.HttpUtils;
import com.evvevex.mxx.utils.L;
import com.evvevex.mxx.utils.LoginUtil;
import com.evvevex.mxx.utils.ScreenUtil;
import com.evvevex.mxx.utils.SpUtil;
import com.evvevex.mxx.utils.ToastUtil;
import com.evvevex.mxx.utils.Util;
import com.evvevex.mxx.widget.richtext.RichText;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 练习题的fragment
 */
public class ExerciseFragment extends BaseFragment2<FragmentExerciseBinding> implements View.OnClickListener {
    private static final String TAG = "ExerciseFragment";
    /**
     * Created in bindAdapter around mAnswerData. It must exist before initQusData runs, because
     * initQusData calls notifyDataSetChanged on it.
     */
    private BaseRecyclerAdapter<ChapterExamBean.DataBean.ExamplesBean.AnswersBean> mAdapter;
    /**
     * Every option source (wrong-book, own or paper options) is converted into this one bean type.
     * Each item's isSelect flag is the only record of what the user picked.
     */
    private List<ChapterExamBean.DataBean.ExamplesBean.AnswersBean> mAnswerData;

    private boolean isItemClick = false; //是否点击了选项
    /**
     * Raised and lowered by itemClick and reset to 0 when "can't do" is chosen; commit is enabled
     * while it is above 0. In single choice every tap adds one, so there it only tells whether any
     * option was tapped.
     */
    private int selectCount = 0; //选中的答案的数量
    /**
     * Set by event 54 in receiveEvent and read once by queCommit, which sends it as 1 and clears
     * it. Only the next commit is marked as a resubmission.
     */
    private boolean isRecommit = false; //是否重新提交答案的
    /**
     * One-based: the "pos" argument plus one. Both events in queCommit send it back as vpPos - 1,
     * so pos 0 gives vpPos 1 and event position 0.
     */
    private int vpPos; //viewPager中的位置
    /**
     * Filled in several ways: setAnswer joins the selected option ids, the self-judge buttons
     * write "right_answer" or "uncorrect_answer", and queCant writes "unknow_answer". For own
     * questions each of these gets a "queId-" prefix.
     */
    private String answers = ""; //提交的答案
    private int paperId;
    private int queId;
    private int queType;
    /**
     * Set to true by queCant(false) and back to false by queCant(true), which every option tap
     * calls. While it is true, setAnswer leaves the "unknow_answer" value in answers untouched.
     */
    private boolean answerIsUnknow;
    private boolean isOwn = false; //是否是自己的题
    /**
     * Becomes true only when a wrong-book question is committed. After that itemClick ignores
     * taps, and bindConvert draws the right/wrong markers.
     */
    private boolean isCommitedWrong = false; //是否提交过的错题
    private int isRightStatus = 0; //主观题 用来记录自己对题目的答案（不会做、错误、正确）
    private boolean isWrong = false; //是否是错题
    private int mWrongId;
    private int bookId;
    private int versionId;
    private int resId;
    /**
     * Read from the "issz" argument for wrong-book questions. When it is 1, the right options are
     * taken from the rightAnswer string instead of each option's own flag. It is also passed on to
     * the lesson screen.
     */
    private int videoType;
    private int unitId;
    private int subject;
    private int screenWidth;


    /**
     * Markup that draws two stacked fractions as tables. bindConvert compares option text against
     * it exactly for one question id, and initWebView loads it into the WebView.
     */
    private String txt = "<span class=\"qusClass1\" mathtag=\"math\" style=\"whiteSpace:nowrap;wordSpacing:normal;wordWrap:normal\">\n" +
            " <table cellpadding=\"-1\" cellspacing=\"-1\" style=\"margin-right:1px\">\n" +
            "  <tbody>\n" +
            "   <tr>\n" +
            "    <td style=\"border-bottom:1px solid black\">1</td>\n" +
            "   </tr>\n" +
            "   <tr>\n" +
            "    <td>x</td>\n" +
            "   </tr>\n" +
            "  </tbody>\n" +
            " </table></span>+\n" +
            "<span class=\"qusClass1\" mathtag=\"math\" style=\"whiteSpace:nowrap;wordSpacing:normal;wordWrap:normal\">\n" +
            " <table cellpadding=\"-1\" cellspacing=\"-1\" style=\"margin-right:1px\">\n" +
            "  <tbody>\n" +
            "   <tr>\n" +
            "    <td style=\"border-bottom:1px solid black\">1</td>\n" +
            "   </tr>\n" +
            "   <tr>\n" +
            "    <td>y</td>\n" +
            "   </tr>\n" +
            "  </tbody>\n" +
            " </table></span>=3";

    /**
     * The bundle set here is read in initQusData through keys such as "queId", "queType", "pos",
     * "option", "isOwn" and "isWrong".
     */
    public static ExerciseFragment newInstance(Bundle bundle) {
        ExerciseFragment instance = new ExerciseFragment();
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    protected int getViewResId() {
        return R.layout.fragment_exercise;
    }

    @Override
    protected void init(View converView) {
        super.init(converView);
        mAnswerData = new ArrayList<>();
        screenWidth = ScreenUtil.getScreenWidthPx(MyApplication.getContext());
        bindAdapter();

        //给查看答案解析设置下划线
        bindingView.tvShowAnswer.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        // Commit starts disabled and is enabled only after an option tap, "can't do" or a
        // self-judge button.
        canCommit(false);

        bindingView.tvCommit.setOnClickListener(this);
        bindingView.rlRight.setOnClickListener(this);
        bindingView.rlError.setOnClickListener(this);
        bindingView.tvShowAnswer.setOnClickListener(this);
        bindingView.rlCant.setOnClickListener(this);
        bindingView.rlCant3.setOnClickListener(this);
        bindingView.tvRemove.setOnClickListener(this);
        bindingView.tvVideo.setOnClickListener(this);

        bindingView.rvAnswer.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any scroll lets bindConvert render option text again, so rows bound to a new
                // position while scrolling show their own option text.
                isItemClick = false;
            }
        });

        initQusData();

    }

    /**
     * 自己写的数学题的显示
     */
    private void initWebView() {
        // Enables JavaScript and single-column layout, with zoom switched off by
        // setSupportZoom(false). A plain WebViewClient keeps link loads inside the WebView rather
        // than handing them to another app.
        WebSettings settings = bindingView.webView.getSettings();
        //支持Javascript
        settings.setJavaScriptEnabled(true);
        //设置可以支持缩放
        settings.setBuiltInZoomControls(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        bindingView.webView.setHorizontalScrollBarEnabled(false);
        bindingView.webView.setVerticalScrollBarEnabled(false);
        settings.setSupportZoom(false);
        //设置加载进来的页面自适应手机屏幕
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        bindingView.webView.setWebViewClient(new WebViewClient());

        // The inline table style keeps each fraction table on the same line as the text next to
        // it, instead of each table starting a new block.
        String s = "<html>" +
                "<head>" +
                "<meta charset=\"UTF-8\">" +
                "<style type=\"text/css\">table{display: inline;}" +
                "</style>" +
                "</head>" +
                "<body>" + txt + "</body></html>";
        bindingView.webView.loadData(s, "text/html; charset=UTF-8", "utf-8");

    }

    /**
     * Reads the arguments in a fixed order: ids and flags, then analysis, question type, question
     * text, and finally the options. It returns early with nothing shown if there are no
     * arguments. It also returns early, with an empty list, when the "option" list is missing.
     */
    private void initQusData() {
        Bundle extras = getArguments();
        if (extras == null) return;

        queId = extras.getInt("queId");
        paperId = extras.getInt("paperId");
        queType = extras.getInt("queType");
        // The "pos" argument is zero-based. Adding one makes the first question vpPos 1, which the
        // placeholder-answer check just below relies on.
        vpPos = extras.getInt("pos") + 1;
        isOwn = extras.getBoolean("isOwn");
        isWrong = extras.getBoolean("isWrong");

        String analyse = extras.getString("analysis");
        //第一个题先提交一个占位答案
        if (vpPos == 1 && !isOwn && !isWrong) {
            // answers is read when postSiZhongAnswer builds its parameter map, so the "_" goes out
            // with the request. Clearing it right after leaves the user's real answer to be built
            // from an empty string.
            answers = "_";
            postSiZhongAnswer();
            answers = "";
        }
        if (analyse != null) {
            // The analysis is laid out to the screen width less 40dp, and the question text below
            // to the width less 90dp.
            int analyseWidth = screenWidth - ScreenUtil.dpToPx(40);
            bindingView.tvAnalyseContent.setRichText(analyse, analyseWidth);
        }

        // queType 1 is single choice, 2 multiple choice and 3 subjective; any other value is
        // labelled single choice. Subjective questions show the answer area right away. They swap
        // the "can't do" button for its rlCant3 variant, and they show the self-judge buttons only
        // outside the wrong book.
        if (queType == 2) {
            bindingView.tvType.setText("多选题");
        } else if (queType == 3) {
            bindingView.tvType.setText("主观题");
            bindingView.rlAnswer.setVisibility(View.VISIBLE);
            if (!MyApplication.isParent())
                bindingView.tvTips.setVisibility(View.VISIBLE);
            if (isWrong) {
                bindingView.tvCommit.setVisibility(View.GONE);
            } else {
                bindingView.llSelfJudge.setVisibility(View.VISIBLE);
            }
            bindingView.rlCantBg.setVisibility(View.GONE);
            bindingView.rlCant3.setVisibility(View.VISIBLE);

        } else
            bindingView.tvType.setText("单选题");

        String qusS = extras.getString("que");
        if (qusS != null) {
            int qusWidth = screenWidth - ScreenUtil.dpToPx(90);
            bindingView.tvQuestion.setRichText(qusS, qusWidth);
        }


        // Wrong-book questions read the extra ids used by the video button. They hide both "can't
        // do" buttons and show the answer area from the start. Parents get no commit button, and
        // everyone else gets the remove/video bar.
        if (isWrong) { //错题
            mWrongId = extras.getInt("wrongId");
            bookId = extras.getInt("bookId");
            versionId = extras.getInt("versionId");
            resId = extras.getInt("resId");
            videoType = extras.getInt("issz");
            unitId = extras.getInt("unitId");
            subject = extras.getInt("subject");

            bindingView.rlCantBg.setVisibility(View.GONE);
            bindingView.rlCant3.setVisibility(View.GONE);
            if (!MyApplication.isParent()) {
                bindingView.rlWrongBottom.setVisibility(View.VISIBLE);
            } else
                bindingView.tvCommit.setVisibility(View.GONE);

            bindingView.rlAnswer.setVisibility(View.VISIBLE);

            ArrayList<WrongListBean.DataBean.WsBean.OpsBean> optionsBean = extras.getParcelableArrayList("option");
            if (optionsBean == null)
                return;
            for (int i = 0; i < optionsBean.size(); i++) {
                ChapterExamBean.DataBean.ExamplesBean.AnswersBean bean = new ChapterExamBean.DataBean.ExamplesBean.AnswersBean();
                bean.setAnswer(optionsBean.get(i).getOptionInfo());
                bean.setIsRight(optionsBean.get(i).getIsRight());
                bean.setId(optionsBean.get(i).getAnswerId());
                bean.setOptionNumberShow(optionsBean.get(i).getOptionNumberShow());
                // Example: if rightAnswer holds the labels Util.getAnswerType gives for indexes 0
                // and 2, those two options get isRight 1 on top of what the option itself says.
                // This check never clears a flag that is already set.
                if (videoType == 1) {
                    String rightAnswer = extras.getString("rightAnswer", "");
                    if (rightAnswer.contains(Util.getAnswerType(i))) {
                        bean.setIsRight(1);
                    }
                }
                mAnswerData.add(bean);
            }
            mAdapter.notifyDataSetChanged();

            // Returning here skips the own/paper conversion below, because the wrong-book options
            // have already been added and notified.
            return;
        }


        if (isOwn) { //自己的题set数据格式不一样，不是同一个bean
            ArrayList<ChapterExamBean.DataBean.ExamplesBean.AnswersBean> optionsBean = extras.getParcelableArrayList("option");
            if (optionsBean == null)
                return;
            mAnswerData.addAll(optionsBean);

        } else {
            // Paper options carry no option-number text, so only the text, the right flag and the
            // answer id are copied.
            List<PaperListBean.DataBean.QuestionsBean.OptionsBean> optionsBean = extras.getParcelableArrayList("option");
            if (optionsBean == null)
                return;

            for (int i = 0; i < optionsBean.size(); i++) {
                ChapterExamBean.DataBean.ExamplesBean.AnswersBean bean = new ChapterExamBean.DataBean.ExamplesBean.AnswersBean();
                bean.setAnswer(optionsBean.get(i).getOptionInfo());
                bean.setIsRight(optionsBean.get(i).getIsRight());
                bean.setId(optionsBean.get(i).getAnswerId());
                mAnswerData.add(bean);

            }
        }

        mAdapter.notifyDataSetChanged();
    }

    private void bindAdapter() {
        // Options are laid out to the screen width less 115dp, which leaves room beside the text
        // for the label and the marker.
        int width = screenWidth - ScreenUtil.dpToPx(115);
        mAdapter = new BaseRecyclerAdapter<ChapterExamBean.DataBean.ExamplesBean.AnswersBean>(bindingView.rvAnswer, mAnswerData, R.layout.item_answer) {
            @Override
            public void bindConvert(RecyclerViewHolder holder, int position, ChapterExamBean.DataBean.ExamplesBean.AnswersBean itemModel, boolean isSelectedItem) {
                // The label comes only from the row position, so the option order in mAnswerData
                // decides which label each option gets.
                holder.setText(R.id.tv_answer_type, Util.getAnswerType(position));
                RichText view = (RichText) holder.getView(R.id.tv_answer_value);

                // Option text is not rendered after a tap until the next scroll. The
                // notifyDataSetChanged calls in between update just the markers.
                if (!isItemClick && itemModel.getAnswer() != null) {
                    // Only when both the question id and the exact markup match is the text shown
                    // as a plain formula string; otherwise the stored text is rendered as rich
                    // text.
                    if (queId == 615617 && itemModel.getAnswer().equals(txt)) {
                        view.setRichText("1/x + 1/y = 3", width);
                    } else {
                        view.setRichText(itemModel.getAnswer(), width);
                    }
                }

                // A commit result of 1 (right) or 2 (wrong) on the item comes before the user's
                // own selection. So an item that already has a result shows a tick or a cross even
                // if isSelect is also set.
                if (itemModel.getCommitAnswerRight() == 1) {
                    holder.setVisibility(R.id.iv_answer_type_selected, View.VISIBLE);
                    holder.setVisibility(R.id.iv_answer_type, View.GONE);

                    if (queType == 2)
                        holder.setBitmapImage(R.id.iv_answer_type_selected, R.mipmap.multiple_selection_correct_ic);
                    else
                        holder.setBitmapImage(R.id.iv_answer_type_selected, R.mipmap.single_election_correct_ic);
                    holder.setTextColor(ExerciseFragment.this.getContext(), R.id.tv_answer_type, R.color.txt_answer_right);

                } else if (itemModel.getCommitAnswerRight() == 2) {
                    holder.setVisibility(R.id.iv_answer_type_selected, View.VISIBLE);
                    holder.setVisibility(R.id.iv_answer_type, View.GONE);

                    if (queType == 2)
                        holder.setBitmapImage(R.id.iv_answer_type_selected, R.mipmap.multiple_selection_error_ic);
                    else
                        holder.setBitmapImage(R.id.iv_answer_type_selected, R.mipmap.single_election_error_ic);
                    holder.setTextColor(ExerciseFragment.this.getContext(), R.id.tv_answer_type, R.color.txt_answer_error);

                } else if (itemModel.isSelect) {
                    holder.setVisibility(R.id.iv_answer_type_selected, View.VISIBLE);
                    holder.setVisibility(R.id.iv_answer_type, View.GONE);

                    holder.setTextColor(MyApplication.getContext(), R.id.tv_answer_type, R.color.main_white);

                    if (queType == 2)
                        holder.setBitmapImage(R.id.iv_answer_type_selected, R.drawable.rect_answer2);
                    else
                        holder.setBitmapImage(R.id.iv_answer_type_selected, R.drawable.circle_answer2);

                } else {
                    holder.setVisibility(R.id.iv_answer_type_selected, View.GONE);
                    holder.setVisibility(R.id.iv_answer_type, View.VISIBLE);
                    holder.setTextColor(MyApplication.getContext(), R.id.tv_answer_type, R.color.text_color_33);

                    if (queType == 2)
                        holder.setBitmapImage(R.id.iv_answer_type, R.drawable.rect_answer1);
                    else
                        holder.setBitmapImage(R.id.iv_answer_type, R.drawable.circle_answer1);
                }

                // Runs after the branches above and overrides them once a wrong question has been
                // committed. The user's wrong picks show a red cross, right options show a green
                // tick, and the rest go back to the plain marker.
                if (isCommitedWrong) {
                    holder.setVisibility(R.id.iv_answer_type_selected, View.VISIBLE);
                    holder.setVisibility(R.id.iv_answer_type, View.GONE);

                    // The selected-and-not-right test comes first, so a right option the user
                    // picked falls through to the green tick branch.
                    if (itemModel.isSelect && itemModel.getIsRight() != 1) { //自己选的设置为红色叉叉
                        if (queType == 2)
                            holder.setBitmapImage(R.id.iv_answer_type_selected, R.mipmap.multiple_selection_error_ic);
                        else
                            holder.setBitmapImage(R.id.iv_answer_type_selected, R.mipmap.single_election_error_ic);
                        holder.setTextColor(ExerciseFragment.this.getContext(), R.id.tv_answer_type, R.color.txt_answer_error);

                    } else if (itemModel.getIsRight() == 1) { //正确答案设置为绿色对号
                        if (queType == 2)
                            holder.setBitmapImage(R.id.iv_answer_type_selected, R.mipmap.multiple_selection_correct_ic);
                        else
                            holder.setBitmapImage(R.id.iv_answer_type_selected, R.mipmap.single_election_correct_ic);
                        holder.setTextColor(ExerciseFragment.this.getContext(), R.id.tv_answer_type, R.color.txt_answer_right);
                    } else {
                        holder.setVisibility(R.id.iv_answer_type_selected, View.GONE);
                        holder.setVisibility(R.id.iv_answer_type, View.VISIBLE);
                    }
                }
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        bindingView.rvAnswer.setLayoutManager(layoutManager);
        bindingView.rvAnswer.setAdapter(mAdapter);
        // Parents get no click listeners at all, so for them the options are display-only.
        if (!MyApplication.isParent()) {
            mAdapter.setOnItemClickListener(answerClickListener);
            mAdapter.setonItemViewClickListener(new BaseRecyclerAdapter.OnItemViewClickListener() {
                @Override
                public void onItemViewClick(RecyclerViewHolder holder, int position) {
                    // Puts a listener on the option's text view too, so a tap that lands on the
                    // text also reaches itemClick, just like a tap on the row.
                    holder.getView(R.id.tv_answer_value).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            itemClick(position);
                        }
                    });
                }
            });
        }
    }

    BaseRecyclerAdapter.ItemClickListener answerClickListener = new BaseRecyclerAdapter.ItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            itemClick(position);
        }
    };

    /**
     * Each tap updates the selection flags, leaves "can't do" mode, enables or disables commit
     * from selectCount, and redraws the list with isItemClick set, so the option text is not
     * rendered again.
     */
    private void itemClick(int position) {
        if (isCommitedWrong) return;

        isItemClick = true;
        // Single choice: once anything has been tapped before, every other option is cleared, so
        // exactly one stays selected. Tapping the already selected option keeps it selected.
        if (queType == 1) {
            if (selectCount > 0) {
                for (int i = 0; i < mAnswerData.size(); i++) { //从选项中找出选中的，设置为false
                    if (position != i)
                        mAnswerData.get(i).setSelect(false);
                }
            }
            mAnswerData.get(position).setSelect(true);
            selectCount = selectCount + 1;
        } else {
            // Multiple choice toggles the tapped option. Example: selecting A and B, then tapping
            // A again, leaves selectCount 1 and commit enabled.
            if (mAnswerData.get(position).isSelect) {
                selectCount = selectCount - 1;
                mAnswerData.get(position).setSelect(false);
            } else {
                selectCount = selectCount + 1;
                mAnswerData.get(position).setSelect(true);
            }
        }
        // Any option tap cancels "can't do", so answerIsUnknow is false again and setAnswer builds
        // the answer from the selections.
        queCant(true);

        if (selectCount > 0) {
            canCommit(true);
        } else
            canCommit(false);

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_cant:
            case R.id.rl_cant3:
                // "Can't do" enables commit even with no option picked, because queCant has
                // already written the unknow_answer value into answers.
                queCant(false);
                canCommit(true);
                break;
            case R.id.rl_right:
                // Self-judge buttons highlight one side and reset the other. They set answers
                // directly, and setAnswer later leaves it alone for subjective questions.
                // isRightStatus is only changed for own questions.
                myAnswerRight(true, false);
                canCommit(true);
                queCant(true);
                if (isOwn) {
                    answers = queId + "-" + "right_answer";
                    isRightStatus = 1;
                } else
                    answers = "right_answer";
                break;

            case R.id.rl_error:
                myAnswerRight(false, false);
                canCommit(true);
                queCant(true);
                if (isOwn) {
                    answers = queId + "-" + "uncorrect_answer";
                    isRightStatus = 0;
                } else
                    answers = "uncorrect_answer";
                break;
            case R.id.tv_commit:
                // setAnswer runs first so answers matches the current selection. For subjective or
                // "can't do" answers, it keeps what the buttons wrote.
                setAnswer();
                // Wrong-book commits send nothing. They hide the button, lock further taps and
                // redraw the list so the right and wrong markers show.
                if (isWrong) { //错题
                    bindingView.tvCommit.setVisibility(View.GONE);
                    isCommitedWrong = true;
                    mAdapter.notifyDataSetChanged();
                } else
                    queCommit();
                break;
            case R.id.tv_show_answer:
                // Toggles the analysis section. When it opens, the scroll view moves down by 50
                // pixels so the newly shown part starts to come into view.
                if (bindingView.rlShowAnswer.getVisibility() == View.VISIBLE) {
                    bindingView.rlShowAnswer.setVisibility(View.GONE);
                    bindingView.tvShowAnswer.setText("查看答案解析");

                } else {
                    bindingView.rlShowAnswer.setVisibility(View.VISIBLE);
                    bindingView.tvShowAnswer.setText("隐藏答案解析");
                    bindingView.scrollView.smoothScrollBy(0, 50);
                }
                break;
            case R.id.tv_remove:
                //从错题本移除
                removeWrong(true);
                break;
            case R.id.tv_video:
                // Uses the ids read in the wrong-book branch of initQusData; for other questions
                // these fields keep their default of 0.
                Intent intent = new Intent(getActivity(), LessonDetailActivity.class);
                intent.putExtra("mLessonId", resId);
                intent.putExtra("videoType", videoType);
                intent.putExtra("subject", subject);
                intent.putExtra("unitId", unitId);
                intent.putExtra("bookId", bookId);
                intent.putExtra("versionId", versionId);

                startActivity(intent);

                break;
        }

    }

    /**
     * 设置答案
     */
    private void setAnswer() {
        if (queType == 3 || answerIsUnknow) {
            return;
        }
        answers = "";
        String prefix = queId + "-";
        for (int i = 0; i < mAnswerData.size(); i++) {
            if (mAnswerData.get(i).isSelect()) {
                int id = 0;
                if (isOwn) {
                    id = mAnswerData.get(i).getItemValue();
                } else {
                    id = mAnswerData.get(i).getId();
                }
                // For single choice only the first selected option counts, and the loop stops
                // there.
                if (queType == 1) {
                    if (isOwn) {
                        answers = prefix + id;
                    } else {
                        answers = id + "";
                    }

                    break;
                }
                if (answers.length() > 0) {
                    answers = answers + ",";
                } else {
                    answers = (isOwn ? prefix : "");
                }
                answers = answers + id;
            }
        }
    }

    /**
     * Posts the token and mWrongId. On code 1000 it shows a toast and dims and disables the remove
     * button, so it cannot be pressed again. Any other code goes to LoginUtil.respError. The
     * OkHttp callback runs off the main thread, so the view changes are posted through the
     * activity, and nothing happens if the fragment is no longer attached.
     */
    private void removeWrong(boolean isRemove) {
        HashMap<String, Object> paramForm = new HashMap<>();
        paramForm.put("token", SpUtil.getUserToken());
        paramForm.put("ids", mWrongId);
        L.e(TAG, "remove Wrong param========ids=" + mWrongId);
        HttpUtils.doPost("https://api.app.example/api/example/mistake/delete", paramForm, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "remove Wrong failed");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // An empty body is ignored, and a body that is not JSON only prints a stack trace;
                // in neither case does the UI change.
                if (response.body() == null) return;
                String result = response.body().string();
                L.e(TAG, "删错题 onResponse========" + result);
                try {
                    JSONObject jb = new JSONObject(result);
                    final int code = jb.optInt("code");
                    final String desc = jb.optString("desc");
                    Activity activity = getActivity();
                    if (activity == null) return;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (code == 1000) {
                                ToastUtil.show("移出成功");
                                bindingView.tvRemove.setAlpha(0.5f);
                                bindingView.tvRemove.setEnabled(false);
                            } else {
                                LoginUtil.respError(code, desc, 265, 272);
                            }

                        }
                    });


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 我的选择的答案的对错
     */
    private void myAnswerRight(boolean isRight, boolean filter) {
        if (isRight) {

            bindingView.ivError.setImageResource(R.mipmap.exe_ic_own_error);
            bindingView.tvError.setTextColor(getResources().getColor(R.color.text_color_11));
            bindingView.rlError.setBackgroundResource(R.drawable.shape_boder_a9_25);
            if (filter) {
                return;
            }

            bindingView.ivRight.setImageResource(R.mipmap.exe_ic_own_right_white);
            bindingView.tvRight.setTextColor(getResources().getColor(R.color.text_color_ff));
            bindingView.rlRight.setBackgroundResource(R.drawable.shape_solid_green_30);

        } else {

            bindingView.ivRight.setImageResource(R.mipmap.exe_ic_own_right);
            bindingView.tvRight.setTextColor(getResources().getColor(R.color.text_color_11));
            bindingView.rlRight.setBackgroundResource(R.drawable.shape_boder_a9_25);
            if (filter) {
                return;
            }
            bindingView.ivError.setImageResource(R.mipmap.exe_ic_own_error_white);
            bindingView.tvError.setTextColor(getResources().getColor(R.color.text_color_ff));
            bindingView.rlError.setBackgroundResource(R.drawable.shape_solid_ff44_30);
        }
    }

    /**
     * 提交题目
     */
    private void queCommit() {
        int isRecommitData = 0;
        if (isRecommit) {
            isRecommitData = 1;
            isRecommit = false;
        }
        int isCantData = 0;
        // The "can't do" flag is taken from the answers text itself, with or without the
        // own-question prefix, not from answerIsUnknow.
        if (answers.equals("unknow_answer") || answers.equals(queId + "-unknow_answer")) {
            isCantData = 1;
        }
        // Carries the zero-based pager position, whether this is a resubmission, and whether the
        // answer was "can't do", each as 0 or 1.
        int[] numData = {vpPos - 1, isRecommitData, isCantData};
        EventBusUtil.sendEvent(new EventBean<>(55, numData));

        if (isOwn) {
            String isRightData = "0";
            String complete = "";
            // For choice questions the display text joins the labels of the selected options, or
            // reads "can't do" when that was chosen.
            if (queType < 3) { //单选或者多选
                if (answerIsUnknow) {
                    complete = "不会做";

                } else {
                    for (int i = 0; i < mAnswerData.size(); i++) {
                        if (mAnswerData.get(i).isSelect) {
                            complete = complete + Util.getAnswerType(i);
                        }
                    }
                }

                // An option that is right but not selected, or selected but not right, ends the
                // loop with "0". Example: right options A and B with only A selected gives "0"
                // when B is reached, and selecting both gives "1". If no option is marked right,
                // the result stays "0".
                for (int i = 0; i < mAnswerData.size(); i++) { //将我选择的答案与正确答案比较是否一样
                    if (mAnswerData.get(i).getIsRight() == 1) {

                        if (mAnswerData.get(i).isSelect) {
                            isRightData = "1";
                        } else {
                            isRightData = "0";
                            break;
                        }
                    } else if (mAnswerData.get(i).isSelect) {
                        isRightData = "0";
                        break;
                    }

                }
            } else { //主观题 将选择的那个状态当做正确错误
                // Subjective questions reuse isRightStatus, set by the self-judge buttons: 1 gives
                // "1" with "正确", and anything else gives "0" with "错误".
                isRightData = isRightStatus + "";
                if (isRightStatus == 1) complete = "正确";
                else complete = "错误";

            }

            // Sends the answer string, zero-based position, right flag as "1" or "0", and the
            // display text as event 56; own questions are not posted from here.
            String[] data = {answers, (vpPos - 1) + "", isRightData, complete};
            EventBusUtil.sendEvent(new EventBean<>(56, data));
            return;
        }
        postSiZhongAnswer();
    }

    /**
     * 提交答案
     */
    private void postSiZhongAnswer() {
        HashMap<String, Object> paramForm = new HashMap<>();
        paramForm.put("token", SpUtil.getUserToken());
        paramForm.put("paperId", paperId);
        paramForm.put("questionId", queId);
        paramForm.put("answers", answers);
        paramForm.put("quesType", queType);
        L.e(TAG, "answer commit param========paperId=" + paperId + ", questionId=" + queId
                + ", answers=" + answers + ", quesType=" + queType);
        HttpUtils.doPost("https://api.app.example/api/paper/subQue", paramForm, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "answer commit failed");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.body() == null) return;
                String result = response.body().string();
                L.e(TAG, "答案提交 onResponse========" + result);
                try {
                    JSONObject jb = new JSONObject(result);
                    final int code = jb.optInt("code");
                    final String desc = jb.optString("desc");
                    Activity activity = getActivity();
                    if (activity == null) return;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (code != 1000) {
                                LoginUtil.respError(code, desc, 265
                                        , 272);
                            }

                        }
                    });


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 点击不会做
     */

    private void queCant(boolean isCantP) {
        if (isCantP) {
            answerIsUnknow = false;
            bindingView.ivCant.setImageResource(R.mipmap.exe_ic_not_gray);
            bindingView.tvCant.setTextColor(getResources().getColor(R.color.text_color_11));
            bindingView.rlCant.setBackgroundResource(R.drawable.shape_border_gray5);

            bindingView.ivCant3.setImageResource(R.mipmap.exe_ic_not_gray);
            bindingView.tvCant3.setTextColor(getResources().getColor(R.color.text_color_11));
            bindingView.rlCant3.setBackgroundResource(R.drawable.shape_border_gray5);

        } else {

            answerIsUnknow = true;
            if (isOwn) {
                answers = queId + "-" + "unknow_answer";
                isRightStatus = 0;
            } else
                answers = "unknow_answer";
            bindingView.ivCant.setImageResource(R.mipmap.exe_ic_not_white);
            bindingView.tvCant.setTextColor(getResources().getColor(R.color.text_color_ff));
            bindingView.rlCant.setBackgroundResource(R.drawable.shape_solid_theme_5);

            bindingView.ivCant3.setImageResource(R.mipmap.exe_ic_not_white);
            bindingView.tvCant3.setTextColor(getResources().getColor(R.color.text_color_ff));
            bindingView.rlCant3.setBackgroundResource(R.drawable.shape_solid_theme_5);
            // Returning here skips the selection reset, which only matters when there are options
            // to clear.
            if (mAnswerData.size() <= 0 || queType == 3) {
                myAnswerRight(true, true);
                myAnswerRight(false, true);
                return;
            }

            // selectCount goes back to 0 together with the flags, so a later option tap starts
            // counting from nothing.
            selectCount = 0;
            for (int i = 0; i < mAnswerData.size(); i++) {
                mAnswerData.get(i).setSelect(false);
                mAdapter.notifyDataSetChanged();

            }
        }

    }

    /**
     * 是否可以提交题目
     */
    private void canCommit(boolean canCommit) {
        if (canCommit) {
            bindingView.tvCommit.setTextColor(getResources().getColor(R.color.text_color_ff));
            bindingView.tvCommit.setBackgroundResource(R.drawable.shape_orange_gradient);
        } else {
            bindingView.tvCommit.setTextColor(getResources().getColor(R.color.text_color_99));
            bindingView.tvCommit.setBackgroundResource(R.drawable.shape_register_into_app);
        }
        bindingView.tvCommit.setEnabled(canCommit);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(EventBean bean) {
        // Only event 54 is handled; it marks the next commit of this question as a resubmission.
        switch (bean.getCode()) {
            case 54://重新提交答案
                isRecommit = true;
                break;
        }
    }

}

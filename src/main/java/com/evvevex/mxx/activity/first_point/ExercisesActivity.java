/*
 * Runs a timed exercise session or an untimed wrong-question review, built from a JSON payload
 * passed in the launching Intent. init reads the extras, then initData parses the JSON into one
 * ExerciseFragment per question plus a numbered item for the bottom grid, and only then does
 * initVp put those fragments in the ViewPager, so that order must hold. Events 55 and 56 arriving
 * over the event bus move the pager, mark grid numbers and collect each question's answer,
 * judgment and answer name. btnCommit stops the timer, posts the answers and, on code 1000, hands
 * the server JSON, the elapsed time and the collected lists to ExercisesReportActivity.
 */
package com.evvevex.mxx.activity.first_point;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.view.KeyEvent;
import android.view.View;

import com.google.gson.Gson;
import com.evvevex.mxx.R;
import com.evvevex.mxx.adapter.MyFragmentPageAdapter;
import com.evvevex.mxx.application.MyApplication;
import com.evvevex.mxx.base.BaseActivity2;
import com.evvevex.mxx.base.BaseRecyclerAdapter;
import com.evvevex.mxx.base.RecyclerViewHolder;
import com.evvevex.mxx.bean.ChapterExamBean;
import com.evvevex.mxx.bean.EventBean;
import com.evvevex.mxx.bean.PaperListBean;
import com.evvevex.mxx.bean.SelectStringBean;
import com.evvevex.mxx.bean.WrongListBean;
import com.evvevex.mxx.databinding.ActivityExerciseBinding;
import com.evvevex.mxx.fragment.ExerciseFragment;
import com.evvevex.mxx.utils.EventBusUtil;
import com.evvevex.mxx.utils.HttpUtils;
import com.evvevex.mxx.utils.L;
import com.evvevex.mxx.utils.LoginUtil;
import com.evvevex.mxx.utils.SpUtil;
import com.evvevex.mxx.utils.ToastUtil;
import com.evvevex.mxx.widget.dialog.BgMsgDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 练习题
 */

public class ExercisesActivity extends BaseActivity2<ActivityExerciseBinding> {

    private static final String TAG = "ExercisesActivity";
    /**
     * Counters for the elapsed-time display, advanced by the timer task on its own thread and
     * formatted into countTime.
     */
    private int hour,min;
    public static final String RIGHT_ANSWER = "right_answer";
    public static final String UNCORRECT_ANSWER = "uncorrect_answer";
    public static final String UNKNOW_ANSWER = "unknow_answer";
    /**
     * Only compared with 2 in exit(), where 2 skips the quit confirmation dialog.
     */
    private int intentType;
    private int resourceId;
    /**
     * Selects wrong-question review mode, which has no timer, no trailing completion page and
     * ignores all bus events.
     */
    private boolean isWrong;
    /**
     * Current pager position in review mode, kept by onPageSelected and read by rightClick.
     */
    private int wrongIndex;
    private boolean isOwn;
    private List<Fragment> fragments = new ArrayList<>();
    private List<PaperListBean.DataBean.QuestionsBean> queList = new ArrayList<>();//试卷习题集（公卷）
    private List<ChapterExamBean.DataBean.ExamplesBean> ownQueList = new ArrayList<>();//自己习题集（私卷）
    private List<WrongListBean.DataBean.WsBean> wrongList = new ArrayList<>();
    private String countTime = "00:00";
    /**
     * Number of real questions; in exercise modes the pager holds one more page, the blank
     * completion page added by initData.
     */
    private int listSize;
    private List<SelectStringBean> mQueNumList = new ArrayList<>();
    private BaseRecyclerAdapter<SelectStringBean> mNumAdapter;
    private Timer mTimer;
    /**
     * Raw JSON from the "data" extra; it is parsed here and also forwarded unchanged to the report
     * screen.
     */
    private String intentJson;
    private int subject;
    private int versionId;
    private int bookId;
    private int unitId;
    /**
     * One entry per question as "questionId-answer", seeded as "id-" for own exercises and
     * replaced by event 56.
     */
    private List<String> ownAnswers = new ArrayList<>();
    private PaperListBean mPaperBean;
    /**
     * Filled with one empty string per question only in own-exercise mode; event 56 overwrites
     * entries by position.
     */
    private ArrayList<String> answerNames = new ArrayList<>();
    /**
     * Starts at -1 per question and is set to the "right" value carried by event 56.
     */
    private List<Integer> answerJudgeList = new ArrayList<>();//用于显示题目是否答对
    /**
     * Fixed order for the report screen: subject, resourceId, versionId, unitId, bookId.
     */
    private ArrayList<Integer> dataIdArr = new ArrayList<>();
    @Override
    public void init() {
        super.init();
        setContentView(R.layout.activity_exercise);
        intentType = getIntent().getIntExtra("intentType", 0);
        isWrong = getIntent().getBooleanExtra("isWrong", false);
        subject=getIntent().getIntExtra("subject", 0);
        versionId=getIntent().getIntExtra("versionId", 0);
        bookId=getIntent().getIntExtra("bookId", 0);
        unitId=getIntent().getIntExtra("unitId", 0);
        intentJson=getIntent().getStringExtra("data");
        resourceId=getIntent().getIntExtra("resourceId", 0);
        isOwn = getIntent().getBooleanExtra("isOwn",false);
        dataIdArr.add(0,subject);
        dataIdArr.add(1,resourceId);
        dataIdArr.add(2,versionId);
        dataIdArr.add(3,unitId);
        dataIdArr.add(4,bookId);
        // Exercise mode shows the running clock as the right-hand title; review mode puts a
        // next-question button there instead.
        if(!isWrong){
            setRightTitle(countTime);
            setRightTxtSize(36);
            setRightTxtColor(R.color.text_color_ff33);
            startCounting();
            setTitle("练习题");
        }else{
            setTitle("错题本");
            setRightBtn(R.mipmap.wrong_ic_next_question);
        }
        // initVp and the grid adapter read fragments, listSize and mQueNumList, so initData must
        // fill them first.
        initData();
        initVp();
        bindQueNumAdapter();
    }

    @Override
    protected void rightClick() {
        super.rightClick();
        if(isWrong){
            // Moves forward only while a later page exists; on the last page the click does
            // nothing.
            if(wrongIndex<fragments.size()-1)
            bindingView.vpExercise.setCurrentItem(wrongIndex+1);
        }
    }

    /**
     * 底部下方显示题目编号
     */
    private void bindQueNumAdapter() {
        // Renders each question number in the bottom grid, filled when its bean is selected and
        // gray otherwise.
        mNumAdapter = new BaseRecyclerAdapter<SelectStringBean>(bindingView.rvQueNum, mQueNumList, R.layout.item_select_circle_40) {


            @Override
            public void bindConvert(RecyclerViewHolder holder, int position, SelectStringBean bean, boolean b) {
                holder.setText(R.id.tv_num, bean.getContent());
                if (bean.isSelect()) {
                    holder.setBitmapImage(R.id.iv_num, R.drawable.circle_answer2);
                    holder.setTextColor(MyApplication.getContext(), R.id.tv_num, R.color.text_color_ff);
                } else {
                    holder.setBitmapImage(R.id.iv_num, R.drawable.circle_gray2);
                    holder.setTextColor(MyApplication.getContext(), R.id.tv_num, R.color.app_theme);
                }
            }
        };
        // Tapping a number returns from the completion panel to the pager and jumps straight to
        // that question without animation, then broadcasts event 54.
        mNumAdapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                bindingView.vpExercise.setVisibility(View.VISIBLE);
                bindingView.llComplete.setVisibility(View.GONE);
                bindingView.vpExercise.setCurrentItem(position,false);
                EventBusUtil.sendEvent(new EventBean(54));
            }
        });

        // Five question numbers per grid row.
        GridLayoutManager manager = new GridLayoutManager(this, 5);
        bindingView.rvQueNum.setLayoutManager(manager);
        bindingView.rvQueNum.setAdapter(mNumAdapter);
    }

    /**
     * 开始计时
     */
    private void startCounting() {
        // Cancels any earlier timer so a second call never leaves two tasks incrementing the
        // counters.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        TimerTask mTask = new TimerTask() {
            @Override
            public void run() {
                // One increment per tick; at 60 it rolls into the first field, e.g. hour 0, min 59
                // becomes hour 1, min 0, shown as "01:00".
                min++;
                if(min >= 60) {
                    hour++;
                    min -= 60;
                }
                // Pads single digits with a leading zero, e.g. hour 0 and min 7 give "00:07".
                countTime = (hour<10 ? ("0"+hour) : hour) + ":" + (min<10 ? ("0"+min) : min);

                // The task runs on the Timer's background thread, so the title update is posted to
                // the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setRightTitle(countTime);
                    }
                });
            }
        };

        mTimer = new Timer(true);
        // A daemon timer whose first tick runs at once and then repeats every 999 ms, so the
        // display leaves "00:00" immediately.
        mTimer.schedule(mTask, 0, 999);
    }

    private void initData() {
        // With no payload every list stays empty, listSize stays 0 and the pager gets no pages.
        if(intentJson==null){
            return;
        }
        if(isWrong){
            // The payload holds several units; only the one at "unitPos" supplies the questions.
            int intExtra = getIntent().getIntExtra("unitPos", 0);
            WrongListBean bean = new Gson().fromJson(intentJson, WrongListBean.class);
            wrongList.addAll(bean.getData().get(intExtra).getWs());
            listSize = wrongList.size();
            if (listSize < 1) return;
            for (int i = 0; i < listSize; i++) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isWrong",true);
                bundle.putInt("unitId",unitId);
                bundle.putInt("subject",wrongList.get(i).getSubject());
                bundle.putInt("bookId",wrongList.get(i).getBookId());
                bundle.putInt("versionId",wrongList.get(i).getVersionId());
                bundle.putInt("resId",wrongList.get(i).getResid());
                bundle.putInt("issz",wrongList.get(i).getIssz());
                bundle.putString("rightAnswer",wrongList.get(i).getAnswer());
                bundle.putInt("wrongId",wrongList.get(i).getWid());
                bundle.putString("que", wrongList.get(i).getQuestionInfo());
                // The fragment's type is the stored type plus one, minus issz, e.g. type 2 with
                // issz 1 gives 2.
                int type = wrongList.get(i).getType() + 1;
                type=type-wrongList.get(i).getIssz();
                bundle.putInt("queType", type);
                bundle.putInt("queId", wrongList.get(i).getQuestionId());
                bundle.putString("analysis", wrongList.get(i).getQuestionAnalysis());
                bundle.putInt("pos", i);
                bundle.putParcelableArrayList("option", (ArrayList) wrongList.get(i).getOps());
                fragments.add(ExerciseFragment.newInstance(bundle));
                SelectStringBean numBean = new SelectStringBean();
                numBean.setContent((i + 1) + "");
                mQueNumList.add(numBean);
                // Every mode keeps fragments, mQueNumList and answerJudgeList index-aligned with
                // the question position "pos".
                answerJudgeList.add(-1);
            }
        }else{
            if(isOwn){
                ChapterExamBean bean2 = new Gson().fromJson(intentJson, ChapterExamBean.class);
                ownQueList.addAll(bean2.getData().getExamples());
                listSize = ownQueList.size();
                if (listSize < 1) return;
                for (int i = 0; i < listSize; i++) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isOwn",true);
                    bundle.putString("que", ownQueList.get(i).getQuestion());
                    int type = ownQueList.get(i).getType() + 1;
                    bundle.putInt("queType", type);
                    bundle.putInt("queId", ownQueList.get(i).getId());
                    // Analysis text is only passed for questions whose shifted type equals 3.
                    if ((ownQueList.get(i).getType() + 1) == 3)
                        bundle.putString("analysis", ownQueList.get(i).getAnalyse());
                    bundle.putInt("pos", i);
                    bundle.putParcelableArrayList("option", (ArrayList) ownQueList.get(i).getAnswers());
                    fragments.add(ExerciseFragment.newInstance(bundle));
                    SelectStringBean numBean = new SelectStringBean();
                    numBean.setContent((i + 1) + "");
                    mQueNumList.add(numBean);
                    answerJudgeList.add(-1);
                    // Seeded so event 56 can set answer names by position.
                    answerNames.add("");
                    // Seeds a placeholder answer so every question has an entry even if it is
                    // never answered.
                    ownAnswers.add(ownQueList.get(i).getId()+"-");
                }
            }else{
                // Kept in a field because btnCommit reads the paper id from it.
                mPaperBean = new Gson().fromJson(intentJson, PaperListBean.class);
                queList.addAll(mPaperBean.getData().getQuestions());
                listSize = queList.size();
                if (listSize < 1) return;
                for (int i = 0; i < listSize; i++) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isOwn",false);
                    bundle.putString("que", queList.get(i).getQuestionStemInfo());
                    bundle.putInt("queType", queList.get(i).getQuesType());
                    bundle.putInt("paperId", queList.get(i).getPaperId());
                    bundle.putInt("queId", queList.get(i).getQuestionId());
                    if (queList.get(i).getQuesType() == 3)
                        bundle.putString("analysis", queList.get(i).getQuestionAnalysis());
                    bundle.putInt("pos", i);
                    bundle.putParcelableArrayList("option", (ArrayList) queList.get(i).getOptions());
                    fragments.add(ExerciseFragment.newInstance(bundle));
                    SelectStringBean numBean = new SelectStringBean();
                    numBean.setContent((i + 1) + "");
                    mQueNumList.add(numBean);
                    answerJudgeList.add(-1);
                }
            }
            // Blank last page; reaching it in onPageSelected shows the completion panel. It is
            // skipped when there are no questions, because of the early returns.
            fragments.add(new Fragment());
        }
    }
    private String title;
    private void initVp() {
        title = isWrong ? "错题本" : "练习题";
        // Shows the first position, e.g. "练习题(1/10)", until a page change updates it.
        setTitle(title + "(1/"+listSize+")");
        MyFragmentPageAdapter adapter = new MyFragmentPageAdapter(getSupportFragmentManager(), fragments);
        bindingView.vpExercise.setAdapter(adapter);
        // Keeps every page alive while swiping, so the question fragments are not destroyed as
        // they leave the screen.
        bindingView.vpExercise.setOffscreenPageLimit(fragments.size());
        bindingView.vpExercise.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if(!isWrong){
                    // The last index is the blank completion page, so the counter is dropped and
                    // the submit panel shown.
                    if (position == fragments.size() - 1) {
                        setTitle(title);
                        bindingView.llComplete.setVisibility(View.VISIBLE);
                    } else {
                        setTitle(title + "(" + (position + 1) + "/" + listSize + ")");
                        bindingView.llComplete.setVisibility(View.GONE);
                    }
                }else{
                    // The review pager has no completion page, so its last index is the last
                    // question and gets the disabled-looking next icon.
                    wrongIndex = position;
                    setTitle(title + "(" + (position + 1) + "/" + listSize + ")");
                    if (position == fragments.size() - 1)
                        setRightBtn(R.mipmap.wrong_ic_next_question_n);
                    else  setRightBtn(R.mipmap.wrong_ic_next_question);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Review mode opens at the wrong question chosen on the previous screen.
        if(isWrong){
            int intExtra = getIntent().getIntExtra("wrongPos", 0);
            bindingView.vpExercise.setCurrentItem(intExtra,false);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed so it follows the same quit path as the left title button.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void leftClick() {
        exit();
    }

    private void exit() {
        // Only exercise sessions with intentType other than 2 ask for confirmation; reviews close
        // directly.
        if( intentType != 2 && !isWrong) showTipsPop();
        else finish();
    }

    /**
     * 弹出中途退出弹窗
     */
    private void showTipsPop() {
        final BgMsgDialog.Builder builder = new BgMsgDialog.Builder(this);
        builder.setMsg("你还未交卷，中途退出本次答题无结果，是否确定退出？");
        builder.setTitle("退出答题");
        builder.setBg(R.mipmap.exit_the_question);
        builder.setCancelBtn(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setOkBtn(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // OK leaves the screen without submitting, so no result is recorded for this
                // attempt.
                finish();
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * event bus 事件接收
     *
     * @param event 事件
     */
    @Override
    protected void receiveEvent(final EventBean event) {
        // Review mode reacts to no events, not even the forced-offline code 6.
        if(isWrong) return;
        switch (event.getCode()) {
            case 55:
                // The payload is {question position, ps flag, number-state flag}.
                int[] data=(int[]) event.getData();
                int quesPos=data[0];
                int index = bindingView.vpExercise.getCurrentItem()+1;
                int ps=data[1];
                // Advances only while a next question exists and ps is 0, e.g. with 5 questions on
                // index 3 it moves to index 4, but on index 4 the next index is 5, which is not
                // below 5, so the completion panel shows instead.
                if(index<listSize&&ps==0){
                    bindingView.vpExercise.setCurrentItem(index);
                }else{
                    bindingView.llComplete.setVisibility(View.VISIBLE);
                    bindingView.vpExercise.setVisibility(View.GONE);
                    setTitle("练习题");
                }
                int index1=data[2];
                // The grid number stays unselected only when the third value is 1; any other value
                // fills it.
                mQueNumList.get(quesPos).setSelect(index1 != 1);
                mNumAdapter.notifyDataSetChanged();
                break;
            case 56:
                // The payload is {"questionId-answer", position, right value, answer name}, with
                // the middle two parsed as integers.
                String[] data2=(String[]) event.getData();
                String ownAnswer = data2[0];
                int quePos = Integer.parseInt(data2[1]);
                int right = Integer.parseInt(data2[2]);
                String answerName = data2[3];
                L.e(TAG, "quePos = " + quePos + ", right = " + right + ", answerName = " + answerName);
                answerJudgeList.set(quePos, right);
                answerNames.set(quePos, answerName);
                // Only the part before the first "-" is compared, so a newer answer for question
                // 12 replaces the stored "12-" entry.
                String[] split = ownAnswer.split("-");
                if(ownAnswers.size()>0){
                    for (int i = 0; i < ownAnswers.size(); i++) {
                        String[] split1 = ownAnswers.get(i).split("-");
                        if(split1[0].equals(split[0])){
                            ownAnswers.remove(ownAnswers.get(i));
                        }
                    }
                    // The new answer is appended after the matching entry is removed, so the list
                    // order follows answer order rather than question order.
                    ownAnswers.add(ownAnswer);
                }else{
                    ownAnswers.add(ownAnswer);
                }


                break;
            case 6:
                // The forced-offline dialog only appears while this window has focus.
                if (hasWindowFocus()) {
                    showForceOfflinePop();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer thread so it no longer posts title updates to a destroyed activity.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }
    public void btnCommit(View view) {
        // Freezing the clock here makes countTime the duration passed to the report.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        // The default endpoint and type 1 serve own exercises; paper mode swaps the endpoint and
        // adds the paper and resource ids.
        String url="https://api.edu-app.example/api/example/subExample ";
        HashMap<String, Object> param = new HashMap<>();
        param.put("token", SpUtil.getUserToken());
        param.put("type",1);
        if(!isOwn){
            url="https://api.edu-app.example/api/paper/subPaper";
            param.put("paperId",mPaperBean.getData().getPaperId());
            param.put("resourceId",resourceId);
        }else{
            String answerOwn="";
            // Joins the non-empty entries with ";", e.g. ["12-A", "15-"] becomes "12-A;15-".
            if(ownAnswers.size()>0){
                for (int i = 0; i < ownAnswers.size(); i++) {
                    if (!ownAnswers.get(i).isEmpty()) {
                        if(answerOwn.length()==0){
                            answerOwn=ownAnswers.get(i);
                        }else{
                            answerOwn+=";"+ownAnswers.get(i);
                        }
                    }
                }
            }

            // Fallback for an empty list: each pass overwrites answerOwn, so with the last id 15
            // it ends as "15-;" and the trim leaves "15-".
            if(answerOwn.isEmpty()){
                for (int i = 0; i < ownQueList.size(); i++) {
                    answerOwn=ownQueList.get(i).getId()+"-"+";";
                }
                answerOwn=answerOwn.substring(0,answerOwn.length()-1);
            }
            param.put("answers",answerOwn);
        }
        param.put("subject",subject);
        param.put("versionId",versionId);
        param.put("bookId",bookId);
        param.put("unitId",unitId);
        // the user token is kept out of the log
        HashMap<String, Object> logParam = new HashMap<>(param);
        logParam.remove("token");
        L.e(TAG, "试卷提交 param========" + logParam);
        // The OkHttp callbacks run off the UI thread, so every view or toast action below is
        // posted with runOnUiThread.
        HttpUtils.doPost(url, param, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "试卷提交失败");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("试卷提交失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A response without a body returns quietly, with no toast and no navigation.
                if(null == response.body() ){
                    return;
                }
                final String json= response.body().string();
                L.e(TAG, "试卷提交 onResponse========" + json);
                try {
                    JSONObject jsonObject=new JSONObject(json);
                    // optInt and optString give 0 and "" when the keys are missing, which falls to
                    // the error branch.
                    int code=jsonObject.optInt("code");
                    String desc=jsonObject.optString("desc");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Only code 1000 counts as success; the report then gets the question
                            // JSON, the server reply, the time and the per-question lists, and
                            // this screen closes.
                            if(code==1000){
                                Intent intent=new Intent(ExercisesActivity.this, ExercisesReportActivity.class);
                                intent.putExtra("isOwn",isOwn);
                                intent.putExtra("que_json",intentJson);
                                // Sent in the order built in init, so the report can read the ids
                                // by index.
                                intent.putIntegerArrayListExtra("originIdList",dataIdArr);
                                intent.putExtra("data",json);
                                intent.putExtra("time",countTime);
                                intent.putStringArrayListExtra("ownAnswersName",answerNames);
                                intent.putIntegerArrayListExtra("cnt", (ArrayList<Integer>) answerJudgeList);
                                startActivity(intent);
                                finish();
                            }else{
                                // Any other code goes to the shared login and error handler with
                                // this screen's fixed arguments.
                                LoginUtil.respError(code,desc,265,272);
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Malformed JSON reuses the failure path, so the user sees the same
                    // submit-failed toast.
                    onFailure(call, new IOException(e));
                }
            }
        });

    }


}

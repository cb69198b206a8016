/*
 * Shows a learning-statistics screen. On refresh it posts the stored token to a user or parent
 * endpoint, chosen by initData, then switches on the UI thread between a login prompt and the data
 * panel according to the response's code field. For a successful response, parseData2 spreads the
 * per-day seconds over every day of the current month as whole minutes, fills the counters and the
 * total time, and draws the line chart. After a delay it also feeds the scrolling chart view. The
 * fields valueList and xList carry the series from the parse step to showChart, so they must be
 * filled before it runs.
 */
package com.evvevex.mxx.activity.five_point;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.evvevex.mxx.R;
import com.evvevex.mxx.activity.fourth_point.PhoneLoginActivity;
import com.evvevex.mxx.activity.second_point.MoreLiveActivity;
import com.evvevex.mxx.application.MyApplication;
import com.evvevex.mxx.base.BaseActivity2;
import com.evvevex.mxx.bean.EventBean;
import com.evvevex.mxx.bean.LearnDataBean;
import com.evvevex.mxx.databinding.ActivityLearnBinding;
import com.evvevex.mxx.utils.DateUtils;
import com.evvevex.mxx.utils.HttpUtils;
import com.evvevex.mxx.utils.L;
import com.evvevex.mxx.utils.SpUtil;
import com.evvevex.mxx.utils.ToastUtil;
import com.evvevex.mxx.utils.Util;
import com.evvevex.mxx.widget.chart.LineChartManager;
import com.evvevex.mxx.widget.chart.ScrollChartView;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class LearnActivity extends BaseActivity2<ActivityLearnBinding> implements View.OnClickListener {

    private static final String TAG = "LearnActivity";
    private LineChartManager chartManager;
    /**
     * Minutes per chart point, in the same order as xList; each parse clears and refills it before
     * showChart reads it.
     */
    private List<Float> valueList = new ArrayList<>();
    private FrameLayout fl_eye;
    /**
     * Starting endpoint only; initData overwrites it for the current role before loadData reads
     * it.
     */
    private String url = "https://api.study.example/api/user/learnData2";
    /**
     * X-axis labels that match valueList by index. parseData2 points this field at the month's day
     * list instead of copying into it.
     */
    private List<String> xList = new ArrayList<>();

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            testData();
        }
    };

    /**
     * Fills the scrolling chart with a random value from 0 to 99 for each day of the month. The
     * indicator follows the point chosen by scaling, and the chart scrolls to today. Day numbers
     * start at 1 and list positions at 0, so day 15 is index 14.
     */
    private void testData() {
        List<String> allDayOfMouth = DateUtils.getAllDayOfMouth();
        List<Double> list = new ArrayList<>();
        for (int i = 0; i < allDayOfMouth.size(); i++) {
            double v = new Random().nextInt(100);
            list.add(v);
        }

        bindingView.chartView.setData(allDayOfMouth, list);

        bindingView.chartView.setOnScaleListener(new ScrollChartView.OnScaleListener() {
            @Override
            public void onScaleChanged(int index) {
                ScrollChartView.Point point = bindingView.chartView.getList().get(index);
                bindingView.indicatorView.setCircleY(point.y);
            }
        });
        int today = DateUtils.getCurrentDay();
        bindingView.chartView.smoothScrollTo(today - 1);
    }

    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            loadData();
        }
    };

    @Override
    public void init() {
        // initView wires the listeners and chart before initData sets role-specific labels,
        // visibility and the endpoint.
        super.init();
        setContentView(R.layout.activity_learn);
        hideToolBar(View.GONE);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending timeout and chart runnables so they cannot reach views after the activity
        // is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    private void initView() {
        fl_eye = (FrameLayout) findViewById(R.id.fl_eye);
        bindingView.tvLoginBtn.setOnClickListener(this);
        bindingView.tvCollect.setOnClickListener(this);
        bindingView.tvCourse.setOnClickListener(this);
        bindingView.tvExam.setOnClickListener(this);
        bindingView.tvLive.setOnClickListener(this);
        bindingView.tvLearnData.setOnClickListener(this);

        chartManager = new LineChartManager(bindingView.lineChart);

        chartManager.setXAxis(7, getResources().getColor(R.color.text_color_66));

        // Pulling down calls loadData through onRefreshListener, the same path the events and the
        // login result use.
        bindingView.swipeLearn.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE);
        bindingView.swipeLearn.setBackgroundColor(Color.WHITE);
        bindingView.swipeLearn.setSize(SwipeRefreshLayout.DEFAULT);
        bindingView.swipeLearn.setOnRefreshListener(onRefreshListener);
    }

    private void initData() {


        // The parent role gets its own labels and endpoint and hides the live entry, its divider
        // and the learning-data entry.
        if (MyApplication.isParent()) {
            bindingView.tvCollect.setText("课程收藏");
            bindingView.tvLearnTitle.setText("学习报告");
            url = "https://api.study.example/api/parent/learnData2";
            bindingView.tvLive.setVisibility(View.GONE);
            bindingView.viewLive.setVisibility(View.GONE);
            bindingView.tvLearnData.setVisibility(View.GONE);
        } else {
            // The else branch restores every label and visibility the parent branch changed, so
            // calling initData again after a role change (events 7 and 8) fully resets the header.
            bindingView.tvCollect.setText("我的收藏");
            bindingView.tvLearnTitle.setText("我的学习");
            bindingView.tvLive.setVisibility(View.VISIBLE);
            bindingView.viewLive.setVisibility(View.VISIBLE);
            bindingView.tvLearnData.setVisibility(View.VISIBLE);
            url = "https://api.study.example/api/user/learnData2";
        }
    }

    @Override
    public void loadData() {
        // The spinner is stopped by a failure, by any response that reaches the UI runnable, or by
        // the 6-second timer, whichever comes first.
        bindingView.swipeLearn.setRefreshing(true);
        HashMap<String, Object> p2 = new HashMap<>();
        p2.put("token", SpUtil.getUserToken());
        HttpUtils.doPost(url, p2, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "get学习数据失败=======" + e.getMessage());
                // OkHttp callbacks run off the main thread, so the toast and the spinner change
                // are posted with runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("获取学习数据失败");
                        bindingView.swipeLearn.setRefreshing(false);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Runs on an OkHttp worker thread. The early return here leaves the spinner running
                // until the 6-second timer stops it.
                if (response.body() == null) return;
                // string() consumes the body, which can be read only once, so json is kept and
                // passed on to parseData2.
                String json = response.body().string();
                L.e(TAG, "get学习数据成功======" + json);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A malformed body goes through onFailure, so the user gets the same toast and
                    // the spinner stops. jsonObject stays null and the next check returns.
                    onFailure(call, new IOException(e));
                }
                if (jsonObject == null) return;
                // optInt gives 0 when "code" is absent; no case matches 0, so only the spinner
                // stops.
                int code = jsonObject.optInt("code");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bindingView.swipeLearn.setRefreshing(false);
                        // Codes 1003 and 1026 show the login prompt. Code 1005 shows it with a
                        // second button label, which onClick reads to pick intent type 1. Code
                        // 1000 shows the data panel and parses. Any other code leaves visibility
                        // as it was.
                        switch (code) {
                            case 1003:
                            case 1026:
                                bindingView.llLogin.setVisibility(View.VISIBLE);
                                bindingView.tvLoginBtn.setText("登录查看");
                                bindingView.llExam.setVisibility(View.GONE);
                                bindingView.chartView.setVisibility(View.INVISIBLE);
                                break;
                            case 1005:
                                bindingView.llLogin.setVisibility(View.VISIBLE);
                                bindingView.llExam.setVisibility(View.GONE);
                                bindingView.tvLoginBtn.setText("注册学生端");
                                bindingView.chartView.setVisibility(View.INVISIBLE);
                                break;
                            case 1000:
                                bindingView.llLogin.setVisibility(View.GONE);
                                bindingView.llExam.setVisibility(View.VISIBLE);
                                bindingView.chartView.setVisibility(View.VISIBLE);
                                parseData2(json);
                                break;
                        }
                    }
                });
            }
        });


        //延迟加载6秒取消
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Every loadData posts its own timer. The check stops only a spinner that is still
                // showing, so a timer that fires after a response has stopped it does nothing.
                if (bindingView.swipeLearn.isRefreshing()) {
                    bindingView.swipeLearn.setRefreshing(false);
                }
            }
        }, 6000);
    }

    @SuppressLint("SetTextI18n")
    private void parseData(String json) {
        valueList.clear();
        xList.clear();
        // Builds the series from the map in reverse iteration order and labels points with
        // characters 5 to 9 of each key, as the series is built at 241.
        LearnDataBean learnDataBean = new Gson().fromJson(json, LearnDataBean.class);
        String jiang_num = learnDataBean.getData().getInClassCount() + "";
        String kehou_num = learnDataBean.getData().getAfterClassCount() + "";
        // The cast truncates to a whole percent, e.g. a hit rate of 0.456 gives 45.6 and then 45%.
        String jiang_percent = ((int) ((double) learnDataBean.getData().getInClassHit() * 100.0)) + "%";
        String kehou_percent = ((int) ((double) learnDataBean.getData().getAfterClassHit() * 100.0)) + "%";

        Map<String, Float> learnData = learnDataBean.getData().getLearnData();
        List<String> x = new ArrayList<>();
        List<Float> value = new ArrayList<>();
        for (Map.Entry<String, Float> stringIntegerEntry : learnData.entrySet()) {
            //将时间截取到天
            x.add(stringIntegerEntry.getKey().substring(5, 10));
            //除60得到分钟
            value.add((float) Math.floor(stringIntegerEntry.getValue() / 60f));
        }
        //倒序排回正序
        Collections.reverse(value);
        Collections.reverse(x);
        xList.addAll(x);

        float total = 0;

        for (int i = 0; i < xList.size(); i++) {
            float v = value.get(i);
            // The label that equals DateUtils' current date string is replaced with the today
            // label.
            if (xList.get(i).equals(DateUtils.get_CurrentDate(false))) {
                xList.set(i, "今天");

            }
            total += v;

            valueList.add(v);
        }
        bindingView.tvExam1Num.setText(jiang_num);
        bindingView.tvExam2Num.setText(kehou_num);
        bindingView.tvExam1Percentage.setText(jiang_percent);
        bindingView.tvExam2Percentage.setText(kehou_percent);
        showChart();
        // Total minutes become hours and minutes, e.g. 135 gives 2h15min; below 60 only minutes
        // are shown.
        if (total >= 60) {
            int h = ((int) (total)) / 60;
            int min = ((int) (total)) % 60;
            bindingView.tvTotalTime.setText(h + "h" + min + "min");
        } else {
            bindingView.tvTotalTime.setText(((int) (total)) + "min");
        }
    }

    @SuppressLint("SetTextI18n")
    private void parseData2(String json) {
        // This list serves as the chart's day labels, as xList, and as the keys to match against
        // the response.
        List<String> timeList = DateUtils.getAllDayOfMouth();
        // The chart view gets this list; showChart reads the fields, filled beside it.
        List<Double> valueList = new ArrayList<>();
        this.valueList.clear();
        xList = timeList;
        LearnDataBean learnDataBean = new Gson().fromJson(json, LearnDataBean.class);
        String jiang_num = learnDataBean.getData().getInClassCount() + "";
        String kehou_num = learnDataBean.getData().getAfterClassCount() + "";
        // The BigDecimal built from the float's string form keeps the decimal digits. 0.29f gives
        // 29%, while double arithmetic gives 28.9999… and truncates to 28%.
        String jiang_percent = new BigDecimal(String.valueOf(learnDataBean.getData().getInClassHit())).multiply(BigDecimal.valueOf(100)).intValue() + "%";
        String kehou_percent = new BigDecimal(String.valueOf(learnDataBean.getData().getAfterClassHit())).multiply(BigDecimal.valueOf(100)).intValue() + "%";

        Map<String, Float> learnData = learnDataBean.getData().getLearnData();
        List<String> x = new ArrayList<>();
        List<Double> value = new ArrayList<>();
        for (Map.Entry<String, Float> stringIntegerEntry : learnData.entrySet()) {
            //将时间截取到天
            x.add(stringIntegerEntry.getKey().substring(8, 10));
            //除60得到分钟
            double floor = Math.floor(stringIntegerEntry.getValue() / 60);
            value.add(floor);
        }

        // 按本月每一天取对应的学习分钟，没有数据的天为0
        int total = 0;
        // For each day of the month, the first response entry with an equal label supplies the
        // minutes, and a day with no entry gets 0. Both lists must use the same text form for a
        // day to match.
        for (int i = 0; i < timeList.size(); i++) {
            double value2 = 0;
            for (int j = 0; j < x.size(); j++) {
                if (timeList.get(i).equals(x.get(j))) {
                    value2 = value.get(j);
                    break;
                }
            }
            // The total adds the whole-minute values, so it equals the sum of the chart points.
            total += (int) value2;
            valueList.add(value2);
            this.valueList.add((float) value2);
        }


        bindingView.tvExam1Num.setText(jiang_num);
        bindingView.tvExam2Num.setText(kehou_num);
        bindingView.tvExam1Percentage.setText(jiang_percent);
        bindingView.tvExam2Percentage.setText(kehou_percent);
        showChart();
        if (total >= 60) {
            int h = (total) / 60;
            int min = total % 60;
            bindingView.tvTotalTime.setText(h + "h" + min + "min");
        } else {
            bindingView.tvTotalTime.setText(total + "min");
        }

        // The scrolling chart is filled 900 ms later on the handler, and onDestroy removes this
        // runnable if it is still pending.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                int today = DateUtils.getCurrentDay();
                bindingView.chartView.setEndIndex(today);
                bindingView.chartView.setData(timeList, valueList);

                bindingView.chartView.setOnScaleListener(new ScrollChartView.OnScaleListener() {
                    @Override
                    public void onScaleChanged(int index) {
                        // Only indices before today's day number have a point to track; later ones
                        // get y -1. When today is day 15, indices 0 to 14 move the indicator and
                        // 15 onward send -1.
                        if (index < today) {
                            ScrollChartView.Point point = bindingView.chartView.getList().get(index);
                            bindingView.indicatorView.setCircleY(point.y);
                        } else {
                            bindingView.indicatorView.setCircleY(-1.0F);
                        }
                    }
                });

                // Scrolls to today's position, which is its day number minus one, as in testData.
                bindingView.chartView.smoothScrollTo(today - 1);
            }
        }, 900);
    }

    private void showChart() {
        // Collections.max fails on an empty list, so an empty series skips drawing.
        if (valueList.size() == 0) return;
        // The Y axis runs from 0 to the largest minutes plus 20, e.g. a peak of 45 gives a top of
        // 65.
        chartManager.setYAxis(Collections.max(valueList) + 20, 0, 7);
        chartManager.showLineChart(xList, valueList, "", getResources().getColor(R.color.app_theme));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login_btn:
                // Type 1 is sent when the button shows the label set for code 1005; any other text
                // sends 0.
                int type = bindingView.tvLoginBtn.getText().toString().equals("注册学生端") ? 1 : 0;
                Intent intent = new Intent(LearnActivity.this, PhoneLoginActivity.class);
                intent.putExtra("intentType", type);
                // onActivityResult reloads when the returned result code is 1015, whatever the
                // request code was.
                startActivityForResult(intent, 1015);
                break;
            case R.id.tv_course:
                // Courses and favourites open the same screen; the "type" extra picks 0 or 1.
                intentCls(HaveLessonActivity.class, 0);
                break;
            case R.id.tv_collect:
                intentCls(HaveLessonActivity.class, 1);
                break;
            case R.id.tv_exam:
                intentCls(WrongExerciseActivity.class);
                break;
            case R.id.tv_live:
                intentCls(MoreLiveActivity.class, 1);
                break;
            case R.id.tv_learn_data:
                intentCls(LearnDataActivity.class);
                break;
        }
    }

    private void intentCls(Class<?> cls, int type) {
        // With no stored user info, null or empty, the user is sent to phone login with no extras;
        // otherwise the target opens with the "type" extra.
        if (SpUtil.getUserInfo() == null || SpUtil.getUserInfo().isEmpty()) {
            startActivity(new Intent(this, PhoneLoginActivity.class));
        } else {
            Intent intent = new Intent(this, cls);
            intent.putExtra("type", type);
            startActivity(intent);
        }
    }

    private void intentCls(Class<?> cls) {
        if (SpUtil.getUserInfo() == null || SpUtil.getUserInfo().isEmpty()) {
            startActivity(new Intent(this, PhoneLoginActivity.class));
        } else {
            startActivity(new Intent(this, cls));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The login screen must return result code 1015 for this screen to reload its data.
        if (resultCode == 1015) {
            loadData();
        }
    }

    @Override
    protected void receiveEvent(EventBean msg) {
        // Event 51 reloads. Events 65 and 66 toggle the overlay in fl_eye. Event 7 resets role
        // labels, shows the data panel and reloads. Event 8 resets labels and shows the login
        // prompt without a request.
        switch (msg.getCode()) {
            case 51:
                loadData();
                break;
            case 65:
                L.e(TAG, "收到开启护眼");
                Util.openEye(fl_eye);
                break;
            case 66:
                Util.closeEye(fl_eye);
                break;
            case 7:
                initData();
                bindingView.llLogin.setVisibility(View.GONE);
                bindingView.llExam.setVisibility(View.VISIBLE);
                bindingView.chartView.setVisibility(View.VISIBLE);
                loadData();
                break;
            case 8:
                initData();
                bindingView.llLogin.setVisibility(View.VISIBLE);
                bindingView.llExam.setVisibility(View.GONE);
                bindingView.chartView.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens a confirmation dialog instead of closing. Confirming finishes and then ends
        // the process with System.exit(0). Returning true consumes the key, so the default back
        // handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("你确定要退出吗？");
            builder.setPositiveButton("确定",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int whichButton) {
                            dialog.cancel();
                            finish();
                            System.exit(0);
                        }
                    })
                    .setNegativeButton("再看看", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            builder.create().show();
            return true;
        }


        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true registers this screen for the events handled in receiveEvent.
        return true;
    }
}

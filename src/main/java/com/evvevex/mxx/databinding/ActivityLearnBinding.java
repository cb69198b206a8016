/*
 * Declares the view fields used with the activity_learn layout, along with static factories that
 * create a binding for it. A subclass such as ActivityLearnBindingImpl maps the inflated views and
 * passes them to the protected constructor, which stores each one in a public final field. The
 * inflate methods go through DataBindingUtil, and bind goes through ViewDataBinding.bind. All of
 * them use R.layout.activity_learn and cast the result to this type, and the overloads without a
 * component use DataBindingUtil's default component.
 */
package com.evvevex.mxx.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evvevex.mxx.R;

public abstract class ActivityLearnBinding extends ViewDataBinding {

    /**
     * Parameters follow the field names in alphabetical order, and a subclass must pass views in
     * exactly this order. Several parameters share a type, such as the three AutoLinearLayout
     * ones, so swapping two still compiles but stores each view under the other's name.
     */
    protected ActivityLearnBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.evvevex.mxx.widget.chart.ScrollChartView chartView
        , com.evvevex.mxx.widget.chart.CircleIndicatorView indicatorView
        , com.github.mikephil.charting.charts.LineChart lineChart
        , com.zhy.autolayout.AutoLinearLayout llExam
        , com.zhy.autolayout.AutoLinearLayout llForm
        , com.zhy.autolayout.AutoLinearLayout llLogin
        , android.support.v4.widget.SwipeRefreshLayout swipeLearn
        , android.widget.TextView tvCollect
        , android.widget.TextView tvCourse
        , android.widget.TextView tvExam
        , com.evvevex.mxx.widget.view.BebasTextView tvExam1Num
        , com.evvevex.mxx.widget.view.BebasTextView tvExam1Percentage
        , com.evvevex.mxx.widget.view.BebasTextView tvExam2Num
        , com.evvevex.mxx.widget.view.BebasTextView tvExam2Percentage
        , android.widget.TextView tvLearnData
        , android.widget.TextView tvLearnTitle
        , android.widget.TextView tvLive
        , android.widget.TextView tvLoginBtn
        , com.evvevex.mxx.widget.view.BebasTextView tvTotalTime
        , View viewLive
    ) {
        // localFieldCount is forwarded so ViewDataBinding can size its tracking of observable
        // fields; ActivityLearnBindingImpl passes 0.
        super(bindingComponent, root, localFieldCount);
        // Every field is final, so each must be assigned exactly once in this constructor; leaving
        // one out fails to compile.
        this.chartView = chartView;
        this.indicatorView = indicatorView;
        this.lineChart = lineChart;
        this.llExam = llExam;
        this.llForm = llForm;
        this.llLogin = llLogin;
        this.swipeLearn = swipeLearn;
        this.tvCollect = tvCollect;
        this.tvCourse = tvCourse;
        this.tvExam = tvExam;
        this.tvExam1Num = tvExam1Num;
        this.tvExam1Percentage = tvExam1Percentage;
        this.tvExam2Num = tvExam2Num;
        this.tvExam2Percentage = tvExam2Percentage;
        this.tvLearnData = tvLearnData;
        this.tvLearnTitle = tvLearnTitle;
        this.tvLive = tvLive;
        this.tvLoginBtn = tvLoginBtn;
        this.tvTotalTime = tvTotalTime;
        this.viewLive = viewLive;
    }
    @NonNull
    public final com.evvevex.mxx.widget.chart.ScrollChartView chartView;
    @NonNull
    public final com.evvevex.mxx.widget.chart.CircleIndicatorView indicatorView;
    @NonNull
    public final com.github.mikephil.charting.charts.LineChart lineChart;
    @NonNull
    public final com.zhy.autolayout.AutoLinearLayout llExam;
    @NonNull
    public final com.zhy.autolayout.AutoLinearLayout llForm;
    @NonNull
    public final com.zhy.autolayout.AutoLinearLayout llLogin;
    /**
     * In ActivityLearnBindingImpl this receives slot 0, the layout's root, so it is the same view
     * as the binding's root.
     */
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout swipeLearn;
    @NonNull
    public final android.widget.TextView tvCollect;
    @NonNull
    public final android.widget.TextView tvCourse;
    @NonNull
    public final android.widget.TextView tvExam;
    @NonNull
    public final com.evvevex.mxx.widget.view.BebasTextView tvExam1Num;
    @NonNull
    public final com.evvevex.mxx.widget.view.BebasTextView tvExam1Percentage;
    @NonNull
    public final com.evvevex.mxx.widget.view.BebasTextView tvExam2Num;
    @NonNull
    public final com.evvevex.mxx.widget.view.BebasTextView tvExam2Percentage;
    @NonNull
    public final android.widget.TextView tvLearnData;
    @NonNull
    public final android.widget.TextView tvLearnTitle;
    @NonNull
    public final android.widget.TextView tvLive;
    @NonNull
    public final android.widget.TextView tvLoginBtn;
    @NonNull
    public final com.evvevex.mxx.widget.view.BebasTextView tvTotalTime;
    @NonNull
    public final View viewLive;

    /**
     * Fills in the default component, which may be null. With attachToRoot true the inflated tree
     * is added to root; with false, root only supplies layout parameters.
     */
    @NonNull
    public static ActivityLearnBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLearnBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil returns a ViewDataBinding for the layout id, and the cast narrows it to
        // this type.
        return (ActivityLearnBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_learn, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLearnBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLearnBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, so the layout root's XML layout parameters are
        // not applied until the caller adds the view to a parent.
        return (ActivityLearnBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_learn, null, false, bindingComponent);
    }
    public static ActivityLearnBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLearnBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binds a view tree that is already inflated instead of inflating one; the layout id tells
        // ViewDataBinding which binding to create.
        return (ActivityLearnBinding)bind(bindingComponent, view, R.layout.activity_learn);
    }
}

/*
 * Holds the eight views of the exercise-report screen and offers static factories that inflate the
 * layout or bind to an existing tree. Those views are a circular progress bar from the app's own
 * widget package, an answer list, text views for counts and time, and two action texts. Each
 * overload without a DataBindingComponent delegates with DataBindingUtil's default component, so
 * the layout id appears only in the two overloads that take one. The fields are final and are set
 * solely through the protected constructor.
 */
package com.evvevex.mxx.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvevex.mxx.R;

/**
 * Typed holder for the views of R.layout.activity_exercise_report.
 */
public abstract class ActivityExerciseReportBinding extends ViewDataBinding {
    /**
     * Typed as the app's CircleProgressBar, so the element with this id in the layout must be that
     * class or a subclass.
     */
    @NonNull
    public final com.evvevex.mxx.widget.view.CircleProgressBar proBar;
    /**
     * This class configures nothing on the RecyclerView; its adapter and layout manager are left
     * to the code that uses the binding.
     */
    @NonNull
    public final RecyclerView rvAnswerJudge;
    @NonNull
    public final TextView tvAnswerError;
    @NonNull
    public final TextView tvAnswerRight;
    @NonNull
    public final TextView tvAnswerUnknown;
    @NonNull
    public final TextView tvReAnswer;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvWatchAnalyse;

    /**
     * The six TextView parameters are interchangeable to the compiler, so a subclass must pass
     * them in exactly this alphabetical order or views end up in the wrong fields.
     */
    protected ActivityExerciseReportBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , com.evvevex.mxx.widget.view.CircleProgressBar proBar
        , RecyclerView rvAnswerJudge
        , TextView tvAnswerError
        , TextView tvAnswerRight
        , TextView tvAnswerUnknown
        , TextView tvReAnswer
        , TextView tvTime
        , TextView tvWatchAnalyse
    ) {
        // _localFieldCount is forwarded unchanged to ViewDataBinding as the number of observed
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.proBar = proBar;
        this.rvAnswerJudge = rvAnswerJudge;
        this.tvAnswerError = tvAnswerError;
        this.tvAnswerRight = tvAnswerRight;
        this.tvAnswerUnknown = tvAnswerUnknown;
        this.tvReAnswer = tvReAnswer;
        this.tvTime = tvTime;
        this.tvWatchAnalyse = tvWatchAnalyse;
    }
    //static inflate
    @NonNull
    public static ActivityExerciseReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static inflate
    @NonNull
    public static ActivityExerciseReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // attachToRoot true adds the inflated tree to root; false uses root only for layout
        // params.
        return android.databinding.DataBindingUtil.<ActivityExerciseReportBinding>inflate(inflater, R.layout.activity_exercise_report, root, attachToRoot, bindingComponent);
    }
    //static inflate
    @NonNull
    public static ActivityExerciseReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static inflate
    @NonNull
    public static ActivityExerciseReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment; the caller places the returned root.
        return android.databinding.DataBindingUtil.<ActivityExerciseReportBinding>inflate(inflater, R.layout.activity_exercise_report, null, false, bindingComponent);
    }
    //static bind
    public static ActivityExerciseReportBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static bind
    public static ActivityExerciseReportBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // ViewDataBinding.bind is keyed by R.layout.activity_exercise_report, and the cast is
        // valid only for a view inflated from that layout.
        return (ActivityExerciseReportBinding)bind(bindingComponent, view, R.layout.activity_exercise_report);
    }
}

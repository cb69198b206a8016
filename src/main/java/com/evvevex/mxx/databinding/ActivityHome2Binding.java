/*
 * Holds typed, final references to each identified view of the activity_home2 layout, so callers
 * can reach those views without findViewById. Callers get instances through the static inflate and
 * bind factories, which pass the layout resource to the Android data binding library. The library
 * then builds a concrete subclass, ActivityHome2BindingImpl, which looks up each view and passes
 * them into the protected constructor in parameter order. The binding has no variables and no
 * observed fields, so the class acts only as a holder of view references.
 */
package com.evvevex.mxx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvevex.mxx.R;
import com.evvevex.mxx.widget.layout.VpSwipeRefreshLayout;
import com.evvevex.mxx.widget.view.MyScrollView;
import com.evvevex.mxx.widget.viewpager.BannerIndicator;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Abstract so that the library's concrete implementation supplies the dirty tracking and rebinding
 * logic. The fields are public final and are set once in the constructor, so a binding refers to
 * the same view objects for its whole lifetime.
 */
public abstract class ActivityHome2Binding extends ViewDataBinding {
    @NonNull
    public final VpSwipeRefreshLayout homeSwipe;
    @NonNull
    public final AutoLinearLayout homeTitleRl;
    @NonNull
    public final BannerIndicator indicator;
    @NonNull
    public final TextView ivAllChemicalLesson;
    @NonNull
    public final TextView ivAllExam;
    @NonNull
    public final TextView ivAllFreeLesson;
    @NonNull
    public final TextView ivAllMathLesson;
    @NonNull
    public final TextView ivAllPhysicalLesson;
    @NonNull
    public final TextView ivAllTeacherRecommend;
    @NonNull
    public final ImageView ivExpand;
    @NonNull
    public final ImageView ivFreeMore;
    @NonNull
    public final ImageView ivGuide1;
    @NonNull
    public final ImageView ivGuide2;
    @NonNull
    public final ImageView ivKnow;
    @NonNull
    public final ImageView ivMsg;
    @NonNull
    public final ImageView ivNext;
    @NonNull
    public final ImageView ivService;
    @NonNull
    public final AutoLinearLayout layoutHead;
    @NonNull
    public final AutoLinearLayout llBadge;
    @NonNull
    public final AutoLinearLayout llChem;
    @NonNull
    public final AutoLinearLayout llChemistry;
    @NonNull
    public final AutoLinearLayout llExam;
    @NonNull
    public final AutoLinearLayout llGrade;
    @NonNull
    public final AutoLinearLayout llGradeTop;
    @NonNull
    public final AutoLinearLayout llHide;
    @NonNull
    public final AutoLinearLayout llInfo;
    @NonNull
    public final AutoLinearLayout llMath;
    @NonNull
    public final AutoLinearLayout llPhy;
    @NonNull
    public final AutoLinearLayout llPhysical;
    @NonNull
    public final AutoLinearLayout llSub;
    @NonNull
    public final MZBannerView mzBannerView;
    @NonNull
    public final AutoRelativeLayout rlExamChemistry;
    @NonNull
    public final AutoRelativeLayout rlExamMath;
    @NonNull
    public final AutoRelativeLayout rlExamPhysical;
    @NonNull
    public final AutoRelativeLayout rlGuide;
    /**
     * The layout's root view. The implementation fills it from slot 0 of its lookup array, the
     * slot that holds the root passed in, rather than from an id entry.
     */
    @NonNull
    public final AutoRelativeLayout rlMain;
    @NonNull
    public final AutoRelativeLayout rlMsg;
    @NonNull
    public final AutoRelativeLayout rlVp;
    @NonNull
    public final RecyclerView rvChemical;
    @NonNull
    public final RecyclerView rvFree;
    @NonNull
    public final RecyclerView rvMath;
    @NonNull
    public final RecyclerView rvPhysical;
    @NonNull
    public final RecyclerView rvTeachers;
    @NonNull
    public final MyScrollView scrollView;
    @NonNull
    public final TextView tvBookVersionChemical;
    @NonNull
    public final TextView tvBookVersionMath;
    @NonNull
    public final TextView tvBookVersionPhysical;
    @NonNull
    public final TextView tvC;
    @NonNull
    public final TextView tvC2;
    @NonNull
    public final TextView tvExam;
    @NonNull
    public final TextView tvGrade;
    @NonNull
    public final TextView tvGrade0;
    @NonNull
    public final TextView tvGrade1;
    @NonNull
    public final TextView tvGrade2;
    @NonNull
    public final TextView tvM;
    @NonNull
    public final TextView tvM2;
    @NonNull
    public final TextView tvP;
    @NonNull
    public final TextView tvP2;
    @NonNull
    public final View viewTrans;
    @NonNull
    public final ViewPager vpBanner;

    /**
     * Arguments after the local field count are positional and must stay in the exact order in
     * which ActivityHome2BindingImpl passes its cast array slots. Swapping two parameters of the
     * same type, such as tvGrade0 and tvGrade1, would still compile but would store the wrong view
     * in each field.
     */
    protected ActivityHome2Binding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        VpSwipeRefreshLayout homeSwipe, AutoLinearLayout homeTitleRl, BannerIndicator indicator,
        TextView ivAllChemicalLesson, TextView ivAllExam, TextView ivAllFreeLesson, TextView ivAllMathLesson,
        TextView ivAllPhysicalLesson, TextView ivAllTeacherRecommend, ImageView ivExpand, ImageView ivFreeMore,
        ImageView ivGuide1, ImageView ivGuide2, ImageView ivKnow, ImageView ivMsg, ImageView ivNext,
        ImageView ivService, AutoLinearLayout layoutHead, AutoLinearLayout llBadge, AutoLinearLayout llChem,
        AutoLinearLayout llChemistry, AutoLinearLayout llExam, AutoLinearLayout llGrade, AutoLinearLayout llGradeTop,
        AutoLinearLayout llHide, AutoLinearLayout llInfo, AutoLinearLayout llMath, AutoLinearLayout llPhy,
        AutoLinearLayout llPhysical, AutoLinearLayout llSub, MZBannerView mzBannerView,
        AutoRelativeLayout rlExamChemistry, AutoRelativeLayout rlExamMath, AutoRelativeLayout rlExamPhysical,
        AutoRelativeLayout rlGuide, AutoRelativeLayout rlMain, AutoRelativeLayout rlMsg, AutoRelativeLayout rlVp,
        RecyclerView rvChemical, RecyclerView rvFree, RecyclerView rvMath, RecyclerView rvPhysical,
        RecyclerView rvTeachers, MyScrollView scrollView, TextView tvBookVersionChemical, TextView tvBookVersionMath,
        TextView tvBookVersionPhysical, TextView tvC, TextView tvC2, TextView tvExam, TextView tvGrade,
        TextView tvGrade0, TextView tvGrade1, TextView tvGrade2, TextView tvM, TextView tvM2, TextView tvP,
        TextView tvP2, View viewTrans, ViewPager vpBanner) {
        // The base class receives the component, the root and a count of locally observed fields,
        // which it uses to size its table of observed objects. The implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment copies one argument into its same-named field with no null check. The
        // @NonNull annotation documents that the layout holds the view; it does not enforce this
        // at runtime.
        this.homeSwipe = homeSwipe;
        this.homeTitleRl = homeTitleRl;
        this.indicator = indicator;
        this.ivAllChemicalLesson = ivAllChemicalLesson;
        this.ivAllExam = ivAllExam;
        this.ivAllFreeLesson = ivAllFreeLesson;
        this.ivAllMathLesson = ivAllMathLesson;
        this.ivAllPhysicalLesson = ivAllPhysicalLesson;
        this.ivAllTeacherRecommend = ivAllTeacherRecommend;
        this.ivExpand = ivExpand;
        this.ivFreeMore = ivFreeMore;
        this.ivGuide1 = ivGuide1;
        this.ivGuide2 = ivGuide2;
        this.ivKnow = ivKnow;
        this.ivMsg = ivMsg;
        this.ivNext = ivNext;
        this.ivService = ivService;
        this.layoutHead = layoutHead;
        this.llBadge = llBadge;
        this.llChem = llChem;
        this.llChemistry = llChemistry;
        this.llExam = llExam;
        this.llGrade = llGrade;
        this.llGradeTop = llGradeTop;
        this.llHide = llHide;
        this.llInfo = llInfo;
        this.llMath = llMath;
        this.llPhy = llPhy;
        this.llPhysical = llPhysical;
        this.llSub = llSub;
        this.mzBannerView = mzBannerView;
        this.rlExamChemistry = rlExamChemistry;
        this.rlExamMath = rlExamMath;
        this.rlExamPhysical = rlExamPhysical;
        this.rlGuide = rlGuide;
        this.rlMain = rlMain;
        this.rlMsg = rlMsg;
        this.rlVp = rlVp;
        this.rvChemical = rvChemical;
        this.rvFree = rvFree;
        this.rvMath = rvMath;
        this.rvPhysical = rvPhysical;
        this.rvTeachers = rvTeachers;
        this.scrollView = scrollView;
        this.tvBookVersionChemical = tvBookVersionChemical;
        this.tvBookVersionMath = tvBookVersionMath;
        this.tvBookVersionPhysical = tvBookVersionPhysical;
        this.tvC = tvC;
        this.tvC2 = tvC2;
        this.tvExam = tvExam;
        this.tvGrade = tvGrade;
        this.tvGrade0 = tvGrade0;
        this.tvGrade1 = tvGrade1;
        this.tvGrade2 = tvGrade2;
        this.tvM = tvM;
        this.tvM2 = tvM2;
        this.tvP = tvP;
        this.tvP2 = tvP2;
        this.viewTrans = viewTrans;
        this.vpBanner = vpBanner;
    }

    /**
     * Inflates activity_home2 under an optional parent, using the library's default component.
     * With attachToRoot true the new hierarchy is added to root; otherwise root only supplies
     * layout parameters for the new root view.
     */
    @NonNull
    public static ActivityHome2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHome2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityHome2Binding)DataBindingUtil.<ActivityHome2Binding>inflate(inflater, R.layout.activity_home2, root, attachToRoot, bindingComponent);
    }
    /**
     * Shortcut for callers that have no parent view. It goes through the two-argument form with
     * the library's default component.
     */
    @NonNull
    public static ActivityHome2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHome2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and attachToRoot false, so the returned hierarchy is detached. Its
        // root's layout attributes are not turned into layout parameters, because there is no
        // parent to interpret them.
        return (ActivityHome2Binding)DataBindingUtil.<ActivityHome2Binding>inflate(inflater, R.layout.activity_home2, null, false, bindingComponent);
    }
    /**
     * Wraps a view hierarchy of activity_home2 that is already inflated, instead of inflating a
     * new one, using the default component.
     */
    public static ActivityHome2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Delegates to the base class helper with the layout id, which the library uses to choose
     * which binding to build for view. The view is therefore expected to be the root of an
     * activity_home2 hierarchy.
     */
    public static ActivityHome2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityHome2Binding)bind(bindingComponent, view, R.layout.activity_home2);
    }
}

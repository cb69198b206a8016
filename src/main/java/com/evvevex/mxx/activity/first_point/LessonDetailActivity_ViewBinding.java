/*
 * Connects a LessonDetailActivity to the views of its current layout. The constructor looks up
 * each needed view by its R.id inside source, casts it to the type of the matching activity field
 * and stores it there. For clickable views it also installs a listener that forwards to
 * target.onViewClicked, and keeps the view in a private field of this object. unbind reverses all
 * of this and may run only once after construction; the activity's fields hold views only between
 * the two calls.
 */
package com.evvevex.mxx.activity.first_point;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvevex.mxx.R;
import com.evvevex.mxx.widget.view.NoScrollWebView;

/**
 * Generic in T so a subclass of LessonDetailActivity can be bound through the same code. A null
 * target is how unbind detects that it has already run.
 */
public class LessonDetailActivity_ViewBinding<T extends LessonDetailActivity> implements Unbinder {
    /**
     * Set in the constructor and cleared as the very last step of unbind. The click listeners
     * never read it; they capture the constructor parameter instead.
     */
    protected T target;
    /**
     * Each private View field from here on holds exactly one view that was given a click listener.
     * There are 27, paired with the assignments in the constructor. They exist so unbind can still
     * detach those listeners after the activity's typed fields have been nulled.
     */
    private View view2131296703;
    private View view2131296716;
    private View view2131296718;
    private View view2131296713;
    private View view2131296704;
    private View view2131296709;
    private View view2131296717;
    private View view2131296714;
    private View view2131296705;
    private View view2131296702;
    private View view2131296706;
    private View view2131296969;
    private View view2131297358;
    private View view2131297323;
    private View view2131297322;
    private View view2131297321;
    private View view2131297319;
    private View view2131297320;
    private View view2131297415;
    private View view2131296746;
    private View view2131297356;
    private View view2131297244;
    private View view2131297357;
    private View view2131297276;
    private View view2131297215;
    private View view2131297260;
    private View view2131296979;

    /**
     * Runs on the UI thread because it reads views and sets listeners. Every id listed must exist
     * in source. A missing id, or a view whose class does not fit the field, throws an exception
     * whose message uses the description string. A layout change that drops or retypes any of
     * these views therefore fails the whole binding instead of leaving one field null.
     */
    @UiThread
    public LessonDetailActivity_ViewBinding(final T target, View source) {
        // Stored first so unbind can reach the activity later.
        this.target = target;

        // Scratch holder reused for each clickable view. Each one is looked up untyped, cast into
        // the activity field, remembered in its private field and then given a listener, in that
        // order.
        View view;
        // The description names both the field and onViewClicked because this view serves both
        // purposes. The text only appears in the error if the lookup fails.
        view = Utils.findRequiredView(source, R.id.lesson_detail_back_rl, "field 'lessonDetailBackRl' and method 'onViewClicked'");
        target.lessonDetailBackRl = Utils.castView(view, R.id.lesson_detail_back_rl, "field 'lessonDetailBackRl'", RelativeLayout.class);
        view2131296703 = view;
        // Every listener in this constructor forwards to the same onViewClicked. The activity must
        // therefore tell the sources apart by the id of the View argument. The debouncing base
        // class filters rapid repeated clicks before doClick is reached.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls through the captured final parameter, not this.target. Clearing the field
                // in unbind alone would therefore not stop clicks, which is why unbind also
                // removes each listener.
                target.onViewClicked(v);
            }
        });
        // Views that only need a typed reference are found and cast in one step and get no private
        // field, since there is no listener to remove later.
        target.lessonDetailTablayout = Utils.findRequiredViewAsType(source, R.id.lesson_detail_tablayout, "field 'lessonDetailTablayout'", TabLayout.class);
        target.lessonDetailViewpager = Utils.findRequiredViewAsType(source, R.id.lesson_detail_viewpager, "field 'lessonDetailViewpager'", ViewPager.class);
        target.lessonDetailInputEt = Utils.findRequiredViewAsType(source, R.id.lesson_detail_input_et, "field 'lessonDetailInputEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.lesson_detail_send_tv, "field 'lessonDetailSendTv' and method 'onViewClicked'");
        target.lessonDetailSendTv = Utils.castView(view, R.id.lesson_detail_send_tv, "field 'lessonDetailSendTv'", TextView.class);
        view2131296716 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The surface view itself takes clicks, so a tap on it reaches onViewClicked with this
        // view as the argument.
        view = Utils.findRequiredView(source, R.id.lesson_detail_surfaceview, "field 'lessonDetailSurfaceview' and method 'onViewClicked'");
        target.lessonDetailSurfaceview = Utils.castView(view, R.id.lesson_detail_surfaceview, "field 'lessonDetailSurfaceview'", SurfaceView.class);
        view2131296718 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // view_trans and lessonDetailViewBg are bound as plain View. No cast is made, so any view
        // class under these ids is accepted.
        target.view_trans = Utils.findRequiredView(source, R.id.view_trans, "field 'view_trans'");
        target.lessonDetailViewBg = Utils.findRequiredView(source, R.id.lesson_detail_view_bg, "field 'lessonDetailViewBg'");
        view = Utils.findRequiredView(source, R.id.lesson_detail_play_img, "field 'lessonDetailPlayImg' and method 'onViewClicked'");
        target.lessonDetailPlayImg = Utils.castView(view, R.id.lesson_detail_play_img, "field 'lessonDetailPlayImg'", ImageView.class);
        view2131296713 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.lesson_video_rl = Utils.findRequiredViewAsType(source, R.id.lesson_video_rl, "field 'lesson_video_rl'", RelativeLayout.class);
        target.lessonDetailChangeRl = Utils.findRequiredViewAsType(source, R.id.lesson_detail_change_rl, "field 'lessonDetailChangeRl'", RelativeLayout.class);
        // The field name differs from the id here. Binding goes only by the id; the field name
        // appears only in the assignment, the error text and unbind, so renaming it touches those
        // places, not the layout.
        view = Utils.findRequiredView(source, R.id.lesson_detail_biaoqing_tv, "field 'tvSD' and method 'onViewClicked'");
        target.tvSD = Utils.castView(view, R.id.lesson_detail_biaoqing_tv, "field 'tvSD'", TextView.class);
        view2131296704 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lesson_detail_gaoqing_tv, "field 'tvHD' and method 'onViewClicked'");
        target.tvHD = Utils.castView(view, R.id.lesson_detail_gaoqing_tv, "field 'tvHD'", TextView.class);
        view2131296709 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lesson_detail_smooth_tv, "field 'tvLD' and method 'onViewClicked'");
        target.tvLD = Utils.castView(view, R.id.lesson_detail_smooth_tv, "field 'tvLD'", TextView.class);
        view2131296717 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lesson_detail_qingxidu_ll, "field 'lessonDetailQingxiduLl' and method 'onViewClicked'");
        // castView checks the class, so the layout must declare this id as a LinearLayout or a
        // subclass of it. Any other container fails at binding time.
        target.lessonDetailQingxiduLl = Utils.castView(view, R.id.lesson_detail_qingxidu_ll, "field 'lessonDetailQingxiduLl'", LinearLayout.class);
        view2131296714 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.lessonDetailHuanchongTv = Utils.findRequiredViewAsType(source, R.id.lesson_detail_huanchong_tv, "field 'lessonDetailHuanchongTv'", TextView.class);
        target.lessonDetailNowTimeTv = Utils.findRequiredViewAsType(source, R.id.lesson_detail_now_time_tv, "field 'lessonDetailNowTimeTv'", TextView.class);
        // The seek bar and pb_bottom get no listener from this class, so any reaction to their
        // progress is not wired here.
        target.lessonDetailSeekBar = Utils.findRequiredViewAsType(source, R.id.lesson_detail_seek_bar, "field 'lessonDetailSeekBar'", SeekBar.class);
        target.pb_bottom = Utils.findRequiredViewAsType(source, R.id.pb_bottom, "field 'pb_bottom'", ProgressBar.class);
        target.lessonDetailFullTimeTv = Utils.findRequiredViewAsType(source, R.id.lesson_detail_full_time_tv, "field 'lessonDetailFullTimeTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lesson_detail_change_pingmu_img, "field 'lessonDetailChangePingmuImg' and method 'onViewClicked'");
        target.lessonDetailChangePingmuImg = Utils.castView(view, R.id.lesson_detail_change_pingmu_img, "field 'lessonDetailChangePingmuImg'", ImageView.class);
        view2131296705 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // A whole container is clickable here. Its clicks reach onViewClicked with the container
        // as the argument, not with whichever child sits under the touch.
        view = Utils.findRequiredView(source, R.id.lesson_detail_all_view_rl, "field 'lessonDetailAllViewRl' and method 'onViewClicked'");
        target.lessonDetailAllViewRl = Utils.castView(view, R.id.lesson_detail_all_view_rl, "field 'lessonDetailAllViewRl'", RelativeLayout.class);
        view2131296702 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lesson_detail_change_qinxi_tv, "field 'lessonDetailChangeQinxiTv' and method 'onViewClicked'");
        target.lessonDetailChangeQinxiTv = Utils.castView(view, R.id.lesson_detail_change_qinxi_tv, "field 'lessonDetailChangeQinxiTv'", TextView.class);
        view2131296706 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
        target.ll_play_speed = Utils.findRequiredViewAsType(source, R.id.ll_play_speed, "field 'll_play_speed'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_pop, "field 'rlPop' and method 'onViewClicked'");
        // rlPop is clickable, while rlMain below only gets a reference.
        target.rlPop = Utils.castView(view, R.id.rl_pop, "field 'rlPop'", RelativeLayout.class);
        view2131296969 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_speed, "field 'tv_speed' and method 'onViewClicked'");
        target.tv_speed = Utils.castView(view, R.id.tv_speed, "field 'tv_speed'", TextView.class);
        view2131297358 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The speed options tv_speed2, tv_speed15, tv_speed1, tv_speed075 and tv_speed125 each get
        // their own listener but share onViewClicked. Which option was chosen is known only from
        // the clicked view's id.
        view = Utils.findRequiredView(source, R.id.tv_play_speed_2, "field 'tv_speed2' and method 'onViewClicked'");
        target.tv_speed2 = Utils.castView(view, R.id.tv_play_speed_2, "field 'tv_speed2'", TextView.class);
        view2131297323 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_play_speed_1_5, "field 'tv_speed15' and method 'onViewClicked'");
        target.tv_speed15 = Utils.castView(view, R.id.tv_play_speed_1_5, "field 'tv_speed15'", TextView.class);
        view2131297322 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_play_speed_1, "field 'tv_speed1' and method 'onViewClicked'");
        target.tv_speed1 = Utils.castView(view, R.id.tv_play_speed_1, "field 'tv_speed1'", TextView.class);
        view2131297321 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_play_speed075, "field 'tv_speed075' and method 'onViewClicked'");
        target.tv_speed075 = Utils.castView(view, R.id.tv_play_speed075, "field 'tv_speed075'", TextView.class);
        view2131297319 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_play_speed125, "field 'tv_speed125' and method 'onViewClicked'");
        target.tv_speed125 = Utils.castView(view, R.id.tv_play_speed125, "field 'tv_speed125'", TextView.class);
        view2131297320 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.iv_lesson_bg = Utils.findRequiredViewAsType(source, R.id.iv_lesson_bg, "field 'iv_lesson_bg'", ImageView.class);
        target.rl_vip_tips = Utils.findRequiredViewAsType(source, R.id.rl_vip_tips, "field 'rl_vip_tips'", RelativeLayout.class);
        // rl_vip_tips above is only referenced; of the two, only tv_vip_tips gets a listener.
        view = Utils.findRequiredView(source, R.id.tv_vip_tips, "field 'tv_vip_tips' and method 'onViewClicked'");
        target.tv_vip_tips = Utils.castView(view, R.id.tv_vip_tips, "field 'tv_vip_tips'", TextView.class);
        view2131297415 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // fliSwipe and scrollView get no listener here, so refresh or scroll handling is not wired
        // through this class.
        target.fliSwipe = Utils.findRequiredViewAsType(source, R.id.fli_swipe, "field 'fliSwipe'", SwipeRefreshLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.rl_video_bottom = Utils.findRequiredViewAsType(source, R.id.rl_video_bottom, "field 'rl_video_bottom'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_collect, "field 'll_collect' and method 'onViewClicked'");
        // Only the container gets a listener; tv_collect and iv_collect further down are bound
        // without one.
        target.ll_collect = Utils.castView(view, R.id.ll_collect, "field 'll_collect'", LinearLayout.class);
        view2131296746 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ll_icon = Utils.findRequiredViewAsType(source, R.id.ll_icon, "field 'll_icon'", LinearLayout.class);
        // tv_lesson_name is filled from the id ili_lesson_name_tv. The same mismatch holds for
        // tv_exe_num and tv_teacher_name, so searching the layout for the field name finds
        // nothing.
        target.tv_lesson_name = Utils.findRequiredViewAsType(source, R.id.ili_lesson_name_tv, "field 'tv_lesson_name'", TextView.class);
        target.tv_exe_num = Utils.findRequiredViewAsType(source, R.id.ili_exe_num_tv, "field 'tv_exe_num'", TextView.class);
        target.tv_intro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tv_intro'", TextView.class);
        target.tv_teacher_name = Utils.findRequiredViewAsType(source, R.id.ili_teacher_name_tv, "field 'tv_teacher_name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'onViewClicked'");
        // tv_share is cast to LinearLayout, not TextView, so the layout must supply a LinearLayout
        // or subclass under this id. The same holds for tv_exam below.
        target.tv_share = Utils.castView(view, R.id.tv_share, "field 'tv_share'", LinearLayout.class);
        view2131297356 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_exam, "field 'tv_exam' and method 'onViewClicked'");
        target.tv_exam = Utils.castView(view, R.id.tv_exam, "field 'tv_exam'", LinearLayout.class);
        view2131297244 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_collect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tv_collect'", TextView.class);
        target.tv_intro_hide = Utils.findRequiredViewAsType(source, R.id.tv_intro_hide, "field 'tv_intro_hide'", TextView.class);
        target.iv_collect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'iv_collect'", ImageView.class);
        target.iv_lesson_intro = Utils.findRequiredViewAsType(source, R.id.iv_lesson_intro, "field 'iv_lesson_intro'", ImageView.class);
        target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
        // tvEgType is read from the id tv_type; tvRightAnswer later is read from tv_answer.
        target.tvEgType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvEgType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_show_answer, "field 'tvShowAnswer' and method 'onViewClicked'");
        // tvShowAnswer, tvLater, tvEgCommit and tvGoOnPlay are all clickable and end in the same
        // onViewClicked as the video controls above.
        target.tvShowAnswer = Utils.castView(view, R.id.tv_show_answer, "field 'tvShowAnswer'", TextView.class);
        view2131297357 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvRightAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvRightAnswer'", TextView.class);
        target.tvAnalyse = Utils.findRequiredViewAsType(source, R.id.tv_analyse, "field 'tvAnalyse'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_later, "field 'tvLater' and method 'onViewClicked'");
        target.tvLater = Utils.castView(view, R.id.tv_later, "field 'tvLater'", TextView.class);
        view2131297276 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvEgCommit' and method 'onViewClicked'");
        target.tvEgCommit = Utils.castView(view, R.id.tv_commit, "field 'tvEgCommit'", TextView.class);
        view2131297215 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_goon_play, "field 'tvGoOnPlay' and method 'onViewClicked'");
        target.tvGoOnPlay = Utils.castView(view, R.id.tv_goon_play, "field 'tvGoOnPlay'", TextView.class);
        view2131297260 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvEgQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvEgQuestion'", TextView.class);
        // The cast requires the app's NoScrollWebView or a subclass of it; a plain WebView under
        // this id fails the binding.
        target.wvEgQs = Utils.findRequiredViewAsType(source, R.id.webView, "field 'wvEgQs'", NoScrollWebView.class);
        target.rvEgAnswer = Utils.findRequiredViewAsType(source, R.id.rv_answer, "field 'rvEgAnswer'", RecyclerView.class);
        target.rlAnswer = Utils.findRequiredViewAsType(source, R.id.rl_answer, "field 'rlAnswer'", RelativeLayout.class);
        target.rlAnalyse = Utils.findRequiredViewAsType(source, R.id.rl_analyse, "field 'rlAnalyse'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_share_parent, "field 'rl_share_parent' and method 'onViewClicked'");
        // Last clickable binding. A new clickable view added to this constructor needs its own
        // private field and its own pair of lines in unbind.
        target.rl_share_parent = Utils.castView(view, R.id.rl_share_parent, "field 'rl_share_parent'", RelativeLayout.class);
        view2131296979 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran. A second call throws IllegalStateException here
        // rather than a NullPointerException on the already cleared private view fields further
        // down.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clears all 65 activity fields set in the constructor, including those that have no
        // listener. Each field assigned there needs a matching line here, or the activity keeps
        // pointing at the old view.
        target.lessonDetailBackRl = null;
        target.lessonDetailTablayout = null;
        target.lessonDetailViewpager = null;
        target.lessonDetailInputEt = null;
        target.lessonDetailSendTv = null;
        target.lessonDetailSurfaceview = null;
        target.view_trans = null;
        target.lessonDetailViewBg = null;
        target.lessonDetailPlayImg = null;
        target.lesson_video_rl = null;
        target.lessonDetailChangeRl = null;
        target.tvSD = null;
        target.tvHD = null;
        target.tvLD = null;
        target.lessonDetailQingxiduLl = null;
        target.lessonDetailHuanchongTv = null;
        target.lessonDetailNowTimeTv = null;
        target.lessonDetailSeekBar = null;
        target.pb_bottom = null;
        target.lessonDetailFullTimeTv = null;
        target.lessonDetailChangePingmuImg = null;
        target.lessonDetailAllViewRl = null;
        target.lessonDetailChangeQinxiTv = null;
        target.ll_bottom = null;
        target.ll_play_speed = null;
        target.rlPop = null;
        target.rlMain = null;
        target.tv_speed = null;
        target.tv_speed2 = null;
        target.tv_speed15 = null;
        target.tv_speed1 = null;
        target.tv_speed075 = null;
        target.tv_speed125 = null;
        target.iv_lesson_bg = null;
        target.rl_vip_tips = null;
        target.tv_vip_tips = null;
        target.fliSwipe = null;
        target.scrollView = null;
        target.rl_video_bottom = null;
        target.ll_collect = null;
        target.ll_icon = null;
        target.tv_lesson_name = null;
        target.tv_exe_num = null;
        target.tv_intro = null;
        target.tv_teacher_name = null;
        target.tv_share = null;
        target.tv_exam = null;
        target.tv_collect = null;
        target.tv_intro_hide = null;
        target.iv_collect = null;
        target.iv_lesson_intro = null;
        target.iv_logo = null;
        target.tvEgType = null;
        target.tvShowAnswer = null;
        target.tvRightAnswer = null;
        target.tvAnalyse = null;
        target.tvLater = null;
        target.tvEgCommit = null;
        target.tvGoOnPlay = null;
        target.tvEgQuestion = null;
        target.wvEgQs = null;
        target.rvEgAnswer = null;
        target.rlAnswer = null;
        target.rlAnalyse = null;
        target.rl_share_parent = null;

        // Each listener is removed before its field is nulled, because the listener holds the
        // activity. Left in place, it would keep the activity reachable from the view and could
        // still call onViewClicked on it. The 27 pairs follow the constructor's order. Since none
        // of these fields is null after construction, the calls cannot fail on a first unbind.
        view2131296703.setOnClickListener(null);
        view2131296703 = null;
        view2131296716.setOnClickListener(null);
        view2131296716 = null;
        view2131296718.setOnClickListener(null);
        view2131296718 = null;
        view2131296713.setOnClickListener(null);
        view2131296713 = null;
        view2131296704.setOnClickListener(null);
        view2131296704 = null;
        view2131296709.setOnClickListener(null);
        view2131296709 = null;
        view2131296717.setOnClickListener(null);
        view2131296717 = null;
        view2131296714.setOnClickListener(null);
        view2131296714 = null;
        view2131296705.setOnClickListener(null);
        view2131296705 = null;
        view2131296702.setOnClickListener(null);
        view2131296702 = null;
        view2131296706.setOnClickListener(null);
        view2131296706 = null;
        view2131296969.setOnClickListener(null);
        view2131296969 = null;
        view2131297358.setOnClickListener(null);
        view2131297358 = null;
        view2131297323.setOnClickListener(null);
        view2131297323 = null;
        view2131297322.setOnClickListener(null);
        view2131297322 = null;
        view2131297321.setOnClickListener(null);
        view2131297321 = null;
        view2131297319.setOnClickListener(null);
        view2131297319 = null;
        view2131297320.setOnClickListener(null);
        view2131297320 = null;
        view2131297415.setOnClickListener(null);
        view2131297415 = null;
        view2131296746.setOnClickListener(null);
        view2131296746 = null;
        view2131297356.setOnClickListener(null);
        view2131297356 = null;
        view2131297244.setOnClickListener(null);
        view2131297244 = null;
        view2131297357.setOnClickListener(null);
        view2131297357 = null;
        view2131297276.setOnClickListener(null);
        view2131297276 = null;
        view2131297215.setOnClickListener(null);
        view2131297215 = null;
        view2131297260.setOnClickListener(null);
        view2131297260 = null;
        // Last pair; must stay in step with the final clickable binding in the constructor.
        view2131296979.setOnClickListener(null);
        view2131296979 = null;

        // Cleared last, after every step that needs the target, so the null check at the top
        // rejects any later call.
        this.target = null;
    }
}

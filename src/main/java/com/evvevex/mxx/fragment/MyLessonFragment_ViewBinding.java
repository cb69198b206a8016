/*
 * Wires views from an inflated layout into fields of a MyLessonFragment and later clears them. The
 * constructor looks up five views by id in the source view and stores them on the target. unbind
 * nulls those fields and drops the target reference, so it can only succeed once after
 * construction.
 */
package com.evvevex.mxx.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvevex.mxx.R;

public class MyLessonFragment_ViewBinding<T extends MyLessonFragment> implements Unbinder {
    protected T target;

    @UiThread
    public MyLessonFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type; the quoted text
        // names the field in that error.
        target.rvLive = Utils.findRequiredViewAsType(source, R.id.rv_fragment, "field 'rvLive'", RecyclerView.class);
        target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
        target.liveSwipe = Utils.findRequiredViewAsType(source, R.id.live_swipe, "field 'liveSwipe'", SwipeRefreshLayout.class);
        target.rlNoLogin = Utils.findRequiredViewAsType(source, R.id.rl_no_login, "field 'rlNoLogin'", RelativeLayout.class);
        target.ivLogin = Utils.findRequiredViewAsType(source, R.id.iv_login_bg, "field 'ivLogin'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeat call arrives with the target already null and fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rvLive = null;
        target.tv_noData = null;
        target.liveSwipe = null;
        target.rlNoLogin = null;
        target.ivLogin = null;

        // Clearing this last is what makes a later unbind hit the check above.
        this.target = null;
    }
}

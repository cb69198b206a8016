/*
 * Binds LessonIntroduceFragment's RecyclerView and SwipeRefreshLayout fields to the views found by
 * id under the given root, and clears them again on unbind.
 */
package com.evvevex.mxx.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvevex.mxx.R;

@SuppressWarnings({"unchecked", "Uninitialized"})
public class LessonIntroduceFragment_ViewBinding<T extends LessonIntroduceFragment> implements Unbinder {
    protected T target;

    @UiThread
    public LessonIntroduceFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field when the id is absent or the
        // view has another type.
        target.fliRecycler = Utils.findRequiredViewAsType(source, R.id.fli_recycler, "field 'fliRecycler'", RecyclerView.class);
        target.fliSwipe = Utils.findRequiredViewAsType(source, R.id.fli_swipe, "field 'fliSwipe'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.fliRecycler = null;
        target.fliSwipe = null;

        this.target = null;
    }
}

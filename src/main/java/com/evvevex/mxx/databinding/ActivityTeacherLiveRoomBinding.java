/*
 * Declares the binding type for activity_teacher_live_room, which carries one SurfaceView field,
 * plus the static factories. The inflate overloads fill in the default component or a null,
 * unattached parent and resolve through DataBindingUtil.inflate with
 * R.layout.activity_teacher_live_room. The bind overloads wrap an existing view through the
 * inherited bind. Callers get back the concrete class the library maps to that layout id.
 */
package com.evvevex.mxx.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.evvevex.mxx.R;

/**
 * Typed holder for the views of R.layout.activity_teacher_live_room.
 */
public abstract class ActivityTeacherLiveRoomBinding extends ViewDataBinding {
    /**
     * Filled from slot 1, the surface id, by the concrete constructor.
     */
    @NonNull
    public final SurfaceView surface;

    protected ActivityTeacherLiveRoomBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , SurfaceView surface
    ) {
        // _localFieldCount sizes the base class's listener table; the concrete class passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.surface = surface;
    }
    //static inflate
    @NonNull
    public static ActivityTeacherLiveRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Resolves the component through DataBindingUtil.getDefaultComponent, which may return
        // null.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static inflate
    @NonNull
    public static ActivityTeacherLiveRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityTeacherLiveRoomBinding>inflate(inflater, R.layout.activity_teacher_live_room, root, attachToRoot, bindingComponent);
    }
    //static inflate
    @NonNull
    public static ActivityTeacherLiveRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static inflate
    @NonNull
    public static ActivityTeacherLiveRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent is given, so the tree comes back detached and the root's layout params from
        // the XML are dropped.
        return android.databinding.DataBindingUtil.<ActivityTeacherLiveRoomBinding>inflate(inflater, R.layout.activity_teacher_live_room, null, false, bindingComponent);
    }
    //static bind
    public static ActivityTeacherLiveRoomBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static bind
    public static ActivityTeacherLiveRoomBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout id tells the library which concrete binding to build for the view.
        return (ActivityTeacherLiveRoomBinding)bind(bindingComponent, view, R.layout.activity_teacher_live_room);
    }
}

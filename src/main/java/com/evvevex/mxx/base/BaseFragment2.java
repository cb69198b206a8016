/*
 * Base for fragments whose layout is inflated through data binding into bindingView. A subclass
 * supplies the layout id and may override init and then loadData, which run in that order once the
 * view exists. It may also override receiveEvent, which gets non-null EventBean messages on the
 * main thread. Registration on EventBus happens in onCreate and unregistration in onDestroy, each
 * only when isRegisterEventBus returns true, so that method must give the same answer at both
 * points.
 */
package com.evvevex.mxx.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvevex.mxx.bean.EventBean;
import com.evvevex.mxx.utils.EventBusUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 使用 DataBinding 的 Fragment 基类，布局绑定到 bindingView。
 * 与 BaseFragment 一样，isRegisterEventBus 返回 true 时才注册 EventBus。
 */
public abstract class BaseFragment2<SV extends ViewDataBinding> extends Fragment {
    protected SV bindingView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isRegisterEventBus()) {
            EventBusUtil.register(this);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment framework attaches the returned root
        // itself. bindingView is replaced each time the view is recreated.
        bindingView = DataBindingUtil.inflate(inflater, getViewResId(), container, false);
        return bindingView.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        init(rootView);
        loadData();
    }

    /**
     * A subclass returns true here to receive events. With the default false, the fragment never
     * joins the bus.
     */
    protected boolean isRegisterEventBus() {
        return false;
    }

    /**
     * Receives every EventBean posted while the fragment is registered, on the main thread. Null
     * events are dropped, so receiveEvent never sees null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventBean eventBean) {
        if (eventBean != null) {
            receiveEvent(eventBean);
        }
    }

    protected void receiveEvent(EventBean eventBean) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isRegisterEventBus()) {
            EventBusUtil.unregister(this);
        }
    }

    /**
     * 必须重写的方法，返回布局id
     */
    protected abstract int getViewResId();

    /**
     * Runs after the binding exists and before loadData, so views can be set up before data is
     * loaded into them.
     */
    protected void init(View rootView) {

    }

    public void loadData() {

    }
}

/*
 * Base fragment that inflates getViewResId() as its view, calls init(rootView) and then loadData()
 * once the view exists, maps setUserVisibleHint to onVisible or onInvisible, and forwards non-null
 * EventBean posts to receiveEvent and receiveStickyEvent. Unlike the activity bases, EventBus
 * registration is off by default. A subclass that returns true from isRegisterEventBus is
 * registered in onCreate and unregistered in onDestroy.
 */
package com.evvevex.mxx.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvevex.mxx.bean.EventBean;
import com.evvevex.mxx.utils.EventBusUtil;

import java.io.Serializable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment<K extends Serializable> extends Fragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isRegisterEventBus()) {
            EventBusUtil.register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; container is still passed so the layout's root params are resolved.
        return inflater.inflate(getViewResId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // init receives the inflated root so it can look up views; loadData follows it, again each
        // time the view is recreated.
        init(rootView);
        loadData();
    }

    /**
     * 只支持改变fragment可见性后才能调用的方法
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint is read back after super stores it, so the branch matches the value just
        // passed.
        if (getUserVisibleHint()) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    /**
     * Checked in both onCreate and onDestroy, so an override must return the same result both
     * times.
     */
    protected boolean isRegisterEventBus() {
        return false;
    }
    //****************************** 事件处理  ，为更好处理事件，规定一个EventBusCome入口 ，里面再具体处理 开始******************************

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventBean eventBean) {
        if (eventBean != null) {
            receiveEvent(eventBean);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onStickyEventBusCome(EventBean eventBean) {
        if (eventBean != null) {
            receiveStickyEvent(eventBean);
        }
    }

    protected void receiveEvent(EventBean eventBean) {

    }

    protected void receiveStickyEvent(EventBean eventBean) {

    }

    //****************************** 事件处理  ，为更好处理事件，规定一个EventBusCome入口 ，里面再具体处理 结束******************************


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isRegisterEventBus()) {
            EventBusUtil.unregister(this);
        }
    }

    /**
     * 提供懒加载的方法，需要的自己开启setUserVisibleHint，懒加载在fragment有嵌套的情况下不好使
     */
    protected void onVisible() {

    }

    //参考setUserVisibleHint
    protected void onInvisible() {

    }

    /**
     * 必须重写的方法
     */
    protected abstract int getViewResId();

    protected void init(View rootView) {

    }

    public void loadData() {

    }
}

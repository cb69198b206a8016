/*
 * Defines a one-method callback whose argument is a plain Object, so implementers must cast it.
 */
package com.evvevex.mxx.Interface;

public interface ToFragmentListener {
    /**
     * 接收Activity的数据
     */
    public void onReceiveActivityData(Object obj);
}

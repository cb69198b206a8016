/*
 * Generic message for EventBus. BaseFragment2 subclasses receive it through onEventBusCome. The
 * one-argument constructor leaves data null, so getData may return null.
 */
package com.evvevex.mxx.bean;

/**
 * EventBus message: a code and optional data.
 */
public class EventBean<T> {

    private int code;
    private T data;

    public EventBean(int code) {
        this.code = code;
    }

    public EventBean(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}

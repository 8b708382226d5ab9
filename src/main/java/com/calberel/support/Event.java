package com.calberel.support;

/**
 * An EventBus message: a code saying what happened, and its data.
 */
public class Event<T> {
    public final int code;
    public final T data;

    public Event(int code, T data) {
        this.code = code;
        this.data = data;
    }
}

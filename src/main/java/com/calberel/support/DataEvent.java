/*
 * MutableLiveData that refuses null: the public constructor, both setters and get() throw on null,
 * so it always needs an initial value.
 */
package com.calberel.support;

import androidx.lifecycle.MutableLiveData;

import java.util.Objects;

final public class DataEvent<T> extends MutableLiveData<T> {

    private DataEvent() {
        super();
    }

    public DataEvent(T value) {
        super(Objects.requireNonNull(value));
    }

    public T get() {
        return Objects.requireNonNull(super.getValue());
    }

    @Override
    public void postValue(T value) {
        super.postValue(Objects.requireNonNull(value));
    }

    @Override
    public void setValue(T value) {
        super.setValue(Objects.requireNonNull(value));
    }

    /**
     * Sets the current value again so observers run after the object is changed in place.
     */
    public void notifyDataChanged() {
        setValue(get());
    }

    public void postNotifyDataChanged() {
        postValue(get());
    }
}

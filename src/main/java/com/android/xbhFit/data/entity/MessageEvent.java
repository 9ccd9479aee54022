/*
 * An immutable flag posted to subscribers; because the field is final, each change in binding
 * state needs a new event.
 */
package com.android.xbhFit.data.entity;

/**
 * Event bus message: whether a watch is bound.
 */
public class MessageEvent {
    private final boolean haveDevice;

    public MessageEvent(boolean haveDevice) {
        this.haveDevice = haveDevice;
    }

    public boolean isHaveDevice() {
        return haveDevice;
    }
}

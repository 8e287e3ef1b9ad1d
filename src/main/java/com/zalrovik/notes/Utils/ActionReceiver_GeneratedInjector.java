package com.zalrovik.notes.Utils;

/**
 * Hilt's component implements this so the receiver can get its fields set after the platform has
 * constructed it.
 */
public interface ActionReceiver_GeneratedInjector {
    void injectActionReceiver(ActionReceiver actionReceiver);
}

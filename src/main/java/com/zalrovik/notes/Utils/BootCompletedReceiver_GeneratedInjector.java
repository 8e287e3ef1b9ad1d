package com.zalrovik.notes.Utils;

/**
 * Hilt's component implements this so the boot receiver can get its fields set after the platform
 * creates it.
 */
public interface BootCompletedReceiver_GeneratedInjector {
    void injectBootCompletedReceiver(BootCompletedReceiver bootCompletedReceiver);
}

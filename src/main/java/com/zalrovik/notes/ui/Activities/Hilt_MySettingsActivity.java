package com.zalrovik.notes.ui.Activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that injects MySettingsActivity once its context becomes available.
 */
public abstract class Hilt_MySettingsActivity extends BaseActivity {
    private boolean injected = false;

    Hilt_MySettingsActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Added during construction so fields are ready before onCreate code runs.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    protected void inject() {
        // Prevents a second injection on the same instance.
        if (injected) {
            return;
        }
        injected = true;
        // Fails with ClassCastException if the component does not implement this injector.
        MySettingsActivity_GeneratedInjector injector = ((MySettingsActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
        injector.injectMySettingsActivity((MySettingsActivity) UnsafeCasts.unsafeCast(this));
    }
}

package com.zalrovik.notes.ui.Activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * In this project, Hilt provides the dependency injection.
 * Whenever an Android class has an injected member variable, it must be Hilt Injected.
 */
public abstract class Hilt_Home extends BaseActivity {
    /**
     * Set true before injecting, so a repeat call returns without injecting again.
     */
    private boolean injected = false;

    Hilt_Home() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Registered in the constructor so fields are injected before onCreate logic uses them.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    protected void inject() {
        if (injected) {
            return;
        }
        injected = true;
        // The component must implement Home_GeneratedInjector or this cast throws
        // ClassCastException.
        Home_GeneratedInjector injector = ((Home_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
        injector.injectHome((Home) UnsafeCasts.unsafeCast(this));
    }
}

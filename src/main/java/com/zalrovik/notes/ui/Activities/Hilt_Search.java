package com.zalrovik.notes.ui.Activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that injects Search once its context becomes available.
 */
public abstract class Hilt_Search extends BaseActivity {
    private boolean injected = false;

    Hilt_Search() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Added in the constructor so injection precedes onCreate use.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    protected void inject() {
        // Injection runs at most once per instance.
        if (injected) {
            return;
        }
        injected = true;
        // Cast needs the component to implement Search_GeneratedInjector.
        Search_GeneratedInjector injector = ((Search_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
        injector.injectSearch((Search) UnsafeCasts.unsafeCast(this));
    }
}

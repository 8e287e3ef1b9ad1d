package com.zalrovik.notes.ui.Activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that injects NewNote once its context becomes available.
 */
public abstract class Hilt_NewNote extends BaseActivity {
    private boolean injected = false;

    Hilt_NewNote() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Added in the constructor so injection precedes onCreate use of fields.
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
        // Cast needs the component to implement NewNote_GeneratedInjector.
        NewNote_GeneratedInjector injector = ((NewNote_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
        injector.injectNewNote((NewNote) UnsafeCasts.unsafeCast(this));
    }
}

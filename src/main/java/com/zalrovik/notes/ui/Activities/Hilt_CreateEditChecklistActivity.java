package com.zalrovik.notes.ui.Activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that injects CreateEditChecklistActivity once its context becomes available.
 */
public abstract class Hilt_CreateEditChecklistActivity extends BaseActivity {
    private boolean injected = false;

    Hilt_CreateEditChecklistActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Registered in the constructor so injection runs before onCreate bodies use the injected
        // fields.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    protected void inject() {
        // The flag keeps injection to once even if a context becomes available again.
        if (injected) {
            return;
        }
        injected = true;
        // Casts require that this activity's component implements the matching generated injector.
        CreateEditChecklistActivity_GeneratedInjector injector = ((CreateEditChecklistActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
        injector.injectCreateEditChecklistActivity((CreateEditChecklistActivity) UnsafeCasts.unsafeCast(this));
    }
}

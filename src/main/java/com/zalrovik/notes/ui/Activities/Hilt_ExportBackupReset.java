package com.zalrovik.notes.ui.Activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that injects ExportBackupReset once its context becomes available.
 */
public abstract class Hilt_ExportBackupReset extends BaseActivity {
    private boolean injected = false;

    Hilt_ExportBackupReset() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Registered during construction so injected fields are set before onCreate code runs.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    protected void inject() {
        // Guard keeps injection to a single run per instance.
        if (injected) {
            return;
        }
        injected = true;
        // The component must implement ExportBackupReset_GeneratedInjector or this cast fails.
        ExportBackupReset_GeneratedInjector injector = ((ExportBackupReset_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
        injector.injectExportBackupReset((ExportBackupReset) UnsafeCasts.unsafeCast(this));
    }
}

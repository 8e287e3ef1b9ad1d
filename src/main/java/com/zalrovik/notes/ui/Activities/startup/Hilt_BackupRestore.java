package com.zalrovik.notes.ui.Activities.startup;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.zalrovik.notes.ui.Activities.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for BackupRestore that injects its members once the context becomes available rather than
 * in the constructor.
 */
public abstract class Hilt_BackupRestore extends BaseActivity {
  private boolean injected = false;

  Hilt_BackupRestore() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // The listener fires when the activity gets its context, which is before the body of onCreate
    // runs, so fields are ready by then.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The flag stops a second injection if inject() is called again, for example by the base
    // class.
    if (!injected) {
      injected = true;
      ((BackupRestore_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectBackupRestore((BackupRestore) UnsafeCasts.unsafeCast(this));
    }
  }
}

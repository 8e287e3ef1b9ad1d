package com.zalrovik.notes.Utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that injects BootCompletedReceiver when it receives a broadcast; the subclass calls
 * super.onReceive first, so its fields are set before it uses them.
 */
public abstract class Hilt_BootCompletedReceiver extends BroadcastReceiver {
  /**
   * The flag keeps an instance that receives more than one broadcast from being injected again.
   */
  private boolean injected = false;

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }

  /**
   * Protected, so a subclass may call it on its own; repeated calls do nothing.
   */
  protected void inject(Context context) {
    // Injection runs at most once per instance.
    if (injected) {
      return;
    }
    injected = true;
    // The component is the application's one, found through context.getApplicationContext().
    BootCompletedReceiver_GeneratedInjector injector = ((BootCompletedReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context));
    injector.injectBootCompletedReceiver((BootCompletedReceiver) UnsafeCasts.unsafeCast(this));
  }
}

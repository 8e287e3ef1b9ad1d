package com.zalrovik.notes.accent;

import android.content.Context;

import androidx.annotation.CallSuper;
import androidx.viewbinding.ViewBinding;

import com.zalrovik.notes.customviews.ViewBindingDialogFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that injects AccentCustomizeDialog when it is attached, so its fields are set before
 * onCreate.
 */
public abstract class Hilt_AccentCustomizeDialog<T extends ViewBinding> extends ViewBindingDialogFragment<T> {
  /**
   * The flag keeps a fragment that is attached again from being injected twice.
   */
  private boolean injected = false;

  @CallSuper
  @Override
  public void onAttach(Context context) {
    // super.onAttach runs first, then inject, so fields are set before onCreate and onCreateDialog
    // read them.
    super.onAttach(context);
    inject();
  }

  protected void inject() {
    // Injection runs at most once per instance.
    if (injected) {
      return;
    }
    injected = true;
    // The component is the application's one component.
    AccentCustomizeDialog_GeneratedInjector injector = ((AccentCustomizeDialog_GeneratedInjector) ((GeneratedComponentManagerHolder) requireContext().getApplicationContext()).generatedComponent());
    injector.injectAccentCustomizeDialog((AccentCustomizeDialog) UnsafeCasts.unsafeCast(this));
  }
}

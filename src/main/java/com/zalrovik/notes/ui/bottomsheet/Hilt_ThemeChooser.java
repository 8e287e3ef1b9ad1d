package com.zalrovik.notes.ui.bottomsheet;

import android.content.Context;

import androidx.annotation.CallSuper;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that injects ThemeChooser when it is attached, so its fields are set before onCreate.
 */
public abstract class Hilt_ThemeChooser extends BottomSheetDialogFragment {
  /**
   * Flag kept per instance, so the component is asked at most once even if onAttach runs again.
   */
  private boolean injected = false;

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Runs after super.onAttach, so requireContext() returns the attached context and fields are
    // set before onCreate reads them.
    inject();
  }

  protected void inject() {
    // Injection runs at most once per instance.
    if (injected) {
      return;
    }
    // Set before the injector runs, so an injection that throws is not retried.
    injected = true;
    // The component is the application's one component.
    ThemeChooser_GeneratedInjector injector = ((ThemeChooser_GeneratedInjector) ((GeneratedComponentManagerHolder) requireContext().getApplicationContext()).generatedComponent());
    injector.injectThemeChooser((ThemeChooser) UnsafeCasts.unsafeCast(this));
  }
}

package com.zalrovik.notes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalrovik.notes.R;

/**
 * View binding for a layout whose root TextView is also the noteText view, so both fields hold the
 * same object.
 */
public final class WidgetTextLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView noteText;

  private WidgetTextLayoutBinding(@NonNull TextView rootView, @NonNull TextView noteText) {
    this.rootView = rootView;
    this.noteText = noteText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; passing attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.widget_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTextLayoutBinding bind(@NonNull View rootView) {
    // Explicit null check so a null root fails with a clear message instead of a later failure.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly, so any root that is not a TextView throws ClassCastException.
    TextView noteText = (TextView) rootView;

    return new WidgetTextLayoutBinding((TextView) rootView, noteText);
  }
}

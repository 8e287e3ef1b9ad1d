package com.zalrovik.notes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalrovik.notes.R;

/**
 * The layout's only bound view is its root, so add and rootView are the same LinearLayout.
 */
public final class AddChecklistItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout add;

  private AddChecklistItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout add) {
    this.rootView = rootView;
    this.add = add;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddChecklistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddChecklistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. addView runs only when asked, and it throws
    // NullPointerException with a null parent.
    View root = inflater.inflate(R.layout.add_checklist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddChecklistItemBinding bind(@NonNull View rootView) {
    // No child lookup happens here, so this explicit check is the only thing rejecting a null
    // root. It gives a NullPointerException that names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    LinearLayout add = (LinearLayout) rootView;

    return new AddChecklistItemBinding((LinearLayout) rootView, add);
  }
}

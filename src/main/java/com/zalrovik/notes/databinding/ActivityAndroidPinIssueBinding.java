package com.zalrovik.notes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrovik.notes.R;

/**
 * Holds typed references to the views of the activity_android_pin_issue layout; the root is a
 * LinearLayout, and it is also exposed as main.
 */
public final class ActivityAndroidPinIssueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ToolbarBinding tl;

  private ActivityAndroidPinIssueBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout main, @NonNull ToolbarBinding tl) {
    this.rootView = rootView;
    this.main = main;
    this.tl = tl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAndroidPinIssueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAndroidPinIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached so bind() sees the layout root itself; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.activity_android_pin_issue, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAndroidPinIssueBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    LinearLayout main = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.tl;
      View tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }
      // The toolbar is an included layout, so its child views are bound through its own binding.
      ToolbarBinding binding_tl = ToolbarBinding.bind(tl);

      return new ActivityAndroidPinIssueBinding((LinearLayout) rootView, main, binding_tl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package com.zalrovik.notes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.zalrovik.notes.R;

/**
 * Holds typed references to the views of the activity_contact_support layout, whose root is a
 * ScrollView.
 */
public final class ActivityContactSupportBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputEditText feedback;

  @NonNull
  public final MaterialButton sendBtn;

  @NonNull
  public final ToolbarBinding tl;

  private ActivityContactSupportBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText feedback, @NonNull MaterialButton sendBtn,
      @NonNull ToolbarBinding tl) {
    this.rootView = rootView;
    this.feedback = feedback;
    this.sendBtn = sendBtn;
    this.tl = tl;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the layout root, a ScrollView, is what bind() receives.
    View root = inflater.inflate(R.layout.activity_contact_support, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactSupportBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // On a failed lookup id keeps the ID that was missing, which is named in the exception below.
    missingId: {
      id = R.id.feedback;
      TextInputEditText feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.sendBtn;
      MaterialButton sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.tl;
      View tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }
      // Nested binding of the included toolbar; it may throw for its own missing children.
      ToolbarBinding binding_tl = ToolbarBinding.bind(tl);

      // The root must be a ScrollView or this cast throws ClassCastException.
      return new ActivityContactSupportBinding((ScrollView) rootView, feedback, sendBtn, binding_tl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

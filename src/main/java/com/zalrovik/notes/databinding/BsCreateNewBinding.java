package com.zalrovik.notes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrovik.notes.R;

/**
 * Holds the views of R.layout.bs_create_new. Here tl is a plain TextView, not a toolbar binding.
 */
public final class BsCreateNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bsMain;

  @NonNull
  public final LinearLayout checklist;

  @NonNull
  public final TextView newLabel;

  @NonNull
  public final LinearLayout note;

  @NonNull
  public final TextView tl;

  private BsCreateNewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bsMain,
      @NonNull LinearLayout checklist, @NonNull TextView newLabel, @NonNull LinearLayout note,
      @NonNull TextView tl) {
    this.rootView = rootView;
    this.bsMain = bsMain;
    this.checklist = checklist;
    this.newLabel = newLabel;
    this.note = note;
    this.tl = tl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsCreateNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsCreateNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is explicit below, and it throws
    // NullPointerException for a null parent.
    View root = inflater.inflate(R.layout.bs_create_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsCreateNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Throws ClassCastException if the root is not a LinearLayout.
      LinearLayout bsMain = (LinearLayout) rootView;

      id = R.id.checklist;
      LinearLayout checklist = ViewBindings.findChildViewById(rootView, id);
      if (checklist == null) {
        break missingId;
      }

      id = R.id.newLabel;
      TextView newLabel = ViewBindings.findChildViewById(rootView, id);
      if (newLabel == null) {
        break missingId;
      }

      id = R.id.note;
      LinearLayout note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.tl;
      // tl is found as a TextView, so the view with this id in the layout must be one.
      TextView tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }

      return new BsCreateNewBinding((LinearLayout) rootView, bsMain, checklist, newLabel, note, tl);
    }
    // Only the first missing id reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package com.zalrovik.notes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalrovik.notes.R;

/**
 * Holds typed references to the views of the activity_first_page layout; unlike most screens here
 * it has no included toolbar.
 */
public final class ActivityFirstPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout belowLayout;

  @NonNull
  public final MaterialButton getStarted;

  @NonNull
  public final RecyclerView introList;

  private ActivityFirstPageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout belowLayout, @NonNull MaterialButton getStarted,
      @NonNull RecyclerView introList) {
    this.rootView = rootView;
    this.belowLayout = belowLayout;
    this.getStarted = getStarted;
    this.introList = introList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the RelativeLayout root as the view bind() casts.
    View root = inflater.inflate(R.layout.activity_first_page, parent, false);
    // A null parent with attachToParent true throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstPageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // On the first absent view, id still holds its ID and the block is left for the error below.
    missingId: {
      id = R.id.belowLayout;
      LinearLayout belowLayout = ViewBindings.findChildViewById(rootView, id);
      if (belowLayout == null) {
        break missingId;
      }

      id = R.id.getStarted;
      MaterialButton getStarted = ViewBindings.findChildViewById(rootView, id);
      if (getStarted == null) {
        break missingId;
      }

      id = R.id.introList;
      RecyclerView introList = ViewBindings.findChildViewById(rootView, id);
      if (introList == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws ClassCastException.
      return new ActivityFirstPageBinding((RelativeLayout) rootView, belowLayout, getStarted,
          introList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

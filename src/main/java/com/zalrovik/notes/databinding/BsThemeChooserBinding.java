package com.zalrovik.notes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrovik.notes.R;

/**
 * Holds the views of R.layout.bs_theme_chooser: a row and an ImageView for each of dark, light and
 * follow-system, plus cancel and a TextView tl.
 */
public final class BsThemeChooserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bsMain;

  @NonNull
  public final LinearLayout cancel;

  @NonNull
  public final ImageView darkSelected;

  @NonNull
  public final LinearLayout darkTheme;

  @NonNull
  public final LinearLayout followSystem;

  @NonNull
  public final ImageView lightSelected;

  @NonNull
  public final LinearLayout lightTheme;

  @NonNull
  public final ImageView systemSelected;

  @NonNull
  public final TextView tl;

  private BsThemeChooserBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bsMain,
      @NonNull LinearLayout cancel, @NonNull ImageView darkSelected,
      @NonNull LinearLayout darkTheme, @NonNull LinearLayout followSystem,
      @NonNull ImageView lightSelected, @NonNull LinearLayout lightTheme,
      @NonNull ImageView systemSelected, @NonNull TextView tl) {
    this.rootView = rootView;
    this.bsMain = bsMain;
    this.cancel = cancel;
    this.darkSelected = darkSelected;
    this.darkTheme = darkTheme;
    this.followSystem = followSystem;
    this.lightSelected = lightSelected;
    this.lightTheme = lightTheme;
    this.systemSelected = systemSelected;
    this.tl = tl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsThemeChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsThemeChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. addView runs only if requested, and it throws
    // NullPointerException with a null parent.
    View root = inflater.inflate(R.layout.bs_theme_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsThemeChooserBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Throws ClassCastException if rootView is not a LinearLayout.
      LinearLayout bsMain = (LinearLayout) rootView;

      id = R.id.cancel;
      LinearLayout cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.darkSelected;
      // The types declared here must match the layout. A view with this id that is not an
      // ImageView fails with ClassCastException, not the missing-view error.
      ImageView darkSelected = ViewBindings.findChildViewById(rootView, id);
      if (darkSelected == null) {
        break missingId;
      }

      id = R.id.darkTheme;
      LinearLayout darkTheme = ViewBindings.findChildViewById(rootView, id);
      if (darkTheme == null) {
        break missingId;
      }

      id = R.id.followSystem;
      LinearLayout followSystem = ViewBindings.findChildViewById(rootView, id);
      if (followSystem == null) {
        break missingId;
      }

      id = R.id.lightSelected;
      ImageView lightSelected = ViewBindings.findChildViewById(rootView, id);
      if (lightSelected == null) {
        break missingId;
      }

      id = R.id.lightTheme;
      LinearLayout lightTheme = ViewBindings.findChildViewById(rootView, id);
      if (lightTheme == null) {
        break missingId;
      }

      id = R.id.systemSelected;
      ImageView systemSelected = ViewBindings.findChildViewById(rootView, id);
      if (systemSelected == null) {
        break missingId;
      }

      id = R.id.tl;
      // tl is a TextView here, unlike the toolbar bindings the activity layouts use under the same
      // id.
      TextView tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }

      return new BsThemeChooserBinding((LinearLayout) rootView, bsMain, cancel, darkSelected,
          darkTheme, followSystem, lightSelected, lightTheme, systemSelected, tl);
    }
    // Resolves the numeric id to its resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

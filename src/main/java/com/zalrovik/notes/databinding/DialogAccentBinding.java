package com.zalrovik.notes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalrovik.notes.R;

/**
 * View binding for the accent dialog, whose root is itself the RecyclerView exposed as
 * accentRecycler.
 */
public final class DialogAccentBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView accentRecycler;

  private DialogAccentBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView accentRecycler) {
    this.rootView = rootView;
    this.accentRecycler = accentRecycler;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and added by hand afterwards. That way root is the inflated
    // RecyclerView, not the parent.
    View root = inflater.inflate(R.layout.dialog_accent, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccentBinding bind(@NonNull View rootView) {
    // There is no child lookup because the root itself is the recycler. The cast throws
    // ClassCastException if the layout root is not a RecyclerView.
    RecyclerView accentRecycler = (RecyclerView) rootView;

    return new DialogAccentBinding((RecyclerView) rootView, accentRecycler);
  }
}

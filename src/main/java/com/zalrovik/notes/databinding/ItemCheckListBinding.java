package com.zalrovik.notes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrovik.notes.R;

/**
 * Holds the views of R.layout.item_check_list, one checklist row.
 */
public final class ItemCheckListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText data;

  @NonNull
  public final CheckBox isChecked;

  @NonNull
  public final ImageView moveChecklist;

  @NonNull
  public final ImageView remove;

  private ItemCheckListBinding(@NonNull LinearLayout rootView, @NonNull EditText data,
      @NonNull CheckBox isChecked, @NonNull ImageView moveChecklist, @NonNull ImageView remove) {
    this.rootView = rootView;
    this.data = data;
    this.isChecked = isChecked;
    this.moveChecklist = moveChecklist;
    this.remove = remove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_check_list, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckListBinding bind(@NonNull View rootView) {
    int id;
    // Views are looked up in the order data, isChecked, moveChecklist, remove. id always holds the
    // latest lookup, so the first missing view is the one reported.
    missingId: {
      id = R.id.data;
      EditText data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.isChecked;
      CheckBox isChecked = ViewBindings.findChildViewById(rootView, id);
      if (isChecked == null) {
        break missingId;
      }

      id = R.id.moveChecklist;
      ImageView moveChecklist = ViewBindings.findChildViewById(rootView, id);
      if (moveChecklist == null) {
        break missingId;
      }

      id = R.id.remove;
      ImageView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      // All four views were found. The cast still throws ClassCastException if the layout root is
      // not a LinearLayout.
      return new ItemCheckListBinding((LinearLayout) rootView, data, isChecked, moveChecklist,
          remove);
    }
    // getResourceName gives package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

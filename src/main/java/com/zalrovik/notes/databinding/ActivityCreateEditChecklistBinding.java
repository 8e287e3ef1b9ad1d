package com.zalrovik.notes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrovik.notes.R;

/**
 * Holds typed references to the views of the activity_create_edit_checklist layout, including two
 * included layouts: the add-item row and the toolbar.
 */
public final class ActivityCreateEditChecklistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AddChecklistItemBinding addItem;

  @NonNull
  public final RecyclerView checklist;

  @NonNull
  public final TextView doneCount;

  @NonNull
  public final CheckBox pinned;

  @NonNull
  public final EditText title;

  @NonNull
  public final ToolbarBinding tl;

  private ActivityCreateEditChecklistBinding(@NonNull LinearLayout rootView,
      @NonNull AddChecklistItemBinding addItem, @NonNull RecyclerView checklist,
      @NonNull TextView doneCount, @NonNull CheckBox pinned, @NonNull EditText title,
      @NonNull ToolbarBinding tl) {
    this.rootView = rootView;
    this.addItem = addItem;
    this.checklist = checklist;
    this.doneCount = doneCount;
    this.pinned = pinned;
    this.title = title;
    this.tl = tl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateEditChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateEditChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here so the returned view is the layout root bind() expects.
    View root = inflater.inflate(R.layout.activity_create_edit_checklist, parent, false);
    // Attaching with a null parent throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateEditChecklistBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The first view not found ends the search; its ID is left in id for the error message.
    missingId: {
      id = R.id.addItem;
      View addItem = ViewBindings.findChildViewById(rootView, id);
      if (addItem == null) {
        break missingId;
      }
      // The add-item row is bound as soon as it is found, so an error inside that included layout
      // surfaces before later children are checked.
      AddChecklistItemBinding binding_addItem = AddChecklistItemBinding.bind(addItem);

      id = R.id.checklist;
      RecyclerView checklist = ViewBindings.findChildViewById(rootView, id);
      if (checklist == null) {
        break missingId;
      }

      id = R.id.doneCount;
      TextView doneCount = ViewBindings.findChildViewById(rootView, id);
      if (doneCount == null) {
        break missingId;
      }

      id = R.id.pinned;
      CheckBox pinned = ViewBindings.findChildViewById(rootView, id);
      if (pinned == null) {
        break missingId;
      }

      id = R.id.title;
      EditText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tl;
      View tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }
      ToolbarBinding binding_tl = ToolbarBinding.bind(tl);

      // The root must be a LinearLayout; the cast is done after every child has been found.
      return new ActivityCreateEditChecklistBinding((LinearLayout) rootView, binding_addItem,
          checklist, doneCount, pinned, title, binding_tl);
    }
    // The message names the resource, for example "Missing required view with ID:
    // package:id/pinned".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

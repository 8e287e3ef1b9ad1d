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

import com.google.android.material.button.MaterialButton;
import com.zalrovik.notes.R;

/**
 * Holds the views of R.layout.notes_widget_configure; tl is the included toolbar's binding.
 */
public final class NotesWidgetConfigureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checklistIcon;

  @NonNull
  public final TextView noteHint;

  @NonNull
  public final ImageView notesIcon;

  @NonNull
  public final TextView notesTypeText;

  @NonNull
  public final MaterialButton saveWidget;

  @NonNull
  public final LinearLayout selectNote;

  @NonNull
  public final ToolbarBinding tl;

  @NonNull
  public final LinearLayout widgetNotesType;

  private NotesWidgetConfigureBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checklistIcon, @NonNull TextView noteHint, @NonNull ImageView notesIcon,
      @NonNull TextView notesTypeText, @NonNull MaterialButton saveWidget,
      @NonNull LinearLayout selectNote, @NonNull ToolbarBinding tl,
      @NonNull LinearLayout widgetNotesType) {
    this.rootView = rootView;
    this.checklistIcon = checklistIcon;
    this.noteHint = noteHint;
    this.notesIcon = notesIcon;
    this.notesTypeText = notesTypeText;
    this.saveWidget = saveWidget;
    this.selectNote = selectNote;
    this.tl = tl;
    this.widgetNotesType = widgetNotesType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotesWidgetConfigureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotesWidgetConfigureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the inflater never attaches the view itself.
    View root = inflater.inflate(R.layout.notes_widget_configure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotesWidgetConfigureBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the exception after the block can name the first view that
    // is absent.
    missingId: {
      id = R.id.checklistIcon;
      ImageView checklistIcon = ViewBindings.findChildViewById(rootView, id);
      if (checklistIcon == null) {
        break missingId;
      }

      id = R.id.noteHint;
      TextView noteHint = ViewBindings.findChildViewById(rootView, id);
      if (noteHint == null) {
        break missingId;
      }

      id = R.id.notesIcon;
      ImageView notesIcon = ViewBindings.findChildViewById(rootView, id);
      if (notesIcon == null) {
        break missingId;
      }

      id = R.id.notesTypeText;
      TextView notesTypeText = ViewBindings.findChildViewById(rootView, id);
      if (notesTypeText == null) {
        break missingId;
      }

      id = R.id.saveWidget;
      MaterialButton saveWidget = ViewBindings.findChildViewById(rootView, id);
      if (saveWidget == null) {
        break missingId;
      }

      id = R.id.selectNote;
      LinearLayout selectNote = ViewBindings.findChildViewById(rootView, id);
      if (selectNote == null) {
        break missingId;
      }

      // tl is an included layout: it is found as a plain View and then wrapped with
      // ToolbarBinding.bind before the remaining lookups run.
      id = R.id.tl;
      View tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }
      ToolbarBinding binding_tl = ToolbarBinding.bind(tl);

      id = R.id.widgetNotesType;
      LinearLayout widgetNotesType = ViewBindings.findChildViewById(rootView, id);
      if (widgetNotesType == null) {
        break missingId;
      }

      // The root cast assumes the layout's root is a LinearLayout; the nested binding is stored in
      // place of the raw view.
      return new NotesWidgetConfigureBinding((LinearLayout) rootView, checklistIcon, noteHint,
          notesIcon, notesTypeText, saveWidget, selectNote, binding_tl, widgetNotesType);
    }
    // Only a break reaches this line, so id is the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

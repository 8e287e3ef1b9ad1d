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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrovik.notes.R;

/**
 * Holds the views of R.layout.activity_update_note. These are the new-note views plus
 * lastUpdatedOn.
 */
public final class ActivityUpdateNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText content;

  @NonNull
  public final TextView lastUpdatedOn;

  @NonNull
  public final TextView noteTextCount;

  @NonNull
  public final CheckBox pinned;

  @NonNull
  public final EditText title;

  @NonNull
  public final ToolbarBinding tl;

  private ActivityUpdateNoteBinding(@NonNull LinearLayout rootView, @NonNull EditText content,
      @NonNull TextView lastUpdatedOn, @NonNull TextView noteTextCount, @NonNull CheckBox pinned,
      @NonNull EditText title, @NonNull ToolbarBinding tl) {
    this.rootView = rootView;
    this.content = content;
    this.lastUpdatedOn = lastUpdatedOn;
    this.noteTextCount = noteTextCount;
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
  public static ActivityUpdateNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. A true attachToParent with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_update_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateNoteBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.content;
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.last_updated_on;
      TextView lastUpdatedOn = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdatedOn == null) {
        break missingId;
      }

      id = R.id.note_text_count;
      TextView noteTextCount = ViewBindings.findChildViewById(rootView, id);
      if (noteTextCount == null) {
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
      // The included toolbar root goes to ToolbarBinding.bind, which applies its own required-view
      // checks.
      View tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }
      ToolbarBinding binding_tl = ToolbarBinding.bind(tl);

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityUpdateNoteBinding((LinearLayout) rootView, content, lastUpdatedOn,
          noteTextCount, pinned, title, binding_tl);
    }
    // Converts the id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package com.zalrovik.notes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.zalrovik.notes.R;

/**
 * Holds the views of R.layout.activity_main that bind() found by id. Every field is set once in
 * the constructor, so none is null after bind() returns.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton allowNow;

  @NonNull
  public final TextView content;

  @NonNull
  public final ExtendedFloatingActionButton createNew;

  @NonNull
  public final LinearLayout noNotesLayout;

  @NonNull
  public final RecyclerView notesList;

  @NonNull
  public final LinearLayout notificationSettings;

  @NonNull
  public final TextView title;

  /**
   * This is a nested binding for the included toolbar, not a plain view, so its own views are
   * reached through it.
   */
  @NonNull
  public final ToolbarBinding tl;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton allowNow,
      @NonNull TextView content, @NonNull ExtendedFloatingActionButton createNew,
      @NonNull LinearLayout noNotesLayout, @NonNull RecyclerView notesList,
      @NonNull LinearLayout notificationSettings, @NonNull TextView title,
      @NonNull ToolbarBinding tl) {
    this.rootView = rootView;
    this.allowNow = allowNow;
    this.content = content;
    this.createNew = createNew;
    this.noNotesLayout = noNotesLayout;
    this.notesList = notesList;
    this.notificationSettings = notificationSettings;
    this.title = title;
    this.tl = tl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout params come from it, while false defers attaching
    // to the addView call below. If attachToParent is true with a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the root even when it is attached means the returned object always refers to the
    // inflated root.
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.allowNow;
      MaterialButton allowNow = ViewBindings.findChildViewById(rootView, id);
      if (allowNow == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.create_new;
      ExtendedFloatingActionButton createNew = ViewBindings.findChildViewById(rootView, id);
      if (createNew == null) {
        break missingId;
      }

      id = R.id.no_notes_layout;
      LinearLayout noNotesLayout = ViewBindings.findChildViewById(rootView, id);
      if (noNotesLayout == null) {
        break missingId;
      }

      id = R.id.notes_list;
      RecyclerView notesList = ViewBindings.findChildViewById(rootView, id);
      if (notesList == null) {
        break missingId;
      }

      id = R.id.notificationSettings;
      LinearLayout notificationSettings = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettings == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tl;
      // This is looked up as a plain View because ToolbarBinding.bind takes the included root and
      // checks its children itself.
      View tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }
      ToolbarBinding binding_tl = ToolbarBinding.bind(tl);

      // The cast throws ClassCastException if rootView is not a RelativeLayout, for example when
      // bind is handed a view from another layout.
      return new ActivityMainBinding((RelativeLayout) rootView, allowNow, content, createNew,
          noNotesLayout, notesList, notificationSettings, title, binding_tl);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

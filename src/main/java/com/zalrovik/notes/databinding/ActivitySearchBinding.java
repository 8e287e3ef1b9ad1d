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

import com.zalrovik.notes.R;

/**
 * Holds the views of R.layout.activity_search. Its tl is a SearchToolbarBinding, unlike the plain
 * ToolbarBinding in the other screens.
 */
public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout noNotesLayout;

  @NonNull
  public final RecyclerView notesList;

  @NonNull
  public final SearchToolbarBinding tl;

  private ActivitySearchBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout noNotesLayout, @NonNull RecyclerView notesList,
      @NonNull SearchToolbarBinding tl) {
    this.rootView = rootView;
    this.noNotesLayout = noNotesLayout;
    this.notesList = notesList;
    this.tl = tl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attachment happens in the next step, and it throws
    // NullPointerException for a null parent with attachToParent true.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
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

      id = R.id.tl;
      View tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }
      // The included search toolbar is bound on its own, so its children must satisfy
      // SearchToolbarBinding.bind too.
      SearchToolbarBinding binding_tl = SearchToolbarBinding.bind(tl);

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new ActivitySearchBinding((RelativeLayout) rootView, noNotesLayout, notesList,
          binding_tl);
    }
    // Only the first missing id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

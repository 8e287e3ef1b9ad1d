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
 * Holds the views of R.layout.activity_search_page. It has the same fields as
 * ActivitySearchBinding but inflates a different layout, so ids must exist in that file.
 */
public final class ActivitySearchPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout noNotesLayout;

  @NonNull
  public final RecyclerView notesList;

  @NonNull
  public final SearchToolbarBinding tl;

  private ActivitySearchPageBinding(@NonNull RelativeLayout rootView,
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
  public static ActivitySearchPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done by addView below, which throws
    // NullPointerException if the parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchPageBinding bind(@NonNull View rootView) {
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
      // SearchToolbarBinding.bind checks the included toolbar's own children and fails separately
      // if any is missing.
      SearchToolbarBinding binding_tl = SearchToolbarBinding.bind(tl);

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ActivitySearchPageBinding((RelativeLayout) rootView, noNotesLayout, notesList,
          binding_tl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

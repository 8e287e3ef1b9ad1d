package com.zalrovik.notes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrovik.notes.R;

/**
 * Holds typed references to the views of the activity_export_backup_reset layout; both the enabled
 * and disabled layouts are required to be present.
 */
public final class ActivityExportBackupResetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backupDisabledLayout;

  @NonNull
  public final LinearLayout backupEnabledLayout;

  @NonNull
  public final ToolbarBinding tl;

  private ActivityExportBackupResetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backupDisabledLayout, @NonNull LinearLayout backupEnabledLayout,
      @NonNull ToolbarBinding tl) {
    this.rootView = rootView;
    this.backupDisabledLayout = backupDisabledLayout;
    this.backupEnabledLayout = backupEnabledLayout;
    this.tl = tl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExportBackupResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExportBackupResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the layout root itself is passed to bind().
    View root = inflater.inflate(R.layout.activity_export_backup_reset, parent, false);
    // attachToParent true with a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExportBackupResetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out with id still set to the missing view's ID.
    missingId: {
      id = R.id.backupDisabledLayout;
      LinearLayout backupDisabledLayout = ViewBindings.findChildViewById(rootView, id);
      if (backupDisabledLayout == null) {
        break missingId;
      }

      id = R.id.backupEnabledLayout;
      LinearLayout backupEnabledLayout = ViewBindings.findChildViewById(rootView, id);
      if (backupEnabledLayout == null) {
        break missingId;
      }

      id = R.id.tl;
      View tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }
      // The included toolbar is bound through its own binding, which can throw for its inner
      // views.
      ToolbarBinding binding_tl = ToolbarBinding.bind(tl);

      // The root cast to LinearLayout happens only after all three lookups succeed.
      return new ActivityExportBackupResetBinding((LinearLayout) rootView, backupDisabledLayout,
          backupEnabledLayout, binding_tl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

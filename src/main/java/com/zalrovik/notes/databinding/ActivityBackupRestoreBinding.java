package com.zalrovik.notes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.zalrovik.notes.R;

/**
 * Holds typed references to the views of the activity_backup_restore layout, with a RelativeLayout
 * root and an included toolbar.
 */
public final class ActivityBackupRestoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton backupAsTxtFile;

  @NonNull
  public final MaterialButton backupNow;

  @NonNull
  public final MaterialButton bottomSkip;

  @NonNull
  public final TextView email;

  @NonNull
  public final MaterialButton enableBackup;

  @NonNull
  public final LinearLayout enableBackupLayout;

  @NonNull
  public final ImageView exit;

  @NonNull
  public final LinearLayout exportLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout importLayout;

  @NonNull
  public final TextView lastBackupDetailTv;

  @NonNull
  public final LinearLayout lastBackupInfo;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final LinearLayout refreshLastBackup;

  @NonNull
  public final LinearLayout restoreLayout;

  @NonNull
  public final MaterialButton restoreNow;

  @NonNull
  public final MaterialButton restoreNowFromFile;

  @NonNull
  public final LinearLayout restoreNowLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ToolbarBinding tl;

  /**
   * Every argument is required; bind() only builds this object once all twenty-two children have
   * been found.
   */
  private ActivityBackupRestoreBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton backupAsTxtFile, @NonNull MaterialButton backupNow,
      @NonNull MaterialButton bottomSkip, @NonNull TextView email,
      @NonNull MaterialButton enableBackup, @NonNull LinearLayout enableBackupLayout,
      @NonNull ImageView exit, @NonNull LinearLayout exportLayout, @NonNull ImageView image,
      @NonNull LinearLayout importLayout, @NonNull TextView lastBackupDetailTv,
      @NonNull LinearLayout lastBackupInfo, @NonNull TextView message, @NonNull TextView name,
      @NonNull LinearProgressIndicator progressBar, @NonNull LinearLayout refreshLastBackup,
      @NonNull LinearLayout restoreLayout, @NonNull MaterialButton restoreNow,
      @NonNull MaterialButton restoreNowFromFile, @NonNull LinearLayout restoreNowLayout,
      @NonNull TextView title, @NonNull ToolbarBinding tl) {
    this.rootView = rootView;
    this.backupAsTxtFile = backupAsTxtFile;
    this.backupNow = backupNow;
    this.bottomSkip = bottomSkip;
    this.email = email;
    this.enableBackup = enableBackup;
    this.enableBackupLayout = enableBackupLayout;
    this.exit = exit;
    this.exportLayout = exportLayout;
    this.image = image;
    this.importLayout = importLayout;
    this.lastBackupDetailTv = lastBackupDetailTv;
    this.lastBackupInfo = lastBackupInfo;
    this.message = message;
    this.name = name;
    this.progressBar = progressBar;
    this.refreshLastBackup = refreshLastBackup;
    this.restoreLayout = restoreLayout;
    this.restoreNow = restoreNow;
    this.restoreNowFromFile = restoreNowFromFile;
    this.restoreNowLayout = restoreNowLayout;
    this.title = title;
    this.tl = tl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackupRestoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackupRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout root, which bind()
    // casts to RelativeLayout; the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_backup_restore, parent, false);
    // Passing true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackupRestoreBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out of this block leaves id holding the resource that was not found, so the error
    // names exactly one view even when several are absent.
    missingId: {
      // The order of lookups only decides which missing ID is reported first; each child is found
      // independently anywhere under the root.
      id = R.id.backupAsTxtFile;
      MaterialButton backupAsTxtFile = ViewBindings.findChildViewById(rootView, id);
      if (backupAsTxtFile == null) {
        break missingId;
      }

      id = R.id.backupNow;
      MaterialButton backupNow = ViewBindings.findChildViewById(rootView, id);
      if (backupNow == null) {
        break missingId;
      }

      id = R.id.bottomSkip;
      MaterialButton bottomSkip = ViewBindings.findChildViewById(rootView, id);
      if (bottomSkip == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.enableBackup;
      MaterialButton enableBackup = ViewBindings.findChildViewById(rootView, id);
      if (enableBackup == null) {
        break missingId;
      }

      id = R.id.enableBackupLayout;
      LinearLayout enableBackupLayout = ViewBindings.findChildViewById(rootView, id);
      if (enableBackupLayout == null) {
        break missingId;
      }

      id = R.id.exit;
      ImageView exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.exportLayout;
      LinearLayout exportLayout = ViewBindings.findChildViewById(rootView, id);
      if (exportLayout == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.importLayout;
      LinearLayout importLayout = ViewBindings.findChildViewById(rootView, id);
      if (importLayout == null) {
        break missingId;
      }

      id = R.id.lastBackupDetailTv;
      TextView lastBackupDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (lastBackupDetailTv == null) {
        break missingId;
      }

      id = R.id.lastBackupInfo;
      LinearLayout lastBackupInfo = ViewBindings.findChildViewById(rootView, id);
      if (lastBackupInfo == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refreshLastBackup;
      LinearLayout refreshLastBackup = ViewBindings.findChildViewById(rootView, id);
      if (refreshLastBackup == null) {
        break missingId;
      }

      id = R.id.restoreLayout;
      LinearLayout restoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (restoreLayout == null) {
        break missingId;
      }

      id = R.id.restoreNow;
      MaterialButton restoreNow = ViewBindings.findChildViewById(rootView, id);
      if (restoreNow == null) {
        break missingId;
      }

      id = R.id.restoreNowFromFile;
      MaterialButton restoreNowFromFile = ViewBindings.findChildViewById(rootView, id);
      if (restoreNowFromFile == null) {
        break missingId;
      }

      id = R.id.restoreNowLayout;
      LinearLayout restoreNowLayout = ViewBindings.findChildViewById(rootView, id);
      if (restoreNowLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The toolbar is bound last, and its own bind() can throw for views missing inside the
      // included layout.
      id = R.id.tl;
      View tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }
      ToolbarBinding binding_tl = ToolbarBinding.bind(tl);

      // The root cast happens only after all children are found, so a wrong root type is reported
      // after any missing-ID error.
      return new ActivityBackupRestoreBinding((RelativeLayout) rootView, backupAsTxtFile, backupNow,
          bottomSkip, email, enableBackup, enableBackupLayout, exit, exportLayout, image,
          importLayout, lastBackupDetailTv, lastBackupInfo, message, name, progressBar,
          refreshLastBackup, restoreLayout, restoreNow, restoreNowFromFile, restoreNowLayout, title,
          binding_tl);
    }
    // Resolving the name needs the view's Resources; the thrown message reads like "Missing
    // required view with ID: package:id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

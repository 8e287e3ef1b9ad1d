package com.zalrovik.notes.ui.Activities.startup;

/**
 * Implemented by the generated component; the activity reaches it through its component holder and
 * calls this once per instance.
 */
public interface BackupRestore_GeneratedInjector {
  void injectBackupRestore(BackupRestore backupRestore);
}

package com.zalrovik.notes.accent;

/**
 * Implemented by Hilt's component to perform field injection on the accent dialog after it is
 * created.
 */
public interface AccentCustomizeDialog_GeneratedInjector {
    void injectAccentCustomizeDialog(AccentCustomizeDialog accentCustomizeDialog);
}

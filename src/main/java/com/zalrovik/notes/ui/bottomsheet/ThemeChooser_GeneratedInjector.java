package com.zalrovik.notes.ui.bottomsheet;

/**
 * Implemented by the generated component to fill the fields of a ThemeChooser.
 */
public interface ThemeChooser_GeneratedInjector {
  void injectThemeChooser(ThemeChooser themeChooser);
}

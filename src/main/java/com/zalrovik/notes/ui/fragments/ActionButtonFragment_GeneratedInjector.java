package com.zalrovik.notes.ui.fragments;

/**
 * Implemented by the generated component to fill the fields of an ActionButtonFragment.
 */
public interface ActionButtonFragment_GeneratedInjector {
  void injectActionButtonFragment(ActionButtonFragment actionButtonFragment);
}

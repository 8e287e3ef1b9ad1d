package com.zalrovik.notes.ui.bottomsheet;

/**
 * Implemented by the generated component to fill the fields of a CreateNew.
 */
public interface CreateNew_GeneratedInjector {
  void injectCreateNew(CreateNew createNew);
}

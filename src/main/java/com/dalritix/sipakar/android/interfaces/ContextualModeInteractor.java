/*
 * Lets callers query, enable and update a contextual selection mode.
 */
package com.dalritix.sipakar.android.interfaces;

public interface ContextualModeInteractor {
    boolean isContextualMode();
    void enableContextualMode();
    void updateSelectedCount(int count);
}

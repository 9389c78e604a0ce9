/*
 * Two callbacks fired when a user or group selection dialog is dismissed.
 */
package com.dalritix.sipakar.android.interfaces;

public interface UserGroupSelectionDismissListener {
    void onUserGroupSelectDialogDismiss();
    void selectionDismissed();
}

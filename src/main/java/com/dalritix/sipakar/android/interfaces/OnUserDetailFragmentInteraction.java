/*
 * Interaction contract between a user detail fragment and its host: switch to the media view and
 * fetch attachments.
 */
package com.dalritix.sipakar.android.interfaces;

import com.dalritix.sipakar.android.models.Message;

import java.util.ArrayList;

public interface OnUserDetailFragmentInteraction {
    public void switchToMediaFragment();
    public void getAttachments();
    /**
     * An overload of getAttachments that takes an item count and returns messages.
     */
    public ArrayList<Message> getAttachments(int itemCount);
}

/*
 * Callback pair for single and long clicks on a message at a list position.
 */
package com.dalritix.sipakar.android.interfaces;

import com.dalritix.sipakar.android.models.Message;

public interface OnMessageItemClick {
    void OnMessageClick(Message message,int position);
    void OnMessageLongClick(Message message,int position);
}

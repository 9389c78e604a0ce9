/*
 * Callback for a chat entry click, receiving its id, name, position and view.
 */
package com.dalritix.sipakar.android.interfaces;

import android.view.View;

public interface ChatItemClickListener {
    void onChatItemClick(String chat_id, String chat_name,int position,View view);
}

// Stand-in for the Easemob customer-service (kefu) SDK (com.hyphenate), which no Maven registry here serves.
// The messages exchanged with one service account.
package com.hyphenate.chat;

public class Conversation {

    private int unreadCount;

    public void markAllMessagesAsRead() {
        unreadCount = 0;
    }
}

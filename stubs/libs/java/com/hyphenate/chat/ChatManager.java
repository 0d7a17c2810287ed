// Stand-in for the Easemob customer-service (kefu) SDK (com.hyphenate), which no Maven registry here serves.
// Sends and receives chat messages. With no service server here, nothing is sent or received:
// a send reports an error to its callback, and listeners are kept but never called.
package com.hyphenate.chat;

import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.callback.ValueCallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ChatManager {

    public interface MessageListener {
        void onMessage(List<Message> messages);

        void onCmdMessage(List<Message> messages);

        default void onMessageStatusUpdate() {
        }

        default void onMessageSent() {
        }
    }

    static final int UNAVAILABLE = -1;

    private final List<MessageListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, Conversation> conversations = new HashMap<>();

    ChatManager() {
    }

    public void addMessageListener(MessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(MessageListener listener) {
        listeners.remove(listener);
    }

    public synchronized Conversation getConversation(String username) {
        Conversation conversation = conversations.get(username);
        if (conversation == null) {
            conversation = new Conversation();
            conversations.put(username, conversation);
        }
        return conversation;
    }

    public void sendMessage(Message message) {
        sendMessage(message, null);
    }

    public void sendMessage(Message message, Callback callback) {
        if (callback != null) {
            callback.onError(UNAVAILABLE, "customer service is not available");
        }
    }

    public void getEnterpriseWelcome(ValueCallBack<Object> callBack) {
        if (callBack != null) {
            callBack.onError(UNAVAILABLE, "customer service is not available");
        }
    }
}

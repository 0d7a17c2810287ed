package com.base.app.core.model.entity.message;

import java.util.List;

/**
 * A page of the message centre (KtApiService / person-mode ApiHsPService getMessageList): written
 * from its callers, which hand Messages to the list screens.
 */
public class MessageResult {
    private List<MessageItemEntity> Messages;

    public List<MessageItemEntity> getMessages() {
        return Messages;
    }

    public void setMessages(List<MessageItemEntity> messages) {
        Messages = messages;
    }
}

// Stand-in for the Easemob customer-service (kefu) SDK (com.hyphenate), which no Maven registry here serves.
// A chat message: its type, sender, body and extra contents.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class Message {

    public enum Type {
        TXT,
        IMAGE,
        VOICE
    }

    private final Type type;
    private final String from;
    private final String to;
    private final EMMessageBody body;
    private final List<Object> contents = new ArrayList<>();

    private Message(Type type, String from, String to, EMMessageBody body) {
        this.type = type;
        this.from = from;
        this.to = to;
        this.body = body;
    }

    public static Message createTxtSendMessage(String content, String toUser) {
        return new Message(Type.TXT, null, toUser, new EMTextMessageBody(content));
    }

    /**
     * The sendOriginalImage argument is ignored in this stub, while the SDK uses it to choose
     * between sending the original image file and a compressed copy.
     */
    public static Message createImageSendMessage(String filePath, boolean sendOriginalImage, String toUser) {
        return new Message(Type.IMAGE, null, toUser, new EMImageMessageBody(filePath));
    }

    public static Message createVoiceSendMessage(String filePath, int timeLength, String toUser) {
        return new Message(Type.VOICE, null, toUser, new EMVoiceMessageBody(filePath, timeLength));
    }

    public Type getType() {
        return type;
    }

    public String from() {
        return from;
    }

    public EMMessageBody body() {
        return body;
    }

    public void addContent(Object content) {
        contents.add(content);
    }
}

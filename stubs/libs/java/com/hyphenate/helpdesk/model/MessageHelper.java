// Stand-in for the Easemob customer-service (kefu) SDK (com.hyphenate), which no Maven registry here serves.
// Reads the service-specific parts of a message. With no service server here, no message carries
// an agent, an evaluation request or a server to send a rating to.
package com.hyphenate.helpdesk.model;

import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.callback.Callback;

import java.util.List;

public final class MessageHelper {

    public enum ExtMsgType {
        GeneralMsg,
        EvaluationMsg
    }

    private MessageHelper() {
    }

    public static AgentInfo getAgentInfo(Message message) {
        return null;
    }

    public static ExtMsgType getMessageExtType(Message message) {
        return ExtMsgType.GeneralMsg;
    }

    public static EvaluationRequest getEvalRequest(Message message) {
        return new EvaluationRequest();
    }

    public static void sendEvalMessage(Message message, String summary, EvaluationRequest.Degree degree,
                                       List<?> tags, Callback callback) {
        if (callback != null) {
            callback.onError(UNAVAILABLE, "customer service is not available");
        }
    }

    /** Error code of every call that needs the service server. */
    private static final int UNAVAILABLE = -1;
}

/*
 * Request body for a chat question, copying the question text and its QA type from a chat entity;
 * a null entity leaves the type 0 and the keyword null.
 */
package com.base.app.core.model.params.chat;

import com.base.app.core.model.entity.chat.ChatEntity;

public class ChatParms {
    private int QAType;
    private String QuestionKeyword;

    public ChatParms(ChatEntity chat) {
        if (chat != null) {
            QAType = chat.getQaType();
            QuestionKeyword = chat.getQuestion();
        }
    }

    public int getQAType() {
        return QAType;
    }

    public String getQuestionKeyword() {
        return QuestionKeyword;
    }

    public void setQAType(int QAType) {
        this.QAType = QAType;
    }

    public void setQuestionKeyword(String questionKeyword) {
        QuestionKeyword = questionKeyword;
    }
}

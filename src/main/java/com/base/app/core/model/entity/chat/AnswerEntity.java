/*
 * Holds one bot reply: a message text, an enable flag, one recommended question, a list of related
 * questions and a group name. The ChatEntity constructor that takes an AnswerEntity reads it,
 * preferring the recommended answer over Message and turning each related question into a menu
 * item.
 */
package com.base.app.core.model.entity.chat;

import java.util.List;

/**
 * 机器回复实体
 */

public class AnswerEntity {
    private String Message;
    /**
     * False until setEnable is called; the ChatEntity conversion does not read it.
     */
    private boolean IsEnable;
    // 推荐问题
    private RecommendQAEntity RecommendQA;
    // 关联问题
    private List<RecommendQAEntity> RelatedQAs;
    /**
     * Stored as given; no code in this file reads it.
     */
    private String GroupName;

    public String getGroupName() {
        return GroupName;
    }

    public String getMessage() {
        return Message;
    }

    public RecommendQAEntity getRecommendQA() {
        return RecommendQA;
    }

    public List<RecommendQAEntity> getRelatedQAs() {
        return RelatedQAs;
    }

    public boolean isEnable() {
        return IsEnable;
    }

    public void setEnable(boolean enable) {
        IsEnable = enable;
    }

    public void setGroupName(String groupName) {
        GroupName = groupName;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setRecommendQA(RecommendQAEntity recommendQA) {
        RecommendQA = recommendQA;
    }

    public void setRelatedQAs(List<RecommendQAEntity> relatedQAs) {
        RelatedQAs = relatedQAs;
    }
}

package com.base.app.core.model.entity.chat;

import java.io.Serializable;

/**
 * A menu line under a chat answer (ChatEntity.menuList, shown by the kefu MenuUtils and sent back
 * as a question with its ID): written from its callers.
 */
public class MenuItemEntity implements Serializable {
    private String ID;
    private String Question;

    public MenuItemEntity(RecommendQAEntity entity) {
        this.ID = entity.getID();
        this.Question = entity.getQuestion();
    }

    public String getID() {
        return ID;
    }

    public String getQuestion() {
        return Question;
    }
}

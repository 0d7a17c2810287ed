package com.base.app.core.model.entity.chat;

/**
 * One question and answer of the service chat (KtApiService.queryQAGet, AnswerEntity's
 * RecommendQA and RelatedQAs): written from its callers; ChatEntity shows Answer and AnswerPic,
 * MenuItemEntity offers ID and Question as a menu line.
 */
public class RecommendQAEntity {
    private String ID;
    private String Question;
    private String Answer;
    private String AnswerPic;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getQuestion() {
        return Question;
    }

    public void setQuestion(String question) {
        Question = question;
    }

    public String getAnswer() {
        return Answer;
    }

    public void setAnswer(String answer) {
        Answer = answer;
    }

    public String getAnswerPic() {
        return AnswerPic;
    }

    public void setAnswerPic(String answerPic) {
        AnswerPic = answerPic;
    }
}

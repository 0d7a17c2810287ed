/*
 * Holds one row of a chat list: a user question, a bot answer, a human-agent message or an
 * evaluation request. getItemType hands the list adapter the ChatViewType value that picks the row
 * layout. Every constructor stamps recordDate with the current time, and getRecordDate later turns
 * that age into display text. The Message constructor reads agent info and the body kind of a
 * helpdesk message. The AnswerEntity and RecommendQAEntity constructors copy bot answers, and the
 * AnswerEntity one also builds menu items from related questions.
 */
package com.base.app.core.model.entity.chat;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.model.AgentInfo;
import com.hyphenate.helpdesk.model.MessageHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.checkin.DateUtils;
import app.checkin.DateHelper;

import app.util.StringUtils;

/**
 * 智能问答实体
 */

public class ChatEntity implements MultiItemEntity, Serializable {
    /**
     * Starts as QUESTION and is kept by the int constructor; the other constructors replace it
     * with ANSWER or EVALUATION.
     */
    private int itemType = ChatViewType.QUESTION;
    // 头像
    private String avatar;
    // 问题类型
    private int qaType;
    // 问题
    private String question;
    // 区分是否是人工
    private boolean isManual;
    // 人工
    private String name;
    private String answer;
    private boolean isEvaluation;
    /**
     * Set only for evaluation messages in the Message constructor or through setMessage;
     * isEvaluation counts a null value as already evaluated.
     */
    private Message message;
    private boolean isLoad;
    // 创建的时间
    private long recordDate;
    private int degree;
    // 是否是最后的答案
    private boolean isLast;
    // 推荐菜单
    private List<MenuItemEntity> menuList;
    // 图片
    private String imagePath;
    // 语音
    private String voicePath;
    private int voiceLength;

    /**
     * The only constructor that sets isLoad to true; in the others it stays false. itemType keeps
     * its QUESTION default here.
     */
    public ChatEntity(int type) {
        this.qaType = type;
        this.recordDate = DateUtils.currentMillis();
        this.isLoad = true;
    }

    public String getAnswer() {
        return answer;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getDegree() {
        return degree;
    }

    public String getImagePath() {
        return imagePath;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public List<MenuItemEntity> getMenuList() {
        return menuList;
    }

    public Message getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public int getQaType() {
        return qaType;
    }

    public String getQuestion() {
        return question;
    }

    /**
     * 获取日期
     */
    public String getRecordDate() {
        // 距创建时间不足5分钟时不显示时间
        long minute = (DateUtils.currentMillis() - recordDate) / 1000 / 60;
        // 是否是同一天
        boolean isSame = DateHelper.isSameDay(recordDate, DateUtils.currentMillis());
        // Integer division truncates, so an age of 4 min 59 s gives 4 and returns "". A record 7
        // minutes old from today gives "HH:mm", and one from an earlier day gives the full date. A
        // recordDate in the future gives a negative age, which also returns "".
        if (minute >= 5) {
            return DateHelper.formatLocalized(recordDate, isSame ? "HH:mm" : "yyyy-MM-dd HH:mm");
        } else {
            return "";
        }
    }

    public int getVoiceLength() {
        return voiceLength;
    }

    public String getVoicePath() {
        return voicePath;
    }

    public boolean isEvaluation() {
        // Returns true whenever no Message is attached, so rows built without one count as already
        // evaluated whatever the flag says.
        return isEvaluation || message == null;
    }

    public boolean isLast() {
        return isLast;
    }

    public boolean isLoad() {
        return isLoad;
    }

    public boolean isManual() {
        return isManual;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDegree(int degree) {
        this.degree = degree;
    }

    public void setEvaluation(boolean evaluation) {
        isEvaluation = evaluation;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    public void setLoad(boolean load) {
        isLoad = load;
    }

    public void setManual(boolean manual) {
        isManual = manual;
    }

    public void setMenuList(List<MenuItemEntity> menuList) {
        this.menuList = menuList;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQaType(int qaType) {
        this.qaType = qaType;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setRecordDate(long recordDate) {
        this.recordDate = recordDate;
    }

    public void setVoiceLength(int voiceLength) {
        this.voiceLength = voiceLength;
    }

    public void setVoicePath(String voicePath) {
        this.voicePath = voicePath;
    }

    /**
     * 人工客服消息构造函数
     */
    public ChatEntity(Message message) {
        // Marks the row as a human-agent answer before anything else; the evaluation check below
        // may still switch its type.
        this.isManual = true;
        this.itemType = ChatViewType.ANSWER;
        AgentInfo agentInfo = MessageHelper.getAgentInfo(message);
        // Falls back to "人工" when there is no agent info or the nickname is empty; with no agent
        // info the avatar is "".
        this.name = agentInfo != null && StringUtils.isNotEmpty(agentInfo.getNickname()) ? agentInfo.getNickname() : "人工";
        this.avatar = agentInfo != null ? agentInfo.getAvatar() : "";
        if (StringUtils.isNotEmpty(this.avatar) && !this.avatar.startsWith("http")) {
            this.avatar = "http:" + this.avatar;
        }
        // Evaluation messages keep the whole Message for the evaluation row and skip body parsing.
        if (MessageHelper.getMessageExtType(message) == MessageHelper.ExtMsgType.EvaluationMsg) {
            this.itemType = ChatViewType.EVALUATION;
            this.setMessage(message);
        } else {
            // Other messages fill answer, imagePath, or voicePath plus voiceLength depending on
            // the body class; any other body type leaves all of them unset.
            if (message.body() instanceof EMTextMessageBody) {
                this.answer = ((EMTextMessageBody) message.body()).getMessage();
            } else if (message.body() instanceof EMImageMessageBody) {
                this.imagePath = ((EMImageMessageBody) message.body()).getThumbnailUrl();
            } else if (message.body() instanceof EMVoiceMessageBody) {
                EMVoiceMessageBody messageBody = (EMVoiceMessageBody) message.body();
                this.voicePath = messageBody.getRemoteUrl();
                this.voiceLength = messageBody.getLength();
            }
        }
        this.recordDate = DateUtils.currentMillis();
    }

    /**
     * Unlike the AnswerEntity constructor, this one does not check entity for null before reading
     * it.
     */
    public ChatEntity(RecommendQAEntity entity) {
        this.itemType = ChatViewType.ANSWER;
        this.imagePath = entity.getAnswerPic();
        this.answer = entity.getAnswer();
        this.recordDate = DateUtils.currentMillis();
    }

    /**
     * AnswerEntity构造函数
     */
    public ChatEntity(AnswerEntity entity) {
        this.itemType = ChatViewType.ANSWER;
        // A null entity or a missing recommended question leaves imagePath and answer null here.
        if (entity != null && entity.getRecommendQA() != null) {
            this.imagePath = entity.getRecommendQA().getAnswerPic();
            this.answer = entity.getRecommendQA().getAnswer();
        }
        // Falls back to the entity's Message when the recommended answer is null or empty; a null
        // entity leaves answer null.
        if (entity != null && StringUtils.isEmpty(this.answer)) {
            this.answer = entity.getMessage();
        }
        // menuList is never null after this constructor; it stays empty when there are no related
        // questions.
        this.menuList = new ArrayList<>();
        if (entity != null && entity.getRelatedQAs() != null && entity.getRelatedQAs().size() > 0) {
            // Keeps the order of RelatedQAs, one MenuItemEntity for each entry.
            for (RecommendQAEntity recommendQA : entity.getRelatedQAs()) {
                this.menuList.add(new MenuItemEntity(recommendQA));
            }
        }
        this.recordDate = DateUtils.currentMillis();
    }

}

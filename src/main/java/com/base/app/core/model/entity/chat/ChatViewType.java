package com.base.app.core.model.entity.chat;

/**
 * 消息类型
 */

public interface ChatViewType {
    //用户问题
    int QUESTION = 0;
    //回复
    int ANSWER = 1;
    // 评价
    int EVALUATION = 2;
    // 提醒
    int REMIND = 3;
}

package com.module.unit.kefu.listeners;

import com.base.app.core.model.entity.chat.ChatEntity;
import com.base.app.core.model.entity.chat.MenuItemEntity;

/**
 * 点击客服 链接 跳转对应的界面实现
 */

public interface MenuItemInterface {
    // 跳转界面
    void clickMune(MenuItemEntity item);

    // 图片展示
    void showImg(String imgLogo);

    // 评价客服
    void submitEvaluation(ChatEntity chatEntity);
}

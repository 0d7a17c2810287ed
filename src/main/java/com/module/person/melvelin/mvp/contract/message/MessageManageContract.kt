/*
 * Contract for the message home. The presenter fetches an unread message result and marks messages
 * of one type as read, and the view declares a callback only for the unread result.
 */
package com.module.person.melvelin.mvp.contract.message

import com.base.app.core.model.entity.message.MessageUnreadResult
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

/**
 * 消息主页
 */
interface MessageManageContract{

    interface View: IBaseView{
        fun getMessageUnreadSuccess(mesage : MessageUnreadResult)
    }

    interface Presenter : AbsPresenter<View>{
        /**
         * 获取未读消息
         */
        fun getMessageUnread()

        /**
         * 批量将消息改为已读
         */
        fun setMessageReadList(messageType: Int)
    }

}

/*
 * Defines an unread-message lookup and a per-type mark-as-read call. Only the unread lookup has a
 * View callback.
 */
package com.module.unit.melvelin.mvp.contract.message

import com.base.app.core.model.entity.message.MessageUnreadResult
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface MessageManageContract {

    interface View : IBaseView {
        /**
         * The unread result may be null.
         */
        fun getMessageUnreadSuccess(mesage: MessageUnreadResult?)
    }

    interface Presenter : AbsPresenter<View> {
        fun getMessageUnread()
        fun setMessageReadList(messageType: Int)
    }
}

/*
 * Defines a paged message list whose Presenter takes only a page index and a load-more flag, and
 * whose success and failure callbacks both carry isLoadMore.
 */
package com.module.unit.melvelin.mvp.contract.message

import com.base.app.core.model.entity.message.MessageItemEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface MessageFlightContract {

    interface View : IBaseView {
        /**
         * messageList may be null, so the View decides what a missing page means.
         */
        fun getMessageListSuccess(messageList: MutableList<MessageItemEntity>?, pageIndex: Int, isLoadMore: Boolean)
        fun getMessageListFailed(isLoadMore: Boolean)
    }

    interface Presenter : AbsPresenter<View> {
        fun getMessageList(pageIndex: Int, isLoadMore: Boolean)
    }
}

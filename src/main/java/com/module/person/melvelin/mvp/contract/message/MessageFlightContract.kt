/*
 * Contract for a paged message list requested only by page index. Its success and failure
 * callbacks both echo isLoadMore.
 */
package com.module.person.melvelin.mvp.contract.message

import com.base.app.core.model.entity.message.MessageItemEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

/**
 * 消息主页
 */
interface MessageFlightContract {

    interface View : IBaseView {
        /**
         * The list is nullable and mutable, so the view must handle null and may modify the list
         * it receives.
         */
        fun getMessageListSuccess(messageList: MutableList<MessageItemEntity>?, pageIndex: Int, isLoadMore: Boolean)
        fun getMessageListFailed(isLoadMore: Boolean)
    }

    interface Presenter : AbsPresenter<View> {

        /**
         * 获取消息列表
         */
        fun getMessageList(pageIndex: Int, isLoadMore: Boolean)
    }
}

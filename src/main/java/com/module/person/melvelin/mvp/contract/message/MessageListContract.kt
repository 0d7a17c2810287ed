/*
 * Contract for a paged message list filtered by a message type and a mutable list of tags. The
 * page index and isLoadMore are passed back to the view with the result.
 */
package com.module.person.melvelin.mvp.contract.message

import com.base.app.core.model.entity.message.MessageItemEntity
import com.base.app.core.model.entity.other.TagEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

/**
 * 消息主页
 */
interface MessageListContract {

    interface View : IBaseView {
        /**
         * Unlike the flight message contract, the list here is a read-only nullable List.
         */
        fun getMessageListSuccess(messageList: List<MessageItemEntity>?, pageIndex: Int, isLoadMore: Boolean)
        fun getMessageListFailed(isLoadMore: Boolean)
    }

    interface Presenter : AbsPresenter<View> {

        /**
         * 获取消息列表
         */
        fun getMessageList(messageType: Int, tags: MutableList<TagEntity>, pageIndex: Int, isLoadMore: Boolean)
    }
}

/*
 * Follows the same paged-list shape as the flight message contract, but the Presenter also takes a
 * message type and an optional tag list to narrow the query.
 */
package com.module.unit.melvelin.mvp.contract.message

import com.base.app.core.model.entity.message.MessageItemEntity
import com.base.app.core.model.entity.other.TagEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface MessageListContract {

    interface View : IBaseView {
        fun getMessageListSuccess(messageList: MutableList<MessageItemEntity>?, pageIndex: Int, isLoadMore: Boolean)
        fun getMessageListFailed(isLoadMore: Boolean)
    }

    interface Presenter : AbsPresenter<View> {
        /**
         * tags is nullable, so a call may pass no tags at all.
         */
        fun getMessageList(messageType: Int, tags: MutableList<TagEntity>?, pageIndex: Int, isLoadMore: Boolean)
    }
}

/*
 * Builds a paged request for the given message type with a tag filter, sends it, and passes the
 * messages, the requested page and the load-more flag back to the view. Only a fresh load shows
 * the loading state. hideLoading runs on both outcomes, and a failure also calls
 * getMessageListFailed with the flag, so the view knows which kind of load failed.
 */
package com.module.unit.homsom.mvp.presenter.message

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.message.MessageResult
import com.base.app.core.model.entity.other.TagEntity
import com.base.app.core.model.params.message.MessageParams
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.JsonUtil
import com.module.unit.melvelin.mvp.contract.message.MessageListContract

/**
 * Corporate message list, filtered by the checked tags, 20 a page. Written from its caller
 * (MessageListActy) and the unit contract; a load-more asks for the page after pageIndex.
 */
class MessageListPresenter : BasePresenter<MessageListContract.View>(), MessageListContract.Presenter {

    override fun getMessageList(messageType: Int, tags: MutableList<TagEntity>?, pageIndex: Int, isLoadMore: Boolean) {
        // For example, pageIndex 4 with isLoadMore true asks for page 5.
        val page = if (isLoadMore) pageIndex + 1 else pageIndex
        if (!isLoadMore) view?.showLoading(true)
        retrofit<MessageResult?> {
            api {
                val params = MessageParams(messageType)
                params.pageIndex = page
                params.pageSize = 20
                // A null tags list, or one with nothing checked, sends an empty businessType list.
                // For example, tag A (checked, type 2) and tag B (unchecked, type 5) send [2].
                params.businessType = tags.orEmpty().filter { it.isChecked }.map { it.type }
                NetHelper.getInstance().apiKt().getMessageList(TravelUtils.toJsonRequestBody(JsonUtil.toJson(params)))
            }
            onSuccess { data ->
                view?.hideLoading()
                view?.getMessageListSuccess(data.resultData?.messages, page, isLoadMore)
            }
            onFailed { e, _ ->
                view?.hideLoading()
                view?.getMessageListFailed(isLoadMore)
                ToastUtils.showText(e.message)
            }
        }
    }
}

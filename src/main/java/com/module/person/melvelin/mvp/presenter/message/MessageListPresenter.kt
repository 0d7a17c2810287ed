/*
 * Loads a message list of a caller-chosen type, paged and filtered by the checked tags. The page
 * logic matches the flight list: a fresh load shows loading, and load-more requests refresh plus
 * one. The checked tag types become businessType in the JSON-serialized MessageParams. Either
 * callback hides loading, then passes the messages and page, or the failure, to the view.
 */
package com.module.person.melvelin.mvp.presenter.message

import app.api.ApiServices
import com.base.app.core.model.entity.other.TagEntity
import com.base.app.core.model.params.message.MessageParams
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.tool.JsonUtil
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.module.person.melvelin.mvp.contract.message.MessageListContract

class MessageListPresenter : BasePresenter<MessageListContract.View>(), MessageListContract.Presenter {


    //获取消息列表，按选中的标签筛选业务类型
    override fun getMessageList(messageType: Int, tags: MutableList<TagEntity>, refresh: Int, isLoadMore: Boolean) {
        var tempRefresh =
            refresh            //isLoadMore为true时请求下一页
        if (isLoadMore) {
            tempRefresh += 1
        } else {
            view?.showLoading(true)
        }
        retrofit {
            api {

                val businessType: MutableList<Int> = ArrayList()
                // Only checked tags add their type, so with none checked an empty businessType
                // list is sent, e.g. tags of types 1 and 2 with only 2 checked send [2].
                if (tags != null && tags.isNotEmpty()) {
                    tags.forEach {
                        if (it.isChecked) {
                            businessType.add(it.type)
                        }
                    }
                }
                // messageType comes from the caller here rather than being fixed.
                val messageParams = MessageParams(messageType)
                messageParams.pageIndex = tempRefresh
                messageParams.pageSize = 20
                messageParams.businessType = businessType
                val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson(messageParams))
                ApiServices.instance.hsService.getMessageList(body)
            }
            onSuccess { data ->
                view?.hideLoading()
                // The view gets tempRefresh as the loaded page, so the next load-more continues
                // from it.
                view?.getMessageListSuccess(data.resultData.messages, tempRefresh, isLoadMore)
            }
            onFailed { e, _ ->
                view?.hideLoading()
                view?.getMessageListFailed(isLoadMore)
                ToastUtils.showText(e.message)

            }
        }
    }

}

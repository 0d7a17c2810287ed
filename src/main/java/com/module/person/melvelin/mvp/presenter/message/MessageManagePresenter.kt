/*
 * Loads the unread message counts and marks one message type as read, and hands the results to the
 * attached view. Both requests go through the shared retrofit builder, which takes an api block,
 * an onSuccess block and an onFailed block. When setMessageReadList succeeds it calls
 * getMessageUnread, so the view gets fresh counts after each mark-read.
 */
package com.module.person.melvelin.mvp.presenter.message

import app.api.ApiServices
import com.base.app.core.model.params.message.MessageParams
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.JsonUtil
import com.module.person.melvelin.mvp.contract.message.MessageManageContract

class MessageManagePresenter : BasePresenter<MessageManageContract.View>(), MessageManageContract.Presenter {

    //获取未读消息
    override fun getMessageUnread() {
        retrofit {
            // Nothing is put into the request map, so the count request carries no parameters.
            api { ApiServices.instance.hsService.getMessageUnread(TravelUtils.mapToJsonRequestBody(LinkedHashMap<String, Any>())) }
            onSuccess { data ->
                view?.hideLoading()
                // If resultData is null, the view callback is skipped, but hideLoading has already
                // run.
                data.resultData?.let { view?.getMessageUnreadSuccess(it) }
            }
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }

    //将该类消息全部标为已读，再刷新未读数
    override fun setMessageReadList(messageType: Int) {
        retrofit {
            api { ApiServices.instance.hsService.setMessageReadList(TravelUtils.toJsonRequestBody(JsonUtil.toJson(MessageParams(messageType)))) }
            // This path has no hideLoading of its own, because getMessageUnread hides the loading
            // on both of its outcomes.
            onSuccess { getMessageUnread() }
            // On failure the counts are not reloaded.
            onFailed { e, _ -> ToastUtils.showText(e.message) }
        }
    }
}

/*
 * Loads the flight message list page by page for MessageFlightContract.View. A fresh load shows a
 * loading indicator, while load-more asks for the page after refresh. The body is MessageParams of
 * type 3 serialized to JSON, and either callback hides loading and passes isLoadMore back to the
 * view.
 */
package com.module.person.melvelin.mvp.presenter.message

import app.api.ApiServices
import com.base.app.core.model.params.message.MessageParams
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.tool.JsonUtil
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.module.person.melvelin.mvp.contract.message.MessageFlightContract

class MessageFlightPresenter : BasePresenter<MessageFlightContract.View>(), MessageFlightContract.Presenter {

    //获取消息列表
    override fun getMessageList(refresh: Int, isLoadMore: Boolean) {
        var tempRefresh = refresh            //isLoadMore为true时请求下一页
        if (isLoadMore) {
            // For example, refresh 1 with isLoadMore requests pageIndex 2 and reports 2 to the
            // view on success.
            tempRefresh += 1
        } else {
            view?.showLoading(true)
        }
        retrofit {
            api {
                val messageParams = MessageParams(3)
                messageParams.pageIndex = tempRefresh
                messageParams.pageSize = 20
                val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson(messageParams))
                ApiServices.instance.hsService.getMessageList(body)
            }
            onSuccess { data ->
                view?.hideLoading()
                view?.getMessageListSuccess(data.resultData.messages, tempRefresh, isLoadMore)
            }
            onFailed { e, _ ->
                view?.hideLoading()
                // isLoadMore tells the view which kind of request failed.
                view?.getMessageListFailed(isLoadMore)
                ToastUtils.showText(e.message)

            }
        }
    }
}

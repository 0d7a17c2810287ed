package com.module.unit.homsom.mvp.presenter.message

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.message.MessageUnreadResult
import com.base.app.core.model.params.message.MessageParams
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.JsonUtil
import com.module.unit.melvelin.mvp.contract.message.MessageManageContract

/**
 * The message tab's unread counts, and marking one message type read. Written from its caller
 * (MessageManageUFragment) and the unit contract; once messages are marked read the counts load again.
 */
class MessageManagePresenter : BasePresenter<MessageManageContract.View>(), MessageManageContract.Presenter {

    override fun getMessageUnread() {
        retrofit<MessageUnreadResult?> {
            api { NetHelper.getInstance().apiKt().getMessageUnread(TravelUtils.mapToJsonRequestBody(LinkedHashMap<String, Any>())) }
            onSuccess { data -> view?.getMessageUnreadSuccess(data.resultData) }
        }
    }

    override fun setMessageReadList(messageType: Int) {
        retrofit<Any?> {
            api { NetHelper.getInstance().apiKt().setMessageReadList(TravelUtils.toJsonRequestBody(JsonUtil.toJson(MessageParams(messageType)))) }
            onSuccess { getMessageUnread() }
            onFailed { e, _ -> ToastUtils.showText(e.message) }
        }
    }
}

/*
 * Submits an application order. The presenter wraps the chosen files as order attachments on the
 * params, serializes the params to a JSON request body and posts it through the apply API. A
 * loading indicator is shown before the request and hidden on either outcome. On success the view
 * receives the new application id. On failure the error message is shown as a short toast.
 */
package com.module.unit.melvelin.mvp.presenter.apply

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.apply.ApplyOrderResult
import com.base.app.core.model.entity.file.OrderFileEntity
import com.base.app.core.model.entity.other.FileEntity
import com.base.app.core.model.params.apply.ApplyOrderParams
import com.base.app.core.util.HsUtil
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseObserver
import com.base.hs.net.base.BaseResp
import com.base.hs.net.util.RxUtils
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import com.module.unit.melvelin.mvp.contract.apply.ApplySubmitContract

/**
 * 1.提交申请单
 */
class ApplySubmitPresenter : BasePresenter<ApplySubmitContract.View>(),ApplySubmitContract.Presenter
{
    /**
     * 提交申请单
     * @param orderParams ApplyOrderParams?
     * @param uploadImgList List<FileEntity>?
     */
    override fun saveApplyAfterOrder(orderParams: ApplyOrderParams, uploadImgList: List<FileEntity>?)
    {
        view?.showLoading()

        // The files are set on the params before serializing, so they travel in the same JSON
        // body.
        orderParams.setUploadAttachFiles(uploadImgList?.map(::OrderFileEntity))

        // When uploadImgList is null, ?.map yields null, so the attachment field is set to null
        // rather than to an empty list.
        val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(orderParams))

        addSubscribe(NetHelper.getInstance().apiApply().saveApplyAfterOrder(requestBody)
            .compose(RxUtils.rxSchedulerHelper())
            .subscribeWith(object : BaseObserver<ApplyOrderResult>()
            {
                // Both callbacks reach the view through ?., so nothing is shown if no view is
                // attached when the response lands.
                override fun onSuccess(data: BaseResp<ApplyOrderResult>)
                {
                    view?.hideLoading()
                    view?.saveApplyAfterOrderSuccess(data.resultData.applicationId)
                }

                override fun onFailure(e: HSThrowable, isNetWorkError: Boolean)
                {
                    view?.hideLoading()
                    // The network-error flag is not consulted, so every failure is reported the
                    // same way, as the error text in a toast.
                    ToastUtils.showShort(e.message)
                }
            }))
    }
}

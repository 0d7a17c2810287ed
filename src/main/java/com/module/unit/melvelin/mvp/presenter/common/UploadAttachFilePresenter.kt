/*
 * Sends attachment requests for a view: upload and delete of refund-order attachments for the two
 * flight refund business types, plus a general upload of one local file encoded as Base64. Each
 * request first shows loading on the view, runs through the retrofit block and hides loading on
 * either outcome. On success it passes the result to a view callback; on failure it shows the
 * error message as a toast. Business types other than the two checked ones are ignored and the
 * view gets no call.
 */
package com.module.unit.melvelin.mvp.presenter.common

import com.base.app.core.R
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.file.AttachFileEntity
import com.base.app.core.model.entity.file.OrderFileEntity
import com.base.app.core.model.params.flight.refundChange.DeleteRefundAttachFileParams
import com.base.app.core.model.params.flight.UploadRefundAttachFileParams
import com.base.hs.configlayer.options.BusinessOptions
import com.lib.app.core.tool.CacheUtils
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.custom.util.java.ResJavaUtils
import com.custom.util.java.StrJavaUtil
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.Base64Tools
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.MyLog
import com.module.unit.melvelin.mvp.contract.common.UploadAttachFileContract

class UploadAttachFilePresenter : BasePresenter<UploadAttachFileContract.View>(), UploadAttachFileContract.Presenter {

    override fun uploadOrderAttachFile(businessType: Int, uploadAttachFileParams: UploadRefundAttachFileParams?) {
        // Both refund types use the same upload endpoint. Any other businessType returns at once,
        // before any loading is shown.
        if (businessType == BusinessOptions.FlightRefund || businessType == BusinessOptions.IntlFlightRefund) {
            view?.showLoading()
            retrofit {

                api {
                    val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(uploadAttachFileParams))
                    NetHelper.instance.apiKt().uploadFlightRefundOrderAttachFile(requestBody)
                }

                onSuccess { data ->
                    view?.hideLoading()
                    view?.uploadOrderAttachFileSuccess(data.resultData)
                }

                onFailed { e, _ ->
                    view?.hideLoading()
                    ToastUtils.showShort(e.message)
                }
            }
        }
    }

    override fun deleteOrderAttachFile(businessType: Int, position: Int, deleteAttachFileParams: DeleteRefundAttachFileParams?) {
        if (businessType == BusinessOptions.FlightRefund || businessType == BusinessOptions.IntlFlightRefund) {
            view?.showLoading()
            retrofit {

                api {
                    val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(deleteAttachFileParams))
                    // A businessType of 12 goes to deleteFlightRefundOrderAttachFile. The other
                    // accepted type goes to the Intl endpoint.
                    when (businessType) {

                        12 -> {
                            NetHelper.instance.apiKt().deleteFlightRefundOrderAttachFile(requestBody)
                        }

                        else-> {
                            NetHelper.instance.apiKt().deleteIntlFlightRefundOrderAttachFile(requestBody)
                        }
                    }
                }

                onSuccess { data ->
                    view?.hideLoading()
                    // The position is passed back unchanged, so the view can match the response to
                    // the item it asked to delete.
                    view?.deleteOrderAttachFileSuccess(data.resultData, position)
                }

                onFailed { e, _ ->
                    view?.hideLoading()
                    ToastUtils.showShort(e.message)
                }
            }
        }
    }

    /**
     * 上传附件
     */
    override fun uploadFiles(fileUrl: String?) {
        val entity = OrderFileEntity(fileUrl)
        // The entity built from the path supplies the type and path read here, and the name used
        // in the request.
        val fileBase64 = Base64Tools.fileToBase64(entity.fileType, entity.fileUrl)

        // An empty Base64 result stops here with a toast, before loading is shown or a request is
        // sent.
        if (StrJavaUtil.isEmpty(fileBase64)) {
            ToastUtils.showShort(R.string.EmptyFileCannotBeUploaded)
            return
        }

        //判断附件大小，限定8M
        val fileSize = Base64Tools.base64fileSize(fileBase64)
        MyLog.i("文件大小size=" + CacheUtils.formatFileSize(fileSize))

        // The limit is 1024 * 1024 * 8 = 8,388,608. A size of 8,388,608 passes, while 8,388,609 is
        // rejected.
        if (fileSize > 1024 * 1024 * 8) {
            ToastUtils.showShort(ResJavaUtils.getStrX(R.string.FileSizeLimit_x, "8"))

            return
        }
        view?.showLoading()
        retrofit {
            api {
                val list: MutableList<AttachFileEntity> = ArrayList()
                // The request body is a JSON list that holds only this file.
                list.add(AttachFileEntity(0, entity.fileName, fileBase64))

                val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(list))
                NetHelper.instance.apiKt().uploadFiles(requestBody)
            }

            onSuccess { data ->
                view?.hideLoading()
                // Only the first returned element reaches the view. A null or empty result hides
                // loading but calls no success callback.
                if (data.resultData != null && data.resultData!!.isNotEmpty()) {
                    view?.uploadFilesSuccess(data.resultData!![0])
                }
            }

            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }

        }
    }
}

/*
 * Presenter that uploads and deletes refund-order attachments and uploads single local files,
 * passing results to the view. Every request shows the view's loading state first and hides it in
 * both the success and failure callbacks. Failures are shown to the user as a toast of the error
 * message. Local files are Base64-encoded and checked before any request is sent, so empty or
 * oversized files never reach the network.
 */
package com.module.unit.common.mvp.presenter

import com.base.app.core.R
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.AttachFileEntity
import com.base.app.core.model.entity.other.FileEntity
import com.base.app.core.model.params.flight.refundChange.DeleteRefundAttachFileParams
import com.base.app.core.model.params.flight.refundChange.UploadRefundAttachFileParams
import com.base.app.core.third.face.capture.ToolsFile
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.retrofit
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.AppUtils
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.MyLog
import com.lib.app.core.tool.ToastUtils
import com.module.unit.common.mvp.contract.UploadAttachFileContract

class UploadAttachFilePresenter : BasePresenter<UploadAttachFileContract.View>(),
    UploadAttachFileContract.Presenter {

    // Business types 12 (flight) and 16 (international flight) support refund attachments
    override fun uploadOrderAttachFile(businessType: Int, uploadAttachFileParams: UploadRefundAttachFileParams) {
        // Any other business type returns at once with no loading state and no callback, so the
        // view receives no response at all.
        if (businessType == 12
            || businessType == 16
        ) {
            view?.showLoading()
            retrofit {
                api {
                    val requestBody =
                        HsUtil.getRequestBody(JSONTools.objectToJson(uploadAttachFileParams))
                    // Both business types 12 and 16 use this same upload endpoint, whereas
                    // deletion below picks a different endpoint for each.
                    NetHelper.getInstance().apiKt().uploadFlightRefundOrderAttachFile(requestBody)
                }
                onSuccess {
                    view?.hideLoading()
                    // The Boolean payload is handed to the view unchanged.
                    view?.uploadOrderAttachFileSuccess(it.resultData as Boolean)
                }
                onFailed { error, _ ->
                    view?.hideLoading()
                    ToastUtils.showShort(error.message)
                }
            }
        }
    }

    override fun deleteOrderAttachFile(
        businessType: Int,
        position: Int,
        deleteAttachFileParams: DeleteRefundAttachFileParams
    ) {
        if (businessType == 12
            || businessType == 16
        ) {
            view?.showLoading()
            retrofit {
                api {
                    val requestBody =
                        HsUtil.getRequestBody(JSONTools.objectToJson(deleteAttachFileParams))
                    // Only 12 and 16 can reach this point, so 12 takes the domestic endpoint and
                    // 16 falls to the else branch and takes the international one.
                    if (businessType == 12) {
                        NetHelper.getInstance().apiKt()
                            .deleteFlightRefundOrderAttachFile(requestBody)
                    } else {
                        NetHelper.getInstance().apiKt()
                            .deleteIntlFlightRefundOrderAttachFile(requestBody)
                    }
                }
                onSuccess {
                    view?.hideLoading()
                    // The caller's position is passed back unchanged alongside the Boolean result.
                    view?.deleteOrderAttachFileSuccess(it.resultData as Boolean, position)
                }
                onFailed { error, _ ->
                    view?.hideLoading()
                    ToastUtils.showShort(error.message)
                }
            }
        }
    }

    override fun uploadFiles(fileUrl: String?) {
        val fileEntity = FileEntity(fileUrl)
        // The encoding uses the file type and path that FileEntity derived from fileUrl.
        val attachFileBase64 =
            AppUtils.fileToBase64(fileEntity.fileType, fileEntity.fileUrl)
        // An empty Base64 result returns here, before the loading state is shown.
        if (StrUtil.isEmpty(attachFileBase64)) {
            ToastUtils.showShort(R.string.EmptyFileCannotBeUploaded)
            return
        }
        val fileSize = AppUtils.base64fileSize(attachFileBase64)
        MyLog.i("文件大小size=" + ToolsFile.formatFileSize(fileSize))
        // The limit is 8 × 1024 × 1024 = 8,388,608 bytes. For example, a size of 9,000,000 is
        // rejected, and the toast message is formatted with "8" to match.
        if (fileSize > 8 * 1024 * 1024) {
            ToastUtils.showShort(ResUtils.getStrX(R.string.FileSizeLimit_x,"8"))
            return
        }

        view?.showLoading()
        retrofit {
            api {
                val list = ArrayList<AttachFileEntity>()
                // The request body is a list even though it only ever holds this one entry.
                list.add(AttachFileEntity(0, fileEntity.fileName, attachFileBase64))
                val requestBody =
                    HsUtil.getRequestBody(JSONTools.objectToJson(list))
                NetHelper.getInstance().apiKt().uploadFiles(requestBody)
            }
            onSuccess {
                view?.hideLoading()
                // Only the first element of the returned list goes to the view. A null or empty
                // result still hides the loading state but triggers no success callback.
                it.resultData?.let { data ->
                    if (data.isNotEmpty()) {
                        view?.uploadFilesSuccess(it.resultData!![0])
                    }
                }
            }
            onFailed { error, _ ->
                view?.hideLoading()
                ToastUtils.showShort(error.message)
            }
        }
    }
}

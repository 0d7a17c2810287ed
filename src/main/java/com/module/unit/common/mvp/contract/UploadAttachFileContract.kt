/*
 * Declares the view/presenter pair for attachments: uploading a file from a URL, attaching files
 * to an order and deleting an order attachment. Both order calls take a business type and a params
 * object. deleteOrderAttachFile also takes a list position, which deleteOrderAttachFileSuccess
 * hands back with the result.
 */
package com.module.unit.common.mvp.contract

import com.base.app.core.model.entity.other.FileEntity
import com.base.app.core.model.params.flight.refundChange.DeleteRefundAttachFileParams
import com.base.app.core.model.params.flight.UploadRefundAttachFileParams
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

/**
 * Description: 上传附件
 */
interface UploadAttachFileContract {
    interface Presenter : AbsPresenter<View> {
        fun uploadFiles(fileUrl: String)
        fun uploadOrderAttachFile(
            businessType: Int,
            uploadAttachFileParams: UploadRefundAttachFileParams
        )

        fun deleteOrderAttachFile(
            businessType: Int,
            position: Int,
            deleteAttachFileParams: DeleteRefundAttachFileParams
        )
    }

    interface View : IBaseView {
        /**
         * The uploaded file is nullable, so the view must handle a missing FileEntity.
         */
        fun uploadFilesSuccess(file: FileEntity?)
        fun uploadOrderAttachFileSuccess(isSuccess: Boolean)
        fun deleteOrderAttachFileSuccess(isSuccess: Boolean, position: Int)
    }
}

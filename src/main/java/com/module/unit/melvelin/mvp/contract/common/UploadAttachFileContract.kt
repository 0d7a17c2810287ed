/*
 * Declares the MVP contract for uploading and deleting order attachments. View is an IBaseView
 * with three result callbacks. Presenter is bound to that View through AbsPresenter and has three
 * requests whose names match those callbacks one to one. The contract holds no state or logic of
 * its own.
 */
package com.module.unit.melvelin.mvp.contract.common

import com.base.app.core.model.entity.file.OrderFileEntity
import com.base.app.core.model.params.flight.refundChange.DeleteRefundAttachFileParams
import com.base.app.core.model.params.flight.UploadRefundAttachFileParams
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface UploadAttachFileContract {

    interface View : IBaseView {
        fun uploadFilesSuccess(file: OrderFileEntity)

        fun uploadOrderAttachFileSuccess(isSuccess: Boolean)

        /**
         * Both this callback and deleteOrderAttachFile carry a position Int, which lets a delete
         * result be tied back to a list index if implementations keep the two in step.
         */
        fun deleteOrderAttachFileSuccess(isSuccess: Boolean,position:Int)
    }

    interface Presenter : AbsPresenter<View> {
        fun uploadFiles(fileUrl:String?)

        fun uploadOrderAttachFile(businessType:Int,uploadAttachFileParams:UploadRefundAttachFileParams?)

        fun deleteOrderAttachFile(businessType:Int,position:Int, deleteAttachFileParams:DeleteRefundAttachFileParams?)
    }
}

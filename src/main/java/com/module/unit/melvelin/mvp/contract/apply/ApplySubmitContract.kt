/*
 * Defines the view–presenter pair for saving an application after an order: the presenter gets the
 * order parameters and an optional list of uploaded files, and a string code comes back through
 * saveApplyAfterOrderSuccess.
 */
package com.module.unit.melvelin.mvp.contract.apply

import com.base.app.core.model.entity.other.FileEntity
import com.base.app.core.model.params.apply.ApplyOrderParams
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface ApplySubmitContract {
    interface View : IBaseView {
        fun saveApplyAfterOrderSuccess(code: String)
    }

    interface Presenter : AbsPresenter<View> {
        fun saveApplyAfterOrder(orderParams: ApplyOrderParams, uploadImgList: List<FileEntity>?)
    }
}

/*
 * Declares the view/presenter pair for paged voucher lists. Current vouchers are queried with a
 * customer type and history vouchers by page only. Both report through getVoucherSuccess, whose
 * list may be null, or through getVoucherSuccessFailure.
 */
package com.module.unit.common.mvp.contract

import com.base.app.core.model.entity.voucher.VoucherEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

/**
 * Description: 劵管理
 */
interface VoucherManageContract {
    interface View : IBaseView {
        fun getVoucherSuccess(vouchers: List<VoucherEntity>?, pageIndex: Int, isLoadMore: Boolean)

        fun getVoucherSuccessFailure(isLoadMore: Boolean)
    }

    interface Presenter : AbsPresenter<View> {
        fun queryVoucher(customerType: Int, pageIndex: Int, isLoadMore: Boolean)
        fun queryHistoryVoucher(pageIndex: Int, isLoadMore: Boolean)
    }
}

/*
 * Declares paged voucher loading as an MVP pair. Both presenter queries take a pageIndex and an
 * isLoadMore flag. The View's success and failure callbacks both receive isLoadMore back, and the
 * success callback also gets the pageIndex and a list that may be null.
 */
package com.module.unit.melvelin.mvp.contract.common

import com.base.app.core.model.entity.voucher.VoucherEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface VoucherManageContract {

    interface View : IBaseView {
        fun getVoucherSuccess(vouchers: List<VoucherEntity>?, pageIndex: Int, isLoadMore: Boolean)

        fun getVoucherSuccessFailure(isLoadMore: Boolean)
    }

    interface Presenter : AbsPresenter<View> {
        /**
         * Only this query takes a customerType, while queryHistoryVoucher takes the paging
         * arguments alone.
         */
        fun queryVoucher(customerType: Int, pageIndex: Int, isLoadMore: Boolean)

        fun queryHistoryVoucher( pageIndex: Int, isLoadMore: Boolean)
    }
}

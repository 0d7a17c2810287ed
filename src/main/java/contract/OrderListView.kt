package contract

import com.base.app.core.model.entity.order.OrderItemEntity
import com.base.app.core.model.entity.train.refundChange.TrainIdentityVerifyPsgInfoEntity
import com.lib.app.core.base.activity.view.IBaseView

/**
 * View of the corporate order list (OrderListPresenter): one page of orders of a business type,
 * and the result of a cancel. businessType comes back so that stale answers can be dropped.
 */
interface OrderListView : IBaseView {
    fun getOrderListSuccess(businessType: Int, orders: MutableList<OrderItemEntity>?, pageIndex: Int, isLoadMore: Boolean, verifyPsgList: MutableList<TrainIdentityVerifyPsgInfoEntity>?)

    fun getOrderListFailed(businessType: Int, isLoadMore: Boolean)

    fun cancelOrderResult(businessType: Int, result: Boolean)
}

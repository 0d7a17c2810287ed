package router

import com.base.hs.configlayer.data.WebResultEntity

/**
 * The web pages' order links (visa pages among them): an order's details page by its business
 * type, and the order list of a type. Written from its caller, WebActionHandler.
 */
object VisaNavigator {

    fun openFromEntity(entity: WebResultEntity?) {
        entity?.let { OrderNavigator.openOrderDetail(it.orderBusinessType, it.id) }
    }

    fun openVisaList(orderType: Int) {
        OrderNavigator.openOrderList(orderType)
    }
}

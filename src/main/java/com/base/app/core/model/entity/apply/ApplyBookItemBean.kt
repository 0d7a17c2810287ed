/*
 * Groups the order items of one business category for an application form. The Int constructor
 * starts an empty, bookable category and looks up its localized name. The copy constructor takes
 * the category fields from an existing bean and rebuilds the item list by converting each
 * OAOrderItemInterface through getOAOrderItem. isDirectBooking is then derived from that list and
 * the two flags.
 */
package com.base.app.core.model.entity.apply

import com.base.app.core.R
import com.base.app.core.model.inf.OAOrderItemInterface
import com.custom.util.UiUtils

/**
 * description： 申请单类别信息对象， 每个类别中包含一个或多个产品项数据
 */
class ApplyBookItemBean {
    /**
     * 产品类别
     */
    var businessType: Int = 0
    var businessName: String? = null

    var isCanBook: Boolean = false // 是否可以预订

    // 产品列表
    var orderItemList: MutableList<ApplyBookOrderBean>? = null

    /**
     * 申请单是否展开
     */
    var isExtend: Boolean = false

    // 是否国际机票询价类别
    var isIntlFlightEnquiry: Boolean = false

    /**
     * Maps a category code to its localized label, and any code not listed, such as 3, yields an
     * empty string rather than null.
     */
    fun getBusinessTypeDesc(businessType: Int): String {
        return when (businessType) {
            1 -> UiUtils.getStringOrEmpty(R.string.DomesticFlights)
            2 -> UiUtils.getStringOrEmpty(R.string.DomesticHotel)
            6 -> UiUtils.getStringOrEmpty(R.string.IntlFlights)
            11 -> UiUtils.getStringOrEmpty(R.string.IntlHotel)
            14 -> UiUtils.getStringOrEmpty(R.string.Car)
            10006 -> UiUtils.getStringOrEmpty(R.string.IntlFlightEnquiry)
            10 -> UiUtils.getStringOrEmpty(R.string.TrainTicket)
            else -> ""
        }
    }

    constructor(businessType: Int) {
        this.businessType = businessType
        businessName = getBusinessTypeDesc(businessType = businessType)
        isCanBook = true
        orderItemList = ArrayList()
    }

    /**
     * A null list counts as empty; with no items this is false only when isCanBook and
     * isIntlFlightEnquiry are both true.
     */
    val isDirectBooking: Boolean
        get() = (orderItemList ?: arrayListOf()).size <= 0 && (!isCanBook || !isIntlFlightEnquiry)

    /**
     * A null bookItem leaves businessType 0, businessName null and both flags false, and isExtend
     * is never copied, so it starts false.
     */
    constructor(bookItem: ApplyBookItemBean?, orderItems: List<OAOrderItemInterface>?) {
        bookItem?.let {
            businessType = it.businessType
            businessName = it.businessName
            isCanBook = it.isCanBook
            isIntlFlightEnquiry = it.isIntlFlightEnquiry
        }
        // The list is created before the null check, so a null orderItems gives an empty list,
        // never null.
        orderItemList = mutableListOf()
        if (orderItems != null) {
            for (oaoii in orderItems) {
                orderItemList?.add(oaoii.getOAOrderItem())
            }
        }
    }
}

/*
 * Builds the request for starting an international flight booking or change from a QueryIntlBean.
 * Travel type, fare and segment ids are copied, and the bean is also passed to IntlQueryBaseParams
 * for the search part. Change fields are filled only for a change that has change info. A null
 * bean leaves every field null or zero.
 */
package com.base.app.core.model.params.flight.intlflight

import com.base.app.core.model.entity.flight.QueryIntlBean

class IntlFlightBookChangeInitParams(bookEditingInfo: QueryIntlBean?) {

    private var SearchParams: IntlQueryBaseParams? = null // 请求参数
    private var TravelType = 0 // 国际机票目的地类型
    private var SelectedFareInfoID: String? = null // 航班明细编号(选择的舱位编号)
    private var SelectedSegmentIDs: List<String>? = null // 航班编号列表
    private var PassengerIds: List<String>? = null // 乘机人列表
    private var ChangeType = 0 // 改签模式类型
    private var ChangeSegmentIdInfos //改签改期的航段信息
            : List<IntlFlightChangeSegmentIdInfoParams>? = null

    init {
        // Read once, so the stored list and the argument to buildChangeSegmentIdInfos come from
        // the same read.
        val list = bookEditingInfo?.selectedSegmentIDs
        bookEditingInfo?.let {
            TravelType = it.travelType
            SearchParams = IntlQueryBaseParams(it)
            SelectedFareInfoID = it.selectedFareInfoID
            SelectedSegmentIDs = list

            // If isChange is false or queryChangeInfo is null, PassengerIds and
            // ChangeSegmentIdInfos stay null and ChangeType stays 0.
            if (it.isChange) {
                it.queryChangeInfo?.let { changeInfo ->
                    PassengerIds = changeInfo.passengerIds
                    ChangeType = changeInfo.changeType
                    // Must run after SelectedSegmentIDs is assigned above, because it reads that
                    // field.
                    ChangeSegmentIdInfos = changeInfo.buildChangeSegmentIdInfos(SelectedSegmentIDs)
                }
            }
        }
    }

}

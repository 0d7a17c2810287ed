/*
 * Defines the MVP contract for a flight query screen. The Presenter side declares requests: city
 * lists, query setup by business type and auth code, ad images, cabin limits, travel standards, a
 * search check and unhandled apply codes. The View side declares the callbacks that receive those
 * results. The two nested interfaces are tied together because Presenter is an AbsPresenter typed
 * on this View.
 */
package com.module.unit.melvelin.mvp.contract.oa

import com.base.app.core.model.entity.flight.domestic.FlightSearchLimitsEntity
import com.base.app.core.model.entity.oa.AuthOrderItemEntity
import com.base.app.core.model.entity.oa.OAFlightQueryInit
import com.base.app.core.model.entity.query.QuerySegmentBaseBean
import com.base.app.core.model.entity.standard.TravelStandardResult
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.widget.city.entity.CityMultiEntity
import com.base.app.core.widget.city.entity.IntlCityMultiEntity
import com.base.hs.configlayer.data.AdImgEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView
import com.module.unit.melvelin.business.apply.oa.OAFlightQueryActivity

interface OaFlightQueryContract {
    interface View : IBaseView {
        fun getFlightCityListSuccess(
            pickerCity: OAFlightQueryActivity.PickerCityEntity,
            domesticCityList: List<CityMultiEntity>,
            intlCityList: List<IntlCityMultiEntity>
        )

        /**
         * The query setup result may be null, so implementations must handle receiving no data.
         */
        fun getOaFlightQueryInitSuccess(queryInit: OAFlightQueryInit?)
        fun getAdImgListSuccess(adImgList: List<AdImgEntity>)
        /**
         * Cabin limits may also arrive as null.
         */
        fun getIntlFlightCabinSuccess(searchCabinLimits: List<FlightSearchLimitsEntity>?)
        fun getFlightTravelStandardSuccess(travelRank: TravelStandardResult?)
        /**
         * Receives the same segment and traveler list types that checkSearch takes as input.
         */
        fun skipSearchSuccess(queryList: List<QuerySegmentBaseBean>, travelers: List<TravelerEntity>)
        fun getApplyCodeUnHandleListSuccess(authList: List<AuthOrderItemEntity>)
    }

    interface Presenter : AbsPresenter<View> {
        fun getCityList(pickerCity: OAFlightQueryActivity.PickerCityEntity, requestType: Int)
        fun getOaFlightQueryInit(businessType: Int, authCode: String)
        fun getAdImgList()
        fun getIntlFlightCabin()
        fun getFlightTravelStandard(businessType: Int, travelerList: List<TravelerEntity>)
        fun checkSearch(businessType: Int, applyCode: String, queryList: List<QuerySegmentBaseBean>, travelers: List<TravelerEntity>)
        fun getApplyCodeUnHandleList()
    }
}

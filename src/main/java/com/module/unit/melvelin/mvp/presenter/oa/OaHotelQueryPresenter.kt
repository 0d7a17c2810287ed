/*
 * Presenter for a hotel query screen opened with an authorization code. It loads the screen's
 * initial data, city lists, hotel filters, ad images, travel standards, nationalities and pending
 * authorization orders, and it checks whether a search is allowed, sending each result to the
 * attached view. Network calls use the retrofit DSL with api, onSuccess and onFailed blocks. City
 * and nationality lists read the local database first through an Rx Observable and fall back to
 * the network when the local list is null or empty. The view is reached through safe calls, so
 * results are dropped when no view is attached.
 */
package com.module.unit.melvelin.mvp.presenter.oa

import com.base.app.core.api.NetHelper
import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.db.CountryEntity
import com.base.app.core.model.entity.city.CityHotelResult
import com.base.app.core.model.entity.hotel.HotelQueryBean
import com.base.app.core.model.entity.oa.AuthOrderListResult
import com.base.app.core.model.entity.oa.CanSearchResult
import com.base.app.core.model.entity.oa.OAHotelQueryInit
import com.base.app.core.model.entity.other.NationalityResult
import com.base.app.core.model.entity.user.TravelerEntity
import com.base.app.core.model.entity.hotel.filter.HotelFilterEntity
import com.base.app.core.model.entity.hotel.filter.HotelFilterResult
import com.base.app.core.model.params.apply.ApplyCheckSearchHotelParams
import com.base.app.core.third.db.CityTableUtils
import com.base.app.core.third.db.CountryTableUtils
import com.base.app.core.util.HsUtil
import com.base.hs.configlayer.data.AdImgEntity
import com.base.hs.configlayer.options.BusinessOptions
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseObserver
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.base.hs.net.util.RxUtils
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import com.module.unit.melvelin.mvp.contract.oa.OaHotelQueryContract

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter

class OaHotelQueryPresenter : BasePresenter<OaHotelQueryContract.View>(), OaHotelQueryContract.Presenter {

    /**
     * A failure hides the loading state and shows the throwable's message as a toast, so the view
     * gets no init callback in that case.
     */
    override fun getOaHotelQueryInit(businessType: Int, authCode: String) {
        view?.showLoading(true)
        retrofit<OAHotelQueryInit> {
            api { getQueryInit(businessType, authCode) }
            onSuccess {
                view?.hideLoading()
                view?.getOaHotelQueryInitSuccess(it.resultData)
            }
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

    /**
     * Sends a one-entry map under AuthorizationCode, and the value may be null.
     * BusinessOptions.Hotel selects the domestic init endpoint, and every other businessType
     * selects the international one.
     */
    suspend fun getQueryInit(businessType: Int, code: String?): BaseResp<OAHotelQueryInit> {
        val params = mutableMapOf<String, Any?>()
        params["AuthorizationCode"] = code
        return if (businessType == BusinessOptions.Hotel) {
            NetHelper.getInstance().apiHotel().getOAHotelQueryInit(HsUtil.getRequestBody(params))
        } else {
            NetHelper.getInstance().apiHotel().getOAIntlHotelQueryInit(HsUtil.getRequestBody(params))
        }
    }

    /**---------------------------------国内 国际城市获取 start------------------------**/

    override fun getCityList(requestType: Int, isDisplay: Boolean) {
        view?.showLoading(true)
        // Only requestType 2 takes the international path. Any other value, for example 0 or 1,
        // loads domestic cities.
        if (requestType == 2)
            getIntlCityList(isDisplay)
        else
            getDomesticCityList(isDisplay)
    }

    private fun getDomesticCityList(isDisplay: Boolean) {
        // The Observable emits the local query result once, and the scheduler helper is applied
        // before subscribing. A non-empty list goes straight to the view. A null or empty list
        // triggers the network fallback, which leaves the loading state shown.
        addSubscribe(Observable.create<List<CityEntity>> { emitter ->
            emitter.onNext(CityTableUtils.query(2))
        }.compose(RxUtils.rxSchedulerHelper()).subscribe { list: List<CityEntity>? ->
            if (list != null && list.isNotEmpty()) {
                view?.hideLoading()
                view?.getDomesticCityListSuccess(list.toMutableList(), isDisplay)
            } else getNetworkDomesticCityList(isDisplay)
        })
    }

    private fun getNetworkDomesticCityList(isDisplay: Boolean) {
        view?.showLoading()
        retrofit<List<CityHotelResult>> {
            api { domesticHotelCityListRequest() }
            // The success and failure handlers receive this presenter and the isDisplay flag, so
            // delivering the result to the view is done inside those objects.
            onSuccess(DomesticHotelCityListSuccess(this@OaHotelQueryPresenter, isDisplay))
            onFailed(DomesticHotelCityListFailure(this@OaHotelQueryPresenter))
        }
    }

    private fun getIntlCityList(isDisplay: Boolean) {
        // getCityList has already shown loading, so this second call repeats it before the local
        // lookup.
        view?.showLoading(true)
        addSubscribe(Observable.create { emitter: ObservableEmitter<List<CityEntity>> ->
            emitter.onNext(CityTableUtils.query(4))
        }.compose(RxUtils.rxSchedulerHelper()).subscribe { list: List<CityEntity>? ->
            if (list != null && list.size > 0) {
                view?.hideLoading()
                view?.getIntlCityListSuccess(list.toMutableList(), isDisplay)
            } else getNetworkIntlCityList(isDisplay)
        })
    }

    private fun getNetworkIntlCityList(isDisplay: Boolean) {
        view?.showLoading()
        retrofit<List<CityHotelResult>> {
            api { intlHotelCityListRequest() }
            onSuccess(IntlHotelCityListSuccess(this@OaHotelQueryPresenter, isDisplay))
            onFailed(IntlHotelCityListFailure(this@OaHotelQueryPresenter))
        }
    }

    /**---------------------------------国内 国际城市获取 end------------------------**/

    /**
     * 获取酒店筛选数据
     */
    override fun getHotelFilterList(isIntl: Boolean, cityId: String, isDisplay: Boolean) {
        // isDisplay controls the loading indicator and the error toast. When it is false, failures
        // are silent, but a success still reaches the view with the flag passed through.
        if (isDisplay) view?.showLoading()
        retrofit<List<HotelFilterEntity>> {
            api {
                val params = mutableMapOf<String, Any?>()
                params["CityID"] = cityId
                if (isIntl)
                    NetHelper.getInstance().apiHotel().getIntlHotelFilterList(HsUtil.getRequestBody(params))
                else
                    NetHelper.getInstance().apiHotel().getHotelFilterList(HsUtil.getRequestBody(params))
            }
            onSuccess {
                if (isDisplay) view?.hideLoading()
                // The cityId is paired with the filter list so the view can match the filters to
                // the city they were requested for.
                view?.getHotelFilterListSuccess(HotelFilterResult(cityId, it.resultData), isDisplay)
            }
            onFailed { e, _ ->
                if (isDisplay) {
                    view?.hideLoading()
                    ToastUtils.showShort(e.message)
                }
            }
        }
    }

    /**
     * Runs with no loading indicator. Failures are ignored, and a null result becomes an empty
     * list.
     */
    override fun getAdImgList() {
        val params = mutableMapOf<String, Any>()
        params["adType"] = 2
        retrofit<MutableList<AdImgEntity>?> {
            api { NetHelper.getInstance().apiKt().getAdImgList(HsUtil.getRequestBody(params)) }
            onSuccess { data -> view?.getAdImgListSuccess(data.resultData ?: mutableListOf()) }
            onFailed { _, _ -> }
        }
    }

    override fun getHotelTravelStandard(businessType: Int, travelers: MutableList<TravelerEntity>) {
        view?.showLoading()
        // The request block is built from the travelers, businessType and this presenter. This
        // method shows loading but never hides it itself.
        retrofit(block = HotelTravelStandardRequest(travelers, businessType, this))
    }

    /**
     * ---------------------------------国籍获取 start------------------------
     */

    override fun getNationList(isDisplay: Boolean) {
        view?.showLoading()
        // Elvis binds tighter than the comparison, so the condition reads as (size or 0) > 0. A
        // null or empty table therefore falls through to the network request.
        addSubscribe(io.reactivex.rxjava3.core.Observable.create<List<CountryEntity>> { emitter ->
            emitter.onNext(
                CountryTableUtils.queryAll()
            )
        }
            .compose(RxUtils.rxSchedulerHelper())
            .subscribe { list ->
                if (list?.size ?: 0 > 0) {
                    view?.hideLoading()
                    view?.getNationalitySuccess(list.toMutableList(), isDisplay)
                } else {
                    getNetworkNationList(isDisplay)
                }
            })
    }

    private fun getNetworkNationList(isDisplay: Boolean) {
        view?.showLoading()
        retrofit<List<NationalityResult>> {
            api { nationListRequest() }
            onSuccess(NationListSuccess(this@OaHotelQueryPresenter, isDisplay))
            onFailed(NationListFailure(this@OaHotelQueryPresenter))
        }
    }

    /**
     * ---------------------------------国籍获取 end--------------------------------
     */

    /**
     * 获取代办单
     */
    override fun getApplyCodeUnHandleList() {
        // There is no loading indicator and no failure handler, so an error produces no view
        // callback.
        retrofit<AuthOrderListResult?> {
            api { NetHelper.getInstance().apiKt().getAuthUnHandleList(HsUtil.getRequestBody(mutableMapOf("BusinessType" to 2))) }
            onSuccess {
                // A null result or a null list of unhandled codes is passed to the view as an
                // empty list.
                view?.getApplyCodeUnHandleListSuccess(it.resultData?.unHandleAuthCodeInfos ?: mutableListOf())
            }
        }
    }

    override fun checkSearch(businessType: Int, applyCode: String, queryHotel: HotelQueryBean) {
        view?.showLoading()
        retrofit<CanSearchResult> {
            api {
                // Unlike the map-based requests above, these parameters are serialized to JSON
                // before the request body is built.
                val p =
                    ApplyCheckSearchHotelParams(applyCode, queryHotel)
                val body = HsUtil.getRequestBody(JSONTools.objectToJson(p))
                // BusinessOptions.Hotel uses the domestic check endpoint, and every other
                // businessType uses the international one.
                if (businessType == BusinessOptions.Hotel)
                    NetHelper.getInstance().apiHotel().checkSearchHotel(body)
                else
                    NetHelper.getInstance().apiHotel().checkSearchIntlHotel(body)
            }
            onSuccess {
                view?.hideLoading()
                // Only an explicit true moves on to the search. A false flag or a null result
                // shows the server message as a toast and stays on the screen.
                if (it.resultData?.isCanSearch == true)
                    view?.skipSearchSuccess(queryHotel)
                else
                    ToastUtils.showShort(it.resultData?.message)
            }
            // A transport or server error hides loading and shows the throwable's message, with no
            // navigation.
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

}

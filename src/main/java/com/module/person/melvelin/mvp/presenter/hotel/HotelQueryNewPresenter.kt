/*
 * Loads data for the hotel query screen and hands each result to the contract view: city lists, ad
 * images, hotel filters, notices and user contact info. City lists are read from the local city
 * table on an IO dispatcher first. They are fetched over the network only when the table returns
 * nothing, and a network result is then written back to the table on a background thread so later
 * calls find it cached. The other requests go straight to the network through the retrofit
 * builder, whose onSuccess and onFailed callbacks drive the loading indicator and error toasts.
 * Each view call is skipped when view is null.
 */
package com.module.person.melvelin.mvp.presenter.hotel

import com.base.app.core.model.entity.city.CityHotelResult
import com.base.app.core.model.entity.hotel.filter.HotelFilterEntity
import com.base.app.core.model.entity.hotel.filter.HotelFilterResult
import com.base.app.core.model.entity.other.NoticeResult
import com.base.app.core.third.db.CityTableUtils
import com.base.app.core.util.CityHandleUtil
import com.base.app.core.util.HsUtil
import com.base.hs.configlayer.data.AdImgEntity
import com.base.hs.net.ThreadUtil
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.SPUtil
import com.module.person.melvelin.api.NetPersonHelper
import com.module.person.melvelin.model.entity.PersonUserCenterInitEntity
import com.module.person.melvelin.mvp.contract.hotel.HotelQueryContract
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 酒店查询界面
 */
class HotelQueryNewPresenter : BasePresenter<HotelQueryContract.View>(), HotelQueryContract.Presenter {
    /**
     * 获取城市列表
     * */
    override fun getCityList(requestType: Int, isDisplay: Boolean) {
        // Loading is shown only for a display request. The table path hides it again under the
        // same flag, while a table miss hands off to the network path, which shows and hides its
        // own indicator.
        if (isDisplay) view?.showLoading(true)
        // 2 为国际酒店，其余为国内酒店
        if (requestType == 2) {
            loadDBIntlCityList(isDisplay)
        } else {
            loadDBDomesticCityList(isDisplay)
        }

    }

    /**
     * 从数据库获取国内酒店城市列表
     * */
    private fun loadDBDomesticCityList(isDisplay: Boolean) {
        launch {
            // The table query runs on Dispatchers.IO and the coroutine resumes with its result
            // before touching the view. Code 2 here matches the code passed to saveCitys for
            // domestic cities, so reads and writes of the cache must stay in step.
            val cityList = withContext(Dispatchers.IO) {
                CityTableUtils.query(2)
            }
            // An empty table counts as a cache miss, for example on first use, and falls through
            // to the network fetch with the same isDisplay flag.
            if (cityList.size > 0) {
                if (isDisplay) view?.hideLoading()
                view?.getDomesticCityListSuccess(cityList, isDisplay)
            } else {
                getNetworkDomesticCityList(isDisplay)
            }
        }
    }

    /**
     * 从网络获取国内城市列表
     * */
    fun getNetworkDomesticCityList(isDisplay: Boolean) {
        // This shows the loading indicator regardless of isDisplay. It is public, so it can be
        // called directly to skip the table lookup.
        view?.showLoading()
        retrofit<List<CityHotelResult>> {
            api { NetPersonHelper.getInstance().apiHotel().getHotleCityList() }
            onSuccess {
                view?.hideLoading()
                //缓存到数据库
                val data = CityHandleUtil.handleHotelCityList(false, it.resultData)
                // The write runs on ThreadUtil's executor and is not awaited, so the view is
                // updated at once and the cached copy may land slightly later.
                ThreadUtil.execute {
                    CityTableUtils.saveCitys(data, 2)
                }
                view?.getDomesticCityListSuccess(data, isDisplay)
            }
            // On failure the message is toasted and no city callback fires, so the view keeps
            // whatever list it already had.
            onFailed { exception, _ ->
                view?.hideLoading()
                ToastUtils.showShort(exception.message)
            }
        }
    }

    /**
     * 从数据库获取国际（国外）酒店城市列表
     * */
    private fun loadDBIntlCityList(isDisplay: Boolean) {
        launch {
            val cityList = withContext(Dispatchers.IO) {
                // Code 4 pairs with saveCitys(data, 4) in getNetworkIntlCityList.
                CityTableUtils.query(4)
            }
            if (cityList.size > 0) {
                if (isDisplay) view?.hideLoading()
                view?.getIntlCityListSuccess(cityList, isDisplay)
            } else {
                getNetworkIntlCityList(isDisplay)
            }
        }
    }

    /**
     * 从网络获取国际（国外）城市列表
     * */
    fun getNetworkIntlCityList(isDisplay: Boolean) {
        view?.showLoading()
        retrofit<List<CityHotelResult>> {
            api { NetPersonHelper.getInstance().apiHotel().getIntlHotleCityList() }
            onSuccess {
                view?.hideLoading()
                //缓存到数据库
                val data = CityHandleUtil.handleHotelCityList(true, it.resultData)
                ThreadUtil.execute {
                    CityTableUtils.saveCitys(data, 4)
                }
                view?.getIntlCityListSuccess(data, isDisplay)
            }
            onFailed { exception, _ ->
                view?.hideLoading()
                ToastUtils.showShort(exception.message)
            }
        }
    }

    /**
     * 获取广告列表
     * */
    override fun getAdImgList() {
        retrofit<List<AdImgEntity>> {
            api {
                val map = LinkedHashMap<String, Any?>()
                // adType is fixed at 2. There is no onFailed handler, so a failed ad request
                // leaves the view untouched.
                map["adType"] = 2

                NetPersonHelper.getInstance().apiCommon().getAdImgList(HsUtil.getRequestBody(map))
            }
            onSuccess {
                view?.getAdImgListSuccess(it.resultData)
            }
        }
    }

    /**
     * 获取筛选列表
     * */
    override fun getHotelFilterList(isIntl: Boolean, cityId: String, isDisplay: Boolean) {
        if (isDisplay) view?.showLoading()
        retrofit<List<HotelFilterEntity>> {
            api {
                val map = LinkedHashMap<String, Any?>()
                map["CityId"] = cityId
                map["MapSource"] = SPUtil.getMapSource()
                if (isIntl) {
                    NetPersonHelper.getInstance().apiHotel()
                            .getIntlHotelFilterList(HsUtil.getRequestBody(map))
                } else {
                    NetPersonHelper.getInstance().apiHotel()
                            .getHotelFilterList(HsUtil.getRequestBody(map))
                }
            }
            onSuccess {
                if (isDisplay) view?.hideLoading()
                // The requested cityId is wrapped with the result, so the view can tell which city
                // the filters belong to.
                view?.getHotelFilterListSuccess(HotelFilterResult(cityId, it.resultData), isIntl, isDisplay)
            }
            // hideLoading is called here even when isDisplay was false and no indicator was shown.
            onFailed { exception, _ ->
                view?.hideLoading()
                ToastUtils.showShort(exception.message)
            }
        }
    }

    /**
     * 获取公告列表
     * */
    override fun getNoticeList() {
        retrofit<NoticeResult> {
            api {
                // Asks for the first page of up to 20 notices of business types 3 and 4, with
                // Source set to 0.
                val type = ArrayList<Int>()
                type.add(3)
                type.add(4)
                val map = LinkedHashMap<String, Any?>()
                map["PageIndex"] = 1
                map["PageSize"] = 20
                map["Source"] = 0
                map["BusinessTypies"] = type
                NetPersonHelper.getInstance().apiCommon()
                        .getNoticeList(HsUtil.getRequestBody(map))
            }
            onSuccess {
                view?.getNoticeListSuccess(it.resultData)
            }
            // Failure only hides the indicator and shows no message; this method never shows one
            // itself.
            onFailed { _, _ -> view?.hideLoading() }
        }
    }

    /**
     * 获取用户信息的联系方式
     * */
    override fun getUserContactInfo() {
        view?.showLoading()
        retrofit<PersonUserCenterInitEntity> {
            api { NetPersonHelper.getInstance().apiCommon().getUserCenterInitInfo() }
            onSuccess {
                view?.hideLoading()
                // A null resultData yields an empty list, so the view always receives a non-null
                // mutable list.
                view?.getUserContactInfoSuccess(it.resultData?.buildPersonContactList()?.toMutableList() ?: ArrayList())
            }
            onFailed { exception, _ ->
                view?.hideLoading()
                ToastUtils.showShort(exception.message)
            }

        }
    }
}

package com.module.unit.melvelin.mvp.presenter.hotel

import com.base.app.core.third.db.CityTableUtils
import app.util.StringUtils
import contract.HotelQueryView
import com.base.app.core.model.entity.city.CheckInCityBean
import com.base.app.core.model.entity.city.CityHotelResult
import com.base.app.core.model.entity.hotel.HotelQueryBean
import com.base.app.core.model.entity.hotel.filter.HotelFilterResult
import com.base.hs.net.ThreadUtil
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mvpbase.BaseListView
import mvpbase.BasePresenter

class HotelQueryNewPresenter : BasePresenter<HotelQueryView>(), BaseListView {

    fun getOaHotelQueryInit(isIntl: Boolean, oaAuthCode: String?, cityId: String?) {
        view?.showLoadingDialog(true)
        retrofit {
            api {
                // The international flag goes to the server as 1, domestic as 0.
                hotelService().oaHotelQueryInit(oaAuthCode, cityId, if (isIntl) 1 else 0)
            }

            onSuccess {
                view?.hideLoading()
                view?.showContent()
                view?.run {
                    showOaHotelQueryInit(it.resultData)
                }

            }

            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showText(e.message)

                // Retry repeats the call with the same flag, auth code and city.
                view?.showRetry(e) {
                    getOaHotelQueryInit(isIntl, oaAuthCode, cityId)
                }
            }
        }
    }

    fun getHotelFilterList(isIntl: Boolean, cityId: String, isShowLoading: Boolean) {
        if (isShowLoading) {
            view?.showLoading()
        }
        retrofit {
            api {
                hotelService().hotelFilter(cityId, if (isIntl) 1 else 0)
            }

            onSuccess {
                if (isShowLoading) {
                    view?.hideLoading()
                }
                view?.run {
                    // The city id is packed with the filters so the view knows which city the
                    // result belongs to.
                    showHotelFilterResult(HotelFilterResult(cityId, it.resultData), isIntl, isShowLoading)
                }

            }

            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }

    fun getHotelTravelStandards(checkInCityBean: CheckInCityBean?, list: List<String>?, isIntl: Boolean) {
        view?.showLoadingDialog(true)
        retrofit {
            api {
                hotelService().standards(checkInCityBean, list, isIntl)
            }

            onSuccess {
                view?.hideLoading()
                view?.run {
                    showTravelStandards(it.resultData, isIntl)
                }
            }

            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }

    fun getInitSetting(type: Int, isShowLoading: Boolean) {
        if (isShowLoading) {
            view?.showLoadingDialog(true)
        }
        retrofit {
            api {
                hotelService().initHotelSetting(this@HotelQueryNewPresenter)
            }

            onSuccess {
                if (isShowLoading) {
                    view?.hideLoading()
                }
                view?.run {
                    showInitSetting()
                }
            }

            onFailed { e, _ ->
                if (isShowLoading) {
                    view?.hideLoading()
                }
                ToastUtils.showText(e.message)
            }
        }
    }

    fun getIntlCityList(isDisplay: Boolean) {
        launch {
            getNetworkIntlCityList(isDisplay)
        }
    }

    fun getNoticeList(type: Int) {
        retrofit {
            api {
                hotelService().noticeList(type)
            }

            onSuccess {
                view?.run {
                    showNotice(it.resultData)
                }

            }

            // Notice failures only clear the loader and raise no toast.
            onFailed { e, _ ->
                view?.hideLoading()
            }
        }
    }

    fun getCityList(cityType: Int, isDisplay: Boolean) {
        // The dialog is shown only for a visible load, but both list fetches also call showLoading
        // unconditionally.
        if (isDisplay) {
            view?.showLoadingDialog(true)
        }
        // Only a city type of 2 loads the international list; every other value falls back to the
        // domestic list.
        if (cityType == 2) {
            getIntlCityList(isDisplay)
        } else {
            getDomesticCityList(isDisplay)
        }
    }

    fun getDomesticCityList(isDisplay: Boolean) {
        launch {
            getNetworkDomesticCityList(isDisplay)
        }
    }

    fun getAdImgList() {
        retrofit {
            api {
                hotelService().adImgList()
            }

            onSuccess {
                view?.run {
                    showAdImgList(it.resultData)
                }

            }
        }
    }

    fun getApplyCodeUnHandleList(isShowLoading: Boolean) {
        if (isShowLoading) {
            view?.showLoading()
        }
        retrofit {
            api {
                hotelService().applyCodeUnHandle()
            }

            onSuccess {
                if (isShowLoading) {
                    view?.hideLoading()
                }
                view?.run {
                    val unHandleAuthCodeInfos = it.resultData.unHandleAuthCodeInfos
                    // A null code list is passed on as an empty one, so the view always gets a
                    // list.
                    showApplyCodeList(isShowLoading, unHandleAuthCodeInfos ?: ArrayList())
                }

            }

            onFailed { e, _ ->
                view?.hideLoading()
                // A background refresh fails quietly; the toast appears only when the loader was
                // shown.
                if (isShowLoading) {
                    ToastUtils.showText(e.message)
                }
            }
        }
    }

    fun checkSearch(isIntl: Boolean, hotelQueryBean: HotelQueryBean?) {
        // A null query or an empty auth code skips the server check and opens the search at once;
        // only queries carrying an auth code are checked.
        if (StringUtils.isEmpty(hotelQueryBean?.oaAuthCode)) {
            view?.showSearch(hotelQueryBean)
            return
        }

        view?.showLoading()
        retrofit {
            api {
                hotelService().checkSearch(hotelQueryBean, if (isIntl) 1 else 0)
            }

            onSuccess {
                view?.hideLoading()
                val canSearchResult = it.resultData
                // A missing result counts as a denial, the same as an explicit refusal; the toast
                // then shows the server message, which may be null.
                if (canSearchResult == null || !canSearchResult.isCanSearch) {
                    view?.showSearchDenied()
                    ToastUtils.showText(canSearchResult?.message)

                } else {
                    view?.run {
                        showSearch(hotelQueryBean)
                    }

                }
            }

            onFailed { e, _ ->
                view?.showSearchDenied()
                view?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }

    private fun getNetworkDomesticCityList(isDisplay: Boolean) {
        view?.showLoading()
        retrofit {
            api {
                hotelService().domesticCityCommonList()
            }

            onSuccess {
                handleNetHotelCityList(false, it.resultData, isDisplay)
            }

            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }

    private fun getNetworkIntlCityList(isDisplay: Boolean) {
        view?.showLoading()
        retrofit {
            api {
                hotelService().intlCityCommonList()
            }

            onSuccess {
                handleNetHotelCityList(true, it.resultData, isDisplay)
            }

            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }

    /**
     * 处理网络酒店城市数据
     */
    private fun handleNetHotelCityList(isIntl: Boolean, cityCarList: List<CityHotelResult>?, isDisplay: Boolean) {
        // The incoming list may be null or hold null entries; both collapse to a list of non-null
        // cities, empty when nothing came back, so the view and the cache never see nulls.
        launch {
            val cityList = withContext(Dispatchers.IO) {
                cityCarList?.filterNotNull() ?: emptyList()
            }

            view?.hideLoading()

            // Cache the city list off the main thread: 4 for international, 2 for domestic
            ThreadUtil.execute {
                // Saving runs on a worker thread and is not awaited, so the view below is fed the
                // same list before the cache write finishes.
                CityTableUtils.saveCitys(
                    cityList,
                    if (isIntl) 4 else 2
                )
            }
            if (isIntl) {
                view?.showIntlCityList(cityList, isDisplay)
            } else {
                view?.showDomesticCityList(cityList, isDisplay)
            }
        }
    }

}

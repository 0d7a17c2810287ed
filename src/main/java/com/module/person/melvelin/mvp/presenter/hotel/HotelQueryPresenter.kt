/*
 * Loads the data a hotel query screen shows and hands each result to the attached view: ad images,
 * notices, the user's contacts, domestic or international city lists and the filter options for
 * one city. City lists are read from the local city table first, on the IO dispatcher. Only when
 * that read is empty does the presenter fetch them from the network. Fetched cities are converted
 * by CityDataParser, passed to the view and written back to the table in the background, so a
 * later call can be served from the cache. Every network call uses the retrofit block: api builds
 * the request, and onSuccess or onFailed reports the outcome to the view.
 */
package com.module.person.melvelin.mvp.presenter.hotel

import app.api.ApiServices
import com.base.app.core.model.entity.city.CityHotelResult
import com.base.app.core.model.entity.hotel.filter.HotelFilterResult
import com.base.app.core.util.CityDataParser
import com.base.app.core.util.toJsonRequestBody
import com.base.hs.net.ThreadUtil
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.tool.SettingsStore
import com.base.app.core.third.db.CityTableUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.module.person.melvelin.mvp.contract.hotel.HotelQueryContract

/**
 * Keeps no state of its own beyond the view getter, so each method can be called again at any time
 * and starts a fresh request or query.
 */
class HotelQueryPresenter : BasePresenter<HotelQueryContract.View>(), HotelQueryContract.Presenter {

    /**
     * This is null when no view is attached, so every view call below is skipped.
     */
    private val listView: HotelQueryContract.View?
        get() = view

    // 加载界面广告列表
    override fun getAdImgList() {
        retrofit {
            api {
                val parame = mutableMapOf<String, Any>().apply {
                    put("adType", 2)
                }
                ApiServices.instance.hsService.getAdImgList(parame.toJsonRequestBody())
            }
            onSuccess {
                listView?.getAdImgListSuccess(it.resultData)
            }
        }
    }

    //按类型加载城市列表，类型为2时加载国际城市
    override fun getCityList(hotelType: Int, isDisplay: Boolean) {
        // The cache branches hide the indicator only when isDisplay is true. A network fetch shows
        // it even when isDisplay is false, and hides it on success or failure.
        if (isDisplay) {
            listView?.showLoading()
        }
        // Example: hotelType 2 reads the table with key 4 through loadIntlCityFromDb. Any other
        // value, such as 1, takes the domestic path with key 2.
        if (hotelType == 2) {
            loadIntlCityFromDb(isDisplay)
            return
        }
        loadDomesticCityFromDb(isDisplay)
    }

    //加载通知列表
    override fun getNoticeList() {
        retrofit {
            api {
                // BusinessTypies goes out as the JSON array [3, 4], with a request for the first
                // page of up to 20 notices.
                val typies = arrayListOf<Int>()
                typies.add(3)
                typies.add(4)
                val parame = mutableMapOf<String, Any>().apply {
                    put("PageIndex", 1)
                    put("PageSize", 20)
                    put("Source", 0)
                    put("BusinessTypies", typies)
                }
                ApiServices.instance.hsService.getNoticeList(parame.toJsonRequestBody())
            }
            onSuccess {
                listView?.getNoticeListSuccess(it.resultData)
            }
            onFailed { _, _ ->
                listView?.hideLoading()
            }
        }
    }

    //获取用户及联系人信息
    override fun getUserContactInfo() {
            // Unlike the city loads, this always shows the indicator. Both outcomes hide it before
            // the view is notified.
            listView?.showLoading()
            retrofit {
                api{
                    ApiServices.instance.hsService.getUserCenterInitInfo()
                }
                onSuccess {
                    listView?.hideLoading()
                    // A null resultData becomes an empty list, so the view is still called and
                    // never gets null.
                    listView?.getUserContactInfoSuccess(it.resultData?.buildPersonContactList() ?: arrayListOf())
                }
                onFailed { t, b ->
                    listView?.hideLoading()
                    ToastUtils.showText(t.message)
                }
            }
    }

    //获取本地缓存数据
    fun loadDomesticCityFromDb(isDisplay: Boolean) {
        launch {
            // The table query runs on the IO dispatcher. Its result comes back to the launching
            // coroutine before any view call.
            val dbList = withContext(Dispatchers.IO) {
                CityTableUtils.query(2)
            }
            // Only an empty table leads to a network fetch. A non-empty cached list is not
            // refreshed here.
            if (dbList.size > 0) {
                if (isDisplay) listView?.hideLoading()
                listView?.getDomesticCityListSuccess(dbList, isDisplay)
            } else {
                fetchDomesticCityList(isDisplay)
            }
        }
    }
    //国际缓存
    fun loadIntlCityFromDb(isDisplay: Boolean) {
        launch {
            val dbList = withContext(Dispatchers.IO) {
                CityTableUtils.query(4)
            }
            if (dbList.size > 0) {
                if (isDisplay) listView?.hideLoading()
                listView?.getIntlCityListSuccess(dbList, isDisplay)
            } else {
                fetchIntlCityList(isDisplay)
            }
        }
    }

    // 国内城市数据
    fun fetchDomesticCityList(isDisplay: Boolean) {
        listView?.showLoading()
        retrofit {
            api{
                ApiServices.instance.hotelService.getHotleCityList()
            }
            onSuccess {
                // false selects the domestic conversion and cache key 2 in handleNetHotelCityList.
                handleNetHotelCityList(false,it.resultData,isDisplay)
            }
            onFailed { t, b ->
                listView?.hideLoading()
                ToastUtils.showText(t.message)
            }
        }
    }
    //国际城市数据
    fun fetchIntlCityList(isDisplay: Boolean) {
        listView?.showLoading()
        retrofit {
            api{
                ApiServices.instance.hotelService.getIntlHotleCityList()
            }
            onSuccess {
                // true selects the international conversion and cache key 4.
                handleNetHotelCityList(true,it.resultData,isDisplay)
            }
            onFailed { t, b ->
                listView?.hideLoading()
                ToastUtils.showText(t.message)
            }
        }
    }
    //处理国 酒店的转换
    fun handleNetHotelCityList(isIntl:Boolean,cityCarList: List<CityHotelResult>?,isDisplay: Boolean){
        launch {
            val netList = withContext(Dispatchers.IO) {
                // cityCarList is passed on even when null; how a null list is handled is up to
                // CityDataParser.
                CityDataParser.hotelCityEntities(isIntl,cityCarList)
            }
            listView?.hideLoading()
            val typeCode = if(isIntl){
                4
            }else{
                2
            }

            // The save is handed to ThreadUtil and not awaited, so the view gets netList before
            // the rows are stored. A getCityList call made in between can still find an empty
            // table and fetch again.
            ThreadUtil.execute{ CityTableUtils.saveCitys(netList, typeCode) }
            // The routing matches the cache paths: international cities go to getIntlCityListSuccess
            // and domestic ones to getDomesticCityListSuccess.
            if(isIntl){
                listView?.getIntlCityListSuccess(netList,isDisplay)
            }else{
                listView?.getDomesticCityListSuccess(netList,isDisplay)
            }
        }
    }

    //加载酒店筛选列表
    override fun getHotelFilterList(isDisplay: Boolean,cityId: String, isShowLoading: Boolean) {
        if(isShowLoading){
            listView?.showLoading()
        }
        retrofit {
            api {
                val jsonMap = mutableMapOf<String, Any>().apply{
                    put("CityId", cityId)
                    put("MapSource", SettingsStore.getMapSource())
                }
                // isDisplay picks the endpoint here: true calls getIntlHotelFilterList, false
                // calls getHotelFilterList, both with the same body.
                if(isDisplay){
                        ApiServices.instance.hotelService.getIntlHotelFilterList(jsonMap.toJsonRequestBody())
                }else{
                        ApiServices.instance.hotelService.getHotelFilterList(jsonMap.toJsonRequestBody())
                }
            }
            onSuccess {
                if(isShowLoading){
                    listView?.hideLoading()
                }
                // The response is paired with the cityId it was requested for, and both flags are
                // passed back to the view unchanged.
                listView?.getHotelFilterListSuccess(HotelFilterResult(cityId, it.resultData), isDisplay, isShowLoading)
            }
            onFailed { t, b ->
                listView?.hideLoading()
                ToastUtils.showText(t.message)
            }
        }
    }
}

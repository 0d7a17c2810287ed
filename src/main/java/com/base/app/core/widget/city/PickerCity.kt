/*
 * Keeps city-picker settings in one shared instance and opens one of two city popups with them.
 * Callers chain the setters, since each returns the same instance, and end with show. Every list
 * setter first runs initCity, which clears the multi-city flag, listener and cities and empties
 * the apply list, so multi-city setters must come after the list setters. Listeners, business type
 * and selectCity are never reset, so values left by an earlier caller stay until they are
 * overwritten. show chooses the newer popup for a fixed set of business types and the older one
 * for all others, and passes the same stored lists and flags to either.
 */
package com.base.app.core.widget.city

import androidx.fragment.app.FragmentActivity
import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.city.CheckInCityBean
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.widget.city.entity.CityMultiEntity
import com.base.app.core.widget.city.entity.IntlCityMultiEntity
import com.base.app.core.widget.city.listeners.CityPopListener
import com.base.app.core.widget.city.listeners.HotelSearchListener
import com.base.app.core.widget.city.listeners.MultiCityListener
import com.base.app.core.widget.city.view.CityPopupNewWindow
import com.base.app.core.widget.city.view.CityPopupWindow
import com.base.hs.configlayer.options.BusinessOptions
import kotlin.LazyThreadSafetyMode
import listener.CityFilterListener
import listener.CitySelectListener
import kotlin.jvm.JvmStatic

class PickerCity private constructor() {
    /**
     * Created lazily on first access under a lock, so every caller reads and writes the same state
     * fields.
     */
    companion object {
        @JvmStatic
        val instance: PickerCity by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            PickerCity()
        }
    }

    private var applyTitle: String? = null
    private var multiPopListener: MultiCityListener? = null
    private var multiCitys: List<CityEntity>? = null

    private var isSupportMultiCity: Boolean = false //是否支持多城市查询

    private var domesticCityList: MutableList<CityMultiEntity>? = null
    private var applyCityList: MutableList<CityEntity>? = null
    private var intlCityList: MutableList<IntlCityMultiEntity>? = null

    /**
     * Passed to both popups along with the two lists; setCityList and setIntlInit set it, and
     * setDomesticCityList clears it.
     */
    private var isIntlInit: Boolean = false

    private var cityPopListener: CityPopListener? = null
    private var hotelSearchListener: HotelSearchListener? = null

    private var selectCity: CityEntity? = null


    private var businessType: Int = 0

    /**
     * Because each list setter calls this first, any setSupportMultiCity, setMultiCityListener or
     * setMultiCitys call made earlier in the chain is undone.
     */
    private fun initCity() {
        isSupportMultiCity = false
        multiPopListener = null
        multiCitys = null
        applyCityList = ArrayList()
    }

    //设置使用城市数据
    fun setApplyCityList(cityList: List<CityEntity>?): PickerCity {
        initCity()
        // The apply title is read from SettingManage each time a list is set, not stored by the
        // caller.
        applyTitle = SettingManage.getApplyCodeTitle()
        applyCityList = ArrayList()
        // A null or empty input leaves an empty list, not null, for the popup.
        if (cityList?.size ?: 0 > 0) {
            applyCityList?.addAll(cityList ?: ArrayList())
        }
        return this
    }

    //设置所有国内城市数据
    fun setDomesticCityList(cityList: List<CityMultiEntity>?): PickerCity {
        // Also empties the international and apply lists and clears isIntlInit, so the result is a
        // fresh domestic-only setup.
        initCity()
        domesticCityList = ArrayList()
        intlCityList = ArrayList()
        applyCityList = ArrayList()
        isIntlInit = false
        domesticCityList?.addAll(cityList ?: ArrayList())
        return this
    }

    //设置国际城市数据
    fun setIntlCityList(cityList: List<IntlCityMultiEntity>?): PickerCity {
        // Leaves domesticCityList and isIntlInit as they were, and wraps each element in a new
        // IntlCityMultiEntity.
        initCity()
        intlCityList = ArrayList()
        if (cityList != null) {
            cityList.forEach {
                intlCityList?.add(IntlCityMultiEntity(it))
            }
        }
        return this
    }

    /**
     * @param isIntl 是否国际城市
     * @param domesticCity 国内城市
     * @param intlCity 国际城市
     */
    fun setCityList(isIntl: Boolean, domesticCity: List<CityMultiEntity>?, intlCity: List<IntlCityMultiEntity>?): PickerCity {
        // Only the list that matches isIntl is filled, and the other becomes empty, not null. For
        // example, isIntl=true with 3 international and 5 domestic cities gives an international
        // list of 3 and a domestic list of 0.
        initCity()
        domesticCityList = ArrayList()
        intlCityList = ArrayList()
        if (isIntl) { //国际
            if (intlCity != null) {
                intlCity.forEach {
                    intlCityList?.add(IntlCityMultiEntity(it))
                }
            }
        } else {
            domesticCityList?.addAll(domesticCity ?: ArrayList())
        }
        isIntlInit = isIntl
        return this
    }

    fun setIntlInit(isIntl: Boolean): PickerCity {
        // Makes sure both lists are non-null when no list setter has run, and keeps any existing
        // lists unchanged.
        if (intlCityList == null) intlCityList = ArrayList()
        if (domesticCityList == null) domesticCityList = ArrayList()
        this.isIntlInit = isIntl
        return this
    }

    fun setCityPopListener(cityPopListener: CityPopListener?): PickerCity {
        this.cityPopListener = cityPopListener
        return this
    }

    fun setHotelSearchListener(hotelSearchListener: HotelSearchListener?): PickerCity {
        this.hotelSearchListener = hotelSearchListener
        return this
    }

    /**
     * 是否支持多城市查询
     * true 支持，false 不支持
     */
    fun setSupportMultiCity(isSupport: Boolean): PickerCity {
        isSupportMultiCity = isSupport
        return this
    }

    fun setMultiCityListener(listener: MultiCityListener?): PickerCity {
        multiPopListener = listener
        return this
    }

    fun setMultiCitys(citys: List<CityEntity>?): PickerCity {
        multiCitys = citys
        return this
    }

    fun setBusinessType(businessType: Int): PickerCity {
        this.businessType = businessType
        return this
    }

    fun setSelectCity(city: CityEntity?): PickerCity {
        selectCity = city
        return this
    }

    fun setSelectCity(city: CheckInCityBean?): PickerCity {
        if (city != null) {
            // Only the city id is carried over, into both cityCode and code. A null bean keeps the
            // previous selection.
            selectCity = CityEntity().apply {
                cityCode = city.cityId
                code = city.cityId
            }
        }
        return this
    }

    fun show(activity: FragmentActivity?, hint: String?) {
        // A null activity makes show do nothing.
        activity?.also {
            // these business types use the new city popup
            if (this.businessType == BusinessOptions.Flight ||
                    this.businessType == BusinessOptions.IntlFlight ||
                    this.businessType == BusinessOptions.Hotel ||
                    this.businessType == BusinessOptions.IntlHotel ||
                    this.businessType == BusinessOptions.Train ||
                    this.businessType == BusinessOptions.Apply) {
                // The newer popup gets a mutable copy of multiCitys, while the older popup below
                // gets the list itself.
                CityPopupNewWindow(it, domesticCityList, intlCityList, isIntlInit, this.businessType)
                        .setMultiCitys(multiCitys?.toMutableList())
                        .setMultiPopListener(isSupportMultiCity, multiPopListener)
                        .setCityPopListener(cityPopListener)
                        .setHotelSearchListener(hotelSearchListener)
                        .setApplyCitys(applyTitle, applyCityList)
                    .build(hint)
            } else {
                CityPopupWindow(it, domesticCityList, intlCityList, isIntlInit, businessType)
                    .setMultiCitys(multiCitys)
                    .setMultiSelect(isSupportMultiCity, multiPopListener)
                    .setSelectListener(cityPopListener?.let { l -> CitySelectListener(l::onSelectCity) })
                    .setFilterListener(hotelSearchListener?.let { l -> CityFilterListener(l::onSelectCity) })
                    .setPresetCitys(applyTitle, applyCityList)
                    .showDialog(hint)
            }
        }
    }
}

/*
 * Collects city-picker settings on one shared instance through chained setters, and show hands
 * them all to CityPopupNewPWindow. Because the instance is reused, values from an earlier caller
 * stay until they are overwritten. Each list setter clears only the multi-city fields, while the
 * listeners, the selected city and the business type carry over. Set a list first, then the
 * multi-city options, and call show last.
 */
package com.module.person.melvelin.widget.city

import androidx.fragment.app.FragmentActivity
import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.city.CheckInCityBean
import com.base.app.core.widget.city.entity.CityMultiEntity
import com.base.app.core.widget.city.entity.IntlCityMultiEntity
import com.base.app.core.widget.city.listeners.CityPopListener
import com.base.app.core.widget.city.listeners.HotelSearchListener
import com.base.app.core.widget.city.listeners.MultiCityListener
import com.module.person.melvelin.widget.city.view.CityPopupNewPWindow
import kotlin.LazyThreadSafetyMode

class PickerPCity private constructor() {

    // 是否支持多行程
    private var isSupportMultiCity = false
    /**
     * Chooses which side the popup starts on. setDomesticCityList resets it to false, setCityList
     * and setIntlInit set it, and setIntlCityList leaves it unchanged.
     */
    private var isIntlInit = false
    private var domesticCityList: MutableList<CityMultiEntity>? = null
    private var intlCityList: MutableList<IntlCityMultiEntity>? = null
    private var multiPopListener: MultiCityListener? = null
    private var cityPopListener: CityPopListener? = null
    private var hotelSearchListener: HotelSearchListener? = null
    private var multiCitys: List<CityEntity>? = null
    private var selectCity: CityEntity? = null
    private var businessType = 0

    /**
     * Clears the multi-city state so a previous multi-leg caller does not leak into the next
     * picker. Because it also resets isSupportMultiCity, setSupportMultiCity must come after the
     * list setter in the chain.
     */
    private fun initCity() {
        isSupportMultiCity = false
        multiPopListener = null
        multiCitys = null
    }

    /**
     * Copies the given entries into a fresh list so later changes to the caller's list do not
     * reach the picker. It also empties the international list and selects the domestic side. A
     * null argument gives an empty domestic list.
     */
    fun setDomesticCityList(domesticCityList: List<CityMultiEntity>?): PickerPCity {
        initCity()
        intlCityList = ArrayList()
        isIntlInit = false
        this.domesticCityList = ArrayList()
        this.domesticCityList?.addAll(domesticCityList ?: ArrayList())
        return this
    }

    /**
     * Wraps each entry in a new IntlCityMultiEntity. The domestic list and isIntlInit keep their
     * earlier values, so a domestic list from a previous caller would still be passed to the
     * popup.
     */
    fun setIntlCityList(intlCityList: List<IntlCityMultiEntity>?): PickerPCity {
        initCity()
        this.intlCityList = ArrayList()
        intlCityList?.forEach {
            this.intlCityList?.add(IntlCityMultiEntity(it))
        }
        return this
    }

    /**
     * Fills only the side chosen by isIntl and empties the other. For example, isIntl true with
     * both lists given keeps only the international entries.
     */
    fun setCityList(
        isIntl: Boolean,
        domesticCityList: List<CityMultiEntity>?,
        intlCityList: List<IntlCityMultiEntity>?
    ): PickerPCity {
        initCity()
        this.domesticCityList = ArrayList()
        this.intlCityList = ArrayList()
        if (isIntl) {
            intlCityList?.forEach {
                this.intlCityList?.add(IntlCityMultiEntity(it))
            }
        } else {
            this.domesticCityList?.addAll(domesticCityList ?: ArrayList())
        }
        isIntlInit = isIntl
        return this
    }

    /**
     * Chooses the starting side without replacing either list. Empty lists are created only where
     * none exist yet, so show never passes a null list after this call.
     */
    fun setIntlInit(international: Boolean): PickerPCity {
        if (intlCityList == null) {
            intlCityList = ArrayList()
        }
        if (domesticCityList == null) {
            domesticCityList = ArrayList()
        }
        isIntlInit = international
        return this
    }

    fun setCityPopListener(cityPopListener: CityPopListener?): PickerPCity {
        this.cityPopListener = cityPopListener
        return this
    }

    fun setHotelSearchListener(hotelSearchListener: HotelSearchListener?): PickerPCity {
        this.hotelSearchListener = hotelSearchListener
        return this
    }

    fun setSupportMultiCity(supportMultiCity: Boolean): PickerPCity {
        isSupportMultiCity = supportMultiCity
        return this
    }

    fun setMultiCityListener(multiPopListener: MultiCityListener?): PickerPCity {
        this.multiPopListener = multiPopListener
        return this
    }

    fun setMultiCitys(multiCitys: List<CityEntity>?): PickerPCity {
        this.multiCitys = multiCitys
        return this
    }

    fun setBusinessType(businessType: Int): PickerPCity {
        this.businessType = businessType
        return this
    }

    fun setSelectCity(selectCity: CityEntity?): PickerPCity {
        this.selectCity = selectCity
        return this
    }

    /**
     * Only the city id is carried over, into both cityCode and code. A null bean leaves the
     * previous selection in place instead of clearing it.
     */
    fun setSelectCity(selectCity: CheckInCityBean?): PickerPCity {
        if (selectCity != null) {
            val city = CityEntity()
            city.cityCode = selectCity.cityId
            city.code = selectCity.cityId
            this.selectCity = city
        }
        return this
    }

    /**
     * A null context shows nothing. multiCitys is copied into a new mutable list before it is
     * handed to the popup.
     */
    fun show(context: FragmentActivity?, title: String?) {
        context?.let {
            CityPopupNewPWindow(
                it,
                domesticCityList, intlCityList, isIntlInit, businessType
            )
                .setMultiCitys(multiCitys?.toMutableList())
                .setMultiPopListener(isSupportMultiCity, multiPopListener)
                .setCityPopListener(cityPopListener)
                .setHotelSearchListener(hotelSearchListener)
                .setSelectCity(selectCity)
                .build(title)
        }
    }


    companion object {

        /**
         * Created on first access under a lock, so every caller shares this one instance and
         * whatever state it still holds.
         */
        @JvmStatic
        val instance: PickerPCity by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { PickerPCity() }

    }
}

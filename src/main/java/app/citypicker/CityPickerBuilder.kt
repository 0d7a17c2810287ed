/*
 * Holds the city lists, mode, layout, current city and listeners for a city picker, then hands all
 * of them to CityPopupPWindow in showPopup. A single lazy instance is shared, so state from one
 * use carries into the next. The list setters call reset, which clears only the header flag and
 * the multi-select list. Listeners, layoutType and currentCity keep their old values until they
 * are set again. The lists should be set before showPopup; setIntlMode makes sure neither list is
 * null.
 */
package app.citypicker

import androidx.fragment.app.FragmentActivity
import listener.CityFilterListener
import listener.CitySelectListener
import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.city.CheckInCityBean
import com.base.app.core.widget.city.entity.CityMultiEntity
import com.base.app.core.widget.city.entity.IntlCityMultiEntity
import com.module.person.melvelin.widget.city.view.CityPopupPWindow

class CityPickerBuilder {

    companion object {
        /**
         * All callers share this one builder, so its fields are global picker state rather than
         * state for each call.
         */
        val instance by lazy {
            CityPickerBuilder()
        }
    }


    private var domesticCities: MutableList<CityMultiEntity>? = null //国内城市列表
    private var intlCities: MutableList<IntlCityMultiEntity>? = null //国际城市列表
    private var currentCity: CityEntity? = null //代表当前城市
    private var intlMode = false //代表是不是国际模式
    /**
     * Passed as the first argument of setMultiSelect; reset always puts it back to false.
     */
    private var showHeader = false
    private var layoutType = 0 //弹出Popup布局
    private var selectedCities: MutableList<CityEntity>? = null //多选城市
    private var filterListener: CityFilterListener? = null //城市过滤监听器
    private var selectListener: CitySelectListener? = null //城市选择监听器


    /**
     * Leaves listeners, currentCity, layoutType and intlMode untouched, so those survive from one
     * picker use to the next.
     */
    private fun reset() {
        showHeader = false
        selectedCities = null
    }

    fun setLayoutType(layoutType: Int): CityPickerBuilder {
        this.layoutType = layoutType
        return this
    }

    /**
     * Replaces both lists with empty ones and fills only the list that matches intlMode, so the
     * other list stays empty. A null input also gives an empty list. For example, intlMode true
     * with three intl entries gives three IntlCityMultiEntity copies and an empty domestic list.
     */
    fun setCities(intlMode: Boolean, domestic: List<CityMultiEntity>?, intl: List<IntlCityMultiEntity>?): CityPickerBuilder {
        reset()
        domesticCities = mutableListOf()
        intlCities = mutableListOf()

        if (intlMode) {
            intl?.let { list ->
                for (entity in list) {
                    intlCities?.add(IntlCityMultiEntity(entity))
                }
            }
        } else {
            domesticCities?.addAll(domestic ?: ArrayList())
        }
        this.intlMode = intlMode
        return this
    }

    /**
     * 城市选择回调
     * @param listener 城市选择监听器
     * @return CityPickerBuilder实例
     */
    fun setSelectListener(listener: CitySelectListener?): CityPickerBuilder {
        this.selectListener = listener
        return this
    }

    /**
     * 设置国内城市
     * @param cities 国内城市列表
     * @return CityPickerBuilder实例
     */
    fun setDomesticCities(cities: List<CityMultiEntity>?): CityPickerBuilder {
        // Forces domestic mode and empties the international list, whatever was set before.
        reset()
        intlCities = ArrayList()
        intlMode = false
        domesticCities = ArrayList()
        cities?.let { domesticCities?.addAll(it) }
        return this
    }

    /**
     * 城市过滤回调
     * @param listener 城市过滤监听器
     * @return CityPickerBuilder实例
     */
    fun setFilterListener(listener: CityFilterListener?): CityPickerBuilder {
        this.filterListener = listener
        return this
    }

    /**
     * 设置国际城市
     * @param cities 国际城市列表
     * @return CityPickerBuilder实例
     */
    fun setIntlCities(cities: List<IntlCityMultiEntity>?): CityPickerBuilder {
        // Replaces only intlCities, wrapping each entry in a new IntlCityMultiEntity;
        // domesticCities and intlMode keep their previous values.
        reset()
        intlCities = ArrayList()
        cities?.let { list ->
            list.forEach { intlCities?.add(IntlCityMultiEntity(it)) }
        }
        return this
    }

    /**
     * 国际模式
     * @param intlMode true->国际模式；false->国内模式
     * @return CityPickerBuilder实例
     */
    fun setIntlMode(intlMode: Boolean): CityPickerBuilder {
        // Creates empty lists only where none exist, so lists set earlier are kept while the popup
        // is still sure to get non-null lists.
        if (intlCities == null) intlCities = ArrayList()
        if (domesticCities == null) domesticCities = ArrayList()
        this.intlMode = intlMode
        return this
    }

    /**
     * 当前城市
     * @param city 当前城市实体
     * @return CityPickerBuilder实例
     */
    fun setCurrentCity(city: CheckInCityBean?): CityPickerBuilder {
        // A null bean leaves the previous currentCity in place. Otherwise cityId is copied into
        // both cityCode and code.
        city?.let { bean ->
            currentCity = CityEntity().apply {
                cityCode = bean.cityId
                code = bean.cityId
            }
        }
        return this
    }

    /**
     * 显示弹窗
     * @param activity FragmentActivity
     * @param title 弹窗标题
     */
    fun showPopup(activity: FragmentActivity?, title: String?) {
        // With a null activity nothing is shown. Otherwise the builder's current fields are read
        // at this moment and passed on, and the title goes to show.
        activity?.let {
            CityPopupPWindow(
                it,
                domesticCities,
                intlCities,
                intlMode,
                layoutType
            ).setMultiCitys(selectedCities)
                .setMultiSelect(showHeader,null)
                .setSelectListener(selectListener)
                .setFilterListener(filterListener)
                .setSelectedCity(currentCity)
                .show(title)
        }
    }


}

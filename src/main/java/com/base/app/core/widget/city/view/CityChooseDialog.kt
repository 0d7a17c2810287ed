/*
 * Shows a bottom-anchored city picker dialog with a preset list of cities and an optional keyword
 * search that asks a server endpoint picked by businessType. Callers chain setTitleName,
 * setCanSearch and setCityList, then call build, which stores businessType, sets the layout and
 * shows the dialog. The init overrides read that stored state to fill the title, the search entry
 * and the main list. Search text is debounced, and each non-empty query starts one request while
 * llDialog is visible. The parsed result goes into a second, lazily built adapter that also drives
 * the empty-state view. Picking a city with a cityItem passes it to listener and dismisses the
 * dialog.
 */
package com.base.app.core.widget.city.view

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.base.app.core.R
import com.base.app.core.api.NetHelper
import com.base.app.core.model.db.CityEntity
import com.base.app.core.util.CityHandleUtil
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.city.adapter.old.CitySearchAdapter
import com.base.app.core.widget.city.entity.CitySearchEntity
import com.base.hs.configlayer.options.BusinessOptions
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.custom.util.java.StrJavaUtil
import com.custom.widget.bar.TitleBar
import com.custom.widget.empty.NullView
import com.custom.widget.text.MyEditView
import com.google.gson.JsonArray
import com.lib.app.core.base.widget.BaseDialog

import okhttp3.RequestBody

class CityChooseDialog(activity: Activity, private val listener: (CityEntity) -> Unit) : BaseDialog(activity, com.lib.app.core.R.style.NotFloatingTheme) {

    /**
     * Read by initData, by the lazy search adapter and by the debounce branch. It is set in build
     * before the layout is applied, so callers pass it there rather than assigning it.
     */
    internal var businessType = 0
    private val topBar by bindView<TitleBar>(R.id.top_bar_container)
    private val llSearchContainer by bindView<LinearLayout>(R.id.ll_search_container)
    private val llSearchStart by bindView<LinearLayout>(R.id.ll_search_start)
    private val nullView by bindView<NullView>(R.id.null_view)
    private val etSearch by bindView<MyEditView>(R.id.et_search)
    private val tvSearchCancel by bindView<TextView>(R.id.tv_search_cancel)
    private val rvSearchCity by bindView<RecyclerView>(R.id.rv_search_city)
    private val llDialog by bindView<LinearLayout>(R.id.ll_dialog)

    private val rvCity by bindView<RecyclerView>(R.id.rv_city)
    /**
     * Null until setCityList is called. setCityList turns a null argument into an empty list, so
     * only a dialog built without that call hands null to the main adapter.
     */
    private var cityList: MutableList<CitySearchEntity>? = null
    private var isSearch = false
    private var titleName = ""
    /**
     * Each setter returns this so it can be chained ahead of build. A null title is stored as an
     * empty string.
     */
    fun setTitleName(titleName: String?): CityChooseDialog{
        this.titleName = titleName?:""
        return this
    }
    fun setCanSearch(search: Boolean): CityChooseDialog{
        isSearch = search
        return this
    }
    fun setCityList(cityList: MutableList<CitySearchEntity>?): CityChooseDialog{
        this.cityList = cityList?: arrayListOf()
        return this
    }
    /**
     * Stores the type first, then applies the layout, then shows the dialog, so anything reading
     * businessType during setup already sees the caller's value.
     */
    fun build(businessType: Int){
        this.businessType = businessType
        setContentView(R.layout.hs_dialog_city_choose_only)
        show()
    }

    /**
     * All three search-related views start hidden: the search panel, the empty-state view and the
     * loading layer.
     */
    override fun initView() {
        llSearchContainer.visibility = View.GONE
        nullView.visibility = View.GONE
        llDialog.visibility = View.GONE
    }

    override fun initData() {
        // The entry that opens the search panel appears only when setCanSearch(true) was called,
        // so no query can ever be typed otherwise.
        llSearchStart.visibility = if (isSearch) View.VISIBLE else View.GONE
        topBar.setTitle(titleName)
        val adapter = CitySearchAdapter(getActivity(), businessType, arrayListOf())
        rvCity.layoutManager = LinearLayoutManager(getActivity())
        rvCity.adapter = adapter
        // Rows without a cityItem are ignored and leave the dialog open. A row with one ends the
        // dialog after the callback runs.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            if (item?.cityItem != null) {
                listener.invoke(item.cityItem!!)
                dismiss()
            }
        }
        adapter.updateData("", cityList)
    }

    override fun initEvent() {
        topBar.setBackClickListener { dismiss() }
        topBar.setRightClickListener { dismiss() }
        llSearchStart.setOnClickListener(this)
        tvSearchCancel.setOnClickListener(this)
        // The callback gets the debounced text. Empty text hides the loading layer and clears the
        // results instead of sending a request.
        etSearch.bindDebounceListener(this) { s ->
            if (StrJavaUtil.isEmpty(s)) {
                llDialog.visibility = View.GONE
                initSearchAdapter(arrayListOf())
            } else {
                if (businessType == BusinessOptions.Flight) {
                    searchFlightCityWeb(s)
                } else if (businessType == BusinessOptions.Apply) {
                    searchApplyCityWeb(s)
                } else if (businessType == BusinessOptions.Hotel) {
                    searchHotelCityWeb(s)
                } else if (businessType == BusinessOptions.IntlHotel) {
                    searchHotelCityWeb(s)
                } else if (businessType == BusinessOptions.Train) {
                    searchTrainCityWeb(s)
                } else if (businessType == BusinessOptions.Car) {
                    searchCarCityWeb(s)
                } else {
                    llDialog.visibility = View.GONE
                    initSearchAdapter(arrayListOf())
                }
            }
        }
    }

    override fun onClick(v: View) {
        // The input method manager is fetched on every click. Both branches need it, one to show
        // the keyboard and one to hide it.
        val manager = getActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (v.id == R.id.ll_search_start) {
            // Stale results from an earlier session are cleared before the panel becomes visible.
            initSearchAdapter(arrayListOf())
            llSearchContainer.visibility = View.VISIBLE
            etSearch.requestFocus()
            manager.showSoftInput(etSearch, InputMethodManager.SHOW_FORCED)
        } else if (v.id == R.id.tv_search_cancel) {
            // Hides the panel and keyboard, then empties the field. The results are cleared while
            // the old text is still in the field, so the empty-state check in initSearchAdapter
            // still sees that text.
            llDialog.visibility = View.GONE
            llSearchContainer.visibility = View.GONE
            initSearchAdapter(arrayListOf())
            manager.hideSoftInputFromWindow(etSearch.windowToken, 0)
            etSearch.setText("")
        }
    }

    /**
     * Built on first use, which happens on the first search result or panel action. Creating it
     * also attaches it and a layout manager to rvSearchCity, and it keeps the businessType in
     * place at that moment.
     */
    private val citySearchAdapter: CitySearchAdapter by lazy {
        val citySearchAdapter = CitySearchAdapter(activity, businessType, arrayListOf())
        citySearchAdapter.setOnItemClickListener { _, _, position ->
            val item = citySearchAdapter.getItem(position)
            // Unlike the main list, a row must also have selectType 0. Rows with another
            // selectType stay on screen without picking anything.
            if (item?.cityItem != null && item.selectType == 0) {
                listener.invoke(item.cityItem!!)
                dismiss()
            }
        }
        rvSearchCity.layoutManager = LinearLayoutManager(activity)
        rvSearchCity.adapter = citySearchAdapter
        citySearchAdapter
    }

    /* 初始化搜索出来的城市列表 */
    private fun initSearchAdapter(searchCitys: MutableList<CitySearchEntity>?) {
        val cities = searchCitys?: arrayListOf()
        citySearchAdapter.updateData("", cities)
        // The empty-state view appears only when the query has non-blank text and nothing came
        // back. For example, "zz" with zero results shows it, while an empty field with zero
        // results keeps it hidden.
        val isNull = cities.isEmpty() && StrJavaUtil.isNotEmpty(etSearch.text.toString().trim())
        nullView.visibility = if (isNull) View.VISIBLE else View.GONE
        nullView.updateState()
    }

    /* 搜索飞机场 */
    private fun searchFlightCityWeb(filterStr: String) {
        // llDialog serves as the loading layer. It is shown before each request and hidden again
        // in both the success and the failure callback.
        llDialog.visibility = View.VISIBLE
        retrofit<JsonArray> {
            api {
                val pairs = mutableMapOf<String, Any>()
                // The flight search always sends CountryType 1 alongside the keyword.
                pairs["CountryType"] = 1
                pairs["KeyWord"] = filterStr
                val requestBody: RequestBody = HsUtil.getRequestBody(pairs)
                NetHelper.getInstance().apiCity().searchAirportCity(requestBody)
            }
            onSuccess { data ->
                llDialog.visibility = View.GONE
                initSearchAdapter(CityHandleUtil.handleFlightCityJSONObject(data.resultData))
            }
            onFailed { e, _ ->
                llDialog.visibility = View.GONE
                // The failure message is only shown as a toast. The earlier result list stays as
                // it was.
                ToastUtils.showShort(e.message)
            }
        }
    }

    /* 搜索申请 */
    private fun searchApplyCityWeb(filterStr: String) {
        llDialog.visibility = View.VISIBLE
        retrofit<JsonArray> {
            api {
                val pairs = mutableMapOf<String, Any>()
                pairs["KeyWord"] = filterStr
                val requestBody: RequestBody = HsUtil.getRequestBody(pairs)
                NetHelper.getInstance().apiApply().searchApplyCity(requestBody)
            }
            onSuccess { data ->
                llDialog.visibility = View.GONE
                initSearchAdapter(CityHandleUtil.handleApplyCityJSONObject(data.resultData))
            }
            onFailed { e, _ ->
                llDialog.visibility = View.GONE
                ToastUtils.showShort(e.message)
            }
        }
    }

    /* 搜索酒店 */
    private fun searchHotelCityWeb(filterStr: String) {
        llDialog.visibility = View.VISIBLE
        retrofit<JsonArray> {
            api {
                val pairs = mutableMapOf<String, Any>()
                pairs["KeyWord"] = filterStr
                // Both branches send the same keyword body. Only the endpoint differs, and the
                // same flag later tells handleHotelCityJSONObject which mode to parse.
                if (businessType == BusinessOptions.IntlHotel) {
                    val requestBody: RequestBody = HsUtil.getRequestBody(pairs)
                    NetHelper.getInstance().apiHotel().getHotelCityByKeyword(requestBody)
                } else {
                    val requestBody: RequestBody = HsUtil.getRequestBody(pairs)
                    NetHelper.getInstance().apiHotel().getIntlHotelCityByKeyword(requestBody)
                }
            }
            onSuccess { data ->
                llDialog.visibility = View.GONE
                initSearchAdapter(CityHandleUtil.handleHotelCityJSONObject(data.resultData, businessType == BusinessOptions.IntlHotel))
            }
            onFailed { e, _ ->
                llDialog.visibility = View.GONE
                ToastUtils.showShort(e.message)
            }
        }
    }

    /* 搜索火车站 */
    private fun searchTrainCityWeb(filterStr: String) {
        llDialog.visibility = View.VISIBLE
        retrofit<JsonArray> {
            api {
                val pairs = mutableMapOf<String, Any>()
                // The train request sends the query under the key Keyword.
                pairs["Keyword"] = filterStr
                val requestBody: RequestBody = HsUtil.getRequestBody(pairs)
                NetHelper.getInstance().apiTrain().searchTrainStations(requestBody)
            }
            onSuccess { data ->
                llDialog.visibility = View.GONE
                initSearchAdapter(CityHandleUtil.handleTrainCityJSONObject(data.resultData))
            }
            // A failed train search hides the loading layer without showing a message, while the
            // other searches show a toast.
            onFailed { _, _ ->
                llDialog.visibility = View.GONE
            }
        }
    }

    /* 搜索车 */
    private fun searchCarCityWeb(filterStr: String) {
        llDialog.visibility = View.VISIBLE
        retrofit<JsonArray> {
            api {
                val pairs = mutableMapOf<String, Any>()
                // The car search sends the query under CityName instead of a keyword field.
                pairs["CityName"] = filterStr
                val requestBody: RequestBody = HsUtil.getRequestBody(pairs)
                NetHelper.getInstance().apiCity().searchCarCity(requestBody)
            }
            onSuccess { data ->
                llDialog.visibility = View.GONE
                initSearchAdapter(CityHandleUtil.handleCarCityJSONObject(data.resultData))
            }
            onFailed { e, _ ->
                llDialog.visibility = View.GONE
                ToastUtils.showShort(e.message)
            }
        }
    }

    override fun setAnimation(): Int {
        return com.lib.app.core.R.style.animation_popup_bottom
    }

    override fun setHeight(): Int {
        // The height comes from fullHeight at a 0.95 fraction, and the dialog is pinned to the
        // bottom by setGravity.
        return fullHeight(0.95)
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }
}

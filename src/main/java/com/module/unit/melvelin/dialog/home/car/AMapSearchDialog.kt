/*
 * Shows a bottom-sheet address search for car trips, where the user types a keyword or picks from
 * history, hot spots or saved home and company addresses. After build sets the layout and shows
 * the dialog, initData starts location and loads history, hot spots and favourites, while
 * initEvent wires the debounced text input into searchAddress. A tapped row goes through
 * toSearchFence and then toSetHistoryAddress, which records it in history. That row then either
 * opens CarPointActivity for request code 200 or goes back through callback and dismisses. Setting
 * home or company opens a nested instance in collection mode whose result is saved by
 * setCollectionAddress on this dialog, and the chained setters are called before build, as
 * collectionAddress does.
 */
package com.module.unit.melvelin.dialog.home.car

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.amap.api.location.DPoint
import com.base.app.core.model.db.CityEntity
import com.base.app.core.third.map.MapLocation
import com.base.app.core.third.map.entity.ChildAddressEntity
import com.base.app.core.third.map.entity.MapAddressEntity
import com.base.app.core.util.CityHandleUtil
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.car.FavoriteAddress
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.city.PickerCity
import com.base.app.core.widget.picker.BottomSelectDialog
import com.base.app.core.widget.picker.entity.SelectEntity
import com.base.hs.net.base.retrofit
import com.base.hs.net.util.RxUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.jakewharton.rxbinding4.widget.textChanges
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.SPUtil
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.home.car.CarPointActivity
import com.tbruyelle.rxpermissions3.RxPermissions

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

import java.util.concurrent.TimeUnit

/**
 * 高德地图搜索
 */
class AMapSearchDialog(context: Activity, val callback: (MapAddressEntity?) -> Unit) : BaseDialog(context, true) {
    private val ivBarBack by bindView<ImageView>(R.id.iv_bar_back)
    private val tvCityName by bindView<TextView>(R.id.tv_city_name)
    private val etSearch by bindView<EditText>(R.id.et_search)
    private val rvContainer by bindView<RecyclerView>(R.id.rv_container)
    /**
     * Acts as the loading indicator: searchAddress and toSearchFence show it while a request runs,
     * and initSearchAdapter and toSetHistoryAddress hide it.
     */
    private val llDialog by bindView<LinearLayout>(R.id.ll_dialog)
    private val llCollectionAddress by bindView<LinearLayout>(R.id.ll_collection_address)
    private val llAddressHome by bindView<LinearLayout>(R.id.ll_address_home)
    private val tvAddressHome by bindView<TextView>(R.id.tv_address_home)
    private val llAddressHomeMore by bindView<LinearLayout>(R.id.ll_address_home_more)
    private val llAddressCompany by bindView<LinearLayout>(R.id.ll_address_company)
    private val tvAddressCompany by bindView<TextView>(R.id.tv_address_company)
    private val llAddressCompanyMore by bindView<LinearLayout>(R.id.ll_address_company_more)
    private val llMapPointSlection by bindView<LinearLayout>(R.id.ll_map_point_selection)
    private val tvSearchCancel by bindView<TextView>(R.id.tv_search_cancel)

    /**
     * Selects which favourite this dialog edits: 1 is home and 2 is company, matching showAddress,
     * the title chosen in collectionAddress and the type sent in FavoriteAddress.
     */
    private var collectionType: Int = 0
    private var isSearch: Boolean = false
    /**
     * When true, the favourites row is hidden, cancel sends null, every pick goes through the
     * fence lookup and toSetHistoryAddress neither writes history nor keeps the dialog open.
     */
    private var isCollection: Boolean = false
    var isDepartAddress: Boolean = false
    /**
     * Set only by setSearchMap, whatever its argument is; it makes setAnimation return 0 instead
     * of the slide-in style.
     */
    private var isBackground: Boolean = false
    /**
     * Forces picks through searchAddressFence and the CarPointActivity path, the same as
     * collection mode does.
     */
    private var isPointAddress = false
    /**
     * Compared against localized strings in initData to choose the search hint, and passed as the
     * CarPointActivity title in collection mode.
     */
    private var title = ""
    /**
     * Filters the stored history in getAddressHotSpots; build and show replace an empty value with
     * a fixed default city.
     */
    var cityName = ""
    private var cityList: List<CityEntity>? = null
    private var addressHome: MapAddressEntity? = null
    private var addressCompany: MapAddressEntity? = null
    /**
     * Stays null until a location fix arrives, so distances can only be computed once
     * startLocation's callback has run.
     */
    private var userPoint: DPoint? = null
    /**
     * Lazy, so the first access both creates the adapter and attaches it to rvContainer; that
     * first access may come from initSearchAdapter or from the location callback's
     * notifyDataSetChanged.
     */
    private val itemSearchAdapter by lazy {
        object : BaseQuickAdapter<MapAddressEntity, BaseViewHolder>(R.layout.u_adapter_map_serach_item, ArrayList()) {

            override fun convert(helper: BaseViewHolder, item: MapAddressEntity) {
                // The distance text is computed from userPoint and the item's own latitude and
                // longitude; each row picks its icon through getImageType.
                helper.setText(R.id.tv_title, item.address)
                    .setText(R.id.tv_description, item.addressDetail)
                    .setText(R.id.tv_distance, HsUtil.calculateMapDistance(userPoint, DPoint(item.latitude, item.longitude)))
                    .setGone(R.id.tv_distance, userPoint != null)
                    .setGone(R.id.v_line, helper.layoutPosition > 0)
                    .setGone(R.id.rv_child, item.childs != null && item.childs?.size!! > 0)
                    .setImageResource(R.id.iv_title, getImageType(item))

                // Every bind of a row with children builds a fresh three-column child adapter. A
                // child tap merges parent and child into one MapAddressEntity before the fence
                // step.
                if (item.childs != null && item.childs?.size!! > 0) {
                    val rvChild = helper.getView<RecyclerView>(R.id.rv_child)
                    val itemSearchChildAdapter = ItemSearchChildAdapter(item.childs!!).apply {
                        setOnItemClickListener { adapter, _, position ->
                            if (!ClickDelayUtils.isFastDoubleClick()) {
                                toSearchFence(MapAddressEntity(item, adapter.getItem(position) as ChildAddressEntity))
                            }
                        }
                    }
                    rvChild.apply {
                        layoutManager = GridLayoutManager(getActivity(), 3)
                        setHasFixedSize(true)
                        isNestedScrollingEnabled = false
                        adapter = itemSearchChildAdapter
                    }
                }
            }

            /**
             * Type 1 is assigned to stored history entries in getAddressHotSpots, type 2 gets its
             * own icon, and every other type falls back to the location icon.
             */
            private fun getImageType(item: MapAddressEntity): Int {
                when {
                    item.type == 1 -> {
                        return com.lib.app.core.R.mipmap.amap_time
                    }
                    item.type == 2 -> {
                        return com.lib.app.core.R.mipmap.amap_hot
                    }
                    else -> {
                        return com.lib.app.core.R.mipmap.amap_location
                    }
                }
            }
        }.apply searchAdapter@{
            // Top-level taps are throttled by ClickDelayUtils so a double tap cannot start two
            // fence lookups or two callbacks.
            setOnItemClickListener { adapter, _, position ->
                if (!ClickDelayUtils.isFastDoubleClick()) {
                    toSearchFence(adapter.getItem(position) as MapAddressEntity)
                }
            }
            rvContainer.apply {
                layoutManager = LinearLayoutManager(getActivity())
                setHasFixedSize(true)
                isNestedScrollingEnabled = false
                adapter = this@searchAdapter
            }
        }
    }
    /**
     * Holds history for the current city followed by hot spots; searchAddress shows it again
     * whenever the keyword becomes empty.
     */
    val historyAndHotAddress: MutableList<MapAddressEntity> = ArrayList()

    /**
     * Only this entry point calls setContentView, so it is the one used for a first showing, as in
     * collectionAddress.
     */
    fun build(cityName: String) {
        this.cityName = (if (StrUtil.isNotEmpty(cityName)) cityName else "上海")
        setContentView(R.layout.u_dialog_map_search)
        show()
    }

    /**
     * Reshows without setting the layout again, applying the same fallback for an empty city name.
     */
    fun show(cityName: String) {
        this.cityName = (if (StrUtil.isNotEmpty(cityName)) cityName else "上海")
        show()
    }

    fun setCollection(collectionType: Int, collection: Boolean): AMapSearchDialog {
        this.collectionType = collectionType
        this.isCollection = collection
        return this
    }

    fun setPointAddress(pointAddress: Boolean): AMapSearchDialog {
        this.isPointAddress = pointAddress
        return this
    }

    fun setDepartAddress(departAddress: Boolean): AMapSearchDialog {
        this.isDepartAddress = departAddress
        return this
    }

    fun setCityList(cityList: List<CityEntity>?): AMapSearchDialog {
        this.cityList = cityList
        return this
    }

    fun setTitle(title: String?): AMapSearchDialog {
        this.title = (title ?: "")
        return this
    }

    /**
     * Returns 0 once setSearchMap has been called; otherwise the dialog slides in from the right.
     */
    override fun setAnimation(): Int {
        return if (isBackground) 0 else com.lib.app.core.R.style.animation_popup_right
    }

    fun setSearchMap(isSearch: Boolean): AMapSearchDialog {
        this.isBackground = true
        this.isSearch = isSearch
        return this
    }

    override fun initView() {
        llDialog.visibility = View.GONE
        // The map point option appears only when searching for a destination, that is, when
        // isSearch is set and this is not a departure pick.
        llMapPointSlection.visibility = if (isSearch && !isDepartAddress) View.VISIBLE else View.GONE
    }

    override fun setGravity(): Int = Gravity.BOTTOM
    override fun setCanceledOnTouchOutside(): Boolean = true

    override fun initEvent() {
        ivBarBack.setOnClickListener {
            onClickBackOperation()
        }

        tvSearchCancel.setOnClickListener {
            hideInput()
            // In departure mode, cancel acts like back and sends null through finish.
            if (isDepartAddress) {
                onClickBackOperation()
            } else {
                // Outside collection mode, cancel sends an empty entity rather than null. The 200 ms
                // wait after hideInput is the same pause used on every exit path before dismiss.
                addSubscribe(Observable.timer(200, TimeUnit.MILLISECONDS)
                    .compose(RxUtils.rxSchedulerHelper<Long>())
                    .subscribe {
                        callback(if (isCollection) null else MapAddressEntity(false))
                        dismiss()
                    })
            }
        }

        llMapPointSlection.setOnClickListener {
            hideInput()
            addSubscribe(Observable.timer(200, TimeUnit.MILLISECONDS)
                .compose(RxUtils.rxSchedulerHelper<Long>())
                .subscribe {
                    // The picked point comes back to the activity under request code 200, as from
                    // toSetHistoryAddress; this dialog is dismissed right away.
                    val intent = Intent(context, CarPointActivity::class.java)
                    intent.putExtra("title", ResUtils.getStr(com.base.app.core.R.string.ArriveAddress))
                    intent.putExtra("isDepartAddress", isDepartAddress)
                    getActivity().startActivityForResult(intent, 200)
                    dismiss()
                })
        }

        // Changing the city reloads hot spots and history for the new city name.
        tvCityName.setOnClickListener { selectCity() }
        // In collection mode the favourites row is hidden, so a nested dialog cannot open yet
        // another one.
        llCollectionAddress.visibility = if (isCollection) View.GONE else View.VISIBLE
        // A row with a saved address returns it as the pick; an empty row opens a nested dialog to
        // set it. The "more" buttons offer modify or delete.
        llAddressHome.setOnClickListener { collectionAddress(1, addressHome) }
        llAddressHomeMore.setOnClickListener { deleteAddress(1, addressHome) }
        llAddressCompany.setOnClickListener { collectionAddress(2, addressCompany) }
        llAddressCompanyMore.setOnClickListener { deleteAddress(2, addressCompany) }

        // skip(1) drops the value textChanges emits on subscribe, so opening the dialog does not
        // start a search. debounce waits for a 500 ms pause, so quickly typing "abc" sends one
        // search for "abc". observeOn moves the result back to the main thread before any views
        // are touched.
        addSubscribe(etSearch.textChanges()
            .skip(1)
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.toString().trim() }
            .subscribe {
                searchAddress(it)
            })

        addSubscribe(Observable.timer(500, TimeUnit.MILLISECONDS)
            .compose(RxUtils.rxSchedulerHelper<Long>())
            .subscribe {
                // Delays the keyboard by 500 ms, presumably until the dialog's views are on
                // screen.
                showSoftKeyboard(etSearch)
            })
    }

    /**
     * When the address exists it is handed to the caller as the chosen place. Otherwise a nested
     * collection-mode dialog is opened, and only a non-null result from it is saved here, so
     * backing out of it changes nothing.
     */
    private fun collectionAddress(collectionType: Int, mapAddress: MapAddressEntity?) {
        if (mapAddress != null) {
            callback(mapAddress)
            hideInput()
            addSubscribe(Observable.timer(200, TimeUnit.MILLISECONDS)
                .compose(RxUtils.rxSchedulerHelper<Long>())
                .subscribe {
                    dismiss()
                })
        } else {
            AMapSearchDialog(getActivity()) {
                if (it != null) {
                    setCollectionAddress(collectionType, it)
                }
            }.setSearchMap(isSearch)
                .setCityList(cityList)
                .setTitle(getString(if (collectionType == 1) com.base.app.core.R.string.Home_1 else com.base.app.core.R.string.Company))
                .setCollection(collectionType, true)
                .setDepartAddress(isDepartAddress)
                .build(cityName)
        }
    }

    /**
     * "Modify" (type 1) reopens the nested picker by passing null even though an address is
     * already saved; any other choice deletes it.
     */
    private fun deleteAddress(addressType: Int, mapAddress: MapAddressEntity?) {
        hideInput()
        val data: ArrayList<SelectEntity<*>> = ArrayList()
        data.add(SelectEntity<Any>(1, getString(com.base.app.core.R.string.Modify)))
        data.add(SelectEntity<Any>(2, getString(com.base.app.core.R.string.Delete)))
        BottomSelectDialog(getActivity()) { _, entity ->
            if (entity.type == 1) {
                collectionAddress(addressType, null)
            } else {
                deleteCollectionAddress(addressType, mapAddress)
            }
        }.setCentered(true)
            .setClose(true)
            .build(data)
    }

    private fun selectCity() {
        // Does nothing when no city list was supplied, so the city label then stays fixed.
        if (cityList != null && cityList?.size!! > 0) {
            PickerCity.instance
                .setDomesticCityList(CityHandleUtil.handleDomesticCityList(cityList, 0))
                .setIntlCityList(ArrayList())
                .setIntlInit(false)
                .setBusinessType(14)
                .setCityPopListener {
                    // A null city name from the picker becomes an empty string, which filters out
                    // all stored history until hot spots arrive.
                    cityName = it.cityName.orEmpty()
                    tvCityName.text = it.cityName
                    getAddressHotSpots()
                }.show(getActivity() as FragmentActivity, getString(com.base.app.core.R.string.SelectCity))
        }
    }

    override fun initData() {
        startLocation()
        // The hint is chosen by matching the title text, so a title matching none of the three
        // strings gets the arrival hint.
        if (StrUtil.equals(title, getString(com.base.app.core.R.string.Departure_1))) {
            etSearch.hint = getString(com.base.app.core.R.string.PleaseEnterTheDepartAddress)
        } else if (StrUtil.equals(title, getString(com.base.app.core.R.string.Company))) {
            etSearch.hint = getString(com.base.app.core.R.string.PleaseEnterTheCompanyAddress)
        } else if (StrUtil.equals(title, getString(com.base.app.core.R.string.Home_1))) {
            etSearch.hint = getString(com.base.app.core.R.string.PleaseEnterTheHomeAddress)
        } else {
            etSearch.hint = getString(com.base.app.core.R.string.PleaseEnterTheArriveAddress)
        }

        tvCityName.text = cityName
        getAddressHotSpots()
        getCollectionAddress()
    }

    private fun startLocation() {
        // Location needs a FragmentActivity for RxPermissions; if it is missing or permission is
        // denied, userPoint stays null and no distances are computed.
        if (getActivity() is FragmentActivity) {
            addSubscribe(RxPermissions(getActivity() as FragmentActivity)
                .request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe {
                    if (it) {
                        MapLocation.getInstance(getActivity()).startLocation { location ->
                            userPoint = DPoint(location.latitude, location.longitude)
                            itemSearchAdapter.notifyDataSetChanged()
                            // The located city is used only when no city name was set; build and
                            // show always supply one.
                            cityName = if (StrUtil.isNotEmpty(cityName)) cityName else location.cityName
                            tvCityName.text = cityName
                        }
                    }
                })
        }
    }

    private fun getAddressHotSpots() {
        // Cleared first so a city change rebuilds the list instead of appending to it.
        historyAndHotAddress.clear()
        val array: MutableList<MapAddressEntity> = SPUtil.get("HistoryCarAddressList", ArrayList())
        array.forEach { it.type = 1 }
        // History is shown right away and limited to the current city. For example, if 3 entries
        // are stored and 2 match, the list starts with those 2 and hot spots are appended when the
        // request answers.
        historyAndHotAddress.addAll(array.filter { StrUtil.equals(cityName, it.cityName) }.toMutableList())
        initSearchAdapter(historyAndHotAddress)

        retrofit {
            api {
                addressHotSpotsApi()
            }

            onSuccess {
                historyAndHotAddress.addAll(it.resultData ?: ArrayList())
                // An empty combined list is not pushed again, leaving the history shown above in
                // place.
                if (historyAndHotAddress.size > 0) {
                    initSearchAdapter(historyAndHotAddress)
                }
            }

            onFailed { _, _ ->
                if (historyAndHotAddress.size > 0) {
                    initSearchAdapter(historyAndHotAddress)
                }
            }
        }
    }

    private fun searchAddress(keyWord: String) {
        if (StrUtil.isNotEmpty(keyWord)) {
            // This must come before llDialog is made visible, because initSearchAdapter hides
            // llDialog.
            initSearchAdapter(ArrayList())
            llDialog.visibility = View.VISIBLE
            retrofit {
                api {
                    searchAddressApi(keyWord)
                }

                onSuccess {
                    llDialog.visibility = View.GONE
                    if ((it.resultData?.size ?: 0) > 0) {
                        initSearchAdapter(it.resultData)
                    } else {
                        initSearchAdapter(ArrayList())
                    }
                }

                onFailed { _, _ ->
                    llDialog.visibility = View.GONE
                    initSearchAdapter(ArrayList())
                }
            }
        } else {
            // An empty or blank keyword restores history and hot spots without any request.
            initSearchAdapter(historyAndHotAddress)
        }
    }

    private fun getCollectionAddress() {
        retrofit {
            api {
                collectionAddressApi()
            }

            onSuccess {
                // A success with no data leaves both rows as they were, while a failure resets
                // both rows to the placeholder.
                it.resultData?.let {
                    showAddress(1, it.addressHome)
                    showAddress(2, it.addressCompany)
                }
            }

            onFailed { _, _ ->
                showAddress(1, null)
                showAddress(2, null)
            }
        }
    }

    /**
     * The stored address decides what the row tap and the "more" button do; types other than 1 and
     * 2 are ignored.
     */
    fun showAddress(addressType: Int, address: MapAddressEntity?) {
        when (addressType) {
            1 -> {
                addressHome = address
                tvAddressHome.text = if (address != null) address.address else getString(com.base.app.core.R.string.ClickToSetTheAddress)
                llAddressHomeMore.visibility = if (address == null) View.GONE else View.VISIBLE
            }
            2 -> {
                addressCompany = address
                tvAddressCompany.text = if (address != null) address.address else getString(com.base.app.core.R.string.ClickToSetTheAddress)
                llAddressCompanyMore.visibility = if (address == null) View.GONE else View.VISIBLE
            }
        }
    }

    internal fun initSearchAdapter(addresss: List<MapAddressEntity>?) {
        // toMutableList gives the adapter its own copy, so clearing historyAndHotAddress later
        // does not empty the list it is showing. Null input becomes an empty list.
        var data = addresss?.toMutableList()
        if (data == null) {
            data = ArrayList()
        }

        llDialog.visibility = View.GONE
        itemSearchAdapter.apply {
            setNewData(data)
            removeAllFooterView()
        }
    }

    /**
     * Back always goes through finish, so the caller receives null before the dismissal.
     */
    override fun onClickBackOperation(): Boolean {
        finish()
        return false
    }

    /**
     * The callback fires at once with null, while dismiss waits the usual 200 ms after the
     * keyboard is hidden.
     */
    private fun finish() {
        hideInput()
        callback(null)
        addSubscribe(Observable.timer(200, TimeUnit.MILLISECONDS)
            .compose(RxUtils.rxSchedulerHelper<Long>())
            .subscribe {
                dismiss()
            })
    }

    /**
     * Called on the parent dialog from the nested dialog's callback. On success only the row is
     * updated; on failure finish closes this dialog and sends null to its own caller.
     */
    fun setCollectionAddress(collectionType: Int, address: MapAddressEntity) {
        showLoading()
        retrofit {
            api {
                NetHelper.getInstance().apiKt().setFavoriteAddress(HsUtil.getRequestBody(JSONTools.objectToJson(FavoriteAddress(collectionType, address))))
            }

            onSuccess {
                hideLoading()
                showAddress(collectionType, address)
            }

            onFailed { _, _ ->
                hideLoading()
                finish()
            }
        }
    }

    /**
     * On success the row returns to the placeholder and its "more" button is hidden; on failure
     * the dialog closes through finish.
     */
    private fun deleteCollectionAddress(collectionType: Int, address: MapAddressEntity?) {
        showLoading()
        retrofit {
            api {
                NetHelper.getInstance().apiKt().deleteFavoriteAddress(HsUtil.getRequestBody(JSONTools.objectToJson(FavoriteAddress(collectionType, address))))
            }

            onSuccess {
                hideLoading()
                showAddress(collectionType, null)
            }

            onFailed { _, _ ->
                hideLoading()
                finish()
            }
        }
    }

    private fun toSearchFence(mapAddress: MapAddressEntity?) {
        // In point or collection mode, the coordinates are sent to searchAddressFence and the
        // returned entity replaces the tapped one. Otherwise the tapped address goes straight on.
        if (isPointAddress || isCollection) {
            llDialog.visibility = View.VISIBLE
            retrofit {
                api {
                    NetHelper.getInstance().apiKt().searchAddressFence(HsUtil.getRequestBody(mapOf("Latitude" to mapAddress?.latitude, "Longitude" to mapAddress?.longitude)))
                }

                onSuccess {
                    toSetHistoryAddress(true, it.resultData)
                }

                onFailed { _, _ ->
                    llDialog.visibility = View.GONE
                    finish()
                }
            }
        } else {
            toSetHistoryAddress(false, mapAddress)
        }
    }

    /**
     * The entity reaching here may be the fence result rather than the tapped row.
     */
    internal fun toSetHistoryAddress(isPoint: Boolean, address: MapAddressEntity?) {
        llDialog.visibility = View.GONE
        // History is written only outside collection mode and only for addresses without child
        // entries.
        if (!isCollection && address != null && address.childs.isNullOrEmpty()) {
            val addressList: MutableList<MapAddressEntity> = SPUtil.get("HistoryCarAddressList", ArrayList())
            // The new pick goes first and distinct keeps the first copy of each address text, so a
            // re-pick moves to the front. For example, history [A,B,C,D,E] plus C gives
            // [C,A,B,D,E], and adding F gives [F,A,B,C,D] after take(5).
            addressList.add(0, address)
            addSubscribe(
                Observable.fromIterable(addressList)
                    .distinct { it.address }
                    .take(5)
                    .toList()
                    .subscribe {
                        SPUtil.put("HistoryCarAddressList", it)
                    })
        }

        // The point path returns its result to the activity under request code 200 and never calls
        // callback; this dialog closes only in collection mode.
        if (isPoint) {
            val intent = Intent(context, CarPointActivity::class.java)
            intent.putExtra("address", JSONTools.objectToJson(address))
            intent.putExtra("title", if (isCollection) title else ResUtils.getStr(com.base.app.core.R.string.ArriveAddress))
            intent.putExtra("isCollection", isCollection)
            intent.putExtra("collectionType", collectionType)
            intent.putExtra("isDepartAddress", isDepartAddress)
            getActivity().startActivityForResult(intent, 200)
            hideInput()
            if (isCollection) {
                addSubscribe(Observable.timer(200, TimeUnit.MILLISECONDS)
                    .compose(RxUtils.rxSchedulerHelper<Long>())
                    .subscribe {
                        dismiss()
                    })
            }
        } else {
            // The plain path hands the address to the caller first and then dismisses 200 ms after
            // hiding the keyboard.
            callback(address)
            hideInput()
            addSubscribe(Observable.timer(200, TimeUnit.MILLISECONDS)
                .compose(RxUtils.rxSchedulerHelper<Long>())
                .subscribe {
                    dismiss()
                })
        }
    }

    /**
     * Shows only each child's subName in the nested grid; clicks are handled by the listener set
     * where it is created.
     */
    private class ItemSearchChildAdapter(data: MutableList<ChildAddressEntity>) :
        BaseQuickAdapter<ChildAddressEntity, BaseViewHolder>(R.layout.u_adapter_map_serach_child_item, data) {

        override fun convert(holder: BaseViewHolder, item: ChildAddressEntity) {
            holder.setText(R.id.tv_sub_name, item.subName)
        }
    }
}

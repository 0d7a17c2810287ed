/*
 * Shows a bottom dialog for picking an airport (business type 1) or a train station (type 10) for
 * the current city, and reports the pick as a MapAddressEntity. The chained setters store the
 * city, the title and the depart flag; build then loads the layout and sends a first search with
 * an empty filter. Each reply goes through handleResult, which flattens labelled groups into
 * header and entry rows, fills the list and shows the dialog. Typed text sends a fresh search
 * after a pause. A tap on an entry, or on one of its child chips, builds the address, passes it to
 * callback and closes the dialog.
 */
package com.module.unit.melvelin.dialog.home.car

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.model.entity.car.PortEntity
import com.base.app.core.model.entity.car.SectionResult
import com.base.app.core.api.NetHelper
import com.base.app.core.third.map.entity.ChildAddressEntity
import com.base.app.core.third.map.entity.MapAddressEntity
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.retrofit
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.widget.bar.TitleBar
import com.jakewharton.rxbinding4.widget.textChanges
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.ToastUtils
import com.module.unit.melvelin.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.cancelChildren

class SectionSelectDialog(context: Activity, callback: (MapAddressEntity) -> Unit) : BaseDialog(context, true) {

    /**
     * Called once per selection, just before the dialog dismisses itself.
     */
    val callback: (MapAddressEntity) -> Unit

    //business 1机票 10火车票
    private var businessType = 0
    /**
     * Set as the bar title and used inside the search hint in initData.
     */
    private var title:String? = null

    private val topBar by bindView<TitleBar>(R.id.top_bar_container)
    private val etSearch by bindView<EditText>(R.id.et_search)
    private val llDialog by bindView<LinearLayout>(R.id.ll_dialog)
    private val llSearchNoResult by bindView<LinearLayout>(R.id.ll_search_no_result)
    private val rvStation by bindView<RecyclerView>(R.id.rv_station)
    private var cityName: String? = null
    private var isDepartAddress = false


    /**
     * Adapter
     */
    private val stationAdapter by lazy {
        // Created on first use in handleResult, which also attaches it to rvStation with a
        // vertical layout.
        StationAdapter(ArrayList()).apply {
            setOnItemClickListener { adapter, view, position ->
                if (adapter.data.size > position && adapter.data[position] is PortEntity && !(adapter.data[position] as PortEntity).isHeader) {
                    val entity = adapter.data[position] as PortEntity
                    setAddress(entity, entity.defaultChild)
                }
            }
            rvStation.layoutManager = LinearLayoutManager(getActivity())
            rvStation.setHasFixedSize(true)
            rvStation.adapter = this
        }
    }

    init {
        this.callback = callback
    }

    /**
     * Only types 1 and 10 start a search; any other value loads the layout but never reaches
     * handleResult, so show() is never called.
     */
    fun build(businessType: Int) {
        this.businessType = businessType
        setContentView(R.layout.u_dialog_station)
        when (businessType) {
            1 -> {
                searchAirportWeb("")
            }
            10 -> {
                searchStationWeb("")
            }
        }
    }

    fun setTitle(title:String?):SectionSelectDialog {
        this.title = title
        return this
    }

    fun setCityName(cityName: String?): SectionSelectDialog {
        this.cityName = cityName
        return this
    }

    fun setDepartAddress(departAddress: Boolean): SectionSelectDialog {
        this.isDepartAddress = departAddress
        return this
    }

    override fun initEvent() {
        topBar.setRightClickListener { dismiss() }
        llSearchNoResult.visibility = View.GONE
        // skip(1) drops the value textChanges emits on subscribe, so only real edits search;
        // debounce waits for 500 ms of no typing before a single request.
        addSubscribe(
            (etSearch).textChanges()
                .skip(1)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map { obj: CharSequence -> obj.toString() }
                .subscribe { charSequence: String ->
                    coroutineContext.cancelChildren()
                    when (businessType) {
                        1 -> {
                            searchAirportWeb(charSequence)
                        }
                        10 -> {
                            searchStationWeb(charSequence)
                        }
                    }
                }
        )
    }

    override fun initData() {
        topBar.setTitle(title)
        // Builds the search hint from a shared format string with the title as its argument.
        etSearch.setHint(ResUtils.getStrX(com.base.app.core.R.string.PleaseEnterThe_x, title))
    }

    override fun setHeight(): Int {
        // Dialog takes 95% of the full height.
        return fullHeight(0.95)
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    /**
     * With a child, the address joins the row and child names with a space (display name "A" and
     * subName "T2" give "A T2"), and the child's coordinates and detail win; without one, the
     * row's own fields are used.
     */
    private fun setAddress(section: PortEntity, child: ChildAddressEntity?) {
        val entity = MapAddressEntity(false)
        entity.cityName = section.cityName
        entity.address = section.disPlayName()

        if (child != null) {
            entity.latitude = child.latitude
            entity.longitude = child.longitude
            entity.address = section.disPlayName() + " " + child.subName
            entity.addressDetail = child.address // 详细信息
        } else {
            entity.latitude = section.latitude
            entity.longitude = section.longitude
            entity.addressDetail = section.address
        }
        callback.invoke(entity)
        dismiss()
    }

    private fun searchAirportWeb(filterStr: String) {
        // The first search runs before the dialog is visible, so it uses the page loading; later
        // searches show the inline llDialog overlay instead.
        if (isShowing()) {
            llDialog.visibility = View.VISIBLE
        } else {
            showLoading()
        }

        retrofit {

            api {
                val map = LinkedHashMap<String, Any?>()
                map["AirportName"] = filterStr
                map["CityName"] = cityName
                NetHelper.getInstance().apiKt().queryAirport(HsUtil.getRequestBody(map))
            }

            onSuccess { data ->
                hideLoading()
                llDialog.visibility = View.GONE
                // resultData may be null; handleResult then shows the no-result view.
                handleResult(data.resultData)
            }
            onFailed { e, _ ->
                hideLoading()
                llDialog.visibility = View.GONE
                // On failure the list keeps its old rows and only the message is shown.
                ToastUtils.showShort(e.message)
            }
        }
    }

    private fun searchStationWeb(filterStr: String) {
        if (isShowing()) {
            llDialog.visibility = View.VISIBLE
        } else {
            showLoading()
        }

        retrofit {

            api {
                val map = LinkedHashMap<String, Any?>()
                map["TrainStationName"] = filterStr
                // 0 when searching for a departure, 1 otherwise.
                map["SearchType"] = if (isDepartAddress) {
                    0
                } else {
                    1
                }
                map["CityName"] = cityName
                NetHelper.getInstance().apiKt().queryTrainStation(HsUtil.getRequestBody(map))
            }

            onSuccess { data ->
                hideLoading()
                llDialog.visibility = View.GONE
                handleResult(data.resultData)
            }
            onFailed { e, _ ->
                hideLoading()
                llDialog.visibility = View.GONE
                ToastUtils.showShort(e.message)
            }
        }
    }

    /**
     * Each group adds a header row when its label is not empty, then its sections in order; e.g.
     * [label "A" with x,y; empty label with z] gives [header A, x, y, z]. A null or empty reply
     * gives an empty list and the no-result view. show() runs on every reply; the first call makes
     * the dialog appear.
     */
    internal fun handleResult(resultData: List<SectionResult>?) {
        val list = ArrayList<PortEntity>()
        resultData?.let {
            for (result in it) {
                if (StrUtil.isNotEmpty(result.label)) {
                    list.add(PortEntity(result.label))
                }
                if (result.sections != null) {
                    list.addAll(result.sections)
                }
            }
        }
        llSearchNoResult.visibility = if (list.size == 0) View.VISIBLE else View.GONE
        stationAdapter.setNewData(list)
        show()
    }

    private inner class StationAdapter(dataList: MutableList<PortEntity>) :
        BaseSectionQuickAdapter<PortEntity, BaseViewHolder>(R.layout.u_adapter_station_title, R.layout.u_adapter_station_item, dataList) {
        override fun convertHeader(helper: BaseViewHolder, item: PortEntity) {
            helper.setText(R.id.tv_title, item.getHeader())
        }

        /**
         * tv_distance is set to empty text on every bind.
         */
        override fun convert(holder: BaseViewHolder, item: PortEntity) {
            holder.setText(R.id.tv_title, item.disPlayName())
                .setText(R.id.tv_description, item.getAddress())
                .setText(R.id.tv_distance, "")
                .setGone(R.id.rv_child, item.getChilds() != null && item.getChilds().size > 0)
            // A new grid adapter with three columns is built on each bind; nested scrolling is off
            // so the outer list scrolls alone.
            if (item.getChilds() != null && item.getChilds().size > 0) {
                val view: RecyclerView = holder.getView(R.id.rv_child)
                val adapter = ItemSearchChildAdapter(item.getChilds())
                adapter.setOnItemClickListener { adpter, view1, position1 ->
                    val obj = adpter.getItem(position1)
                    // Passes the parent row and the tapped child, so the child's coordinates are
                    // used.
                    setAddress(item, obj as ChildAddressEntity)
                }
                view.layoutManager = GridLayoutManager(getActivity(), 3)
                view.setHasFixedSize(true)
                view.setNestedScrollingEnabled(false)
                view.adapter = adapter
            }
        }
    }

    /**
     * Each child chip shows only its subName.
     */
    private inner class ItemSearchChildAdapter(data: MutableList<ChildAddressEntity>) :
        BaseQuickAdapter<ChildAddressEntity, BaseViewHolder>(R.layout.u_adapter_map_serach_child_item, data) {
        override fun convert(holder: BaseViewHolder, item: ChildAddressEntity) {
            holder.setText(R.id.tv_sub_name, item.subName)
        }
    }
}

/*
 * Shows a dialog that slides in from the right and lets the user pick one airline from the
 * supplied list. The init block splits that list into hot entries and per-letter groups. initData
 * then shows the groups in an expandable list, with a header row of hot entries when there are
 * any. Typing in the search box fills a separate recycler with matching entries. Every way of
 * picking (child row, hot header row, search result) passes the chosen entity to airlineListener
 * and then dismisses the dialog.
 */
package com.module.person.melvelin.dialog.home.flight

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.base.app.core.model.entity.traveler.TravelCardEntity
import com.base.hs.net.util.RxUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.StrUtil
import com.custom.widget.bar.TitleBar
import com.jakewharton.rxbinding4.widget.textChanges
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.glide.XGlide
import com.lib.app.core.tool.text.TextSpanUtil
import com.module.person.melvelin.R
import com.module.person.melvelin.dialog.home.flight.adapter.AirlineCompanyAdapter

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.TimeUnit

class AirlineCompanyDialog(
    context: Activity,
    private val originAirlieList: List<TravelCardEntity>?,
    private val airlineListener: (air: TravelCardEntity) -> Unit
) : BaseDialog(context, true) {

    companion object {
        /**
         * Group keys, in display order. An entity joins a group only when its sort equals one of
         * these strings, so an entity whose sort matches none of them is absent from the grouped
         * list.
         */
        var array = arrayOf(
            "A",
            "B",
            "C",
            "D",
            "E",
            "F",
            "G",
            "H",
            "I",
            "J",
            "K",
            "L",
            "M",
            "N",
            "O",
            "P",
            "Q",
            "R",
            "S",
            "T",
            "U",
            "V",
            "W",
            "X",
            "Y",
            "Z",
            "#"
        )
    }

    //头部标题栏控件
    private val topBar by bindView<TitleBar>(R.id.top_bar_container)

    private val etSearch by bindView<EditText>(com.base.app.core.R.id.et_search)
    private val llSearchNoResult by bindView<LinearLayout>(R.id.ll_search_no_result)
    private val rvSearch by bindView<RecyclerView>(R.id.rv_search)

    private val exlAirlineCompany by bindView<ExpandableListView>(R.id.exl_airline_company)


    /**
     * Filled once by the init block from the entities whose isHot() is true; its contents decide
     * whether a header is added and what rows it holds.
     */
    private val hotAirlineList: MutableList<TravelCardEntity> = ArrayList()
    /**
     * Parallel to groupList: childList[i] holds exactly the entities whose sort equals
     * groupList[i].
     */
    private val childList: MutableList<MutableList<TravelCardEntity>> = ArrayList()
    private val groupList: MutableList<String> = ArrayList()

    /**
     * Lazy, so the adapter is only attached to the expandable list, with its child-click handler,
     * when initData first touches it.
     */
    private val airlineCompanyAdapter by lazy {
        AirlineCompanyAdapter(
            getActivity(),
            ArrayList(),
            ArrayList()
        ).apply {
            exlAirlineCompany.setAdapter(this)
            exlAirlineCompany.setOnChildClickListener { parent, v, groupPosition, childPosition, id ->
                var entity1: MutableList<TravelCardEntity> = mutableListOf<TravelCardEntity>()
                // Both positions are bounds-checked against a copy of the group's list; if either
                // is out of range nothing is reported, but the dialog still dismisses.
                if (childList.size > groupPosition) {
                    entity1.addAll(childList[groupPosition])
                }
                if (entity1.size > childPosition) {
                    //获取选中项
                    val airlie = entity1[childPosition]
                    airlineListener.invoke(airlie)
                }
                dismiss()
                // Returns false, so the click is reported to the list as not consumed.
                false
            }
        }
    }


    /**
     * Lazy; the first access (the empty initSearchAirline call in initEvent) sets up the layout
     * manager and attaches the adapter to rvSearch.
     */
    private val searchItemAdapter: SearchItemAdapter by lazy {
        SearchItemAdapter(ArrayList()).apply {
            setOnItemClickListener { adapter, view, position ->
                val airlie = getItem(position)
                // Assumes the clicked position always has an item; a null item would throw here.
                airlineListener.invoke(airlie!!)
                dismiss()
            }
            rvSearch.layoutManager = LinearLayoutManager(context)
            rvSearch.setHasFixedSize(true)
            rvSearch.isNestedScrollingEnabled = false
            rvSearch.adapter = this
        }
    }

    init {
        // A null list is treated as empty, which leaves every list empty, adds no groups and shows
        // no hot header.
        var originList = originAirlieList ?: mutableListOf<TravelCardEntity>()
        hotAirlineList.clear()
        for (entity in originList) {
            if (entity.isHot()) {
                hotAirlineList.add(entity)
            }
        }
        groupList.clear()
        childList.clear()
        // Example: entities x and y with sort "A" and z with sort "C" give groupList [A, C] and
        // childList [[x, y], [z]]; the letter B is left out because it has no entries.
        for (a in array) {
            val list = mutableListOf<TravelCardEntity>()
            for (p in originList) {
                if (StrUtil.equals(
                        p.sort,
                        a
                    )
                ) {
                    list.add(p)
                }
            }
            if (list.size > 0) {
                groupList.add(a)
                childList.add(list)
            }
        }
    }

    fun build() {
        setContentView(R.layout.p_dialog_airline_company)
        show()
    }


    override fun setAnimation(): Int {
        return com.lib.app.core.R.style.animation_popup_right
    }

    override fun initView() {

    }

    override fun initEvent() {
        topBar.setBackClickListener {
            dismiss()
        }

        // skip(1) drops the value textChanges emits on subscribing. debounce runs filter only
        // after 500 ms without further typing, and a null string becomes empty.
        addSubscribe(
            etSearch.textChanges()
                .skip(1)
                .debounce(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.toString() }
                .subscribe { filter(it ?: "") }
        )
        // Starts with the search area cleared, so the recycler and the no-result view are both
        // hidden.
        initSearchAirline(ArrayList())
    }


    override fun initData() {
        if (hotAirlineList.size>0) {
            // The header is added only when hot entries exist, and before the adapter receives the
            // groups.
            exlAirlineCompany.addHeaderView(buildViewHeader())
        }
        airlineCompanyAdapter.updateList(groupList, childList)
    }

    /**
     * Matches on a case-insensitive substring of cardNo or airLineName, both upper-cased in the
     * default locale, and always leaves out hot entries. Example: "ca" matches a cardNo of "CA" or
     * a name containing "Ca". An empty query clears the results without running a search.
     */
    private fun filter(filterStr: String) {
        if (StrUtil.isNotEmpty(filterStr)) {
            val locale = Locale.getDefault()
            val originList = originAirlieList ?: ArrayList()
            Observable.fromIterable(originList)
                .filter { air ->
                    !air.isHot && ((StrUtil.isNotEmpty(air.cardNo) && air.cardNo.uppercase(
                        locale
                    )
                        .contains(filterStr.uppercase(locale))) || (StrUtil.isNotEmpty(air.airLineName) && air.airLineName.uppercase(
                        locale
                    )
                        .contains(filterStr.uppercase(locale))))
                }.compose(RxUtils.rxSchedulerHelper()).toList().subscribe {
                    initSearchAirline(if (it != null) it else ArrayList())
                }


        } else {
            initSearchAirline(ArrayList())
        }
    }


    private fun initSearchAirline(airlieList: List<TravelCardEntity>) {
        // Reads the current box text rather than the filtered string, so the no-result message
        // depends on what is typed now.
        val s: String = etSearch.text.toString().trim()
        searchItemAdapter.setNewData(airlieList.toMutableList())
        // With results the recycler shows and the no-result view hides. With no results the
        // no-result view shows only when the trimmed text is non-empty, so an empty box hides
        // both.
        rvSearch.visibility = if (airlieList.size > 0) View.VISIBLE else View.GONE
        llSearchNoResult.visibility =
            if (StrUtil.isNotEmpty(s) && airlieList.size == 0) View.VISIBLE else View.GONE
    }


    private inner class SearchItemAdapter(data: MutableList<TravelCardEntity>) :
        BaseQuickAdapter<TravelCardEntity, BaseViewHolder>(
            R.layout.p_adapter_airline_company_child_item,
            data
        ) {
        /**
         * Each row loads the logo through XGlide and shows the airline name followed by the
         * English name in gray.
         */
        override fun convert(holder: BaseViewHolder, item: TravelCardEntity) {
            val iv: ImageView = holder.getView(R.id.iv_air)
            XGlide.getDefault().with(getActivity()).show(iv, item.airLineLogoUrl)
            val tvName: TextView = holder.getView(R.id.tv_chile_name)
            TextSpanUtil.create(getActivity()).addSection("${item.airLineName} ")
                .addForeColorSection(
                    item.airLineName_EN,
                    com.custom.widget.R.color.gray_2
                ).showIn(tvName)
        }
    }


    /**
     * Inflates the header and adds one row to ll_hot for each hot entity, in list order.
     */
    private fun buildViewHeader(): View {
        val view = LayoutInflater.from(getActivity()).inflate(R.layout.p_view_airline_head, null)
        val llHot: LinearLayout = view.findViewById<LinearLayout>(R.id.ll_hot)
        if (hotAirlineList.size > 0) {
            for (i in 0 until hotAirlineList.size) {
                val airlie = hotAirlineList[i]
                llHot.addView(buildViewAir(airlie, i == hotAirlineList.size - 1))
            }
        }
        return view
    }

    /**
     * Builds one hot row with the same layout as the search rows. The divider is hidden only on
     * the last row, and a click reports this entity and dismisses.
     */
    private fun buildViewAir(air: TravelCardEntity, isLast: Boolean): View {
        val view = LayoutInflater.from(getActivity()).inflate(R.layout.p_adapter_airline_company_child_item, null)
        val vLine = view.findViewById<View>(R.id.v_line)
        val tvChileName = view.findViewById<TextView>(R.id.tv_chile_name)
        val iv = view.findViewById<ImageView>(R.id.iv_air)
        XGlide.getDefault().with(getActivity()).show(iv, air.airLineLogoUrl)
        vLine.visibility = if (isLast) View.GONE else View.VISIBLE
        tvChileName.text = air.airLineName
        TextSpanUtil.create(getActivity()).addSection("${air.airLineName} ")
            .addForeColorSection(air.airLineName_EN, com.custom.widget.R.color.gray_2)
            .showIn(tvChileName)
        view.setOnClickListener {
            airlineListener.invoke(air)
            dismiss()
        }
        return view
    }

    override fun onClick(v: View) {

    }
}

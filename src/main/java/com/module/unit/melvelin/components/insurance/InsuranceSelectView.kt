/*
 * Shows an insurance product list for a booking as a RecyclerView of selectable rows, with a
 * notice area and an icon that follows the app language. Callers first run setupInsurance, which
 * stores the activity, segment count and change listener and clears the rows. They then fill the
 * rows through setInsuranceInfo or setPasCount. Row taps reach selectProduct, which changes the
 * selection on the product entities in insuranceList, calls the listener and redraws. The adapter
 * holds that same list, and passengerInsurances and selectInsuranceList turn the selected entities
 * into InsurancesEntity records for the caller.
 */
package com.module.unit.melvelin.components.insurance

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.VoidAction
import app.util.StringUtils
import com.base.app.core.R.mipmap
import com.base.app.core.model.entity.flight.domestic.InsuranceInfoEntity
import com.base.app.core.model.entity.flight.domestic.InsuranceProductEntity
import com.base.app.core.model.entity.user.InsurancesEntity
import com.base.app.core.widget.web.HWebViweDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.custom.util.ClickDebouncer
import com.lib.app.core.tool.SettingsStore
import com.module.unit.melvelin.R
import com.module.unit.melvelin.components.insurance.adapter.InsuranceNewAdapter

@SuppressLint("NotifyDataSetChanged")
class InsuranceSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val ivInsurance by bindView<ImageView>(R.id.iv_insurance)
    private val rvInsurance by bindView<RecyclerView>(R.id.rv_insurance)
    private val llInsuranceNotice by bindView<LinearLayout>(R.id.ll_insurance_notice)
    private val tvInsuranceNotice by bindView<TextView>(R.id.tv_insurance_notice)
    /**
     * Built on first access, normally inside setupInsurance. Building it also attaches it to
     * rvInsurance, so it relies on init having inflated the layout first.
     */
    private val insuranceAdapter: InsuranceNewAdapter by lazy { createInsuranceAdapter(context) }
    private val tvOnlySupportsFirstSegment by bindView<TextView>(R.id.tv_only_supports_first_segment)

    var segmentCount = 0; private set
    var pasCount = 0; private set
    var changeListener: VoidAction? = null; private set
    var activity: Activity? = null; private set
    var businessType = 0; private set
    /**
     * 0 binds products to the whole trip, charged for one leg; any other value binds them per
     * segment. setupInsurance resets it to 1, and setInsuranceInfo takes it from the info.
     */
    var insuranceBindType = 1; private set

    var insuranceList: MutableList<InsuranceProductEntity> = ArrayList(); private set

    //整体保险所需要绑定的段数
    private val insLegCount: Int get() = if (insuranceBindType == 0) 1 else segmentCount

    /**
     * Emits one entry per selected product per leg, with legs numbered from 1. With 2 segments,
     * bind type 1 and two selected products it returns 4 entries; with bind type 0 it returns 2,
     * all for leg 1.
     */
    val passengerInsurances: List<InsurancesEntity>
        get() {
            val insurances: MutableList<InsurancesEntity> = ArrayList()
            for (segmentIndex in 1..insLegCount) {
                if (insuranceList.size > 0) {
                    for (entity in insuranceList) {
                        if (entity.isSelect) {
                            insurances.add(InsurancesEntity(entity, segmentIndex))
                        }
                    }
                }
            }
            return insurances
        }

    /**
     * Emits one entry per selected product, with leg index 0 and a count of passengers times legs.
     * For 3 passengers over 2 legs each count is 6, or 3 when bind type is 0.
     */
    val selectInsuranceList: List<InsurancesEntity>
        get() {
            val insurances: MutableList<InsurancesEntity> = ArrayList()
            if (insuranceList.size > 0) {
                val count = insLegCount
                for (entity in insuranceList) {
                    if (entity.isSelect) {
                        val insurancesEntity = InsurancesEntity(entity, 0)
                        insurancesEntity.count = pasCount * count
                        insurances.add(insurancesEntity)
                    }
                }
            }
            return insurances
        }

    init {
        inflateLayout(context, attrs)
    }

    // Lazily looks up a child view by id
    fun <T : View> bindView(id: Int): Lazy<T> = lazy { findViewById<T>(id) }

    /**
     * Sets segmentCount before the adapter is first touched at the call below, so the lazily built
     * adapter starts with the right leg count.
     */
    fun setupInsurance(activity: Activity, type: Int, segmentCount: Int, listener: VoidAction?) {
        insuranceBindType = 1
        changeListener = listener
        this.segmentCount = segmentCount
        this.activity = activity
        businessType = type
        insuranceList.clear()
        insuranceAdapter.setSegmentCount(insLegCount)
        // The adapter gets a fresh empty list here, not insuranceList; rows appear only after
        // setPasCount or setInsuranceInfo.
        insuranceAdapter.setNewData(ArrayList())
        if (SettingsStore.isEnglish()) {
            ivInsurance.setImageResource(mipmap.insurance_icon_en)
        } else {
            ivInsurance.setImageResource(mipmap.insurance_icon)
        }
    }

    fun inflateLayout(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.u_custom_view_insurance_select, this)
    }

    /**
     * Hands insuranceList itself to the adapter, so selection changes made later on that list
     * appear in the rows once they are redrawn.
     */
    fun setPasCount(count: Int) {
        pasCount = count
        insuranceAdapter.setPasCount(count)
        insuranceAdapter.setNewData(insuranceList)
    }

    //新版数据结构展示保险
    fun setInsuranceInfo(count: Int, insuranceInfo: InsuranceInfoEntity?) {
        val infoList = insuranceInfo?.insuranceList ?: ArrayList()
        val description = insuranceInfo?.insuranceDescription ?: ""
        // Missing info falls back to per-segment binding, an empty product list and no
        // description.
        insuranceBindType = insuranceInfo?.insuranceBindType ?: 1
        pasCount = count
        // The adapter below receives this copied list, so selectProduct and the adapter index the
        // same rows.
        insuranceList = StringUtils.copyList(infoList)
        // Bind type is assigned above first because insLegCount reads it.
        insuranceAdapter.setSegmentCount(insLegCount)
        insuranceAdapter.setPasCount(count)
        insuranceAdapter.setNewData(insuranceList)
        // The notice block stays visible whenever bind type is 0, even with no description,
        // because it also holds the first-segment-only label set below. Only per-segment binding
        // with no description hides it.
        llInsuranceNotice.visibility =
            if (!StringUtils.isNotEmpty(description) && insuranceBindType != 0) View.GONE else View.VISIBLE
        tvInsuranceNotice.text = description
        tvInsuranceNotice.visibility = if (StringUtils.isNotEmpty(description)) View.VISIBLE else View.GONE
        tvOnlySupportsFirstSegment.visibility = if (insuranceBindType != 0) View.GONE else View.VISIBLE
    }

    private fun createInsuranceAdapter(context: Context): InsuranceNewAdapter {
        val insuranceAdapter = InsuranceNewAdapter(ArrayList()) { showInsuranceWeb(it as String) }
        insuranceAdapter.setSegmentCount(insLegCount)
        insuranceAdapter.setPasCount(pasCount)
        insuranceAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View?, position: Int ->
            onAdapterItemClick(insuranceAdapter, adapter, view, position)
        }
        rvInsurance.layoutManager = LinearLayoutManager(context)
        rvInsurance.isNestedScrollingEnabled = false
        rvInsurance.adapter = insuranceAdapter
        return insuranceAdapter
    }

    /**
     * Does nothing until setupInsurance has stored an activity.
     */
    private fun showInsuranceWeb(result: String) {
        val currentActivity = activity
        if (currentActivity != null)
            HWebViweDialog(currentActivity, result).build()
    }

    private fun onAdapterItemClick(
        insuranceAdapter: InsuranceNewAdapter, adapter: BaseQuickAdapter<*, *>, view: View?, position: Int,
    ) {
        // Wrapped in ClickDebouncer.checkRapidClick, the same gate the adapter uses for its expand
        // button.
        ClickDebouncer.checkRapidClick {
            selectProduct(position, insuranceAdapter)
        }
    }

    private fun selectProduct(position: Int, insuranceAdapter: InsuranceNewAdapter) {
        // The position is bounds-checked against insuranceList before indexing. Rows flagged
        // isBind ignore taps, matching the disabled checkbox the adapter draws for them.
        if (insuranceList.size > position) {
            val insuranceProductEntity = insuranceList[position]
            if (!insuranceProductEntity.isBind) {
                insuranceProductEntity.setSelect()
                // The listener runs after setSelect, so it can read passengerInsurances or
                // selectInsuranceList with the new state.
                if (changeListener != null) {
                    changeListener!!.invoke()
                }
                insuranceAdapter.notifyDataSetChanged()
            }
        }
    }
}

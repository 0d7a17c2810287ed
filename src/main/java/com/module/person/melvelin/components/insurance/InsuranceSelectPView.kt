/*
 * Lists flight insurance products, lets the user toggle them and turns the selection into
 * InsurancesEntity records. setup stores the Activity, segment count and listener and resets
 * state. setInsuranceInfo or setPasCount then hands insuranceList to the adapter, whose row
 * positions the click handler uses as indexes into insuranceList. The bind type decides how many
 * legs count: type 0 means one leg, and any other type means segmentCount. getPassengerInsurances
 * expands each selection per leg, while getSelectInsuranceList gives one record per product with a
 * total count.
 */
package com.module.person.melvelin.components.insurance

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
import com.custom.util.java.StrJavaUtil
import com.base.app.core.R as CoreR
import com.base.app.core.model.entity.flight.domestic.InsuranceInfoEntity
import com.base.app.core.model.entity.flight.domestic.InsuranceProductEntity
import com.base.app.core.model.entity.user.InsurancesEntity
import com.base.app.core.widget.web.HWebViweDialog
import com.custom.util.ClickDebouncer
import com.lib.app.core.tool.SettingsStore
import com.module.person.melvelin.R
import com.module.person.melvelin.components.insurance.adapter.InsuranceNewAdapter

/**
 * 航班保险选择
 */
@SuppressLint("NotifyDataSetChanged")
class InsuranceSelectPView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    private var selectListener: VoidAction? = null
    private val ivInsurance: ImageView by bindView(R.id.iv_insurance)
    private val rvInsurance: RecyclerView by bindView(R.id.rv_insurance)
    private val llInsuranceNotice: LinearLayout by bindView(R.id.ll_insurance_notice)
    private val tvInsuranceNotice: TextView by bindView(R.id.tv_insurance_notice)
    private val tvOnlySupportsFirstSegment: TextView by bindView(R.id.tv_only_supports_first_segment)
    private var activity: Activity? = null
    /**
     * Built on first use and attached to rvInsurance, taking the leg and passenger counts current
     * at that moment. A product link opens in a web dialog when an Activity is set.
     */
    private val insuranceAdapter: InsuranceNewAdapter by lazy {
        val adapter = InsuranceNewAdapter(ArrayList()) { url -> activity?.let { HWebViweDialog(it, url as String?).build() } }
        adapter.setSegmentCount(insLegCount)
        adapter.setPasCount(pasCount)
        // Debounced. The position indexes insuranceList, so it lines up only once that list is
        // attached to the adapter. Bound products ignore taps; other products toggle, notify the
        // listener and redraw.
        adapter.setOnItemClickListener { adapt, view, position ->
            ClickDebouncer.checkRapidClick {
                if (insuranceList.size > position) {
                    val insurance = insuranceList[position]
                    if (!insurance.isBind) { //绑定后的保险不可点击
                        insurance.setSelect()
                        selectListener?.invoke()
                        adapter.notifyDataSetChanged()
                    }

                }
            }
        }
        rvInsurance.layoutManager = LinearLayoutManager(context)
        rvInsurance.isNestedScrollingEnabled = false
        rvInsurance.adapter = adapter
        adapter
    }
    private var pasCount = 0
    private var businessType = 0
    private var segmentCount = 0
    private var insuranceBindType = 1
    var insuranceList: MutableList<InsuranceProductEntity> = ArrayList()
        private set

    /**
     * 获取保险条数
     * @return Int
     */
    private val insLegCount get() = if (insuranceBindType == 0) 1 else segmentCount //是否是单次保险，是的话，默认一条

    fun <T : View> bindView(id: Int): Lazy<T> = lazy { findViewById<T>(id) }

    fun setup(activity: Activity?, businessType: Int, segmentCount: Int, listener: VoidAction?) {
        // Resets the bind type so insLegCount follows segmentCount until setInsuranceInfo supplies
        // a new one.
        insuranceBindType = 1
        selectListener = listener
        this.segmentCount = segmentCount
        this.activity = activity
        this.businessType = businessType
        // Empties the current list object in place rather than replacing it.
        insuranceList.clear()
        insuranceAdapter.setSegmentCount(insLegCount)
        // The adapter gets an empty list, not insuranceList. setPasCount or setInsuranceInfo
        // attach the real list.
        insuranceAdapter.setNewData(ArrayList())
        // The icon depends on the app language setting.
        if (SettingsStore.isEnglish()) ivInsurance.setImageResource(CoreR.mipmap.insurance_icon_en)
        else ivInsurance.setImageResource(CoreR.mipmap.insurance_icon)
    }

    init {
        initView(context, attrs)
    }

    fun initView(context: Context?, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.p_custom_view_insurance_select, this)
    }

    fun setPasCount(pasCount: Int) {
        this.pasCount = pasCount
        insuranceAdapter.setPasCount(pasCount)
        // Needed after setup, which left the adapter on an empty list.
        insuranceAdapter.setNewData(insuranceList)
    }

    /**
     * 获取所有的保险信息
     * @return MutableList<InsurancesEntity>
     */
    fun getPassengerInsurances(): MutableList<InsurancesEntity> {
        val list: MutableList<InsurancesEntity> = ArrayList()
        // Makes one record per selected product for each leg, tagged 1 to insLegCount. For
        // example, 2 selected products over 3 legs give 6 records, and 0 legs give none.
        for (i in 1..insLegCount) {
            if (insuranceList.size > 0) {
                for (insurance in insuranceList) { //遍历所有保险
                    if (insurance.isSelect) { //只保留选择的保险
                        list.add(InsurancesEntity(insurance, i))
                    }
                }
            }
        }
        return list
    }

    /**
     * 获取选择的保险
     * @return MutableList<InsurancesEntity>
     */
    fun getSelectInsuranceList(): MutableList<InsurancesEntity> {
        val list: MutableList<InsurancesEntity> = ArrayList()
        if (insuranceList.size > 0) {
            val insCount = insLegCount //保险份数
            for (insurance in insuranceList) { //遍历所有保险
                if (insurance.isSelect) { //只保留选择的保险
                    // Each record carries leg 0 and a count of passengers times legs. For example,
                    // 2 passengers over 2 legs gives 4, or 2 when the bind type is 0.
                    val tem = InsurancesEntity(insurance, 0)
                    tem.setCount(pasCount * insCount)
                    list.add(tem)
                }
            }
        }
        return list
    }

    /**
     * 设置保险信息
     * @param insuranceInfo InsuranceInfoEntity
     */
    fun setInsuranceInfo(pasCount: Int, insuranceInfo: InsuranceInfoEntity?) {
        // A null info gives an empty product list, an empty description and bind type 1.
        val insuranceList = insuranceInfo?.insuranceList ?: ArrayList()
        val insuranceDescription: String = insuranceInfo?.insuranceDescription ?: ""
        insuranceBindType = insuranceInfo?.insuranceBindType ?: 1
        this.pasCount = pasCount
        this.insuranceList = StrJavaUtil.buildList(insuranceList)
        // The leg count is pushed after the bind type is updated, so the adapter sees the new
        // count.
        insuranceAdapter.setSegmentCount(insLegCount)
        insuranceAdapter.setPasCount(pasCount)
        insuranceAdapter.setNewData(this.insuranceList)
        // The notice block hides only when there is no description and the bind type is not 0. For
        // example, bind type 0 with no description shows the block with just the first-segment
        // label.
        llInsuranceNotice.visibility = if (!StringUtils.isNotEmpty(insuranceDescription) && insuranceBindType != 0) GONE else VISIBLE
        tvInsuranceNotice.text = insuranceDescription
        tvInsuranceNotice.visibility = if (StringUtils.isNotEmpty(insuranceDescription)) VISIBLE else GONE
        tvOnlySupportsFirstSegment.visibility = if (insuranceBindType != 0) GONE else VISIBLE
    }
}

/*
 * Shows a bottom sheet listing flights for an airport pickup car request, and reports the one the
 * user taps. Callers set the header text and takeoff date through setTitle, then call build with
 * the flights, which stores them, sets the layout and shows the dialog. initData writes the header
 * and binds flightList to a new adapter. A row tap passes that flight to the optional listener and
 * closes the sheet.
 */
package com.module.unit.melvelin.dialog.home.car

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.model.entity.car.CarFlightEntity
import com.base.app.core.widget.calendar.util.DateTools
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.glide.XGlide
import com.module.unit.melvelin.R

/**
 * @describe 用车申请接机选择航班窗口
 *
 */
class CarFlightDialog(context: Activity, private val listener: ((CarFlightEntity) -> Unit)?) : BaseDialog(context) {
    
    private val tvTitle: TextView by bindView(R.id.tv_title)
    private val tvDate: TextView by bindView(R.id.tv_date)
    private val rvContainer: RecyclerView by bindView(R.id.rv_container)
    
    private var title: String? = null
    /**
     * The takeoff date that initData formats into the date line.
     */
    private var timeDate = 0L
    private var flightList = mutableListOf<CarFlightEntity>()

    fun build(flightList: MutableList<CarFlightEntity>?) {
        this.flightList = StrUtil.buildList(flightList)
        
        setContentView(R.layout.u_dialog_car_flight)
        show()
    }
    
    fun setTitle(title: String?, timeDate: Long): CarFlightDialog {
        this.title = title
        this.timeDate = timeDate
        return this
    }

    override fun initEvent() {

    }

    override fun onClick(v: View) {

    }

    override fun initView() {
        // The close icon on the right of the title bar is the way to dismiss the sheet.
        findView<ImageView>(R.id.iv_bar_right).setOnClickListener {
            dismiss()
        }
    }
    
    override fun initData() {
        tvTitle.text = title
        // The date is formatted with a Chinese year-month-day pattern and inserted into the
        // TakesOff_x string.
        tvDate.text = ResUtils.getStrX(com.base.app.core.R.string.TakesOff_x, StrUtil.appendTo(DateTools.convertToStr(timeDate, "yyyy年MM月dd日")))

        rvContainer.layoutManager = LinearLayoutManager(getActivity())
        // The adapter and the click handler both use flightList, so the position of a tapped row
        // indexes straight into it.
        ItemFlightAdapter(flightList).apply {
            
            setOnItemClickListener { _, _, position ->
                if (flightList.size > position && position >= 0) {
                    listener?.invoke(flightList[position])
                }
                dismiss()
            }
            
            rvContainer.run { 
                setHasFixedSize(true)
                isNestedScrollingEnabled = false
                adapter = this@apply
            }
        }
    }

    //-------------------------------------对话框属性相关---------------------------------------------

    override fun setHeight() = fullHeight(0.7)

    override fun setGravity() = Gravity.BOTTOM

    override fun setAnimation() = com.lib.app.core.R.style.animation_popup_bottom

    //-----------------------------------------适配器相关----------------------------------------------

    inner class ItemFlightAdapter(datas: MutableList<CarFlightEntity>) : BaseQuickAdapter<CarFlightEntity, BaseViewHolder>(R.layout.u_adapter_car_flight_item, datas) {
        
        override fun convert(holder: BaseViewHolder, item: CarFlightEntity) {
            // The airline logo is loaded into each row's icon view through XGlide, using the
            // dialog's activity.
            XGlide.getDefault().with(getActivity())
                .show(holder.getView(R.id.iv_air), item.getAirCompanyIcon())

            // Argument 1 feeds the departure views and argument 2 the arrival views. Each side
            // shows its ready time next to its planned time.
            holder
                .setText(R.id.tv_flight_info, StrUtil.appendTo(item.getAirCompanyName(), " ", item.getFlightNo()))
                .setText(R.id.tv_depart_address, StrUtil.appendTo(item.getDepartureAirportName(), " ", item.getDepartureTerminal()))
                .setText(R.id.tv_arrive_address, StrUtil.appendTo(item.getArrivalAirportName(), " ", item.getArrivalTerminal()))
                .setText(R.id.tv_depart_date, item.getReadyTimeMD(1))
                .setText(R.id.tv_arrive_date, item.getReadyTimeMD(2))
                .setText(R.id.tv_depart_time, item.getReadyTimeHM(1))
                .setText(R.id.tv_arrive_time, item.getReadyTimeHM(2))
                .setText(R.id.tv_depart_time_plan, item.getPlanTimeHM(1))
                .setText(R.id.tv_arrive_time_plan, item.getPlanTimeHM(2))
        }
    }
}

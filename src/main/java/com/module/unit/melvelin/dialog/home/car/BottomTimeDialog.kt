/*
 * Shows a bottom sheet with three linked wheels (day, hour, minute) and passes the chosen
 * CarTimeEntity to chooseListener when tv_sure is tapped. initData picks the day whose dayType
 * matches carTime. Each wheel's selection then rebuilds the wheel below it: the day rebuilds the
 * hours, and the hour rebuilds the minutes. All three wheels read and write the one carTime field.
 * setDefault returns the dialog so it can be chained before build.
 */
package com.module.unit.melvelin.dialog.home.car

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.contrarywind.listener.OnItemSelectedListener
import com.contrarywind.view.WheelView
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.dialog.home.car.entity.CarDayEntity
import com.module.unit.melvelin.dialog.home.car.entity.CarHourEntity
import com.module.unit.melvelin.dialog.home.car.entity.CarTimeEntity

/**
 * 选择时间
 */
class BottomTimeDialog(activity: Activity, private val chooseListener: ((CarTimeEntity?) -> Unit)?) : BaseDialog(activity,
    com.lib.app.core.R.style.DialogTheme) {
    private val tvSure: TextView by bindView(R.id.tv_sure)
    private val ivClose: ImageView by bindView(R.id.iv_close)
    private val wheelViewDay: WheelView by bindView(R.id.vhell_picker_day)
    private val wheelViewHour: WheelView by bindView(R.id.vhell_picker_hour)
    private val wheelViewMin: WheelView by bindView(R.id.vhell_picker_min)

    /**
     * Selection shared by all wheel listeners. A day change replaces it with a new entity, while
     * hour and minute changes write into the held entity.
     */
    private var carTime: CarTimeEntity? = null

    /**
     * Four day options built from 1 to 4 in init. A day's position in this list is its day-wheel
     * index.
     */
    private var selectList: MutableList<CarDayEntity> = ArrayList()

    init {
        selectList = ArrayList()
        for (i in 1..4) {
            selectList.add(CarDayEntity(i))
        }
    }

    fun build() {
        setContentView(R.layout.u_dialog_bottom_car_time_picker)
        show()
    }

    fun setDefault(carTime: CarTimeEntity?): BottomTimeDialog {
        this.carTime = carTime ?: CarTimeEntity(1)
        return this
    }

    override fun initView() {
    }

    override fun initEvent() {
        ivClose.setOnClickListener(this)
        tvSure.setOnClickListener(this)
    }

    override fun initData() {
        if (carTime == null) {
            carTime = CarTimeEntity(1)
        }
        val showDayList = ArrayList<String>()
        var selectIndex = 0
        var selectCarHourList: List<CarHourEntity>? = ArrayList()
        // If no day's dayType matches carTime, selectIndex stays 0 but the hour list stays empty.
        // The hour and minute wheels then start hidden until the day wheel is moved.
        if (selectList.size > 0) {
            for (index in 0 until selectList.size) {
                val carDayEntity = selectList[index]
                showDayList.add(carDayEntity.title)
                if (carDayEntity.dayType == carTime?.dayType) {
                    selectIndex = index
                    selectCarHourList = carDayEntity.hourList
                }
            }
        }
        initHour(selectCarHourList)
        initWhell(wheelViewDay, showDayList, OnItemSelectedListener {
            if (selectList.size > it && it >= 0) {
                val carDayEntity = selectList[it]
                val hourFirst = carDayEntity.hourFirst
                val minFirst = carDayEntity.minFirst
                val tempCarTime = carTime ?: CarTimeEntity(1)
                // A day change keeps the current hour and minute when dayType is 0 or they are
                // above the day's first slot; otherwise it moves to that slot. For example, hour 9
                // with hourFirst 14 becomes 14. Hour and minute are compared separately.
                carTime = CarTimeEntity(carDayEntity,
                    if (carDayEntity.dayType == 0 || tempCarTime.hour > hourFirst) {
                        tempCarTime.hour
                    } else {
                        hourFirst
                    },
                    if (carDayEntity.dayType == 0 || tempCarTime.min > minFirst) {
                        tempCarTime.min
                    } else {
                        minFirst
                    })
                initHour(carDayEntity.hourList)
            }
        }, selectIndex)
    }

    /**
     * A null or empty list hides the hour wheel, and the empty minute list then hides the minute
     * wheel too.
     */
    private fun initHour(carHourList: List<CarHourEntity>?) {
        val showHourList = ArrayList<String>()
        var selectIndex = 0
        var selectMinList: List<Int> = ArrayList()
        if (carHourList != null && carHourList.size > 0) {
            wheelViewHour.visibility = View.VISIBLE
            for (index in 0 until carHourList.size) {
                // Two-digit labels, e.g. 7 becomes "07".
                showHourList.add(String.format("%02d", carHourList[index].hour))
                // Index 0 is taken as a fallback. A later hour equal to carTime.hour overrides it
                // and brings its own minute list.
                if (index == 0 || carTime?.hour == carHourList[index].hour) {
                    selectIndex = index
                    selectMinList = carHourList[index].minList
                }
            }
            // With no match the wheel shows the first hour, so that hour is stored too and carTime
            // stays in step with what is shown.
            if (selectIndex == 0) {
                carTime?.hour = carHourList[0].hour
            }
            initWhell(wheelViewHour, showHourList, OnItemSelectedListener {
                if (carHourList.size > it && it >= 0) {
                    val carHourEntity = carHourList[it]
                    carTime?.hour = carHourEntity.hour
                    initMin(carHourEntity.minList)
                }
            }, selectIndex)
        } else {
            wheelViewHour.visibility = View.GONE
        }
        initMin(selectMinList)
    }

    /**
     * Unlike initHour, there is no index-0 branch in the loop. If carTime.min is not offered,
     * selectIndex stays 0 and min resets to the first value, e.g. 20 against [0, 15, 30, 45]
     * becomes 0.
     */
    private fun initMin(carMinList: List<Int>?) {
        val showMinList = ArrayList<String>()
        var selectIndex = 0
        if (carMinList != null && carMinList.size > 0) {
            wheelViewMin.visibility = View.VISIBLE
            for (index in 0 until carMinList.size) {
                showMinList.add(String.format("%02d", carMinList[index]))
                if (carTime?.min == carMinList[index]) {
                    selectIndex = index
                }
            }
            if (selectIndex == 0) {
                carTime?.min = carMinList[0]
            }
            initWhell(wheelViewMin, showMinList, OnItemSelectedListener {
                if (carMinList.size > it && it >= 0) {
                    carTime?.min = carMinList[it]
                }
            }, selectIndex)
        } else {
            wheelViewMin.visibility = View.GONE
        }
    }

    /**
     * Each call replaces the wheel's adapter and listener. currentItem is set after the adapter,
     * so the index refers to the new items.
     */
    private fun initWhell(wheelView: WheelView?,
        dataArr: List<String>,
        selectedListener: OnItemSelectedListener,
        defaultItem: Int) {
        wheelView?.adapter = ArrayWheelAdapter(dataArr)
        wheelView?.currentItem = defaultItem
        wheelView?.setCyclic(false)
        wheelView?.setOnItemSelectedListener(selectedListener)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_close -> dismiss()
            R.id.tv_sure -> {
                // The listener only ever receives a non-null entity, and the dialog closes either
                // way.
                carTime?.let { chooseListener?.invoke(it) }
                dismiss()
            }
        }
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
    }

    override fun setAnimation(): Int {
        return com.lib.app.core.R.style.animation_popup_bottom
    }

    override fun setHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }
}

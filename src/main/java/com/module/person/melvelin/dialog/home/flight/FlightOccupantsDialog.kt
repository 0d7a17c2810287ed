/*
 * Lets the user pick how many adults, children and babies travel, keeping their total within
 * maxNumber, and hands the result to listener. Callers may chain setIsSupportChildrenAndBaby, then
 * call build, which seeds the counts from the given entity before setting the layout and showing
 * the dialog. The counts live in three fields that each counter's change listener writes back to,
 * and refreshLimtRange turns them into each counter's allowed range. Confirm wraps the current
 * counts in a new PersonNumberInfoEntity, so the entity passed to build is not changed.
 */
package com.module.person.melvelin.dialog.home.flight

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.base.app.core.model.entity.flight.domestic.PersonNumberInfoEntity
import com.base.app.core.widget.web.HWebViweDialog
import com.base.hs.net.ApiHost
import com.custom.util.ClickDelayUtils
import com.custom.util.java.ResJavaUtils
import com.custom.widget.bar.HsTitleBar
import com.custom.widget.text.CalculateView
import com.lib.app.core.base.widget.BaseDialog
import com.module.person.melvelin.R

class FlightOccupantsDialog(context: Activity, private val listener: (PersonNumberInfoEntity) -> Unit) : BaseDialog(context) {

    private val topBar by bindView<HsTitleBar>(R.id.top_bar_container)
    private val cvAdultCount by bindView<CalculateView>(R.id.cv_adult_count)     //成人
    private val cvChildCount by bindView<CalculateView>(R.id.cv_child_count)     //儿童
    private val llChildrenExplain by bindView<LinearLayout>(R.id.ll_children_explain)     //儿童说明
    private val llChildrenContainer by bindView<LinearLayout>(R.id.ll_children_container)     //儿童
    private val cvBabyCount by bindView<CalculateView>(R.id.cv_baby_count)       //婴儿
    private val llBabyExplain by bindView<LinearLayout>(R.id.ll_baby_explain)     //婴儿
    private val llBabyContainer by bindView<LinearLayout>(R.id.ll_baby_container)       //婴儿
    private val tvConfirm by bindView<TextView>(R.id.tv_confirm)            //ok

    /**
     * Defaults to 1; build also falls back to 1, and the adult counter's range starts at 1.
     */
    private var adultNumber = 1      //成人数量
    private var childNumber = 0       //儿童数量
    private var babyNumber = 0        //婴儿数量

    /**
     * ---------------------------------  数据 ---------------------------------
     */

    /**
     * 最大数量
     */
    private var maxNumber = 9

    /**
     * 儿童和宝宝是否支持选择
     */
    private var isSupportChildrenAndBaby = false


    /**
     * ---------------------------------  页面 ---------------------------------
     */
    /**
     * 初始化条件
     */
    fun setIsSupportChildrenAndBaby(isSupport: Boolean): FlightOccupantsDialog {
        // When false, initData hides the child and baby rows, yet any child or baby counts seeded
        // by build are still kept and returned on confirm.
        isSupportChildrenAndBaby = isSupport
        return this
    }

    /**
     * A null argument is replaced by a fresh PersonNumberInfoEntity, so seeding always gets an
     * object.
     */
    fun build(numberInfo: PersonNumberInfoEntity? = PersonNumberInfoEntity()) {
        initRoomNumberInfo(numberInfo ?: PersonNumberInfoEntity())
        setContentView(R.layout.p_dialog_flight_occupants)
        show()
    }


    /**
     * 清除焦点
     */
    private fun clearFocus() {
        cvAdultCount.clearEtCountFocus()
        cvChildCount.clearEtCountFocus()
        cvBabyCount.clearEtCountFocus()
    }


    /**
     * 初始化房间人数数据
     */
    private fun initRoomNumberInfo(numberInfo: PersonNumberInfoEntity) {
        // A non-positive adult count becomes 1; child and baby counts are copied without clamping.
        adultNumber = if (numberInfo.adultNumber > 0) numberInfo.adultNumber else 1
        childNumber = numberInfo.childNumber
        babyNumber = numberInfo.babyNumber
    }

    override fun initEvent() {
        findView<View>(R.id.v_bg).setOnClickListener { dismiss() }
        // Tapping the sheet body drops focus from the three count editors.
        findView<View>(R.id.ll_container).setOnClickListener { clearFocus() }
        llChildrenExplain.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                HWebViweDialog(getActivity(), ResJavaUtils.getStr(com.base.app.core.R.string.ChildrenAndBabyExplain), ApiHost.buildChildAndBabyURL()).build()
            }
        }
        llBabyExplain.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                HWebViweDialog(getActivity(), ResJavaUtils.getStr(com.base.app.core.R.string.ChildrenAndBabyExplain), ApiHost.buildChildAndBabyURL()).build()
            }
        }
        topBar.setRightClickListener { dismiss() }

        tvConfirm.setOnClickListener {
            listener(PersonNumberInfoEntity().apply { setNumberData(adultNumber, childNumber, babyNumber) })
            dismiss()
        }
    }

    override fun initData() {
        llChildrenContainer.visibility = if (isSupportChildrenAndBaby) View.VISIBLE else View.GONE
        llBabyContainer.visibility = if (isSupportChildrenAndBaby) View.VISIBLE else View.GONE
        refreshLimtRange()
        refreshNumber()
        cvAdultCount.setNumber(adultNumber)
        // Changing adults reruns refreshNumber, which resets the child and baby counters and their
        // listeners from the fields and recomputes every range.
        cvAdultCount.setOnNumberChangedListener { value ->
            adultNumber = value
            refreshNumber()
        }
        cvAdultCount.setEdit(true)
        cvChildCount.setEdit(true)
    }

    /**
     * 刷新数量
     */
    private fun refreshNumber() {
        cvChildCount.setNumber(childNumber)
        cvChildCount.setOnNumberChangedListener { value ->
            childNumber = value
            refreshLimtRange()
        }
        cvBabyCount.setNumber(babyNumber)
        cvBabyCount.setOnNumberChangedListener { value ->
            babyNumber = value
            refreshLimtRange()
        }
        refreshLimtRange()
    }

    private fun refreshLimtRange() {
        // Each counter's maximum is maxNumber minus the other two counts. Example: 2 adults, 3
        // children and 1 baby give adult range 1..5, child range 0..6 and baby range 0..4, so any
        // single counter can grow only until the total reaches 9.
        cvAdultCount.setRange(1, maxNumber - childNumber - babyNumber)
        cvChildCount.setRange(0, maxNumber - adultNumber - babyNumber)
        cvBabyCount.setRange(0, maxNumber - childNumber - adultNumber)
    }


    /**
     * ---------------------------------  系统方法 ---------------------------------
     */

    override fun setHeight(): Int = fullHeight(0.8)
    override fun setGravity(): Int = Gravity.BOTTOM
}

/*
 * Shows a bottom-anchored dialog for choosing how many travel beans to apply to an order: none,
 * the maximum allowed, or a custom number typed by the user. The current choice lives in
 * selectLxd, which the list's click handler writes, the row binding reads to tick checkboxes, and
 * the continue button validates and hands to the listener. build sets the layout and shows the
 * dialog, and the option list reaches the adapter in initEvent. On a valid confirm the listener
 * receives the dialog and the chosen entity, and then the dialog dismisses itself.
 */
package com.soldelio.melvelinLive.dialog

import android.app.Activity
import android.app.Dialog
import android.text.InputFilter
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.base.app.core.R
import com.base.app.core.widget.picker.entity.SelectEntity
import com.base.hs.configlayer.arouter.ARouterCenter as HsRouterCenter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.IntRangeInputFilter as InputFilterMinMax
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.util.ToastUtils
import com.lib.app.core.base.widget.BaseDialog
import com.soldelio.melvelinLive.data.PayInfoResult

class TravelBeanDialog(
    activity: Activity,
    private val listener: (Dialog, SelectEntity<Int>?) -> Unit,
    lxdInfo: PayInfoResult.LxdEntity?,
    private var selectLxd: SelectEntity<Int>?
) : BaseDialog(activity, com.lib.app.core.R.style.NotFloatingTheme) {

    private var lxdRuleUrl: String? = null

    private val tvUserRule: TextView by bindView(R.id.tv_user_rule)
    private val ivClose: ImageView by bindView(R.id.iv_close)
    private val tvRemaining: TextView by bindView(R.id.tv_remaining)
    private val tvUserDesc: TextView by bindView(R.id.tv_user_desc)
    private val rvContainer: RecyclerView by bindView(R.id.rv_container)
    private val llInputLxd: LinearLayout by bindView(R.id.ll_input_lxd)
    private val etLxd: EditText by bindView(R.id.et_lxd)

    /**
     * Creating the adapter also attaches it to the RecyclerView, so the list is wired the first
     * time itemAdapter is read, which is in initEvent.
     */
    private val itemAdapter: ItemAdapter by lazy {
        ItemAdapter(ArrayList()).apply {
            // A tap replaces the selection with the tapped row and shows the input row only for
            // the custom option; notifyDataSetChanged is needed because each row's checkbox is
            // worked out from selectLxd in convert.
            setOnItemClickListener { _, _, position ->
                selectLxd = this.getItem(position)
                llInputLxd.visibility = if (selectLxd?.type == 2) View.VISIBLE else View.GONE
                this.notifyDataSetChanged()
            }
            rvContainer.layoutManager = LinearLayoutManager(activity)
            rvContainer.setHasFixedSize(true)
            rvContainer.isNestedScrollingEnabled = false
            rvContainer.adapter = this
        }
    }

    private val lxdTotal = lxdInfo?.available?.toInt() ?: 0                              //旅行豆总额
    private val lxdMaxUseNumber = lxdInfo?.maxUseable?.toInt() ?: 0                      //旅行豆可使用最大值
    private val lxdMaxUsePrice = lxdInfo?.maxUseDeductionAmount ?: 0.0          //旅行豆可使用最大的抵扣金额
    /**
     * The three options use type 0 for none, type 1 for the maximum (data set to lxdMaxUseNumber)
     * and type 2 for custom, whose data stays 0 until a confirm writes the typed number.
     */
    private val lxdSelectList = ArrayList<SelectEntity<Int>>().apply {
        this.add(SelectEntity(0, getString(R.string.DoNotUseLxd), 0))
        this.add(SelectEntity(1, ResUtils.getIntX(R.string.UseLxd_x, lxdMaxUseNumber), lxdMaxUseNumber))
        this.add(SelectEntity(2, getString(R.string.CustomUseLxd), 0))
    }

    fun build() {
        setContentView(R.layout.hs_dialog_lxd_choose)
        show()
    }

    /**
     * Returns this so it can be chained before build; the URL is read only when the rules text is
     * tapped.
     */
    fun setRules(lxdRuleUrl: String?): TravelBeanDialog {
        this.lxdRuleUrl = lxdRuleUrl
        return this
    }

    override fun initView() {
        llInputLxd.visibility = if (selectLxd?.type == 2) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tv_continue_book).setOnClickListener {
            // A fast second tap is ignored, so the listener is not called twice.
            if (ClickDelayUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }

            // selectLxd is still null if the caller passed null and no row has been tapped.
            if (selectLxd == null) {
                ToastUtils.showShort(ResUtils.getStrX(R.string.PleaseSelect_x, R.string.Lxd))
                return@setOnClickListener
            }
            if (selectLxd!!.type == 2) {
                val lxdNumber = StrUtil.strToInt(etLxd.text.toString().trim())
                // A parsed value of 0 is treated as nothing entered.
                if (lxdNumber == 0) {
                    ToastUtils.showShort(ResUtils.getStrX(R.string.PleaseFill_x, R.string.Lxd))
                    return@setOnClickListener
                }

                // With a maximum of 50, an entry of 80 shows a toast and the dialog stays open.
                if (lxdNumber > lxdMaxUseNumber) {
                    ToastUtils.showShort(ResUtils.getIntX(R.string.PleaseSelectTheNotMaxUseLxd, lxdMaxUseNumber))
                    return@setOnClickListener
                }
                // This changes the selected entity itself, so the listener gets the typed count in
                // data.
                selectLxd?.data = lxdNumber
            }

            listener(this, selectLxd)
            dismiss()
        }
    }

    override fun initEvent() {
        ivClose.setOnClickListener {
            dismiss()
        }

        tvUserRule.setOnClickListener {
            HsRouterCenter.APP.toWebTitle(lxdRuleUrl, ResUtils.getStr(R.string.LxdRules))
        }

        itemAdapter.setNewData(lxdSelectList)
    }

    override fun initData() {
        tvRemaining.setText(ResUtils.getIntX(R.string.RemainingUseLxd_x, lxdTotal))
        // With a maximum of 30 the range text reads "1~30".
        tvUserDesc.setText(ResUtils.getStrX(R.string.ThisOrderUseLxd_x, "1~${lxdMaxUseNumber}"))
        // The input filter is given the bounds 1 and the maximum usable count.
        etLxd.filters = arrayOf<InputFilter>(InputFilterMinMax(1, lxdMaxUseNumber))
        // Restores an earlier custom count when the dialog is reopened with a custom choice.
        if (selectLxd?.type == 2) {
            etLxd.setText(selectLxd!!.data.toString())
        }
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setHeight(): Int {
        return fullHeight(0.8)
    }

    override fun onClick(view: View) {

    }

    private inner class ItemAdapter(data: MutableList<SelectEntity<Int>>) :
        BaseQuickAdapter<SelectEntity<Int>, BaseViewHolder>(R.layout.hs_adapter_lxd_item, data) {

        override fun convert(holder: BaseViewHolder, item: SelectEntity<Int>) {
            // The checkbox is ticked when its row type equals the selection's type, so a selection
            // passed in by the caller still matches its row. The deduction row depends on whether
            // the row is type 1, and the divider on whether it is the first row.
            holder.setText(R.id.tv_name, item.title)
                .setText(R.id.tv_deduction_lxd, StrUtil.showPriceToStr(lxdMaxUsePrice))
                .setGone(R.id.ll_deduction_lxd, item.type == 1)
                .setGone(R.id.v_line, holder.layoutPosition != 0)
                .getView<CheckBox>(R.id.cb_select).isChecked = selectLxd?.type == item.type
        }
    }

}

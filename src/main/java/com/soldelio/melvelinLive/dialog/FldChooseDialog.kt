/*
 * Shows a bottom sheet where the user picks how much Fld to apply: none, the maximum allowed, or a
 * custom amount. The constructor reads the limits from an optional entity and builds three fixed
 * options, and build() sets the layout and shows the dialog. Tapping a row stores that row in
 * selected and redraws the list. The continue button checks a custom amount against maxUseable,
 * then passes selected to the listener and closes the dialog.
 */
package com.soldelio.melvelinLive.dialog

import android.app.Activity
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
import app.navigation.AppNavigator
import app.util.ResourceHelper
import app.util.StringUtils
import com.base.app.core.R
import com.base.hs.net.ApiHost
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDebouncer
import com.custom.util.DecimalRangeInputFilter
import com.custom.util.ToastUtils
import com.lib.app.core.R.style
import com.lib.app.core.base.widget.BaseDialog
import com.soldelio.melvelinLive.data.MixPayEntity
import com.soldelio.melvelinLive.data.PayInfoResult

class FldChooseDialog : BaseDialog {
    /**
     * May be null; each read of it here falls back to 0.0, both for the limits and for the
     * remaining balance.
     */
    private val fldEntity: PayInfoResult.FldEntity?
    private val listener: Function2<*, *, *>
    val ruleText by bindView<TextView>(R.id.tv_user_rule)
    private val closeIcon by bindView<ImageView>(R.id.iv_close)
    val remainingText by bindView<TextView>(R.id.tv_remaining)
    val descText by bindView<TextView>(R.id.tv_user_desc)
    private val recyclerView by bindView<RecyclerView>(R.id.rv_container)
    val inputLayout by bindView<LinearLayout>(R.id.ll_input_fld)
    val amountInput by bindView<EditText>(R.id.et_fld)

    /**
     * Holds three options with distinct types 0, 1 and 2, so at most one row can match selected by
     * type.
     */
    var items: MutableList<MixPayEntity> = mutableListOf()
    /**
     * Built on first access, which also attaches the adapter to recyclerView; initEvent is the
     * first place that touches it.
     */
    val itemAdapter: ItemAdapter by lazy {setupAdapter()}
    /**
     * Rows are matched to this by type, not identity, so an entity passed in by the caller still
     * checks the matching row; a row tap replaces it with the list's own entity.
     */
    var selected: MixPayEntity? = null
    /**
     * Upper limit for a custom amount and the amount of the maximum option; it is 0.0 when no
     * entity was given.
     */
    var maxUseable: Double = 0.0
    /**
     * Shown on every row as the deduction figure, whatever the row's type.
     */
    var maxUseDeduction: Double = 0.0
    constructor(
        activity: Activity,
        listener: Function2<FldChooseDialog, MixPayEntity, Unit?>,
        fldEntity: PayInfoResult.FldEntity?,
        selected: MixPayEntity?

    ) : super(activity, style.NotFloatingTheme) {
        this.listener = listener
        this.fldEntity = fldEntity
        this.selected = selected
        maxUseable = if (fldEntity != null) fldEntity.maxUseable else 0.0
        maxUseDeduction = if (fldEntity != null) fldEntity.maxUseDeductionAmount else 0.0

        // Options by type: 0 = don't use, 1 = use the maximum, 2 = custom amount
        items = ArrayList()
        items.add(
            MixPayEntity(
                0,
                getString(R.string.DoNotUseFld),
                0.0
            )
        )
        items.add(
            MixPayEntity(
                1,
                ResourceHelper.formatResWithString(
                    R.string.MaxUseFld_x,
                    StringUtils.formatMoney(maxUseable)
                ),
                maxUseable
            )
        )
        items.add(
            MixPayEntity(
                2,
                getString(R.string.CustomUseFld),
                0.0
            )
        )
    }

    /**
     * Sets the layout before showing, so the views bound by id exist when they are first read.
     */
    fun build() {
        setContentView(R.layout.hs_dialog_fld_choose)
        show()
    }

    override fun setHeight(): Int {
        return fullHeight(0.8)
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }


    override fun initData() {
        remainingText.setText(
            ("(" + ResourceHelper.getAppString(R.string.Surplus) + "："
                    + StringUtils.formatMoney(if (fldEntity != null) fldEntity.available else 0.0) + ")")
        )
        descText.setText(
            ResourceHelper.formatResWithString(
                R.string.MaxUseFld_x,
                StringUtils.formatMoney(maxUseable)
            )
        )
        // The filter, bounded by maxUseable, limits what can be typed; the continue handler still
        // checks the parsed value.
        amountInput.setFilters(arrayOf<InputFilter>(DecimalRangeInputFilter(maxUseable)))

        // Pre-fills the field only when the incoming selection is the custom option, showing its
        // useCount through formatMoney.
        if (selected != null && selected!!.type == 2) {
            amountInput.setText(StringUtils.formatMoney(if (selected != null) selected!!.useCount else 0.0))
        }
    }

    override fun initEvent() {

        closeIcon.setOnClickListener {
            dismiss()
        }
        ruleText.setOnClickListener {
            AppNavigator.openWebWithTitle(ApiHost.buildFldRuleURL(), ResourceHelper.getAppString(R.string.FldRules))

        }
        // The adapter was created with an empty list, so this call supplies its rows from the list
        // built in the constructor.
        itemAdapter.setNewData(items)
    }

    override fun initView() {
        // The custom amount field is visible only while type 2 is selected; the row tap handler
        // keeps it in sync.
        inputLayout.setVisibility(if (selected != null && selected!!.type == 2) View.VISIBLE else View.GONE)
        findViewById<TextView>(R.id.tv_continue_book).setOnClickListener {
            // A tap is ignored while isRapidClick reports true, which stops the listener from
            // firing twice in a row.
            if (ClickDebouncer.isRapidClick())
                return@setOnClickListener
            if (selected == null) {
                ToastUtils.showText(ResourceHelper.formatResWithRes(R.string.PleaseSelect_x, R.string.Fld))
                return@setOnClickListener
            }
            // Only the custom option reads the text field; types 0 and 1 go through with their
            // preset useCount, 0.0 and maxUseable.
            if (selected!!.type == 2) {
                val useCount =
                    StringUtils.parseDoubleSafe(amountInput.text.toString().trim())

                // A parsed value of exactly 0.0 counts as not filled in, and the dialog stays
                // open.
                if (useCount == 0.0) {
                    ToastUtils.showText(ResourceHelper.formatResWithRes(R.string.PleaseFill_x, R.string.Fld))
                    return@setOnClickListener
                }
                // Example: with maxUseable 50.0, typing 60 shows the limit toast and keeps the
                // dialog open, while 20 goes on to the listener.
                if (useCount > maxUseable) {
                    ToastUtils.showText(
                        ResourceHelper.formatResWithString(
                            R.string.MaxOnlyUseFld_x,
                            StringUtils.formatMoney(maxUseable)
                        )
                    )
                    return@setOnClickListener
                }
                // Writes into whichever entity selected holds: a list row after a tap, or the
                // caller's own object if no row was tapped.
                selected?.useCount = useCount
            }
            (listener as Function2<FldChooseDialog, MixPayEntity?, Unit?>).invoke(
                this@FldChooseDialog,
                selected
            )
            // On each successful path the dialog closes only after the listener returns.
            dismiss()
        }
    }

    /**
     * Declared inner so that rows can read selected and maxUseDeduction from the dialog.
     */
    inner class ItemAdapter constructor(data: MutableList<MixPayEntity>) : BaseQuickAdapter<MixPayEntity, BaseViewHolder>(R.layout.hs_adapter_lxd_item,data) {

        override fun convert(
            helper: BaseViewHolder,item: MixPayEntity
        ) {
            // A row is checked only when its type equals the selected type; whether the deduction
            // row and the divider show depends on the item type and the layout position.
            helper.setText(R.id.tv_name, item.title)
                .setText(R.id.tv_deduction_lxd, StringUtils.formatMoney(maxUseDeduction))
                .setGone(R.id.ll_deduction_lxd, item.type == 1)
                .setGone(R.id.v_line, helper.getLayoutPosition() != 0)
                .getView<CheckBox>(R.id.cb_select)
                .setChecked(selected != null && selected!!.type == item.type)



        }

    }

    private fun setupAdapter(): ItemAdapter {
        val itemAdapter = ItemAdapter(ArrayList())
        // A tap stores the row, switches the custom input on or off, then rebinds every row so the
        // old check mark clears.
        itemAdapter.setOnItemClickListener { adapter, view, position ->
            selected = itemAdapter.getItem(position)
            inputLayout.setVisibility(
                if (selected != null && selected!!.type == 2) View.VISIBLE else View.GONE
            )
            itemAdapter.notifyDataSetChanged()
        }
        recyclerView.setLayoutManager(LinearLayoutManager(getActivity()))
        recyclerView.setHasFixedSize(true)
        recyclerView.setNestedScrollingEnabled(false)
        recyclerView.setAdapter(itemAdapter)
        return itemAdapter
    }

}

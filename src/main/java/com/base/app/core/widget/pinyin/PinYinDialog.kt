/*
 * Shows a centered dialog for choosing the reading of each name character, in one of two modes set
 * by showWithResult: surname mode (source 0) keeps one dialog-wide surname choice, and polyphone
 * mode keeps one choice per character. showWithResult loads the PingYinResult, sets the layout and
 * shows the dialog, and initData then fills the title, left label and adapter. Each row's reading
 * cells are rebuilt on every bind. A tap writes the choice into the item and redraws all rows, and
 * the right button hands the joined result to onResult.
 */
package com.base.app.core.widget.pinyin

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.DensityUtils
import app.util.ResourceHelper
import com.base.app.core.R
import com.base.app.core.model.entity.pinyin.PingYinItemEntity
import com.base.app.core.model.entity.pinyin.PingYinResult
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDebouncer
import com.custom.util.StringUtils
import com.custom.widget.R.color
import com.google.android.flexbox.FlexboxLayout
import com.lib.app.core.R.style
import com.lib.app.core.base.widget.BaseDialog

class PinYinDialog(activity: Activity, private val onResult: ((String?, String?) -> Unit)?) :
    BaseDialog(activity) {

    private val titleView: TextView by bindView<TextView>(R.id.tv_title)
    private val recyclerView: RecyclerView by bindView<RecyclerView>(R.id.rv_list)
    val leftView: TextView by bindView(R.id.tv_left)
    val rightView: TextView by bindView(R.id.tv_right)

    private var leftLabel: String? = null
    /**
     * In surname mode the selection is the single pair defaultLastName/defaultLastChName rather
     * than one pick per item.
     */
    private var isEnglishName: Boolean = false
    private var defaultLastName: String? = null
    private var defaultLastChName: String? = null
    private var pinyinItems: List<PingYinItemEntity> = arrayListOf()
    /**
     * From PingYinResult.maxWidth; 2 gives every character label a fixed 30dp width, any other
     * value lets the label wrap its text.
     */
    private var maxWidth = 1

    /**
     * Lazy, so the recycler view is attached to the adapter on first use in initData, after the
     * content view is set.
     */
    val adapter: PinyinAdapter by lazy { createAdapter() }

    override fun initView() {
    }

    override fun setWidth(): Int = WRAP_CONTENT

    override fun setHeight(): Int = WRAP_CONTENT

    /**
     * Outside touches don't close the dialog; only the left button or a confirm does.
     */
    override fun setCanceledOnTouchOutside(): Boolean = false

    override fun setAnimation(): Int = style.animation_dialog_show

    override fun setGravity(): Int = Gravity.CENTER

    private fun createAdapter() = PinyinAdapter(arrayListOf()).also { adapter ->
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.adapter = adapter
    }

    override fun initData() {
        titleView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        titleView.text = ResourceHelper.getAppString(
            if (isEnglishName) R.string.SelectEnglishSurname else R.string.SelectPolyphone,
        )
        leftView.text = leftLabel ?: ResourceHelper.getAppString(R.string.Cancel)
        // Polyphone mode only lists characters that have more than one reading
        adapter.setNewData(
            pinyinItems.filter { it.pinyins.orEmpty().size > 1 || isEnglishName }.toMutableList(),
        )
    }

    override fun initEvent() {
        leftView.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                dismiss()
            }
        }
        rightView.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                confirmSelection()
            }
        }
    }

    private fun confirmSelection() {
        if (isEnglishName) {
            // Returns the pair last tapped, or the PingYinResult defaults if no cell was tapped.
            onResult?.invoke(defaultLastName, defaultLastChName)
        } else {
            // Built from all pinyinItems, including those filtered out of the list, and joined
            // with no separator.
            val first = StringUtils.joinNonBlankWith("", pinyinItems.map { it.selectedPinyin() }.toMutableList())
            val second = StringUtils.joinNonBlankWith("", pinyinItems.map { it.chNameChar }.toMutableList())
            onResult?.invoke(first, second)
        }
        dismiss()
    }

    inner class PinyinAdapter(data: MutableList<PingYinItemEntity>) :
        BaseQuickAdapter<PingYinItemEntity,BaseViewHolder>(R.layout.hs_adapter_pinyin_item, data){

        @SuppressLint("NotifyDataSetChanged")
        public override fun convert(helper: BaseViewHolder, item: PingYinItemEntity) {
            val layout = helper.getView<FlexboxLayout>(R.id.fl_pinyin)
            // A recycled row still holds cells from its previous item, so they are cleared before
            // this item's readings are added.
            layout.removeAllViews()

            val labelView = helper.getView<TextView>(R.id.tv_name).apply {
                layoutParams = LinearLayout.LayoutParams(
                    if (maxWidth == 2) DensityUtils.dpToPx(30f) else WRAP_CONTENT,
                    WRAP_CONTENT,
                )
            }
            labelView.text = item.chNameChar
            helper.setText(R.id.tv_name, item.chNameChar)

            val pinyins = item.pinyins.orEmpty()
            val pinyinCount = pinyins.size
            // In surname mode a cell is highlighted when it equals the dialog-wide
            // defaultLastName, so the highlight can move across rows; in polyphone mode it follows
            // the item's own selectedPinyin.
            pinyins.forEach { pinyin ->
                val selected = StringUtils.isSameOrBothBlank(
                    pinyin,
                    if (isEnglishName) defaultLastName else item.selectedPinyin(),
                )
                val cell = buildView(
                    text = pinyin,
                    isSelect = selected,
                    onClick = {
                        if (isEnglishName) {
                            // notifyDataSetChanged then redraws every row, which surname mode
                            // needs because a tap can change the highlight in other rows.
                            defaultLastName = pinyin
                            defaultLastChName = item.chNameChar
                        }
                        item.setSelectPinyin(pinyin)
                        notifyDataSetChanged()
                    },
                )
                cell.layoutParams = FlexboxLayout.LayoutParams(
                    WRAP_CONTENT,
                    WRAP_CONTENT,
                ).apply {
                    // 0.49 fits two cells per line; a single reading takes the full width.
                    flexBasisPercent = if (pinyinCount == 1) 1f else 0.49f
                }
                layout.addView(cell)
            }
        }

        /**
         * Inflated with no parent, so the XML root's layout params don't apply and convert sets
         * FlexboxLayout params afterwards. isSelect drives the background, text color and
         * fl_select visibility together.
         */
        private fun buildView(
            text: String,
            isSelect: Boolean,
            onClick: ((String) -> Unit)? = null
        ): View =
            LayoutInflater.from(context).inflate(R.layout.hs_view_pinyin_item, null).apply {
                val line = findViewById<FrameLayout>(R.id.fl_item_view)
                val select = findViewById<FrameLayout>(R.id.fl_select)
                val line1 = findViewById<TextView>(R.id.tv_name)
                line.setBackgroundResource(
                    if (isSelect) R.drawable.bg_red_304_r_4_1 else R.drawable.bg_b20_r_4,
                )
                line1.setTextColor(
                    ContextCompat.getColor(
                        this@PinyinAdapter.context,
                        if (isSelect) color.color_theme_300 else color.color_hs_600,
                    ),
                )
                select.isVisible = isSelect
                line1.text = text
                line.setOnClickListener {
                    ClickDebouncer.checkRapidClick {
                        onClick?.invoke(text)
                    }
                }
            }
    }

    fun showWithResult(source: Int, rule: PingYinResult?) {
        // Any source other than 0 is polyphone mode, where the surname defaults are blanked to
        // empty strings.
        isEnglishName = source == 0
        defaultLastName = if (isEnglishName) rule?.defaultLastName else ""
        defaultLastChName = if (isEnglishName) rule?.defaultLastChName else ""
        pinyinItems = rule?.pinyinNameItems ?: arrayListOf()
        // A missing maxWidth falls back to 1, which gives wrap-content labels.
        maxWidth = rule?.maxWidth ?: 1
        setContentView(R.layout.core_dialog_pinyin)
        show()
    }

    /**
     * Both branches set a label, so after this call initData's Cancel fallback is not used.
     */
    fun setManualLabel(isManual: Boolean): PinYinDialog {
        leftLabel = ResourceHelper.getAppString(
            if (isManual) R.string.ManualModification else R.string.Cancel,
        )
        return this
    }

}

/*
 * Shows a titled "other info" list of BookCellInfoEntity rows through a BookCellItemPAdapter.
 * setupActivity should come first: it stores the activity and businessType that dialogs need and
 * empties the list, and setOtherInfo then supplies the rows. Tapping a row with a nonzero type,
 * other than a clear action, runs showReasonDialog. That dialog writes the picked reason into the
 * entity and redraws the list. Validation goes to the adapter through setCheck and
 * isIncompleteOtherInfo.
 */
package com.module.person.melvelin.components.otherInfo

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.model.entity.menu.BookCellInfoEntity
import com.module.person.melvelin.R
import com.module.person.melvelin.components.otherInfo.adapter.BookCellItemPAdapter
import com.module.person.melvelin.dialog.home.book.ReasonItemHsDialog
import app.util.ResourceHelper
import com.base.app.core.R as CoreR

@SuppressLint("NotifyDataSetChanged")
class BookOtherInfoPView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * This stays null until setupActivity runs, and until then the safe call means taps open no
     * dialog.
     */
    private var activity: Activity? = null
    /**
     * Only used as the argument to the dialog's setLimit.
     */
    private var businessType: Int = 0

    /**
     * Looked up lazily; initView inflates the layout in init before any access.
     */
    private val tvOtherTitle: TextView by lazy { findViewById(R.id.tv_other_title) }
    private val rvOtherInfo: RecyclerView by lazy { findViewById(R.id.rv_other_info) }
    private var isCheck = false // 是否检查

    /**
     * The apply block attaches the adapter to the RecyclerView the first time any member touches
     * otherInfoAdapter.
     */
    private val otherInfoAdapter: BookCellItemPAdapter by lazy {
        BookCellItemPAdapter(ArrayList()) { item, adapter, isClear ->
            if (item.type != 0 && !isClear) {
                activity?.showReasonDialog(item)
            }
        }.apply {
            rvOtherInfo.layoutManager = LinearLayoutManager(context)
            rvOtherInfo.setHasFixedSize(true)
            rvOtherInfo.isNestedScrollingEnabled = false
            rvOtherInfo.adapter = this
        }
    }

    init {
        initView(context, attrs)
    }

    /**
     * Only rows with isDisplayArrow set and type 2, 9 or 10 open a dialog; every other type is
     * ignored. Each dialog is seeded with the row's title, reasons and current value, and it
     * allows free text only when fieldType is 2. Type 2 passes 7 to showDialog, while types 9 and
     * 10 pass -4.
     */
    fun Activity.showReasonDialog(otherItem: BookCellInfoEntity?) {
        otherItem?.run {
            if (isDisplayArrow) {
                when (type) {
                    2 -> {
                        ReasonItemHsDialog(this@showReasonDialog) { reason ->
                            otherItem.value = reason
                            // Redraws every row so the picked value, arrow and error state
                            // refresh.
                            otherInfoAdapter.notifyDataSetChanged()
                        }.setDialogTitle(title).setItems(reasons).setAllowOther(fieldType == 2)
                            .setPresetReason(value).setLimit(businessType).showDialog(7)
                    }
                    9, 10 -> {
                        ReasonItemHsDialog(this@showReasonDialog) { reason ->
                            otherItem.value = reason
                            otherInfoAdapter.notifyDataSetChanged()
                        }.setDialogTitle(title).setItems(reasons).setAllowOther(fieldType == 2)
                            .setPresetReason(value).setLimit(businessType).showDialog(-4)
                    }
                }
            }
        }
    }

    /**
     * This is the adapter's live list, so it includes values typed or picked by the user.
     */
    val datas: List<BookCellInfoEntity> get() = otherInfoAdapter.data

    /**
     * Returns null if no row has this type or if the row's value is null.
     */
    fun getOtherInfoValue(type: Int): String? {
        return otherInfoAdapter.getOtherInfoItem(type)?.value
    }

    fun setupActivity(activity: Activity, businessType: Int) {
        this.activity = activity
        this.businessType = businessType
        // This empties the rows, so any list set earlier through setOtherInfo is replaced.
        otherInfoAdapter.setNewData(ArrayList())
    }

    // 是否漏填其他信息
    fun isIncompleteOtherInfo(): Boolean {
        return otherInfoAdapter.isIncompleteOtherInfo()
    }

    fun initView(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.p_custom_view_book_other_info, this)
        // Reads the custom title attribute, falling back to the OtherInfo string, and recycles the
        // typed array right after.
        val a = context.obtainStyledAttributes(attrs, R.styleable.BookOtherInfoPView)
        tvOtherTitle.text = ResourceHelper.getStringOrDefault(a, R.styleable.BookOtherInfoPView_pother_title, ResourceHelper.getAppString(CoreR.string.OtherInfo))
        a.recycle()
    }

    // 设置检查
    fun setCheck(isCheck: Boolean) {
        this.isCheck = isCheck
        otherInfoAdapter.setCheck(isCheck)
    }

    // 设置 其他信息
    fun setOtherInfo(otherList: MutableList<BookCellInfoEntity>) {
        // The adapter keeps these same entities, and picks made in the dialog write into them.
        otherInfoAdapter.setNewData(otherList)
    }
}

/*
 * Hosts the booking form's list of extra fields: an inflated layout with a title and a
 * RecyclerView driven by BookCellItemAdapter. loadOtherInfoSettings builds the rows from settings
 * and applyDefaultValues pre-fills them. Tapping a row opens a selection dialog, whose result is
 * written into the item before the adapter is refreshed. setupBusinessContext supplies the
 * Activity the dialogs need and the business type they receive, and it also empties the list.
 * Callers read results back through getValueByType, getCellItemByType, getDatas and
 * isIncompleteOtherInfo.
 */
package com.module.unit.melvelin.components.otherInfo

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ResourceHelper
import com.base.app.core.model.entity.menu.BookCellInfoEntity
import com.base.app.core.model.entity.other.BusinessItemEntity
import com.base.app.core.model.manage.setting.DefaultOrderExtendFieldValueDto
import com.base.app.core.model.manage.setting.common.BaseSettingsEntity
import com.base.hs.configlayer.options.BusinessOptions
import com.custom.util.StringUtils
import com.module.unit.melvelin.R
import com.module.unit.melvelin.components.otherInfo.adapter.BookCellItemAdapter
import com.module.unit.melvelin.dialog.home.book.ReasonItemHsDialog
import com.module.unit.melvelin.dialog.traveler.ItemManageHsDialog

@SuppressLint("NotifyDataSetChanged")
class BookOtherInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Views are looked up on first access, which only works once the layout has been inflated in
     * init.
     */
    private val tvOtherTitle by findViewLazy<TextView>(R.id.tv_other_title)
    private val rvOtherInfo by findViewLazy<RecyclerView>(R.id.rv_other_info)
    /**
     * Creating the adapter also wires up the RecyclerView, so the first access to otherInfoAdapter
     * attaches it. The callback opens a dialog only for rows whose type is not 0, only when the
     * adapter's flag is false, and only once an Activity has been supplied.
     */
    private val otherInfoAdapter by lazy {
        val otherAdapter = BookCellItemAdapter(mutableListOf()) { cellItem, adapter, skipDialog ->
            if (cellItem.type != 0 && !skipDialog) {
                activity?.showItemDialog(cellItem)
            }
        }
        rvOtherInfo.layoutManager = LinearLayoutManager(context)
        rvOtherInfo.setHasFixedSize(true)
        rvOtherInfo.isNestedScrollingEnabled = false
        rvOtherInfo.adapter = otherAdapter
        otherAdapter
    }

    // 弹窗使用的业务类型，-16 按 10 处理
    private var businessType = 0
        get() = if (field == -16) 10 else field
    /**
     * Held only to host dialogs; while it is null, row taps open nothing.
     */
    private var activity: Activity? = null
    /**
     * Kept in step with the adapter's check state by setCheck; nothing else here reads it.
     */
    private var isCheck = false

    /**
     * Fills the row of the given type from a chosen entity, using an empty string for a null bean
     * or name. When no row has that type, no data changes, but the list is still redrawn.
     */
    fun setBusinessItemByType(type: Int, bean: BusinessItemEntity<*>?) {
        val item = otherInfoAdapter.getOtherInfoItem(type)
        item?.value = bean?.name ?: ""
        item?.businessItem = bean
        otherInfoAdapter.notifyDataSetChanged()
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.u_custom_view_book_other_info, this)

        // The title comes from the other_title attribute when it is set, otherwise from the shared
        // OtherInfo string; the typed array is recycled right after.
        val typedArray = context.obtainStyledAttributes(attrs, com.custom.widget.R.styleable.BookOtherInfoView)

        tvOtherTitle.text = ResourceHelper.getStringOrDefault(typedArray, com.custom.widget.R.styleable.BookOtherInfoView_other_title, ResourceHelper.getAppString(com.base.app.core.R.string.OtherInfo))
        typedArray.recycle()
    }

    private fun <T : View> findViewLazy(id: Int): Lazy<T> = lazy { findViewById<T>(id) }

    /**
     * 展示弹窗
     */
    private fun Activity.showItemDialog(otherItem: BookCellInfoEntity?) {
        // Only rows showing an arrow open anything. The businessType passed to each dialog is
        // already mapped, so -16 arrives as 10.
        if (otherItem == null || !otherItem.isDisplayArrow) return

        when (otherItem.type) {
            //自定义项目
            1 -> {
                // Custom item: opens the item manager dialog in mode 4, preselecting the current
                // businessItem; its result sets both businessItem and value.
                ItemManageHsDialog(this) {
                    otherItem.businessItem = it
                    otherItem.value = it?.name ?: ""
                    otherInfoAdapter.notifyDataSetChanged()
                }.setTitle4(otherItem.title).setCanAdd(otherItem.isAllowAdd)
                    .setBusinessType(businessType).setDefaultItem(otherItem.businessItem).initWithType(4)
            }

            //出差事由
            2 -> {
                // Travel purpose: opens the reason dialog, starting from the current value, with
                // an other entry only for fieldType 2. The result is plain text, so businessItem
                // is not touched.
                ReasonItemHsDialog(this) {
                    otherItem.value = it
                    otherInfoAdapter.notifyDataSetChanged()
                }.setTitle2(otherItem.title).setShowOther(otherItem.fieldType == 2).setInitialValue(otherItem.value)
                    .setBusinessType(businessType).show3(7)
            }

            // Extension fields branch on fieldType. 1 opens the item manager in mode 5 with the
            // extension type and the default initValue, and 2 opens the reason dialog seeded with
            // initValue. Any other fieldType opens nothing.
            4, 5, 6, 7, 8 -> {
                when (otherItem.fieldType) {
                    1 -> ItemManageHsDialog(this) {
                        otherItem.businessItem = it
                        otherItem.value = it?.name ?: ""
                        otherInfoAdapter.notifyDataSetChanged()
                    }.setTitle4(otherItem.title).setCanAdd(otherItem.isAllowAdd).setExtendType(otherItem.extendType).setBusinessType(businessType)
                        .setInitValue(otherItem.initValue).setDefaultItem(otherItem.businessItem).initWithType(5)
                    2 -> ReasonItemHsDialog(this) {
                        otherItem.value = it
                        otherInfoAdapter.notifyDataSetChanged()
                    }.setTitle2(otherItem.title).setShowAddButton(otherItem.isAllowAdd).setShowOther(true)
                        .setInitialValue(otherItem.value).setExtraValue(otherItem.initValue).setFieldType(otherItem.extendType)
                        .setBusinessType(businessType).show3(5)
                }

            }

            // Rows of type 9 and 10 offer the item's own reasons list, if any, in mode -4.
            9, 10 -> {
                ReasonItemHsDialog(this) {
                    otherItem.value = it
                    otherInfoAdapter.notifyDataSetChanged()
                }.setTitle2(otherItem.title).setItems(otherItem.reasons?.toMutableList()).setShowOther(otherItem.fieldType == 2)
                    .setInitialValue(otherItem.value).setBusinessType(businessType).show3(-4)
            }
        }
    }

    /**
     * 获取 其他信息
     */
    fun getValueByType(type: Int): String? {
        // Null both when no row has the type and when that row's value is null.
        return otherInfoAdapter.getOtherInfoItem(type)?.value
    }

    /**
     * 获取 其他信息项
     */
    fun getCellItemByType(type: Int): BookCellInfoEntity? {
        return otherInfoAdapter.getOtherInfoItem(type)
    }

    fun setupBusinessContext(activity: Activity?, businessType: Int) {
        this.activity = activity
        this.businessType = businessType
        // Also clears the rows, so it has to be called before loadOtherInfoSettings or
        // setOtherInfo, not after.
        otherInfoAdapter.setNewData(mutableListOf())
    }

    fun setCheck(isCheck: Boolean) {
        this.isCheck = isCheck
        otherInfoAdapter.setCheck(isCheck)
    }

    /**
     * 设置 其他信息
     */
    fun setOtherInfo(otherList: MutableList<BookCellInfoEntity>?) {
        // Replaces the rows wholesale; defaults applied to an earlier list do not carry over to
        // the new items.
        otherInfoAdapter.setNewData(otherList)
    }

    fun getDatas(): MutableList<BookCellInfoEntity> {
        // Returns the adapter's own list, so the caller's changes to it show up after the next
        // refresh.
        return otherInfoAdapter.data
    }

    /**
     * 其他信息是否未填写完整
     */
    fun isIncompleteOtherInfo(): Boolean {
        // Delegates to the adapter, which decides which row counts as missing.
        return otherInfoAdapter.isIncompleteOtherInfo()
    }

    fun applyDefaultValues(defaultValues: DefaultOrderExtendFieldValueDto?) {
        if (defaultValues == null) return

        // Every row gets its initValue overwritten, even with an empty or null default, but value
        // and businessItem change only when the default has text.
        var hasUpdates = false
        otherInfoAdapter.data.forEach { item ->
            val defaultValue = defaultValues.getDefaultOrderExtendFieldValue(item.type)
            item.initValue = defaultValue

            if (StringUtils.hasText(defaultValue)) {
                item.value = defaultValue

                if (item.fieldType == 1) {
                    // For selection-type rows, a BusinessItemEntity is built by passing the
                    // default text as both arguments; it later becomes the dialog's default item.
                    item.businessItem = BusinessItemEntity<Any>(defaultValue, defaultValue)
                }

                hasUpdates = true
            }
        }

        // Redraws only if at least one row received a value.
        if (hasUpdates) {
            otherInfoAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 刷新 其他信息
     */
    fun refreshOtherInfo() {
        otherInfoAdapter.notifyDataSetChanged()
    }

    /**
     * 加载其他信息设置
     */
    fun loadOtherInfoSettings(businessType: Int, settings: BaseSettingsEntity) {
        val otherInfoList = mutableListOf<BookCellInfoEntity>()
        // The parameter shadows the businessType field and leaves it unchanged. For TrainChange,
        // only the custom item is built; extension fields and purpose are skipped.
        val isAir = businessType != BusinessOptions.TrainChange
        //渲染自定义项目
        if (settings.isDisplayCustomItem) {
            // Rows are added in a fixed order: custom item (type 1), then displayed extension
            // fields (type taken from bookType), then purpose (type 2). With everything enabled
            // and two visible extension fields, the list holds four rows.
            otherInfoList.add(BookCellInfoEntity(1).apply {
                title = settings.customItemName
                isRequired = settings.isRequiredCustomItem
                fieldType = 1
                isAllowAdd = settings.isAllowAddCustomItem
            })
        }
        //拓展项目
        val extendList = settings.extendFieldSettingsList ?: mutableListOf()
        // A null extension list is treated as empty.
        if (isAir && extendList.size > 0) {
            extendList.forEach {
                if (it.isDisplayExtendField) {
                    otherInfoList.add(BookCellInfoEntity(it.bookType).apply {
                        title = it.extendFieldName
                        isRequired = it.isRequiredExtendField
                        fieldType = it.extendFieldType
                        extendType = it.type
                        isAllowAdd = it.isAllowAdd
                    })
                }
            }
        }
        //渲染出差事由
        if (isAir && settings.isDisplayPurpose) {
            otherInfoList.add(BookCellInfoEntity(2).apply {
                title = ResourceHelper.getAppString(com.base.app.core.R.string.TravelPurpose)
                isRequired = settings.isRequiredPurpose
                // The purpose row's fieldType comes from purposeType, which later decides whether
                // its dialog shows an other entry.
                fieldType = settings.purposeType
            })
        }
        // Replaces whatever the adapter held before.
        otherInfoAdapter.setNewData(otherInfoList)
    }
}

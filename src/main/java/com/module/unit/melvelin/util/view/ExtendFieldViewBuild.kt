/*
 * Rebuilds a container with one CellSmallInput row for each extend-field setting. Each row writes
 * what the user enters back into its entity's value, so after editing, the caller reads the
 * results from setting.extendFieldSettingsList itself. extendFieldType decides how a row behaves:
 * 0 takes typed text, while 1 and 2 open a picker dialog on click and put the chosen value into
 * the row. Any other type shows the right image but opens nothing. If the container is null,
 * nothing happens. If the setting is null or its list is empty, the container is simply left
 * empty.
 */
package com.module.unit.melvelin.util.view

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.LinearLayout
import com.base.app.core.model.entity.other.BusinessItemEntity
import com.base.app.core.model.manage.setting.common.BaseSettingsEntity
import com.base.app.core.util.HsUtil
import com.base.hs.configlayer.options.BusinessOptions
import com.custom.util.ClickDelayUtils
import com.custom.widget.cel.CellSmallInput
import com.module.unit.melvelin.dialog.common.ItemManageNewDialog
import com.module.unit.melvelin.dialog.home.book.ReasonItemNewDialog

/**
 * Description:扩展字段UI组装
 */
object ExtendFieldViewBuild {
    /**
     * @param activity 当前Activity
     * @param businessType 业务类型
     * @param setting 配置
     * @param llExtendFieldContainer 存放字段UI的容器
     */
    @SuppressLint("CheckResult")
    fun buildExtendFieldContainer(
        activity: Activity,
        businessType: Int,
        setting: BaseSettingsEntity?,
        llExtendFieldContainer: LinearLayout?
    ) {
        if (llExtendFieldContainer != null) {
            // Views are cleared before rows are added, so calling this again with the same
            // container replaces the rows instead of adding duplicates.
            llExtendFieldContainer.removeAllViews()
            if (setting != null && setting.extendFieldSettingsList.size > 0) {
                for (entity in setting.extendFieldSettingsList) {
                    val input = CellSmallInput(activity)
                    // International-hotel rows draw their divider line on top. Every other
                    // business type draws it at the bottom.
                    if (businessType == BusinessOptions.IntlHotel) {
                        input.setLineTop(true)
                    } else {
                        input.setLineBottom(true)
                    }
                    // Only type 0 accepts typed input. Every other type shows the right image
                    // instead, to suggest a picker.
                    input.setInput(entity.extendFieldType == 0)
                    input.setShowRightImg(entity.extendFieldType != 0)
                    input.setTitle(entity.extendFieldName)
                    input.setHint(HsUtil.hintText(entity.extendFieldType, entity.isRequiredExtendField))
                    input.setTextCallback {
                        // Typed text goes straight into the setting entity, so the values are kept
                        // in the settings object, not in the view.
                        entity.value = it
                    }
                    input.setDeleteClickListener {
                        // Deleting stores an empty string, not null.
                        entity.value = ""
                    }
                    input.setOnClickListener {
                        ClickDelayUtils.isFastDoubleClick {
                            if (entity.extendFieldType == 1) {
                                ItemManageNewDialog(activity) {
                                    // A null selection from the dialog clears the row to an empty
                                    // string.
                                    input.setValue(it?.name ?: "")
                                }.setExtendType(entity.type)
                                    .setTitle(entity.extendFieldName)
                                    .setBusinessType(businessType)
                                    .build(5)
                            } else if (entity.extendFieldType == 2) {
                                // The reason dialog opens with the row's current value already
                                // selected, and it allows an "other" entry.
                                ReasonItemNewDialog(activity, {
                                    input.setValue(it)
                                }).setTitle(entity.extendFieldName)
                                    .setShowOther(true)
                                    .setDefaultValue(input.value)
                                    .setExtendType(entity.type)
                                    .setBusinessType(businessType)
                                    .build(5)
                            }
                        }
                    }
                    // Rows are added in the same order as extendFieldSettingsList.
                    llExtendFieldContainer.addView(input)
                }
            }
        }
    }
}

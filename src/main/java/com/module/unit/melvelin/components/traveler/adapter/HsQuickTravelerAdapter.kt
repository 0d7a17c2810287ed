/*
 * Renders one quick-select chip per traveler and provides two static helpers that keep a
 * selected-traveler list and a source list in step. convert derives a single "selected" flag that
 * ignores add entries, and uses it to pick the text colour and one of three backgrounds.
 * toggleTraveler and syncSelection each return a new list and match travelers by ID. syncSelection
 * also writes isSelect onto the same entity objects it receives, while toggleTraveler only reads
 * the target's current isSelect.
 */
package com.module.unit.melvelin.components.traveler.adapter

import app.util.StringUtils
import com.base.app.core.R.drawable
import com.base.app.core.model.entity.traveler.TravelerEntity
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.widget.R.color
import com.module.unit.melvelin.R

class HsQuickTravelerAdapter(data: MutableList<TravelerEntity>?) :
    BaseQuickAdapter<TravelerEntity, BaseViewHolder>(R.layout.u_adapter_quick_select_item_hs, data) {
    override fun convert(holder: BaseViewHolder, item: TravelerEntity) {
        // Opting the holder out of recycling keeps it from being handed to another position after
        // it scrolls away.
        holder.setIsRecyclable(false)

        // An add entry never counts as selected. For example, isSelect=true with isCanAdd=true
        // gives false, so that entry keeps the theme-neutral text colour.
        val isSelect = item.isSelect && !item.isCanAdd
        holder.setText(R.id.tv_name, item.displayName)
            .setGone(R.id.iv_add, item.isCanAdd)
            .setGone(R.id.iv_warning, false)
            .setTextColor(
                R.id.tv_name,
                ContextCompat.getColor(context, if (isSelect) color.color_theme_300 else color.color_text_0)
            )

        // Backgrounds are tried in order: add entry, then selected, then plain. The cases never
        // overlap, because isSelect already excludes add entries.
        if (item.isCanAdd) {
            holder.setBackgroundResource(R.id.fl_quick_select, drawable.bg_select_type_1)
        } else if (isSelect) {
            holder.setBackgroundResource(R.id.fl_quick_select, drawable.bg_select_type_2)
        } else {
            holder.setBackgroundResource(R.id.fl_quick_select, drawable.bg_select_type_3)
        }
    }

    companion object {

        /**
         * 切换乘机人：目标已选中（且不是“添加”项）时，若列表中尚无则加入；否则从列表中移除。
         *
         * @param target          目标乘机人（可空）
         * @param selectTravelers 已选中的乘机人列表（可空）
         * @return 更新后的乘机人列表
         */
        fun toggleTraveler(
            target: TravelerEntity?,
            selectTravelers: MutableList<TravelerEntity>?
        ): MutableList<TravelerEntity> {
            // The result is always a fresh list, so the caller's list is never modified. With a
            // null target it is a copy of selectTravelers, and with a null list it is empty.
            val result = ArrayList<TravelerEntity>()
            if (target == null || selectTravelers == null) {
                if (selectTravelers != null) {
                    result.addAll(selectTravelers)
                }
                return result
            }

            // 目标已选中且不是“添加”类型：列表中没有时才加入
            if (target.isSelect && !target.isCanAdd) {
                var shouldAdd = true
                for (t in selectTravelers) {
                    if (StringUtils.equalsNullSafeAlt(t.getID(), target.getID())) {
                        shouldAdd = false
                        break
                    }
                }

                result.addAll(selectTravelers)
                if (shouldAdd) {
                    result.add(target)
                }
            } else {
                // Every entry whose ID equals the target's is dropped, including duplicates. For
                // example, [A, B, A] with an unselected A becomes [B].
                for (traveler in selectTravelers) {
                    if (!StringUtils.equalsNullSafeAlt(
                            traveler.getID(),
                            target.getID()
                        )
                    ) {
                        result.add(traveler)
                    }
                }
            }
            return result
        }

        /**
         * 同步选择状态：根据已有的选择列表，更新源旅客列表的 `isSelect` 状态。
         *
         * @param sourceTravelers 源乘机人列表（可空）
         * @param selectTravelers 已选乘机人列表（可空）
         * @return 标记了选择状态的源列表副本
         */
        fun syncSelection(
            sourceTravelers: MutableList<TravelerEntity>?,
            selectTravelers: MutableList<TravelerEntity>?
        ): MutableList<TravelerEntity> {
            // The list is new, but it holds the caller's entity objects, so the isSelect writes
            // below change those shared entities.
            val source: MutableList<TravelerEntity> = ArrayList()
            if (sourceTravelers != null) source.addAll(sourceTravelers)

            // With a null selection list no IDs are collected, so every source traveler ends up
            // unselected.
            val selectedIds = ArrayList<String>()

            if (selectTravelers != null) {
                for (traveler in selectTravelers) {
                    selectedIds.add(traveler.getID())
                }
            }

            for (traveler in source) {
                // Each traveler is overwritten, not only set, so a traveler that was selected
                // earlier but is missing from the selection is cleared.
                traveler.isSelect = selectedIds.contains(traveler.getID())
            }

            return source
        }
    }
}

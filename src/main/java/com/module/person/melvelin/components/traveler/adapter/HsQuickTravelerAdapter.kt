/*
 * Shows quick-pick traveler chips in three looks: the add chip (isCanAdd), a selected traveler and
 * an unselected traveler. The companion helpers build the selection list that the chips reflect.
 * toggleTraveler returns a new list and leaves the source list untouched. syncSelectState sets
 * isSelect on the shared entities themselves.
 */
package com.module.person.melvelin.components.traveler.adapter

import com.base.app.core.R as BaseR
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.widget.R as WidgetR
import com.module.person.melvelin.R

import app.util.StringUtils

class HsQuickTravelerAdapter(data: MutableList<TravelerEntity>?) :
    BaseQuickAdapter<TravelerEntity, BaseViewHolder>(R.layout.p_adapter_quick_select_item_hs, data) {

    override fun convert(holder: BaseViewHolder, item: TravelerEntity) {
        // Stops RecyclerView from returning this holder to its pool while the flag is set.
        holder.setIsRecyclable(false)
        // The add chip never counts as selected, even if its isSelect flag is true.
        val isSelectedTraveler = item.isSelect && !item.isCanAdd
        holder.setText(R.id.tv_name, item.displayName)
            .setGone(R.id.iv_add, item.isCanAdd)
            .setGone(R.id.iv_warning, false)
            .setTextColor(
                R.id.tv_name,
                context.getColor(if (isSelectedTraveler) WidgetR.color.color_theme_300 else WidgetR.color.color_text_0)
            )
        if (item.isCanAdd) {
            holder.setBackgroundResource(R.id.fl_quick_select, BaseR.drawable.bg_select_type_1)
        } else {
            if (isSelectedTraveler) {
                holder.setBackgroundResource(R.id.fl_quick_select, BaseR.drawable.bg_select_type_2)
            } else {
                holder.setBackgroundResource(R.id.fl_quick_select, BaseR.drawable.bg_select_type_3)
            }
        }
    }

    companion object {
        /**
         * Adds or removes by the clicked entity's current isSelect flag, so the caller must flip
         * that flag first. Example: source [A, B]; B unselected gives [A]; C selected gives [A, B,
         * C]; A selected again gives [A, B].
         */
        fun toggleTraveler(clickTraveler: TravelerEntity?, source: List<TravelerEntity>?): List<TravelerEntity> {
            val baseResult = mutableListOf<TravelerEntity>()
            // A null click or a null source gives a copy of the source, or an empty list.
            if (clickTraveler == null || source == null) {
                if (source != null) {
                    baseResult.addAll(source)
                }
                return baseResult
            }
            if (clickTraveler.isSelect && !clickTraveler.isCanAdd) {
                // Matching uses IDs with a null-safe compare, so a selected traveler already
                // present is not added twice.
                val hasTraveler = source.any { StringUtils.equalsNullSafeAlt(it.getID(), clickTraveler.getID()) }
                baseResult.addAll(source)
                if (!hasTraveler) {
                    baseResult.add(clickTraveler)
                }
                return baseResult
            }
            // Every entry with the clicked ID is dropped, duplicates included; an add chip click
            // also lands here.
            source.forEach {
                if (!StringUtils.equalsNullSafeAlt(it.getID(), clickTraveler.getID())) {
                    baseResult.add(it)
                }
            }
            return baseResult
        }

        /**
         * Returns a new list holding the same entity instances, marking each selected when its ID
         * appears in selectedTravelerList.
         */
        fun syncSelectState(source: List<TravelerEntity>?, selectedTravelerList: List<TravelerEntity>?): List<TravelerEntity> {
            val result = mutableListOf<TravelerEntity>()
            source?.let { result.addAll(it) }
            val selectedIds = mutableListOf<String>()
            selectedTravelerList?.forEach { selectedIds.add(it.getID()) }
            // Entries missing from the selected list, or every entry when that list is null, get
            // isSelect false, and the source items change too.
            result.forEach {
                it.isSelect = selectedIds.contains(it.getID())
            }
            return result
        }
    }
}

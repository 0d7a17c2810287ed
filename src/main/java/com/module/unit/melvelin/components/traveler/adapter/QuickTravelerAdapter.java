/*
 * Shows travelers as selectable rows and keeps a selected-traveler list in step with those rows.
 * change adds or removes one traveler in a selected list, matching by ID. update copies a list and
 * sets each entity's select flag from a selected list, also by ID. Both helpers return new lists,
 * but update changes the select flag on the entity objects it shares with its input. convert then
 * draws each row from isSelect and isCanAdd.
 */
package com.module.unit.melvelin.components.traveler.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.annotation.Nullable;

import com.base.app.core.model.entity.traveler.TravelerEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.util.StringUtils;

public class QuickTravelerAdapter extends BaseQuickAdapter<TravelerEntity, BaseViewHolder> {
    public QuickTravelerAdapter(@Nullable List<TravelerEntity> data) {
        super(com.module.unit.melvelin.R.layout.u_adapter_quick_select_item, data);
    }

    /**
     * Only a selected, non-addable model is appended, and only when no entry shares its ID; any
     * other model removes every entry with its ID. For [A, B]: a selected non-addable C gives [A,
     * B, C], a selected B gives [A, B], and an unselected B gives [A].
     */
    public static List<TravelerEntity> change(TravelerEntity model, List<TravelerEntity> models) {
        List<TravelerEntity> result = new ArrayList<>();
        // A null model or list returns a copy of the list, or an empty list if the list is null,
        // with no matching done.
        if (model == null || models == null) {
            if (models != null) {
                result.addAll(models);
            }
            return result;
        }
        if (model.isSelect() && !model.isCanAdd()) {
            boolean isAdd = true;
            for (TravelerEntity userModel : models) {
                if (StringUtils.equalsNullSafe(userModel.getID(), model.getID())) {
                    isAdd = false;
                    break;
                }
            }
            result.addAll(models);
            if (isAdd) {
                result.add(model);
            }
        } else {
            for (TravelerEntity userModel : models) {
                if (!StringUtils.equalsNullSafe(userModel.getID(), model.getID())) {
                    result.add(userModel);
                }
            }
        }
        return result;
    }


    /**
     * newData holds the same entity objects as data, so the select flags set below are visible
     * through the caller's list too. An entity counts as selected when its ID appears among the
     * IDs of selectedData, whose elements must be non-null.
     */
    public static List<TravelerEntity> update(List<TravelerEntity> data, List<TravelerEntity> selectedData) {
        List<TravelerEntity> newData = new ArrayList<>();
        if (data != null) {
            newData.addAll(data);
        }

        List<String> newSelectedData = new ArrayList<>();
        if (selectedData != null) {
            for (TravelerEntity model : selectedData) {
                newSelectedData.add(model.getID());
            }
        }
        // contains scans the whole ID list, so this loop costs the size of data times the size of
        // selectedData.
        for (TravelerEntity model : newData) {
            model.setSelect(newSelectedData.contains(model.getID()));
        }
        return newData;
    }

    @SuppressLint("CheckResult")
    @Override
    public void convert(@NonNull BaseViewHolder holder, TravelerEntity model) {
        // Rows that are selected or addable draw the name in red_0, and all others in black_0.
        boolean redBg = model.isSelect() || model.isCanAdd();
        holder.getView(com.module.unit.melvelin.R.id.fl_select).setSelected(model.isSelect());
        // iv_select shows exactly when the row is selected and not addable. iv_warning is always
        // hidden.
        holder.setGone(com.module.unit.melvelin.R.id.iv_select, model.isSelect() && !model.isCanAdd())
                .setText(com.module.unit.melvelin.R.id.tv_name, model.getDisplayName())
                .setGone(com.module.unit.melvelin.R.id.iv_warning, false)
                .setTextColor(com.module.unit.melvelin.R.id.tv_name, ContextCompat.getColor(getContext(), redBg ? com.custom.widget.R.color.red_0 : com.custom.widget.R.color.black_0));
    }
}

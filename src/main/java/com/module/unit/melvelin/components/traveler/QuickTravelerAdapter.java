/*
 * Shows travelers as selectable quick-pick items and offers two static helpers that keep a
 * selection list in step with them. update marks each displayed traveler as selected when its ID
 * appears in the selection list. change applies one traveler to the selection list. Both return a
 * new list.
 */
package com.module.unit.melvelin.components.traveler;

import androidx.core.content.ContextCompat;

import com.base.app.core.model.entity.user.TravelerEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.custom.util.StrUtil;
import com.module.unit.melvelin.R;

import java.util.ArrayList;
import java.util.List;

public class QuickTravelerAdapter extends BaseQuickAdapter<TravelerEntity, BaseViewHolder> {

    public QuickTravelerAdapter(List<TravelerEntity> data) {
        super(com.module.unit.melvelin.R.layout.adapter_quick_select_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TravelerEntity item) {
        // The name color follows a priority. Unselectable travelers are gray whatever their state,
        // selected or addable ones are red, and the rest are black. The check icon's flag needs a
        // traveler that is selected and not addable.
        boolean highlight = item.isSelect() || item.isCanAdd();
        helper.getView(R.id.fl_select).setSelected(item.isSelect());
        helper.setGone(R.id.iv_select, item.isSelect() && ! item.isCanAdd())
                .setText(R.id.tv_name, item.getDisplayName())
                .setGone(R.id.iv_warning, item.isUnSeleat())
                .setTextColor(R.id.tv_name, ContextCompat.getColor(getContext(), item.isUnSeleat() ? com.custom.widget.R.color.gray_2 :
                        (highlight ? com.custom.widget.R.color.red_0 : com.custom.widget.R.color.black_0)));

    }

    /**
     * Returns a new list that holds the same entity objects, so setSelect changes the caller's
     * travelers in place. A null datas yields an empty result, and a null selects sets every flag
     * to false.
     */
    public static List<TravelerEntity> update(List<TravelerEntity> datas, List<TravelerEntity>
            selects) {
        List<TravelerEntity> result = new ArrayList<>();
        if (datas != null) {
            result.addAll(datas);
        }
        List<String> ids = new ArrayList<>();
        if (selects != null) {
            for (TravelerEntity s : selects) {
                ids.add(s.getID());
            }
        }
        for (TravelerEntity t : result) {
            t.setSelect(ids.contains(t.getID()));
        }
        return result;
    }

    /**
     * A selected, non-addable item is appended unless an entry with its ID already exists, so it
     * is never added twice. Any other state removes every entry with its ID. A null item or datas
     * returns a copy of datas, or an empty list.
     */
    public static List<TravelerEntity> change(TravelerEntity item, List<TravelerEntity> datas) {
        List<TravelerEntity> result = new ArrayList<>();
        if (item == null || datas == null) {
            if (datas != null) {
                result.addAll(datas);
            }
        } else {
            if (item.isSelect() && ! item.isCanAdd()) {
                boolean isAdd = true;
                for (TravelerEntity t : datas) {
                    if (StrUtil.equals(t.getID(), item.getID())) {
                        isAdd = false;
                        break;
                    }
                }
                result.addAll(datas);
                if (isAdd) {
                    result.add(item);
                }
            } else {
                for (TravelerEntity t : datas) {
                    if (! StrUtil.equals(t.getID(), item.getID())) {
                        result.add(t);
                    }
                }
            }
        }


        return result;
    }

}

/*
 * Binds nation list entries to a multi-type recycler list. The constructor registers a layout for
 * each of view types 1, 4, 7 and 8, and convert fills a row's views according to that row's view
 * type. Title and anchor rows show a title string, the anchor in fake bold. Type 7 and type 8 rows
 * show a display name, in most cases followed by the entry's code in gray.
 */
package com.module.unit.common.widget.dialog.adapter;

import android.widget.TextView;

import com.base.app.core.R;
import com.base.app.core.model.entity.nation.NationMultiEntity;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.custom.util.ResUtils;
import com.lib.app.core.tool.SPUtil;
import com.lib.app.core.tool.text.TextSpanUtil;

import java.util.List;

/**
 * 国籍数据填充适配器（多功能）
 *
 */
public class NationMultiAdapter extends BaseMultiItemQuickAdapter<NationMultiEntity, BaseViewHolder> {

    public NationMultiAdapter(List<NationMultiEntity> data) {
        super(data);
        // The type numbers here are the same ones convert switches on, so a type added in one
        // place needs a matching entry in the other.
        addItemType(1, R.layout.hs_adapter_city_multi_old_title);
        addItemType(4, R.layout.hs_adapter_city_multi_old_anchor);
        addItemType(7, R.layout.hs_adapter_city_multi_new_city);
        addItemType(8, R.layout.hs_adapter_city_multi_old_horizontal);
    }

    @Override
    protected void convert(BaseViewHolder helper, NationMultiEntity item) {
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tv_title, item.getTitleNameShow());
                break;
            case 4:
                helper.setText(R.id.tv_name, item.getTitleName());
                ((TextView) helper.getView(R.id.tv_name)).getPaint().setFakeBoldText(true);
                break;
            case 7:
                // When isLanguageCH() is true only the name is shown, and its text size shrinks
                // with length: a 3-character name keeps sp_default, exactly 4 characters uses
                // sp_rem_80, and 5 or more use sp_rem_60.
                if (SPUtil.isLanguageCH()) {
                    helper.setText(R.id.tv_city_name, item.getDisplayCityName());
                    int textSize;
                    int len = item.getDisplayCityName().length();
                    if (len < 4) {
                        textSize = com.custom.widget.R.dimen.sp_default;
                    } else if (len == 4) {
                        textSize = com.custom.widget.R.dimen.sp_rem_80;
                    } else {
                        textSize = com.custom.widget.R.dimen.sp_rem_60;
                    }
                    ResUtils.setTextSize(helper.getView(R.id.tv_city_name), textSize);
                } else {
                    // Otherwise the name, two spaces and the code in gray_2 are joined into one
                    // styled text, the same way as type 8 rows.
                    TextSpanUtil.create(getContext()).
                            addSection(item.getDisplayCityName()).
                            addSection("  ").
                            addForeColorSection(item.getCode(), com.custom.widget.R.color.gray_2).
                            showIn((TextView) helper.getView(R.id.tv_city_name));
                }
                break;
            // Type 8 rows always show the name plus the gray code, whatever isLanguageCH()
            // returns.
            case 8:
                TextSpanUtil.create(getContext()).
                        addSection(item.getDisplayCityName()).
                        addSection("  ").
                        addForeColorSection(item.getCode(), com.custom.widget.R.color.gray_2).
                        showIn((TextView) helper.getView(R.id.tv_city_name));
                break;
        }
    }

}

/*
 * Fills each row of a person picker from a TripBindEnity. The phone, email and template name are
 * each prefixed with a label and given a fallback string. A checkbox mirrors the entity's
 * selection flag.
 */
package com.module.unit.mine.adapter;

import android.widget.CheckBox;

import com.base.app.core.model.entity.trip.TripBindEnity;
import com.chad.library.adapter.base.LoadMoreAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.custom.util.StrUtil;
import com.lib.app.core.tool.CodeUtil;
import com.module.unit.mine.R;

import java.util.List;

/**
 * 出差选择出行人
 */
public class TripSelectPersonAdapter extends LoadMoreAdapter<TripBindEnity, BaseViewHolder> {

    public TripSelectPersonAdapter(List<TripBindEnity> myDatas) {
        super(R.layout.mine_adapter_trip_select_person_item, myDatas);
    }

    @Override
    protected void convert(BaseViewHolder helper, TripBindEnity myData) {
        // Each line is built as a localized label, two spaces, then the value; here masking runs
        // first, and StrUtil.getText supplies the Unfilled or None resource as the fallback.
        helper.setText(R.id.tv_name, myData.getName())
                .setText(R.id.tv_phone, getString(com.base.app.core.R.string.CellphoneNumber) + "  " + StrUtil.getText(CodeUtil.phoneMaskCode(myData.getMobileCountryCode(), myData.getMobile()), com.base.app.core.R.string.Unfilled))
                .setText(R.id.tv_email, getString(com.base.app.core.R.string.Email) + "  " + StrUtil.getText(CodeUtil.emailMask(myData.getEmail()), com.base.app.core.R.string.Unfilled))
                .setText(R.id.tv_template_name, getString(com.base.app.core.R.string.TemplateName) + "  " + StrUtil.getText(myData.getTemplateName(), com.base.app.core.R.string.None))
                .setGone(R.id.tv_template_name, StrUtil.isNotEmpty(myData.getTemplateName()));

        // The checkbox is set from isSelect on every bind, so a recycled row never keeps another
        // person's check; changing the selection means updating isSelect and refreshing the row.
        helper.<CheckBox>getView(R.id.cb_select)
                .setChecked(myData.isSelect());
    }
}

/*
 * Fills each row of a load-more list from a TripBindEnity: the name, plus the masked phone and
 * email, or the Unfilled string when either is empty. isCanDelete decides which of two delete
 * views is visible, and a deletable row also runs a slide animation on its delete button.
 */
package com.module.unit.mine.adapter;

import com.base.app.core.model.entity.trip.TripBindEnity;
import com.chad.library.adapter.base.LoadMoreAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.custom.util.SizeUtils;
import com.custom.util.StrUtil;
import com.lib.app.core.tool.CodeUtil;
import com.lib.app.core.tool.anim.AnimUtil;
import com.module.unit.mine.R;

import java.util.List;

/**
 * 出差出行人
 */
public class TripBindPersonAdapter extends LoadMoreAdapter<TripBindEnity, BaseViewHolder> {

    public TripBindPersonAdapter(List<TripBindEnity> myDatas) {
        super(R.layout.mine_adapter_trip_bind_person_item, myDatas);
        // Registering these ids routes their clicks to the adapter's child click listener, which
        // the host sets.
        addChildClickViewIds(R.id.ll_delete, R.id.ll_container_info, R.id.tv_delete);
    }

    @Override
    protected void convert(BaseViewHolder helper, TripBindEnity myData) {

        // Emptiness is checked on the raw value before masking, so the mask calls only ever
        // receive non-empty input.
        helper.setText(R.id.tv_name, myData.getName())
                .setText(R.id.tv_phone, StrUtil.isNotEmpty(myData.getMobile()) ? CodeUtil.phoneMaskCode(myData.getMobileCountryCode(), myData.getMobile()) : getString(com.base.app.core.R.string.Unfilled))
                .setText(R.id.tv_email, StrUtil.isNotEmpty(myData.getEmail()) ? CodeUtil.emailMask(myData.getEmail()) : getString(com.base.app.core.R.string.Unfilled))
                .setGone(R.id.ll_delete, !myData.isCanDelete())
                .setGone(R.id.tv_delete, myData.isCanDelete());

        if (myData.isCanDelete()) {
            // Runs on every bind of a deletable row, including rebinds of recycled views, with
            // 60dp converted to pixels and 600 passed as the other argument.
            AnimUtil.doAnimRight(helper.getView(R.id.tv_delete), SizeUtils.dp2px(60), 600);
        }
    }
}

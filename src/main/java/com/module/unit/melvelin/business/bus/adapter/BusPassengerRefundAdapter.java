/*
 * Binds refund-passenger rows: the name, refund and service fees formatted as prices, a masked
 * credential number, email and phone, an expandable detail block and a selection checkbox. The
 * expanded and selected state lives on each entity, so the screen toggles it there and rebinds.
 * Clicks on the select area, the expand header and the note icon are registered as child clicks.
 */
package com.module.unit.melvelin.business.bus.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;

import com.base.app.core.model.entity.bus.BusRefundPassengerEntity;
import com.base.app.core.util.HsUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lib.app.core.tool.CodeUtil;
import com.module.unit.melvelin.R;

import java.util.List;

public class BusPassengerRefundAdapter extends BaseQuickAdapter<BusRefundPassengerEntity, BaseViewHolder> {
    public BusPassengerRefundAdapter(List<BusRefundPassengerEntity> list) {
        super(R.layout.adapter_bus_passenger_refund_item, list);
        addChildClickViewIds(R.id.ll_select_container, R.id.ll_expend_coantaienr, R.id.iv_zhushi);
    }

    @Override
    protected void convert(BaseViewHolder holder, BusRefundPassengerEntity item) {

        // Personal fields pass through CodeUtil masking before display. The passenger block and
        // dashed line share the entity's expanded flag, and the divider flag is false only for the
        // row at layout position 0.
        holder.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_refund_price, HsUtil.showPriceToStr(item.getRefundFee()))
                .setText(R.id.tv_service_price, HsUtil.showPriceToStr(item.getRefundServiceFee()))
                .setText(R.id.tv_credential_name,item.getCredentialName())
                .setText(R.id.tv_credential_no,CodeUtil.idCardMask(item.getCredentialNo()))
                .setText(R.id.tv_email,CodeUtil.emailMask(item.getEmail()))
                .setText(R.id.tv_phone,CodeUtil.phoneMaskCode(item.getMobileCountryCode(),item.getMobile()))
                .setGone(R.id.ll_passenger_container, item.isExpend())
                .setGone(R.id.dashed_line,item.isExpend())
                .setGone(R.id.v_line, holder.getLayoutPosition() > 0);

        ImageView iv_arrow = ((ImageView) holder.getView(R.id.iv_arrow));
        // The arrow is rotated rather than swapped: 90 degrees when expanded and 270 when
        // collapsed.
        iv_arrow.setRotation(item.isExpend() ? 90 : 270);

        // The background and checked state are reapplied on every bind, so a recycled row shows
        // this passenger's selection and not the previous one's.
        holder.setBackgroundResource(R.id.cb_select, com.lib.app.core.R.drawable.selector_checkbox_old);

        ((CheckBox) holder.getView(R.id.cb_select)).setChecked(item.isSelect());

    }
}

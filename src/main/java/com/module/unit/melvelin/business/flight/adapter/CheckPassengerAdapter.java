/*
 * Binds each FlightPassengerEntity to a passenger check row with name, masked credential and
 * masked phone. The businessType given to setBusinessType decides whether the passenger-type
 * badges take part, so set it before rows are bound; rows bound earlier keep the old result until
 * rebound.
 */
package com.module.unit.melvelin.business.flight.adapter;

import com.base.app.core.model.entity.flight.FlightPassengerEntity;
import com.base.hs.configlayer.options.BusinessOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.custom.util.StrUtil;
import com.lib.app.core.tool.CodeUtil;
import com.module.unit.melvelin.R;

import java.util.List;

public class CheckPassengerAdapter extends BaseQuickAdapter<FlightPassengerEntity, BaseViewHolder> {
    private int businessType;//业务类型

    public CheckPassengerAdapter(List<FlightPassengerEntity> data) {
        super(R.layout.adapter_passenger_check_item, data);
        // Taps on the row container reach the child click listener with the row position.
        addChildClickViewIds(R.id.ll_container);
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    @Override
    protected void convert(BaseViewHolder holder, FlightPassengerEntity item) {
        // The badge toggles are true only when businessType equals BusinessOptions.Flight and the
        // passenger type is 2 or 3. A null credential gives empty credential texts. The divider
        // flag depends on layout position, so position 0 differs from all later rows.
        holder.setText(R.id.tv_name, item.getName())
                .setGone(R.id.fl_children, businessType == BusinessOptions.Flight && item.getPassengerType() == 2)
                .setGone(R.id.fl_baby, businessType == BusinessOptions.Flight && item.getPassengerType() == 3)
                .setText(R.id.tv_credential_name, item.getCredential() != null ? item.getCredential().getCredentialName() : "")
                .setText(R.id.tv_credential_no, item.getCredential() != null ? CodeUtil.idCardMask(item.getCredential().getCredentialNo()) : "")
                .setGone(R.id.flex_credential_info, item.getCredential() != null)
                .setText(R.id.tv_phone, CodeUtil.phoneMaskCode(item.getMobileCountryCode(), item.getMobile()))
                .setGone(R.id.ll_phone, StrUtil.isNotEmpty(item.getMobile()))
                .setGone(R.id.v_line,holder.getLayoutPosition()>0);

    }
}

package com.module.unit.melvelin.business.home.car.adapter;

import com.base.app.core.model.entity.car.CarPassengerEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lib.app.core.tool.CodeUtil;
import com.module.unit.melvelin.R;

import java.util.List;

/**
 * Binds one car passenger row for each CarPassengerEntity in the list given to the constructor.
 */
public class CarPassengerAdapter extends BaseQuickAdapter<CarPassengerEntity, BaseViewHolder> {

    public CarPassengerAdapter(List<CarPassengerEntity> list) {
        super(R.layout.u_adapter_passenger_item, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, CarPassengerEntity carPassengerEntity) {
        // Every view state is set on each bind, so a recycled row keeps nothing from its previous
        // passenger. setGone with false hides a view, and v_line shows on every row after
        // position 0.
        holder.setText(R.id.tv_name, carPassengerEntity.getName())
                .setGone(R.id.fl_children, false)
                .setGone(R.id.fl_baby, false)
                .setGone(R.id.ll_ticket_status, false)
                .setGone(R.id.flex_credential_info, false)
                .setText(R.id.tv_phone, CodeUtil.phoneMaskCode(carPassengerEntity.getMobileCountryCode(), carPassengerEntity.getMobile()))
                .setGone(R.id.ll_ticket_no, false)
                .setGone(R.id.tv_driver_contact, carPassengerEntity.isDriverContact())
                .setGone(R.id.ll_electronic_policy, false)
                .setGone(R.id.flex_insurances, false)
                .setGone(R.id.v_line, holder.getLayoutPosition() > 0);
    }
}

/*
 * Lists the passengers of a train ticket change, each with name, credential, a checkbox and the
 * same difference and change fees. Both fees are adapter-wide fields filled by update from the
 * change entity before the new list is set, so every row shows the same pair. After each bind,
 * onBindViewHolder hides the divider on the first data row and shows it on the rest.
 */
package com.module.unit.melvelin.business.train.adapter;

import android.widget.CheckBox;

import androidx.annotation.NonNull;

import com.base.app.core.model.entity.train.TrainChangeInitEntity;
import com.base.app.core.model.entity.train.ZalraLioTicketEntity;
import com.base.app.core.util.HsUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.module.unit.melvelin.R;

import java.util.List;

public class TrainChangePassengerAdapter extends BaseQuickAdapter<ZalraLioTicketEntity, BaseViewHolder> {

    /**
     * Shared by all rows; stays 0 until update gets a non-null change entity.
     */
    private double diffPrice;
    private double changePrice;

    public TrainChangePassengerAdapter(List<ZalraLioTicketEntity> passengerList) {
        super(R.layout.adapter_train_change_passenger_item, passengerList);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ZalraLioTicketEntity entity) {

        holder.setText(R.id.tv_name, entity.getPsgName())
                .setText(R.id.tv_credential, HsUtil.showCredentialInfo(entity.getCredential()))
                .setText(R.id.tv_diff_price, HsUtil.showPriceToStr(diffPrice))
                .setText(R.id.tv_change_price, HsUtil.showPriceToStr(changePrice))
                .setGone(R.id.tv_credential, entity.getCredential() != null);
        CheckBox checkBox = holder.getView(R.id.cb_select);
        checkBox.setChecked(entity.isSelect());
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The base bind runs convert first, so the divider change below wins over anything it set
        // on v_line.
        super.onBindViewHolder(holder, position);
        // 仅对普通数据项（viewType 为 0）处理分隔线
        if (holder.getItemViewType() == 0) {
            // Turns the adapter position into a data index by subtracting headers, e.g. one header
            // makes position 1 the first passenger, index 0, with no divider.
            convert(holder, getItem(position - getHeaderLayoutCount()), position - getHeaderLayoutCount());
        }
    }

    private void convert(BaseViewHolder helper, ZalraLioTicketEntity entity, int posiout) {
        // A null item leaves the divider as the base bind left it.
        if (entity == null) {
            return;
        }
        if (posiout == 0) {
            helper.setVisible(R.id.v_line, false);
        } else {
            helper.setVisible(R.id.v_line, true);
        }
    }


    /**
     * A null orderEntity keeps the previous fees; the fees are set before setNewData so the rebind
     * of the new list already uses them.
     */
    public void update(List<ZalraLioTicketEntity> list, TrainChangeInitEntity orderEntity) {

        if (orderEntity != null) {
            changePrice = orderEntity.getChangePrice();
            diffPrice = orderEntity.getDiffPrice();
        }
        setNewData(list);
    }
}

/*
 * Lists the passengers in a train refund, each with name, credential, own refund amount, own
 * service charge and a selection checkbox. After each base bind, onBindViewHolder hides the
 * divider on the first data row and shows it on the later ones, counting positions after any
 * headers.
 */
package com.module.unit.melvelin.business.train.adapter;

import android.widget.CheckBox;

import androidx.annotation.NonNull;

import com.base.app.core.model.entity.train.TrainRefundTicketEntity;
import com.base.app.core.util.HsUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.module.unit.melvelin.R;

import java.util.List;

public class TrainRefundPassengerAdapter extends BaseQuickAdapter<TrainRefundTicketEntity, BaseViewHolder> {


    public TrainRefundPassengerAdapter(List<TrainRefundTicketEntity> passengerList) {
        super(R.layout.adapter_train_refund_passenger_item, passengerList);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TrainRefundTicketEntity entity) {

        holder.setText(R.id.tv_name, entity.getPsgName())
                .setText(R.id.tv_credential, HsUtil.showCredentialInfo(entity.getCredential()))
                .setText(R.id.tv_refund_price, HsUtil.showPriceToStr(entity.getRefundPrice()))
                .setText(R.id.tv_service_price, HsUtil.showPriceToStr(entity.getRefundServiceCharge()))
                .setGone(R.id.tv_credential, entity.getCredential() != null);
        CheckBox checkBox = holder.getView(R.id.cb_select);
        // The checkbox only mirrors isSelect here; the adapter sets no click handling on it.
        checkBox.setChecked(entity.isSelect());
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // 仅对普通数据项（viewType 为 0）处理分隔线
        if (holder.getItemViewType() == 0) {
            // Subtracting getHeaderLayoutCount() keeps the index in data terms, e.g. with two
            // headers position 2 maps to passenger 0.
            convert(holder, getItem(position - getHeaderLayoutCount()), position - getHeaderLayoutCount());
        }
    }

    private void convert(BaseViewHolder helper, TrainRefundTicketEntity entity, int posiout) {
        // With a null item the divider keeps whatever the base bind gave it.
        if (entity == null) {
            return;
        }
        if (posiout == 0) {
            helper.setVisible(R.id.v_line, false);
        } else {
            helper.setVisible(R.id.v_line, true);
        }
    }
}

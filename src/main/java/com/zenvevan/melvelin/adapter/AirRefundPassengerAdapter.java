/*
 * Backs a list view with one expandable row per AirRefundPassenger. getView binds the name,
 * credential, email, mobile, original ticket number and refund price. Two switches write the
 * passenger's SMS and email flags, and a header tap flips isShow to show or hide the detail block.
 * A select area flips isSelect when CanRefund is set. All of this state is written straight onto
 * the caller's passenger objects, and each change that alters the layout calls
 * notifyDataSetChanged so rows are redrawn from those flags; no callback reports changes.
 */
package com.zenvevan.melvelin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvevan.melvelin.bean.AirRefundPassenger;
import com.zenvevan.melvelin.view.CustomSwitchView;
import com.soldelio.melvelinLive.R;

import java.util.List;

public class AirRefundPassengerAdapter extends BaseAdapter {
    /**
     * Stored by reference; the caller reads the SMS, email and selection flags back from these
     * same objects.
     */
    private List<AirRefundPassenger> passengersList;
    private Context context;

    public AirRefundPassengerAdapter(List<AirRefundPassenger> passengersList, Context context) {
        this.passengersList = passengersList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return passengersList.size();
    }

    @Override
    public boolean isEnabled(int position) {
        // Every row reports itself disabled, so the list's own item click never fires and rows
        // react only through the handlers set on their child views.
        return false;
    }

    @Override
    public Object getItem(int position) {
        return passengersList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A null convertView means nothing can be reused; the holder goes in the view's tag so
        // later binds skip the lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.air_refund_passenger_adapter_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final AirRefundPassenger passenger = passengersList.get(position);
        viewHolder.tvName.setText(passenger.Name);
        viewHolder.tvCardName.setText(passenger.CredentialName);
        viewHolder.tvCardNumber.setText(passenger.CredentialNo);
        viewHolder.tvMailNumber.setText(passenger.Email);
        viewHolder.tvPhoneNumber.setText(passenger.Mobile);
        viewHolder.tvTicketNumber.setText(passenger.OriginTicketNo);
        viewHolder.tvPassengerPrice.setText("￥" + passenger.RefundPrice);
        // The switches are set from the model on every bind because a recycled row's switches
        // still show the previous passenger's state.
        viewHolder.cbSms.toggleSwitch(passenger.IsSendRefundSms);
        viewHolder.cbMail.toggleSwitch(passenger.IsSendRefundEmail);

        // viewHolder is reassigned above, so it is not effectively final and the lambdas below
        // need this copy.
        final ViewHolder finalHolder = viewHolder;
        // Copies the new switch state into the passenger and then applies the stored flag back to
        // the switch, so the switch and the model agree.
        viewHolder.cbSms.setOnStateChangedListener((view, on) -> {
            passenger.IsSendRefundSms = on;
            finalHolder.cbSms.toggleSwitch(passenger.IsSendRefundSms);
        });
        viewHolder.cbMail.setOnStateChangedListener((view, on) -> {
            passenger.IsSendRefundEmail = on;
            finalHolder.cbMail.toggleSwitch(passenger.IsSendRefundEmail);
        });

        // The header's selected state and the detail block's visibility both follow isShow; GONE
        // removes the block from the layout while it is collapsed.
        viewHolder.rlPassengerOpen.setSelected(passenger.isShow);
        viewHolder.llPassengerContainer.setVisibility(passenger.isShow ? View.VISIBLE : View.GONE);
        viewHolder.rlPassengerOpen.setOnClickListener(v -> {
            passenger.isShow = !passenger.isShow;
            // The redraw applies the new visibility and header state to this row.
            notifyDataSetChanged();
        });

        // Only refundable passengers can be toggled; the chosen icon shows whether isSelect is on
        // or off.
        if (passenger.CanRefund) {
            viewHolder.llSelect.setOnClickListener(view -> {
                passenger.isSelect = !passenger.isSelect;
                notifyDataSetChanged();
            });
            //可以选择
            if (passenger.isSelect) {
                viewHolder.ivSelect.setImageResource(R.drawable.assurance_on);
            } else {
                viewHolder.ivSelect.setImageResource(R.drawable.assurance_off);
            }
        } else {
            // Non-refundable rows get the locked icon and an empty listener that overwrites any
            // toggle listener left from a recycled row.
            viewHolder.ivSelect.setImageResource(R.drawable.assurance_select);
            viewHolder.llSelect.setOnClickListener(v -> {
            });
        }

        return convertView;
    }

    /**
     * Looks up each child view once per inflated row so later binds reuse the references.
     */
    static class ViewHolder {
        LinearLayout llSelect;
        ImageView ivSelect;
        TextView tvName;
        RelativeLayout rlPassengerOpen;
        LinearLayout llPassengerContainer;
        TextView tvCardName;
        TextView tvCardNumber;
        TextView tvMailNumber;
        TextView tvPhoneNumber;
        TextView tvTicketNumber;
        TextView tvPassengerPrice;
        CustomSwitchView cbSms;
        CustomSwitchView cbMail;

        public ViewHolder(View view) {
            llSelect = (LinearLayout) view.findViewById(R.id.ll_select);
            ivSelect = (ImageView) view.findViewById(R.id.iv_select);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            rlPassengerOpen = (RelativeLayout) view.findViewById(R.id.rl_passenger_open);
            llPassengerContainer = (LinearLayout) view.findViewById(R.id.ll_passenger_container);
            tvCardName = (TextView) view.findViewById(R.id.tv_card_name);
            tvCardNumber = (TextView) view.findViewById(R.id.tv_card_number);
            tvMailNumber = (TextView) view.findViewById(R.id.tv_mail_number);
            tvPhoneNumber = (TextView) view.findViewById(R.id.tv_phone_number);
            tvTicketNumber = (TextView) view.findViewById(R.id.tv_ticket_number);
            tvPassengerPrice = (TextView) view.findViewById(R.id.tv_passenger_price);
            cbSms = (CustomSwitchView) view.findViewById(R.id.cb_sms);
            cbMail = (CustomSwitchView) view.findViewById(R.id.cb_mail);
        }
    }
}

/*
 * Backs a list view with one row per AirChangePassenger, showing the name and the credential type
 * and number. getView binds each row through a ViewHolder cached on the row view. If a passenger's
 * CanChange flag is set, tapping the row flips its isSelect flag, redraws the whole list and then
 * notifies the ChangePassengerListener; other rows are grayed out and ignore taps. The selection
 * lives on the passenger objects in the caller's list, and updateDate swaps in a new list and
 * redraws.
 */
package com.zenvevan.melvelin.adapter;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvevan.melvelin.bean.AirChangePassenger;
import com.soldelio.melvelinLive.R;

import java.util.List;

public class AirChangePassengerAdapter extends BaseAdapter {
    /**
     * Stored by reference, not copied, so toggles change the caller's objects; getCount calls
     * size() on it, so it must not be null.
     */
    private List<AirChangePassenger> passengersList;
    /**
     * Called after each selection toggle, once isSelect has already flipped and a redraw has been
     * requested.
     */
    private ChangePassengerListener passengerListener;
    private Context context;

    public AirChangePassengerAdapter(List<AirChangePassenger> passengersList, ChangePassengerListener passengerListener, Context context) {
        this.passengerListener = passengerListener;
        this.passengersList = passengersList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return passengersList.size();
    }

    @Override
    public AirChangePassenger getItem(int position) {
        return passengersList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids shift whenever the list is reordered or
        // replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A null convertView means no recycled row is available; storing the holder as the view's
        // tag lets reused rows skip the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.air_change_passenger_adapter_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        AirChangePassenger passenger = passengersList.get(position);
        viewHolder.tvName.setText(passenger.Name);
        viewHolder.tvIdType.setText(passenger.CredentialName);
        viewHolder.tvIdNumber.setText(passenger.CredentialNo);
        // Both branches set the click listener, the icon and all three text colors, so nothing a
        // recycled row showed for an earlier passenger survives the bind.
        if (passenger.CanChange) {
            // The listener is reattached on every bind because a recycled row still carries the
            // listener for the passenger it last showed.
            viewHolder.llSelect.setOnClickListener(view -> {
                passenger.isSelect = !passenger.isSelect;
                // Redraws every row so the check icon follows the flipped flag before the listener
                // runs.
                notifyDataSetChanged();
                passengerListener.isSelect();
            });
            //说明可以选择
            viewHolder.tvName.setTextColor(ContextCompat.getColor(context, R.color.default_text_color));
            viewHolder.tvIdType.setTextColor(ContextCompat.getColor(context, R.color.default_text_color));
            viewHolder.tvIdNumber.setTextColor(ContextCompat.getColor(context, R.color.default_text_color));
            if (passenger.isSelect) {
                viewHolder.ivSelect.setImageResource(R.drawable.assurance_on);

            } else {
                viewHolder.ivSelect.setImageResource(R.drawable.assurance_off);
            }
        } else {
            //说明禁选
            viewHolder.ivSelect.setImageResource(R.drawable.assurance_select);
            // This empty listener replaces any toggling listener left on a recycled row, so taps
            // on a locked passenger do nothing.
            viewHolder.llSelect.setOnClickListener(v -> {
            });
            viewHolder.tvName.setTextColor(ContextCompat.getColor(context, R.color.default_text_gray));
            viewHolder.tvIdType.setTextColor(ContextCompat.getColor(context, R.color.default_text_gray));
            viewHolder.tvIdNumber.setTextColor(ContextCompat.getColor(context, R.color.default_text_gray));

        }

        return convertView;
    }

    static class ViewHolder {
        LinearLayout llSelect;
        ImageView ivSelect;
        TextView tvName;
        TextView tvIdType;
        TextView tvIdNumber;
        LinearLayout llPeopleInfo;

        public ViewHolder(View view) {
            llSelect = (LinearLayout) view.findViewById(R.id.ll_select);
            ivSelect = (ImageView) view.findViewById(R.id.iv_select);
            tvName = (TextView) view.findViewById(R.id.tvName);
            tvIdType = (TextView) view.findViewById(R.id.tvIdType);
            tvIdNumber = (TextView) view.findViewById(R.id.tvIdNum);
            llPeopleInfo = (LinearLayout) view.findViewById(R.id.ll_people_info);
        }
    }

    /**
     * Replaces the list reference rather than its contents, so selections made on the old list's
     * passengers do not carry over.
     */
    public void updateDate(List<AirChangePassenger> passengersList) {
        this.passengersList = passengersList;
        notifyDataSetChanged();
    }

    public interface ChangePassengerListener {
        void isSelect();
    }
}

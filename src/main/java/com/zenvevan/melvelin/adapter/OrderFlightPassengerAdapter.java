/*
 * Binds each passenger of a flight order into a non-clickable list row showing the name, a masked
 * ID number and one sub-row per kind of insurance bought. getView inflates a row or reuses one
 * through the ViewHolder stored as the view's tag. It then masks the ID according to its length
 * and rebuilds the insurance container from scratch, grouping purchases before inflating one child
 * view per group. The list given to the constructor is read directly by getCount, getItem and
 * getView. A private helper checks whether every e-ticket number in a list is empty.
 */
package com.zenvevan.melvelin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvevan.melvelin.bean.AssuranceBoughtBean;
import com.zenvevan.melvelin.bean.ETicketBean;
import com.zenvevan.melvelin.bean.FlightPassengersBean;
import com.zenvevan.melvelin.util.StrUtil;
import com.soldelio.melvelinLive.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 乘机人适配器
 */
public class OrderFlightPassengerAdapter extends BaseAdapter {
    /**
     * Passengers in display order; getCount and getView read this list on every call, so it must
     * not be null.
     */
    private List<FlightPassengersBean> list;
    private Context context;

    public OrderFlightPassengerAdapter(List<FlightPassengersBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        // Returning false for every position marks every row disabled, so the list gives these
        // rows no item clicks or selection highlight.
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // This holder is kept only when a new row is inflated below; for a recycled view it is
        // replaced by the one stored in the tag.
        ViewHolder holder = new ViewHolder();
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.order_adapter_flight_passenger_item, null);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            // Despite its name, tvPhone is the field that receives the masked ID number.
            holder.tvPhone = (TextView) convertView.findViewById(R.id.tv_number);
            holder.llAssuranceContainer = (LinearLayout) convertView.findViewById(R.id.ll_assurance_container);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        FlightPassengersBean bean = list.get(position);
        if (StrUtil.isNotEmpty(bean.UserName)) {
            holder.tvName.setText(bean.UserName);
        } else {
            holder.tvName.setText("");
        }
        // Masking depends on length: over 7 keeps the first 4 and last 3 characters, 5 to 7 keeps
        // the first 2 and last 2, and 4 or fewer falls through to the last branch.
        if (StrUtil.isNotEmpty(bean.UserIDCard.IDNumber)) {
            if (bean.UserIDCard.IDNumber.length() > 7) {
                StringBuffer buffer = new StringBuffer();
                // One star per hidden character, so the masked text keeps the original length: an
                // 18-character ID gets 11 stars, giving 4 + 11 + 3 = 18.
                for (int i = 0; i < bean.UserIDCard.IDNumber.length() - 7; i++)
                    buffer.append("*");
                String idCard = bean.UserIDCard.IDNumber.substring(0, 4) + buffer.toString() + bean.UserIDCard.IDNumber.substring(bean.UserIDCard.IDNumber.length() - 3, bean.UserIDCard.IDNumber.length());
                holder.tvPhone.setText(idCard);
            } else if (bean.UserIDCard.IDNumber.length() > 4 && bean.UserIDCard.IDNumber.length() <= 7) {
                StringBuffer buffer = new StringBuffer();
                // For a 6-character ID this appends 2 stars, giving 2 kept + 2 stars + 2 kept = 6.
                for (int i = 0; i < bean.UserIDCard.IDNumber.length() - 4; i++)
                    buffer.append("*");
                String idCard = bean.UserIDCard.IDNumber.substring(0, 2) + buffer.toString() + bean.UserIDCard.IDNumber.substring(bean.UserIDCard.IDNumber.length() - 2, bean.UserIDCard.IDNumber.length());
                holder.tvPhone.setText(idCard);
            } else {
                // replace swaps every occurrence of the middle character, not only the middle
                // position: for "1234" charAt(2) is '3', giving "12*4", while "1331" becomes
                // "1**1".
                String idCard = bean.UserIDCard.IDNumber.replace(bean.UserIDCard.IDNumber.charAt(bean.UserIDCard.IDNumber.length() / 2), '*');
                holder.tvPhone.setText(idCard);
            }
        } else {
            holder.tvPhone.setText("");
        }
        // Recycled rows still hold the previous passenger's insurance views, so the container is
        // emptied before it is rebuilt.
        holder.llAssuranceContainer.removeAllViews();
        if (bean.Assurance != null && bean.Assurance.size() > 0) {
            holder.llAssuranceContainer.setVisibility(View.VISIBLE);
            List<AssuranceBoughtBean> assuranceShowList = new ArrayList<>();
            // Counters for the two named insurances that are merged into one row each; the price
            // kept is the one from the last matching entry.
            int boughtDelayInsure = 0;
            int boughtAccidentInsure = 0;
            double delayInsurePrice = 0;
            double accidentInsurePrice = 0;
            for (AssuranceBoughtBean assuranceBouh : bean.Assurance) {
                // Entries with nothing purchased are skipped. Type 1 entries keep their own row,
                // and other types are shown only if their name matches one of the two merged
                // kinds; any other name is dropped.
                if (assuranceBouh.Purchased > 0) {
                    if (assuranceBouh.InsuranceType == 1) {
                        assuranceShowList.add(assuranceBouh);
                    } else if (assuranceBouh.AssuranceName.equals("航空延误险")) {
                        boughtDelayInsure = boughtDelayInsure + assuranceBouh.Purchased;
                        delayInsurePrice = assuranceBouh.Price;
                    } else if (assuranceBouh.AssuranceName.equals("航空意外险")) {
                        boughtAccidentInsure = boughtAccidentInsure + assuranceBouh.Purchased;
                        accidentInsurePrice = assuranceBouh.Price;
                    }
                }
            }

            // Merged rows come after all type 1 rows, with delay before accident. Example: delay
            // entries with Purchased 1 and 2 at price 20 become one row with Purchased 3 and price
            // 20.
            if (boughtDelayInsure > 0) {
                AssuranceBoughtBean assuranceBouh = new AssuranceBoughtBean("航空延误险");
                assuranceBouh.Purchased = boughtDelayInsure;
                assuranceBouh.Price = delayInsurePrice;
                assuranceShowList.add(assuranceBouh);
            }

            if (boughtAccidentInsure > 0) {
                AssuranceBoughtBean assuranceBouh = new AssuranceBoughtBean("航空意外险");
                assuranceBouh.Purchased = boughtAccidentInsure;
                assuranceBouh.Price = accidentInsurePrice;
                assuranceShowList.add(assuranceBouh);
            }

            for (AssuranceBoughtBean assuranceBouh : assuranceShowList) {
                View assuranceView = LayoutInflater.from(context).inflate(R.layout.order_view_passenger, holder.llAssuranceContainer, false);
                TextView tvAssurance = (TextView) assuranceView.findViewById(R.id.tv_assurance);
                TextView tvAssurancePrice = (TextView) assuranceView.findViewById(R.id.tv_assurance_price);
                tvAssurance.setText(assuranceBouh.AssuranceName + "(" + String.valueOf(assuranceBouh.Purchased + "份") + ")");

                // The shown amount is count times unit price, so the merged example above shows 3
                // × 20 = 60 before formatting and the yuan suffix.
                tvAssurancePrice.setText(StrUtil.doubleFormat(assuranceBouh.Purchased * assuranceBouh.Price) + "元");
                holder.llAssuranceContainer.addView(assuranceView);
            }
        }

        // Covers both a null or empty Assurance list and a list where nothing was purchased. In
        // the second case the container was made visible above but got no child.
        if (holder.llAssuranceContainer.getChildCount() == 0) {
            holder.llAssuranceContainer.setVisibility(View.GONE);
        }

        return convertView;
    }

    static class ViewHolder {
        TextView tvName;
        TextView tvPhone;
        LinearLayout llAssuranceContainer;
    }


    /**
     * 是否所有eTicketNumber都为空
     */
    private boolean isAllETicketNumberEmpty(List<ETicketBean> list) {
        // A null or empty list counts as all empty; otherwise the first ticket with a non-empty
        // number ends the scan with false.
        if (list == null || list.size() <= 0) {
            return true;
        }
        Iterator<ETicketBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            ETicketBean eticket = iterator.next();
            if (StrUtil.isNotEmpty(eticket.ETicketNumber)) {
                return false;
            }
        }
        return true;
    }


}

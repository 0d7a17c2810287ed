/*
 * Lists the passengers of a train order, one row each with name, credential number, seat type and
 * price. A row is greyed with a grey selector icon when the passenger has an unhandled change or
 * an IssueStatus other than 3 or 8; otherwise its colours and icon follow the bean's isSelected
 * flag. updateList swaps in a new list and redraws.
 */
package com.zenvevan.melvelin.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvevan.melvelin.bean.OrderTrainPersonBean;
import com.zenvevan.melvelin.util.TextStyleUtils;
import com.soldelio.melvelinLive.R;

import java.util.List;

public class TrainTicketPassengeInfoAdapter extends BaseAdapter {
	private List<OrderTrainPersonBean> mData;
	private Activity mContext;
	public TrainTicketPassengeInfoAdapter(List<OrderTrainPersonBean> data, Activity context) {
		this.mData = data;
		this.mContext = context;
	}

	@Override
	public int getCount() {
		// Row count follows whichever list was last passed to the constructor or updateList.
		return mData.size();
	}

	@Override
	public OrderTrainPersonBean getItem(int position) {
		return mData.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if(convertView == null){
			convertView = LayoutInflater.from(mContext).inflate(R.layout.train_adapter_ticket_passenge_info_item, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		OrderTrainPersonBean bean = mData.get(position);
		viewHolder.tvName.setText(bean.PsgName);
		// The credential number is set through TextStyleUtils.setSpecialBitText instead of a plain
		// setText.
		TextStyleUtils.setSpecialBitText(viewHolder.tvIdNum, bean.CredentialNo);
		viewHolder.tvSeatClass.setText(bean.SeatTypeName);
		// The price is prefixed with "￥" and uses the default string form of the field.
		viewHolder.tvTrainPrice.setText("￥" + bean.Price);
		// The selected state is set on every row, including greyed ones; the image chosen below
		// decides which icon is actually drawn.
		viewHolder.ivSelect.setSelected(bean.isSelected);
		// For example IssueStatus 5 greys the row whatever isSelected holds, while IssueStatus 3
		// with no unhandled change shows normal text, a red price and the "on" icon only if
		// selected.
		if(bean.IsChangeUnHandled || (bean.IssueStatus != 3 && bean.IssueStatus != 8)) {
			TextStyleUtils.setTextColor(mContext, viewHolder.tvName, R.color.default_gray_2);
			TextStyleUtils.setTextColor(mContext, viewHolder.tvIdNum, R.color.default_gray_2);
			TextStyleUtils.setTextColor(mContext, viewHolder.tvSeatClass, R.color.default_gray_2);
			TextStyleUtils.setTextColor(mContext, viewHolder.tvTrainPrice, R.color.default_gray_2);
			viewHolder.ivSelect.setImageResource(R.drawable.select_gray);
		} else {
			// Every colour and the icon are set in each branch so a recycled row never keeps the
			// previous passenger's styling.
			if(bean.isSelected) {
				TextStyleUtils.setTextColor(mContext, viewHolder.tvName, R.color.default_text_color);
				TextStyleUtils.setTextColor(mContext, viewHolder.tvIdNum, R.color.default_text_color);
				TextStyleUtils.setTextColor(mContext, viewHolder.tvSeatClass, R.color.default_text_color);
				TextStyleUtils.setTextColor(mContext, viewHolder.tvTrainPrice, R.color.red_1);
				viewHolder.ivSelect.setImageResource(R.drawable.select_on);
			} else {
				TextStyleUtils.setTextColor(mContext, viewHolder.tvName, R.color.default_gray_2);
				TextStyleUtils.setTextColor(mContext, viewHolder.tvIdNum, R.color.default_gray_2);
				TextStyleUtils.setTextColor(mContext, viewHolder.tvSeatClass, R.color.default_gray_2);
				TextStyleUtils.setTextColor(mContext, viewHolder.tvTrainPrice, R.color.default_gray_2);
				viewHolder.ivSelect.setImageResource(R.drawable.select_off);
			}

		}
		return convertView;
	}

	/**
	 * Holds the row's view lookups, kept as the row's tag so recycled rows reuse them.
	 */
	static class ViewHolder {
		TextView tvName,tvSeatClass,tvTrainPrice,tvIdNum;
		RelativeLayout rlSelect;
		ImageView ivSelect;
		LinearLayout llPassengerInfo;

		ViewHolder(View view) {
			tvName = (TextView) view.findViewById(R.id.tvName);
			tvSeatClass = (TextView) view.findViewById(R.id.tv_seat_class);
			tvTrainPrice = (TextView) view.findViewById(R.id.tv_train_price);
			tvIdNum = (TextView) view.findViewById(R.id.tvidnum);
			tvName = (TextView) view.findViewById(R.id.tvName);
			rlSelect = (RelativeLayout) view.findViewById(R.id.rl_select);
			ivSelect = (ImageView) view.findViewById(R.id.iv_select);
			llPassengerInfo = (LinearLayout) view.findViewById(R.id.ll_passenger_info);
		}
	}	
	/**
     * 更新Adapter中的数据重绘界面
     */
    public void updateList(List<OrderTrainPersonBean> mData) {
		// Replaces the list reference and then calls notifyDataSetChanged so the list redraws from
		// the new data.
		this.mData = mData;
        notifyDataSetChanged();
    }

}

/*
 * Shows the passengers chosen for a train booking, one row per EmployeeBean, with name, ID type
 * and ID number. The remove icon on a row deletes that passenger from the list, redraws, and
 * broadcasts an update action. Tapping the info area opens TrainAddPassengeInfoActivity in modify
 * mode with the passenger and its position. Because isEnabled returns false, the rows themselves
 * are not clickable and only these child views react. updateList swaps in a new backing list.
 */
package com.zenvevan.melvelin.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvevan.melvelin.activity.train.TrainAddPassengeInfoActivity;
import com.zenvevan.melvelin.bean.EmployeeBean;
import com.zenvevan.melvelin.util.StrUtil;
import com.soldelio.melvelinLive.R;

import java.io.Serializable;
import java.util.List;

public class TrainPassengeInfoAdapter extends BaseAdapter {
    /**
     * Held by reference, so removals made by the clear icon also change the caller's list.
     */
    private List<EmployeeBean> mData;
    private Activity mContext;

    public TrainPassengeInfoAdapter(List<EmployeeBean> data, Activity context) {
        mData = data;
        mContext = context;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        // Every row reports disabled, so the list ignores row clicks and selection; the child
        // views' own listeners handle taps.
        return false;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh holder is built on every call but is thrown away when a recycled row already
        // carries one in its tag.
        ViewHolder holder = new ViewHolder();
        if (convertView == null) {
            // Inflated with a null parent, so layout params from the row's root element are not
            // applied against the list.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.train_adapter_passenge_info_item, null);
            holder.ivClearPerson = (ImageView) convertView.findViewById(R.id.iv_clear_person);
            holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            holder.tvIdType = (TextView) convertView.findViewById(R.id.tvIdType);
            holder.tvIdNumber = (TextView) convertView.findViewById(R.id.tvIdNum);
            holder.llPeopleInfo = (LinearLayout) convertView.findViewById(R.id.ll_people_info);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final EmployeeBean bean = mData.get(position);

        // isChineseName decides between FullName and EnglishName; an empty choice shows a blank
        // name rather than falling back to the other one.
        if (bean.isChineseName) {
            if (StrUtil.isNotEmpty(bean.FullName))
                holder.tvName.setText(bean.FullName);
            else holder.tvName.setText("");
        } else {
            if (StrUtil.isNotEmpty(bean.EnglishName))
                holder.tvName.setText(bean.EnglishName);
            else holder.tvName.setText("");
        }

        // Joining with an empty string turns a null IDName into the text "null" instead of
        // throwing.
        holder.tvIdType.setText(bean.UserIDCardBean.IDName + "");
        if (StrUtil.isNotEmpty(bean.UserIDCardBean.IDNumber))
            holder.tvIdNumber.setText(bean.UserIDCardBean.IDNumber);
        else holder.tvIdNumber.setText("");

        // Listeners are set again on every bind, so index always matches the position this
        // recycled row currently shows.
        final int index = position;
        holder.ivClearPerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is removed first, then the list redraws, then the broadcast lets
                // listeners for that action refresh their own totals.
                mData.remove(index);
                notifyDataSetChanged();
                mContext.sendBroadcast(new Intent("com.zenvevan.melvelin.UpdateTrainInfo"));
            }
        });

        // 修改乘客信息
        holder.llPeopleInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, TrainAddPassengeInfoActivity.class);
                Bundle bundle = new Bundle();
                // The bean is passed by serialization, so the edit screen works on a copy; the
                // position extra identifies which entry it was.
                bundle.putSerializable("people_info", (Serializable) mData.get(index));
                intent.putExtras(bundle);
                intent.putExtra("isModify", true);
                intent.putExtra("position", index);
                intent.putExtra("title", mContext.getResources().getString(R.string.update_passager_info));
                mContext.startActivity(intent);
            }
        });

        return convertView;
    }

    /**
     * Replaces the reference, so later edits and removals act on the newly passed list.
     */
    public void updateList(List<EmployeeBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        ImageView ivClearPerson;
        TextView tvName, tvIdType, tvIdNumber;
        LinearLayout llPeopleInfo;
    }
}

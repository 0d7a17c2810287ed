/*
 * Feeds EmployeeBean rows to a list for choosing people, reusing row views through a ViewHolder
 * kept as each view's tag. Each row shows a name, a check mark when the bean's isSelected flag is
 * set, and either the first ID card that has a number or a placeholder view when no card
 * qualifies. The isInternational flag, fixed at construction, decides both which name field is
 * shown and which card list (IntlIDCardList or UserIDCard) is searched. The adapter only reads
 * isSelected and never sets it; updateDataList swaps in a new list and refreshes.
 */
package com.zenvevan.melvelin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvevan.melvelin.bean.EmployeeBean;
import com.zenvevan.melvelin.bean.UserIDCardBean;
import com.zenvevan.melvelin.util.StrUtil;
import com.soldelio.melvelinLive.R;

import java.util.List;

public class ChooseEmployeeAdapter extends BaseAdapter {
    private List<EmployeeBean> list;
    private Context context;
    /**
     * There is no setter, so a list that must switch between domestic and international display
     * needs a new adapter.
     */
    private boolean isInternational = false;

    public ChooseEmployeeAdapter(Context context, List<EmployeeBean> list, boolean isInternational) {
        this.context = context;
        this.list = list;
        this.isInternational = isInternational;
    }

    @Override
    public int getCount() {
        // The list must be non-null for the count and every later lookup to work.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they are not stable across updateDataList.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated and its views looked up only when no recycled view is offered;
        // otherwise the cached holder comes back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_choose_person_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final EmployeeBean bean = list.get(position);
        // International rows use EnglishName, with PassengerType 2 adding a child marker and 3 an
        // infant marker; any other type shows the bare English name. Domestic rows show FullName.
        if (isInternational) {
            if (bean.PassengerType == 2) {
                holder.tvName.setText(bean.EnglishName + "(儿童)");
            } else if (bean.PassengerType == 3) {
                holder.tvName.setText(bean.EnglishName + "(婴儿)");
            } else {
                holder.tvName.setText(bean.EnglishName);

            }
        } else {
            holder.tvName.setText(bean.FullName);
        }

        // Visibility is set in both branches because a recycled row may still carry the previous
        // person's check state.
        if (bean.isSelected) {
            holder.ivIsChecked.setVisibility(View.VISIBLE);
        } else {
            holder.ivIsChecked.setVisibility(View.GONE);
        }
        // Show the first ID card that has a number
        UserIDCardBean userIDCardBean = new UserIDCardBean();
        if (isInternational) {
            if (bean.IntlIDCardList != null && bean.IntlIDCardList.size() > 0) {
                for (UserIDCardBean tmpUserIDCardBean : bean.IntlIDCardList) {
                    if (StrUtil.isNotEmpty(tmpUserIDCardBean.IDNumber)) {
                        userIDCardBean = tmpUserIDCardBean;
                        break;
                    }
                }
            }
        } else {
            if (bean.UserIDCard != null && bean.UserIDCard.size() > 0) {
                for (UserIDCardBean tmpUserIDCardBean : bean.UserIDCard) {
                    if (StrUtil.isNotEmpty(tmpUserIDCardBean.IDNumber)) {
                        userIDCardBean = tmpUserIDCardBean;
                        break;
                    }
                }
            }


        }

        // With a number, the text is IDName, a space, then IDNumber, and the placeholder hides;
        // otherwise the placeholder shows and the ID text hides.
        if (StrUtil.isNotEmpty(userIDCardBean.IDNumber)) {
            holder.tvPhone.setText(userIDCardBean.IDName + " " + userIDCardBean.IDNumber);
            holder.tvPhone.setVisibility(View.VISIBLE);
            holder.tvNoPhone.setVisibility(View.GONE);
        } else {
            holder.tvPhone.setVisibility(View.GONE);
            holder.tvNoPhone.setVisibility(View.VISIBLE);
        }


        return convertView;
    }


    /**
     * The reference is replaced, not copied, so the adapter then reads the caller's list directly.
     */
    public void updateDataList(List<EmployeeBean> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    /**
     * Holds the four row views found once in the constructor so binds skip findViewById.
     */
    private class ViewHolder {
        TextView tvName;
        TextView tvPhone;
        TextView tvNoPhone;
        ImageView ivIsChecked;

        public ViewHolder(View convertView) {
            tvName = (TextView) convertView.findViewById(R.id.tv_name);
            tvNoPhone = (TextView) convertView.findViewById(R.id.tv_not_phone);
            tvPhone = (TextView) convertView.findViewById(R.id.tv_phone);
            ivIsChecked = (ImageView) convertView.findViewById(R.id.iv_selected);
        }
    }

}

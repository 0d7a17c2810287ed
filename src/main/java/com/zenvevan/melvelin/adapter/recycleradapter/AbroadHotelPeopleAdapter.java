/*
 * Shows hotel occupants grouped by room as one flat list, where a room header row (isTop) is
 * followed by the occupant rows of that room. The header's add button checks the room's current
 * occupant count in the shared PersonMgr singleton against roomCheckInNum before opening the
 * employee chooser. Deleting an occupant removes it from PersonMgr and sends a broadcast, and the
 * adapter's own list changes only when updateDate supplies a new one. getItemViewType and
 * onBindViewHolder both branch on isTop, so each row binds against the holder fields that its
 * layout filled.
 */
package com.zenvevan.melvelin.adapter.recycleradapter;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvevan.melvelin.activity.ChooseEmployeesActivity;
import com.zenvevan.melvelin.activity.hotel.HotelAddCustomerInfoActivity;
import com.zenvevan.melvelin.bean.AbroadHotelPeopleBean;
import com.zenvevan.melvelin.bean.EmployeeBean;
import com.zenvevan.melvelin.common.PersonMgr;
import com.zenvevan.melvelin.util.ToastUtils;
import com.soldelio.melvelinLive.R;

import java.util.List;

public class AbroadHotelPeopleAdapter extends RecyclerView.Adapter<AbroadHotelPeopleAdapter.MyViewHolder> {
    public static final int TYPE_TOP = 0;
    public static final int TYPE_ITEM = 1;
    private Context context;
    private List<AbroadHotelPeopleBean> customerList;
    private LayoutInflater mInflater;
    private PersonMgr hotelMgr;
    /**
     * Room capacity used by the add check: with a value of 2, a room already holding 2 people
     * shows the "room full" toast instead of opening the chooser.
     */
    private int roomCheckInNum = 0; //每个房间最多入住人数

    public AbroadHotelPeopleAdapter(Context context, List<AbroadHotelPeopleBean> customerList, int roomCheckInNum) {
        this.context = context;
        this.customerList = customerList;
        mInflater = LayoutInflater.from(context);
        hotelMgr = PersonMgr.getInstance();
        this.roomCheckInNum = roomCheckInNum;
    }

    @Override
    public int getItemViewType(int position) {
        AbroadHotelPeopleBean hotelPeople = customerList.get(position);
        // The view type is taken from the bean, so a header row always gets the header layout and
        // the holder fields that go with it.
        return hotelPeople.isTop() ? TYPE_TOP : TYPE_ITEM;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_TOP) {
            view = mInflater.inflate(R.layout.abroad_hotel_adapter_live_people_top_item, parent, false);
        } else {
            view = mInflater.inflate(R.layout.abroad_hotel_adapter_live_people_item, parent, false);
        }
        return new MyViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final AbroadHotelPeopleBean hotelPeople = customerList.get(position);
        if (hotelPeople.isTop()) {  //房间号
            // Header rows show the room number after a fixed label meaning "room".
            holder.tvName.setText("房间"+hotelPeople.getRoomNum());
            holder.tvAddPeople.setOnClickListener(view -> {
                // The count is read from PersonMgr when the button is tapped, not when the row is
                // bound, so it reflects occupants added or removed since then.
                if (hotelMgr.getRoomTypeCount(hotelPeople.getRoomNum()) < roomCheckInNum) {
                    Intent intentAddEmployee = new Intent(context, ChooseEmployeesActivity.class);
                    // fromType 4 and roomType tell ChooseEmployeesActivity which room the chosen
                    // employee is for.
                    intentAddEmployee.putExtra("fromType",4);
                    intentAddEmployee.putExtra("roomType",hotelPeople.getRoomNum());
                    context.startActivity(intentAddEmployee);
                } else {
                    ToastUtils.showShort("此房间入住人已满");
                }
            });
        } else {//房间里的入住人
            final EmployeeBean employeeBean = hotelPeople.getEmployeeBean();
            if (employeeBean != null) {
                holder.tvName.setText(employeeBean.EnglishName);
            }
            // INVISIBLE rather than GONE keeps the row layout the same size whether or not this is
            // the main occupant.
            holder.tvNameType.setVisibility(hotelPeople.isMainPeople() ? View.VISIBLE : View.INVISIBLE); //主入住人还是次入住人
            // The index is the position in the whole flat list, header rows included: in [room 1,
            // A, B, room 2, C], occupant C is sent as position 4.
            final int index=position;
            //删除按钮刷新页面
            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The removal acts on the shared PersonMgr and not on customerList; the
                    // broadcast is what lets a receiver rebuild the rows and pass them to
                    // updateDate.
                    hotelMgr.removeEmployeeDto(employeeBean);
                    context.sendBroadcast(new Intent("com.zenvevan.melvelin.UpdateHotelInfo"));

                }
            });
            holder.llPeopleInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, HotelAddCustomerInfoActivity.class);
                    intent.putExtra("people_info", employeeBean);
                    intent.putExtra("isModify", true);
                    intent.putExtra("position", index);
                    intent.putExtra("title", context.getResources().getString(R.string.update_occupant_info));

                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return customerList.size();
    }

    public void updateDate(List<AbroadHotelPeopleBean> customerList) {
        this.customerList = customerList;
        // Swaps in the new list by reference and redraws every row.
        notifyDataSetChanged();
    }

    /**
     * 获取主入住人人数
     */
    public int getMainPeopleCount() {
        // Counts every row flagged as a main occupant and returns 0 when the list is null.
        int count = 0;
        if (customerList != null) {
            for (AbroadHotelPeopleBean hotelPeople : customerList) {
                if (hotelPeople.isMainPeople()) {
                    count++;
                }
            }
        }
        return count;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private TextView tvNameType;
        private ImageView ivDelete;
        private TextView tvAddPeople;
        private LinearLayout llPeopleInfo;

        /**
         * Only the views that exist in the given layout are looked up; the other fields stay null,
         * so header holders have no delete button or name-type label and occupant holders have no
         * add button.
         */
        public MyViewHolder(View view, int viewType) {
            super(view);
            if (viewType == TYPE_TOP) {
                tvName = (TextView) view.findViewById(R.id.tv_name);
                tvAddPeople = (TextView) view.findViewById(R.id.tv_add_people);
            } else {
                ivDelete = (ImageView) view.findViewById(R.id.iv_delete);
                tvName = (TextView) view.findViewById(R.id.tv_name);
                tvNameType = (TextView) view.findViewById(R.id.tv_name_type);
                llPeopleInfo = (LinearLayout) view.findViewById(R.id.ll_people_info);
            }
        }
    }
}

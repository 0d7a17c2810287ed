/*
 * Expandable list adapter for a hotel's rooms: each group is a room, and each child is one of that
 * room's rate plans. The constructor and updateList both take groupList from detailInfoBean.Room
 * and build childList alongside it, so childList.get(i) is room i's RatePlanList, which may be
 * null. Group rows show picture, name, bed type and average rate. Child rows show the plan's name,
 * total, a cancellation label and a booking row. The booking row is enabled only when the
 * logged-in user's AirlineOrderAuth is non-zero and the plan's Status is true. A click on it
 * either shows a toast, when the company is not cooperative, or opens the booking screen with the
 * hotel and plan.
 */
package com.zenvevan.melvelin.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenvevan.melvelin.activity.hotelAbroad.AbroadHotelBookingInfoActivity;
import com.zenvevan.melvelin.bean.AbroadCancelPolicyBean;
import com.zenvevan.melvelin.bean.AbroadHotelDetailInfoBean;
import com.zenvevan.melvelin.bean.AbroadHotelRatePlansBean;
import com.zenvevan.melvelin.bean.AbroadHotelRoomBean;
import com.zenvevan.melvelin.bean.HotelOrderSubmitBean;
import com.zenvevan.melvelin.common.HSAppliction;
import com.zenvevan.melvelin.util.CommonUtils;
import com.zenvevan.melvelin.util.StrUtil;
import com.zenvevan.melvelin.util.ToastUtils;
import com.soldelio.melvelinLive.R;

import java.util.ArrayList;
import java.util.List;

public class AbroadHotelRoomExpandableAdapter extends BaseExpandableListAdapter {

    /**
     * groupList and childList are kept index-aligned: entry i of childList belongs to room i.
     */
    private List<AbroadHotelRoomBean> groupList;
    private List<List<AbroadHotelRatePlansBean>> childList;
    private Context context;
    private AbroadHotelDetailInfoBean detailInfoBean;

    public AbroadHotelRoomExpandableAdapter(Context context, AbroadHotelDetailInfoBean detailInfoBean) {
        this.context = context;
        this.detailInfoBean = detailInfoBean;

        // A null Room list gives zero groups instead of a null list.
        if (detailInfoBean.Room == null) {
            groupList = new ArrayList<>();
            childList = new ArrayList<>();
        } else {
            groupList = detailInfoBean.Room;
            childList = new ArrayList<>();
            for (AbroadHotelRoomBean bean : groupList) {
                // A room without rate plans adds null here; getChildrenCount reports such a room
                // as having no children.
                childList.add(bean.RatePlanList);
            }
        }
    }

    @Override
    public int getGroupCount() {
        return groupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // a room may come without rate plans
        List<AbroadHotelRatePlansBean> children = childList.get(groupPosition);
        return children == null ? 0 : children.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childList.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which is why hasStableIds returns false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder groupHolder;
        if (convertView == null) {
            // The row is inflated without a parent, so layout params on the root of the item XML
            // are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.abroad_hotel_expandadapter_room_group_item, null);
            groupHolder = new GroupHolder(convertView);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }
        AbroadHotelRoomBean bean = groupList.get(groupPosition);
        Glide.with(context).load(bean.ImageURL).into(groupHolder.ivRoom);
        groupHolder.tvRoomType.setText(bean.RoomNameChn);
        // Concatenating with an empty string turns BedType into text whatever its type.
        groupHolder.tvRoomInfo.setText(bean.BedType + "");
        // A room with a null or empty plan list shows 0 formatted instead of its AverageRate.
        if (bean.RatePlanList != null && bean.RatePlanList.size() > 0) {
            groupHolder.tvRoomLowPrice.setText(StrUtil.doubleFormat(bean.AverageRate));
        } else {
            groupHolder.tvRoomLowPrice.setText(StrUtil.doubleFormat(0.0));
        }
        // The selected state mirrors expansion so the row's drawables can show open or closed.
        groupHolder.rlRoomOpen.setSelected(isExpanded);
        return convertView;
    }


    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder childHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.abroad_hotel_expandadapter_rateplan_item, null);
            childHolder = new ChildHolder(convertView);
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildHolder) convertView.getTag();
        }

        AbroadHotelRoomBean bean = groupList.get(groupPosition);
        final AbroadHotelRatePlansBean ratePlansBean = childList.get(groupPosition).get(childPosition);
        if (ratePlansBean != null) {
            childHolder.tvRateplanName.setText(ratePlansBean.RoomNameChn);
            childHolder.tvPrice.setText(StrUtil.doubleFormat(ratePlansBean.TotalAmount));

            AbroadCancelPolicyBean cancelPolicy = ratePlansBean.CancelPolicy;
            // CancelType 1 and 2 each get a visible label. Any other value, including a null
            // policy, sets the free-cancel text but hides it, and INVISIBLE keeps the label's
            // space.
            if (cancelPolicy != null && cancelPolicy.CancelType == 1) {
                childHolder.tvCancel.setText("限时取消");
                childHolder.tvCancel.setVisibility(View.VISIBLE);
            } else if (cancelPolicy != null && cancelPolicy.CancelType == 2) {
                childHolder.tvCancel.setText("不可取消");
                childHolder.tvCancel.setVisibility(View.VISIBLE);
            }else {
                childHolder.tvCancel.setText("免费取消");
                childHolder.tvCancel.setVisibility(View.INVISIBLE);
            }
            // Defaults are set on every bind because rows are recycled; the checks below then
            // override them.
            childHolder.tvOrderType.setText("预订");
            childHolder.tvPayType.setText("预付");
            childHolder.tvPayType.setTextColor(context.getResources().getColor(R.color.default_red_orange));
            // With AirlineOrderAuth 0, booking is disabled and the pay type is greyed. Even when
            // Status is true, the else branch below sets enabled to false again.
            if (HSAppliction.getLoginResult().AirlineOrderAuth == 0) {
                childHolder.llHotelBook.setEnabled(false);
                childHolder.tvPayType.setTextColor(context.getResources().getColor(R.color.default_text_gray));
            }
            // A plan whose Status is false is shown as booked out, in English or Chinese, and
            // cannot be booked. For example, with AirlineOrderAuth 1 and Status false, the row
            // ends up disabled.
            if (!ratePlansBean.Status) {
                childHolder.llHotelBook.setEnabled(false);
                childHolder.tvOrderType.setText(CommonUtils.isEnglish() ? "Booked" : "订完");
                childHolder.tvPayType.setTextColor(context.getResources().getColor(R.color.default_text_gray));
            } else {
                // Re-enabling here matters because a recycled row may still be disabled from an
                // earlier plan.
                childHolder.llHotelBook.setEnabled(HSAppliction.getLoginResult().AirlineOrderAuth != 0);
            }
        }

        // A new listener is set on each bind so that it captures the plan currently shown in this
        // row.
        childHolder.llHotelBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The company's cooperation flag is read at click time, not when the row is bound.
                if (!HSAppliction.getCompanyConfigBean().IsCooperativeStatus) {
                    ToastUtils.showLong(R.string.show_no_order);
                } else {
                    // The order bean combines the hotel details held by this adapter with the
                    // clicked plan.
                    HotelOrderSubmitBean orderSubmitBean = new HotelOrderSubmitBean(detailInfoBean, ratePlansBean);
                    Intent intent = new Intent(context, AbroadHotelBookingInfoActivity.class);
                    intent.putExtra("orderSubmitBean", orderSubmitBean);
                    context.startActivity(intent);
                }
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child rows receive selection and click events from the list.
        return true;
    }

    /**
     * Rebuilds both lists exactly as the constructor does, then notifies so that group and child
     * views are requested again.
     */
    public void updateList(AbroadHotelDetailInfoBean detailInfoBean, ExpandableListView expandableListView) {
        this.detailInfoBean = detailInfoBean;
        if (detailInfoBean.Room == null) {
            groupList = new ArrayList<>();
            childList = new ArrayList<>();
        } else {
            groupList = detailInfoBean.Room;
            childList = new ArrayList<>();
            for (AbroadHotelRoomBean bean : detailInfoBean.Room) {
                childList.add(bean.RatePlanList);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Caches the group row's views so that findViewById runs only when a row is inflated.
     */
    static class GroupHolder {
        ImageView ivRoom;
        TextView tvRoomType;
        TextView tvRoomInfo;
        TextView tvRoomLowPrice;
        RelativeLayout rlRoomOpen;

        public GroupHolder(View convertView) {
            ivRoom = (ImageView) convertView.findViewById(R.id.iv_room);
            tvRoomType = (TextView) convertView.findViewById(R.id.tv_room_type);
            tvRoomInfo = (TextView) convertView.findViewById(R.id.tv_room_info);
            tvRoomLowPrice = (TextView) convertView.findViewById(R.id.tv_room_price);
            rlRoomOpen = (RelativeLayout) convertView.findViewById(R.id.rl_room_open);
        }
    }

    /**
     * Caches the rate-plan row's views; it is stored in the tag of each inflated child view.
     */
    private class ChildHolder {
        TextView tvRateplanName;
        TextView tvPrice;
        TextView tvService;
        TextView tvPayType;
        TextView tvOrderType;
        TextView tvCancel;
        LinearLayout llHotelBook;

        public ChildHolder(View convertView) {
            tvRateplanName = (TextView) convertView.findViewById(R.id.tv_rateplan_name);
            tvPrice = (TextView) convertView.findViewById(R.id.tv_rate_price);
            tvService = (TextView) convertView.findViewById(R.id.tv_service);
            tvPayType = (TextView) convertView.findViewById(R.id.tv_room_pay_type);
            tvOrderType = (TextView) convertView.findViewById(R.id.tv_room_order_type);
            tvCancel = (TextView) convertView.findViewById(R.id.tv_cancel);
            llHotelBook = (LinearLayout) convertView.findViewById(R.id.ll_hotel_book);
        }
    }
}

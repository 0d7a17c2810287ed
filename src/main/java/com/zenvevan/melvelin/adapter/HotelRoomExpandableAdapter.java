/*
 * Feeds an ExpandableListView with hotel room types as groups and each room's rate plans as
 * children, both taken from one HotelDetailInfoBean. The constructor and updateList build the same
 * pair of parallel lists. groupList is the bean's Room list itself, and childList holds each
 * room's RatePlans at the same index. Group views show the room image, name, area, bed type and a
 * price. Child views show plan details, cancel and pay labels, and a book button enabled by plan
 * Status and the login's AirlineOrderAuth. Tapping book opens HotelBookingInfoActivity with an
 * order bean built from the detail bean and the tapped positions.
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
import com.zenvevan.melvelin.activity.hotel.HotelBookingInfoActivity;
import com.zenvevan.melvelin.bean.HotelDetailInfoBean;
import com.zenvevan.melvelin.bean.HotelOrderSubmitBean;
import com.zenvevan.melvelin.bean.HotelRatePlansBean;
import com.zenvevan.melvelin.bean.HotelRoomTypeBean;
import com.zenvevan.melvelin.common.HSAppliction;
import com.zenvevan.melvelin.util.CommonUtils;
import com.zenvevan.melvelin.util.StrUtil;
import com.zenvevan.melvelin.util.ToastUtils;
import com.soldelio.melvelinLive.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 酒店详情房间
 */
public class HotelRoomExpandableAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<HotelRoomTypeBean> groupList;
    /**
     * Parallel to groupList: entry i is room i's RatePlans, which may be null.
     */
    private List<List<HotelRatePlansBean>> childList;
    /**
     * Booking listeners read this field when tapped, so after updateList a tap uses the new bean.
     */
    private HotelDetailInfoBean detailInfoBean;

    public HotelRoomExpandableAdapter(Context context, HotelDetailInfoBean detailInfoBean) {
        this.context = context;
        this.detailInfoBean = detailInfoBean;

        // With no rooms both lists are empty and nothing is shown. Otherwise each room's RatePlans
        // is added as it is. getChildrenCount counts a null RatePlans as having no plans.
        if (detailInfoBean.Room == null) {
            groupList = new ArrayList<>();
            childList = new ArrayList<>();
        } else {
            groupList = detailInfoBean.Room;
            childList = new ArrayList<>();
            for (HotelRoomTypeBean roomTypeBean : groupList) {
                childList.add(roomTypeBean.RatePlans);
            }
        }
    }

    @Override
    public int getGroupCount() {
        return groupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<HotelRatePlansBean> ratePlans = childList.get(groupPosition);
        return ratePlans == null ? 0 : ratePlans.size();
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
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, which is why hasStableIds reports false.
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
            convertView = LayoutInflater.from(context).inflate(R.layout.hotel_expandadapter_room_group_item, null);
            groupHolder = new GroupHolder(convertView);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }

        HotelRoomTypeBean roomTypeBean = groupList.get(groupPosition);
        // Glide loads the room image into the view, replacing whatever a recycled view showed.
        Glide.with(context).load(roomTypeBean.ImageUrl).into(groupHolder.ivRoom);
        groupHolder.tvRoomType.setText(roomTypeBean.Name);
        // Area 25 with BedType "King", for example, shows "25㎡  King".
        groupHolder.tvRoomInfo.setText(roomTypeBean.Area + "㎡  " + roomTypeBean.BedType);

        if (roomTypeBean.RatePlans != null && roomTypeBean.RatePlans.size() > 0) {
            // The price shown is the first plan's MemberRate; the plans are not scanned for a
            // minimum. A room with no plans shows 0.0 through the same formatter.
            groupHolder.tvRoomLowPrice.setText(StrUtil.doubleFormat(roomTypeBean.RatePlans.get(0).MemberRate));
        } else {
            groupHolder.tvRoomLowPrice.setText(StrUtil.doubleFormat(0.0));
        }
        // Selected mirrors expansion so the row's layout can draw an open or closed state.
        groupHolder.rlRoomOpen.setSelected(isExpanded);
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder childHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.hotel_expandadapter_rateplan_item, null);
            childHolder = new ChildHolder(convertView);
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildHolder) convertView.getTag();
        }

        HotelRatePlansBean ratePlansBean = childList.get(groupPosition).get(childPosition);
        final HotelRoomTypeBean roomTypeBean = groupList.get(groupPosition);

        if (ratePlansBean != null) {
            childHolder.tvRateplanName.setText(ratePlansBean.RatePlanName);
            childHolder.tvPrice.setText(StrUtil.doubleFormat(ratePlansBean.MemberRate));
            // Joins room BedType, plan Breakfast and room Broadnet with single spaces.
            childHolder.tvService.setText(roomTypeBean.BedType + " " + ratePlansBean.Breakfast + " " + roomTypeBean.Broadnet);
            childHolder.tvPayType.setText(ratePlansBean.PayType);
            //设置取消规则
            if (ratePlansBean.CancelType == 1) {
                childHolder.tvCancel.setText("限时取消");
                childHolder.tvCancel.setVisibility(View.VISIBLE);
            } else if (ratePlansBean.CancelType == 2) {
                childHolder.tvCancel.setText("不可取消");
                childHolder.tvCancel.setVisibility(View.VISIBLE);
            } else {
                childHolder.tvCancel.setText("免费取消");
                childHolder.tvCancel.setVisibility(View.INVISIBLE);//免费无损
            }

            //预订按钮文字及支付方式
            if (CommonUtils.isEnglish()) {
                childHolder.tvOrderType.setText(" Book ");
                if (ratePlansBean.PayType.equals("预付")) {
                    childHolder.tvPayType.setText("prepay");
                    childHolder.tvPayType.setTextColor(context.getResources().getColor(R.color.default_red_orange));
                } else {
                    if (ratePlansBean.GuranteeRule != null) {
                        childHolder.tvPayType.setText("guarant");
                        childHolder.tvPayType.setTextColor(context.getResources().getColor(R.color.default_blue));
                    } else {
                        childHolder.tvPayType.setText("pays");
                        childHolder.tvPayType.setTextColor(context.getResources().getColor(R.color.black));
                    }
                }
            } else {
                childHolder.tvOrderType.setText("预订");
                if (ratePlansBean.PayType.equals("预付")) {
                    childHolder.tvPayType.setText("预付");
                    childHolder.tvPayType.setTextColor(context.getResources().getColor(R.color.default_red_orange));
                } else {
                    if (ratePlansBean.GuranteeRule != null) {
                        childHolder.tvPayType.setText("担保");
                        childHolder.tvPayType.setTextColor(context.getResources().getColor(R.color.default_blue));
                    } else {
                        childHolder.tvPayType.setText("自付");
                        childHolder.tvPayType.setTextColor(context.getResources().getColor(R.color.black));
                    }
                }
            }

            // A login with AirlineOrderAuth 0 sees the pay type grayed; the button's enabled flag
            // is settled by the Status check that follows.
            if (HSAppliction.getLoginResult().AirlineOrderAuth == 0) {
                childHolder.llHotelBook.setEnabled(false);
                childHolder.tvPayType.setTextColor(context.getResources().getColor(R.color.default_text_gray));
            }

            // Enabled is set on every bind, so a recycled view gets a fresh state. An unavailable
            // plan is disabled and labeled sold out. An available one is enabled only when
            // AirlineOrderAuth is non-zero, and its label was already reset to the book text
            // above.
            if (!ratePlansBean.Status) {
                childHolder.llHotelBook.setEnabled(false);
                childHolder.tvOrderType.setText(CommonUtils.isEnglish() ? "Booked" : "订完");
                childHolder.tvPayType.setTextColor(context.getResources().getColor(R.color.default_text_gray));
            } else {
                childHolder.llHotelBook.setEnabled(HSAppliction.getLoginResult().AirlineOrderAuth != 0);
            }
        }
        //预订
        childHolder.llHotelBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A company without cooperative status only gets a toast and no booking screen.
                if (!HSAppliction.getCompanyConfigBean().IsCooperativeStatus) {
                    ToastUtils.showLong(R.string.show_no_order);
                } else {
                    // The order bean gets the whole detail bean plus the tapped group and child
                    // positions; special requirements travel as a separate Serializable extra.
                    HotelOrderSubmitBean submitBean = new HotelOrderSubmitBean(detailInfoBean, groupPosition, childPosition);
                    Intent intent = new Intent(context, HotelBookingInfoActivity.class);
                    intent.putExtra("orderSubmitBean", submitBean);
                    intent.putExtra("specialRequirementList", (Serializable) detailInfoBean.SpecialRequirement);
                    context.startActivity(intent);
                }
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child reports selectable.
        return true;
    }

    /**
     * Looks up the group row's views once per inflated view.
     */
    static class GroupHolder {
        ImageView ivRoom;
        TextView tvRoomType;
        TextView tvRoomInfo;
        TextView tvRoomLowPrice;
        RelativeLayout rlRoomOpen;

        public GroupHolder(View view) {
            ivRoom = (ImageView) view.findViewById(R.id.iv_room);
            tvRoomType = (TextView) view.findViewById(R.id.tv_room_type);
            tvRoomInfo = (TextView) view.findViewById(R.id.tv_room_info);
            tvRoomLowPrice = (TextView) view.findViewById(R.id.tv_room_price);
            rlRoomOpen = (RelativeLayout) view.findViewById(R.id.rl_room_open);
        }
    }

    private class ChildHolder {
        TextView tvRateplanName;
        TextView tvPrice;
        TextView tvService;
        TextView tvPayType;
        TextView tvOrderType;
        TextView tvCancel;
        LinearLayout llHotelBook;

        public ChildHolder(View view) {
            tvRateplanName = (TextView) view.findViewById(R.id.tv_rateplan_name);
            tvPrice = (TextView) view.findViewById(R.id.tv_rate_price);
            tvService = (TextView) view.findViewById(R.id.tv_service);
            tvPayType = (TextView) view.findViewById(R.id.tv_room_pay_type);
            tvOrderType = (TextView) view.findViewById(R.id.tv_room_order_type);
            tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
            llHotelBook = (LinearLayout) view.findViewById(R.id.ll_hotel_book);

        }
    }

    //更新适配器
    public void updateList(HotelDetailInfoBean infoBean, ExpandableListView listView) {

        // Same rebuild as the constructor: groupList becomes infoBean.Room itself, and childList
        // is refilled from each room's RatePlans, then the list redraws.
        this.detailInfoBean = infoBean;
        if (infoBean.Room == null) {
            groupList = new ArrayList<>();
            childList = new ArrayList<>();
        } else {
            groupList = infoBean.Room;
            childList = new ArrayList<>();
            for (HotelRoomTypeBean roomTypeBean : infoBean.Room) {
                childList.add(roomTypeBean.RatePlans);
            }
        }
        notifyDataSetChanged();
    }
}

/*
 * Backs an expandable list of train search results: each group row summarises one train (stations,
 * times, run time, price, arrival-day offset and up to three seat classes), and each child row is
 * one seat class of that train with its remaining count, price and a booking button. The
 * constructor and setDataList build childList in step with groupList, so index i of both always
 * refers to the same train. Tapping the stop label opens the timetable for that train. Tapping a
 * child's button forwards the activity's own intent, either to the ticket screen when the stored
 * FromType is 16, or through the one-way / two-way booking flow driven by the IsTwoWay preference
 * and the activity's isBackTrip flag.
 */
package com.zenvevan.melvelin.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.zenvevan.melvelin.activity.train.TrainBookInfoActivity;
import com.zenvevan.melvelin.activity.train.TrainQueryListActivity;
import com.zenvevan.melvelin.activity.train.TrainTicketActivity;
import com.zenvevan.melvelin.activity.train.TrainTimeTableActivity;
import com.zenvevan.melvelin.bean.TrainBean;
import com.zenvevan.melvelin.bean.TrainInfoBean;
import com.zenvevan.melvelin.bean.TrainSeatClassBean;
import com.zenvevan.melvelin.calendar.DateUtil;
import com.zenvevan.melvelin.util.CommonUtils;
import com.lib.app.core.tool.MyLog;
import com.lib.app.core.tool.SPUtil;
import com.zenvevan.melvelin.util.StrUtil;
import com.soldelio.melvelinLive.R;

import java.util.ArrayList;
import java.util.List;

public class TrainQueryListExpandableAdapter extends BaseExpandableListAdapter {

   
    private List<TrainInfoBean> groupList;
    /**
     * Parallel to groupList: entry i is the Cabins list reference of train i, and may be null.
     */
    private List<List<TrainSeatClassBean>> childList;
	private TrainQueryListActivity activity;
	
    public TrainQueryListExpandableAdapter(List<TrainInfoBean> groupList, TrainQueryListActivity activity) {
        this.groupList = groupList;
        childList=new ArrayList<>();
        // Null Cabins are still added so positions stay aligned with groupList; getChildrenCount
        // turns a null entry into zero children.
        for (TrainInfoBean infoBean:groupList) {
            childList.add(infoBean.Cabins);
        }
        this.activity = activity;
    }

    @Override
    public int getGroupCount() {
        return groupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<TrainSeatClassBean> cabins = childList.get(groupPosition);
        return cabins == null ? 0 : cabins.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Not null-checked; the list only asks for children below getChildrenCount, which is zero
        // for a null entry.
        return childList.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are positions, so they are only unique within one group.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int position, boolean isExpanded, View convertView, ViewGroup viewGroup) {
    	final GroupHolder holder;
    	MyLog.i("123", "position="+position);
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.train_adapter_query_list_item, null);
            holder = new GroupHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }

        final TrainInfoBean infoBean = groupList.get(position);
        holder.tvGoLocation.setText(infoBean.DepartStationName);
        holder.tvArriveLocation.setText(infoBean.ArrivalStationName);
        holder.tvTrainNo.setText(infoBean.TrainCode);
        holder.tvSpeenTime.setText(CommonUtils.getMD(infoBean.RunTime));
        // DepartureDateTime and ArrivalDateTime are shown as time of day only; the day difference
        // is shown separately in tvAddDay.
        holder.tvGoTime.setText(DateUtil.convertToStr(infoBean.DepartureDateTime, "HH:mm"));
        holder.tvArriveTime.setText(DateUtil.convertToStr(infoBean.ArrivalDateTime, "HH:mm"));
        holder.tvTrainPrice.setText(StrUtil.doubleFormat(infoBean.Price));
        // ArrivalDays 1 gives "+1"; zero or less sets an empty string, which also clears any text
        // left on a recycled row.
        holder.tvAddDay.setText(infoBean.ArrivalDays > 0 ? ("+" + infoBean.ArrivalDays) : "");

        // At most three seat classes are summarised, each as "TypeName:有" when Count > 0 or
        // "TypeName:无" otherwise; a train with five cabins shows only the first three. Unused
        // slots are INVISIBLE so the row keeps its spacing.
        if (infoBean.Cabins != null && infoBean.Cabins.size() == 1) {
            TrainSeatClassBean classBean1 = infoBean.Cabins.get(0);
            holder.tvSeatclassOne.setVisibility(View.VISIBLE);
            holder.tvSeatclassOne.setText(classBean1.TypeName+":"+ (classBean1.Count > 0 ? "有":"无"));

            holder.tvSeatclassTwo.setVisibility(View.INVISIBLE);

            holder.tvSeatclassThree.setVisibility(View.INVISIBLE);

        } else if (infoBean.Cabins != null && infoBean.Cabins.size() == 2) {

            TrainSeatClassBean classBean1 = infoBean.Cabins.get(0);
            holder.tvSeatclassOne.setVisibility(View.VISIBLE);
            holder.tvSeatclassOne.setText(classBean1.TypeName + ":" + (classBean1.Count > 0 ? "有" : "无"));


            TrainSeatClassBean classBean2 = infoBean.Cabins.get(1);
            holder.tvSeatclassTwo.setVisibility(View.VISIBLE);
            holder.tvSeatclassTwo.setText(classBean2.TypeName+":"+ (classBean2.Count > 0 ? "有":"无"));

            holder.tvSeatclassThree.setVisibility(View.INVISIBLE);

        } else if (infoBean.Cabins != null && infoBean.Cabins.size() > 2) {
            TrainSeatClassBean classBean1 = infoBean.Cabins.get(0);
            holder.tvSeatclassOne.setVisibility(View.VISIBLE);
            holder.tvSeatclassOne.setText(classBean1.TypeName+":"+(classBean1.Count > 0 ? "有":"无"));

            TrainSeatClassBean classBean2 = infoBean.Cabins.get(1);
            holder.tvSeatclassTwo.setVisibility(View.VISIBLE);
            holder.tvSeatclassTwo.setText(classBean2.TypeName+":"+(classBean2.Count > 0 ? "有":"无"));

            TrainSeatClassBean classBean3 = infoBean.Cabins.get(2);
            holder.tvSeatclassThree.setVisibility(View.VISIBLE);
            holder.tvSeatclassThree.setText(classBean3.TypeName+":"+(classBean3.Count > 0 ? "有":"无"));
        } else {
            holder.tvSeatclassOne.setVisibility(View.GONE);
            holder.tvSeatclassTwo.setVisibility(View.GONE);
            holder.tvSeatclassThree.setVisibility(View.GONE);
        }
        
        // The listener is replaced on every bind so a recycled row opens the timetable for the
        // train now shown, not the one it was first built for. The TrainBean carries an empty seat
        // class because no class has been chosen.
        holder.tvStop.setOnClickListener( view -> {
            Intent intent=new Intent(activity, TrainTimeTableActivity.class);
            TrainBean bean=new TrainBean(infoBean, new TrainSeatClassBean());
            intent.putExtra("trainDto", bean);
            activity.startActivity(intent);
        });

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ChildHolder childHolder;
        MyLog.i("123", groupPosition+"groupPosition="+childPosition);
        if (convertView == null) {
            // Inflated against the parent without attaching, so the item's layout params come from
            // the list.
            convertView = LayoutInflater.from(activity).inflate(R.layout.train_adapter_seat_class_item, parent, false);
            childHolder = new ChildHolder(convertView);
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildHolder) convertView.getTag();
        }
        // Reads the cabin list through groupList; it is the same list held in childList at this
        // group position.
        final TrainSeatClassBean classBean = groupList.get(groupPosition).Cabins.get(childPosition);
        childHolder.tvSeatClass.setText(classBean.TypeName);
        if(CommonUtils.isEnglish()){
        	childHolder.tvTicketNumber.setText(classBean.Count + "ticket(s)");
        }else{
        	childHolder.tvTicketNumber.setText("余" + classBean.Count + "张");
        }
        childHolder.tvTicketPrice.setText("￥" + classBean.Price);
        // The button is disabled when no tickets remain (Count 0 or below).
        childHolder.tvBookTicket.setEnabled(classBean.Count > 0);
        // FromType is read once per bind with a default of 14; the same value picks the button
        // label here and the click branch below.
        final int fromType = (int) SPUtil.get("FromType", 14);
        MyLog.i("123", "fromType="+fromType);
        if(fromType == 16) {
			childHolder.tvBookTicket.setText(CommonUtils.isEnglish() ? "Refund" : "改签");
		} else {
			childHolder.tvBookTicket.setText(CommonUtils.isEnglish() ? "Book" : "预订");
		}

        childHolder.tvBookTicket.setOnClickListener( view -> {
			// The train is looked up again when clicked, but classBean was captured at bind time.
			TrainInfoBean trainInfoBean = groupList.get(groupPosition);
			TrainBean trainBean = new TrainBean(trainInfoBean, classBean);
			if(fromType == 16) {
				// The activity's incoming intent is reused and retargeted with setClass, so every
				// extra it already carries is passed along with the new ones.
				Intent intentRerun=activity.getIntent();
				intentRerun.setClass(activity, TrainTicketActivity.class);
				intentRerun.putExtra("trainInfo",trainBean);
				intentRerun.putExtra("trainType", 16);
				activity.startActivity(intentRerun);
			} else {
				// One-way: the chosen train goes straight to TrainBookInfoActivity as
				// "trainModelGo". Two-way, outbound leg: a new TrainQueryListActivity is opened
				// with isBackTrip true to pick the return train. Two-way, return leg: the pick is
				// added as "trainModelBack", and the reused intent still holds "trainModelGo" from
				// the outbound step.
				boolean IsTwoWay=(boolean) SPUtil.get("IsTwoWay", false);
				Intent intentRerun=activity.getIntent();
				MyLog.i("123", ""+activity.isBackTrip+"=火车预订="+IsTwoWay);
				if(!IsTwoWay){
					intentRerun.putExtra("trainModelGo",trainBean );
					intentRerun.setClass(activity, TrainBookInfoActivity.class);
				}else{
					if(!activity.isBackTrip){
						intentRerun.putExtra("trainModelGo",trainBean );
						intentRerun.putExtra("isBackTrip",true);
						intentRerun.setClass(activity, TrainQueryListActivity.class);
					}else{
						intentRerun.putExtra("trainModelBack",trainBean);
						intentRerun.setClass(activity, TrainBookInfoActivity.class);
					}
				}
				activity.startActivity(intentRerun);
			}
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows are not selectable; booking only happens through tvBookTicket's own listener.
        return false;
    }

    /**
     * A null list is ignored and the current data kept; childList is rebuilt before notifying so
     * counts and positions match the new groups.
     */
    public void setDataList(List<TrainInfoBean> groupList) {
        if(groupList != null) {
            this.groupList = groupList;
            childList=new ArrayList<>();
            for (TrainInfoBean infoBean:groupList) {
                childList.add(infoBean.Cabins);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Caches the group row's view lookups; stored as the row's tag so recycled rows skip
     * findViewById.
     */
    private class GroupHolder {
        TextView tvGoTime;

        TextView tvGoLocation;

        TextView tvTrainNo;

        TextView tvStop;

        TextView tvSpeenTime;

        TextView tvArriveTime;

        TextView tvArriveLocation;

        TextView tvTrainPrice;

        TextView tvSeatclassOne;
        
        TextView tvSeatclassTwo;
       
        TextView tvSeatclassThree;
       
        TextView tvAddDay;

        public GroupHolder(View convertView) {
            tvGoTime = (TextView) convertView.findViewById(R.id.tv_go_time);
            tvGoLocation = (TextView) convertView.findViewById(R.id.tv_go_location);
            tvTrainNo = (TextView) convertView.findViewById(R.id.tv_train_no);
            tvStop = (TextView) convertView.findViewById(R.id.tv_stop);
            tvSpeenTime = (TextView) convertView.findViewById(R.id.tv_speen_time);
            tvArriveTime = (TextView) convertView.findViewById(R.id.tv_arrive_time);
            tvArriveLocation = (TextView) convertView.findViewById(R.id.tv_arrive_location);
            tvTrainPrice = (TextView) convertView.findViewById(R.id.tv_train_price);
            tvSeatclassOne = (TextView) convertView.findViewById(R.id.tv_seatclass_one);
            tvSeatclassTwo = (TextView) convertView.findViewById(R.id.tv_seatclass_two);
            tvSeatclassThree = (TextView) convertView.findViewById(R.id.tv_seatclass_three);
            tvAddDay = (TextView) convertView.findViewById(R.id.tv_add_day);
        }
    }

    /**
     * Same caching for a seat-class child row.
     */
    private class ChildHolder {
        TextView tvSeatClass;

        TextView tvTicketNumber;

        TextView tvTicketPrice;

        TextView tvBookTicket;

        public ChildHolder(View convertView) {
            tvSeatClass = (TextView) convertView.findViewById(R.id.tv_seat_class);
            tvTicketNumber = (TextView) convertView.findViewById(R.id.tv_ticket_number);
            tvTicketPrice = (TextView) convertView.findViewById(R.id.tv_ticket_price);
            tvBookTicket = (TextView) convertView.findViewById(R.id.tv_book_ticket);
        }
    }
}

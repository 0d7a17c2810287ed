/*
 * Renders each ApprovalPersonBean as one approval step, with a primary person row and, when
 * ProcessPerson_Standby is non-empty, a second standby row. getView inflates or reuses a row
 * through ViewHolder. It then picks the status icon, the connector-line colour and the status text
 * colour from NodeInfoStatus, fills the texts of both rows, and attaches click listeners that open
 * an ApprovalPersonDetailPopupWindow. The list is shared by reference with the caller and is
 * replaced wholesale by updateData, which triggers a redraw. getCount, getItem and getView all
 * read that same list, so it must never be null.
 */
package com.zenvevan.melvelin.adapter;

import android.app.Activity;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvevan.melvelin.bean.ApprovalPersonBean;
import com.zenvevan.melvelin.pop.ApprovalPersonDetailPopupWindow;
import com.lib.app.core.tool.MyLog;
import com.zenvevan.melvelin.util.StrUtil;
import com.soldelio.melvelinLive.R;

import java.util.List;

public class ApprovalPersonLevelAdapter extends BaseAdapter
{
    /**
     * Read on every getCount, getItem and getView call; the reference is stored as passed in, so
     * the caller's later changes appear after the next notifyDataSetChanged.
     */
    private List<ApprovalPersonBean> levelModels;
    /**
     * Used to inflate rows and resolve colours, and passed to each popup as its host.
     */
    private Activity activity;
    public ApprovalPersonLevelAdapter(List<ApprovalPersonBean> levelModels,Activity activity)
    {
        this.levelModels = levelModels;
        this.activity = activity;
    }

    @Override
    public int getCount()
    {
        return levelModels.size();
    }

    @Override
    public Object getItem(int i)
    {
        return levelModels.get(i);
    }

    @Override
    public long getItemId(int i)
    {
        // The position doubles as the id, so ids are not stable once updateData swaps the list.
        return i;
    }

    @Override
    public View getView(int i, View v, ViewGroup viewGroup)
    {
        ViewHolder holder = null;
        // A null convertView means there is no row to recycle: inflate against the parent without
        // attaching it, and cache the child views in the tag. Otherwise the tag from an earlier
        // inflation is reused, so every view passed back here must have been created by this
        // adapter.
        if (v == null)
        {
            v = LayoutInflater.from(activity).inflate(R.layout.approval_adapter_person_level_item, viewGroup, false);
            holder = new ViewHolder(v);
            v.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) v.getTag();
        }
        final ApprovalPersonBean personDto = levelModels.get(i);

        // '已发起' and '未开始' get the circle icon with gray line and text; '进行中' keeps the gray line
        // but turns the text green; '审批拒绝' shows the veto icon with green line and text; any other
        // value falls to the pass icon in all green. Every branch sets all four views, otherwise a
        // recycled row would keep the previous row's colours. NodeInfoStatus must be non-null
        // because equals is called on it.
        if (personDto.NodeInfoStatus.equals("已发起")||personDto.NodeInfoStatus.equals("未开始")) {
            holder.iv_approval_status.setImageResource(R.drawable.shape_circle_vetting_status);
            holder.view_approval_line.setBackgroundColor(ContextCompat.getColor(activity,R.color.default_gray_1));

            holder.tvApprovalStatus.setTextColor(ContextCompat.getColor(activity,R.color.default_gray_1));
            holder.tvApprovalByStatus.setTextColor(ContextCompat.getColor(activity,R.color.default_gray_1));
        }else if (personDto.NodeInfoStatus.equals("进行中")){
            holder.iv_approval_status.setImageResource(R.drawable.vetting_keep_on);
            holder.view_approval_line.setBackgroundColor(ContextCompat.getColor(activity,R.color.default_gray_1));

            holder.tvApprovalStatus.setTextColor(ContextCompat.getColor(activity,R.color.default_green));
            holder.tvApprovalByStatus.setTextColor(ContextCompat.getColor(activity,R.color.default_green));
        }else if (personDto.NodeInfoStatus.equals("审批拒绝")){
            holder.iv_approval_status.setImageResource(R.drawable.vetting_veto);
            holder.view_approval_line.setBackgroundColor(ContextCompat.getColor(activity,R.color.default_green));

            holder.tvApprovalStatus.setTextColor(ContextCompat.getColor(activity,R.color.default_green));
            holder.tvApprovalByStatus.setTextColor(ContextCompat.getColor(activity,R.color.default_green));
        }else{
            holder.iv_approval_status.setImageResource(R.drawable.vetting_pass);
            holder.view_approval_line.setBackgroundColor(ContextCompat.getColor(activity,R.color.default_green));

            holder.tvApprovalStatus.setTextColor(ContextCompat.getColor(activity,R.color.default_green));
            holder.tvApprovalByStatus.setTextColor(ContextCompat.getColor(activity,R.color.default_green));
        }

        MyLog.i("123", "personDto.ProcessName=" + personDto.ProcessName);
        // Both the title and name views of the primary row show ProcessName.
        holder.tvApprovalDate.setText(personDto.NodeProcessTime);
        holder.tvApprovalTitle.setText(personDto.ProcessName);
        holder.tvApprovalName.setText(personDto.ProcessName);
        holder.tvApprovalStatus.setText(personDto.NodeInfoStatus);
        // The standby row's texts come from ProcessName_by and it shares the primary
        // NodeProcessTime and status. Setting it GONE frees its space, and it also keeps a
        // recycled row from showing a stale standby entry.
        if (StrUtil.isNotEmpty(personDto.ProcessPerson_Standby)) {
            holder.llApprovalPerson2.setVisibility(View.VISIBLE);
            holder.tvApprovalByDate.setText(personDto.NodeProcessTime);
            holder.tvApprovalByTitle.setText(personDto.ProcessName_by);
            holder.tvApprovalByName.setText(personDto.ProcessName_by);
            holder.tvApprovalByStatus.setText(personDto.NodeInfoStatus);
        }
        else {
            holder.llApprovalPerson2.setVisibility(View.GONE);
        }

        // Listeners are reattached on every bind and capture the final personDto, so a recycled
        // row opens the popup for its current bean. For '已发起', '未开始' and '进行中' the popup gets the
        // last email and SMS send dates. For any other status the five-argument constructor gets
        // the vetting content, processing time and communication type name.
        holder.llApprovalPerson1.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View view)
            {
                if (personDto.NodeInfoStatus.equals("已发起")||personDto.NodeInfoStatus.equals("未开始")||personDto.NodeInfoStatus.equals("进行中")){
                    new ApprovalPersonDetailPopupWindow(personDto.ProcessName,personDto.NodeInfoStatus,personDto.LastSendDate_Email,personDto.LastSendDate_Sms,activity);
                }else {
                    new ApprovalPersonDetailPopupWindow(personDto.ProcessName,personDto.NodeInfoStatus,personDto.VettingContent,personDto.NodeProcessTime,personDto.CommunicationTypeName,activity);
                }
            }
        });
        // Same status split as the primary row, but the first branch passes ProcessName_by
        // together with the second pair of send dates, LastSendDate_Email2 and LastSendDate_Sms2.
        holder.llApprovalPerson2.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View view)
            {
                if (personDto.NodeInfoStatus.equals("已发起")||personDto.NodeInfoStatus.equals("未开始")||personDto.NodeInfoStatus.equals("进行中")){
                    new ApprovalPersonDetailPopupWindow(personDto.ProcessName_by,personDto.NodeInfoStatus,personDto.LastSendDate_Email2,personDto.LastSendDate_Sms2,activity);
                }else {
                    new ApprovalPersonDetailPopupWindow(personDto.ProcessName,personDto.NodeInfoStatus,personDto.VettingContent,personDto.NodeProcessTime,personDto.CommunicationTypeName,activity);
                }
            }
        });
        return v;
    }

    /**
     * Swaps in a new list reference and asks attached views to rebind; the list must be non-null
     * because getCount calls size on it.
     */
    public void updateData(List<ApprovalPersonBean> list)
    {
        this.levelModels = list;
        notifyDataSetChanged();
    }

    /**
     * Holds one inflated row's views so findViewById runs once per inflation instead of on every
     * bind; the fields with By in their names belong to the standby row.
     */
    private class ViewHolder
    {
        private TextView tvApprovalDate;
        private TextView tvApprovalTitle;
        private TextView tvApprovalName;
        private TextView tvApprovalStatus;

        private LinearLayout llApprovalPerson1;


        private TextView tvApprovalByDate;
        private TextView tvApprovalByTitle;
        private TextView tvApprovalByName;
        private TextView tvApprovalByStatus;//状态（审批、抄送）

        private LinearLayout llApprovalPerson2;//没有备选审批人或者备选抄送人时隐藏

        private View view_approval_line;
        private ImageView iv_approval_status;//状态（审批、抄送）

        /**
         * Every child is looked up by id in approval_adapter_person_level_item; a field whose id
         * is absent from that layout stays null and is dereferenced in getView.
         */
        ViewHolder(View v){
            tvApprovalDate = (TextView) v.findViewById(R.id.tv_approval_date);
            tvApprovalTitle = (TextView) v.findViewById(R.id.tv_approval_title);
            tvApprovalName = (TextView) v.findViewById(R.id.tv_approval_name);
            tvApprovalStatus = (TextView) v.findViewById(R.id.tv_approval_status);
            llApprovalPerson1 = (LinearLayout) v.findViewById(R.id.ll_approval_person1);
            tvApprovalByDate = (TextView) v.findViewById(R.id.tv_approval_by_date);
            tvApprovalByTitle = (TextView) v.findViewById(R.id.tv_approval_by_title);
            tvApprovalByName = (TextView) v.findViewById(R.id.tv_approval_by_name);
            tvApprovalByStatus = (TextView) v.findViewById(R.id.tv_approval_by_status);
            llApprovalPerson2 = (LinearLayout) v.findViewById(R.id.ll_approval_person2);
            view_approval_line = v.findViewById(R.id.v_approval_line);
            iv_approval_status = (ImageView) v.findViewById(R.id.iv_approval_status);
        }
    }
}

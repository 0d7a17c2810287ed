package com.zenvevan.melvelin.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvevan.melvelin.activity.flight.FlightReasonCodeListActivity;
import com.zenvevan.melvelin.bean.ReasonCodeInfoBean;

import java.util.List;

/**
 * Written from its callers (FlightReasonCodeActivity, FlightChangeReasonCodeActivity): the reasons
 * an order needs, one row each showing the reason given so far. Tapping a row opens
 * FlightReasonCodeListActivity for the cabin reasons (reasonCodeType 2; groups 2 and 3 are a cabin
 * outside the policy and a discount over it) with request code 100; the screen writes the result
 * back into the row at "position".
 */
public class FlightReasonCodeInfoAdapter extends BaseAdapter {
    private List<ReasonCodeInfoBean> list;
    private Activity activity;

    public FlightReasonCodeInfoAdapter(List<ReasonCodeInfoBean> list, Activity activity) {
        this.list = list;
        this.activity = activity;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        final ReasonCodeInfoBean bean = list.get(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(bean.rcCodeReason);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, FlightReasonCodeListActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("reasonCodeType", 2);
                intent.putExtra("rcCodeReason", bean.rcCodeReason);
                activity.startActivityForResult(intent, 100);
            }
        });
        return convertView;
    }
}

/*
 * Renders a list of train stops as a vertical timeline, with one row per TrainStopInfo showing the
 * station name and its arrival, departure and stop times. getView reuses rows through a ViewHolder
 * stored as the row's tag. It then colours the connector above the dot (vLine1), the connector
 * below it (vLine2) and the dot itself (vCircle) from the row's position and its Overdue value.
 * The first row hides its upper connector and the last row hides its lower one, so the rows join
 * into one continuous line.
 */
package com.zenvevan.melvelin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvevan.melvelin.bean.TrainStopInfo;
import com.lib.app.core.tool.MyLog;
import com.zenvevan.melvelin.util.TextStyleUtils;
import com.soldelio.melvelinLive.R;

import java.util.List;

/**
 * Wraps the caller's list without copying it, so changes the caller makes to that list show up
 * only after the hosting list view is told to refresh.
 */
public class TrainTimeTableAdapter extends BaseAdapter {
    private Context context;
    private List<TrainStopInfo> tableTimes;

    public TrainTimeTableAdapter(Context context, List<TrainStopInfo> tableTimes) {
        this.context = context;
        this.tableTimes = tableTimes;
    }

    @Override
    public int getCount() {
        return tableTimes.size();
    }

    @Override
    public Object getItem(int position) {
        return tableTimes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are simply row positions.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyLog.i("123", "position="+position);
        ViewHolder viewHolder;
        // Inflates and caches a ViewHolder only for a fresh row; a recycled row already carries
        // its holder as its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.train_adapter_time_table_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        TrainStopInfo tableTime = tableTimes.get(position);
        TextStyleUtils.setText(viewHolder.tvStation, tableTime.StationName);
        TextStyleUtils.setText(viewHolder.tvTimeEnd, tableTime.ArrivalTime);
        TextStyleUtils.setText(viewHolder.tvTimeStart, tableTime.DepartureTime);
        TextStyleUtils.setText(viewHolder.tvTimeStop, tableTime.StopTime);

        // Both connectors are made visible again on every bind, because a recycled row may have
        // hidden one while it showed the first or last stop.
        viewHolder.vLine1.setVisibility(View.VISIBLE);
        viewHolder.vLine2.setVisibility(View.VISIBLE);
        //设置第一个
        if (position == 0) {
            viewHolder.vLine1.setVisibility(View.INVISIBLE);
            TextStyleUtils.setBackgroundDrawable(context,viewHolder.vCircle, R.drawable.shape_circle_gray);

            // Overdue -1 colours the lower connector and the dot gray, and any other value makes
            // both red; the gray dot set just above is always replaced here.
            if (tableTime.Overdue == -1) {
                TextStyleUtils.setBackgroundColor(context, viewHolder.vLine2, R.color.default_gray_0);
                TextStyleUtils.setBackgroundDrawable(context,viewHolder.vCircle, R.drawable.shape_circle_gray);
            } else {
                TextStyleUtils.setBackgroundColor(context, viewHolder.vLine2, R.color.default_red);
                TextStyleUtils.setBackgroundDrawable(context,viewHolder.vCircle, R.drawable.shape_circle_red);
            }
        } else if (position == getCount() - 1) {
            viewHolder.vLine2.setVisibility(View.INVISIBLE);
            TextStyleUtils.setBackgroundDrawable(context,viewHolder.vCircle, R.drawable.shape_circle_gray_stroke);
            // This mirrors the first-row case on the upper connector; the gray stroked dot set
            // just above is always replaced by a solid gray or red one.
            if (tableTime.Overdue == -1) {
                TextStyleUtils.setBackgroundColor(context, viewHolder.vLine1, R.color.default_gray_0);
                TextStyleUtils.setBackgroundDrawable(context,viewHolder.vCircle, R.drawable.shape_circle_gray);
            } else {
                TextStyleUtils.setBackgroundColor(context, viewHolder.vLine1, R.color.default_red);
                TextStyleUtils.setBackgroundDrawable(context,viewHolder.vCircle, R.drawable.shape_circle_red);
            }
        } else {
            // Middle rows use a stroked dot. Overdue 1 gives gray above and red below, 2 gives red
            // above and gray below, 0 gives red on both, and any other value gives gray on both
            // with a gray stroked dot.
            if (tableTime.Overdue == 1) {
                TextStyleUtils.setBackgroundColor(context,viewHolder.vLine1, R.color.default_gray_0);
                TextStyleUtils.setBackgroundColor(context,viewHolder.vLine2, R.color.default_red);
                TextStyleUtils.setBackgroundDrawable(context,viewHolder.vCircle, R.drawable.shape_circle_red_stroke);
            } else if (tableTime.Overdue == 2) {
                TextStyleUtils.setBackgroundColor(context,viewHolder.vLine1, R.color.default_red);
                TextStyleUtils.setBackgroundColor(context,viewHolder.vLine2, R.color.default_gray_0);
                TextStyleUtils.setBackgroundDrawable(context,viewHolder.vCircle, R.drawable.shape_circle_red_stroke);
            } else if (tableTime.Overdue == 0) {
                TextStyleUtils.setBackgroundColor(context,viewHolder.vLine1, R.color.default_red);
                TextStyleUtils.setBackgroundColor(context,viewHolder.vLine2, R.color.default_red);
                TextStyleUtils.setBackgroundDrawable(context,viewHolder.vCircle, R.drawable.shape_circle_red_stroke);
            } else {
                TextStyleUtils.setBackgroundColor(context,viewHolder.vLine1, R.color.default_gray_0);
                TextStyleUtils.setBackgroundColor(context,viewHolder.vLine2, R.color.default_gray_0);
                TextStyleUtils.setBackgroundDrawable(context,viewHolder.vCircle, R.drawable.shape_circle_gray_stroke);
            }
        }

        return convertView;
    }

    /**
     * Caches the row's child views once per inflated row, so binding does no findViewById lookups.
     */
    private static class ViewHolder {
        View vLine1;
        View vCircle;
        View vLine2;
        TextView tvStation;
        TextView tvTimeEnd;
        TextView tvTimeStart;
        TextView tvTimeStop;

        ViewHolder(View view) {
            vLine1 = view.findViewById(R.id.v_line1);
            vCircle = view.findViewById(R.id.v_circle);
            vLine2 = view.findViewById(R.id.v_line2);
            tvStation = (TextView) view.findViewById(R.id.tv_station);
            tvTimeEnd = (TextView) view.findViewById(R.id.tv_time_end);
            tvTimeStart = (TextView) view.findViewById(R.id.tv_time_start);
            tvTimeStop = (TextView) view.findViewById(R.id.tv_time_stop);
        }
    }
}

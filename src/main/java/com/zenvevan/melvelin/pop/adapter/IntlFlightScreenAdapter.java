/*
 * Feeds a RecyclerView with one flat list that mixes section headers (items whose isTop is true)
 * and selectable child rows. getItemViewType derives the type from isTop, which picks the layout
 * in onCreateViewHolder and the fields the holder looks up. Under a GridLayoutManager, headers
 * take two spans and children one. Child rows are styled from isSelect, and a tap passes the row
 * position to OnItemClickListener; updateDate replaces the list and rebinds everything.
 */
package com.zenvevan.melvelin.pop.adapter;

import android.content.Context;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvevan.melvelin.bean.IntlFlightFilterItem;
import com.zenvevan.melvelin.util.TextStyleUtils;
import com.soldelio.melvelinLive.R;

import java.util.List;

public class IntlFlightScreenAdapter extends RecyclerView.Adapter<IntlFlightScreenAdapter.MyViewHolder> {

    private List<IntlFlightFilterItem> mDataList;
    private OnItemClickListener mOnItemClickListener;
    private LayoutInflater mInflater;
    public static final int TYPE_PARENT = 0;
    public static final int TYPE_CHILD = 1;
    public Context context;

    public IntlFlightScreenAdapter(Context context, List<IntlFlightFilterItem> dataList) {
        this.mDataList = dataList;
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // The view type comes from getItemViewType, so a header always gets the header layout and
        // only has tvTitle.
        if (viewType == TYPE_PARENT) {
            view = mInflater.inflate(R.layout.intlflight_adapter_screen_parent_item, parent, false);
        } else {
            view = mInflater.inflate(R.layout.intlflight_adapter_screen_child_item, parent, false);
        }
        return new MyViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        IntlFlightFilterItem screenValueBean = mDataList.get(position);
        // This branch must agree with getItemViewType, which also reads isTop. Header holders
        // leave the child fields null, and child holders leave tvTitle null.
        if (screenValueBean.isTop()) {
            holder.tvTitle.setText(screenValueBean.getTitle());
        } else {
            holder.tvName.setText(screenValueBean.getTitle());
            if (screenValueBean.isSelect()) {
                TextStyleUtils.setTextColor(context, holder.tvName, R.color.red_1);
                TextStyleUtils.setImageResource(holder.ivSelect, R.drawable.icon_selected);
            } else {
                TextStyleUtils.setTextColor(context, holder.tvName, R.color.default_text_color);
                TextStyleUtils.setImageResource(holder.ivSelect, R.drawable.icon_unselected);
            }
            // The listener is called without a null check, so setOnItemClickLitener must run
            // before any row can be tapped. The position captured here is the one from this bind;
            // after updateDate every row rebinds with its new position.
            holder.llSelect.setOnClickListener(view -> {
                mOnItemClickListener.onItemClick(position);
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // The span lookup is installed only if a grid manager is already set when the adapter is
        // attached. Other managers are left unchanged.
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // section titles span both columns
                    return (getItemViewType(position) == TYPE_PARENT) ? 2 : 1;
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        IntlFlightFilterItem screenValueBean = mDataList.get(position);
        return screenValueBean.isTop() ? TYPE_PARENT : TYPE_CHILD;
    }

    /**
     * A full notifyDataSetChanged rebinds every row, including its click position and its span
     * lookup result.
     */
    public void updateDate(List<IntlFlightFilterItem> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    public void setOnItemClickLitener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvName, tvTitle;
        LinearLayout llSelect;
        ImageView ivSelect;

        /**
         * Looks up only the views that exist in the layout for its type.
         */
        public MyViewHolder(View view, int viewType) {
            super(view);
            if (viewType == TYPE_PARENT) {
                tvTitle = (TextView) view.findViewById(R.id.tv_pop_title);
            } else {
                tvName = (TextView) view.findViewById(R.id.tv_pop_name);
                ivSelect = (ImageView) view.findViewById(R.id.iv_pop_select);
                llSelect = (LinearLayout) view.findViewById(R.id.ll_pop_selet);
            }
        }
    }

    /**
     * Receives the adapter position of the tapped child row.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}

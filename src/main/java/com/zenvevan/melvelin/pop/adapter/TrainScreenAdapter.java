/*
 * Shows a flat list of TrainFliterBean rows as either section headers (isTop true) or selectable
 * option rows in a grid. getItemViewType reads isTop, onCreateViewHolder inflates the matching
 * layout, the holder looks up only that layout's views, and onBindViewHolder fills them.
 * onAttachedToRecyclerView makes headers span two grid columns. Taps on an option row go by
 * position to the listener given to setOnItemClickLitener. The adapter never changes isSelected
 * itself, so the selected styling only changes when rows are bound again from updated data.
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

import com.zenvevan.melvelin.bean.TrainFliterBean;
import com.zenvevan.melvelin.util.TextStyleUtils;
import com.soldelio.melvelinLive.R;

import java.util.List;

public class TrainScreenAdapter extends RecyclerView.Adapter<TrainScreenAdapter.MyViewHolder> {
   private List<TrainFliterBean> mDataList;
    private LayoutInflater mInflater;
    public Context context;
   /**
    * Gets option-row taps and is called without a null check, so it must be set before option rows
    * can be tapped.
    */
   private  OnItemClickLitener mOnItemClickLitener;

    public interface OnItemClickLitener {
         void onItemClick(int position);
    }
    /**
     * The two view types; TYPE_PARENT also gives a span size of 2 in the grid lookup below.
     */
    public static final int TYPE_PARENT = 0x0000;
    public static final int TYPE_CHILD = 0x0001;
    public TrainScreenAdapter(Context context, List<TrainFliterBean> dataList) {
        this.mDataList = dataList;
        this.mInflater = LayoutInflater.from(context);
        this.context=context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View view ;
        if (viewType == TYPE_PARENT) {
            view=mInflater.inflate(R.layout.pop_adapter_train_screen_parent_item, parent, false);
        } else {
            view=mInflater.inflate(R.layout.pop_adapter_train_screen_child_item, parent, false);
        }
        return new MyViewHolder(view,viewType);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final TrainFliterBean screenValueBean = mDataList.get(position); //获取当前项对应的数据
        // Header holders only have tvTitle looked up, so only the title is set here; tvName,
        // ivSelect and llSelect are null for that type.
        if(screenValueBean.isTop){
            holder.tvTitle.setText(screenValueBean.Name);
        }else {
            holder.tvName.setText(screenValueBean.Name);
            // Both branches set the color and the icon because holders are recycled, and a row
            // bound earlier as selected would otherwise keep its red text and selected icon.
            if (screenValueBean.isSelected) {
                TextStyleUtils.setTextColor(context, holder.tvName, R.color.red_1);
                TextStyleUtils.setImageResource(holder.ivSelect, R.drawable.icon_selected);
            } else {
                TextStyleUtils.setTextColor(context, holder.tvName, R.color.default_text_color);
                TextStyleUtils.setImageResource(holder.ivSelect, R.drawable.icon_unselected);
            }
            // The position passed is the one captured at bind time, and a new listener replaces
            // the old one on each bind.
            holder.llSelect.setOnClickListener(v -> {
                mOnItemClickLitener.onItemClick(position);
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * RecyclerView onAttachedToRecyclerView ,  让父布局占两列
     * @param recyclerView
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // The span lookup is only installed for a GridLayoutManager. With a two-column grid a
        // header fills a whole row and options sit two per row.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == TYPE_PARENT ? 2 : 1;
                }
            });
        }
    }
    /**
     * RecyclerView getItemViewType ,  根据数据对象的type,来相应的显示组
     * @param position
     * @return
     */
    @Override
    public int getItemViewType(int position) {
        // The type comes only from isTop, so onCreateViewHolder and the span lookup both follow
        // the data flag.
        final TrainFliterBean screenValueBean = mDataList.get(position); //获取当前项对应的数据
        return screenValueBean.isTop ? TYPE_PARENT : TYPE_CHILD;
    }



    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener){
        this.mOnItemClickLitener=mOnItemClickLitener;
    }
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvName;
        ImageView ivSelect;
        LinearLayout llSelect;
        /**
         * viewType decides which ids are looked up, so each holder only has the fields for its own
         * layout set.
         */
        public MyViewHolder(View view, int viewType) {
            super(view);
            if(viewType==TYPE_PARENT){
                tvTitle=view.findViewById(R.id.tv_pop_title);
            }else {
                tvName=view.findViewById(R.id.tv_pop_name);
                ivSelect=view.findViewById(R.id.iv_pop_select);
                llSelect=view.findViewById(R.id.ll_pop_selet);
            }
        }
    }
}

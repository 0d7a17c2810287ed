/*
 * Supplies the left-hand list of hotel keyword categories. The row at index gets a white
 * background, default text colour and a hidden flag, while every other row is gray with the flag
 * shown. A dot marks categories whose bean has isSelected set. updateData swaps in a new list and
 * highlight position together and triggers a redraw.
 */
package com.zenvevan.melvelin.pop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvevan.melvelin.bean.HotelKeywordFilterBean;
import com.soldelio.melvelinLive.R;

import java.util.List;

public class HotelFilterFirstAdapter extends BaseAdapter {

    private List<HotelKeywordFilterBean> list;
    private Context context;
    /**
     * The position of the highlighted row. A value outside 0 to count-1 leaves every row gray.
     */
    private int index;

    public HotelFilterFirstAdapter(int index, List<HotelKeywordFilterBean> list, Context context) {
        this.list = list;
        this.context = context;
        this.index = index;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh holder is filled only when a row is inflated. For recycled rows it is replaced
        // by the one stored in the view's tag.
        ViewHolder holder = new ViewHolder();
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.pop_adapter_hotel_frist_item, parent, false);
            holder.flag = convertView.findViewById(R.id.view_choose_flag);
            holder.iv_point = (ImageView) convertView.findViewById(R.id.iv_select_point);
            holder.tvKeyword = (TextView) convertView.findViewById(R.id.tv_keyword_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        HotelKeywordFilterBean bean = list.get(position);
        if (bean != null) {
            holder.tvKeyword.setText(bean.Name);
        }

        //==========选择的是否有值=================
        if(bean.isSelected){
            holder.iv_point.setVisibility(View.VISIBLE);
        }else{
            holder.iv_point.setVisibility(View.GONE);
        }


        //==========左侧标识=================
        if (position == index) {
            convertView.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.tvKeyword.setTextColor(context.getResources().getColor(R.color.default_text_color));
            holder.flag.setVisibility(View.INVISIBLE);
        } else {
            convertView.setBackgroundColor(context.getResources().getColor(R.color.default_gray));
            holder.tvKeyword.setTextColor(context.getResources().getColor(R.color.default_text_gray));
            holder.flag.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Replacing the list and the index in one call keeps the highlight in step with the new data
     * before the list view redraws.
     */
    public void updateData(List<HotelKeywordFilterBean> list, int index) {
        this.list = list;
        this.index = index;
        this.notifyDataSetChanged();
    }

    static class ViewHolder {
        TextView tvKeyword;
        ImageView iv_point;
        View flag;
    }
}

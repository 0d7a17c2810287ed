/*
 * Binds a list of hotel info sections to rows, each showing a section type and its description
 * lines as TextViews added at bind time. The constructor computes three LayoutParams once, from
 * the screen width and dp margins. getView reuses these for every view it adds. Rows whose Type
 * equals the facility literal lay their descriptions out three to a horizontal row, and other
 * types stack one line per description. Each row reports itself disabled, so the list only
 * displays text.
 */
package com.zenvevan.melvelin.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.zenvevan.melvelin.bean.HotelInfosBean;
import com.zenvevan.melvelin.common.HSAppliction;
import com.zenvevan.melvelin.util.ScreenUtil;
import com.soldelio.melvelinLive.R;

import java.util.List;

/**
 * 酒店介绍
 */
public class HotelIntroductionAdapter extends BaseAdapter {

    private Context context;
    private List<HotelInfosBean> list;

    /**
     * Built once in the constructor and shared by every view getView adds: the facility row
     * container, one facility cell, and one full-width description line.
     */
    private LinearLayout.LayoutParams paramsFaciltyContainer;
    private LinearLayout.LayoutParams paramsFacilty;
    private LinearLayout.LayoutParams params;

    public HotelIntroductionAdapter(Context context, List<HotelInfosBean> list) {
        this.context = context;
        this.list = list;

        paramsFaciltyContainer = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        paramsFacilty = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        paramsFacilty.gravity = Gravity.CENTER_VERTICAL;
        // Splits the screen width, less 40dp, into three equal cells. For example, on a 1080px
        // screen where dp2px(40) returns 120, each cell is (1080 - 120) / 3 = 320px wide.
        paramsFacilty.width = (HSAppliction.screenWidth - ScreenUtil.dp2px(context, 40)) / 3;
        paramsFacilty.leftMargin = ScreenUtil.dp2px(context, 10);
        paramsFacilty.topMargin = ScreenUtil.dp2px(context, 10);
        paramsFacilty.bottomMargin = ScreenUtil.dp2px(context, 10);

        params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.leftMargin = ScreenUtil.dp2px(context, 10);
        params.rightMargin = ScreenUtil.dp2px(context, 10);
        params.gravity = Gravity.LEFT;
        params.topMargin = ScreenUtil.dp2px(context, 10);
        params.bottomMargin = ScreenUtil.dp2px(context, 10);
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
    public boolean isEnabled(int position) {
        // Returning false for each position keeps rows from being clicked or selected.
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = new ViewHolder();
        // A new row inflates the layout and caches its two views in a holder on the tag, and a
        // recycled row reads that holder back.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.hotel_adapter_introducttion_item, null);

            vh.tvType = (TextView) convertView.findViewById(R.id.tv_type);
            vh.llIntroContainer = (LinearLayout) convertView.findViewById(R.id.ll_intro_container);

            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        HotelInfosBean hotelInfosBean = list.get(position);
        if (hotelInfosBean != null) {
            vh.tvType.setText(hotelInfosBean.Type);
            //清空动态添加的view
            vh.llIntroContainer.removeAllViews();

            List<String> descriptionList = hotelInfosBean.Description;
            // With no descriptions the container stays empty after the clear above.
            if (descriptionList != null && descriptionList.size() > 0) {
                // Points at the facility row being filled. The first facility creates it because
                // the container was just cleared, so it is already set when the later facilities
                // reach the checks below.
                LinearLayout introContainer = null;
                for (String introduction : descriptionList) {
                    TextView tvIntroduction = new TextView(context);
                    tvIntroduction.setText(introduction);
                    tvIntroduction.setTextSize(15);

                    if (hotelInfosBean.Type.equals("设施")) {
                        if (vh.llIntroContainer.getChildCount() == 0) {
                            // 每三个设施，添加一个新的线性布局作为设施容器
                            introContainer = new LinearLayout(context);
                            introContainer.setOrientation(LinearLayout.HORIZONTAL);
                            introContainer.setLayoutParams(paramsFaciltyContainer);
                            vh.llIntroContainer.addView(introContainer);
                        }

                        // Once the current row holds three cells a new row starts, so seven
                        // facilities give rows of 3, 3 and 1.
                        if (introContainer.getChildCount() == 3) {
                            introContainer = new LinearLayout(context);
                            introContainer.setOrientation(LinearLayout.HORIZONTAL);
                            introContainer.setLayoutParams(paramsFaciltyContainer);
                            vh.llIntroContainer.addView(introContainer);
                        }

                        tvIntroduction.setLayoutParams(paramsFacilty);
                        if (introContainer != null) {
                            introContainer.addView(tvIntroduction);
                        }
                    } else {
                        // Other types add each line straight to the vertical container, with 10dp
                        // margins on every side.
                        tvIntroduction.setLayoutParams(params);
                        vh.llIntroContainer.addView(tvIntroduction);
                    }
                }
            }
        }
        return convertView;
    }

    /**
     * Caches the row's type label and the container that getView refills on each bind.
     */
    static class ViewHolder {
        TextView tvType;
        LinearLayout llIntroContainer;
    }
}

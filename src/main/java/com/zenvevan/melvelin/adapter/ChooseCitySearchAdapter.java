/*
 * Fills a city or airport search result list from CityInfoBean items, drawing each entry as one
 * line of text. The format of that line depends on getCityType and isAirport. getView reuses rows
 * through ViewChildHolder. For types 1, 4 and 5 it uses TextSpanUtil to build a main name in the
 * default colour followed by a suffix in default_gray_2 holding a nation name, a code, or both.
 */
package com.zenvevan.melvelin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvevan.melvelin.bean.CityInfoBean;
import com.zenvevan.melvelin.util.TextSpanUtil;
import com.soldelio.melvelinLive.R;

import java.util.List;

public class ChooseCitySearchAdapter extends BaseAdapter {
    /**
     * Stored by reference with no update method here; must be non-null for getCount.
     */
    private List<CityInfoBean> list;
    private Context context;

    public ChooseCitySearchAdapter(List<CityInfoBean> list, Context context){
        this.list=list;
        this.context = context;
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
        ViewChildHolder childHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_city_child_item, null);
            childHolder = new ViewChildHolder(convertView);
            convertView.setTag(childHolder);
        } else {
            childHolder = (ViewChildHolder) convertView.getTag();
        }
        CityInfoBean cityBean = list.get(position);
        // Type 4 shows the city name followed by the nation name in gray.
        if(cityBean.getCityType()==4){
            TextSpanUtil.create(context)
                    .addSection(cityBean.getCityName())
                    .addForeColorSection(" "+cityBean.getNationName(), R.color.default_gray_2)
                    .showIn(childHolder.childName);
        }else if(cityBean.getCityType()==1){
            // Type 1: an airport entry shows City(Name) with its own code in gray, e.g. city X,
            // name Y, code Z gives "X(Y)" then " Z". A city-wide entry appends "(所有机场)" and shows
            // the city code instead.
            if(cityBean.isAirport()){
                TextSpanUtil.create(context)
                        .addSection(cityBean.getCityName()+"("+cityBean.getName()+")")
                        .addForeColorSection(" "+cityBean.getCode(), R.color.default_gray_2)
                        .showIn(childHolder.childName);
            }else{
                TextSpanUtil.create(context)
                        .addSection((cityBean.getCityName()+"(所有机场)"))
                        .addForeColorSection(" "+cityBean.getCityCode(), R.color.default_gray_2)
                        .showIn(childHolder.childName);
            }
        }else if(cityBean.getCityType()==5){
            // Type 5 uses the same airport or city split as type 1, but the gray suffix puts the
            // nation name before the code.
            if(cityBean.isAirport()){
                TextSpanUtil.create(context)
                        .addSection(cityBean.getCityName()+"("+cityBean.getName()+")")
                        .addForeColorSection(" "+cityBean.getNationName()+" "+cityBean.getCode(), R.color.default_gray_2)
                        .showIn(childHolder.childName);
            }else{
                TextSpanUtil.create(context)
                        .addSection((cityBean.getCityName()+"(所有机场)"))
                        .addForeColorSection(" "+cityBean.getNationName()+" "+cityBean.getCityCode(), R.color.default_gray_2)
                        .showIn(childHolder.childName);
            }
        }else{
            // Any other type shows only the plain city name, with no gray suffix.
            childHolder.childName.setText(cityBean.getCityName());
        }
        return convertView;
    }

    /**
     * A static nested holder keeps no reference to the adapter; it caches the single name view of
     * a row.
     */
    static class ViewChildHolder{
        public TextView childName;

        public ViewChildHolder(View convertView){
            childName = (TextView)convertView.findViewById(R.id.tv_childe_city_name);
        }
    }
}

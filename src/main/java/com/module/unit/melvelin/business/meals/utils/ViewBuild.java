package com.module.unit.melvelin.business.meals.utils;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.base.app.core.model.entity.meals.MealsGoodsEntity;
import com.module.unit.melvelin.R;

public class ViewBuild {
    /**
     * Builds a food row view showing a meal item's name and count, for callers to add to a
     * container of their own.
     */
    public static View buildFoodView(Activity act, MealsGoodsEntity entity) {
        View view = LayoutInflater.from(act).inflate(R.layout.view_meals_food, null);
        TextView tv_food_name = view.findViewById(R.id.tv_food_name);
        TextView tv_food_num = view.findViewById(R.id.tv_food_num);
        tv_food_name.setText(entity.getName());
        // String.valueOf is needed because setText with an int would look the number up as a
        // string resource id.
        tv_food_num.setText(String.valueOf(entity.getCount()));
        return view;
    }
}

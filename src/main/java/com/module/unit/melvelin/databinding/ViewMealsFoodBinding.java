/*
 * Binds the view_meals_food layout, a RelativeLayout root with two required TextViews,
 * tv_food_name and tv_food_num. The inflate overloads inflate the layout and hand the root to
 * bind. bind checks both children in that order and builds the binding only when both exist.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.melvelin.R;

public final class ViewMealsFoodBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * tvFoodName and tvFoodNum are final and set once by bind; callers fill them after binding.
   */
  @NonNull
  public final TextView tvFoodName;

  @NonNull
  public final TextView tvFoodNum;

  private ViewMealsFoodBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvFoodName,
      @NonNull TextView tvFoodNum) {
    this.rootView = rootView;
    this.tvFoodName = tvFoodName;
    this.tvFoodNum = tvFoodNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMealsFoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMealsFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent only supplies layout parameters, and attaching happens below.
    View root = inflater.inflate(R.layout.view_meals_food, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMealsFoodBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first: if tv_food_name is found but tv_food_num is not, the break leaves
    // id as tv_food_num and the error names it.
    missingId: {
      id = R.id.tv_food_name;
      TextView tvFoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodName == null) {
        break missingId;
      }

      id = R.id.tv_food_num;
      TextView tvFoodNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodNum == null) {
        break missingId;
      }

      // Reached only when both TextViews exist; the root must be a RelativeLayout.
      return new ViewMealsFoodBinding((RelativeLayout) rootView, tvFoodName, tvFoodNum);
    }
    // Maps the missing ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one inflated layout whose root is a ShadowLayout to one ImageView and two TextViews
 * beneath it. Both inflate overloads end in bind, which finds each child by id in a fixed order
 * and builds the instance only when all three are found, so no field is ever null. Otherwise it
 * throws, naming the missing id.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.module.unit.melvelin.R;

public final class LayoutTravelMainItemVerticalBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ImageView ivTravel;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances come only from bind, once every child has been found.
   */
  private LayoutTravelMainItemVerticalBinding(@NonNull ShadowLayout rootView,
      @NonNull ImageView ivTravel, @NonNull TextView tvDescribe, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivTravel = ivTravel;
    this.tvDescribe = tvDescribe;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTravelMainItemVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTravelMainItemVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachToRoot is false, so the inflated root itself
    // comes back; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_travel_main_item_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTravelMainItemVerticalBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.iv_travel;
      ImageView ivTravel = ViewBindings.findChildViewById(rootView, id);
      if (ivTravel == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed; a root of another type throws
      // ClassCastException.
      return new LayoutTravelMainItemVerticalBinding((ShadowLayout) rootView, ivTravel, tvDescribe,
          tvName);
    }
    // Example: if tv_describe is absent, id still holds its value at the break, so the message
    // names tv_describe, not iv_travel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the hs_adapter_city_multi_search_child layout: a LinearLayout root whose children include
 * an ImageView, an inner LinearLayout, two TextViews and two plain Views. inflate creates the view
 * tree and delegates to bind, which resolves the six ids in a fixed order and passes them to the
 * private constructor. Callers reach the children through the public final fields and the root
 * through getRoot. The class has no static state, so instances share nothing.
 */
package com.base.app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.app.core.R;

public final class HsAdapterCityMultiSearchChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTrainTag;

  @NonNull
  public final LinearLayout llAirportHead;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvTagTitle;

  /**
   * vLine and vLineAirportHead are held as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View vLineAirportHead;

  private HsAdapterCityMultiSearchChildBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTrainTag, @NonNull LinearLayout llAirportHead,
      @NonNull TextView tvCityName, @NonNull TextView tvTagTitle, @NonNull View vLine,
      @NonNull View vLineAirportHead) {
    this.rootView = rootView;
    this.ivTrainTag = ivTrainTag;
    this.llAirportHead = llAirportHead;
    this.tvCityName = tvCityName;
    this.tvTagTitle = tvTagTitle;
    this.vLine = vLine;
    this.vLineAirportHead = vLineAirportHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsAdapterCityMultiSearchChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsAdapterCityMultiSearchChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching is a separate addView
    // call, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.hs_adapter_city_multi_search_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsAdapterCityMultiSearchChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each search so that a failed check can break out with the missing
    // view's id still in it.
    missingId: {
      id = R.id.iv_train_tag;
      ImageView ivTrainTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTrainTag == null) {
        break missingId;
      }

      // ll_airport_head is assigned to a LinearLayout variable, so a view of another class under
      // that id throws ClassCastException here rather than returning null.
      id = R.id.ll_airport_head;
      LinearLayout llAirportHead = ViewBindings.findChildViewById(rootView, id);
      if (llAirportHead == null) {
        break missingId;
      }

      id = R.id.tv_city_name;
      TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tv_tag_title;
      TextView tvTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTagTitle == null) {
        break missingId;
      }

      // v_line and v_line_airport_head are looked up as plain View, so any view type carrying
      // those ids passes the check.
      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_line_airport_head;
      View vLineAirportHead = ViewBindings.findChildViewById(rootView, id);
      if (vLineAirportHead == null) {
        break missingId;
      }

      return new HsAdapterCityMultiSearchChildBinding((LinearLayout) rootView, ivTrainTag,
          llAirportHead, tvCityName, tvTagTitle, vLine, vLineAirportHead);
    }
    // Example: if only v_line_airport_head is absent, the five earlier lookups succeed and id is
    // R.id.v_line_airport_head. The NullPointerException message then ends with that resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

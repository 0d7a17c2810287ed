/*
 * Holds the views of the view_oa_order_segment_item layout: three TextViews and a DashedLine found
 * under a LinearLayout root. inflate creates the layout and passes it to bind, which looks up the
 * four children in turn. bind then either returns a fully populated instance or throws an
 * exception naming the first id that is absent.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.view.DashedLine;
import com.module.unit.melvelin.R;

public final class ViewOaOrderSegmentItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as the ViewBinding interface requires.
   */
  private final LinearLayout rootView;

  public final TextView tvArriveCity;

  public final TextView tvDepartCity;

  public final TextView tvDepartTime;

  public final DashedLine vMiddleLine;

  private ViewOaOrderSegmentItemBinding(LinearLayout rootView, TextView tvArriveCity,
      TextView tvDepartCity, TextView tvDepartTime, DashedLine vMiddleLine) {
    this.rootView = rootView;
    this.tvArriveCity = tvArriveCity;
    this.tvDepartCity = tvDepartCity;
    this.tvDepartTime = tvDepartTime;
    this.vMiddleLine = vMiddleLine;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewOaOrderSegmentItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewOaOrderSegmentItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is used only for layout params during inflation, and the root is added to it by hand
    // afterwards. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_oa_order_segment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewOaOrderSegmentItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tv_arrive_city;
      TextView tvArriveCity = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveCity == null) {
        break missingId;
      }

      id = R.id.tv_depart_city;
      TextView tvDepartCity = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartCity == null) {
        break missingId;
      }

      id = R.id.tv_depart_time;
      TextView tvDepartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartTime == null) {
        break missingId;
      }

      id = R.id.v_middle_line;
      // The generic lookup is typed by its assignment target, so a view with this id that is not a
      // DashedLine raises ClassCastException rather than the missing-view error.
      DashedLine vMiddleLine = ViewBindings.findChildViewById(rootView, id);
      if (vMiddleLine == null) {
        break missingId;
      }

      return new ViewOaOrderSegmentItemBinding((LinearLayout) rootView, tvArriveCity, tvDepartCity,
          tvDepartTime, vMiddleLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

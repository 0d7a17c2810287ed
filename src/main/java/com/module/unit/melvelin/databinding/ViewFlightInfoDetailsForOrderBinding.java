/*
 * Binds the view_flight_info_details_for_order layout to a LinearLayout root and eight required
 * children: an arrow image, three containers, a date text, a head text typed as MyTextView, an
 * index text and a top line view. inflate builds the tree and passes its root to bind. bind
 * searches for each child by id in a fixed order and returns the holder once all are found.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.module.unit.melvelin.databinding;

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

import com.custom.widget.text.MyTextView;
import com.module.unit.melvelin.R;

public final class ViewFlightInfoDetailsForOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFlightArrow;

  @NonNull
  public final LinearLayout llFlightDetails;

  @NonNull
  public final LinearLayout llFlightInfoHead;

  @NonNull
  public final LinearLayout llFlightInfoLowPrice;

  @NonNull
  public final TextView tvDepartDate;

  @NonNull
  public final MyTextView tvFlightHead;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final View vTopLine;

  /**
   * Only bind creates instances, after every lookup has returned a view, so no field is null.
   */
  private ViewFlightInfoDetailsForOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFlightArrow, @NonNull LinearLayout llFlightDetails,
      @NonNull LinearLayout llFlightInfoHead, @NonNull LinearLayout llFlightInfoLowPrice,
      @NonNull TextView tvDepartDate, @NonNull MyTextView tvFlightHead, @NonNull TextView tvIndex,
      @NonNull View vTopLine) {
    this.rootView = rootView;
    this.ivFlightArrow = ivFlightArrow;
    this.llFlightDetails = llFlightDetails;
    this.llFlightInfoHead = llFlightInfoHead;
    this.llFlightInfoLowPrice = llFlightInfoLowPrice;
    this.tvDepartDate = tvDepartDate;
    this.tvFlightHead = tvFlightHead;
    this.tvIndex = tvIndex;
    this.vTopLine = vTopLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFlightInfoDetailsForOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it has no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFlightInfoDetailsForOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the explicit addView, not by the inflater. parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_flight_info_details_for_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFlightInfoDetailsForOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step writes id before its lookup, so breaking out leaves the missing view's id for the
    // message. With several absent views, only the earliest in this order is reported, for example
    // iv_flight_arrow before v_top_line.
    missingId: {
      id = R.id.iv_flight_arrow;
      ImageView ivFlightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivFlightArrow == null) {
        break missingId;
      }

      id = R.id.ll_flight_details;
      LinearLayout llFlightDetails = ViewBindings.findChildViewById(rootView, id);
      if (llFlightDetails == null) {
        break missingId;
      }

      id = R.id.ll_flight_info_head;
      LinearLayout llFlightInfoHead = ViewBindings.findChildViewById(rootView, id);
      if (llFlightInfoHead == null) {
        break missingId;
      }

      id = R.id.ll_flight_info_low_price;
      LinearLayout llFlightInfoLowPrice = ViewBindings.findChildViewById(rootView, id);
      if (llFlightInfoLowPrice == null) {
        break missingId;
      }

      id = R.id.tv_depart_date;
      TextView tvDepartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartDate == null) {
        break missingId;
      }

      id = R.id.tv_flight_head;
      // Assigning to a MyTextView casts the result, so a differently typed view at tv_flight_head
      // throws ClassCastException rather than breaking out.
      MyTextView tvFlightHead = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightHead == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.v_top_line;
      View vTopLine = ViewBindings.findChildViewById(rootView, id);
      if (vTopLine == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The root cast fails with ClassCastException
      // if the layout root is not a LinearLayout.
      return new ViewFlightInfoDetailsForOrderBinding((LinearLayout) rootView, ivFlightArrow,
          llFlightDetails, llFlightInfoHead, llFlightInfoLowPrice, tvDepartDate, tvFlightHead,
          tvIndex, vTopLine);
    }
    // getResourceName expands the int id to a name such as <package>:id/v_top_line for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

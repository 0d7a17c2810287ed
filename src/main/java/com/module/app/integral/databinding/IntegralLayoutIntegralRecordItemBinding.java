/*
 * Binds the integral_layout_integral_record_item layout, whose LinearLayout root contains ten
 * children: two LinearLayout containers, an ImageView, six TextViews and a View. Each inflate
 * overload feeds bind, which resolves the ten ids in a fixed sequence and hands the found views to
 * the private constructor. If any id is absent, bind stops at that id and throws a
 * NullPointerException with the id's resource name, so no instance is ever built with a null
 * field.
 */
package com.module.app.integral.databinding;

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

import com.module.app.integral.R;

public final class IntegralLayoutIntegralRecordItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object that was passed to bind, so the binding refers to
   * the live view tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIntergralType;

  @NonNull
  public final LinearLayout llHeadContainer;

  @NonNull
  public final LinearLayout llRecordContainer;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvIntegralIn;

  @NonNull
  public final TextView tvIntegralOut;

  @NonNull
  public final TextView tvIntergralTime;

  @NonNull
  public final TextView tvIntergralTypeName;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final View vBottomLine;

  /**
   * Takes the views by position, and several share a type (six TextViews). Reordering these
   * parameters without also reordering the call in bind would silently swap fields rather than
   * fail to compile.
   */
  private IntegralLayoutIntegralRecordItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIntergralType, @NonNull LinearLayout llHeadContainer,
      @NonNull LinearLayout llRecordContainer, @NonNull TextView tvIntegral,
      @NonNull TextView tvIntegralIn, @NonNull TextView tvIntegralOut,
      @NonNull TextView tvIntergralTime, @NonNull TextView tvIntergralTypeName,
      @NonNull TextView tvRecordTime, @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.ivIntergralType = ivIntergralType;
    this.llHeadContainer = llHeadContainer;
    this.llRecordContainer = llRecordContainer;
    this.tvIntegral = tvIntegral;
    this.tvIntegralIn = tvIntegralIn;
    this.tvIntegralOut = tvIntegralOut;
    this.tvIntergralTime = tvIntergralTime;
    this.tvIntergralTypeName = tvIntergralTypeName;
    this.tvRecordTime = tvRecordTime;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntegralLayoutIntegralRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent with attachToRoot false, so parent can provide the root's
   * LayoutParams. When attachToParent is true, the root is then appended with addView as parent's
   * last child.
   */
  @NonNull
  public static IntegralLayoutIntegralRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.integral_layout_integral_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the ids from iv_intergral_type to v_bottom_line. Each step stores the id first, so
   * leaving the labeled block carries the id that failed. With all ten present, the throw is never
   * reached.
   */
  @NonNull
  public static IntegralLayoutIntegralRecordItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_intergral_type;
      ImageView ivIntergralType = ViewBindings.findChildViewById(rootView, id);
      if (ivIntergralType == null) {
        break missingId;
      }

      id = R.id.ll_head_container;
      LinearLayout llHeadContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHeadContainer == null) {
        break missingId;
      }

      id = R.id.ll_record_container;
      LinearLayout llRecordContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRecordContainer == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tv_integral_in;
      TextView tvIntegralIn = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralIn == null) {
        break missingId;
      }

      id = R.id.tv_integral_out;
      TextView tvIntegralOut = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralOut == null) {
        break missingId;
      }

      id = R.id.tv_intergral_time;
      TextView tvIntergralTime = ViewBindings.findChildViewById(rootView, id);
      if (tvIntergralTime == null) {
        break missingId;
      }

      id = R.id.tv_intergral_type_name;
      TextView tvIntergralTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvIntergralTypeName == null) {
        break missingId;
      }

      id = R.id.tv_record_time;
      TextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The cast makes a root that is not a
      // LinearLayout fail with a ClassCastException.
      return new IntegralLayoutIntegralRecordItemBinding((LinearLayout) rootView, ivIntergralType,
          llHeadContainer, llRecordContainer, tvIntegral, tvIntegralIn, tvIntegralOut,
          tvIntergralTime, tvIntergralTypeName, tvRecordTime, vBottomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

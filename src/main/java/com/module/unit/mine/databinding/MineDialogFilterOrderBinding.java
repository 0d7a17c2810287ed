/*
 * Wraps the mine_dialog_filter_order layout in a holder with one typed field per required child
 * view. The inflate methods always inflate the layout detached and then hand the root to bind, so
 * every instance is built through bind. bind looks up each child in a fixed order and only calls
 * the private constructor once all fourteen are found. If any child is absent, construction stops
 * with a NullPointerException naming the first missing ID. The layout's root must be a
 * LinearLayout, because bind casts it to one.
 */
package com.module.unit.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.HsTitleBar;
import com.custom.widget.text.MyEditView;
import com.custom.widget.text.MyTextView;
import com.module.unit.mine.R;

public final class MineDialogFilterOrderBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which satisfies the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as MyEditView instead of a plain TextView, so callers get that widget's own API without
   * casting.
   */
  @NonNull
  public final MyEditView etOrderNoValue;

  @NonNull
  public final LinearLayout llBookDate;

  @NonNull
  public final LinearLayout llClearOrderNo;

  @NonNull
  public final LinearLayout llOrderNo;

  @NonNull
  public final LinearLayout llOrderType;

  @NonNull
  public final LinearLayout llQueryType;

  @NonNull
  public final HsTitleBar topBarContainer;

  @NonNull
  public final TextView tvBookDateTitle;

  @NonNull
  public final MyTextView tvBookDateValue;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvOrderNoTitle;

  @NonNull
  public final MyTextView tvOrderTypeValue;

  @NonNull
  public final TextView tvQuery;

  @NonNull
  public final MyTextView tvQueryTypeValue;

  private MineDialogFilterOrderBinding(@NonNull LinearLayout rootView,
      @NonNull MyEditView etOrderNoValue, @NonNull LinearLayout llBookDate,
      @NonNull LinearLayout llClearOrderNo, @NonNull LinearLayout llOrderNo,
      @NonNull LinearLayout llOrderType, @NonNull LinearLayout llQueryType,
      @NonNull HsTitleBar topBarContainer, @NonNull TextView tvBookDateTitle,
      @NonNull MyTextView tvBookDateValue, @NonNull TextView tvClear,
      @NonNull TextView tvOrderNoTitle, @NonNull MyTextView tvOrderTypeValue,
      @NonNull TextView tvQuery, @NonNull MyTextView tvQueryTypeValue) {
    this.rootView = rootView;
    this.etOrderNoValue = etOrderNoValue;
    this.llBookDate = llBookDate;
    this.llClearOrderNo = llClearOrderNo;
    this.llOrderNo = llOrderNo;
    this.llOrderType = llOrderType;
    this.llQueryType = llQueryType;
    this.topBarContainer = topBarContainer;
    this.tvBookDateTitle = tvBookDateTitle;
    this.tvBookDateValue = tvBookDateValue;
    this.tvClear = tvClear;
    this.tvOrderNoTitle = tvOrderNoTitle;
    this.tvOrderTypeValue = tvOrderTypeValue;
    this.tvQuery = tvQuery;
    this.tvQueryTypeValue = tvQueryTypeValue;
  }

  /**
   * Returns the LinearLayout root rather than View, so callers can add it to a container or use
   * LinearLayout methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineDialogFilterOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is returned
    // detached, ready for a dialog or a later addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineDialogFilterOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater itself never attaches the view; with true it would
    // return the parent, and bind would search the wrong tree. A non-null parent still supplies
    // layout params for the root.
    View root = inflater.inflate(R.layout.mine_dialog_filter_order, parent, false);
    // With attachToParent set, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineDialogFilterOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be named in the exception.
    int id;
    // Any break skips the return and falls through to the throw below, with id still holding the
    // ID that failed.
    missingId: {
      id = R.id.et_order_no_value;
      // The lookups run in declaration order, and the first failure ends the search. If both
      // ll_book_date and tv_clear were absent, only ll_book_date would be reported.
      MyEditView etOrderNoValue = ViewBindings.findChildViewById(rootView, id);
      if (etOrderNoValue == null) {
        break missingId;
      }

      id = R.id.ll_book_date;
      LinearLayout llBookDate = ViewBindings.findChildViewById(rootView, id);
      if (llBookDate == null) {
        break missingId;
      }

      id = R.id.ll_clear_order_no;
      LinearLayout llClearOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (llClearOrderNo == null) {
        break missingId;
      }

      id = R.id.ll_order_no;
      LinearLayout llOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (llOrderNo == null) {
        break missingId;
      }

      id = R.id.ll_order_type;
      LinearLayout llOrderType = ViewBindings.findChildViewById(rootView, id);
      if (llOrderType == null) {
        break missingId;
      }

      id = R.id.ll_query_type;
      LinearLayout llQueryType = ViewBindings.findChildViewById(rootView, id);
      if (llQueryType == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      HsTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_book_date_title;
      TextView tvBookDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBookDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_book_date_value;
      MyTextView tvBookDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBookDateValue == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_order_no_title;
      TextView tvOrderNoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNoTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_type_value;
      MyTextView tvOrderTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTypeValue == null) {
        break missingId;
      }

      id = R.id.tv_query;
      TextView tvQuery = ViewBindings.findChildViewById(rootView, id);
      if (tvQuery == null) {
        break missingId;
      }

      id = R.id.tv_query_type_value;
      MyTextView tvQueryTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvQueryTypeValue == null) {
        break missingId;
      }

      // The cast is reached only after every lookup succeeds. A root that is not a LinearLayout
      // fails here with a ClassCastException, not the missing-view error.
      return new MineDialogFilterOrderBinding((LinearLayout) rootView, etOrderNoValue, llBookDate,
          llClearOrderNo, llOrderNo, llOrderType, llQueryType, topBarContainer, tvBookDateTitle,
          tvBookDateValue, tvClear, tvOrderNoTitle, tvOrderTypeValue, tvQuery, tvQueryTypeValue);
    }
    // getResourceName turns the numeric ID into its full package:type/name form, so the message
    // reads like a resource reference rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

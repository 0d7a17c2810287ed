/*
 * Binds the view_enquiry_scheme_info layout: a LinearLayout root, one ExpandableTextView, four
 * LinearLayouts, four TextViews and one plain View, each found by id and kept as a final field.
 * Callers inflate through either overload or bind an existing tree, and in both cases bind checks
 * all ten children before it builds the instance. Callers then fill or toggle these views through
 * the public fields; the binding itself keeps no other state.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.ExpandableTextView;
import com.module.unit.melvelin.R;

public final class ViewEnquirySchemeInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableTextView etvRecommendDesc;

  @NonNull
  public final LinearLayout llRecommend;

  @NonNull
  public final LinearLayout llRecommendDesc;

  @NonNull
  public final LinearLayout llSchemeSegmentContainer;

  @NonNull
  public final LinearLayout llTitleContainer;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final View vLine;

  /**
   * Private; bind passes the ten children in the same order as the parameters. Four neighbouring
   * TextView parameters share a type, so swapping two of them would still compile but would wire
   * the wrong view to a field.
   */
  private ViewEnquirySchemeInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableTextView etvRecommendDesc, @NonNull LinearLayout llRecommend,
      @NonNull LinearLayout llRecommendDesc, @NonNull LinearLayout llSchemeSegmentContainer,
      @NonNull LinearLayout llTitleContainer, @NonNull TextView tvConfirm,
      @NonNull TextView tvCurrency, @NonNull TextView tvIndex, @NonNull TextView tvPrice,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.etvRecommendDesc = etvRecommendDesc;
    this.llRecommend = llRecommend;
    this.llRecommendDesc = llRecommendDesc;
    this.llSchemeSegmentContainer = llSchemeSegmentContainer;
    this.llTitleContainer = llTitleContainer;
    this.tvConfirm = tvConfirm;
    this.tvCurrency = tvCurrency;
    this.tvIndex = tvIndex;
    this.tvPrice = tvPrice;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEnquirySchemeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout parameters come from a container, and the root stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEnquirySchemeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself, which bind needs. The
    // optional addView below then attaches it, and that path requires a non-null parent.
    View root = inflater.inflate(R.layout.view_enquiry_scheme_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEnquirySchemeInfoBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run top to bottom. If, say, the first six resolve but tv_currency is missing, id
    // holds R.id.tv_currency at the break and tv_index, tv_price and v_line are never searched.
    missingId: {
      id = R.id.etv_recommend_desc;
      // findChildViewById returns whatever view has this id, and assigning it here casts it. If
      // the layout declares a different widget type under etv_recommend_desc, the cast throws
      // ClassCastException.
      ExpandableTextView etvRecommendDesc = ViewBindings.findChildViewById(rootView, id);
      if (etvRecommendDesc == null) {
        break missingId;
      }

      id = R.id.ll_recommend;
      LinearLayout llRecommend = ViewBindings.findChildViewById(rootView, id);
      if (llRecommend == null) {
        break missingId;
      }

      id = R.id.ll_recommend_desc;
      LinearLayout llRecommendDesc = ViewBindings.findChildViewById(rootView, id);
      if (llRecommendDesc == null) {
        break missingId;
      }

      id = R.id.ll_scheme_segment_container;
      LinearLayout llSchemeSegmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSchemeSegmentContainer == null) {
        break missingId;
      }

      id = R.id.ll_title_container;
      LinearLayout llTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTitleContainer == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.v_line;
      // Typed only as View, so any widget with the v_line id satisfies this lookup.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root cast requires the layout's root to be a LinearLayout. The argument order must
      // follow the constructor's parameter order, because several arguments share a type.
      return new ViewEnquirySchemeInfoBinding((LinearLayout) rootView, etvRecommendDesc,
          llRecommend, llRecommendDesc, llSchemeSegmentContainer, llTitleContainer, tvConfirm,
          tvCurrency, tvIndex, tvPrice, vLine);
    }
    // Reached only by a break, with id holding the first missing child. The resource name makes
    // the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

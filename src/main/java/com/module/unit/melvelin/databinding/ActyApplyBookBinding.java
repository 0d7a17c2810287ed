/*
 * Binds the R.layout.acty_apply_book hierarchy to typed fields. inflate builds the views and
 * passes the root to bind, which finds twenty required children by id and hands them to the
 * private constructor. The children include custom widgets from this module and from shared widget
 * packages, and the root must be a RelativeLayout. A binding exists only when every lookup
 * succeeded, so callers can use each public field without null checks. A missing child aborts with
 * an exception that names its id.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.custom.widget.bottom.BottomNextStepView;
import com.custom.widget.cel.CellSmallInput;
import com.google.android.flexbox.FlexboxLayout;
import com.module.unit.melvelin.R;
import com.module.unit.melvelin.components.attachFile.UploadAttachFileSelectView;
import com.module.unit.melvelin.components.traveler.TravelerSelectOldView;

public final class ActyApplyBookBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same view bind received, and every child field lies
   * beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomNextStepView bottomPriceNextStep;

  @NonNull
  public final CellSmallInput cellSmallApplyTime;

  @NonNull
  public final CellSmallInput cellSmallCustomItem;

  @NonNull
  public final CellSmallInput cellSmallDepartCity;

  @NonNull
  public final CellSmallInput cellSmallReasons;

  @NonNull
  public final CellSmallInput cellSmallRemarks;

  @NonNull
  public final CellSmallInput cellSmallTotalBudget;

  @NonNull
  public final CellSmallInput cellSmallVetting;

  @NonNull
  public final UploadAttachFileSelectView customAttachFileSelect;

  @NonNull
  public final TravelerSelectOldView customTravelerSelect;

  @NonNull
  public final FlexboxLayout flexArrivalCity;

  @NonNull
  public final ImageView ivThemeBg;

  @NonNull
  public final LinearLayout llArrivalCity;

  @NonNull
  public final LinearLayout llBaseInfoContainer;

  @NonNull
  public final LinearLayout llExtendFieldContainer;

  @NonNull
  public final LinearLayout llSegmentContainer;

  @NonNull
  public final RecyclerView rvSegmentType;

  @NonNull
  public final NestedScrollView slContainer;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvArrivalCityHint;

  private ActyApplyBookBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNextStepView bottomPriceNextStep, @NonNull CellSmallInput cellSmallApplyTime,
      @NonNull CellSmallInput cellSmallCustomItem, @NonNull CellSmallInput cellSmallDepartCity,
      @NonNull CellSmallInput cellSmallReasons, @NonNull CellSmallInput cellSmallRemarks,
      @NonNull CellSmallInput cellSmallTotalBudget, @NonNull CellSmallInput cellSmallVetting,
      @NonNull UploadAttachFileSelectView customAttachFileSelect,
      @NonNull TravelerSelectOldView customTravelerSelect,
      @NonNull FlexboxLayout flexArrivalCity, @NonNull ImageView ivThemeBg,
      @NonNull LinearLayout llArrivalCity, @NonNull LinearLayout llBaseInfoContainer,
      @NonNull LinearLayout llExtendFieldContainer, @NonNull LinearLayout llSegmentContainer,
      @NonNull RecyclerView rvSegmentType, @NonNull NestedScrollView slContainer,
      @NonNull TitleBar topBarContainer, @NonNull TextView tvArrivalCityHint) {
    this.rootView = rootView;
    this.bottomPriceNextStep = bottomPriceNextStep;
    this.cellSmallApplyTime = cellSmallApplyTime;
    this.cellSmallCustomItem = cellSmallCustomItem;
    this.cellSmallDepartCity = cellSmallDepartCity;
    this.cellSmallReasons = cellSmallReasons;
    this.cellSmallRemarks = cellSmallRemarks;
    this.cellSmallTotalBudget = cellSmallTotalBudget;
    this.cellSmallVetting = cellSmallVetting;
    this.customAttachFileSelect = customAttachFileSelect;
    this.customTravelerSelect = customTravelerSelect;
    this.flexArrivalCity = flexArrivalCity;
    this.ivThemeBg = ivThemeBg;
    this.llArrivalCity = llArrivalCity;
    this.llBaseInfoContainer = llBaseInfoContainer;
    this.llExtendFieldContainer = llExtendFieldContainer;
    this.llSegmentContainer = llSegmentContainer;
    this.rvSegmentType = rvSegmentType;
    this.slContainer = slContainer;
    this.topBarContainer = topBarContainer;
    this.tvArrivalCityHint = tvArrivalCityHint;
  }

  /**
   * Returns the stored root without any further lookup.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActyApplyBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout's root-level layout_ attributes have no parent to
    // apply to, and the result is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyApplyBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; parent is passed only so the inflater can create matching
    // layout params, and addView follows when attachToParent is true. parent must then be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.acty_apply_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on any view already inflated from acty_apply_book. ViewBindings.findChildViewById
   * searches the descendants of rootView, not rootView itself, so the root's own id is never
   * matched.
   */
  @NonNull
  public static ActyApplyBookBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the block.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below. Falling off
    // its end cannot happen, since its last statement returns.
    missingId: {
      // Lookups follow field order, so with both cell_small_reasons and tv_arrival_city_hint
      // absent, the exception names cell_small_reasons: it is checked fifth and the other
      // twentieth.
      id = R.id.bottom_price_next_step;
      // The generic lookup yields whatever type the assignment expects. A view with this id but
      // another class fails with ClassCastException at the assignment, not with the missing-view
      // exception.
      BottomNextStepView bottomPriceNextStep = ViewBindings.findChildViewById(rootView, id);
      if (bottomPriceNextStep == null) {
        break missingId;
      }

      id = R.id.cell_small_apply_time;
      CellSmallInput cellSmallApplyTime = ViewBindings.findChildViewById(rootView, id);
      if (cellSmallApplyTime == null) {
        break missingId;
      }

      id = R.id.cell_small_custom_item;
      CellSmallInput cellSmallCustomItem = ViewBindings.findChildViewById(rootView, id);
      if (cellSmallCustomItem == null) {
        break missingId;
      }

      id = R.id.cell_small_depart_city;
      CellSmallInput cellSmallDepartCity = ViewBindings.findChildViewById(rootView, id);
      if (cellSmallDepartCity == null) {
        break missingId;
      }

      id = R.id.cell_small_reasons;
      CellSmallInput cellSmallReasons = ViewBindings.findChildViewById(rootView, id);
      if (cellSmallReasons == null) {
        break missingId;
      }

      id = R.id.cell_small_remarks;
      CellSmallInput cellSmallRemarks = ViewBindings.findChildViewById(rootView, id);
      if (cellSmallRemarks == null) {
        break missingId;
      }

      id = R.id.cell_small_total_budget;
      CellSmallInput cellSmallTotalBudget = ViewBindings.findChildViewById(rootView, id);
      if (cellSmallTotalBudget == null) {
        break missingId;
      }

      id = R.id.cell_small_vetting;
      CellSmallInput cellSmallVetting = ViewBindings.findChildViewById(rootView, id);
      if (cellSmallVetting == null) {
        break missingId;
      }

      id = R.id.custom_attach_file_select;
      UploadAttachFileSelectView customAttachFileSelect = ViewBindings.findChildViewById(rootView, id);
      if (customAttachFileSelect == null) {
        break missingId;
      }

      id = R.id.custom_traveler_select;
      TravelerSelectOldView customTravelerSelect = ViewBindings.findChildViewById(rootView, id);
      if (customTravelerSelect == null) {
        break missingId;
      }

      id = R.id.flex_arrival_city;
      FlexboxLayout flexArrivalCity = ViewBindings.findChildViewById(rootView, id);
      if (flexArrivalCity == null) {
        break missingId;
      }

      id = R.id.iv_theme_bg;
      ImageView ivThemeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeBg == null) {
        break missingId;
      }

      id = R.id.ll_arrival_city;
      LinearLayout llArrivalCity = ViewBindings.findChildViewById(rootView, id);
      if (llArrivalCity == null) {
        break missingId;
      }

      id = R.id.ll_base_info_container;
      LinearLayout llBaseInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBaseInfoContainer == null) {
        break missingId;
      }

      id = R.id.ll_extend_field_container;
      LinearLayout llExtendFieldContainer = ViewBindings.findChildViewById(rootView, id);
      if (llExtendFieldContainer == null) {
        break missingId;
      }

      id = R.id.ll_segment_container;
      LinearLayout llSegmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSegmentContainer == null) {
        break missingId;
      }

      id = R.id.rv_segment_type;
      RecyclerView rvSegmentType = ViewBindings.findChildViewById(rootView, id);
      if (rvSegmentType == null) {
        break missingId;
      }

      id = R.id.sl_container;
      NestedScrollView slContainer = ViewBindings.findChildViewById(rootView, id);
      if (slContainer == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_arrival_city_hint;
      TextView tvArrivalCityHint = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalCityHint == null) {
        break missingId;
      }

      // Reached only after the twentieth lookup succeeds. The root cast to RelativeLayout throws
      // ClassCastException if the layout's root has another type.
      return new ActyApplyBookBinding((RelativeLayout) rootView, bottomPriceNextStep,
          cellSmallApplyTime, cellSmallCustomItem, cellSmallDepartCity, cellSmallReasons,
          cellSmallRemarks, cellSmallTotalBudget, cellSmallVetting, customAttachFileSelect,
          customTravelerSelect, flexArrivalCity, ivThemeBg, llArrivalCity, llBaseInfoContainer,
          llExtendFieldContainer, llSegmentContainer, rvSegmentType, slContainer, topBarContainer,
          tvArrivalCityHint);
    }
    // id holds the first failed lookup; getResourceName expands it to the package-qualified
    // resource name, so the thrown NullPointerException identifies the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

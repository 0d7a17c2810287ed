/*
 * Inflates the p_acty_train_book_refund layout and gathers sixteen of its child views into public
 * final fields, so callers reach them without their own findViewById calls. Both inflate overloads
 * end in bind, the single place where views are looked up, and bind can also be called directly on
 * a view tree inflated elsewhere. Every field is non-null once an instance exists, because bind
 * either finds all sixteen views or throws before the constructor runs. getRoot returns the
 * RelativeLayout at the head of the tree, which is the view to place on screen.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.HsTitleBar;
import com.custom.widget.bottom.BottomNextStepNewView;
import com.custom.widget.bottom.BottomSheetNewView;
import com.module.person.melvelin.R;
import com.module.person.melvelin.components.train.TranAccountView;

/**
 * 退票预定
 */
public final class PActyTrainBookRefundBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is typed RelativeLayout because bind casts
   * the layout root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomSheetNewView bottomPriceDetails;

  @NonNull
  public final BottomNextStepNewView bottomPriceNextStep;

  /**
   * Bound to R.id.custom_train_account, so the field name does not match the layout ID; search the
   * layout for custom_train_account, not for the field name.
   */
  @NonNull
  public final TranAccountView customEvnoFen;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View ivThemeBg;

  @NonNull
  public final LinearLayout llOriginOrderSkip;

  @NonNull
  public final LinearLayout llTicketRestrictionsRule;

  @NonNull
  public final LinearLayout llTipContainer;

  @NonNull
  public final LinearLayout llTrainContainer;

  @NonNull
  public final LinearLayout llTrainDetailsSkip;

  @NonNull
  public final LinearLayout llTrainDetailsView;

  @NonNull
  public final LinearLayout llTravelerSelect;

  @NonNull
  public final NestedScrollView nsvContainer;

  @NonNull
  public final RecyclerView rvTraveler;

  @NonNull
  public final HsTitleBar topBarContainer;

  @NonNull
  public final TextView tvOriginOrderNo;

  @NonNull
  public final TextView tvTip;

  private PActyTrainBookRefundBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomSheetNewView bottomPriceDetails,
      @NonNull BottomNextStepNewView bottomPriceNextStep,
      @NonNull TranAccountView customEvnoFen, @NonNull View ivThemeBg,
      @NonNull LinearLayout llOriginOrderSkip, @NonNull LinearLayout llTicketRestrictionsRule,
      @NonNull LinearLayout llTipContainer, @NonNull LinearLayout llTrainContainer,
      @NonNull LinearLayout llTrainDetailsSkip, @NonNull LinearLayout llTrainDetailsView,
      @NonNull LinearLayout llTravelerSelect, @NonNull NestedScrollView nsvContainer,
      @NonNull RecyclerView rvTraveler, @NonNull HsTitleBar topBarContainer,
      @NonNull TextView tvOriginOrderNo, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.bottomPriceDetails = bottomPriceDetails;
    this.bottomPriceNextStep = bottomPriceNextStep;
    this.customEvnoFen = customEvnoFen;
    this.ivThemeBg = ivThemeBg;
    this.llOriginOrderSkip = llOriginOrderSkip;
    this.llTicketRestrictionsRule = llTicketRestrictionsRule;
    this.llTipContainer = llTipContainer;
    this.llTrainContainer = llTrainContainer;
    this.llTrainDetailsSkip = llTrainDetailsSkip;
    this.llTrainDetailsView = llTrainDetailsView;
    this.llTravelerSelect = llTravelerSelect;
    this.nsvContainer = nsvContainer;
    this.rvTraveler = rvTraveler;
    this.topBarContainer = topBarContainer;
    this.tvOriginOrderNo = tvOriginOrderNo;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PActyTrainBookRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so LayoutInflater has no parent to build layout params from and ignores
    // the layout_ attributes on the root element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PActyTrainBookRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, so the inflater uses parent only to
    // build layout params and returns the layout's own root; inflating with true would return
    // parent instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.p_acty_train_book_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is already attached by this point if requested, so bind sees the same tree either
    // way.
    return bind(root);
  }

  @NonNull
  public static PActyTrainBookRefundBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before searching, so when a lookup fails and the block is left, id still
    // holds the ID of the first view not found; the lookups run in a fixed order and stop at the
    // first miss.
    missingId: {
      id = R.id.bottom_price_details;
      // ViewBindings.findChildViewById looks through rootView's children for the ID and returns
      // null when none matches rather than throwing, which is why every lookup is followed by a
      // null check.
      BottomSheetNewView bottomPriceDetails = ViewBindings.findChildViewById(rootView, id);
      if (bottomPriceDetails == null) {
        break missingId;
      }

      id = R.id.bottom_price_next_step;
      BottomNextStepNewView bottomPriceNextStep = ViewBindings.findChildViewById(rootView, id);
      if (bottomPriceNextStep == null) {
        break missingId;
      }

      id = R.id.custom_train_account;
      TranAccountView customEvnoFen = ViewBindings.findChildViewById(rootView, id);
      if (customEvnoFen == null) {
        break missingId;
      }

      id = R.id.iv_theme_bg;
      View ivThemeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeBg == null) {
        break missingId;
      }

      id = R.id.ll_origin_order_skip;
      LinearLayout llOriginOrderSkip = ViewBindings.findChildViewById(rootView, id);
      if (llOriginOrderSkip == null) {
        break missingId;
      }

      id = R.id.ll_ticket_restrictions_rule;
      LinearLayout llTicketRestrictionsRule = ViewBindings.findChildViewById(rootView, id);
      if (llTicketRestrictionsRule == null) {
        break missingId;
      }

      id = R.id.ll_tip_container;
      LinearLayout llTipContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTipContainer == null) {
        break missingId;
      }

      id = R.id.ll_train_container;
      LinearLayout llTrainContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTrainContainer == null) {
        break missingId;
      }

      id = R.id.ll_train_details_skip;
      LinearLayout llTrainDetailsSkip = ViewBindings.findChildViewById(rootView, id);
      if (llTrainDetailsSkip == null) {
        break missingId;
      }

      id = R.id.ll_train_details_view;
      LinearLayout llTrainDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (llTrainDetailsView == null) {
        break missingId;
      }

      id = R.id.ll_traveler_select;
      LinearLayout llTravelerSelect = ViewBindings.findChildViewById(rootView, id);
      if (llTravelerSelect == null) {
        break missingId;
      }

      id = R.id.nsv_container;
      NestedScrollView nsvContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsvContainer == null) {
        break missingId;
      }

      id = R.id.rv_traveler;
      RecyclerView rvTraveler = ViewBindings.findChildViewById(rootView, id);
      if (rvTraveler == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      HsTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_origin_order_no;
      TextView tvOriginOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout; a tree with another root type passes all sixteen
      // lookups and then fails here with ClassCastException.
      return new PActyTrainBookRefundBinding((RelativeLayout) rootView, bottomPriceDetails,
          bottomPriceNextStep, customEvnoFen, ivThemeBg, llOriginOrderSkip,
          llTicketRestrictionsRule, llTipContainer, llTrainContainer, llTrainDetailsSkip,
          llTrainDetailsView, llTravelerSelect, nsvContainer, rvTraveler, topBarContainer,
          tvOriginOrderNo, tvTip);
    }
    // Example: if the first six lookups succeed and ll_tip_container is absent, the break leaves
    // id equal to R.id.ll_tip_container, getResourceName turns it into a name of the form
    // package:id/ll_tip_container, and the message reads "Missing required view with ID: "
    // followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a caller never receives a binding with some
    // fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

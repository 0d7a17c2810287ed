/*
 * Connects the acty_train_book_refund layout to typed view references, so screen code can reach
 * its views without calling findViewById. Callers come in through inflate, which builds the view
 * tree and passes it to bind, or they call bind directly on a tree they already hold. bind
 * searches for sixteen child ids in a fixed order. If all are found, it returns an object that
 * holds every view plus the RelativeLayout root; otherwise it throws, naming the first id it could
 * not find. The constructor sets every reference once, and none of them can be reassigned.
 */
package com.module.unit.melvelin.databinding;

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

import com.custom.widget.bar.XmlTitleBar;
import com.custom.widget.bottom.BottomNextStepNewView;
import com.custom.widget.bottom.BottomSheetNewView;
import com.module.unit.melvelin.R;
import com.module.unit.melvelin.components.train.TranAccountView;

public final class ActyTrainBookRefundBinding implements ViewBinding {
  /**
   * The top view of the layout; bind casts it to RelativeLayout, so changing the root element of
   * the layout to another class makes bind throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BottomSheetNewView bottomPriceDetails;

  @NonNull
  public final BottomNextStepNewView bottomPriceNextStep;

  /**
   * Filled from the custom_train_account id, which does not match the field name, so a rename in
   * the layout has to be matched in bind by id, not by field name.
   */
  @NonNull
  public final TranAccountView customEvnoFen;

  /**
   * Typed as a plain View, so the element under iv_theme_bg may be of any view class without
   * making its lookup fail.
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
  public final XmlTitleBar topBarContainer;

  @NonNull
  public final TextView tvOriginOrderNo;

  @NonNull
  public final TextView tvTip;

  /**
   * Stores the references exactly as given and checks none of them, so an object built here
   * directly has none of the non-null checks that bind performs.
   */
  public ActyTrainBookRefundBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomSheetNewView bottomPriceDetails,
      @NonNull BottomNextStepNewView bottomPriceNextStep,
      @NonNull TranAccountView customEvnoFen, @NonNull View ivThemeBg,
      @NonNull LinearLayout llOriginOrderSkip, @NonNull LinearLayout llTicketRestrictionsRule,
      @NonNull LinearLayout llTipContainer, @NonNull LinearLayout llTrainContainer,
      @NonNull LinearLayout llTrainDetailsSkip, @NonNull LinearLayout llTrainDetailsView,
      @NonNull LinearLayout llTravelerSelect, @NonNull NestedScrollView nsvContainer,
      @NonNull RecyclerView rvTraveler, @NonNull XmlTitleBar topBarContainer,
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
  public static ActyTrainBookRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from, so its
    // XML layout attributes take effect only once a caller places the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyTrainBookRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent, while still returning the root rather than the parent; the addView below then does
    // the attaching. When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.acty_train_book_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run after attaching, so if bind throws here, the root is already a child of
    // parent.
    return bind(root);
  }

  /**
   * Each lookup searches the views beneath rootView, and the assignment casts the result to the
   * declared type, so a view with the right id but the wrong class throws ClassCastException
   * instead of taking the missing-id path. Lookups follow field order: if tv_origin_order_no and
   * tv_tip are both absent, the block exits with id still set to tv_origin_order_no, and tv_tip is
   * never searched.
   */
  @NonNull
  public static ActyTrainBookRefundBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.bottom_price_details;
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
      XmlTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only after all sixteen lookups returned a view.
      return new ActyTrainBookRefundBinding((RelativeLayout) rootView, bottomPriceDetails,
          bottomPriceNextStep, customEvnoFen, ivThemeBg, llOriginOrderSkip,
          llTicketRestrictionsRule, llTipContainer, llTrainContainer, llTrainDetailsSkip,
          llTrainDetailsView, llTravelerSelect, nsvContainer, rvTraveler, topBarContainer,
          tvOriginOrderNo, tvTip);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows an entry such as id/tv_tip rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so unless a caller catches it, it passes straight out of inflate
    // or bind when the layout and this class disagree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

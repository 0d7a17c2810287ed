/*
 * Binds the view tree of layout u_dialog_flight_sign_new to final typed fields for its rule
 * sections, tabs, title bar, scroll container and texts. Either inflate overload passes the tree
 * to bind, which looks up each required id in a fixed order. bind calls the private constructor
 * only if every id is found; otherwise it throws a NullPointerException naming the first missing
 * id. The root must be a LinearLayout, and rlContainer is that same root.
 */
package com.module.unit.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.custom.widget.tab.MyTabLayout;
import com.module.unit.common.R;

/**
 * Instances come only from bind, since the constructor is private, and bind calls it only after
 * every lookup succeeded, so each public field stays non-null and fixed for the binding's
 * lifetime.
 */
public final class UDialogFlightSignNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llChangeRule;

  @NonNull
  public final LinearLayout llChangeRuleView;

  @NonNull
  public final LinearLayout llLuggageRule;

  @NonNull
  public final LinearLayout llLuggageRuleView;

  @NonNull
  public final LinearLayout llOtherRule;

  @NonNull
  public final LinearLayout llOtherRuleView;

  @NonNull
  public final LinearLayout llProductDescription;

  @NonNull
  public final LinearLayout llRefundChangeRule;

  @NonNull
  public final LinearLayout llRefundChangeRuleContainer;

  @NonNull
  public final LinearLayout llRefundChangeRuleView;

  @NonNull
  public final LinearLayout llRefundRule;

  @NonNull
  public final LinearLayout llRefundRuleView;

  @NonNull
  public final LinearLayout llReissueRule;

  @NonNull
  public final LinearLayout llReissueRuleView;

  /**
   * Set by casting in bind rather than by lookup, so getRoot returns this very object.
   */
  @NonNull
  public final LinearLayout rlContainer;

  @NonNull
  public final NestedScrollView scContainer;

  @NonNull
  public final MyTabLayout tlTabs;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvProductDesc;

  @NonNull
  public final TextView tvUnNormalCabinRule;

  @NonNull
  public final View vBg;

  /**
   * Only stores references without checking them; bind is the one place that ensures none is null
   * before calling this.
   */
  private UDialogFlightSignNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llChangeRule, @NonNull LinearLayout llChangeRuleView,
      @NonNull LinearLayout llLuggageRule, @NonNull LinearLayout llLuggageRuleView,
      @NonNull LinearLayout llOtherRule, @NonNull LinearLayout llOtherRuleView,
      @NonNull LinearLayout llProductDescription, @NonNull LinearLayout llRefundChangeRule,
      @NonNull LinearLayout llRefundChangeRuleContainer, @NonNull LinearLayout llRefundChangeRuleView,
      @NonNull LinearLayout llRefundRule, @NonNull LinearLayout llRefundRuleView,
      @NonNull LinearLayout llReissueRule, @NonNull LinearLayout llReissueRuleView,
      @NonNull LinearLayout rlContainer, @NonNull NestedScrollView scContainer,
      @NonNull MyTabLayout tlTabs, @NonNull TitleBar topBarContainer, @NonNull TextView tvProductDesc,
      @NonNull TextView tvUnNormalCabinRule, @NonNull View vBg) {
    this.rootView = rootView;
    this.llChangeRule = llChangeRule;
    this.llChangeRuleView = llChangeRuleView;
    this.llLuggageRule = llLuggageRule;
    this.llLuggageRuleView = llLuggageRuleView;
    this.llOtherRule = llOtherRule;
    this.llOtherRuleView = llOtherRuleView;
    this.llProductDescription = llProductDescription;
    this.llRefundChangeRule = llRefundChangeRule;
    this.llRefundChangeRuleContainer = llRefundChangeRuleContainer;
    this.llRefundChangeRuleView = llRefundChangeRuleView;
    this.llRefundRule = llRefundRule;
    this.llRefundRuleView = llRefundRuleView;
    this.llReissueRule = llReissueRule;
    this.llReissueRuleView = llReissueRuleView;
    this.rlContainer = rlContainer;
    this.scContainer = scContainer;
    this.tlTabs = tlTabs;
    this.topBarContainer = topBarContainer;
    this.tvProductDesc = tvProductDesc;
    this.tvUnNormalCabinRule = tvUnNormalCabinRule;
    this.vBg = vBg;
  }

  /**
   * Returns the root narrowed to LinearLayout, the type bind already cast it to, so callers need
   * no cast of their own.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_ attributes have no parent
   * to build params from and the caller must add the returned root somewhere itself.
   */
  @NonNull
  public static UDialogFlightSignNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it with
   * addView after inflating.
   */
  @NonNull
  public static UDialogFlightSignNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout's own root, not the parent;
    // passing parent still lets the root receive layout params suited to it.
    View root = inflater.inflate(R.layout.u_dialog_flight_sign_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the fresh tree checks it at once, so a layout lacking any expected id fails here
    // rather than later at first use.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere; rootView must be a LinearLayout holding every id
   * below, or this throws.
   */
  @NonNull
  public static UDialogFlightSignNewBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a break it still names the view that was not found,
    // which the error message reports.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the constructor and falling
    // through to the throw, so the first missing id in this order is reported: if ll_luggage_rule
    // and v_bg were both absent, the message would name ll_luggage_rule.
    missingId: {
      id = R.id.ll_change_rule;
      // findChildViewById searches the views beneath rootView and returns null rather than
      // throwing when the id is absent, which the check below relies on.
      LinearLayout llChangeRule = ViewBindings.findChildViewById(rootView, id);
      if (llChangeRule == null) {
        break missingId;
      }

      id = R.id.ll_change_rule_view;
      LinearLayout llChangeRuleView = ViewBindings.findChildViewById(rootView, id);
      if (llChangeRuleView == null) {
        break missingId;
      }

      id = R.id.ll_luggage_rule;
      LinearLayout llLuggageRule = ViewBindings.findChildViewById(rootView, id);
      if (llLuggageRule == null) {
        break missingId;
      }

      id = R.id.ll_luggage_rule_view;
      LinearLayout llLuggageRuleView = ViewBindings.findChildViewById(rootView, id);
      if (llLuggageRuleView == null) {
        break missingId;
      }

      id = R.id.ll_other_rule;
      LinearLayout llOtherRule = ViewBindings.findChildViewById(rootView, id);
      if (llOtherRule == null) {
        break missingId;
      }

      id = R.id.ll_other_rule_view;
      LinearLayout llOtherRuleView = ViewBindings.findChildViewById(rootView, id);
      if (llOtherRuleView == null) {
        break missingId;
      }

      id = R.id.ll_product_description;
      LinearLayout llProductDescription = ViewBindings.findChildViewById(rootView, id);
      if (llProductDescription == null) {
        break missingId;
      }

      id = R.id.ll_refund_change_rule;
      LinearLayout llRefundChangeRule = ViewBindings.findChildViewById(rootView, id);
      if (llRefundChangeRule == null) {
        break missingId;
      }

      id = R.id.ll_refund_change_rule_container;
      LinearLayout llRefundChangeRuleContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRefundChangeRuleContainer == null) {
        break missingId;
      }

      id = R.id.ll_refund_change_rule_view;
      LinearLayout llRefundChangeRuleView = ViewBindings.findChildViewById(rootView, id);
      if (llRefundChangeRuleView == null) {
        break missingId;
      }

      id = R.id.ll_refund_rule;
      LinearLayout llRefundRule = ViewBindings.findChildViewById(rootView, id);
      if (llRefundRule == null) {
        break missingId;
      }

      id = R.id.ll_refund_rule_view;
      LinearLayout llRefundRuleView = ViewBindings.findChildViewById(rootView, id);
      if (llRefundRuleView == null) {
        break missingId;
      }

      id = R.id.ll_reissue_rule;
      LinearLayout llReissueRule = ViewBindings.findChildViewById(rootView, id);
      if (llReissueRule == null) {
        break missingId;
      }

      id = R.id.ll_reissue_rule_view;
      LinearLayout llReissueRuleView = ViewBindings.findChildViewById(rootView, id);
      if (llReissueRuleView == null) {
        break missingId;
      }

      // No lookup and no null check: this is rootView itself cast to LinearLayout, so a root of
      // another type fails here with ClassCastException.
      LinearLayout rlContainer = (LinearLayout) rootView;

      id = R.id.sc_container;
      NestedScrollView scContainer = ViewBindings.findChildViewById(rootView, id);
      if (scContainer == null) {
        break missingId;
      }

      id = R.id.tl_tabs;
      MyTabLayout tlTabs = ViewBindings.findChildViewById(rootView, id);
      if (tlTabs == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_product_desc;
      TextView tvProductDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDesc == null) {
        break missingId;
      }

      id = R.id.tv_un_normal_cabin_rule;
      TextView tvUnNormalCabinRule = ViewBindings.findChildViewById(rootView, id);
      if (tvUnNormalCabinRule == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is passed twice, as the private root
      // and as rlContainer.
      return new UDialogFlightSignNewBinding((LinearLayout) rootView, llChangeRule,
          llChangeRuleView, llLuggageRule, llLuggageRuleView, llOtherRule, llOtherRuleView,
          llProductDescription, llRefundChangeRule, llRefundChangeRuleContainer,
          llRefundChangeRuleView, llRefundRule, llRefundRuleView, llReissueRule, llReissueRuleView,
          rlContainer, scContainer, tlTabs, topBarContainer, tvProductDesc, tvUnNormalCabinRule,
          vBg);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

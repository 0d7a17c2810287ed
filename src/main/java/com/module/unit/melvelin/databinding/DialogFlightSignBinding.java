/*
 * Binds the dialog_flight_sign layout, giving callers typed access to 23 views under a
 * LinearLayout root: FrameLayouts, LinearLayouts, a NestedScrollView, a MyTabLayout, a TitleBar,
 * TextViews and a plain View. The inflate overloads create the view tree and pass it to bind. bind
 * performs 22 id lookups in a fixed order and takes rlContainer from the root itself. It then
 * either constructs the binding through the private constructor or throws naming the first id it
 * could not resolve. Every reference is final, so one binding stays tied to one inflated tree.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.custom.widget.tab.MyTabLayout;
import com.module.unit.melvelin.R;

public final class DialogFlightSignBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored in rlContainer, since bind passes the same root object for
   * both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flLuggage;

  @NonNull
  public final FrameLayout flRefundRule;

  @NonNull
  public final LinearLayout llChangeRefundRule;

  @NonNull
  public final LinearLayout llChangeRule;

  @NonNull
  public final LinearLayout llChangeRuleTable;

  @NonNull
  public final LinearLayout llLuggage;

  @NonNull
  public final LinearLayout llLuggageRule;

  @NonNull
  public final LinearLayout llProductDescription;

  @NonNull
  public final LinearLayout llRefundRule;

  @NonNull
  public final LinearLayout llRefundRuleTable;

  @NonNull
  public final LinearLayout llRuleContainer;

  /**
   * Holds the root LinearLayout, not a child found by id, so changes made through it affect the
   * whole dialog tree.
   */
  @NonNull
  public final LinearLayout rlContainer;

  /**
   * Typed as the androidx NestedScrollView. If sc_container is bound to another view class, the
   * assignment in bind throws ClassCastException rather than the missing-id error.
   */
  @NonNull
  public final NestedScrollView scContainer;

  @NonNull
  public final MyTabLayout tlTabs;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvChangeRule;

  @NonNull
  public final TextView tvLuggage;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvProductDescription;

  @NonNull
  public final TextView tvRefundRule;

  @NonNull
  public final TextView tvReissueRule;

  @NonNull
  public final TextView tvUnNormalCabinRule;

  @NonNull
  public final View vBg;

  /**
   * Parameters follow field order and must match the argument order in bind. Ten are LinearLayout
   * and seven are TextView, so swapping two same-typed arguments still compiles but silently binds
   * the wrong views.
   */
  private DialogFlightSignBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flLuggage,
      @NonNull FrameLayout flRefundRule, @NonNull LinearLayout llChangeRefundRule,
      @NonNull LinearLayout llChangeRule, @NonNull LinearLayout llChangeRuleTable,
      @NonNull LinearLayout llLuggage, @NonNull LinearLayout llLuggageRule,
      @NonNull LinearLayout llProductDescription, @NonNull LinearLayout llRefundRule,
      @NonNull LinearLayout llRefundRuleTable, @NonNull LinearLayout llRuleContainer,
      @NonNull LinearLayout rlContainer, @NonNull NestedScrollView scContainer,
      @NonNull MyTabLayout tlTabs, @NonNull TitleBar topBarContainer, @NonNull TextView tvChangeRule,
      @NonNull TextView tvLuggage, @NonNull TextView tvOther,
      @NonNull TextView tvProductDescription, @NonNull TextView tvRefundRule,
      @NonNull TextView tvReissueRule, @NonNull TextView tvUnNormalCabinRule, @NonNull View vBg) {
    this.rootView = rootView;
    this.flLuggage = flLuggage;
    this.flRefundRule = flRefundRule;
    this.llChangeRefundRule = llChangeRefundRule;
    this.llChangeRule = llChangeRule;
    this.llChangeRuleTable = llChangeRuleTable;
    this.llLuggage = llLuggage;
    this.llLuggageRule = llLuggageRule;
    this.llProductDescription = llProductDescription;
    this.llRefundRule = llRefundRule;
    this.llRefundRuleTable = llRefundRuleTable;
    this.llRuleContainer = llRuleContainer;
    this.rlContainer = rlContainer;
    this.scContainer = scContainer;
    this.tlTabs = tlTabs;
    this.topBarContainer = topBarContainer;
    this.tvChangeRule = tvChangeRule;
    this.tvLuggage = tvLuggage;
    this.tvOther = tvOther;
    this.tvProductDescription = tvProductDescription;
    this.tvRefundRule = tvRefundRule;
    this.tvReissueRule = tvReissueRule;
    this.tvUnNormalCabinRule = tvUnNormalCabinRule;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFlightSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params by delegating with null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFlightSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params. Attaching is left to the conditional
    // addView so it happens at most once.
    View root = inflater.inflate(R.layout.dialog_flight_sign, parent, false);
    // parent must not be null when attachToParent is true, because addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static DialogFlightSignBinding bind(@NonNull View rootView) {
    // Reassigned just before each lookup, which leaves the id of the failed view here once the
    // block is exited.
    int id;
    // Any null lookup breaks to the error path after this block. The constructor call at its end
    // is reached only when all 22 lookups succeed. For example, if the first 21 resolve and v_bg
    // is absent, id holds R.id.v_bg when the exception is built.
    missingId: {
      id = R.id.fl_luggage;
      FrameLayout flLuggage = ViewBindings.findChildViewById(rootView, id);
      if (flLuggage == null) {
        break missingId;
      }

      id = R.id.fl_refund_rule;
      FrameLayout flRefundRule = ViewBindings.findChildViewById(rootView, id);
      if (flRefundRule == null) {
        break missingId;
      }

      id = R.id.ll_change_refund_rule;
      LinearLayout llChangeRefundRule = ViewBindings.findChildViewById(rootView, id);
      if (llChangeRefundRule == null) {
        break missingId;
      }

      id = R.id.ll_change_rule;
      LinearLayout llChangeRule = ViewBindings.findChildViewById(rootView, id);
      if (llChangeRule == null) {
        break missingId;
      }

      id = R.id.ll_change_rule_table;
      LinearLayout llChangeRuleTable = ViewBindings.findChildViewById(rootView, id);
      if (llChangeRuleTable == null) {
        break missingId;
      }

      id = R.id.ll_luggage;
      LinearLayout llLuggage = ViewBindings.findChildViewById(rootView, id);
      if (llLuggage == null) {
        break missingId;
      }

      id = R.id.ll_luggage_rule;
      LinearLayout llLuggageRule = ViewBindings.findChildViewById(rootView, id);
      if (llLuggageRule == null) {
        break missingId;
      }

      id = R.id.ll_product_description;
      LinearLayout llProductDescription = ViewBindings.findChildViewById(rootView, id);
      if (llProductDescription == null) {
        break missingId;
      }

      id = R.id.ll_refund_rule;
      LinearLayout llRefundRule = ViewBindings.findChildViewById(rootView, id);
      if (llRefundRule == null) {
        break missingId;
      }

      id = R.id.ll_refund_rule_table;
      LinearLayout llRefundRuleTable = ViewBindings.findChildViewById(rootView, id);
      if (llRefundRuleTable == null) {
        break missingId;
      }

      id = R.id.ll_rule_container;
      LinearLayout llRuleContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRuleContainer == null) {
        break missingId;
      }

      // Not a lookup, so id stays at R.id.ll_rule_container. A root that is not a LinearLayout
      // fails here with ClassCastException, after the first eleven lookups have passed.
      LinearLayout rlContainer = (LinearLayout) rootView;

      id = R.id.sc_container;
      NestedScrollView scContainer = ViewBindings.findChildViewById(rootView, id);
      if (scContainer == null) {
        break missingId;
      }

      // MyTabLayout is resolved by its concrete class, so another tab widget placed under tl_tabs
      // would fail this assignment.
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

      id = R.id.tv_change_rule;
      TextView tvChangeRule = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeRule == null) {
        break missingId;
      }

      id = R.id.tv_luggage;
      TextView tvLuggage = ViewBindings.findChildViewById(rootView, id);
      if (tvLuggage == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_product_description;
      TextView tvProductDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDescription == null) {
        break missingId;
      }

      id = R.id.tv_refund_rule;
      TextView tvRefundRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundRule == null) {
        break missingId;
      }

      id = R.id.tv_reissue_rule;
      TextView tvReissueRule = ViewBindings.findChildViewById(rootView, id);
      if (tvReissueRule == null) {
        break missingId;
      }

      // The last TextView lookup; every TextView before it has already been confirmed present, so
      // a break here reports only tv_un_normal_cabin_rule.
      id = R.id.tv_un_normal_cabin_rule;
      TextView tvUnNormalCabinRule = ViewBindings.findChildViewById(rootView, id);
      if (tvUnNormalCabinRule == null) {
        break missingId;
      }

      id = R.id.v_bg;
      // Requested as View, so any widget type carrying v_bg in the layout passes this step.
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // The root is cast again here, which cannot fail once the rlContainer step has succeeded.
      // Arguments must stay in constructor parameter order.
      return new DialogFlightSignBinding((LinearLayout) rootView, flLuggage, flRefundRule,
          llChangeRefundRule, llChangeRule, llChangeRuleTable, llLuggage, llLuggageRule,
          llProductDescription, llRefundRule, llRefundRuleTable, llRuleContainer, rlContainer,
          scContainer, tlTabs, topBarContainer, tvChangeRule, tvLuggage, tvOther,
          tvProductDescription, tvRefundRule, tvReissueRule, tvUnNormalCabinRule, vBg);
    }
    // Builds the message from the full resource name of the id left by the break, so the exception
    // points to the absent view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

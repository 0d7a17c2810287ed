/*
 * Gives typed access to the bus refund rule dialog layout: a LinearLayout root with LinearLayouts,
 * a NestedScrollView, a TitleBar, two TextViews and a plain View. inflate builds the tree and
 * passes it to bind, which looks up seven children by id and throws with the first missing one's
 * name. The rlContainer field is not looked up at all but is the root itself, so the binding holds
 * eight views plus the root, with rlContainer and getRoot the same object.
 */
package com.module.unit.melvelin.databinding;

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
import com.module.unit.melvelin.R;

public final class DialogBusRefundRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRefundRuleTable;

  @NonNull
  public final LinearLayout llRuleContainer;

  @NonNull
  public final LinearLayout rlContainer;

  @NonNull
  public final NestedScrollView scContainer;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvChangeDesc;

  @NonNull
  public final TextView tvRefundDesc;

  @NonNull
  public final View vBg;

  /**
   * rlContainer arrives separately from rootView even though bind passes the same object for both.
   */
  private DialogBusRefundRuleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRefundRuleTable, @NonNull LinearLayout llRuleContainer,
      @NonNull LinearLayout rlContainer, @NonNull NestedScrollView scContainer,
      @NonNull TitleBar topBarContainer, @NonNull TextView tvChangeDesc,
      @NonNull TextView tvRefundDesc, @NonNull View vBg) {
    this.rootView = rootView;
    this.llRefundRuleTable = llRefundRuleTable;
    this.llRuleContainer = llRuleContainer;
    this.rlContainer = rlContainer;
    this.scContainer = scContainer;
    this.topBarContainer = topBarContainer;
    this.tvChangeDesc = tvChangeDesc;
    this.tvRefundDesc = tvRefundDesc;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is returned unattached and without container layout params.
   */
  @NonNull
  public static DialogBusRefundRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBusRefundRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout's own root; attaching happens
    // below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_bus_refund_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only a complete set of views produces a binding; the first child missing under rootView ends
   * the lookups and throws.
   */
  @NonNull
  public static DialogBusRefundRuleBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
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

      // rlContainer is the root cast to LinearLayout, not a search result, so this step never
      // breaks out of the block and id is left unchanged. A root of another class throws
      // ClassCastException here, before sc_container and the later views are even looked up.
      LinearLayout rlContainer = (LinearLayout) rootView;

      id = R.id.sc_container;
      // The scroll container is captured only as a reference; its content is the other views found
      // under the same root.
      NestedScrollView scContainer = ViewBindings.findChildViewById(rootView, id);
      if (scContainer == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_change_desc;
      TextView tvChangeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeDesc == null) {
        break missingId;
      }

      id = R.id.tv_refund_desc;
      TextView tvRefundDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundDesc == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // The root is cast a second time here, giving the same object already held in rlContainer.
      return new DialogBusRefundRuleBinding((LinearLayout) rootView, llRefundRuleTable,
          llRuleContainer, rlContainer, scContainer, topBarContainer, tvChangeDesc, tvRefundDesc,
          vBg);
    }
    // id was set just before the failed search, so the message names that view; skipping
    // rlContainer cannot leave a stale id because the next lookup reassigns it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

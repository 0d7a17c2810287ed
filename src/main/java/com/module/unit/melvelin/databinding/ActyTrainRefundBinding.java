/*
 * Holds direct references to the views of the acty_train_refund layout so callers reach them
 * through fields instead of repeated id lookups. Creation runs from either inflate overload into
 * bind, which finds each of the nineteen views by id, and only then into the private constructor.
 * bind can also be called on its own with a view that already contains the layout. Lookups happen
 * in a fixed order, and the first id not found ends bind with a NullPointerException naming it, so
 * no instance is ever built with a missing view.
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
import com.custom.widget.refresh.VSwipeRefreshLayout;
import com.module.unit.melvelin.R;

public final class ActyTrainRefundBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the view it is given to that class; it stays
   * private and is reached through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is final, set once by the constructor from a non-null lookup result,
   * and refers to a view found under rootView.
   */
  @NonNull
  public final ImageView ivThemeBg;

  @NonNull
  public final LinearLayout llTrainContainer;

  @NonNull
  public final VSwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvPassenger;

  @NonNull
  public final NestedScrollView slContainer;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvArriveAddress;

  @NonNull
  public final TextView tvArriveDate;

  @NonNull
  public final TextView tvArriveTime;

  @NonNull
  public final TextView tvConfirmRefund;

  @NonNull
  public final TextView tvDepartAddress;

  @NonNull
  public final TextView tvDepartDate;

  @NonNull
  public final TextView tvDepartTime;

  @NonNull
  public final TextView tvPriceDescription;

  @NonNull
  public final TextView tvRefundRule;

  @NonNull
  public final TextView tvRunTime;

  @NonNull
  public final TextView tvSeatName;

  @NonNull
  public final TextView tvTrainCode;

  /**
   * Declared as plain View, so the lookup for v_container accepts whatever view class carries that
   * id.
   */
  @NonNull
  public final View vContainer;

  /**
   * Private so that bind, which null-checks every view first, is the only way to create an
   * instance.
   */
  private ActyTrainRefundBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivThemeBg,
      @NonNull LinearLayout llTrainContainer, @NonNull VSwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView rvPassenger, @NonNull NestedScrollView slContainer,
      @NonNull TitleBar topBarContainer, @NonNull TextView tvArriveAddress,
      @NonNull TextView tvArriveDate, @NonNull TextView tvArriveTime,
      @NonNull TextView tvConfirmRefund, @NonNull TextView tvDepartAddress,
      @NonNull TextView tvDepartDate, @NonNull TextView tvDepartTime,
      @NonNull TextView tvPriceDescription, @NonNull TextView tvRefundRule,
      @NonNull TextView tvRunTime, @NonNull TextView tvSeatName, @NonNull TextView tvTrainCode,
      @NonNull View vContainer) {
    this.rootView = rootView;
    this.ivThemeBg = ivThemeBg;
    this.llTrainContainer = llTrainContainer;
    this.refreshLayout = refreshLayout;
    this.rvPassenger = rvPassenger;
    this.slContainer = slContainer;
    this.topBarContainer = topBarContainer;
    this.tvArriveAddress = tvArriveAddress;
    this.tvArriveDate = tvArriveDate;
    this.tvArriveTime = tvArriveTime;
    this.tvConfirmRefund = tvConfirmRefund;
    this.tvDepartAddress = tvDepartAddress;
    this.tvDepartDate = tvDepartDate;
    this.tvDepartTime = tvDepartTime;
    this.tvPriceDescription = tvPriceDescription;
    this.tvRefundRule = tvRefundRule;
    this.tvRunTime = tvRunTime;
    this.tvSeatName = tvSeatName;
    this.tvTrainCode = tvTrainCode;
    this.vContainer = vContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActyTrainRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no container to derive layout params from, and the
    // layout_ attributes on the layout's root are not applied at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyTrainRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching: with true, inflate would return parent instead of
    // the new root, and bind needs the root. Parent is still passed so the root gets layout params
    // that suit it.
    View root = inflater.inflate(R.layout.acty_train_refund, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActyTrainRefundBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in alphabetical order of the id names, not in layout order, so the first missing
    // view means the first in this sequence.
    missingId: {
      id = R.id.iv_theme_bg;
      // findChildViewById searches the views under rootView and returns null when none carries the
      // id.
      ImageView ivThemeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeBg == null) {
        break missingId;
      }

      id = R.id.ll_train_container;
      LinearLayout llTrainContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTrainContainer == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      VSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_passenger;
      RecyclerView rvPassenger = ViewBindings.findChildViewById(rootView, id);
      if (rvPassenger == null) {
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

      id = R.id.tv_arrive_address;
      TextView tvArriveAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveAddress == null) {
        break missingId;
      }

      id = R.id.tv_arrive_date;
      TextView tvArriveDate = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveDate == null) {
        break missingId;
      }

      id = R.id.tv_arrive_time;
      TextView tvArriveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveTime == null) {
        break missingId;
      }

      id = R.id.tv_confirm_refund;
      TextView tvConfirmRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmRefund == null) {
        break missingId;
      }

      id = R.id.tv_depart_address;
      TextView tvDepartAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartAddress == null) {
        break missingId;
      }

      id = R.id.tv_depart_date;
      TextView tvDepartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartDate == null) {
        break missingId;
      }

      id = R.id.tv_depart_time;
      TextView tvDepartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartTime == null) {
        break missingId;
      }

      id = R.id.tv_price_description;
      TextView tvPriceDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDescription == null) {
        break missingId;
      }

      // Example: if tv_refund_rule is absent, every lookup up to tv_price_description succeeds and
      // id becomes R.id.tv_refund_rule. The break skips the four later lookups, and the exception
      // names that id.
      id = R.id.tv_refund_rule;
      TextView tvRefundRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundRule == null) {
        break missingId;
      }

      id = R.id.tv_run_time;
      TextView tvRunTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRunTime == null) {
        break missingId;
      }

      id = R.id.tv_seat_name;
      TextView tvSeatName = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatName == null) {
        break missingId;
      }

      id = R.id.tv_train_code;
      TextView tvTrainCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainCode == null) {
        break missingId;
      }

      id = R.id.v_container;
      View vContainer = ViewBindings.findChildViewById(rootView, id);
      if (vContainer == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast still requires rootView to be a
      // RelativeLayout, or a ClassCastException is thrown here.
      return new ActyTrainRefundBinding((RelativeLayout) rootView, ivThemeBg, llTrainContainer,
          refreshLayout, rvPassenger, slContainer, topBarContainer, tvArriveAddress, tvArriveDate,
          tvArriveTime, tvConfirmRefund, tvDepartAddress, tvDepartDate, tvDepartTime,
          tvPriceDescription, tvRefundRule, tvRunTime, tvSeatName, tvTrainCode, vContainer);
    }
    // Only reached through a break, so id holds the failing lookup's id, which getResourceName
    // turns into its readable package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind and both inflate overloads either return a
    // complete binding or propagate this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the 24 child views of the layout p_adapter_train_snatch_item_new,
 * whose root is a LinearLayout, so callers can use them without repeated lookups. An instance can
 * only come from the static factories. The inflate overloads build the view tree from the layout
 * and pass its root to bind, and bind can also wrap a tree that was inflated elsewhere. bind
 * resolves every required id in a fixed order and either returns a binding with every field set or
 * throws, naming the first id it could not find. The object keeps no state other than these final
 * references, so it stays tied to the one tree it was built from.
 */
package com.module.person.melvelin.databinding;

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

import com.custom.widget.text.MyTextView;
import com.google.android.flexbox.FlexboxLayout;
import com.module.person.melvelin.R;

public final class PAdapterTrainSnatchItemNewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the flexbox library's FlexboxLayout, so the view under fl_train_code must be that
   * type or bind fails with a ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final FlexboxLayout flTrainCode;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llPriceContainer;

  @NonNull
  public final LinearLayout llSeatContainer;

  @NonNull
  public final LinearLayout llTicketSeatDesc;

  @NonNull
  public final LinearLayout rlMiddleContainer;

  @NonNull
  public final TextView tvArriveStation;

  @NonNull
  public final TextView tvArriveTag;

  /**
   * Declared as MyTextView rather than TextView, so a plain TextView placed under tv_arrive_time
   * would make bind throw a ClassCastException instead of returning.
   */
  @NonNull
  public final MyTextView tvArriveTime;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDepartStation;

  @NonNull
  public final TextView tvDepartTag;

  /**
   * Same type requirement as tvArriveTime, applied to tv_depart_time.
   */
  @NonNull
  public final MyTextView tvDepartTime;

  @NonNull
  public final TextView tvSeatFirst;

  @NonNull
  public final TextView tvSeatFour;

  @NonNull
  public final TextView tvSeatPriceFirst;

  @NonNull
  public final TextView tvSeatPriceFour;

  @NonNull
  public final TextView tvSeatPriceThree;

  @NonNull
  public final TextView tvSeatPriceTwo;

  @NonNull
  public final TextView tvSeatThree;

  @NonNull
  public final TextView tvSeatTwo;

  @NonNull
  public final TextView tvSpendTime;

  @NonNull
  public final TextView tvTicketSeatDesc;

  @NonNull
  public final TextView tvTrainCode;

  /**
   * Private, and called only from bind after every lookup has succeeded, so no field of a
   * constructed binding is ever null.
   */
  private PAdapterTrainSnatchItemNewBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout flTrainCode, @NonNull ImageView ivSelect,
      @NonNull LinearLayout llPriceContainer, @NonNull LinearLayout llSeatContainer,
      @NonNull LinearLayout llTicketSeatDesc, @NonNull LinearLayout rlMiddleContainer,
      @NonNull TextView tvArriveStation, @NonNull TextView tvArriveTag,
      @NonNull MyTextView tvArriveTime, @NonNull TextView tvDay, @NonNull TextView tvDepartStation,
      @NonNull TextView tvDepartTag, @NonNull MyTextView tvDepartTime,
      @NonNull TextView tvSeatFirst, @NonNull TextView tvSeatFour,
      @NonNull TextView tvSeatPriceFirst, @NonNull TextView tvSeatPriceFour,
      @NonNull TextView tvSeatPriceThree, @NonNull TextView tvSeatPriceTwo,
      @NonNull TextView tvSeatThree, @NonNull TextView tvSeatTwo, @NonNull TextView tvSpendTime,
      @NonNull TextView tvTicketSeatDesc, @NonNull TextView tvTrainCode) {
    this.rootView = rootView;
    this.flTrainCode = flTrainCode;
    this.ivSelect = ivSelect;
    this.llPriceContainer = llPriceContainer;
    this.llSeatContainer = llSeatContainer;
    this.llTicketSeatDesc = llTicketSeatDesc;
    this.rlMiddleContainer = rlMiddleContainer;
    this.tvArriveStation = tvArriveStation;
    this.tvArriveTag = tvArriveTag;
    this.tvArriveTime = tvArriveTime;
    this.tvDay = tvDay;
    this.tvDepartStation = tvDepartStation;
    this.tvDepartTag = tvDepartTag;
    this.tvDepartTime = tvDepartTime;
    this.tvSeatFirst = tvSeatFirst;
    this.tvSeatFour = tvSeatFour;
    this.tvSeatPriceFirst = tvSeatPriceFirst;
    this.tvSeatPriceFour = tvSeatPriceFour;
    this.tvSeatPriceThree = tvSeatPriceThree;
    this.tvSeatPriceTwo = tvSeatPriceTwo;
    this.tvSeatThree = tvSeatThree;
    this.tvSeatTwo = tvSeatTwo;
    this.tvSpendTime = tvSpendTime;
    this.tvTicketSeatDesc = tvTicketSeatDesc;
    this.tvTrainCode = tvTrainCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root on every call. Add this view to a parent, or use it as the item view,
    // to show the bound children.
    return rootView;
  }

  @NonNull
  public static PAdapterTrainSnatchItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater has no parent to build layout params from, so the root's
    // layout_width and layout_height attributes from the XML are not applied until the view is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PAdapterTrainSnatchItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create matching layout params, but attaching is
    // forced off here and done by addView below. This way the view is added exactly once, and only
    // when asked.
    View root = inflater.inflate(R.layout.p_adapter_train_snatch_item_new, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; with a null parent this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    // Binding always runs on the freshly inflated root, so a layout that lacks an id fails here
    // rather than later at first use.
    return bind(root);
  }

  /**
   * Only reads the tree under rootView; it neither inflates nor attaches anything, so it works on
   * any tree that contains all 24 ids.
   */
  @NonNull
  public static PAdapterTrainSnatchItemNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so when a lookup returns null and the break leaves this
    // block, id still holds the id that failed and the code after the block can report it.
    missingId: {
      id = R.id.fl_train_code;
      FlexboxLayout flTrainCode = ViewBindings.findChildViewById(rootView, id);
      if (flTrainCode == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_price_container;
      LinearLayout llPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPriceContainer == null) {
        break missingId;
      }

      id = R.id.ll_seat_container;
      LinearLayout llSeatContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSeatContainer == null) {
        break missingId;
      }

      id = R.id.ll_ticket_seat_desc;
      LinearLayout llTicketSeatDesc = ViewBindings.findChildViewById(rootView, id);
      if (llTicketSeatDesc == null) {
        break missingId;
      }

      id = R.id.rl_middle_container;
      LinearLayout rlMiddleContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlMiddleContainer == null) {
        break missingId;
      }

      id = R.id.tv_arrive_station;
      TextView tvArriveStation = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveStation == null) {
        break missingId;
      }

      id = R.id.tv_arrive_tag;
      TextView tvArriveTag = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveTag == null) {
        break missingId;
      }

      id = R.id.tv_arrive_time;
      MyTextView tvArriveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveTime == null) {
        break missingId;
      }

      // Checking stops at the first miss. If both tv_day and tv_spend_time were absent, the
      // exception would name only tv_day, because it is looked up earlier in this sequence.
      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_depart_station;
      TextView tvDepartStation = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartStation == null) {
        break missingId;
      }

      id = R.id.tv_depart_tag;
      TextView tvDepartTag = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartTag == null) {
        break missingId;
      }

      id = R.id.tv_depart_time;
      MyTextView tvDepartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartTime == null) {
        break missingId;
      }

      id = R.id.tv_seat_first;
      TextView tvSeatFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatFirst == null) {
        break missingId;
      }

      id = R.id.tv_seat_four;
      TextView tvSeatFour = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatFour == null) {
        break missingId;
      }

      id = R.id.tv_seat_price_first;
      TextView tvSeatPriceFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatPriceFirst == null) {
        break missingId;
      }

      id = R.id.tv_seat_price_four;
      TextView tvSeatPriceFour = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatPriceFour == null) {
        break missingId;
      }

      id = R.id.tv_seat_price_three;
      TextView tvSeatPriceThree = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatPriceThree == null) {
        break missingId;
      }

      id = R.id.tv_seat_price_two;
      TextView tvSeatPriceTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatPriceTwo == null) {
        break missingId;
      }

      id = R.id.tv_seat_three;
      TextView tvSeatThree = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatThree == null) {
        break missingId;
      }

      id = R.id.tv_seat_two;
      TextView tvSeatTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatTwo == null) {
        break missingId;
      }

      id = R.id.tv_spend_time;
      TextView tvSpendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSpendTime == null) {
        break missingId;
      }

      id = R.id.tv_ticket_seat_desc;
      TextView tvTicketSeatDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketSeatDesc == null) {
        break missingId;
      }

      id = R.id.tv_train_code;
      TextView tvTrainCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainCode == null) {
        break missingId;
      }

      // Reached only when all 24 lookups returned views. The cast still requires the root itself
      // to be a LinearLayout, or a ClassCastException is thrown here.
      return new PAdapterTrainSnatchItemNewBinding((LinearLayout) rootView, flTrainCode, ivSelect,
          llPriceContainer, llSeatContainer, llTicketSeatDesc, rlMiddleContainer, tvArriveStation,
          tvArriveTag, tvArriveTime, tvDay, tvDepartStation, tvDepartTag, tvDepartTime,
          tvSeatFirst, tvSeatFour, tvSeatPriceFirst, tvSeatPriceFour, tvSeatPriceThree,
          tvSeatPriceTwo, tvSeatThree, tvSeatTwo, tvSpendTime, tvTicketSeatDesc, tvTrainCode);
    }
    // Converts the numeric id left by the failed step into its full resource name, for example one
    // ending in id/tv_day, so the message identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to survive an incomplete layout must catch NullPointerException, since no
    // other exception type is used for a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

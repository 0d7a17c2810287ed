/*
 * Connects the acty_train_query_details layout to typed references: plain platform views,
 * RecyclerViews, a NestedScrollView, an XmlTitleBar and the module's TranAccountView, ImageBtnView
 * and MyTextView. inflate creates the tree and passes it to bind. bind searches for twenty-nine
 * child ids one after another and stops at the first it cannot find, throwing with that id's
 * resource name. When all are found, it casts the root to RelativeLayout and passes everything to
 * the constructor, whose fields are final and set once.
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

import com.custom.widget.bar.XmlTitleBar;
import com.custom.widget.text.ImageBtnView;
import com.custom.widget.text.MyTextView;
import com.module.unit.melvelin.R;
import com.module.unit.melvelin.components.train.TranAccountView;

/**
 * Holds the thirty views of the train query-details layout. Every field is non-null when the
 * object comes from bind, including the custom ImageBtnView and MyTextView children.
 */
public final class ActyTrainQueryDetailsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Filled from the custom_train_account id, which differs from the field name, so search the
   * layout for that id rather than the field name.
   */
  @NonNull
  public final TranAccountView customEvnoFen;

  @NonNull
  public final ImageBtnView ibvInstructions;

  @NonNull
  public final ImageBtnView ibvTravelStandard;

  /**
   * Typed as a plain View, so the element under iv_theme_bg may be of any class, and its lookup
   * fails only when the id is absent.
   */
  @NonNull
  public final View ivThemeBg;

  /**
   * Needs an ImageView or subclass under iv_train_details; any other class makes the assignment in
   * bind throw ClassCastException.
   */
  @NonNull
  public final ImageView ivTrainDetails;

  @NonNull
  public final LinearLayout llTabSeats;

  @NonNull
  public final LinearLayout llTrainExpandDetails;

  @NonNull
  public final LinearLayout llTrainRouteInfoView;

  @NonNull
  public final LinearLayout llTrainTitle;

  @NonNull
  public final LinearLayout llTrainTransferInfoContainer;

  @NonNull
  public final LinearLayout llTrainTransferInfoView;

  /**
   * rvPrice and rvRoute are only looked up here; no adapter or layout manager is attached, so
   * whatever code uses them has to configure both before any rows can appear.
   */
  @NonNull
  public final RecyclerView rvPrice;

  @NonNull
  public final RecyclerView rvRoute;

  /**
   * Bound from sc_container as a NestedScrollView; changing that element to a plain ScrollView in
   * the layout would make the assignment in bind throw ClassCastException, because ScrollView is
   * not a NestedScrollView.
   */
  @NonNull
  public final NestedScrollView scContainer;

  @NonNull
  public final XmlTitleBar topBarContainer;

  @NonNull
  public final TextView tvArriveAddress;

  /**
   * tvArriveCity, tvDepartCity and tvTagTitle require MyTextView or a subclass under their ids; a
   * plain TextView there fails the cast in bind, while the other text fields accept any TextView.
   */
  @NonNull
  public final MyTextView tvArriveCity;

  @NonNull
  public final TextView tvArriveDate;

  @NonNull
  public final TextView tvArriveTime;

  @NonNull
  public final TextView tvDepartAddress;

  @NonNull
  public final MyTextView tvDepartCity;

  @NonNull
  public final TextView tvDepartDate;

  @NonNull
  public final TextView tvDepartTime;

  @NonNull
  public final TextView tvRunTime;

  @NonNull
  public final MyTextView tvTagTitle;

  @NonNull
  public final TextView tvTimeTable;

  @NonNull
  public final TextView tvTrainCode;

  /**
   * vEnd and vStart are typed as View, so their lookups can fail only when the id is missing,
   * never because of the element's class.
   */
  @NonNull
  public final View vEnd;

  @NonNull
  public final View vStart;

  /**
   * Public and does no checks, so an object built here directly does not have the guarantee,
   * stated above, that bind gives every field.
   */
  public ActyTrainQueryDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TranAccountView customEvnoFen, @NonNull ImageBtnView ibvInstructions,
      @NonNull ImageBtnView ibvTravelStandard, @NonNull View ivThemeBg,
      @NonNull ImageView ivTrainDetails, @NonNull LinearLayout llTabSeats,
      @NonNull LinearLayout llTrainExpandDetails, @NonNull LinearLayout llTrainRouteInfoView,
      @NonNull LinearLayout llTrainTitle, @NonNull LinearLayout llTrainTransferInfoContainer,
      @NonNull LinearLayout llTrainTransferInfoView, @NonNull RecyclerView rvPrice,
      @NonNull RecyclerView rvRoute, @NonNull NestedScrollView scContainer,
      @NonNull XmlTitleBar topBarContainer, @NonNull TextView tvArriveAddress,
      @NonNull MyTextView tvArriveCity, @NonNull TextView tvArriveDate,
      @NonNull TextView tvArriveTime, @NonNull TextView tvDepartAddress,
      @NonNull MyTextView tvDepartCity, @NonNull TextView tvDepartDate,
      @NonNull TextView tvDepartTime, @NonNull TextView tvRunTime, @NonNull MyTextView tvTagTitle,
      @NonNull TextView tvTimeTable, @NonNull TextView tvTrainCode, @NonNull View vEnd,
      @NonNull View vStart) {
    this.rootView = rootView;
    this.customEvnoFen = customEvnoFen;
    this.ibvInstructions = ibvInstructions;
    this.ibvTravelStandard = ibvTravelStandard;
    this.ivThemeBg = ivThemeBg;
    this.ivTrainDetails = ivTrainDetails;
    this.llTabSeats = llTabSeats;
    this.llTrainExpandDetails = llTrainExpandDetails;
    this.llTrainRouteInfoView = llTrainRouteInfoView;
    this.llTrainTitle = llTrainTitle;
    this.llTrainTransferInfoContainer = llTrainTransferInfoContainer;
    this.llTrainTransferInfoView = llTrainTransferInfoView;
    this.rvPrice = rvPrice;
    this.rvRoute = rvRoute;
    this.scContainer = scContainer;
    this.topBarContainer = topBarContainer;
    this.tvArriveAddress = tvArriveAddress;
    this.tvArriveCity = tvArriveCity;
    this.tvArriveDate = tvArriveDate;
    this.tvArriveTime = tvArriveTime;
    this.tvDepartAddress = tvDepartAddress;
    this.tvDepartCity = tvDepartCity;
    this.tvDepartDate = tvDepartDate;
    this.tvDepartTime = tvDepartTime;
    this.tvRunTime = tvRunTime;
    this.tvTagTitle = tvTagTitle;
    this.tvTimeTable = tvTimeTable;
    this.tvTrainCode = tvTrainCode;
    this.vEnd = vEnd;
    this.vStart = vStart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActyTrainQueryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes from the XML have no container to apply to
    // until a caller adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyTrainQueryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent with attach set to false produces layout params from that
    // parent, while the root itself, not the parent, comes back; attaching is left to the explicit
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.acty_train_query_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a failed lookup throws with the root already added to parent.
    return bind(root);
  }

  /**
   * Lookups follow field order, so the message names the earliest missing id: with tv_run_time and
   * v_start both absent, the block exits at tv_run_time, and v_start is never searched. A view
   * that has the right id but a class other than the declared one throws ClassCastException at its
   * assignment instead.
   */
  @NonNull
  public static ActyTrainQueryDetailsBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.custom_train_account;
      // findChildViewById searches the views beneath rootView for the id and returns null when
      // none matches; its generic result is cast to the declared type by this assignment.
      TranAccountView customEvnoFen = ViewBindings.findChildViewById(rootView, id);
      if (customEvnoFen == null) {
        break missingId;
      }

      id = R.id.ibv_instructions;
      ImageBtnView ibvInstructions = ViewBindings.findChildViewById(rootView, id);
      if (ibvInstructions == null) {
        break missingId;
      }

      id = R.id.ibv_travel_standard;
      ImageBtnView ibvTravelStandard = ViewBindings.findChildViewById(rootView, id);
      if (ibvTravelStandard == null) {
        break missingId;
      }

      id = R.id.iv_theme_bg;
      View ivThemeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeBg == null) {
        break missingId;
      }

      id = R.id.iv_train_details;
      ImageView ivTrainDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivTrainDetails == null) {
        break missingId;
      }

      id = R.id.ll_tab_seats;
      LinearLayout llTabSeats = ViewBindings.findChildViewById(rootView, id);
      if (llTabSeats == null) {
        break missingId;
      }

      id = R.id.ll_train_expand_details;
      LinearLayout llTrainExpandDetails = ViewBindings.findChildViewById(rootView, id);
      if (llTrainExpandDetails == null) {
        break missingId;
      }

      id = R.id.ll_train_route_info_view;
      LinearLayout llTrainRouteInfoView = ViewBindings.findChildViewById(rootView, id);
      if (llTrainRouteInfoView == null) {
        break missingId;
      }

      id = R.id.ll_train_title;
      LinearLayout llTrainTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTrainTitle == null) {
        break missingId;
      }

      id = R.id.ll_train_transfer_info_container;
      LinearLayout llTrainTransferInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTrainTransferInfoContainer == null) {
        break missingId;
      }

      id = R.id.ll_train_transfer_info_view;
      LinearLayout llTrainTransferInfoView = ViewBindings.findChildViewById(rootView, id);
      if (llTrainTransferInfoView == null) {
        break missingId;
      }

      id = R.id.rv_price;
      RecyclerView rvPrice = ViewBindings.findChildViewById(rootView, id);
      if (rvPrice == null) {
        break missingId;
      }

      id = R.id.rv_route;
      RecyclerView rvRoute = ViewBindings.findChildViewById(rootView, id);
      if (rvRoute == null) {
        break missingId;
      }

      id = R.id.sc_container;
      NestedScrollView scContainer = ViewBindings.findChildViewById(rootView, id);
      if (scContainer == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      XmlTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_arrive_address;
      TextView tvArriveAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveAddress == null) {
        break missingId;
      }

      id = R.id.tv_arrive_city;
      MyTextView tvArriveCity = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveCity == null) {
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

      id = R.id.tv_depart_address;
      TextView tvDepartAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartAddress == null) {
        break missingId;
      }

      id = R.id.tv_depart_city;
      MyTextView tvDepartCity = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartCity == null) {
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

      id = R.id.tv_run_time;
      TextView tvRunTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRunTime == null) {
        break missingId;
      }

      id = R.id.tv_tag_title;
      MyTextView tvTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTagTitle == null) {
        break missingId;
      }

      id = R.id.tv_time_table;
      TextView tvTimeTable = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTable == null) {
        break missingId;
      }

      id = R.id.tv_train_code;
      TextView tvTrainCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainCode == null) {
        break missingId;
      }

      id = R.id.v_end;
      View vEnd = ViewBindings.findChildViewById(rootView, id);
      if (vEnd == null) {
        break missingId;
      }

      id = R.id.v_start;
      View vStart = ViewBindings.findChildViewById(rootView, id);
      if (vStart == null) {
        break missingId;
      }

      // Reached only after all twenty-nine lookups returned a view; the root cast throws
      // ClassCastException if the top element of the layout is not a RelativeLayout.
      return new ActyTrainQueryDetailsBinding((RelativeLayout) rootView, customEvnoFen,
          ibvInstructions, ibvTravelStandard, ivThemeBg, ivTrainDetails, llTabSeats,
          llTrainExpandDetails, llTrainRouteInfoView, llTrainTitle, llTrainTransferInfoContainer,
          llTrainTransferInfoView, rvPrice, rvRoute, scContainer, topBarContainer, tvArriveAddress,
          tvArriveCity, tvArriveDate, tvArriveTime, tvDepartAddress, tvDepartCity, tvDepartDate,
          tvDepartTime, tvRunTime, tvTagTitle, tvTimeTable, tvTrainCode, vEnd, vStart);
    }
    // Converts the int id into its package:type/entry resource name, so the message shows the
    // layout's id name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it reaches the caller of inflate or bind unless caught there.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the p_acty_train_query_details layout to 15 typed, non-null view fields. The inflate
 * overloads build the tree, and bind finds each child by id in a fixed order before calling the
 * private constructor. Any missing child ends binding with a NullPointerException that names the
 * first id not found, so a built instance never holds a null view.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.HsTitleBar;
import com.custom.widget.text.ImageBtnView;
import com.custom.widget.text.MyTextView;
import com.module.person.melvelin.R;
import com.module.person.melvelin.components.train.TranAccountView;

/**
 * Every field is final and set once by the private constructor, so the views an instance exposes
 * always stay the same.
 */
public final class PActyTrainQueryDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind fills this field from R.id.custom_train_account, the same id the query screen's binding
   * uses for its field of the same name.
   */
  @NonNull
  public final TranAccountView customEvnoFen;

  @NonNull
  public final ImageBtnView ibvInstructions;

  /**
   * This field is typed as plain View, not ImageView, so the lookup accepts any view class under
   * iv_theme_bg. Callers need a cast to use image methods.
   */
  @NonNull
  public final View ivThemeBg;

  @NonNull
  public final ImageView ivTrainDetails;

  @NonNull
  public final LinearLayout llTabSeats;

  @NonNull
  public final LinearLayout llTrainExpandDetails;

  @NonNull
  public final LinearLayout llTrainRouteInfoView;

  @NonNull
  public final LinearLayout llTrainTransferInfoContainer;

  @NonNull
  public final LinearLayout llTrainTransferInfoView;

  @NonNull
  public final RecyclerView rvPrice;

  @NonNull
  public final NestedScrollView scContainer;

  @NonNull
  public final HsTitleBar topBarContainer;

  @NonNull
  public final MyTextView tvArriveCity;

  @NonNull
  public final MyTextView tvDepartCity;

  @NonNull
  public final MyTextView tvTagTitle;

  /**
   * bind passes the views positionally in field order. The four LinearLayout parameters share a
   * type, so a mix-up among them would compile without any error.
   */
  private PActyTrainQueryDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TranAccountView customEvnoFen, @NonNull ImageBtnView ibvInstructions,
      @NonNull View ivThemeBg, @NonNull ImageView ivTrainDetails, @NonNull LinearLayout llTabSeats,
      @NonNull LinearLayout llTrainExpandDetails, @NonNull LinearLayout llTrainRouteInfoView,
      @NonNull LinearLayout llTrainTransferInfoContainer,
      @NonNull LinearLayout llTrainTransferInfoView, @NonNull RecyclerView rvPrice,
      @NonNull NestedScrollView scContainer, @NonNull HsTitleBar topBarContainer,
      @NonNull MyTextView tvArriveCity, @NonNull MyTextView tvDepartCity,
      @NonNull MyTextView tvTagTitle) {
    this.rootView = rootView;
    this.customEvnoFen = customEvnoFen;
    this.ibvInstructions = ibvInstructions;
    this.ivThemeBg = ivThemeBg;
    this.ivTrainDetails = ivTrainDetails;
    this.llTabSeats = llTabSeats;
    this.llTrainExpandDetails = llTrainExpandDetails;
    this.llTrainRouteInfoView = llTrainRouteInfoView;
    this.llTrainTransferInfoContainer = llTrainTransferInfoContainer;
    this.llTrainTransferInfoView = llTrainTransferInfoView;
    this.rvPrice = rvPrice;
    this.scContainer = scContainer;
    this.topBarContainer = topBarContainer;
    this.tvArriveCity = tvArriveCity;
    this.tvDepartCity = tvDepartCity;
    this.tvTagTitle = tvTagTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PActyTrainQueryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives the root no parent layout params. The caller must add the
    // returned root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PActyTrainQueryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left off at this step, so the inflater returns the new root rather than
    // the parent. That root is what bind needs to search and cast.
    View root = inflater.inflate(R.layout.p_acty_train_query_details, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PActyTrainQueryDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The success path returns inside this labeled block. Leaving it early means some lookup
    // returned null, and id still holds that lookup's id.
    missingId: {
      id = R.id.custom_train_account;
      // A view of another class under this id throws a ClassCastException on assignment, not a
      // null result.
      TranAccountView customEvnoFen = ViewBindings.findChildViewById(rootView, id);
      if (customEvnoFen == null) {
        break missingId;
      }

      id = R.id.ibv_instructions;
      ImageBtnView ibvInstructions = ViewBindings.findChildViewById(rootView, id);
      if (ibvInstructions == null) {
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

      id = R.id.sc_container;
      NestedScrollView scContainer = ViewBindings.findChildViewById(rootView, id);
      if (scContainer == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      HsTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_arrive_city;
      MyTextView tvArriveCity = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveCity == null) {
        break missingId;
      }

      id = R.id.tv_depart_city;
      MyTextView tvDepartCity = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartCity == null) {
        break missingId;
      }

      id = R.id.tv_tag_title;
      MyTextView tvTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTagTitle == null) {
        break missingId;
      }

      // This runs only after all 15 lookups succeed. The cast fails with a ClassCastException if
      // the layout root is not a RelativeLayout.
      return new PActyTrainQueryDetailsBinding((RelativeLayout) rootView, customEvnoFen,
          ibvInstructions, ivThemeBg, ivTrainDetails, llTabSeats, llTrainExpandDetails,
          llTrainRouteInfoView, llTrainTransferInfoContainer, llTrainTransferInfoView, rvPrice,
          scContainer, topBarContainer, tvArriveCity, tvDepartCity, tvTagTitle);
    }
    // Example: if rv_price is missing, the lookups before it succeed, id stays R.id.rv_price, and
    // the message ends with the full resource name for rv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

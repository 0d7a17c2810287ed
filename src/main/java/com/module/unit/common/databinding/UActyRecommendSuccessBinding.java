/*
 * Binds the views of the u_acty_recommend_success layout to typed final fields, so callers reach
 * each view without their own lookups. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up eighteen child ids under the root in a fixed order and stops at the first
 * one that is absent. When all are found, the private constructor stores the root and every child,
 * and getRoot returns the RelativeLayout root. A missing id ends the lookup with a
 * NullPointerException that names that resource, so a binding object never holds a null view.
 */
package com.module.unit.common.databinding;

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
import com.google.android.flexbox.FlexboxLayout;
import com.lihang.ShadowLayout;
import com.module.unit.common.R;

public final class UActyRecommendSuccessBinding implements ViewBinding {
  /**
   * The root of the inflated or bound tree, kept private and exposed only through getRoot; it is
   * typed RelativeLayout because bind casts the given view to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is one child found by id under the root; all are final and set once by
   * the constructor, so each keeps pointing at the same view object for the life of this binding.
   */
  @NonNull
  public final FlexboxLayout flexLxdDesc;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final LinearLayout llHotel;

  @NonNull
  public final LinearLayout llHotelMore;

  @NonNull
  public final LinearLayout llPopularExchange;

  @NonNull
  public final LinearLayout llSegment;

  @NonNull
  public final LinearLayout llToOrder;

  @NonNull
  public final RecyclerView rvHotels;

  @NonNull
  public final NestedScrollView slContainer;

  @NonNull
  public final ShadowLayout slIntegralMenu;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvBookSuccess;

  @NonNull
  public final TextView tvLxdDesc;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvPopularExchange;

  @NonNull
  public final TextView tvTravelerName;

  @NonNull
  public final TextView tvTravelerTitle;

  /**
   * Private so that the only way to get an instance is bind, which calls it only after checking
   * that every argument is non-null.
   */
  private UActyRecommendSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull FlexboxLayout flexLxdDesc, @NonNull ImageView ivLoading,
      @NonNull LinearLayout llHotel, @NonNull LinearLayout llHotelMore,
      @NonNull LinearLayout llPopularExchange, @NonNull LinearLayout llSegment,
      @NonNull LinearLayout llToOrder, @NonNull RecyclerView rvHotels,
      @NonNull NestedScrollView slContainer, @NonNull ShadowLayout slIntegralMenu,
      @NonNull TitleBar topBarContainer, @NonNull TextView tvBookSuccess,
      @NonNull TextView tvLxdDesc, @NonNull TextView tvMore, @NonNull TextView tvOrderNumber,
      @NonNull TextView tvPopularExchange, @NonNull TextView tvTravelerName,
      @NonNull TextView tvTravelerTitle) {
    this.rootView = rootView;
    this.flexLxdDesc = flexLxdDesc;
    this.ivLoading = ivLoading;
    this.llHotel = llHotel;
    this.llHotelMore = llHotelMore;
    this.llPopularExchange = llPopularExchange;
    this.llSegment = llSegment;
    this.llToOrder = llToOrder;
    this.rvHotels = rvHotels;
    this.slContainer = slContainer;
    this.slIntegralMenu = slIntegralMenu;
    this.topBarContainer = topBarContainer;
    this.tvBookSuccess = tvBookSuccess;
    this.tvLxdDesc = tvLxdDesc;
    this.tvMore = tvMore;
    this.tvOrderNumber = tvOrderNumber;
    this.tvPopularExchange = tvPopularExchange;
    this.tvTravelerName = tvTravelerName;
    this.tvTravelerTitle = tvTravelerTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the inflater has no container to build layout params
   * for the root; the caller must attach the returned root itself.
   */
  @NonNull
  public static UActyRecommendSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UActyRecommendSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so the inflater can still build layout params
    // for the root from the parent's type, while attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.u_acty_recommend_success, parent, false);
    // When this flag is true, parent must be non-null; the root is then added as the parent's last
    // child before bind checks its views.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the required ids, whether freshly inflated or already on
   * screen; rootView must be a RelativeLayout, or the cast in the return statement throws
   * ClassCastException after all lookups succeed.
   */
  @NonNull
  public static UActyRecommendSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its id can be reported.
    int id;
    missingId: {
      // Each step stores the id it is about to look up before the lookup, so at a break id holds
      // exactly the id that was not found; the checks follow the field order, so when several
      // views are absent only the first is reported.
      id = R.id.flex_lxd_desc;
      FlexboxLayout flexLxdDesc = ViewBindings.findChildViewById(rootView, id);
      if (flexLxdDesc == null) {
        break missingId;
      }

      // Example: if flex_lxd_desc is present but iv_loading is not, id was last set here, the
      // block exits, and the message ends with the full resource name of iv_loading.
      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.ll_hotel;
      LinearLayout llHotel = ViewBindings.findChildViewById(rootView, id);
      if (llHotel == null) {
        break missingId;
      }

      id = R.id.ll_hotel_more;
      LinearLayout llHotelMore = ViewBindings.findChildViewById(rootView, id);
      if (llHotelMore == null) {
        break missingId;
      }

      id = R.id.ll_popular_exchange;
      LinearLayout llPopularExchange = ViewBindings.findChildViewById(rootView, id);
      if (llPopularExchange == null) {
        break missingId;
      }

      id = R.id.ll_segment;
      LinearLayout llSegment = ViewBindings.findChildViewById(rootView, id);
      if (llSegment == null) {
        break missingId;
      }

      id = R.id.ll_to_order;
      LinearLayout llToOrder = ViewBindings.findChildViewById(rootView, id);
      if (llToOrder == null) {
        break missingId;
      }

      id = R.id.rv_hotels;
      RecyclerView rvHotels = ViewBindings.findChildViewById(rootView, id);
      if (rvHotels == null) {
        break missingId;
      }

      id = R.id.sl_container;
      NestedScrollView slContainer = ViewBindings.findChildViewById(rootView, id);
      if (slContainer == null) {
        break missingId;
      }

      id = R.id.sl_integral_menu;
      ShadowLayout slIntegralMenu = ViewBindings.findChildViewById(rootView, id);
      if (slIntegralMenu == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_book_success;
      TextView tvBookSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvBookSuccess == null) {
        break missingId;
      }

      id = R.id.tv_lxd_desc;
      TextView tvLxdDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLxdDesc == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_popular_exchange;
      TextView tvPopularExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularExchange == null) {
        break missingId;
      }

      id = R.id.tv_traveler_name;
      TextView tvTravelerName = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelerName == null) {
        break missingId;
      }

      id = R.id.tv_traveler_title;
      TextView tvTravelerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelerTitle == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups returned views, so every constructor argument is
      // non-null.
      return new UActyRecommendSuccessBinding((RelativeLayout) rootView, flexLxdDesc, ivLoading,
          llHotel, llHotelMore, llPopularExchange, llSegment, llToOrder, rvHotels, slContainer,
          slIntegralMenu, topBarContainer, tvBookSuccess, tvLxdDesc, tvMore, tvOrderNumber,
          tvPopularExchange, tvTravelerName, tvTravelerTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable resource name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise of bind for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

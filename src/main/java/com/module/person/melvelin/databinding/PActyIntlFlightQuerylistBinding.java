/*
 * Binds the child views of the p_acty_intl_flight_querylist layout to typed final fields, so
 * callers reach them without repeated lookups. Callers either inflate the layout through one of
 * the inflate overloads or hand an already inflated root to bind. Both paths end in bind, which
 * resolves every child by its resource id in a fixed order and passes them all to the constructor.
 * The instance holds nothing but these references, and getRoot returns the RelativeLayout root. A
 * layout lacking any expected id makes bind throw instead of producing a partly filled object.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.XmlTitleBar;
import com.custom.widget.empty.NullView;
import com.custom.widget.text.MyTextView;
import com.lihang.ShadowLayout;
import com.module.person.melvelin.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; instances built by
 * bind have every field non-null, because bind refuses to construct one while any view is missing.
 */
public final class PActyIntlFlightQuerylistBinding implements ViewBinding {
  /**
   * The layout root itself, cast from the view given to bind rather than found by id like the
   * other fields.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDirectFlight;

  @NonNull
  public final ImageView ivSortPrice;

  @NonNull
  public final ImageView ivSortTime;

  @NonNull
  public final ImageView ivTagTitle;

  @NonNull
  public final ImageView ivTitleExpand;

  @NonNull
  public final LinearLayout llBottomContainer;

  @NonNull
  public final LinearLayout llDirectFlight;

  @NonNull
  public final LinearLayout llEmptyView;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llSortPrice;

  @NonNull
  public final LinearLayout llSortTime;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final NullView nullView;

  @NonNull
  public final RecyclerView rvFlights;

  @NonNull
  public final ShadowLayout sdlTopContainer;

  @NonNull
  public final XmlTitleBar topBarContainer;

  @NonNull
  public final MyTextView tvArriveCity;

  @NonNull
  public final MyTextView tvDepartCity;

  @NonNull
  public final MyTextView tvDepartTime;

  @NonNull
  public final TextView tvDirectFlight;

  @NonNull
  public final TextView tvSortPrice;

  @NonNull
  public final TextView tvSortTime;

  @NonNull
  public final MyTextView tvTagTitle;

  @NonNull
  public final TextView tvTopTax;

  /**
   * Only stores the given references and performs no lookup or check, so a caller building it
   * directly gets none of the guarantees bind gives; argument order follows the field order and
   * the order bind passes them in.
   */
  public PActyIntlFlightQuerylistBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDirectFlight, @NonNull ImageView ivSortPrice,
      @NonNull ImageView ivSortTime, @NonNull ImageView ivTagTitle,
      @NonNull ImageView ivTitleExpand, @NonNull LinearLayout llBottomContainer,
      @NonNull LinearLayout llDirectFlight, @NonNull LinearLayout llEmptyView,
      @NonNull LinearLayout llLoading, @NonNull LinearLayout llSortPrice,
      @NonNull LinearLayout llSortTime, @NonNull LinearLayout llTitle, @NonNull NullView nullView,
      @NonNull RecyclerView rvFlights, @NonNull ShadowLayout sdlTopContainer,
      @NonNull XmlTitleBar topBarContainer, @NonNull MyTextView tvArriveCity,
      @NonNull MyTextView tvDepartCity, @NonNull MyTextView tvDepartTime,
      @NonNull TextView tvDirectFlight, @NonNull TextView tvSortPrice, @NonNull TextView tvSortTime,
      @NonNull MyTextView tvTagTitle, @NonNull TextView tvTopTax) {
    this.rootView = rootView;
    this.ivDirectFlight = ivDirectFlight;
    this.ivSortPrice = ivSortPrice;
    this.ivSortTime = ivSortTime;
    this.ivTagTitle = ivTagTitle;
    this.ivTitleExpand = ivTitleExpand;
    this.llBottomContainer = llBottomContainer;
    this.llDirectFlight = llDirectFlight;
    this.llEmptyView = llEmptyView;
    this.llLoading = llLoading;
    this.llSortPrice = llSortPrice;
    this.llSortTime = llSortTime;
    this.llTitle = llTitle;
    this.nullView = nullView;
    this.rvFlights = rvFlights;
    this.sdlTopContainer = sdlTopContainer;
    this.topBarContainer = topBarContainer;
    this.tvArriveCity = tvArriveCity;
    this.tvDepartCity = tvDepartCity;
    this.tvDepartTime = tvDepartTime;
    this.tvDirectFlight = tvDirectFlight;
    this.tvSortPrice = tvSortPrice;
    this.tvSortTime = tvSortTime;
    this.tvTagTitle = tvTagTitle;
    this.tvTopTax = tvTopTax;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static PActyIntlFlightQuerylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PActyIntlFlightQuerylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout root rather than the parent;
    // a non-null parent still supplies layout params matching the root's layout attributes.
    View root = inflater.inflate(R.layout.p_acty_intl_flight_querylist, parent, false);
    // Attachment is done by hand afterwards, which keeps root pointing at the inflated layout
    // whether or not it is attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere; it must be a RelativeLayout, otherwise the cast in the
   * final return throws ClassCastException, but only after all lookups have succeeded.
   */
  @NonNull
  public static PActyIntlFlightQuerylistBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends the lookup with an error.
    int id;
    // Each failed check breaks out of this labeled block, skipping the constructor call and
    // landing on the error code with id still holding the id that failed.
    missingId: {
      // Lookups run in this order, so when several views are missing only the first is reported;
      // with both ll_sort_price and tv_top_tax absent, the message names ll_sort_price.
      id = R.id.iv_direct_flight;
      ImageView ivDirectFlight = ViewBindings.findChildViewById(rootView, id);
      if (ivDirectFlight == null) {
        break missingId;
      }

      id = R.id.iv_sort_price;
      ImageView ivSortPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivSortPrice == null) {
        break missingId;
      }

      id = R.id.iv_sort_time;
      ImageView ivSortTime = ViewBindings.findChildViewById(rootView, id);
      if (ivSortTime == null) {
        break missingId;
      }

      id = R.id.iv_tag_title;
      ImageView ivTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTagTitle == null) {
        break missingId;
      }

      // The id entry is iv_title_expend while the field is ivTitleExpand, so search the layout for
      // that id when renaming or moving this view.
      id = R.id.iv_title_expend;
      ImageView ivTitleExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleExpand == null) {
        break missingId;
      }

      id = R.id.ll_bottom_container;
      LinearLayout llBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomContainer == null) {
        break missingId;
      }

      id = R.id.ll_direct_flight;
      LinearLayout llDirectFlight = ViewBindings.findChildViewById(rootView, id);
      if (llDirectFlight == null) {
        break missingId;
      }

      id = R.id.ll_empty_view;
      LinearLayout llEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyView == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.ll_sort_price;
      LinearLayout llSortPrice = ViewBindings.findChildViewById(rootView, id);
      if (llSortPrice == null) {
        break missingId;
      }

      id = R.id.ll_sort_time;
      LinearLayout llSortTime = ViewBindings.findChildViewById(rootView, id);
      if (llSortTime == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.null_view;
      NullView nullView = ViewBindings.findChildViewById(rootView, id);
      if (nullView == null) {
        break missingId;
      }

      // findChildViewById searches the views below rootView, not rootView itself, so an id placed
      // on the root would make this lookup fail.
      id = R.id.rv_flights;
      RecyclerView rvFlights = ViewBindings.findChildViewById(rootView, id);
      if (rvFlights == null) {
        break missingId;
      }

      id = R.id.sdl_top_container;
      ShadowLayout sdlTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (sdlTopContainer == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      XmlTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_depart_time;
      MyTextView tvDepartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartTime == null) {
        break missingId;
      }

      id = R.id.tv_direct_flight;
      TextView tvDirectFlight = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectFlight == null) {
        break missingId;
      }

      id = R.id.tv_sort_price;
      TextView tvSortPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSortPrice == null) {
        break missingId;
      }

      id = R.id.tv_sort_time;
      TextView tvSortTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSortTime == null) {
        break missingId;
      }

      id = R.id.tv_tag_title;
      MyTextView tvTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTagTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_tax;
      TextView tvTopTax = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTax == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups returned a view.
      return new PActyIntlFlightQuerylistBinding((RelativeLayout) rootView, ivDirectFlight,
          ivSortPrice, ivSortTime, ivTagTitle, ivTitleExpand, llBottomContainer, llDirectFlight,
          llEmptyView, llLoading, llSortPrice, llSortTime, llTitle, nullView, rvFlights,
          sdlTopContainer, topBarContainer, tvArriveCity, tvDepartCity, tvDepartTime,
          tvDirectFlight, tvSortPrice, tvSortTime, tvTagTitle, tvTopTax);
    }
    // getResourceName gives the full package:id/entry form, so a missing rv_flights yields a
    // message ending in "<package>:id/rv_flights".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with NullPointerException means bind never returns null, so callers need no null
    // check on its result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the p_view_flight_round_trip_list layout to fourteen typed references plus its
 * LinearLayout root. inflate builds the view tree and passes it to bind. bind looks up each
 * required child by id in a fixed order, binds the include_null child through
 * HsViewNullDataBinding, and only then calls the constructor. If any child is absent, bind stops
 * at the first gap and throws a NullPointerException naming that id, so a binding that bind
 * returns always has every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.app.core.databinding.HsViewNullDataBinding;
import com.custom.widget.text.MyTextView;
import com.module.person.melvelin.R;

public final class PViewFlightRoundTripListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds a nested binding built by HsViewNullDataBinding.bind from the view with id include_null,
   * not that view itself.
   */
  @NonNull
  public final HsViewNullDataBinding nullData;

  @NonNull
  public final ImageView ivSelectAir;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llMoreDate;

  @NonNull
  public final LinearLayout llSelectInfo;

  @NonNull
  public final RecyclerView rvDate;

  @NonNull
  public final RecyclerView rvFlights;

  @NonNull
  public final TextView tvFilterCount;

  @NonNull
  public final MyTextView tvSelectFlightInfo;

  @NonNull
  public final MyTextView tvSelectPrice;

  @NonNull
  public final MyTextView tvSortPrice;

  @NonNull
  public final MyTextView tvSortTime;

  @NonNull
  public final TextView tvTripType;

  /**
   * The constructor is public and only stores what it is given; it looks nothing up and checks
   * nothing, so views passed in directly are kept as they are.
   */
  public PViewFlightRoundTripListBinding(@NonNull LinearLayout rootView,
      @NonNull HsViewNullDataBinding nullData, @NonNull ImageView ivSelectAir,
      @NonNull LinearLayout llFilter, @NonNull LinearLayout llLoading,
      @NonNull LinearLayout llMoreDate, @NonNull LinearLayout llSelectInfo,
      @NonNull RecyclerView rvDate, @NonNull RecyclerView rvFlights, @NonNull TextView tvFilterCount,
      @NonNull MyTextView tvSelectFlightInfo, @NonNull MyTextView tvSelectPrice,
      @NonNull MyTextView tvSortPrice, @NonNull MyTextView tvSortTime,
      @NonNull TextView tvTripType) {
    this.rootView = rootView;
    this.nullData = nullData;
    this.ivSelectAir = ivSelectAir;
    this.llFilter = llFilter;
    this.llLoading = llLoading;
    this.llMoreDate = llMoreDate;
    this.llSelectInfo = llSelectInfo;
    this.rvDate = rvDate;
    this.rvFlights = rvFlights;
    this.tvFilterCount = tvFilterCount;
    this.tvSelectFlightInfo = tvSelectFlightInfo;
    this.tvSelectPrice = tvSelectPrice;
    this.tvSortPrice = tvSortPrice;
    this.tvSortTime = tvSortTime;
    this.tvTripType = tvTripType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PViewFlightRoundTripListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root itself, which is what
    // bind needs; parent, if non-null, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.p_view_flight_round_trip_list, parent, false);
    // Attaching is done by hand after inflation; true with a null parent throws on addView, so a
    // parent is required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PViewFlightRoundTripListBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so when the block is left early it still holds the id of
    // the view that was not found.
    int id;
    // The labeled block lets every failed lookup jump straight to the error path with one break;
    // the label shares its name with the String below, which Java allows because labels and
    // variables live in separate namespaces.
    missingId: {
      id = R.id.include_null;
      View includeNull = ViewBindings.findChildViewById(rootView, id);
      if (includeNull == null) {
        break missingId;
      }
      // The include is bound as soon as it is found, before the remaining ids are checked.
      HsViewNullDataBinding binding_includeNull = HsViewNullDataBinding.bind(includeNull);

      id = R.id.iv_select_air;
      ImageView ivSelectAir = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAir == null) {
        break missingId;
      }

      // Lookups run in field order; for example, if both ll_filter and rv_date are absent, the
      // exception names ll_filter because it is checked first.
      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.ll_more_date;
      LinearLayout llMoreDate = ViewBindings.findChildViewById(rootView, id);
      if (llMoreDate == null) {
        break missingId;
      }

      id = R.id.ll_select_info;
      LinearLayout llSelectInfo = ViewBindings.findChildViewById(rootView, id);
      if (llSelectInfo == null) {
        break missingId;
      }

      id = R.id.rv_date;
      RecyclerView rvDate = ViewBindings.findChildViewById(rootView, id);
      if (rvDate == null) {
        break missingId;
      }

      id = R.id.rv_flights;
      RecyclerView rvFlights = ViewBindings.findChildViewById(rootView, id);
      if (rvFlights == null) {
        break missingId;
      }

      id = R.id.tv_filter_count;
      TextView tvFilterCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterCount == null) {
        break missingId;
      }

      id = R.id.tv_select_flight_info;
      MyTextView tvSelectFlightInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectFlightInfo == null) {
        break missingId;
      }

      id = R.id.tv_select_price;
      MyTextView tvSelectPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPrice == null) {
        break missingId;
      }

      id = R.id.tv_sort_price;
      MyTextView tvSortPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSortPrice == null) {
        break missingId;
      }

      id = R.id.tv_sort_time;
      MyTextView tvSortTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSortTime == null) {
        break missingId;
      }

      id = R.id.tv_trip_type;
      TextView tvTripType = ViewBindings.findChildViewById(rootView, id);
      if (tvTripType == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the cast to LinearLayout throws ClassCastException
      // if the layout root is of another type.
      return new PViewFlightRoundTripListBinding((LinearLayout) rootView, binding_includeNull,
          ivSelectAir, llFilter, llLoading, llMoreDate, llSelectInfo, rvDate, rvFlights,
          tvFilterCount, tvSelectFlightInfo, tvSelectPrice, tvSortPrice, tvSortTime, tvTripType);
    }
    // getResourceName turns the saved id into its full resource name for the message; for example,
    // a missing tv_trip_type yields text ending in id/tv_trip_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

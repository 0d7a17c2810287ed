/*
 * Holds typed references to the views of layout_flight_info_bottom, so callers can fill the price
 * rows and texts for adult, children and baby and the withdrawal policy row without repeated id
 * lookups. inflate adds the layout's views straight into a required parent and then hands that
 * parent to bind. bind finds each of the fourteen views by id and passes them to the private
 * constructor, so every instance has all fields set and none change afterwards.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.melvelin.R;

public final class LayoutFlightInfoBottomBinding implements ViewBinding {
  /**
   * Whatever View was passed to bind; when built through inflate this is the caller's parent
   * container, not a view from the layout, which is why it is typed as View rather than
   * LinearLayout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llFlightBottomContianer;

  @NonNull
  public final LinearLayout llPriceAdult;

  @NonNull
  public final LinearLayout llPriceBaby;

  @NonNull
  public final LinearLayout llPriceChildren;

  @NonNull
  public final LinearLayout llWithdrawalPolicy;

  @NonNull
  public final TextView tvConstructionFuelPriceAdult;

  @NonNull
  public final TextView tvConstructionFuelPriceBaby;

  @NonNull
  public final TextView tvConstructionFuelPriceChildren;

  @NonNull
  public final TextView tvPriceAdult;

  @NonNull
  public final TextView tvPriceBaby;

  @NonNull
  public final TextView tvPriceChildren;

  @NonNull
  public final TextView tvPriceTitleBaby;

  @NonNull
  public final TextView tvPriceTitleChildren;

  @NonNull
  public final TextView tvWithdrawalPolicy;

  private LayoutFlightInfoBottomBinding(@NonNull View rootView,
      @NonNull LinearLayout llFlightBottomContianer, @NonNull LinearLayout llPriceAdult,
      @NonNull LinearLayout llPriceBaby, @NonNull LinearLayout llPriceChildren,
      @NonNull LinearLayout llWithdrawalPolicy, @NonNull TextView tvConstructionFuelPriceAdult,
      @NonNull TextView tvConstructionFuelPriceBaby,
      @NonNull TextView tvConstructionFuelPriceChildren, @NonNull TextView tvPriceAdult,
      @NonNull TextView tvPriceBaby, @NonNull TextView tvPriceChildren,
      @NonNull TextView tvPriceTitleBaby, @NonNull TextView tvPriceTitleChildren,
      @NonNull TextView tvWithdrawalPolicy) {
    this.rootView = rootView;
    this.llFlightBottomContianer = llFlightBottomContianer;
    this.llPriceAdult = llPriceAdult;
    this.llPriceBaby = llPriceBaby;
    this.llPriceChildren = llPriceChildren;
    this.llWithdrawalPolicy = llWithdrawalPolicy;
    this.tvConstructionFuelPriceAdult = tvConstructionFuelPriceAdult;
    this.tvConstructionFuelPriceBaby = tvConstructionFuelPriceBaby;
    this.tvConstructionFuelPriceChildren = tvConstructionFuelPriceChildren;
    this.tvPriceAdult = tvPriceAdult;
    this.tvPriceBaby = tvPriceBaby;
    this.tvPriceChildren = tvPriceChildren;
    this.tvPriceTitleBaby = tvPriceTitleBaby;
    this.tvPriceTitleChildren = tvPriceTitleChildren;
    this.tvWithdrawalPolicy = tvWithdrawalPolicy;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the sibling bindings there is no attach flag and no overload without a parent: the
   * views always end up inside parent.
   */
  @NonNull
  public static LayoutFlightInfoBottomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent", since the views need a container to be added to and
    // that container becomes the root handed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root this two-argument inflate attaches the views to parent; the returned
    // view is ignored and parent itself is searched, so views with the same ids already inside
    // parent can be matched instead.
    inflater.inflate(R.layout.layout_flight_info_bottom, parent);
    return bind(parent);
  }

  /**
   * Each lookup reassigns id before searching, so a failed lookup breaks out of the labeled block
   * with id naming the view that was not found. Assigning a found view to a TextView or
   * LinearLayout local casts it, so a view of another type at that id throws ClassCastException
   * rather than this method's exception.
   */
  @NonNull
  public static LayoutFlightInfoBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: if the first two views are present but ll_price_baby is absent, the block exits
      // on the third lookup with id set to R.id.ll_price_baby, and the eleven later lookups are
      // skipped.
      id = R.id.ll_flight_bottom_contianer;
      LinearLayout llFlightBottomContianer = ViewBindings.findChildViewById(rootView, id);
      if (llFlightBottomContianer == null) {
        break missingId;
      }

      id = R.id.ll_price_adult;
      LinearLayout llPriceAdult = ViewBindings.findChildViewById(rootView, id);
      if (llPriceAdult == null) {
        break missingId;
      }

      id = R.id.ll_price_baby;
      LinearLayout llPriceBaby = ViewBindings.findChildViewById(rootView, id);
      if (llPriceBaby == null) {
        break missingId;
      }

      id = R.id.ll_price_children;
      LinearLayout llPriceChildren = ViewBindings.findChildViewById(rootView, id);
      if (llPriceChildren == null) {
        break missingId;
      }

      id = R.id.ll_withdrawal_policy;
      LinearLayout llWithdrawalPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llWithdrawalPolicy == null) {
        break missingId;
      }

      id = R.id.tv_construction_fuel_price_adult;
      TextView tvConstructionFuelPriceAdult = ViewBindings.findChildViewById(rootView, id);
      if (tvConstructionFuelPriceAdult == null) {
        break missingId;
      }

      id = R.id.tv_construction_fuel_price_baby;
      TextView tvConstructionFuelPriceBaby = ViewBindings.findChildViewById(rootView, id);
      if (tvConstructionFuelPriceBaby == null) {
        break missingId;
      }

      id = R.id.tv_construction_fuel_price_children;
      TextView tvConstructionFuelPriceChildren = ViewBindings.findChildViewById(rootView, id);
      if (tvConstructionFuelPriceChildren == null) {
        break missingId;
      }

      id = R.id.tv_price_adult;
      TextView tvPriceAdult = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceAdult == null) {
        break missingId;
      }

      id = R.id.tv_price_baby;
      TextView tvPriceBaby = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceBaby == null) {
        break missingId;
      }

      id = R.id.tv_price_children;
      TextView tvPriceChildren = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceChildren == null) {
        break missingId;
      }

      id = R.id.tv_price_title_baby;
      TextView tvPriceTitleBaby = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitleBaby == null) {
        break missingId;
      }

      id = R.id.tv_price_title_children;
      TextView tvPriceTitleChildren = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitleChildren == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal_policy;
      TextView tvWithdrawalPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawalPolicy == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; rootView is stored without a cast, so
      // any View may serve as root.
      return new LayoutFlightInfoBottomBinding(rootView, llFlightBottomContianer, llPriceAdult,
          llPriceBaby, llPriceChildren, llWithdrawalPolicy, tvConstructionFuelPriceAdult,
          tvConstructionFuelPriceBaby, tvConstructionFuelPriceChildren, tvPriceAdult, tvPriceBaby,
          tvPriceChildren, tvPriceTitleBaby, tvPriceTitleChildren, tvWithdrawalPolicy);
    }
    // Runs only on the failure path and turns the numeric id into its resource name for the
    // message; when several views are absent, only the first in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

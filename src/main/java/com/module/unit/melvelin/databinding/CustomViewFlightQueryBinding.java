/*
 * Gives typed access to the eighteen named children of the custom_view_flight_query layout under a
 * LinearLayout root. They mix standard widgets with the MyTabLayout and MyTextView types. inflate
 * builds the tree from R.layout.custom_view_flight_query and passes it to bind, which is also the
 * entry point for a view that is already inflated. bind looks up each child by id in a fixed order
 * and keeps the found views in locals. It calls the private constructor only after all of them are
 * found, so every public field of a returned binding points to a view from the same tree. Each
 * successful bind returns a new binding, and instances share no state.
 */
package com.module.unit.melvelin.databinding;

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

import com.custom.widget.tab.MyTabLayout;
import com.custom.widget.text.MyTextView;
import com.module.unit.melvelin.R;

public final class CustomViewFlightQueryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTravelerArrow;

  @NonNull
  public final LinearLayout llAddSegment;

  @NonNull
  public final LinearLayout llHistoryTrip;

  @NonNull
  public final LinearLayout llMultiSegment;

  @NonNull
  public final LinearLayout llMultiSegmentContainer;

  @NonNull
  public final LinearLayout llNumber;

  @NonNull
  public final LinearLayout llTravelerClear;

  @NonNull
  public final LinearLayout llTravelerContainer;

  @NonNull
  public final RecyclerView rvHistoryTrip;

  @NonNull
  public final MyTabLayout tlTabsFlight;

  @NonNull
  public final MyTextView tvCabin;

  @NonNull
  public final TextView tvHistoryClear;

  @NonNull
  public final MyTextView tvNumber;

  @NonNull
  public final TextView tvSearchFlight;

  @NonNull
  public final MyTextView tvTravelerName;

  @NonNull
  public final View vCabin;

  @NonNull
  public final View vTabFlight;

  @NonNull
  public final View vTraveler;

  /**
   * Parameters come in the same order, alphabetical by name, in which bind finds them. Because the
   * constructor is private, bind is the only way to create an instance, and the non-null guarantee
   * depends on keeping it that way.
   */
  private CustomViewFlightQueryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTravelerArrow, @NonNull LinearLayout llAddSegment,
      @NonNull LinearLayout llHistoryTrip, @NonNull LinearLayout llMultiSegment,
      @NonNull LinearLayout llMultiSegmentContainer, @NonNull LinearLayout llNumber,
      @NonNull LinearLayout llTravelerClear, @NonNull LinearLayout llTravelerContainer,
      @NonNull RecyclerView rvHistoryTrip, @NonNull MyTabLayout tlTabsFlight,
      @NonNull MyTextView tvCabin, @NonNull TextView tvHistoryClear, @NonNull MyTextView tvNumber,
      @NonNull TextView tvSearchFlight, @NonNull MyTextView tvTravelerName, @NonNull View vCabin,
      @NonNull View vTabFlight, @NonNull View vTraveler) {
    this.rootView = rootView;
    this.ivTravelerArrow = ivTravelerArrow;
    this.llAddSegment = llAddSegment;
    this.llHistoryTrip = llHistoryTrip;
    this.llMultiSegment = llMultiSegment;
    this.llMultiSegmentContainer = llMultiSegmentContainer;
    this.llNumber = llNumber;
    this.llTravelerClear = llTravelerClear;
    this.llTravelerContainer = llTravelerContainer;
    this.rvHistoryTrip = rvHistoryTrip;
    this.tlTabsFlight = tlTabsFlight;
    this.tvCabin = tvCabin;
    this.tvHistoryClear = tvHistoryClear;
    this.tvNumber = tvNumber;
    this.tvSearchFlight = tvSearchFlight;
    this.tvTravelerName = tvTravelerName;
    this.vCabin = vCabin;
    this.vTabFlight = vTabFlight;
    this.vTraveler = vTraveler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewFlightQueryBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a standalone view: with no parent it gets no layout params from a
    // parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewFlightQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets LayoutInflater take layout params from the parent without
    // adding the view. The explicit addView below then attaches it, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.custom_view_flight_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewFlightQueryBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Every lookup below follows one pattern: id is assigned before the search, so when a break
      // fires, id always names the view that was being searched.
      id = R.id.iv_traveler_arrow;
      ImageView ivTravelerArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTravelerArrow == null) {
        break missingId;
      }

      id = R.id.ll_add_segment;
      LinearLayout llAddSegment = ViewBindings.findChildViewById(rootView, id);
      if (llAddSegment == null) {
        break missingId;
      }

      id = R.id.ll_history_trip;
      LinearLayout llHistoryTrip = ViewBindings.findChildViewById(rootView, id);
      if (llHistoryTrip == null) {
        break missingId;
      }

      id = R.id.ll_multi_segment;
      LinearLayout llMultiSegment = ViewBindings.findChildViewById(rootView, id);
      if (llMultiSegment == null) {
        break missingId;
      }

      id = R.id.ll_multi_segment_container;
      LinearLayout llMultiSegmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMultiSegmentContainer == null) {
        break missingId;
      }

      id = R.id.ll_number;
      LinearLayout llNumber = ViewBindings.findChildViewById(rootView, id);
      if (llNumber == null) {
        break missingId;
      }

      id = R.id.ll_traveler_clear;
      LinearLayout llTravelerClear = ViewBindings.findChildViewById(rootView, id);
      if (llTravelerClear == null) {
        break missingId;
      }

      id = R.id.ll_traveler_container;
      LinearLayout llTravelerContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTravelerContainer == null) {
        break missingId;
      }

      id = R.id.rv_history_trip;
      RecyclerView rvHistoryTrip = ViewBindings.findChildViewById(rootView, id);
      if (rvHistoryTrip == null) {
        break missingId;
      }

      id = R.id.tl_tabs_flight;
      // The lookup's generic result is cast to the local's declared type. A view with this id that
      // is not a MyTabLayout therefore throws ClassCastException rather than returning null.
      MyTabLayout tlTabsFlight = ViewBindings.findChildViewById(rootView, id);
      if (tlTabsFlight == null) {
        break missingId;
      }

      id = R.id.tv_cabin;
      MyTextView tvCabin = ViewBindings.findChildViewById(rootView, id);
      if (tvCabin == null) {
        break missingId;
      }

      id = R.id.tv_history_clear;
      TextView tvHistoryClear = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryClear == null) {
        break missingId;
      }

      id = R.id.tv_number;
      MyTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_search_flight;
      TextView tvSearchFlight = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchFlight == null) {
        break missingId;
      }

      id = R.id.tv_traveler_name;
      MyTextView tvTravelerName = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelerName == null) {
        break missingId;
      }

      id = R.id.v_cabin;
      // vCabin, vTabFlight and vTraveler are typed as plain View, so any view class with the
      // matching id passes these checks.
      View vCabin = ViewBindings.findChildViewById(rootView, id);
      if (vCabin == null) {
        break missingId;
      }

      id = R.id.v_tab_flight;
      View vTabFlight = ViewBindings.findChildViewById(rootView, id);
      if (vTabFlight == null) {
        break missingId;
      }

      id = R.id.v_traveler;
      View vTraveler = ViewBindings.findChildViewById(rootView, id);
      if (vTraveler == null) {
        break missingId;
      }

      // Reached only after all eighteen checks pass. The root cast requires the layout's top-level
      // view to be a LinearLayout.
      return new CustomViewFlightQueryBinding((LinearLayout) rootView, ivTravelerArrow,
          llAddSegment, llHistoryTrip, llMultiSegment, llMultiSegmentContainer, llNumber,
          llTravelerClear, llTravelerContainer, rvHistoryTrip, tlTabsFlight, tvCabin, tvHistoryClear,
          tvNumber, tvSearchFlight, tvTravelerName, vCabin, vTabFlight, vTraveler);
    }
    // Example trace: iv_traveler_arrow through tl_tabs_flight are all found, but tv_cabin is
    // missing. Then id equals R.id.tv_cabin here, and getResourceName turns it into its full
    // package:type/name form. The exception reports that one view, and the later ids are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the car flight query dialog layout, exposing sixteen child views on a LinearLayout root: a
 * TitleBar, a MyTabLayout, an EditText, an ImageView, a RecyclerView, seven LinearLayout
 * containers and four TextViews. inflate inflates the layout and passes its root to bind. bind
 * resolves the children by id in the order the fields are declared and only then constructs the
 * binding. If a view is missing, bind throws at the first one absent, so a partly filled binding
 * is never created.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.custom.widget.tab.MyTabLayout;
import com.module.unit.melvelin.R;

public final class UDialogCarFlightQueryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only editable field in the layout; this class adds no listener or input filter to it.
   */
  @NonNull
  public final EditText etFlightNo;

  @NonNull
  public final ImageView ivChangeFlight;

  /**
   * The seven LinearLayout fields must match LinearLayout elements (or subclasses) in the layout;
   * any other class makes bind throw ClassCastException at that lookup.
   */
  @NonNull
  public final LinearLayout llDateContainer;

  @NonNull
  public final LinearLayout llFlightCityContainer;

  @NonNull
  public final LinearLayout llFlightNo;

  @NonNull
  public final LinearLayout llFlightNoContainer;

  @NonNull
  public final LinearLayout llFromCity;

  @NonNull
  public final LinearLayout llQueryContainer;

  @NonNull
  public final LinearLayout llToCity;

  @NonNull
  public final RecyclerView rvFlightNo;

  /**
   * MyTabLayout and TitleBar are custom widget classes from another package. bind treats them like
   * any other view: it checks that an element with the id exists and casts it to the declared
   * class.
   */
  @NonNull
  public final MyTabLayout tlTabs;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvDepartDate;

  @NonNull
  public final TextView tvFromCity;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvToCity;

  /**
   * Private, so a binding can only be obtained through bind, which ensures every argument is
   * non-null before this runs.
   */
  private UDialogCarFlightQueryBinding(@NonNull LinearLayout rootView, @NonNull EditText etFlightNo,
      @NonNull ImageView ivChangeFlight, @NonNull LinearLayout llDateContainer,
      @NonNull LinearLayout llFlightCityContainer, @NonNull LinearLayout llFlightNo,
      @NonNull LinearLayout llFlightNoContainer, @NonNull LinearLayout llFromCity,
      @NonNull LinearLayout llQueryContainer, @NonNull LinearLayout llToCity,
      @NonNull RecyclerView rvFlightNo, @NonNull MyTabLayout tlTabs,
      @NonNull TitleBar topBarContainer, @NonNull TextView tvDepartDate,
      @NonNull TextView tvFromCity, @NonNull TextView tvSearch, @NonNull TextView tvToCity) {
    this.rootView = rootView;
    this.etFlightNo = etFlightNo;
    this.ivChangeFlight = ivChangeFlight;
    this.llDateContainer = llDateContainer;
    this.llFlightCityContainer = llFlightCityContainer;
    this.llFlightNo = llFlightNo;
    this.llFlightNoContainer = llFlightNoContainer;
    this.llFromCity = llFromCity;
    this.llQueryContainer = llQueryContainer;
    this.llToCity = llToCity;
    this.rvFlightNo = rvFlightNo;
    this.tlTabs = tlTabs;
    this.topBarContainer = topBarContainer;
    this.tvDepartDate = tvDepartDate;
    this.tvFromCity = tvFromCity;
    this.tvSearch = tvSearch;
    this.tvToCity = tvToCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UDialogCarFlightQueryBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with a null parent and no attachment, so the caller adds getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UDialogCarFlightQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so root is always the layout root. When attachToParent
    // is true, addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.u_dialog_car_flight_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UDialogCarFlightQueryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // Lookups follow field order, and only the first missing view is named. For example, a
      // layout lacking both ll_to_city and tv_search reports ll_to_city, because its lookup comes
      // earlier.
      id = R.id.et_flight_no;
      EditText etFlightNo = ViewBindings.findChildViewById(rootView, id);
      if (etFlightNo == null) {
        break missingId;
      }

      id = R.id.iv_change_flight;
      ImageView ivChangeFlight = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeFlight == null) {
        break missingId;
      }

      id = R.id.ll_date_container;
      LinearLayout llDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDateContainer == null) {
        break missingId;
      }

      id = R.id.ll_flight_city_container;
      LinearLayout llFlightCityContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFlightCityContainer == null) {
        break missingId;
      }

      id = R.id.ll_flight_no;
      LinearLayout llFlightNo = ViewBindings.findChildViewById(rootView, id);
      if (llFlightNo == null) {
        break missingId;
      }

      id = R.id.ll_flight_no_container;
      LinearLayout llFlightNoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFlightNoContainer == null) {
        break missingId;
      }

      id = R.id.ll_from_city;
      LinearLayout llFromCity = ViewBindings.findChildViewById(rootView, id);
      if (llFromCity == null) {
        break missingId;
      }

      id = R.id.ll_query_container;
      LinearLayout llQueryContainer = ViewBindings.findChildViewById(rootView, id);
      if (llQueryContainer == null) {
        break missingId;
      }

      id = R.id.ll_to_city;
      LinearLayout llToCity = ViewBindings.findChildViewById(rootView, id);
      if (llToCity == null) {
        break missingId;
      }

      id = R.id.rv_flight_no;
      RecyclerView rvFlightNo = ViewBindings.findChildViewById(rootView, id);
      if (rvFlightNo == null) {
        break missingId;
      }

      id = R.id.tl_tabs;
      // The assignment casts the found view to MyTabLayout, so an element of another class under
      // tl_tabs throws ClassCastException here instead of the missing-view exception.
      MyTabLayout tlTabs = ViewBindings.findChildViewById(rootView, id);
      if (tlTabs == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_depart_date;
      TextView tvDepartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartDate == null) {
        break missingId;
      }

      id = R.id.tv_from_city;
      TextView tvFromCity = ViewBindings.findChildViewById(rootView, id);
      if (tvFromCity == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_to_city;
      TextView tvToCity = ViewBindings.findChildViewById(rootView, id);
      if (tvToCity == null) {
        break missingId;
      }

      // All sixteen children have been found at this point; the root cast still requires the
      // layout's root element to be a LinearLayout.
      return new UDialogCarFlightQueryBinding((LinearLayout) rootView, etFlightNo, ivChangeFlight,
          llDateContainer, llFlightCityContainer, llFlightNo, llFlightNoContainer, llFromCity,
          llQueryContainer, llToCity, rvFlightNo, tlTabs, topBarContainer, tvDepartDate, tvFromCity,
          tvSearch, tvToCity);
    }
    // Turns the failed id into its full resource name for the message. The exception is unchecked,
    // so a layout out of step with this class fails when bind runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the flight query list layout to typed, non-null fields so callers can reach
 * them without their own lookups. Callers enter through one of the two inflate methods, which
 * inflate the layout and pass it to bind, or call bind directly on a view that is already
 * inflated. bind looks up twenty-one child views by id, in a fixed order, and calls the
 * constructor only when every one is found. A failed lookup stops the sequence at once and throws
 * with that view's resource name, so a later missing view is only reported after the earlier ones
 * exist.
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
import com.module.person.melvelin.R;

/**
 * Instances are immutable once built; each field keeps the reference found by bind for as long as
 * the binding is held.
 */
public final class PActyFlightQueryListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView sortPriceIcon;

  @NonNull
  public final ImageView sortTimeIcon;

  @NonNull
  public final ImageView tagTitleIcon;

  /**
   * Found under the id iv_title_expend; the field name keeps that spelling.
   */
  @NonNull
  public final ImageView titleExpendIcon;

  @NonNull
  public final LinearLayout bottomContainer;

  /**
   * Found under the id ll_empty_view; this is a different view from nullView and from
   * nullViewBackground.
   */
  @NonNull
  public final LinearLayout emptyViewLayout;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final LinearLayout moreDateLayout;

  @NonNull
  public final LinearLayout sortPriceLayout;

  @NonNull
  public final LinearLayout sortTimeLayout;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Found under the id null_view and typed as the custom NullView.
   */
  @NonNull
  public final NullView nullView;

  /**
   * Found under the id v_null_view and held as a plain View.
   */
  @NonNull
  public final View nullViewBackground;

  @NonNull
  public final RecyclerView dateRecycler;

  @NonNull
  public final RecyclerView flightsRecycler;

  @NonNull
  public final MyTextView arriveCityText;

  @NonNull
  public final MyTextView departCityText;

  /**
   * Found under the id top_bar_container, the same id the details binding uses for its title bar.
   */
  @NonNull
  public final XmlTitleBar topBar;

  @NonNull
  public final TextView sortPriceText;

  @NonNull
  public final TextView sortTimeText;

  @NonNull
  public final MyTextView tagTitleText;

  /**
   * Parameters are ordered by id name, not by field order, and bind passes them by position; when
   * adding a view, keep the same slot in both places, because several parameters share a type
   * (four ImageViews, seven LinearLayouts, two RecyclerViews), so a swap still compiles but binds
   * the wrong view.
   */
  public PActyFlightQueryListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView sortPriceIcon, @NonNull ImageView sortTimeIcon,
      @NonNull ImageView tagTitleIcon, @NonNull ImageView titleExpendIcon,
      @NonNull LinearLayout bottomContainer, @NonNull LinearLayout emptyViewLayout,
      @NonNull LinearLayout loadingLayout, @NonNull LinearLayout moreDateLayout,
      @NonNull LinearLayout sortPriceLayout, @NonNull LinearLayout sortTimeLayout,
      @NonNull LinearLayout titleLayout, @NonNull NullView nullView,
      @NonNull RecyclerView dateRecycler, @NonNull RecyclerView flightsRecycler,
      @NonNull XmlTitleBar topBar, @NonNull MyTextView arriveCityText,
      @NonNull MyTextView departCityText, @NonNull TextView sortPriceText,
      @NonNull TextView sortTimeText, @NonNull MyTextView tagTitleText,
      @NonNull View nullViewBackground) {
    this.root = rootView;
    this.sortPriceIcon = sortPriceIcon;
    this.sortTimeIcon = sortTimeIcon;
    this.tagTitleIcon = tagTitleIcon;
    this.titleExpendIcon = titleExpendIcon;
    this.bottomContainer = bottomContainer;
    this.emptyViewLayout = emptyViewLayout;
    this.loadingLayout = loadingLayout;
    this.moreDateLayout = moreDateLayout;
    this.sortPriceLayout = sortPriceLayout;
    this.sortTimeLayout = sortTimeLayout;
    this.titleLayout = titleLayout;
    this.nullView = nullView;
    this.nullViewBackground = nullViewBackground;
    this.dateRecycler = dateRecycler;
    this.flightsRecycler = flightsRecycler;
    this.arriveCityText = arriveCityText;
    this.departCityText = departCityText;
    this.topBar = topBar;
    this.sortPriceText = sortPriceText;
    this.sortTimeText = sortTimeText;
    this.tagTitleText = tagTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind cast from the view it was given.
    return root;
  }

  @NonNull
  public static PActyFlightQueryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PActyFlightQueryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while a non-null parent still
    // supplies the layout params for the root.
    View root = inflater.inflate(R.layout.p_acty_flight_query_list, parent, false);
    if (attachToParent) {
      // Attaching here, before bind runs, means the binding wraps a view that is already in the
      // parent's hierarchy.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PActyFlightQueryListBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; the return at the
    // end of the block is reached only after all twenty-one lookups succeed.
    missingId: {
      id = R.id.iv_sort_price;
      ImageView sortPriceIcon = ViewBindings.findChildViewById(rootView, id);
      if (sortPriceIcon == null) {
        break missingId;
      }

      id = R.id.iv_sort_time;
      ImageView sortTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (sortTimeIcon == null) {
        break missingId;
      }

      id = R.id.iv_tag_title;
      ImageView tagTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (tagTitleIcon == null) {
        break missingId;
      }

      id = R.id.iv_title_expend;
      ImageView titleExpendIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleExpendIcon == null) {
        break missingId;
      }

      id = R.id.ll_bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.ll_empty_view;
      LinearLayout emptyViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewLayout == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.ll_more_date;
      LinearLayout moreDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreDateLayout == null) {
        break missingId;
      }

      id = R.id.ll_sort_price;
      LinearLayout sortPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortPriceLayout == null) {
        break missingId;
      }

      id = R.id.ll_sort_time;
      LinearLayout sortTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortTimeLayout == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.null_view;
      NullView nullView = ViewBindings.findChildViewById(rootView, id);
      if (nullView == null) {
        break missingId;
      }

      // Two RecyclerViews are bound: this one under rv_date and flightsRecycler under rv_flights,
      // so their order here decides which one goes into which field.
      id = R.id.rv_date;
      RecyclerView dateRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dateRecycler == null) {
        break missingId;
      }

      id = R.id.rv_flights;
      RecyclerView flightsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (flightsRecycler == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      XmlTitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_arrive_city;
      MyTextView arriveCityText = ViewBindings.findChildViewById(rootView, id);
      if (arriveCityText == null) {
        break missingId;
      }

      id = R.id.tv_depart_city;
      MyTextView departCityText = ViewBindings.findChildViewById(rootView, id);
      if (departCityText == null) {
        break missingId;
      }

      id = R.id.tv_sort_price;
      TextView sortPriceText = ViewBindings.findChildViewById(rootView, id);
      if (sortPriceText == null) {
        break missingId;
      }

      id = R.id.tv_sort_time;
      TextView sortTimeText = ViewBindings.findChildViewById(rootView, id);
      if (sortTimeText == null) {
        break missingId;
      }

      id = R.id.tv_tag_title;
      MyTextView tagTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tagTitleText == null) {
        break missingId;
      }

      id = R.id.v_null_view;
      View nullViewBackground = ViewBindings.findChildViewById(rootView, id);
      if (nullViewBackground == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new PActyFlightQueryListBinding((RelativeLayout) rootView, sortPriceIcon, sortTimeIcon,
          tagTitleIcon, titleExpendIcon, bottomContainer, emptyViewLayout, loadingLayout,
          moreDateLayout, sortPriceLayout, sortTimeLayout, titleLayout, nullView, dateRecycler,
          flightsRecycler, topBar, arriveCityText, departCityText, sortPriceText, sortTimeText,
          tagTitleText, nullViewBackground);
    }
    // id still holds the lookup that failed, so the message names it; for example, if rv_flights
    // is absent the lookups before it have passed, id equals R.id.rv_flights, and the text ends
    // with its full resource name in package:id/rv_flights form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

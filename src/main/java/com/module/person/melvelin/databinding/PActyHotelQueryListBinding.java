/*
 * Wraps one inflated p_acty_hotel_query_list tree and keeps references to its RelativeLayout root
 * and thirty-one descendants. These include three RecyclerViews, four TextArrowViews, a NullView,
 * an XWebView and one plain View. Both inflate overloads inflate the layout and delegate to bind.
 * Bind looks up every child by ID in a fixed order and builds the binding only when all are
 * present. If one is absent, it throws a NullPointerException naming the first missing ID. Every
 * field is final, and getRoot hands back the root so a caller can place it.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.empty.NullView;
import com.custom.widget.text.ImageBtnView;
import com.custom.widget.text.MyTextView;
import com.custom.widget.text.TextArrowView;
import com.custom.widget.webview.XWebView;
import com.module.person.melvelin.R;

/**
 * Each instance belongs to one inflated tree; inflating again gives new views, so older bindings
 * keep pointing at the old ones.
 */
public final class PActyHotelQueryListBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout and returned unchanged by getRoot.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Found under R.id.fl_hotel_key_delete, whose name differs from the field's.
   */
  @NonNull
  public final FrameLayout keyDeleteContainer;

  /**
   * Found under R.id.ibv_list; mapButton just below comes from R.id.ibv_map, and both must be
   * ImageBtnView in the XML.
   */
  @NonNull
  public final ImageBtnView listButton;

  @NonNull
  public final ImageBtnView mapButton;

  /**
   * Found under R.id.iv_bar_back; searchIcon below comes from R.id.iv_hotel_key_search.
   */
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final LinearLayout dateContainer;

  @NonNull
  public final LinearLayout filterContainer;

  /**
   * Found under R.id.ll_loading; do not confuse it with customLoadingView, which comes from a
   * different ID.
   */
  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final LinearLayout occupantsContainer;

  @NonNull
  public final LinearLayout queryContainer;

  @NonNull
  public final LinearLayout quickFilterContainer;

  @NonNull
  public final LinearLayout searchContainer;

  /**
   * Found under R.id.ll_search_key, separate from searchContainer, which comes from
   * R.id.ll_search_container.
   */
  @NonNull
  public final LinearLayout searchKeyLayout;

  /**
   * Found under R.id.null_view, and the XML tag must be the NullView class or the assignment in
   * bind throws a ClassCastException.
   */
  @NonNull
  public final NullView nullView;

  /**
   * Found under R.id.rl_map_view, so this child must be a RelativeLayout in the XML.
   */
  @NonNull
  public final RelativeLayout mapViewContainer;

  /**
   * Comes from R.id.rv_hotels, while mapHotelsList comes from R.id.rv_map_hotels; these two lists
   * share a type, so swapping their constructor arguments would compile without any error.
   */
  @NonNull
  public final RecyclerView hotelsList;

  @NonNull
  public final RecyclerView mapHotelsList;

  /**
   * Found under R.id.rv_quick_filter; as with the other lists, this binding sets no adapter or
   * layout manager.
   */
  @NonNull
  public final RecyclerView quickFilterList;

  /**
   * The four TextArrowView fields come from ta_filter, ta_location_distance, ta_price_star and
   * ta_sort, and because they share a type, only argument order keeps them apart.
   */
  @NonNull
  public final TextArrowView filterArrow;

  @NonNull
  public final TextArrowView locationDistanceArrow;

  @NonNull
  public final TextArrowView priceStarArrow;

  @NonNull
  public final TextArrowView sortArrow;

  /**
   * Found under R.id.tv_check_in_city; the date, key and occupants text fields that follow each
   * use the ID with the matching tv_ name.
   */
  @NonNull
  public final MyTextView checkInCityText;

  @NonNull
  public final MyTextView checkInDateText;

  @NonNull
  public final MyTextView checkOutDateText;

  @NonNull
  public final TextView hotelKeyText;

  @NonNull
  public final MyTextView occupantsNumberText;

  @NonNull
  public final MyTextView occupantsRoomText;

  /**
   * Declared as a plain View, so any widget class under R.id.v_custom_loading satisfies the
   * lookup.
   */
  @NonNull
  public final View customLoadingView;

  /**
   * Found under R.id.webview and typed as XWebView, so the XML must use that class.
   */
  @NonNull
  public final XWebView webView;

  /**
   * Assigns its thirty-one view arguments without checks; callers that skip bind must keep them in
   * parameter order and take them from one tree.
   */
  public PActyHotelQueryListBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout keyDeleteContainer, @NonNull ImageBtnView listButton,
      @NonNull ImageBtnView mapButton, @NonNull ImageView backIcon, @NonNull ImageView searchIcon,
      @NonNull LinearLayout dateContainer, @NonNull LinearLayout filterContainer,
      @NonNull LinearLayout loadingLayout, @NonNull LinearLayout locationLayout,
      @NonNull LinearLayout occupantsContainer, @NonNull LinearLayout queryContainer,
      @NonNull LinearLayout quickFilterContainer, @NonNull LinearLayout searchContainer,
      @NonNull LinearLayout searchKeyLayout, @NonNull NullView nullView,
      @NonNull RelativeLayout mapViewContainer, @NonNull RecyclerView hotelsList,
      @NonNull RecyclerView mapHotelsList, @NonNull RecyclerView quickFilterList,
      @NonNull TextArrowView filterArrow, @NonNull TextArrowView locationDistanceArrow,
      @NonNull TextArrowView priceStarArrow, @NonNull TextArrowView sortArrow,
      @NonNull MyTextView checkInCityText, @NonNull MyTextView checkInDateText,
      @NonNull MyTextView checkOutDateText, @NonNull TextView hotelKeyText,
      @NonNull MyTextView occupantsNumberText, @NonNull MyTextView occupantsRoomText,
      @NonNull View customLoadingView, @NonNull XWebView webView) {
    this.rootView = rootView;
    this.keyDeleteContainer = keyDeleteContainer;
    this.listButton = listButton;
    this.mapButton = mapButton;
    this.backIcon = backIcon;
    this.searchIcon = searchIcon;
    this.dateContainer = dateContainer;
    this.filterContainer = filterContainer;
    this.loadingLayout = loadingLayout;
    this.locationLayout = locationLayout;
    this.occupantsContainer = occupantsContainer;
    this.queryContainer = queryContainer;
    this.quickFilterContainer = quickFilterContainer;
    this.searchContainer = searchContainer;
    this.searchKeyLayout = searchKeyLayout;
    this.nullView = nullView;
    this.mapViewContainer = mapViewContainer;
    this.hotelsList = hotelsList;
    this.mapHotelsList = mapHotelsList;
    this.quickFilterList = quickFilterList;
    this.filterArrow = filterArrow;
    this.locationDistanceArrow = locationDistanceArrow;
    this.priceStarArrow = priceStarArrow;
    this.sortArrow = sortArrow;
    this.checkInCityText = checkInCityText;
    this.checkInDateText = checkInDateText;
    this.checkOutDateText = checkOutDateText;
    this.hotelKeyText = hotelKeyText;
    this.occupantsNumberText = occupantsNumberText;
    this.occupantsRoomText = occupantsRoomText;
    this.customLoadingView = customLoadingView;
    this.webView = webView;
  }

  /**
   * Returns the root captured at bind time.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is created without parent layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static PActyHotelQueryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at the add below, so the two arguments must
   * agree.
   */
  @NonNull
  public static PActyHotelQueryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to that
    // container.
    View root = inflater.inflate(R.layout.p_acty_hotel_query_list, parent, false);
    if (attachToParent) {
      // Runs before bind, so a tree missing a child is already attached when the exception
      // escapes.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a RelativeLayout and whose descendants carry all thirty-one
   * IDs below.
   */
  @NonNull
  public static PActyHotelQueryListBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // A break here skips the constructor call and leaves id holding the lookup that just failed.
    missingId: {
      // Setting id first is what lets the error path report which child was missing.
      id = R.id.fl_hotel_key_delete;
      // findChildViewById looks only below the root, so the root's own ID cannot satisfy any of
      // these lookups.
      FrameLayout keyDeleteContainer = ViewBindings.findChildViewById(rootView, id);
      if (keyDeleteContainer == null) {
        break missingId;
      }

      id = R.id.ibv_list;
      ImageBtnView listButton = ViewBindings.findChildViewById(rootView, id);
      if (listButton == null) {
        break missingId;
      }

      id = R.id.ibv_map;
      ImageBtnView mapButton = ViewBindings.findChildViewById(rootView, id);
      if (mapButton == null) {
        break missingId;
      }

      id = R.id.iv_bar_back;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.iv_hotel_key_search;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.ll_date_container;
      LinearLayout dateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateContainer == null) {
        break missingId;
      }

      id = R.id.ll_filter_container;
      LinearLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.ll_occupants_container;
      LinearLayout occupantsContainer = ViewBindings.findChildViewById(rootView, id);
      if (occupantsContainer == null) {
        break missingId;
      }

      id = R.id.ll_query_container;
      LinearLayout queryContainer = ViewBindings.findChildViewById(rootView, id);
      if (queryContainer == null) {
        break missingId;
      }

      id = R.id.ll_quick_filter_container;
      LinearLayout quickFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (quickFilterContainer == null) {
        break missingId;
      }

      id = R.id.ll_search_container;
      LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.ll_search_key;
      LinearLayout searchKeyLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchKeyLayout == null) {
        break missingId;
      }

      // A null result only means the ID is absent; a view of the wrong class instead fails as a
      // ClassCastException on the assignment.
      id = R.id.null_view;
      NullView nullView = ViewBindings.findChildViewById(rootView, id);
      if (nullView == null) {
        break missingId;
      }

      id = R.id.rl_map_view;
      RelativeLayout mapViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapViewContainer == null) {
        break missingId;
      }

      id = R.id.rv_hotels;
      RecyclerView hotelsList = ViewBindings.findChildViewById(rootView, id);
      if (hotelsList == null) {
        break missingId;
      }

      id = R.id.rv_map_hotels;
      RecyclerView mapHotelsList = ViewBindings.findChildViewById(rootView, id);
      if (mapHotelsList == null) {
        break missingId;
      }

      id = R.id.rv_quick_filter;
      RecyclerView quickFilterList = ViewBindings.findChildViewById(rootView, id);
      if (quickFilterList == null) {
        break missingId;
      }

      id = R.id.ta_filter;
      TextArrowView filterArrow = ViewBindings.findChildViewById(rootView, id);
      if (filterArrow == null) {
        break missingId;
      }

      id = R.id.ta_location_distance;
      TextArrowView locationDistanceArrow = ViewBindings.findChildViewById(rootView, id);
      if (locationDistanceArrow == null) {
        break missingId;
      }

      id = R.id.ta_price_star;
      TextArrowView priceStarArrow = ViewBindings.findChildViewById(rootView, id);
      if (priceStarArrow == null) {
        break missingId;
      }

      id = R.id.ta_sort;
      TextArrowView sortArrow = ViewBindings.findChildViewById(rootView, id);
      if (sortArrow == null) {
        break missingId;
      }

      id = R.id.tv_check_in_city;
      MyTextView checkInCityText = ViewBindings.findChildViewById(rootView, id);
      if (checkInCityText == null) {
        break missingId;
      }

      id = R.id.tv_check_in_date;
      MyTextView checkInDateText = ViewBindings.findChildViewById(rootView, id);
      if (checkInDateText == null) {
        break missingId;
      }

      id = R.id.tv_check_out_date;
      MyTextView checkOutDateText = ViewBindings.findChildViewById(rootView, id);
      if (checkOutDateText == null) {
        break missingId;
      }

      id = R.id.tv_hotel_key;
      TextView hotelKeyText = ViewBindings.findChildViewById(rootView, id);
      if (hotelKeyText == null) {
        break missingId;
      }

      id = R.id.tv_occupants_number;
      MyTextView occupantsNumberText = ViewBindings.findChildViewById(rootView, id);
      if (occupantsNumberText == null) {
        break missingId;
      }

      id = R.id.tv_occupants_room;
      MyTextView occupantsRoomText = ViewBindings.findChildViewById(rootView, id);
      if (occupantsRoomText == null) {
        break missingId;
      }

      // With a declared type of View, this check catches only an absent ID, never a wrong widget
      // class.
      id = R.id.v_custom_loading;
      View customLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (customLoadingView == null) {
        break missingId;
      }

      // Last lookup; once past this check, all thirty-one children are in hand.
      id = R.id.webview;
      XWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast throws a ClassCastException for a non-RelativeLayout root, and the argument order
      // must mirror the constructor, since several arguments share a type.
      return new PActyHotelQueryListBinding((RelativeLayout) rootView, keyDeleteContainer,
          listButton, mapButton, backIcon, searchIcon, dateContainer, filterContainer, loadingLayout,
          locationLayout, occupantsContainer, queryContainer, quickFilterContainer, searchContainer,
          searchKeyLayout, nullView, mapViewContainer, hotelsList, mapHotelsList, quickFilterList,
          filterArrow, locationDistanceArrow, priceStarArrow, sortArrow, checkInCityText,
          checkInDateText, checkOutDateText, hotelKeyText, occupantsNumberText, occupantsRoomText,
          customLoadingView, webView);
    }
    // Converts the failing numeric ID into its package:type/entry form; for example, a layout
    // lacking ll_loading produces a message ending in id/ll_loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

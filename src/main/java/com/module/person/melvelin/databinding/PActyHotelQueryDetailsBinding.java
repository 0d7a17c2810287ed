/*
 * Wraps one inflated p_acty_hotel_query_details tree and keeps direct references to its
 * RelativeLayout root and twenty-one descendant views, so callers need not search for them again.
 * Both inflate overloads build the tree and pass it to bind. Bind finds each required child by ID
 * in a fixed order, then hands all of them to the constructor. If any lookup comes back empty,
 * bind throws a NullPointerException that names the first missing ID, so no partly filled binding
 * ever escapes. Every field is final, so each binding stays tied to the one tree it was built
 * from.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.XmlTitleBar;
import com.custom.widget.text.MyTextView;
import com.module.person.melvelin.R;

/**
 * Holds no state beyond the view references, so a fresh layout tree needs a fresh call to bind or
 * inflate rather than reuse of an old instance.
 */
public final class PActyHotelQueryDetailsBinding implements ViewBinding {
  /**
   * The exact view handed to bind, cast to RelativeLayout; getRoot returns this same object.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ExpandableListView exHotelView;

  /**
   * Found under R.id.iv_hotel_collection, not an ID matching the field name, so search by that ID
   * when tracing it in the layout XML.
   */
  @NonNull
  public final ImageView collectionIcon;

  /**
   * Found under R.id.iv_hotel_share.
   */
  @NonNull
  public final ImageView shareIcon;

  /**
   * Found under R.id.ll_more_loading; moreLoadingProgress and morePriceSuccessText come from
   * pb_more_loading and tv_more_price_success.
   */
  @NonNull
  public final LinearLayout moreLoadingLayout;

  @NonNull
  public final LinearLayout topHotelDateLayout;

  @NonNull
  public final LinearLayout topOccupantsLayout;

  @NonNull
  public final LinearLayout topQueryContainer;

  @NonNull
  public final LinearLayout topQuickFilterLayout;

  @NonNull
  public final LinearLayout topTipsLayout;

  @NonNull
  public final ProgressBar moreLoadingProgress;

  /**
   * Bound from R.id.rv_top_quick_filter; nothing here sets an adapter or layout manager, so the
   * caller must attach both before it shows items.
   */
  @NonNull
  public final RecyclerView topQuickFilterList;

  /**
   * Bound from R.id.top_bar_container, which must be an XmlTitleBar in the XML or the assignment
   * in bind fails with a ClassCastException.
   */
  @NonNull
  public final XmlTitleBar topBarContainer;

  @NonNull
  public final TextView morePriceSuccessText;

  /**
   * Declared as MyTextView while the matching week field is a plain TextView; each field type must
   * agree with its layout tag, because findChildViewById casts generically and a mismatch only
   * shows up at the assignment in bind.
   */
  @NonNull
  public final MyTextView topCheckInDate;

  @NonNull
  public final TextView topCheckInWeek;

  @NonNull
  public final MyTextView topCheckOutDate;

  @NonNull
  public final TextView topCheckOutWeek;

  @NonNull
  public final TextView topHotelName;

  @NonNull
  public final TextView topNights;

  @NonNull
  public final MyTextView topOccupants;

  @NonNull
  public final TextView topTip;

  /**
   * Stores the views exactly as given and checks nothing, so code that calls this directly instead
   * of bind must supply views from the same tree.
   */
  public PActyHotelQueryDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ExpandableListView exHotelView, @NonNull ImageView collectionIcon,
      @NonNull ImageView shareIcon, @NonNull LinearLayout moreLoadingLayout,
      @NonNull LinearLayout topHotelDateLayout, @NonNull LinearLayout topOccupantsLayout,
      @NonNull LinearLayout topQueryContainer, @NonNull LinearLayout topQuickFilterLayout,
      @NonNull LinearLayout topTipsLayout, @NonNull ProgressBar moreLoadingProgress,
      @NonNull RecyclerView topQuickFilterList, @NonNull XmlTitleBar topBarContainer,
      @NonNull TextView morePriceSuccessText, @NonNull MyTextView topCheckInDate,
      @NonNull TextView topCheckInWeek, @NonNull MyTextView topCheckOutDate,
      @NonNull TextView topCheckOutWeek, @NonNull TextView topHotelName, @NonNull TextView topNights,
      @NonNull MyTextView topOccupants, @NonNull TextView topTip) {
    this.rootView = rootView;
    this.exHotelView = exHotelView;
    this.collectionIcon = collectionIcon;
    this.shareIcon = shareIcon;
    this.moreLoadingLayout = moreLoadingLayout;
    this.topHotelDateLayout = topHotelDateLayout;
    this.topOccupantsLayout = topOccupantsLayout;
    this.topQueryContainer = topQueryContainer;
    this.topQuickFilterLayout = topQuickFilterLayout;
    this.topTipsLayout = topTipsLayout;
    this.moreLoadingProgress = moreLoadingProgress;
    this.topQuickFilterList = topQuickFilterList;
    this.topBarContainer = topBarContainer;
    this.morePriceSuccessText = morePriceSuccessText;
    this.topCheckInDate = topCheckInDate;
    this.topCheckInWeek = topCheckInWeek;
    this.topCheckOutDate = topCheckOutDate;
    this.topCheckOutWeek = topCheckOutWeek;
    this.topHotelName = topHotelName;
    this.topNights = topNights;
    this.topOccupants = topOccupants;
    this.topTip = topTip;
  }

  /**
   * Returns the root that bind received; a caller places it, for example with setContentView or
   * addView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes from the XML have no parent to resolve
   * against and the caller must give it layout params when adding it.
   */
  @NonNull
  public static PActyHotelQueryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the add below is made on parent
   * directly.
   */
  @NonNull
  public static PActyHotelQueryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so the root gets layout params for that container, but with attach
    // false so that adding stays under this method's control.
    View root = inflater.inflate(R.layout.p_acty_hotel_query_details, parent, false);
    if (attachToParent) {
      // The add happens before bind runs, so if a required child is missing the exception is
      // thrown after the root is already inside parent.
      parent.addView(root);
    }
    // Control goes to bind, so both inflate overloads share its lookup order and its failure mode.
    return bind(root);
  }

  /**
   * Accepts a tree inflated elsewhere too, as long as its root is a RelativeLayout holding every
   * ID listed below.
   */
  @NonNull
  public static PActyHotelQueryDetailsBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // Any break leaves this block, skips the return and lands on the error path with id still set
    // to the lookup that failed.
    missingId: {
      // The id variable is written before each lookup, so it always names the child currently
      // being searched for.
      id = R.id.ex_hotel_view;
      // findChildViewById searches only the root's descendants and never matches the root view
      // itself.
      ExpandableListView exHotelView = ViewBindings.findChildViewById(rootView, id);
      if (exHotelView == null) {
        break missingId;
      }

      id = R.id.iv_hotel_collection;
      ImageView collectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (collectionIcon == null) {
        break missingId;
      }

      id = R.id.iv_hotel_share;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.ll_more_loading;
      LinearLayout moreLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLoadingLayout == null) {
        break missingId;
      }

      id = R.id.ll_top_hotel_date;
      LinearLayout topHotelDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (topHotelDateLayout == null) {
        break missingId;
      }

      id = R.id.ll_top_occupants;
      LinearLayout topOccupantsLayout = ViewBindings.findChildViewById(rootView, id);
      if (topOccupantsLayout == null) {
        break missingId;
      }

      id = R.id.ll_top_query_container;
      LinearLayout topQueryContainer = ViewBindings.findChildViewById(rootView, id);
      if (topQueryContainer == null) {
        break missingId;
      }

      id = R.id.ll_top_quick_filter_view;
      LinearLayout topQuickFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (topQuickFilterLayout == null) {
        break missingId;
      }

      id = R.id.ll_top_tips;
      LinearLayout topTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (topTipsLayout == null) {
        break missingId;
      }

      id = R.id.pb_more_loading;
      ProgressBar moreLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (moreLoadingProgress == null) {
        break missingId;
      }

      id = R.id.rv_top_quick_filter;
      RecyclerView topQuickFilterList = ViewBindings.findChildViewById(rootView, id);
      if (topQuickFilterList == null) {
        break missingId;
      }

      // The check below rejects a missing view, but not one of the wrong class; that case ends in
      // a ClassCastException on this assignment instead.
      id = R.id.top_bar_container;
      XmlTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_more_price_success;
      TextView morePriceSuccessText = ViewBindings.findChildViewById(rootView, id);
      if (morePriceSuccessText == null) {
        break missingId;
      }

      id = R.id.tv_top_check_in_date;
      MyTextView topCheckInDate = ViewBindings.findChildViewById(rootView, id);
      if (topCheckInDate == null) {
        break missingId;
      }

      id = R.id.tv_top_check_in_week;
      TextView topCheckInWeek = ViewBindings.findChildViewById(rootView, id);
      if (topCheckInWeek == null) {
        break missingId;
      }

      id = R.id.tv_top_check_out_date;
      MyTextView topCheckOutDate = ViewBindings.findChildViewById(rootView, id);
      if (topCheckOutDate == null) {
        break missingId;
      }

      id = R.id.tv_top_check_out_week;
      TextView topCheckOutWeek = ViewBindings.findChildViewById(rootView, id);
      if (topCheckOutWeek == null) {
        break missingId;
      }

      id = R.id.tv_top_hotel_name;
      TextView topHotelName = ViewBindings.findChildViewById(rootView, id);
      if (topHotelName == null) {
        break missingId;
      }

      id = R.id.tv_top_nights;
      TextView topNights = ViewBindings.findChildViewById(rootView, id);
      if (topNights == null) {
        break missingId;
      }

      id = R.id.tv_top_occupants;
      MyTextView topOccupants = ViewBindings.findChildViewById(rootView, id);
      if (topOccupants == null) {
        break missingId;
      }

      // This is the last lookup; getting past its check means all twenty-one children were found.
      id = R.id.tv_top_tip;
      TextView topTip = ViewBindings.findChildViewById(rootView, id);
      if (topTip == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a RelativeLayout, and the
      // arguments must stay in the constructor's parameter order because several share a type.
      return new PActyHotelQueryDetailsBinding((RelativeLayout) rootView, exHotelView,
          collectionIcon, shareIcon, moreLoadingLayout, topHotelDateLayout, topOccupantsLayout,
          topQueryContainer, topQuickFilterLayout, topTipsLayout, moreLoadingProgress,
          topQuickFilterList, topBarContainer, morePriceSuccessText, topCheckInDate,
          topCheckInWeek, topCheckOutDate, topCheckOutWeek, topHotelName, topNights, topOccupants,
          topTip);
    }
    // getResourceName turns the numeric ID into a package:type/entry string; for example, a tree
    // without tv_top_tip leaves id as R.id.tv_top_tip here and yields a name ending in
    // id/tv_top_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the acty_oa_intl_flight_enquiry_query layout, whose root is a RelativeLayout, to nineteen
 * typed child references held in public final fields. The two inflate overloads inflate the layout
 * without attaching it, attach it only when asked, and then hand the root to bind. bind looks up
 * every required child in a fixed order and stops at the first absent one, throwing with that ID's
 * resource name. Only when all nineteen are found does it call the constructor, which just stores
 * them. The class keeps no other state, so a binding is a fixed snapshot of the views found when
 * it was built.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.custom.widget.tab.MyTabLayout;
import com.module.unit.melvelin.R;
import com.module.unit.melvelin.components.apply.ApplyCodeBookOldView;
import com.module.unit.melvelin.components.traveler.TravelerSelectOldView;

/**
 * Field types include the module's own ApplyCodeBookOldView and TravelerSelectOldView along with
 * standard widgets, and bind requires the view at each ID to be of the declared type.
 */
public final class ActyOaIntlFlightEnquiryQueryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ApplyCodeBookOldView customApplyCode;

  @NonNull
  public final TravelerSelectOldView customTravelerSelect;

  @NonNull
  public final EditText etPreferencesReason;

  @NonNull
  public final LinearLayout llAddSegment;

  @NonNull
  public final LinearLayout llCabinIntl;

  @NonNull
  public final LinearLayout llMultiSegment;

  @NonNull
  public final LinearLayout llMultiSegmentContainer;

  @NonNull
  public final LinearLayout llPreferencesContainer;

  @NonNull
  public final LinearLayout llPreferencesOther;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llSelectTraveler;

  @NonNull
  public final RecyclerView rvPreferences;

  @NonNull
  public final NestedScrollView slContainer;

  @NonNull
  public final MyTabLayout tlTabs;

  /**
   * Filled from R.id.top_bar_container and typed as TitleBar, not the XmlTitleBar used by other
   * bindings in this package, so the layout must place a TitleBar at that ID.
   */
  @NonNull
  public final TitleBar topBar;

  @NonNull
  public final TextView tvCabinIntl;

  @NonNull
  public final TextView tvSearch;

  /**
   * Declared as a plain View, so any widget under v_bottom satisfies the lookup; callers needing a
   * specific subtype must cast it themselves.
   */
  @NonNull
  public final View vBottom;

  /**
   * Does no validation; it assumes bind has already confirmed every argument is non-null. Adding a
   * view means changing the field list, this parameter list, the assignments and the lookup
   * sequence in bind together.
   */
  public ActyOaIntlFlightEnquiryQueryBinding(@NonNull RelativeLayout rootView,
      @NonNull ApplyCodeBookOldView customApplyCode,
      @NonNull TravelerSelectOldView customTravelerSelect,
      @NonNull EditText etPreferencesReason, @NonNull LinearLayout llAddSegment,
      @NonNull LinearLayout llCabinIntl, @NonNull LinearLayout llMultiSegment,
      @NonNull LinearLayout llMultiSegmentContainer, @NonNull LinearLayout llPreferencesContainer,
      @NonNull LinearLayout llPreferencesOther, @NonNull LinearLayout llSearch,
      @NonNull LinearLayout llSelectTraveler, @NonNull RecyclerView rvPreferences,
      @NonNull NestedScrollView slContainer, @NonNull MyTabLayout tlTabs,
      @NonNull TitleBar topBar, @NonNull TextView tvCabinIntl, @NonNull TextView tvSearch,
      @NonNull View vBottom) {
    this.rootView = rootView;
    this.customApplyCode = customApplyCode;
    this.customTravelerSelect = customTravelerSelect;
    this.etPreferencesReason = etPreferencesReason;
    this.llAddSegment = llAddSegment;
    this.llCabinIntl = llCabinIntl;
    this.llMultiSegment = llMultiSegment;
    this.llMultiSegmentContainer = llMultiSegmentContainer;
    this.llPreferencesContainer = llPreferencesContainer;
    this.llPreferencesOther = llPreferencesOther;
    this.llSearch = llSearch;
    this.llSelectTraveler = llSelectTraveler;
    this.rvPreferences = rvPreferences;
    this.slContainer = slContainer;
    this.tlTabs = tlTabs;
    this.topBar = topBar;
    this.tvCabinIntl = tvCabinIntl;
    this.tvSearch = tvSearch;
    this.vBottom = vBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root directly, with its own covariant type, so callers can use
    // RelativeLayout methods without a cast.
    return rootView;
  }

  @NonNull
  public static ActyOaIntlFlightEnquiryQueryBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the inflated tree is detached and its root has
    // no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyOaIntlFlightEnquiryQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false always returns the layout's own root, which bind needs;
    // with true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.acty_oa_intl_flight_enquiry_query, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActyOaIntlFlightEnquiryQueryBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out to the code after this block, and id still holds the failing
    // ID because it is assigned before every lookup.
    missingId: {
      id = R.id.custom_apply_code;
      // findChildViewById searches the root's descendants and casts the result to the declared
      // type through generics, so a view of another type at this ID fails with ClassCastException
      // at this assignment rather than with the missing-view error.
      ApplyCodeBookOldView customApplyCode = ViewBindings.findChildViewById(rootView, id);
      if (customApplyCode == null) {
        break missingId;
      }

      id = R.id.custom_traveler_select;
      TravelerSelectOldView customTravelerSelect = ViewBindings.findChildViewById(rootView, id);
      if (customTravelerSelect == null) {
        break missingId;
      }

      id = R.id.et_preferences_reason;
      EditText etPreferencesReason = ViewBindings.findChildViewById(rootView, id);
      if (etPreferencesReason == null) {
        break missingId;
      }

      id = R.id.ll_add_segment;
      LinearLayout llAddSegment = ViewBindings.findChildViewById(rootView, id);
      if (llAddSegment == null) {
        break missingId;
      }

      id = R.id.ll_cabin_intl;
      LinearLayout llCabinIntl = ViewBindings.findChildViewById(rootView, id);
      if (llCabinIntl == null) {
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

      id = R.id.ll_preferences_container;
      LinearLayout llPreferencesContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPreferencesContainer == null) {
        break missingId;
      }

      id = R.id.ll_preferences_other;
      LinearLayout llPreferencesOther = ViewBindings.findChildViewById(rootView, id);
      if (llPreferencesOther == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_select_traveler;
      LinearLayout llSelectTraveler = ViewBindings.findChildViewById(rootView, id);
      if (llSelectTraveler == null) {
        break missingId;
      }

      id = R.id.rv_preferences;
      RecyclerView rvPreferences = ViewBindings.findChildViewById(rootView, id);
      if (rvPreferences == null) {
        break missingId;
      }

      // The NestedScrollView is looked up like any other child; the checks do not care how the
      // views are nested inside the root.
      id = R.id.sl_container;
      NestedScrollView slContainer = ViewBindings.findChildViewById(rootView, id);
      if (slContainer == null) {
        break missingId;
      }

      id = R.id.tl_tabs;
      MyTabLayout tlTabs = ViewBindings.findChildViewById(rootView, id);
      if (tlTabs == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_cabin_intl;
      TextView tvCabinIntl = ViewBindings.findChildViewById(rootView, id);
      if (tvCabinIntl == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to pass; a layout with another root type
      // throws ClassCastException here after all lookups have passed.
      return new ActyOaIntlFlightEnquiryQueryBinding((RelativeLayout) rootView, customApplyCode,
          customTravelerSelect, etPreferencesReason, llAddSegment, llCabinIntl, llMultiSegment,
          llMultiSegmentContainer, llPreferencesContainer, llPreferencesOther, llSearch,
          llSelectTraveler, rvPreferences, slContainer, tlTabs, topBar, tvCabinIntl, tvSearch,
          vBottom);
    }
    // Converts the numeric ID into its full resource name for the message. If, say, ll_search and
    // v_bottom are both absent, ll_search is reported, because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

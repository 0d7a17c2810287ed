/*
 * Gives typed, final references to the views of the layout acty_intl_flight_enquiry_query_new,
 * whose top-level view must be a RelativeLayout. Either inflate overload builds the view tree from
 * that layout and passes it to bind. Bind looks up each required child by id and constructs the
 * binding only after all lookups succeed. If any child is absent, bind throws a
 * NullPointerException naming the first id that was not found, so it never returns a half-filled
 * binding. The view from getRoot is what a caller attaches or shows, and the other fields point at
 * views inside it.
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
 * Implements ViewBinding so generic code can reach the layout root through getRoot without knowing
 * the concrete child fields.
 */
public final class ActyIntlFlightEnquiryQueryNewBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout; bind obtains it by casting the view it is given, so the
   * layout root has to be a RelativeLayout or binding fails with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Like the other child fields, this is non-null whenever the instance comes from bind, because
   * bind refuses to construct the binding while any lookup returns null.
   */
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
  public final LinearLayout llSelectTraveler;

  @NonNull
  public final RecyclerView rvPreferences;

  @NonNull
  public final NestedScrollView slContainer;

  @NonNull
  public final MyTabLayout tlTabs;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvCabinIntl;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final View vBottom;

  /**
   * Only stores the references it receives and performs no lookups or checks of its own; bind is
   * the path that guarantees the arguments come from one tree and are non-null.
   */
  public ActyIntlFlightEnquiryQueryNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ApplyCodeBookOldView customApplyCode,
      @NonNull TravelerSelectOldView customTravelerSelect,
      @NonNull EditText etPreferencesReason, @NonNull LinearLayout llAddSegment,
      @NonNull LinearLayout llCabinIntl, @NonNull LinearLayout llMultiSegment,
      @NonNull LinearLayout llMultiSegmentContainer,
      @NonNull LinearLayout llPreferencesContainer, @NonNull LinearLayout llPreferencesOther,
      @NonNull LinearLayout llSelectTraveler, @NonNull RecyclerView rvPreferences,
      @NonNull NestedScrollView slContainer, @NonNull MyTabLayout tlTabs,
      @NonNull TitleBar topBarContainer, @NonNull TextView tvCabinIntl, @NonNull TextView tvSearch,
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
    this.llSelectTraveler = llSelectTraveler;
    this.rvPreferences = rvPreferences;
    this.slContainer = slContainer;
    this.tlTabs = tlTabs;
    this.topBarContainer = topBarContainer;
    this.tvCabinIntl = tvCabinIntl;
    this.tvSearch = tvSearch;
    this.vBottom = vBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; with a null parent LayoutInflater cannot create
   * layout params for the root, so those declared on the layout's root element are not applied
   * until the view is added somewhere.
   */
  @NonNull
  public static ActyIntlFlightEnquiryQueryNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater build layout params suited to that parent's type even when
   * attachToParent is false.
   */
  @NonNull
  public static ActyIntlFlightEnquiryQueryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToParent false so the returned view is the layout root itself
    // rather than the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.acty_intl_flight_enquiry_query_new, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks children up with ViewBindings.findChildViewById, searching below rootView; the order of
   * lookups only decides which id gets reported when several are absent.
   */
  @NonNull
  public static ActyIntlFlightEnquiryQueryNewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup skip the constructor call; id keeps the value set
    // just before the failing lookup so the error message can name it.
    missingId: {
      id = R.id.custom_apply_code;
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
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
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

      // Reached only after all seventeen lookups succeed.
      return new ActyIntlFlightEnquiryQueryNewBinding((RelativeLayout) rootView, customApplyCode,
          customTravelerSelect, etPreferencesReason, llAddSegment, llCabinIntl, llMultiSegment,
          llMultiSegmentContainer, llPreferencesContainer, llPreferencesOther, llSelectTraveler,
          rvPreferences, slContainer, tlTabs, topBarContainer, tvCabinIntl, tvSearch, vBottom);
    }
    // getResourceName turns the numeric id into its full resource name, so if tv_search alone were
    // absent the message would end with the package name followed by :id/tv_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

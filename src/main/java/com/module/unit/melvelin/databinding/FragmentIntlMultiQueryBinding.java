/*
 * Wraps the views of the fragment_intl_multi_query layout, whose root is a LinearLayout: inflate
 * creates the layout and passes its root to bind, which looks up sixteen required child views by
 * id and hands them, with the root, to the private constructor. Two CheckBoxes, nine
 * LinearLayouts, four TextViews and one plain View are held as public final fields, so callers
 * reach each view without further lookups. Construction happens only after all sixteen lookups
 * succeed, so no field is ever null; a missing view ends in a NullPointerException naming it.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.melvelin.R;

public final class FragmentIntlMultiQueryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbBabySelect;

  @NonNull
  public final CheckBox cbChildrenSelect;

  @NonNull
  public final LinearLayout llAddSegment;

  @NonNull
  public final LinearLayout llAdultCount;

  @NonNull
  public final LinearLayout llBaby;

  @NonNull
  public final LinearLayout llCabinDomestic;

  @NonNull
  public final LinearLayout llCabinIntl;

  @NonNull
  public final LinearLayout llChildren;

  @NonNull
  public final LinearLayout llChildrenBaby;

  @NonNull
  public final LinearLayout llChildrenBabyExplain;

  @NonNull
  public final LinearLayout llSegmentContainer;

  @NonNull
  public final TextView tvAdultCount;

  @NonNull
  public final TextView tvCabinDomestic;

  @NonNull
  public final TextView tvCabinIntl;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final View vCabinLine;

  private FragmentIntlMultiQueryBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbBabySelect, @NonNull CheckBox cbChildrenSelect,
      @NonNull LinearLayout llAddSegment, @NonNull LinearLayout llAdultCount,
      @NonNull LinearLayout llBaby, @NonNull LinearLayout llCabinDomestic,
      @NonNull LinearLayout llCabinIntl, @NonNull LinearLayout llChildren,
      @NonNull LinearLayout llChildrenBaby, @NonNull LinearLayout llChildrenBabyExplain,
      @NonNull LinearLayout llSegmentContainer, @NonNull TextView tvAdultCount,
      @NonNull TextView tvCabinDomestic, @NonNull TextView tvCabinIntl, @NonNull TextView tvSearch,
      @NonNull View vCabinLine) {
    this.rootView = rootView;
    this.cbBabySelect = cbBabySelect;
    this.cbChildrenSelect = cbChildrenSelect;
    this.llAddSegment = llAddSegment;
    this.llAdultCount = llAdultCount;
    this.llBaby = llBaby;
    this.llCabinDomestic = llCabinDomestic;
    this.llCabinIntl = llCabinIntl;
    this.llChildren = llChildren;
    this.llChildrenBaby = llChildrenBaby;
    this.llChildrenBabyExplain = llChildrenBabyExplain;
    this.llSegmentContainer = llSegmentContainer;
    this.tvAdultCount = tvAdultCount;
    this.tvCabinDomestic = tvCabinDomestic;
    this.tvCabinIntl = tvCabinIntl;
    this.tvSearch = tvSearch;
    this.vCabinLine = vCabinLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntlMultiQueryBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root receives no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntlMultiQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout root, not parent;
    // attaching is done by hand so bind still gets the root.
    View root = inflater.inflate(R.layout.fragment_intl_multi_query, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true; a null parent at that point throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntlMultiQueryBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id left in 'id'.
    int id;
    missingId: {
      // id is assigned before each lookup so that, on a null result, the break carries out the id
      // of the failing view; lookups run in field order, so when several views are absent only the
      // first, for example cb_baby_select, is reported.
      id = R.id.cb_baby_select;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view has the id; the type is inferred from the variable, so a view of another
      // class with this id fails with ClassCastException rather than through the missing-view
      // path.
      CheckBox cbBabySelect = ViewBindings.findChildViewById(rootView, id);
      if (cbBabySelect == null) {
        break missingId;
      }

      id = R.id.cb_children_select;
      CheckBox cbChildrenSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbChildrenSelect == null) {
        break missingId;
      }

      id = R.id.ll_add_segment;
      LinearLayout llAddSegment = ViewBindings.findChildViewById(rootView, id);
      if (llAddSegment == null) {
        break missingId;
      }

      id = R.id.ll_adult_count;
      LinearLayout llAdultCount = ViewBindings.findChildViewById(rootView, id);
      if (llAdultCount == null) {
        break missingId;
      }

      id = R.id.ll_baby;
      LinearLayout llBaby = ViewBindings.findChildViewById(rootView, id);
      if (llBaby == null) {
        break missingId;
      }

      id = R.id.ll_cabin_domestic;
      LinearLayout llCabinDomestic = ViewBindings.findChildViewById(rootView, id);
      if (llCabinDomestic == null) {
        break missingId;
      }

      id = R.id.ll_cabin_intl;
      LinearLayout llCabinIntl = ViewBindings.findChildViewById(rootView, id);
      if (llCabinIntl == null) {
        break missingId;
      }

      id = R.id.ll_children;
      LinearLayout llChildren = ViewBindings.findChildViewById(rootView, id);
      if (llChildren == null) {
        break missingId;
      }

      id = R.id.ll_children_baby;
      LinearLayout llChildrenBaby = ViewBindings.findChildViewById(rootView, id);
      if (llChildrenBaby == null) {
        break missingId;
      }

      id = R.id.ll_children_baby_explain;
      LinearLayout llChildrenBabyExplain = ViewBindings.findChildViewById(rootView, id);
      if (llChildrenBabyExplain == null) {
        break missingId;
      }

      id = R.id.ll_segment_container;
      LinearLayout llSegmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSegmentContainer == null) {
        break missingId;
      }

      id = R.id.tv_adult_count;
      TextView tvAdultCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAdultCount == null) {
        break missingId;
      }

      id = R.id.tv_cabin_domestic;
      TextView tvCabinDomestic = ViewBindings.findChildViewById(rootView, id);
      if (tvCabinDomestic == null) {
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

      id = R.id.v_cabin_line;
      View vCabinLine = ViewBindings.findChildViewById(rootView, id);
      if (vCabinLine == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; otherwise ClassCastException is thrown
      // after all lookups succeed.
      return new FragmentIntlMultiQueryBinding((LinearLayout) rootView, cbBabySelect,
          cbChildrenSelect, llAddSegment, llAdultCount, llBaby, llCabinDomestic, llCabinIntl,
          llChildren, llChildrenBaby, llChildrenBabyExplain, llSegmentContainer, tvAdultCount,
          tvCabinDomestic, tvCabinIntl, tvSearch, vCabinLine);
    }
    // Reached only via a break; getResourceName turns the stored numeric id into a readable name
    // such as package:id/v_cabin_line for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the dialog_hotel_special_needs layout, which holds an input field, a
 * bed-needs list and its container, a title bar, several text views and a background view under a
 * LinearLayout root. The constructor is private, so instances come only from bind, directly or
 * through inflate. bind resolves eight ids in declaration order and returns an instance only when
 * every one is found. Fields are public and final, so callers read the views directly but cannot
 * replace them after binding.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.HsTitleBar;
import com.module.unit.melvelin.R;

public final class DialogHotelSpecialNeedsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSpecialNeeds;

  @NonNull
  public final LinearLayout llHotelBedNeeds;

  @NonNull
  public final RecyclerView rvBedNeeds;

  @NonNull
  public final HsTitleBar topBarContainer;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSpecialNeedsExplain;

  @NonNull
  public final TextView tvSpecialNeedsNumber;

  @NonNull
  public final View vBg;

  /**
   * Private so that each instance comes from bind, which has already checked every argument for
   * null before calling here.
   */
  private DialogHotelSpecialNeedsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSpecialNeeds, @NonNull LinearLayout llHotelBedNeeds,
      @NonNull RecyclerView rvBedNeeds, @NonNull HsTitleBar topBarContainer,
      @NonNull TextView tvConfirm, @NonNull TextView tvSpecialNeedsExplain,
      @NonNull TextView tvSpecialNeedsNumber, @NonNull View vBg) {
    this.rootView = rootView;
    this.etSpecialNeeds = etSpecialNeeds;
    this.llHotelBedNeeds = llHotelBedNeeds;
    this.rvBedNeeds = rvBedNeeds;
    this.topBarContainer = topBarContainer;
    this.tvConfirm = tvConfirm;
    this.tvSpecialNeedsExplain = tvSpecialNeedsExplain;
    this.tvSpecialNeedsNumber = tvSpecialNeedsNumber;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has no parent to build layout params from, so the root's
   * layout size attributes are not applied until some container adds it.
   */
  @NonNull
  public static DialogHotelSpecialNeedsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHotelSpecialNeedsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflated layout root, not the parent, is what bind
    // receives; the optional attach follows as a separate step.
    View root = inflater.inflate(R.layout.dialog_hotel_special_needs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHotelSpecialNeedsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before it searches, so a break leaves id pointing at exactly the view
    // that was missing.
    missingId: {
      id = R.id.et_special_needs;
      EditText etSpecialNeeds = ViewBindings.findChildViewById(rootView, id);
      if (etSpecialNeeds == null) {
        break missingId;
      }

      id = R.id.ll_hotel_bed_needs;
      LinearLayout llHotelBedNeeds = ViewBindings.findChildViewById(rootView, id);
      if (llHotelBedNeeds == null) {
        break missingId;
      }

      id = R.id.rv_bed_needs;
      RecyclerView rvBedNeeds = ViewBindings.findChildViewById(rootView, id);
      if (rvBedNeeds == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      HsTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_special_needs_explain;
      TextView tvSpecialNeedsExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialNeedsExplain == null) {
        break missingId;
      }

      id = R.id.tv_special_needs_number;
      TextView tvSpecialNeedsNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialNeedsNumber == null) {
        break missingId;
      }

      // v_bg is checked last, so a layout that lacks both tv_confirm and v_bg reports tv_confirm,
      // the earlier of the two.
      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      return new DialogHotelSpecialNeedsBinding((LinearLayout) rootView, etSpecialNeeds,
          llHotelBedNeeds, rvBedNeeds, topBarContainer, tvConfirm, tvSpecialNeedsExplain,
          tvSpecialNeedsNumber, vBg);
    }
    // The thrown message names the first missing id and stops there; any later views that are also
    // absent are not reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the custom_view_traveler_select_new layout in a typed holder. inflate builds the view tree
 * and passes its root to bind. bind looks up nine descendant views by ID and hands them, together
 * with the root, to the private constructor. Callers then reach each view through a public final
 * field and the top-level view through getRoot. bind can also be used on a tree inflated
 * elsewhere, as long as its root is a LinearLayout and every required ID is present in it.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.text.MyTextView;
import com.module.unit.melvelin.R;

public final class CustomViewTravelerSelectNewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, the ViewBinding accessor for the top-level
   * view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llQuickTraveler;

  @NonNull
  public final LinearLayout llTravelerTitle;

  @NonNull
  public final LinearLayout llTravelerView;

  @NonNull
  public final RecyclerView rvQuickTraveler;

  @NonNull
  public final RecyclerView rvTraveler;

  @NonNull
  public final TextView tvMustByAdult;

  @NonNull
  public final TextView tvTravelerSubTitle;

  /**
   * Declared as MyTextView rather than TextView, so bind fails with ClassCastException if the
   * layout puts a different view type under tv_traveler_title.
   */
  @NonNull
  public final MyTextView tvTravelerTitle;

  /**
   * Typed as a plain View, so callers need a cast to use any subclass methods on it.
   */
  @NonNull
  public final View vTravelerSelect;

  private CustomViewTravelerSelectNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llQuickTraveler, @NonNull LinearLayout llTravelerTitle,
      @NonNull LinearLayout llTravelerView, @NonNull RecyclerView rvQuickTraveler,
      @NonNull RecyclerView rvTraveler, @NonNull TextView tvMustByAdult,
      @NonNull TextView tvTravelerSubTitle, @NonNull MyTextView tvTravelerTitle,
      @NonNull View vTravelerSelect) {
    this.rootView = rootView;
    this.llQuickTraveler = llQuickTraveler;
    this.llTravelerTitle = llTravelerTitle;
    this.llTravelerView = llTravelerView;
    this.rvQuickTraveler = rvQuickTraveler;
    this.rvTraveler = rvTraveler;
    this.tvMustByAdult = tvMustByAdult;
    this.tvTravelerSubTitle = tvTravelerSubTitle;
    this.tvTravelerTitle = tvTravelerTitle;
    this.vTravelerSelect = vTravelerSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTravelerSelectNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTravelerSelectNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot forced to false lets the inflater build the root's layout
    // params from parent without adding it. This way the call returns the layout's own root rather
    // than parent, which is what bind needs to search.
    View root = inflater.inflate(R.layout.custom_view_traveler_select_new, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTravelerSelectNewBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break out of the labelled block it still names
    // the view that was not found.
    int id;
    // Lookups run in this fixed order and the first missing view ends the block. Only that one ID
    // is reported, even if later ones are also absent.
    missingId: {
      id = R.id.ll_quick_traveler;
      LinearLayout llQuickTraveler = ViewBindings.findChildViewById(rootView, id);
      if (llQuickTraveler == null) {
        break missingId;
      }

      id = R.id.ll_traveler_title;
      LinearLayout llTravelerTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTravelerTitle == null) {
        break missingId;
      }

      id = R.id.ll_traveler_view;
      LinearLayout llTravelerView = ViewBindings.findChildViewById(rootView, id);
      if (llTravelerView == null) {
        break missingId;
      }

      id = R.id.rv_quick_traveler;
      RecyclerView rvQuickTraveler = ViewBindings.findChildViewById(rootView, id);
      if (rvQuickTraveler == null) {
        break missingId;
      }

      id = R.id.rv_traveler;
      RecyclerView rvTraveler = ViewBindings.findChildViewById(rootView, id);
      if (rvTraveler == null) {
        break missingId;
      }

      id = R.id.tv_must_by_adult;
      TextView tvMustByAdult = ViewBindings.findChildViewById(rootView, id);
      if (tvMustByAdult == null) {
        break missingId;
      }

      id = R.id.tv_traveler_sub_title;
      TextView tvTravelerSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelerSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_traveler_title;
      MyTextView tvTravelerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelerTitle == null) {
        break missingId;
      }

      id = R.id.v_traveler_select;
      View vTravelerSelect = ViewBindings.findChildViewById(rootView, id);
      if (vTravelerSelect == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed. A tree whose root is not a
      // LinearLayout therefore throws ClassCastException here rather than the missing-view
      // exception.
      return new CustomViewTravelerSelectNewBinding((LinearLayout) rootView, llQuickTraveler,
          llTravelerTitle, llTravelerView, rvQuickTraveler, rvTraveler, tvMustByAdult,
          tvTravelerSubTitle, tvTravelerTitle, vTravelerSelect);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so the message names the layout ID that bind could not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

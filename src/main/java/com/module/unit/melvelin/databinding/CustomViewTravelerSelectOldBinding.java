/*
 * Wraps the custom_view_traveler_select_old layout in a typed holder of eight descendant views
 * plus the root. inflate turns the layout into a view tree and forwards its root to bind. bind
 * resolves each required ID in turn and either builds the holder or throws for the first ID it
 * cannot find. Instances share no state; each one simply keeps references into a single inflated
 * tree.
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

import com.module.unit.melvelin.R;

public final class CustomViewTravelerSelectOldBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot as the top-level LinearLayout of the bound tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAddMore;

  @NonNull
  public final LinearLayout llTravelerTitle;

  @NonNull
  public final RecyclerView rvQuickTraveler;

  @NonNull
  public final RecyclerView rvTraveler;

  @NonNull
  public final TextView tvAddMore;

  @NonNull
  public final TextView tvMustByAdult;

  @NonNull
  public final TextView tvTravelerSubTitle;

  /**
   * Here the title is a plain TextView, so any TextView subclass in the layout under
   * tv_traveler_title is accepted.
   */
  @NonNull
  public final TextView tvTravelerTitle;

  private CustomViewTravelerSelectOldBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAddMore, @NonNull LinearLayout llTravelerTitle,
      @NonNull RecyclerView rvQuickTraveler, @NonNull RecyclerView rvTraveler,
      @NonNull TextView tvAddMore, @NonNull TextView tvMustByAdult,
      @NonNull TextView tvTravelerSubTitle, @NonNull TextView tvTravelerTitle) {
    this.rootView = rootView;
    this.llAddMore = llAddMore;
    this.llTravelerTitle = llTravelerTitle;
    this.rvQuickTraveler = rvQuickTraveler;
    this.rvTraveler = rvTraveler;
    this.tvAddMore = tvAddMore;
    this.tvMustByAdult = tvMustByAdult;
    this.tvTravelerSubTitle = tvTravelerSubTitle;
    this.tvTravelerTitle = tvTravelerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTravelerSelectOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that leaves the inflated root without a parent and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTravelerSelectOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so the inflater returns the layout
    // root instead of parent. The root still gets layout params sized for parent. Attaching, if
    // asked for, is done separately below.
    View root = inflater.inflate(R.layout.custom_view_traveler_select_old, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent would fail at this addView call, so callers must
      // supply both together.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTravelerSelectOldBinding bind(@NonNull View rootView) {
    // Holds the ID being searched, which is the value reported if the labelled block is left
    // early.
    int id;
    // Each null result breaks straight to the error path. With, for example, both ll_add_more and
    // tv_add_more absent, only ll_add_more is reported because it is checked first.
    missingId: {
      id = R.id.ll_add_more;
      LinearLayout llAddMore = ViewBindings.findChildViewById(rootView, id);
      if (llAddMore == null) {
        break missingId;
      }

      id = R.id.ll_traveler_title;
      LinearLayout llTravelerTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTravelerTitle == null) {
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

      id = R.id.tv_add_more;
      TextView tvAddMore = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMore == null) {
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
      TextView tvTravelerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelerTitle == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; this cast runs only once every lookup above has
      // returned a view.
      return new CustomViewTravelerSelectOldBinding((LinearLayout) rootView, llAddMore,
          llTravelerTitle, rvQuickTraveler, rvTraveler, tvAddMore, tvMustByAdult,
          tvTravelerSubTitle, tvTravelerTitle);
    }
    // getResourceName maps the int id back to its resource name so the exception message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

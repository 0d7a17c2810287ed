/*
 * Gives typed access to the traveler selection layout: a LinearLayout root with two LinearLayouts,
 * two RecyclerViews and four TextViews as final fields. inflate builds the tree, detached or
 * attached as asked, and passes it to bind. bind resolves the eight children by id in a fixed
 * order and constructs the binding only when all are present; otherwise it throws with the name of
 * the first missing id.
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

public final class CustomViewTravelerSelectBinding implements ViewBinding {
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

  @NonNull
  public final TextView tvTravelerTitle;

  /**
   * Parameter order matches the constructor call in bind; both must change together when a view is
   * added.
   */
  private CustomViewTravelerSelectBinding(@NonNull LinearLayout rootView,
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

  /**
   * Inflates with no parent, so nothing is attached and the root's layout params are not resolved
   * against a container.
   */
  @NonNull
  public static CustomViewTravelerSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTravelerSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false in the inflater call so it returns the layout's root; attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.custom_view_traveler_select, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: any child missing from the tree under rootView ends the lookups and throws, so a
   * returned binding always has all eight views.
   */
  @NonNull
  public static CustomViewTravelerSelectBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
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
      // Only the RecyclerView instances are captured; bind sets no adapter or layout manager,
      // leaving that to the caller.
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

      // The root must be a LinearLayout or this cast throws ClassCastException after all lookups
      // have passed.
      return new CustomViewTravelerSelectBinding((LinearLayout) rootView, llAddMore,
          llTravelerTitle, rvQuickTraveler, rvTraveler, tvAddMore, tvMustByAdult,
          tvTravelerSubTitle, tvTravelerTitle);
    }
    // id still holds the id of the first missing view, because it is assigned just before each
    // search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

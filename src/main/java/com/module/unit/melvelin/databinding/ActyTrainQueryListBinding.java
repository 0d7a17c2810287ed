/*
 * Holds typed references to the views of the acty_train_query_list layout, which contains image,
 * text, linear-layout, refresh-layout and recycler views under a RelativeLayout root. inflate
 * builds the view tree and passes its root to bind, and bind can also be called on a tree inflated
 * elsewhere. bind checks each child id in turn and calls the private constructor only when all of
 * them were found, so no public field is null. A missing view ends in a NullPointerException
 * naming its resource.
 */
package com.module.unit.melvelin.databinding;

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

import com.custom.widget.bar.TitleBar;
import com.custom.widget.refresh.HSwipeRefreshLayout;
import com.module.unit.melvelin.R;

/**
 * Every field is final and assigned once in the constructor, so the references cannot be swapped
 * after binding; a new inflate produces a new, independent binding.
 */
public final class ActyTrainQueryListBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; typed as RelativeLayout because bind casts the root to that
   * class before storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivScreen;

  @NonNull
  public final ImageView ivSortArrive;

  @NonNull
  public final ImageView ivSortDepart;

  @NonNull
  public final ImageView ivSortTime;

  @NonNull
  public final LinearLayout llBottomContainer;

  @NonNull
  public final LinearLayout llScreen;

  @NonNull
  public final LinearLayout llSortArrive;

  @NonNull
  public final LinearLayout llSortDepart;

  @NonNull
  public final LinearLayout llSortTime;

  @NonNull
  public final LinearLayout llTrainGoInfoContainer;

  /**
   * Found by the id refreshLayout, which, unlike the other ids bound here, is not written in
   * underscore form; a rename in the layout must be matched in bind.
   */
  @NonNull
  public final HSwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvTrains;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvScreen;

  @NonNull
  public final TextView tvSortArrive;

  @NonNull
  public final TextView tvSortDepart;

  @NonNull
  public final TextView tvSortTime;

  @NonNull
  public final TextView tvTrainInfoGo;

  /**
   * Private, so the only way to get an instance is through bind, which calls this only after every
   * lookup returned a view; the constructor itself only stores its arguments.
   */
  private ActyTrainQueryListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivScreen,
      @NonNull ImageView ivSortArrive, @NonNull ImageView ivSortDepart, @NonNull ImageView ivSortTime,
      @NonNull LinearLayout llBottomContainer, @NonNull LinearLayout llScreen,
      @NonNull LinearLayout llSortArrive, @NonNull LinearLayout llSortDepart,
      @NonNull LinearLayout llSortTime, @NonNull LinearLayout llTrainGoInfoContainer,
      @NonNull HSwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvTrains,
      @NonNull TitleBar topBarContainer, @NonNull TextView tvScreen, @NonNull TextView tvSortArrive,
      @NonNull TextView tvSortDepart, @NonNull TextView tvSortTime, @NonNull TextView tvTrainInfoGo) {
    this.rootView = rootView;
    this.ivScreen = ivScreen;
    this.ivSortArrive = ivSortArrive;
    this.ivSortDepart = ivSortDepart;
    this.ivSortTime = ivSortTime;
    this.llBottomContainer = llBottomContainer;
    this.llScreen = llScreen;
    this.llSortArrive = llSortArrive;
    this.llSortDepart = llSortDepart;
    this.llSortTime = llSortTime;
    this.llTrainGoInfoContainer = llTrainGoInfoContainer;
    this.refreshLayout = refreshLayout;
    this.rvTrains = rvTrains;
    this.topBarContainer = topBarContainer;
    this.tvScreen = tvScreen;
    this.tvSortArrive = tvSortArrive;
    this.tvSortDepart = tvSortDepart;
    this.tvSortTime = tvSortTime;
    this.tvTrainInfoGo = tvTrainInfoGo;
  }

  /**
   * Returns the same view that was passed to bind, not a copy or a wrapper.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from its layout_ attributes and is
   * left unattached for the caller to place.
   */
  @NonNull
  public static ActyTrainQueryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; attaching calls parent.addView, which
   * throws NullPointerException on a null parent.
   */
  @NonNull
  public static ActyTrainQueryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams for the root, while attachToRoot false
    // makes inflate return the layout root itself instead of the parent, which is the view bind
    // must receive.
    View root = inflater.inflate(R.layout.acty_train_query_list, parent, false);
    // The view is added before bind runs, so a missing child throws after root is already in
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActyTrainQueryListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // The lookups run in this fixed order and stop at the first failure, so if both ll_screen
      // and rv_trains are absent, only ll_screen is reported.
      id = R.id.iv_screen;
      // findChildViewById returns null when no view under rootView carries the id, and that null
      // is what counts as a missing view.
      ImageView ivScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivScreen == null) {
        break missingId;
      }

      id = R.id.iv_sort_arrive;
      ImageView ivSortArrive = ViewBindings.findChildViewById(rootView, id);
      if (ivSortArrive == null) {
        break missingId;
      }

      id = R.id.iv_sort_depart;
      ImageView ivSortDepart = ViewBindings.findChildViewById(rootView, id);
      if (ivSortDepart == null) {
        break missingId;
      }

      id = R.id.iv_sort_time;
      ImageView ivSortTime = ViewBindings.findChildViewById(rootView, id);
      if (ivSortTime == null) {
        break missingId;
      }

      id = R.id.ll_bottom_container;
      LinearLayout llBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomContainer == null) {
        break missingId;
      }

      id = R.id.ll_screen;
      LinearLayout llScreen = ViewBindings.findChildViewById(rootView, id);
      if (llScreen == null) {
        break missingId;
      }

      id = R.id.ll_sort_arrive;
      LinearLayout llSortArrive = ViewBindings.findChildViewById(rootView, id);
      if (llSortArrive == null) {
        break missingId;
      }

      id = R.id.ll_sort_depart;
      LinearLayout llSortDepart = ViewBindings.findChildViewById(rootView, id);
      if (llSortDepart == null) {
        break missingId;
      }

      id = R.id.ll_sort_time;
      LinearLayout llSortTime = ViewBindings.findChildViewById(rootView, id);
      if (llSortTime == null) {
        break missingId;
      }

      id = R.id.ll_train_go_info_container;
      LinearLayout llTrainGoInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTrainGoInfoContainer == null) {
        break missingId;
      }

      // This id is written in camel case, so a search for refresh_layout will not find it.
      id = R.id.refreshLayout;
      HSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_trains;
      RecyclerView rvTrains = ViewBindings.findChildViewById(rootView, id);
      if (rvTrains == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_screen;
      TextView tvScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvScreen == null) {
        break missingId;
      }

      id = R.id.tv_sort_arrive;
      TextView tvSortArrive = ViewBindings.findChildViewById(rootView, id);
      if (tvSortArrive == null) {
        break missingId;
      }

      id = R.id.tv_sort_depart;
      TextView tvSortDepart = ViewBindings.findChildViewById(rootView, id);
      if (tvSortDepart == null) {
        break missingId;
      }

      id = R.id.tv_sort_time;
      TextView tvSortTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSortTime == null) {
        break missingId;
      }

      id = R.id.tv_train_info_go;
      TextView tvTrainInfoGo = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainInfoGo == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null. The cast throws ClassCastException if the
      // layout root is not a RelativeLayout, for example when bind receives the root of another
      // layout.
      return new ActyTrainQueryListBinding((RelativeLayout) rootView, ivScreen, ivSortArrive,
          ivSortDepart, ivSortTime, llBottomContainer, llScreen, llSortArrive, llSortDepart,
          llSortTime, llTrainGoInfoContainer, refreshLayout, rvTrains, topBarContainer, tvScreen,
          tvSortArrive, tvSortDepart, tvSortTime, tvTrainInfoGo);
    }
    // Runs only after a break, with id holding the failed lookup; getResourceName returns its
    // package:type/name form, so a missing rv_trains gives a message ending in id/rv_trains.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here instead of returning null guarantees that callers never hold a binding with a
    // missing reference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the acty_train_query_list_new layout to typed final fields, so callers can
 * reach them without their own lookups. Callers either inflate the layout through an inflate
 * method or pass an existing tree to bind. Both paths end in bind, which resolves all twenty-four
 * child ids in a fixed order and only then calls the constructor. If any id is absent, no binding
 * is created, and bind throws with the name of the first missing id. The root must be a
 * RelativeLayout, because bind casts it to one.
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

import com.custom.widget.bar.XmlTitleBar;
import com.custom.widget.empty.NullView;
import com.custom.widget.tab.MyTabLayout;
import com.custom.widget.text.ImageBtnView;
import com.custom.widget.text.MyTextView;
import com.module.unit.melvelin.R;

/**
 * Every field is final and assigned once in the constructor, so a binding keeps pointing at the
 * tree it was built from. A freshly inflated tree needs a new binding.
 */
public final class ActyTrainQueryListNewBinding implements ViewBinding {
  /**
   * The root that getRoot returns. bind gets it by casting the view it was given, so it is the
   * same object the child lookups searched.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageBtnView ibvTravelStandard;

  @NonNull
  public final ImageView ivSortArrive;

  @NonNull
  public final ImageView ivSortDepart;

  @NonNull
  public final ImageView ivSortTime;

  @NonNull
  public final ImageView ivTagTitle;

  @NonNull
  public final LinearLayout llBottomContainer;

  @NonNull
  public final LinearLayout llEmptyView;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llMoreDate;

  @NonNull
  public final LinearLayout llSortArrive;

  @NonNull
  public final LinearLayout llSortDepart;

  @NonNull
  public final LinearLayout llSortTime;

  /**
   * nullView, llEmptyView and vNullView are three separate views bound from the distinct ids
   * null_view, ll_empty_view and v_null_view. Renaming one id affects only its own field.
   */
  @NonNull
  public final NullView nullView;

  /**
   * rvDate and rvTrains are bound as plain RecyclerViews. Nothing here sets an adapter or a layout
   * manager, so the caller must supply both before any rows appear.
   */
  @NonNull
  public final RecyclerView rvDate;

  @NonNull
  public final RecyclerView rvTrains;

  @NonNull
  public final MyTabLayout tlTabType;

  @NonNull
  public final XmlTitleBar topBarContainer;

  @NonNull
  public final MyTextView tvArriveCity;

  @NonNull
  public final MyTextView tvDepartCity;

  @NonNull
  public final TextView tvSortArrive;

  @NonNull
  public final TextView tvSortDepart;

  @NonNull
  public final TextView tvSortTime;

  @NonNull
  public final MyTextView tvTagTitle;

  @NonNull
  public final View vNullView;

  /**
   * Public, unlike the refund-step bindings, so code can build a binding from views it already
   * holds. It only stores references and checks nothing, so bind is the path that guarantees each
   * view was found.
   */
  public ActyTrainQueryListNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageBtnView ibvTravelStandard, @NonNull ImageView ivSortArrive,
      @NonNull ImageView ivSortDepart, @NonNull ImageView ivSortTime,
      @NonNull ImageView ivTagTitle, @NonNull LinearLayout llBottomContainer,
      @NonNull LinearLayout llEmptyView, @NonNull LinearLayout llLoading,
      @NonNull LinearLayout llMoreDate, @NonNull LinearLayout llSortArrive,
      @NonNull LinearLayout llSortDepart, @NonNull LinearLayout llSortTime,
      @NonNull NullView nullView, @NonNull RecyclerView rvDate, @NonNull RecyclerView rvTrains,
      @NonNull MyTabLayout tlTabType, @NonNull XmlTitleBar topBarContainer,
      @NonNull MyTextView tvArriveCity, @NonNull MyTextView tvDepartCity,
      @NonNull TextView tvSortArrive, @NonNull TextView tvSortDepart, @NonNull TextView tvSortTime,
      @NonNull MyTextView tvTagTitle, @NonNull View vNullView) {
    this.rootView = rootView;
    this.ibvTravelStandard = ibvTravelStandard;
    this.ivSortArrive = ivSortArrive;
    this.ivSortDepart = ivSortDepart;
    this.ivSortTime = ivSortTime;
    this.ivTagTitle = ivTagTitle;
    this.llBottomContainer = llBottomContainer;
    this.llEmptyView = llEmptyView;
    this.llLoading = llLoading;
    this.llMoreDate = llMoreDate;
    this.llSortArrive = llSortArrive;
    this.llSortDepart = llSortDepart;
    this.llSortTime = llSortTime;
    this.nullView = nullView;
    this.rvDate = rvDate;
    this.rvTrains = rvTrains;
    this.tlTabType = tlTabType;
    this.topBarContainer = topBarContainer;
    this.tvArriveCity = tvArriveCity;
    this.tvDepartCity = tvDepartCity;
    this.tvSortArrive = tvSortArrive;
    this.tvSortDepart = tvSortDepart;
    this.tvSortTime = tvSortTime;
    this.tvTagTitle = tvTagTitle;
    this.vNullView = vNullView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment. The root's layout_* attributes are therefore not resolved
   * against any container; use the three-argument form when the parent is known.
   */
  @NonNull
  public static ActyTrainQueryListNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyTrainQueryListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater. Here parent only supplies layout params for
    // the root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.acty_train_query_list_new, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    // Attachment happens before bind, so if bind then throws, the root has already been added to
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree with a RelativeLayout root that contains these ids, whether it was inflated
   * here or elsewhere.
   */
  @NonNull
  public static ActyTrainQueryListNewBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Success returns from inside the block, so the code after it runs only on failure. Lookups
    // run in the order shown. For example, if both tv_sort_time and v_null_view are absent, the
    // break at tv_sort_time ends the search and only that name is reported.
    missingId: {
      id = R.id.ibv_travel_standard;
      ImageBtnView ibvTravelStandard = ViewBindings.findChildViewById(rootView, id);
      if (ibvTravelStandard == null) {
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

      id = R.id.iv_tag_title;
      ImageView ivTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTagTitle == null) {
        break missingId;
      }

      id = R.id.ll_bottom_container;
      LinearLayout llBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomContainer == null) {
        break missingId;
      }

      id = R.id.ll_empty_view;
      LinearLayout llEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyView == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.ll_more_date;
      LinearLayout llMoreDate = ViewBindings.findChildViewById(rootView, id);
      if (llMoreDate == null) {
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

      id = R.id.null_view;
      NullView nullView = ViewBindings.findChildViewById(rootView, id);
      if (nullView == null) {
        break missingId;
      }

      id = R.id.rv_date;
      RecyclerView rvDate = ViewBindings.findChildViewById(rootView, id);
      if (rvDate == null) {
        break missingId;
      }

      id = R.id.rv_trains;
      RecyclerView rvTrains = ViewBindings.findChildViewById(rootView, id);
      if (rvTrains == null) {
        break missingId;
      }

      id = R.id.tl_tab_type;
      MyTabLayout tlTabType = ViewBindings.findChildViewById(rootView, id);
      if (tlTabType == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      XmlTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_arrive_city;
      MyTextView tvArriveCity = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveCity == null) {
        break missingId;
      }

      id = R.id.tv_depart_city;
      MyTextView tvDepartCity = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartCity == null) {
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

      id = R.id.tv_tag_title;
      MyTextView tvTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTagTitle == null) {
        break missingId;
      }

      id = R.id.v_null_view;
      View vNullView = ViewBindings.findChildViewById(rootView, id);
      if (vNullView == null) {
        break missingId;
      }

      // Reached only after all 24 lookups succeed. Several arguments share a type, such as seven
      // LinearLayouts and four ImageViews, so swapping two of them still compiles but binds the
      // wrong view. The cast throws ClassCastException if the root is not a RelativeLayout, even
      // when every child was found.
      return new ActyTrainQueryListNewBinding((RelativeLayout) rootView, ibvTravelStandard,
          ivSortArrive, ivSortDepart, ivSortTime, ivTagTitle, llBottomContainer, llEmptyView,
          llLoading, llMoreDate, llSortArrive, llSortDepart, llSortTime, nullView, rvDate, rvTrains,
          tlTabType, topBarContainer, tvArriveCity, tvDepartCity, tvSortArrive, tvSortDepart,
          tvSortTime, tvTagTitle, vNullView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, for example one
    // ending in :id/rv_trains, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned. Callers that want to recover must catch
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

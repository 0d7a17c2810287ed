/*
 * Holds typed references to the views of the p_acty_train_query_list layout, so a screen can reach
 * them without repeated lookups. A caller either uses an inflate method, which builds the layout
 * and passes its root to bind, or calls bind on a root it already has. bind looks up each of the
 * 23 child views by id in a fixed order and builds the binding only when every one is found;
 * otherwise it throws, naming the first missing id. All fields are final and set once in the
 * private constructor, so a binding keeps pointing at the tree it was bound to.
 */
package com.module.person.melvelin.databinding;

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

import com.custom.widget.bar.HsTitleBar;
import com.custom.widget.empty.NullView;
import com.custom.widget.tab.MyTabLayout;
import com.custom.widget.text.MyTextView;
import com.module.person.melvelin.R;

public final class PActyTrainQueryListBinding implements ViewBinding {
  /**
   * The layout's root, exposed through getRoot. bind casts the view it receives to RelativeLayout,
   * so a root of any other class fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The arrive, depart and time sort controls each come as an ImageView, a TextView and a
   * LinearLayout row sharing the same suffix; the binding only holds them and attaches no
   * listeners.
   */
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
   * nullView comes from null_view as a NullView and vNullView from v_null_view as a plain View;
   * they are separate lookups, so both ids must exist.
   */
  @NonNull
  public final NullView nullView;

  @NonNull
  public final RecyclerView rvDate;

  @NonNull
  public final RecyclerView rvTrains;

  @NonNull
  public final MyTabLayout tlTabType;

  @NonNull
  public final HsTitleBar topBarContainer;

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
   * Private, so instances come only from bind, which has already found every view; the constructor
   * stores each one without further checks.
   */
  private PActyTrainQueryListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSortArrive,
      @NonNull ImageView ivSortDepart, @NonNull ImageView ivSortTime, @NonNull ImageView ivTagTitle,
      @NonNull LinearLayout llBottomContainer, @NonNull LinearLayout llEmptyView,
      @NonNull LinearLayout llLoading, @NonNull LinearLayout llMoreDate,
      @NonNull LinearLayout llSortArrive, @NonNull LinearLayout llSortDepart,
      @NonNull LinearLayout llSortTime, @NonNull NullView nullView, @NonNull RecyclerView rvDate,
      @NonNull RecyclerView rvTrains, @NonNull MyTabLayout tlTabType,
      @NonNull HsTitleBar topBarContainer, @NonNull MyTextView tvArriveCity,
      @NonNull MyTextView tvDepartCity, @NonNull TextView tvSortArrive,
      @NonNull TextView tvSortDepart, @NonNull TextView tvSortTime,
      @NonNull MyTextView tvTagTitle, @NonNull View vNullView) {
    this.rootView = rootView;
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

  /**
   * Every field view is a descendant of this root, since bind searches only the views under it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes have no container to produce LayoutParams from,
   * so they stay unset until the root is added somewhere.
   */
  @NonNull
  public static PActyTrainQueryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PActyTrainQueryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the call returns the layout's own root, which
    // bind needs; parent is passed only so the root gets LayoutParams suited to it.
    View root = inflater.inflate(R.layout.p_acty_train_query_list, parent, false);
    // Attachment happens here instead, after inflation; when attachToParent is true, parent is
    // dereferenced and must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PActyTrainQueryListBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the view that was not
    // found.
    int id;
    // Any null lookup breaks out of this labelled block, skipping the constructor and falling
    // through to the exception; only a run where all 23 lookups succeed returns.
    missingId: {
      // Lookups stop at the first failure, so if several ids are absent only the earliest in this
      // sequence is reported.
      id = R.id.iv_sort_arrive;
      // The found view is cast to the declared type on assignment, so a view with this id but an
      // incompatible class fails with ClassCastException rather than the missing-id error.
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
      HsTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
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

      // The root cast happens only here, so a missing child is reported before a wrong root class
      // would be.
      return new PActyTrainQueryListBinding((RelativeLayout) rootView, ivSortArrive, ivSortDepart,
          ivSortTime, ivTagTitle, llBottomContainer, llEmptyView, llLoading, llMoreDate,
          llSortArrive, llSortDepart, llSortTime, nullView, rvDate, rvTrains, tlTabType,
          topBarContainer, tvArriveCity, tvDepartCity, tvSortArrive, tvSortDepart, tvSortTime,
          tvTagTitle, vNullView);
    }
    // getResourceName gives the full package:type/entry name; for example, if tv_sort_time is the
    // first absent id, the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as this exception, never as a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the acty_car_query_train layout to typed fields. inflate produces the root
 * and bind looks up each of the sixteen required children by id in a fixed order. The private
 * constructor stores them only when all are found. A failed lookup ends bind with an exception
 * naming the missing id, so no instance with a null field can be built.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.custom.widget.tab.MyTabLayout;
import com.module.unit.melvelin.R;
import com.youth.banner.Banner;

@SuppressWarnings("all")
public final class ActyCarQueryTrainBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts it to RelativeLayout after all lookups, so the
   * layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout flTabContainer;

  @NonNull
  public final LinearLayout llArriveAddress;

  @NonNull
  public final LinearLayout llDepartAddress;

  @NonNull
  public final LinearLayout llPlatform;

  @NonNull
  public final LinearLayout llTimeCar;

  @NonNull
  public final RecyclerView rvPlatform;

  @NonNull
  public final MyTabLayout tlTabs;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvArriveAddress;

  @NonNull
  public final TextView tvArriveTitle;

  @NonNull
  public final TextView tvDepartAddress;

  @NonNull
  public final TextView tvDepartTitle;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTimeCar;

  /**
   * Typed as plain View, so any view class placed under v_bg satisfies the lookup; only its
   * absence fails.
   */
  @NonNull
  public final View vBg;

  /**
   * Reachable only from bind, which hands over only views that passed its null checks; the
   * constructor just stores them.
   */
  private ActyCarQueryTrainBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull FrameLayout flTabContainer, @NonNull LinearLayout llArriveAddress,
      @NonNull LinearLayout llDepartAddress, @NonNull LinearLayout llPlatform,
      @NonNull LinearLayout llTimeCar, @NonNull RecyclerView rvPlatform,
      @NonNull MyTabLayout tlTabs, @NonNull TitleBar topBarContainer,
      @NonNull TextView tvArriveAddress, @NonNull TextView tvArriveTitle,
      @NonNull TextView tvDepartAddress, @NonNull TextView tvDepartTitle,
      @NonNull TextView tvSearch, @NonNull TextView tvTimeCar, @NonNull View vBg) {
    this.rootView = rootView;
    this.banner = banner;
    this.flTabContainer = flTabContainer;
    this.llArriveAddress = llArriveAddress;
    this.llDepartAddress = llDepartAddress;
    this.llPlatform = llPlatform;
    this.llTimeCar = llTimeCar;
    this.rvPlatform = rvPlatform;
    this.tlTabs = tlTabs;
    this.topBarContainer = topBarContainer;
    this.tvArriveAddress = tvArriveAddress;
    this.tvArriveTitle = tvArriveTitle;
    this.tvDepartAddress = tvDepartAddress;
    this.tvDepartTitle = tvDepartTitle;
    this.tvSearch = tvSearch;
    this.tvTimeCar = tvTimeCar;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActyCarQueryTrainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyCarQueryTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given with false so the root gets layout params from the parent without being
    // attached during inflation.
    View root = inflater.inflate(R.layout.acty_car_query_train, parent, false);
    // A request to attach uses parent directly, so it needs a non-null parent; the no-parent
    // overload never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActyCarQueryTrainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Success returns from inside this block; any break skips that return and falls through to the
    // error path, with id holding the last id tried.
    missingId: {
      id = R.id.banner;
      // The Banner type comes from the declared local, so a view of another class under this id
      // would raise a ClassCastException here rather than reach the null check.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.fl_tab_container;
      FrameLayout flTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (flTabContainer == null) {
        break missingId;
      }

      id = R.id.ll_arrive_address;
      LinearLayout llArriveAddress = ViewBindings.findChildViewById(rootView, id);
      if (llArriveAddress == null) {
        break missingId;
      }

      id = R.id.ll_depart_address;
      LinearLayout llDepartAddress = ViewBindings.findChildViewById(rootView, id);
      if (llDepartAddress == null) {
        break missingId;
      }

      id = R.id.ll_platform;
      LinearLayout llPlatform = ViewBindings.findChildViewById(rootView, id);
      if (llPlatform == null) {
        break missingId;
      }

      id = R.id.ll_time_car;
      LinearLayout llTimeCar = ViewBindings.findChildViewById(rootView, id);
      if (llTimeCar == null) {
        break missingId;
      }

      id = R.id.rv_platform;
      RecyclerView rvPlatform = ViewBindings.findChildViewById(rootView, id);
      if (rvPlatform == null) {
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

      id = R.id.tv_arrive_address;
      TextView tvArriveAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveAddress == null) {
        break missingId;
      }

      id = R.id.tv_arrive_title;
      TextView tvArriveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveTitle == null) {
        break missingId;
      }

      id = R.id.tv_depart_address;
      TextView tvDepartAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartAddress == null) {
        break missingId;
      }

      id = R.id.tv_depart_title;
      TextView tvDepartTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartTitle == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_time_car;
      TextView tvTimeCar = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCar == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // Runs only when all sixteen lookups succeeded; the cast of rootView is the last step that
      // can fail.
      return new ActyCarQueryTrainBinding((RelativeLayout) rootView, banner, flTabContainer,
          llArriveAddress, llDepartAddress, llPlatform, llTimeCar, rvPlatform, tlTabs,
          topBarContainer, tvArriveAddress, tvArriveTitle, tvDepartAddress, tvDepartTitle,
          tvSearch, tvTimeCar, vBg);
    }
    // For example, if tv_search were missing, the lookups through tv_depart_title pass and id
    // stays at R.id.tv_search. The thrown message then ends with its resource name, of the form
    // package:id/tv_search, and later ids such as v_bg are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the mine_acty_vetting_manage layout, carrying its LinearLayout root and nine typed child
 * views in one object. An instance comes from inflate, which passes the new tree to bind, or from
 * bind alone on an existing tree built from this layout. bind requires all nine children and stops
 * at the first one it cannot find, throwing with that id's resource name, so a partial binding is
 * never returned.
 */
package com.module.unit.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.custom.widget.tab.MyTabLayout;
import com.custom.widget.tabItem.FTabItemHorizontalView;
import com.module.unit.mine.R;

public final class MineActyVettingManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every view field here, this is set once from bind's lookup and is never null. The field
   * type must match the widget in the layout: a mismatch surfaces as a ClassCastException inside
   * bind, not as a null.
   */
  @NonNull
  public final FTabItemHorizontalView ftbBottomInitiated;

  @NonNull
  public final FTabItemHorizontalView ftbBottomPending;

  @NonNull
  public final RadioButton mainRbBottomInitiated;

  @NonNull
  public final RadioButton mainRbBottomPending;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RadioGroup rgMainBottom;

  @NonNull
  public final RecyclerView rvVetting;

  @NonNull
  public final MyTabLayout tlTabs;

  @NonNull
  public final TitleBar topBarContainer;

  /**
   * Private; bind is the only caller and passes only views it has checked for null.
   */
  private MineActyVettingManageBinding(@NonNull LinearLayout rootView,
      @NonNull FTabItemHorizontalView ftbBottomInitiated,
      @NonNull FTabItemHorizontalView ftbBottomPending,
      @NonNull RadioButton mainRbBottomInitiated, @NonNull RadioButton mainRbBottomPending,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RadioGroup rgMainBottom,
      @NonNull RecyclerView rvVetting, @NonNull MyTabLayout tlTabs,
      @NonNull TitleBar topBarContainer) {
    this.rootView = rootView;
    this.ftbBottomInitiated = ftbBottomInitiated;
    this.ftbBottomPending = ftbBottomPending;
    this.mainRbBottomInitiated = mainRbBottomInitiated;
    this.mainRbBottomPending = mainRbBottomPending;
    this.refreshLayout = refreshLayout;
    this.rgMainBottom = rgMainBottom;
    this.rvVetting = rvVetting;
    this.tlTabs = tlTabs;
    this.topBarContainer = topBarContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActyVettingManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActyVettingManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned root is the layout's own root; attachment,
    // when requested, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.mine_acty_vetting_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActyVettingManageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The nine ids are tried in alphabetical order. With main_rb_bottom_pending and tl_tabs both
    // missing, the message names main_rb_bottom_pending, the fourth lookup, and tl_tabs goes
    // unreported until the first is present.
    missingId: {
      id = R.id.ftb_bottom_initiated;
      FTabItemHorizontalView ftbBottomInitiated = ViewBindings.findChildViewById(rootView, id);
      if (ftbBottomInitiated == null) {
        break missingId;
      }

      id = R.id.ftb_bottom_pending;
      FTabItemHorizontalView ftbBottomPending = ViewBindings.findChildViewById(rootView, id);
      if (ftbBottomPending == null) {
        break missingId;
      }

      id = R.id.main_rb_bottom_initiated;
      RadioButton mainRbBottomInitiated = ViewBindings.findChildViewById(rootView, id);
      if (mainRbBottomInitiated == null) {
        break missingId;
      }

      id = R.id.main_rb_bottom_pending;
      RadioButton mainRbBottomPending = ViewBindings.findChildViewById(rootView, id);
      if (mainRbBottomPending == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rg_main_bottom;
      RadioGroup rgMainBottom = ViewBindings.findChildViewById(rootView, id);
      if (rgMainBottom == null) {
        break missingId;
      }

      id = R.id.rv_vetting;
      RecyclerView rvVetting = ViewBindings.findChildViewById(rootView, id);
      if (rvVetting == null) {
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

      // All nine children were found; the cast requires a LinearLayout root and throws
      // ClassCastException otherwise.
      return new MineActyVettingManageBinding((LinearLayout) rootView, ftbBottomInitiated,
          ftbBottomPending, mainRbBottomInitiated, mainRbBottomPending, refreshLayout, rgMainBottom,
          rvVetting, tlTabs, topBarContainer);
    }
    // Converts the failing numeric id to its package:id/entry name, so the message names the
    // layout entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

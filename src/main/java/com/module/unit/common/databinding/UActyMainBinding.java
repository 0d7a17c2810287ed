/*
 * Binds the u_acty_main layout: a RelativeLayout root containing a FrameLayout, a RadioGroup, five
 * FTabItemView views and five RadioButton views. The FTabItemView and RadioButton fields pair up
 * by the suffixes home, manage, mine, msg and trip. inflate creates the layout and passes its root
 * to bind. bind requires every child to exist, checking them in the order they are declared, and
 * either returns the filled holder or throws, naming the first missing id. The root is also
 * exposed a second time as rlRoot.
 */
package com.module.unit.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.tabItem.FTabItemView;
import com.module.unit.common.R;

public final class UActyMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Five FTabItemView fields follow, one for each of the suffixes home, manage, mine, msg and
   * trip; each is looked up separately, and any one missing aborts bind.
   */
  @NonNull
  public final FTabItemView ftbBottomHome;

  @NonNull
  public final FTabItemView ftbBottomManage;

  @NonNull
  public final FTabItemView ftbBottomMine;

  @NonNull
  public final FTabItemView ftbBottomMsg;

  @NonNull
  public final FTabItemView ftbBottomTrip;

  @NonNull
  public final FrameLayout mainFl;

  /**
   * Five RadioButton fields use the same five suffixes as the tab views, but they are found and
   * stored independently of them.
   */
  @NonNull
  public final RadioButton mainRbBottomHome;

  @NonNull
  public final RadioButton mainRbBottomManage;

  @NonNull
  public final RadioButton mainRbBottomMine;

  @NonNull
  public final RadioButton mainRbBottomMsg;

  @NonNull
  public final RadioButton mainRbBottomTrip;

  @NonNull
  public final RadioGroup rgMainBottomMenu;

  /**
   * The root view itself under its own id name, not a separate child; it is identical to what
   * getRoot() returns.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  private UActyMainBinding(@NonNull RelativeLayout rootView,
      @NonNull FTabItemView ftbBottomHome, @NonNull FTabItemView ftbBottomManage,
      @NonNull FTabItemView ftbBottomMine, @NonNull FTabItemView ftbBottomMsg,
      @NonNull FTabItemView ftbBottomTrip, @NonNull FrameLayout mainFl,
      @NonNull RadioButton mainRbBottomHome, @NonNull RadioButton mainRbBottomManage,
      @NonNull RadioButton mainRbBottomMine, @NonNull RadioButton mainRbBottomMsg,
      @NonNull RadioButton mainRbBottomTrip, @NonNull RadioGroup rgMainBottomMenu,
      @NonNull RelativeLayout rlRoot) {
    this.rootView = rootView;
    this.ftbBottomHome = ftbBottomHome;
    this.ftbBottomManage = ftbBottomManage;
    this.ftbBottomMine = ftbBottomMine;
    this.ftbBottomMsg = ftbBottomMsg;
    this.ftbBottomTrip = ftbBottomTrip;
    this.mainFl = mainFl;
    this.mainRbBottomHome = mainRbBottomHome;
    this.mainRbBottomManage = mainRbBottomManage;
    this.mainRbBottomMine = mainRbBottomMine;
    this.mainRbBottomMsg = mainRbBottomMsg;
    this.mainRbBottomTrip = mainRbBottomTrip;
    this.rgMainBottomMenu = rgMainBottomMenu;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UActyMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UActyMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only influences layout params here; the view is attached afterwards if asked, so
    // the value handed to bind is the layout root.
    View root = inflater.inflate(R.layout.u_acty_main, parent, false);
    // addView on a null parent would fail, so callers passing true must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UActyMainBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The twelve child lookups below run in the order the fields are declared, so a missing view
    // is always reported before any view that follows it.
    missingId: {
      id = R.id.ftb_bottom_home;
      FTabItemView ftbBottomHome = ViewBindings.findChildViewById(rootView, id);
      if (ftbBottomHome == null) {
        break missingId;
      }

      id = R.id.ftb_bottom_manage;
      FTabItemView ftbBottomManage = ViewBindings.findChildViewById(rootView, id);
      if (ftbBottomManage == null) {
        break missingId;
      }

      id = R.id.ftb_bottom_mine;
      FTabItemView ftbBottomMine = ViewBindings.findChildViewById(rootView, id);
      if (ftbBottomMine == null) {
        break missingId;
      }

      id = R.id.ftb_bottom_msg;
      FTabItemView ftbBottomMsg = ViewBindings.findChildViewById(rootView, id);
      if (ftbBottomMsg == null) {
        break missingId;
      }

      id = R.id.ftb_bottom_trip;
      FTabItemView ftbBottomTrip = ViewBindings.findChildViewById(rootView, id);
      if (ftbBottomTrip == null) {
        break missingId;
      }

      id = R.id.main_fl;
      FrameLayout mainFl = ViewBindings.findChildViewById(rootView, id);
      if (mainFl == null) {
        break missingId;
      }

      id = R.id.main_rb_bottom_home;
      RadioButton mainRbBottomHome = ViewBindings.findChildViewById(rootView, id);
      if (mainRbBottomHome == null) {
        break missingId;
      }

      id = R.id.main_rb_bottom_manage;
      RadioButton mainRbBottomManage = ViewBindings.findChildViewById(rootView, id);
      if (mainRbBottomManage == null) {
        break missingId;
      }

      id = R.id.main_rb_bottom_mine;
      RadioButton mainRbBottomMine = ViewBindings.findChildViewById(rootView, id);
      if (mainRbBottomMine == null) {
        break missingId;
      }

      id = R.id.main_rb_bottom_msg;
      RadioButton mainRbBottomMsg = ViewBindings.findChildViewById(rootView, id);
      if (mainRbBottomMsg == null) {
        break missingId;
      }

      id = R.id.main_rb_bottom_trip;
      RadioButton mainRbBottomTrip = ViewBindings.findChildViewById(rootView, id);
      if (mainRbBottomTrip == null) {
        break missingId;
      }

      // Searched after all ten buttons and tab views, so its absence is reported only when those
      // are all present.
      id = R.id.rg_main_bottomMenu;
      RadioGroup rgMainBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (rgMainBottomMenu == null) {
        break missingId;
      }

      // Obtained by casting the root rather than by a lookup, since it is the root itself; if the
      // root is not a RelativeLayout, this throws ClassCastException.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      // The root goes in twice, as rootView and as rlRoot, so both fields hold one object.
      return new UActyMainBinding((RelativeLayout) rootView, ftbBottomHome, ftbBottomManage,
          ftbBottomMine, ftbBottomMsg, ftbBottomTrip, mainFl, mainRbBottomHome, mainRbBottomManage,
          mainRbBottomMine, mainRbBottomMsg, mainRbBottomTrip, rgMainBottomMenu, rlRoot);
    }
    // Converts the failing id, for example the one for main_fl, into its package:type/entry name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

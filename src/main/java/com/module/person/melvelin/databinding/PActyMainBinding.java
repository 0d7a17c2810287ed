/*
 * Maps layout p_acty_main, a RelativeLayout root holding a FrameLayout, a RadioGroup, three
 * RadioButtons and three FTabItemView views. inflate produces the tree and passes it to bind,
 * which looks up the eight child views by id in a fixed order and fails on the first absent one.
 * The root appears in two fields, rootView and rootContainer, and bind fills both with the same
 * object.
 */
package com.module.person.melvelin.databinding;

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
import com.module.person.melvelin.R;

public final class PActyMainBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FTabItemView ftbBottomHome;

  @NonNull
  public final FTabItemView ftbBottomMine;

  @NonNull
  public final FTabItemView ftbBottomMsg;

  @NonNull
  public final FrameLayout mainFl;

  @NonNull
  public final RadioButton mainRbBottomHome;

  @NonNull
  public final RadioButton mainRbBottomMine;

  @NonNull
  public final RadioButton mainRbBottomMsg;

  @NonNull
  public final RadioGroup rgMainBottomMenu;

  /**
   * Refers to the same RelativeLayout as rootView. bind obtains it by casting the root.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  /**
   * Assigns the ten references without checks. Non-null fields, and rootContainer being the same
   * object as rootView, hold only for instances produced by bind.
   */
  public PActyMainBinding(@NonNull RelativeLayout rootView, @NonNull FTabItemView ftbBottomHome,
      @NonNull FTabItemView ftbBottomMine, @NonNull FTabItemView ftbBottomMsg,
      @NonNull FrameLayout mainFl, @NonNull RadioButton mainRbBottomHome,
      @NonNull RadioButton mainRbBottomMine, @NonNull RadioButton mainRbBottomMsg,
      @NonNull RadioGroup rgMainBottomMenu, @NonNull RelativeLayout rootContainer) {
    this.rootView = rootView;
    this.ftbBottomHome = ftbBottomHome;
    this.ftbBottomMine = ftbBottomMine;
    this.ftbBottomMsg = ftbBottomMsg;
    this.mainFl = mainFl;
    this.mainRbBottomHome = mainRbBottomHome;
    this.mainRbBottomMine = mainRbBottomMine;
    this.mainRbBottomMsg = mainRbBottomMsg;
    this.rgMainBottomMenu = rgMainBottomMenu;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PActyMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PActyMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false takes layout parameters from parent while
    // still returning the layout's own root for bind.
    View root = inflater.inflate(R.layout.p_acty_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PActyMainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: the three FTabItemView ids, main_fl, the three RadioButton ids,
    // then rg_main_bottomMenu. The first null breaks out of the block with id still naming that
    // view.
    missingId: {
      id = R.id.ftb_bottom_home;
      // findChildViewById searches each child's subtree, so these views may sit at any depth below
      // the root.
      FTabItemView ftbBottomHome = ViewBindings.findChildViewById(rootView, id);
      if (ftbBottomHome == null) {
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

      id = R.id.rg_main_bottomMenu;
      RadioGroup rgMainBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (rgMainBottomMenu == null) {
        break missingId;
      }

      // The root itself is not searched by findChildViewById, so this root-level field comes from
      // a cast. A root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      return new PActyMainBinding((RelativeLayout) rootView, ftbBottomHome, ftbBottomMine,
          ftbBottomMsg, mainFl, mainRbBottomHome, mainRbBottomMine, mainRbBottomMsg, rgMainBottomMenu,
          rootContainer);
    }
    // For example, with main_fl missing, the three FTabItemView lookups succeed, id holds
    // R.id.main_fl, and the thrown message ends in id/main_fl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the three views of the dialog_policy_select layout. The inflate overloads
 * build the tree and pass it to bind. bind finds the menu list, the title bar and the background
 * view by id under the root, in that order, then stores them with the root in a new instance. A
 * missing view stops bind with an exception that names its id, so a returned binding always has
 * all three references set.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.HsTitleBar;
import com.module.unit.melvelin.R;

public final class DialogPolicySelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final HsTitleBar topBarContainer;

  @NonNull
  public final View vBg;

  private DialogPolicySelectBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvMenu,
      @NonNull HsTitleBar topBarContainer, @NonNull View vBg) {
    this.rootView = rootView;
    this.rvMenu = rvMenu;
    this.topBarContainer = topBarContainer;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPolicySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes take no effect until it is placed in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPolicySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching waits
    // for the check below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_policy_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPolicySelectBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // The order here decides which id is reported: if rv_menu is absent, the message names it
      // even when v_bg is missing too.
      id = R.id.rv_menu;
      // A non-null result of the wrong type throws ClassCastException on this assignment rather
      // than reaching the null check.
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      HsTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // Only reached after all three lookups succeed; the cast fails if the root is not a
      // LinearLayout.
      return new DialogPolicySelectBinding((LinearLayout) rootView, rvMenu, topBarContainer, vBg);
    }
    // id still holds the id of the lookup that failed, turned here into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

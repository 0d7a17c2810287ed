/*
 * Wraps the hs_acty_switch_login layout: a RelativeLayout root with a RecyclerView, an XmlTitleBar
 * and three TextViews. The inflate overloads inflate the tree and delegate to bind. bind looks up
 * the five children by id in field order and throws NullPointerException naming the first id it
 * cannot find.
 */
package com.base.app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.app.core.R;
import com.custom.widget.bar.XmlTitleBar;

public final class HsActySwitchLoginBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Bound from rv_type, the first id checked, so if it is missing it is reported ahead of any
   * others.
   */
  @NonNull
  public final RecyclerView rvType;

  /**
   * Bound from id top_bar_container rather than an id named after the field.
   */
  @NonNull
  public final XmlTitleBar titleBar;

  @NonNull
  public final TextView tvCurrentLogin;

  @NonNull
  public final TextView tvSwitchLogin;

  @NonNull
  public final TextView tvTypeName;

  /**
   * Public; stores the given views directly. The three TextView parameters share a type, so their
   * order must match the fields or labels end up swapped.
   */
  public HsActySwitchLoginBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rvType,
      @NonNull XmlTitleBar titleBar, @NonNull TextView tvCurrentLogin,
      @NonNull TextView tvSwitchLogin, @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.rvType = rvType;
    this.titleBar = titleBar;
    this.tvCurrentLogin = tvCurrentLogin;
    this.tvSwitchLogin = tvSwitchLogin;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsActySwitchLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsActySwitchLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated RelativeLayout because attachToRoot is false; parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.hs_acty_switch_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsActySwitchLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // A break leaves id at the failed lookup and jumps past the return. For example, with
    // tv_current_login absent, id ends as R.id.tv_current_login and the two later lookups never
    // run.
    missingId: {
      id = R.id.rv_type;
      // Assigned as a RecyclerView; a view of another class under this id throws
      // ClassCastException rather than being reported as missing.
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      XmlTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_current_login;
      TextView tvCurrentLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLogin == null) {
        break missingId;
      }

      id = R.id.tv_switch_login;
      TextView tvSwitchLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchLogin == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      // Every lookup succeeded; the root must also be a RelativeLayout.
      return new HsActySwitchLoginBinding((RelativeLayout) rootView, rvType, titleBar,
          tvCurrentLogin, tvSwitchLogin, tvTypeName);
    }
    // The numeric id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

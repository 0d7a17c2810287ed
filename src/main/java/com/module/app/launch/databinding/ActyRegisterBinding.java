/*
 * Binds the acty_register layout's six required children: a privacy checkbox, its text and view, a
 * menu list, a title bar and a submit text, all under a LinearLayout root. Both inflate methods
 * end in bind, which checks the children in a fixed order and throws on the first one missing, so
 * a returned binding has every field set.
 */
package com.module.app.launch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.XmlTitleBar;
import com.module.app.launch.R;

public final class ActyRegisterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox privacyInfoCheckBox;

  @NonNull
  public final RecyclerView menuList;

  @NonNull
  public final XmlTitleBar topBar;

  @NonNull
  public final TextView privacyInfoText;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final View privacyInfoView;

  /**
   * Public, so an instance can be assembled directly from already found views.
   */
  public ActyRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox privacyInfoCheckBox, @NonNull RecyclerView menuList,
      @NonNull XmlTitleBar topBar, @NonNull TextView privacyInfoText, @NonNull TextView submitText,
      @NonNull View privacyInfoView) {
    this.rootView = rootView;
    this.privacyInfoCheckBox = privacyInfoCheckBox;
    this.menuList = menuList;
    this.topBar = topBar;
    this.privacyInfoText = privacyInfoText;
    this.submitText = submitText;
    this.privacyInfoView = privacyInfoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActyRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the explicit addView below, so a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.acty_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActyRegisterBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so when a lookup fails it names the missing view.
    int id;
    missingId: {
      // The first id checked. If it is found and rv_menu is not, the break happens at the next
      // lookup and rv_menu is reported.
      id = R.id.cb_privacy_info_select;
      CheckBox privacyInfoCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (privacyInfoCheckBox == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      RecyclerView menuList = ViewBindings.findChildViewById(rootView, id);
      if (menuList == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      // top_bar_container is typed as XmlTitleBar in this layout.
      XmlTitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_privacy_info;
      TextView privacyInfoText = ViewBindings.findChildViewById(rootView, id);
      if (privacyInfoText == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      id = R.id.v_privacy_info;
      // Bound as a plain View, so any view class at v_privacy_info is accepted.
      View privacyInfoView = ViewBindings.findChildViewById(rootView, id);
      if (privacyInfoView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast requires a LinearLayout root.
      return new ActyRegisterBinding((LinearLayout) rootView, privacyInfoCheckBox, menuList, topBar,
          privacyInfoText, submitText, privacyInfoView);
    }
    // Resolves the failing id into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the mine_acty_account_cancel layout, whose LinearLayout root holds a CheckBox, a tips
 * LinearLayout, an HsTitleBar, two TextViews and a plain View. inflate builds the tree and passes
 * it to bind. bind looks up the six children in a fixed order and returns the binding only when
 * all are present; otherwise it throws with the name of the first one not found.
 */
package com.module.unit.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.HsTitleBar;
import com.module.unit.mine.R;

/**
 * 注销页面-Activity
 */
public final class MineActyAccountCancelBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as LinearLayout because bind casts the view it receives to that
   * class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbPrivacyInfoSelect;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final HsTitleBar topBarContainer;

  @NonNull
  public final TextView tvPrivacyInfo;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vPrivacyInfo;

  private MineActyAccountCancelBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbPrivacyInfoSelect, @NonNull LinearLayout llTips,
      @NonNull HsTitleBar topBarContainer, @NonNull TextView tvPrivacyInfo,
      @NonNull TextView tvSubmit, @NonNull View vPrivacyInfo) {
    this.rootView = rootView;
    this.cbPrivacyInfoSelect = cbPrivacyInfoSelect;
    this.llTips = llTips;
    this.topBarContainer = topBarContainer;
    this.tvPrivacyInfo = tvPrivacyInfo;
    this.tvSubmit = tvSubmit;
    this.vPrivacyInfo = vPrivacyInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActyAccountCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * addView is called only when attachToParent is true, and then parent must not be null. Passing
   * a parent with false still lets the inflater use it for the root's layout params.
   */
  @NonNull
  public static MineActyAccountCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_acty_account_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActyAccountCancelBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // The order of lookups decides which ID is reported. With cb_privacy_info_select present and
      // ll_tips absent, the break fires at ll_tips even if later views are also missing.
      id = R.id.cb_privacy_info_select;
      CheckBox cbPrivacyInfoSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbPrivacyInfoSelect == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      LinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      HsTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_privacy_info;
      TextView tvPrivacyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyInfo == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.v_privacy_info;
      View vPrivacyInfo = ViewBindings.findChildViewById(rootView, id);
      if (vPrivacyInfo == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new MineActyAccountCancelBinding((LinearLayout) rootView, cbPrivacyInfoSelect, llTips,
          topBarContainer, tvPrivacyInfo, tvSubmit, vPrivacyInfo);
    }
    // id still holds the last ID tried, the one whose lookup returned null, so its resource name
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the mine_acty_change_bind_phone_step2 layout to eight typed views: a phone EditText, a
 * mobile-code image and label inside their own LinearLayout, a container, a TitleBar, an info text
 * and a next button text. inflate creates the tree and passes it to bind, which requires every
 * child before the private constructor stores them. Callers get either a complete set of non-null
 * references or an exception naming the first absent ID.
 */
package com.module.unit.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.module.unit.mine.R;

public final class MineActyChangeBindPhoneStep2Binding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a root of another type fails before any field is set.
   */
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivMobileCode;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llMobileCode;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvMobileCode;

  @NonNull
  public final TextView tvNext;

  /**
   * Private so that instances come only from bind, after every lookup has passed.
   */
  private MineActyChangeBindPhoneStep2Binding(@NonNull LinearLayout rootView,
      @NonNull EditText etPhone, @NonNull ImageView ivMobileCode,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llMobileCode,
      @NonNull TitleBar topBarContainer, @NonNull TextView tvInfo,
      @NonNull TextView tvMobileCode, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.ivMobileCode = ivMobileCode;
    this.llContainer = llContainer;
    this.llMobileCode = llMobileCode;
    this.topBarContainer = topBarContainer;
    this.tvInfo = tvInfo;
    this.tvMobileCode = tvMobileCode;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActyChangeBindPhoneStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // A detached inflate with no parent layout params; the caller decides later where the root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActyChangeBindPhoneStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only; the addView below does the attaching and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mine_acty_change_bind_phone_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflated trees go through the same required-view check as trees bound directly.
    return bind(root);
  }

  @NonNull
  public static MineActyChangeBindPhoneStep2Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_mobile_code;
      ImageView ivMobileCode = ViewBindings.findChildViewById(rootView, id);
      if (ivMobileCode == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_mobile_code;
      LinearLayout llMobileCode = ViewBindings.findChildViewById(rootView, id);
      if (llMobileCode == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_mobile_code;
      TextView tvMobileCode = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileCode == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // All eight lookups succeeded; the constructor receives the views in field order.
      return new MineActyChangeBindPhoneStep2Binding((LinearLayout) rootView, etPhone,
          ivMobileCode, llContainer, llMobileCode, topBarContainer, tvInfo, tvMobileCode, tvNext);
    }
    // id names the first view that was not found. For example, a layout without ll_mobile_code
    // stops the block there and never looks up top_bar_container or the text views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

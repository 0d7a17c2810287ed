/*
 * Binds the mine_acty_change_bind_phone_step3 layout to five typed views: a verification-code
 * EditText, a container, a TitleBar, an info text and a next button text. inflate builds the tree
 * and passes it to bind, which requires all five children and casts the root to LinearLayout
 * before constructing the instance.
 */
package com.module.unit.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.module.unit.mine.R;

public final class MineActyChangeBindPhoneStep3Binding implements ViewBinding {
  /**
   * Root of the bound tree; the cast in bind means it must be a LinearLayout.
   */
  private final LinearLayout rootView;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvNext;

  private MineActyChangeBindPhoneStep3Binding(@NonNull LinearLayout rootView,
      @NonNull EditText etVerificationCode, @NonNull LinearLayout llContainer,
      @NonNull TitleBar topBarContainer, @NonNull TextView tvInfo, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.etVerificationCode = etVerificationCode;
    this.llContainer = llContainer;
    this.topBarContainer = topBarContainer;
    this.tvInfo = tvInfo;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActyChangeBindPhoneStep3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActyChangeBindPhoneStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens through addView, which fails with
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.mine_acty_change_bind_phone_step3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActyChangeBindPhoneStep3Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.et_verification_code;
      EditText etVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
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

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // Reached once all five views are found; the arguments follow the field order.
      return new MineActyChangeBindPhoneStep3Binding((LinearLayout) rootView, etVerificationCode,
          llContainer, topBarContainer, tvInfo, tvNext);
    }
    // Only the first missing ID reaches this point, because the block exits at the first null
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

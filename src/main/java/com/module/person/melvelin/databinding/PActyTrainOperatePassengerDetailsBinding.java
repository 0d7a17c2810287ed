/*
 * Inflates p_acty_train_operate_passenger_details and binds four of its children, an HsTitleBar
 * and three TextViews, into public final fields. It follows the same path as the other bindings
 * here: both inflate overloads call bind, which either finds every view or throws. Unlike them,
 * the root here is a LinearLayout.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.HsTitleBar;
import com.module.person.melvelin.R;

/**
 * 操作 - 乘车人 - 查看乘车人信息
 */
public final class PActyTrainOperatePassengerDetailsBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the layout root to that type; getRoot returns it with
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HsTitleBar topBarContainer;

  @NonNull
  public final TextView tvCredentialName;

  @NonNull
  public final TextView tvCredentialNo;

  @NonNull
  public final TextView tvName;

  /**
   * Private; only bind builds instances, and only once all four lookups are non-null.
   */
  private PActyTrainOperatePassengerDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull HsTitleBar topBarContainer, @NonNull TextView tvCredentialName,
      @NonNull TextView tvCredentialNo, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.topBarContainer = topBarContainer;
    this.tvCredentialName = tvCredentialName;
    this.tvCredentialNo = tvCredentialNo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PActyTrainOperatePassengerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PActyTrainOperatePassengerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches, so root is the layout's own
    // root; attaching is done separately by addView.
    View root = inflater.inflate(R.layout.p_acty_train_operate_passenger_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PActyTrainOperatePassengerDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Order is top_bar_container, tv_credential_name, tv_credential_no, tv_name; the first that is
    // missing stops the block with id still set to it.
    missingId: {
      id = R.id.top_bar_container;
      HsTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_credential_name;
      TextView tvCredentialName = ViewBindings.findChildViewById(rootView, id);
      if (tvCredentialName == null) {
        break missingId;
      }

      id = R.id.tv_credential_no;
      TextView tvCredentialNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCredentialNo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout, such as the RelativeLayout roots of the other screens,
      // fails here with ClassCastException.
      return new PActyTrainOperatePassengerDetailsBinding((LinearLayout) rootView, topBarContainer,
          tvCredentialName, tvCredentialNo, tvName);
    }
    // Example: if only tv_name is absent, id equals R.id.tv_name and the message ends with its
    // resource name, of the form package:id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

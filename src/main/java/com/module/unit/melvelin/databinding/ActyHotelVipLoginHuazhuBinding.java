/*
 * Holds direct references to the views of an inflated login layout whose root is a LinearLayout
 * with fourteen required children: text inputs, a credential-type row, a privacy check box and its
 * labels. Either inflate method builds the tree from the layout resource and passes it to bind,
 * which resolves each child by ID. bind either returns a fully populated instance or throws,
 * naming the first absent view. Because every field is final and set once, an instance always
 * points into the single tree it was built from.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.module.unit.melvelin.R;

public final class ActyHotelVipLoginHuazhuBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the view it receives to this type only after all fourteen lookups
   * succeed, so any other root type fails there with a ClassCastException.
   */
  public final LinearLayout rootView;

  public final CheckBox cbPrivacySelect;

  public final EditText etCredentialNo;

  public final EditText etMobile;

  public final EditText etUserName;

  public final EditText etVerification;

  public final ImageView ivCelRight;

  public final ImageView ivLogo;

  public final LinearLayout llCredentialType;

  public final LinearLayout llPrivacySelect;

  public final TitleBar topBarContainer;

  public final TextView tvAccountBinding;

  public final TextView tvCredentialType;

  public final TextView tvPrivacyInfo;

  public final TextView tvVerification;

  public ActyHotelVipLoginHuazhuBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbPrivacySelect, @NonNull EditText etCredentialNo,
      @NonNull EditText etMobile, @NonNull EditText etUserName, @NonNull EditText etVerification,
      @NonNull ImageView ivCelRight, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llCredentialType, @NonNull LinearLayout llPrivacySelect,
      @NonNull TitleBar topBarContainer, @NonNull TextView tvAccountBinding,
      @NonNull TextView tvCredentialType, @NonNull TextView tvPrivacyInfo,
      @NonNull TextView tvVerification) {
    // Assigns the views without checking them; only bind guarantees that each one is non-null and
    // belongs to the tree.
    this.rootView = rootView;
    this.cbPrivacySelect = cbPrivacySelect;
    this.etCredentialNo = etCredentialNo;
    this.etMobile = etMobile;
    this.etUserName = etUserName;
    this.etVerification = etVerification;
    this.ivCelRight = ivCelRight;
    this.ivLogo = ivLogo;
    this.llCredentialType = llCredentialType;
    this.llPrivacySelect = llPrivacySelect;
    this.topBarContainer = topBarContainer;
    this.tvAccountBinding = tvAccountBinding;
    this.tvCredentialType = tvCredentialType;
    this.tvPrivacyInfo = tvPrivacyInfo;
    this.tvVerification = tvVerification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, so this is the view a caller passes to
    // setContentView or adds to a container.
    return rootView;
  }

  @NonNull
  public static ActyHotelVipLoginHuazhuBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the tree is returned detached and its root's layout attributes have no
    // parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyHotelVipLoginHuazhuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach: with true it would return the parent rather than
    // the inflated view, and bind would search the wrong root. Passing parent still gives the root
    // layout parameters suited to that parent.
    View root = inflater.inflate(R.layout.acty_hotel_vip_login_huazhu, parent, false);
    // Attaching by hand keeps the inflated view in root; parent must be non-null whenever
    // attachToParent is true, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActyHotelVipLoginHuazhuBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Each miss breaks out of this block with id left at the ID just searched, which is all the
    // code after the block needs to report it. Lookups run in field order and stop at the first
    // miss.
    missingId: {
      id = R.id.cb_privacy_select;
      CheckBox cbPrivacySelect = ViewBindings.findChildViewById(rootView, id);
      if (cbPrivacySelect == null) {
        break missingId;
      }

      id = R.id.et_credential_no;
      EditText etCredentialNo = ViewBindings.findChildViewById(rootView, id);
      if (etCredentialNo == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      // Example: if et_user_name is absent, the three views above were already found, and the ten
      // after it are never searched.
      id = R.id.et_user_name;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.et_verification;
      EditText etVerification = ViewBindings.findChildViewById(rootView, id);
      if (etVerification == null) {
        break missingId;
      }

      id = R.id.iv_cel_right;
      ImageView ivCelRight = ViewBindings.findChildViewById(rootView, id);
      if (ivCelRight == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_credential_type;
      LinearLayout llCredentialType = ViewBindings.findChildViewById(rootView, id);
      if (llCredentialType == null) {
        break missingId;
      }

      id = R.id.ll_privacy_select;
      LinearLayout llPrivacySelect = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacySelect == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_account_binding;
      TextView tvAccountBinding = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountBinding == null) {
        break missingId;
      }

      id = R.id.tv_credential_type;
      TextView tvCredentialType = ViewBindings.findChildViewById(rootView, id);
      if (tvCredentialType == null) {
        break missingId;
      }

      id = R.id.tv_privacy_info;
      TextView tvPrivacyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyInfo == null) {
        break missingId;
      }

      id = R.id.tv_verification;
      TextView tvVerification = ViewBindings.findChildViewById(rootView, id);
      if (tvVerification == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null.
      return new ActyHotelVipLoginHuazhuBinding((LinearLayout) rootView, cbPrivacySelect,
          etCredentialNo, etMobile, etUserName, etVerification, ivCelRight, ivLogo,
          llCredentialType, llPrivacySelect, topBarContainer, tvAccountBinding, tvCredentialType,
          tvPrivacyInfo, tvVerification);
    }
    // getResourceName turns the numeric ID into a package:type/entry string, so the example above
    // produces a message ending in id/et_user_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

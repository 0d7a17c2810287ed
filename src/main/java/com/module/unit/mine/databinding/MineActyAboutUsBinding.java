/*
 * Binds the mine_acty_about_us layout to eleven typed view fields: a logo image, two LinearLayout
 * sections, a TitleBar and seven TextViews. inflate creates the tree and always routes it through
 * bind, which checks every child by ID before the private constructor runs. That gives callers
 * non-null references to every listed view or an exception naming the first one that is absent. No
 * state is kept beyond the view references themselves.
 */
package com.module.unit.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.module.unit.mine.R;

public final class MineActyAboutUsBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to it; passing a root of another view type
   * throws ClassCastException.
   */
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llAboutUs;

  @NonNull
  public final LinearLayout llRecordNumber;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvAddressDesc;

  @NonNull
  public final TextView tvCompanyDesc;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvRecordNumber;

  @NonNull
  public final TextView tvServiceAgreement;

  @NonNull
  public final TextView tvTelDesc;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind calls this, so every argument has already been checked for null.
   */
  private MineActyAboutUsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llAboutUs, @NonNull LinearLayout llRecordNumber,
      @NonNull TitleBar topBarContainer, @NonNull TextView tvAddressDesc,
      @NonNull TextView tvCompanyDesc, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvRecordNumber, @NonNull TextView tvServiceAgreement,
      @NonNull TextView tvTelDesc, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.llAboutUs = llAboutUs;
    this.llRecordNumber = llRecordNumber;
    this.topBarContainer = topBarContainer;
    this.tvAddressDesc = tvAddressDesc;
    this.tvCompanyDesc = tvCompanyDesc;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvRecordNumber = tvRecordNumber;
    this.tvServiceAgreement = tvServiceAgreement;
    this.tvTelDesc = tvTelDesc;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root that bind received, so a caller can hand it to setContentView or add
    // it to a container.
    return rootView;
  }

  @NonNull
  public static MineActyAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating a detached tree with no parent layout params, for example as an
    // activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActyAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The parent only supplies layout params here,
    // and the explicit addView below does the attaching, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.mine_acty_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflated trees get the same full ID check as trees that callers bind directly.
    return bind(root);
  }

  @NonNull
  public static MineActyAboutUsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_about_us;
      LinearLayout llAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (llAboutUs == null) {
        break missingId;
      }

      id = R.id.ll_record_number;
      LinearLayout llRecordNumber = ViewBindings.findChildViewById(rootView, id);
      if (llRecordNumber == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_address_desc;
      TextView tvAddressDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDesc == null) {
        break missingId;
      }

      id = R.id.tv_company_desc;
      TextView tvCompanyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyDesc == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_record_number;
      TextView tvRecordNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordNumber == null) {
        break missingId;
      }

      id = R.id.tv_service_agreement;
      TextView tvServiceAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceAgreement == null) {
        break missingId;
      }

      id = R.id.tv_tel_desc;
      TextView tvTelDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTelDesc == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the arguments keep the field order, from
      // ivLogo through tvTime.
      return new MineActyAboutUsBinding((LinearLayout) rootView, ivLogo, llAboutUs, llRecordNumber,
          topBarContainer, tvAddressDesc, tvCompanyDesc, tvPrivacyPolicy, tvRecordNumber,
          tvServiceAgreement, tvTelDesc, tvTime);
    }
    // id holds whichever ID failed first, since the block stops at the first null. If
    // tv_privacy_policy is missing, the remaining record, agreement, tel and time views are not
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of p_acty_setting under a LinearLayout root: six LinearLayout
 * rows, a TitleBar and seven text views such as tvCache, tvVersion and tvLoginOut. inflate builds
 * the tree and passes it to bind, which looks up the fourteen child ids in a fixed order and
 * builds the binding only if all are present. A missing id ends the lookups at once and is
 * reported by resource name in a NullPointerException.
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

import com.custom.widget.bar.TitleBar;
import com.module.person.melvelin.R;

public final class PActySettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAboutUs;

  @NonNull
  public final LinearLayout llBindPhone;

  @NonNull
  public final LinearLayout llCache;

  @NonNull
  public final LinearLayout llLanguage;

  @NonNull
  public final LinearLayout llSettingPrivacy;

  @NonNull
  public final LinearLayout llUpdateVersion;

  /**
   * Typed as TitleBar here, so top_bar_container in this layout must be a TitleBar; the same id on
   * another widget class would fail with ClassCastException during bind.
   */
  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvBindPhone;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvLogcat;

  @NonNull
  public final TextView tvLoginOut;

  @NonNull
  public final TextView tvVersion;

  /**
   * Arguments are stored by position and many share a type, six LinearLayouts and seven TextViews,
   * so this order must match the call in bind or rows get bound to the wrong fields silently.
   */
  public PActySettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAboutUs,
      @NonNull LinearLayout llBindPhone, @NonNull LinearLayout llCache,
      @NonNull LinearLayout llLanguage, @NonNull LinearLayout llSettingPrivacy,
      @NonNull LinearLayout llUpdateVersion, @NonNull TitleBar topBarContainer,
      @NonNull TextView tvBindPhone, @NonNull TextView tvCache, @NonNull TextView tvDelete,
      @NonNull TextView tvLanguage, @NonNull TextView tvLogcat, @NonNull TextView tvLoginOut,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.llAboutUs = llAboutUs;
    this.llBindPhone = llBindPhone;
    this.llCache = llCache;
    this.llLanguage = llLanguage;
    this.llSettingPrivacy = llSettingPrivacy;
    this.llUpdateVersion = llUpdateVersion;
    this.topBarContainer = topBarContainer;
    this.tvBindPhone = tvBindPhone;
    this.tvCache = tvCache;
    this.tvDelete = tvDelete;
    this.tvLanguage = tvLanguage;
    this.tvLogcat = tvLogcat;
    this.tvLoginOut = tvLoginOut;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PActySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PActySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies the LayoutParams type for the root while attach stays false; attachToParent
    // true needs a non-null parent for the addView that follows.
    View root = inflater.inflate(R.layout.p_acty_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PActySettingBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id is missing.
    int id;
    missingId: {
      // Checked in this order: if ll_about_us and tv_version are both absent, only ll_about_us
      // appears in the error.
      id = R.id.ll_about_us;
      LinearLayout llAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (llAboutUs == null) {
        break missingId;
      }

      id = R.id.ll_bind_phone;
      LinearLayout llBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (llBindPhone == null) {
        break missingId;
      }

      id = R.id.ll_cache;
      LinearLayout llCache = ViewBindings.findChildViewById(rootView, id);
      if (llCache == null) {
        break missingId;
      }

      id = R.id.ll_language;
      LinearLayout llLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llLanguage == null) {
        break missingId;
      }

      id = R.id.ll_setting_privacy;
      LinearLayout llSettingPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llSettingPrivacy == null) {
        break missingId;
      }

      id = R.id.ll_update_version;
      LinearLayout llUpdateVersion = ViewBindings.findChildViewById(rootView, id);
      if (llUpdateVersion == null) {
        break missingId;
      }

      // Reached only if all six rows were found; a missing title bar is reported even when later
      // text views are absent too.
      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_bind_phone;
      TextView tvBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvBindPhone == null) {
        break missingId;
      }

      id = R.id.tv_cache;
      TextView tvCache = ViewBindings.findChildViewById(rootView, id);
      if (tvCache == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_logcat;
      TextView tvLogcat = ViewBindings.findChildViewById(rootView, id);
      if (tvLogcat == null) {
        break missingId;
      }

      id = R.id.tv_login_out;
      TextView tvLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginOut == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens last, after every lookup has passed, so a wrongly
      // typed root gives ClassCastException rather than the missing-view message.
      return new PActySettingBinding((LinearLayout) rootView, llAboutUs, llBindPhone, llCache,
          llLanguage, llSettingPrivacy, llUpdateVersion, topBarContainer, tvBindPhone, tvCache,
          tvDelete, tvLanguage, tvLogcat, tvLoginOut, tvVersion);
    }
    // For example, with tv_logcat absent, id was last set to R.id.tv_logcat and the message ends
    // with that id's package:id/tv_logcat name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

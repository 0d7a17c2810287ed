/*
 * Binds the views of the acty_train_account_forget_step_1 layout to typed fields, so callers can
 * reach them without repeated id lookups. A caller gets an instance from one of the inflate
 * methods, which inflate the layout and hand its root to bind, or calls bind directly on a root
 * that was inflated elsewhere. bind looks up all eighteen child views by id in a fixed order and
 * stops at the first one that is absent, so any binding it returns holds every view. The fields
 * are final and set once in the constructor, and the class keeps no other state.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.XmlTitleBar;
import com.custom.widget.text.MyEditView;
import com.custom.widget.text.MyTextView;
import com.module.unit.melvelin.R;

public final class ActyEvnoFenForgetStep1Binding implements ViewBinding {
  /**
   * This is the root of the inflated layout. bind casts the view it is given to LinearLayout, so a
   * layout with any other root type fails there with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MyEditView etIdNumber;

  @NonNull
  public final MyEditView etMobile;

  @NonNull
  public final MyEditView etNewPassword;

  @NonNull
  public final MyEditView etPasswordAgain;

  @NonNull
  public final LinearLayout llClearIdNumber;

  @NonNull
  public final LinearLayout llClearMobile;

  @NonNull
  public final LinearLayout llClearNewPassword;

  @NonNull
  public final LinearLayout llClearPasswordAgain;

  @NonNull
  public final LinearLayout llIdNumber;

  @NonNull
  public final LinearLayout llIdType;

  @NonNull
  public final LinearLayout llMobile;

  @NonNull
  public final LinearLayout llNewPassword;

  @NonNull
  public final LinearLayout llPasswordAgain;

  @NonNull
  public final XmlTitleBar topBarContainer;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final MyTextView tvIdType;

  @NonNull
  public final TextView tvMobileCode;

  @NonNull
  public final TextView tvNext;

  public ActyEvnoFenForgetStep1Binding(@NonNull LinearLayout rootView,
      @NonNull MyEditView etIdNumber, @NonNull MyEditView etMobile,
      @NonNull MyEditView etNewPassword, @NonNull MyEditView etPasswordAgain,
      @NonNull LinearLayout llClearIdNumber, @NonNull LinearLayout llClearMobile,
      @NonNull LinearLayout llClearNewPassword, @NonNull LinearLayout llClearPasswordAgain,
      @NonNull LinearLayout llIdNumber, @NonNull LinearLayout llIdType,
      @NonNull LinearLayout llMobile, @NonNull LinearLayout llNewPassword,
      @NonNull LinearLayout llPasswordAgain, @NonNull XmlTitleBar topBarContainer,
      @NonNull TextView tvDesc, @NonNull MyTextView tvIdType, @NonNull TextView tvMobileCode,
      @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.etIdNumber = etIdNumber;
    this.etMobile = etMobile;
    this.etNewPassword = etNewPassword;
    this.etPasswordAgain = etPasswordAgain;
    this.llClearIdNumber = llClearIdNumber;
    this.llClearMobile = llClearMobile;
    this.llClearNewPassword = llClearNewPassword;
    this.llClearPasswordAgain = llClearPasswordAgain;
    this.llIdNumber = llIdNumber;
    this.llIdType = llIdType;
    this.llMobile = llMobile;
    this.llNewPassword = llNewPassword;
    this.llPasswordAgain = llPasswordAgain;
    this.topBarContainer = topBarContainer;
    this.tvDesc = tvDesc;
    this.tvIdType = tvIdType;
    this.tvMobileCode = tvMobileCode;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is attached nowhere and the caller must add getRoot to
   * a hierarchy.
   */
  @NonNull
  public static ActyEvnoFenForgetStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, even when attachToParent is true. The parent is
   * still passed so it can supply layout params for the root, and addView attaches the root
   * afterwards. When attachToParent is true, parent must be non-null, because addView is called on
   * it without a check.
   */
  @NonNull
  public static ActyEvnoFenForgetStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.acty_train_account_forget_step_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding over a root that already holds this layout. If any required view is absent,
   * it throws a NullPointerException that names the missing id.
   */
  @NonNull
  public static ActyEvnoFenForgetStep1Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // Each failed lookup jumps from this labeled block straight to the throw below; only the final
    // return leaves the block normally. Lookups run in field order, so the first absent id is the
    // one reported. If et_mobile and tv_next are both missing, the block stops at et_mobile and
    // the message names that id, not tv_next.
    missingId: {
      id = R.id.et_id_number;
      MyEditView etIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (etIdNumber == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      MyEditView etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      MyEditView etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.et_password_again;
      MyEditView etPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordAgain == null) {
        break missingId;
      }

      id = R.id.ll_clear_id_number;
      LinearLayout llClearIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (llClearIdNumber == null) {
        break missingId;
      }

      id = R.id.ll_clear_mobile;
      LinearLayout llClearMobile = ViewBindings.findChildViewById(rootView, id);
      if (llClearMobile == null) {
        break missingId;
      }

      id = R.id.ll_clear_new_password;
      LinearLayout llClearNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (llClearNewPassword == null) {
        break missingId;
      }

      id = R.id.ll_clear_password_again;
      LinearLayout llClearPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (llClearPasswordAgain == null) {
        break missingId;
      }

      id = R.id.ll_id_number;
      LinearLayout llIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (llIdNumber == null) {
        break missingId;
      }

      id = R.id.ll_id_type;
      LinearLayout llIdType = ViewBindings.findChildViewById(rootView, id);
      if (llIdType == null) {
        break missingId;
      }

      id = R.id.ll_mobile;
      LinearLayout llMobile = ViewBindings.findChildViewById(rootView, id);
      if (llMobile == null) {
        break missingId;
      }

      id = R.id.ll_new_password;
      LinearLayout llNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (llNewPassword == null) {
        break missingId;
      }

      id = R.id.ll_password_again;
      LinearLayout llPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (llPasswordAgain == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      XmlTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_id_type;
      MyTextView tvIdType = ViewBindings.findChildViewById(rootView, id);
      if (tvIdType == null) {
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

      // All eighteen lookups have succeeded here, so the cast to LinearLayout is the only check
      // left.
      return new ActyEvnoFenForgetStep1Binding((LinearLayout) rootView, etIdNumber, etMobile,
          etNewPassword, etPasswordAgain, llClearIdNumber, llClearMobile, llClearNewPassword,
          llClearPasswordAgain, llIdNumber, llIdType, llMobile, llNewPassword, llPasswordAgain,
          topBarContainer, tvDesc, tvIdType, tvMobileCode, tvNext);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    // getResourceName turns it into a readable name ending in id/et_mobile, for example.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

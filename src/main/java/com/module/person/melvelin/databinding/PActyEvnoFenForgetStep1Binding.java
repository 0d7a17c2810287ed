/*
 * Binds eighteen child views of layout p_acty_train_account_forget_step_1 to typed fields. Both
 * inflate overloads inflate the layout and pass its root to bind. bind looks each view up by id in
 * a fixed order and stops at the first absent one, throwing NullPointerException with that id's
 * resource name. When all are found, the private constructor receives them along with the root,
 * which getRoot returns.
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
import com.custom.widget.text.MyEditView;
import com.custom.widget.text.MyTextView;
import com.module.person.melvelin.R;

/**
 * Every field is final and assigned once in the private constructor, so a binding holds exactly
 * the views found under one root.
 */
public final class PActyEvnoFenForgetStep1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
  public final HsTitleBar topBarContainer;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final MyTextView tvIdType;

  @NonNull
  public final TextView tvMobileCode;

  @NonNull
  public final TextView tvNext;

  /**
   * The parameter order must match the argument order in bind's constructor call. Many parameters
   * share the type LinearLayout or MyEditView, so a swap would still compile.
   */
  private PActyEvnoFenForgetStep1Binding(@NonNull LinearLayout rootView,
      @NonNull MyEditView etIdNumber, @NonNull MyEditView etMobile,
      @NonNull MyEditView etNewPassword, @NonNull MyEditView etPasswordAgain,
      @NonNull LinearLayout llClearIdNumber, @NonNull LinearLayout llClearMobile,
      @NonNull LinearLayout llClearNewPassword, @NonNull LinearLayout llClearPasswordAgain,
      @NonNull LinearLayout llIdNumber, @NonNull LinearLayout llIdType,
      @NonNull LinearLayout llMobile, @NonNull LinearLayout llNewPassword,
      @NonNull LinearLayout llPasswordAgain, @NonNull HsTitleBar topBarContainer,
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
    // Returns the same view that bind received, cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static PActyEvnoFenForgetStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the root detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PActyEvnoFenForgetStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent only supplies layout params, and the
    // root is added by hand below when attachToParent is set.
    View root = inflater.inflate(R.layout.p_acty_train_account_forget_step_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing id throws even though the root may already be a
    // child of parent.
    return bind(root);
  }

  @NonNull
  public static PActyEvnoFenForgetStep1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below, with id
    // still holding the id that failed.
    missingId: {
      id = R.id.et_id_number;
      // Lookups follow a fixed order starting with et_id_number. If several views are missing,
      // only the first in this order is reported.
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

      // top_bar_container must be an HsTitleBar here. The lookup result is cast at this
      // assignment, so a widget of another type throws ClassCastException rather than yielding
      // null.
      id = R.id.top_bar_container;
      HsTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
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

      // The root is cast to LinearLayout, which throws ClassCastException if the layout's root is
      // another type.
      return new PActyEvnoFenForgetStep1Binding((LinearLayout) rootView, etIdNumber, etMobile,
          etNewPassword, etPasswordAgain, llClearIdNumber, llClearMobile, llClearNewPassword,
          llClearPasswordAgain, llIdNumber, llIdType, llMobile, llNewPassword, llPasswordAgain,
          topBarContainer, tvDesc, tvIdType, tvMobileCode, tvNext);
    }
    // For example, if ll_mobile is absent, the checks stop there and the message reads "Missing
    // required view with ID: " followed by the package-qualified name ending in id/ll_mobile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

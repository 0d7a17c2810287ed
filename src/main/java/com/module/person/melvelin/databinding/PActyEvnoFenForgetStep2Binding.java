/*
 * Binds the six child views of layout p_acty_train_account_forget_step_2 to typed fields. Both
 * inflate overloads inflate the layout and pass its root to bind. bind finds each view by id,
 * throws NullPointerException for the first one absent, and otherwise builds the binding around
 * the root LinearLayout.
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
import com.module.person.melvelin.R;

public final class PActyEvnoFenForgetStep2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyEditView etVerificationCode;

  @NonNull
  public final LinearLayout llClearVerificationCode;

  @NonNull
  public final LinearLayout llVerificationCode;

  @NonNull
  public final HsTitleBar topBarContainer;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSumbit;

  /**
   * Only bind calls this, with every argument already checked non-null. The parameter order must
   * match the call in bind.
   */
  private PActyEvnoFenForgetStep2Binding(@NonNull LinearLayout rootView,
      @NonNull MyEditView etVerificationCode, @NonNull LinearLayout llClearVerificationCode,
      @NonNull LinearLayout llVerificationCode, @NonNull HsTitleBar topBarContainer,
      @NonNull TextView tvDesc, @NonNull TextView tvSumbit) {
    this.rootView = rootView;
    this.etVerificationCode = etVerificationCode;
    this.llClearVerificationCode = llClearVerificationCode;
    this.llVerificationCode = llVerificationCode;
    this.topBarContainer = topBarContainer;
    this.tvDesc = tvDesc;
    this.tvSumbit = tvSumbit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PActyEvnoFenForgetStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PActyEvnoFenForgetStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent shape the layout params. The view is then
    // added by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.p_acty_train_account_forget_step_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PActyEvnoFenForgetStep2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before the lookup, so breaking out leaves id naming the view that
    // was not found.
    missingId: {
      id = R.id.et_verification_code;
      MyEditView etVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.ll_clear_verification_code;
      LinearLayout llClearVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (llClearVerificationCode == null) {
        break missingId;
      }

      id = R.id.ll_verification_code;
      LinearLayout llVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (llVerificationCode == null) {
        break missingId;
      }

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

      // tv_sumbit is checked last, so it is reported only when all five earlier views are present.
      id = R.id.tv_sumbit;
      TextView tvSumbit = ViewBindings.findChildViewById(rootView, id);
      if (tvSumbit == null) {
        break missingId;
      }

      // The root cast to LinearLayout throws ClassCastException if the layout root is another
      // type.
      return new PActyEvnoFenForgetStep2Binding((LinearLayout) rootView, etVerificationCode,
          llClearVerificationCode, llVerificationCode, topBarContainer, tvDesc, tvSumbit);
    }
    // The message carries the package-qualified resource name, for example ending in id/tv_desc
    // when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the six child views of the acty_train_account_forget_step_2 layout, and its LinearLayout
 * root, to typed fields. The inflate methods inflate the layout and pass its root to bind. bind
 * looks up each view by id in a fixed order and throws on the first one that is absent, so a
 * returned binding has no missing fields.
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
import com.module.unit.melvelin.R;

public final class ActyEvnoFenForgetStep2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MyEditView etVerificationCode;

  @NonNull
  public final LinearLayout llClearVerificationCode;

  @NonNull
  public final LinearLayout llVerificationCode;

  @NonNull
  public final XmlTitleBar topBarContainer;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSumbit;

  /**
   * Keeps the given references without checking them; bind is what makes sure each one exists.
   */
  public ActyEvnoFenForgetStep2Binding(@NonNull LinearLayout rootView,
      @NonNull MyEditView etVerificationCode, @NonNull LinearLayout llClearVerificationCode,
      @NonNull LinearLayout llVerificationCode, @NonNull XmlTitleBar topBarContainer,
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
  public static ActyEvnoFenForgetStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyEvnoFenForgetStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches with addView only when asked, so parent must
    // be non-null in that case. Passing a parent without attaching still lets it supply the root's
    // layout params.
    View root = inflater.inflate(R.layout.acty_train_account_forget_step_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActyEvnoFenForgetStep2Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // Lookups run from et_verification_code through tv_sumbit. A null result breaks out with id
    // still naming that view, so if ll_verification_code and tv_desc are both absent, the error
    // names ll_verification_code.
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
      XmlTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_sumbit;
      TextView tvSumbit = ViewBindings.findChildViewById(rootView, id);
      if (tvSumbit == null) {
        break missingId;
      }

      // Reached only after all six views were found. The cast to LinearLayout is the one remaining
      // check and throws a ClassCastException for any other root type.
      return new ActyEvnoFenForgetStep2Binding((LinearLayout) rootView, etVerificationCode,
          llClearVerificationCode, llVerificationCode, topBarContainer, tvDesc, tvSumbit);
    }
    // getResourceName turns the numeric id into its resource name, so the exception says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

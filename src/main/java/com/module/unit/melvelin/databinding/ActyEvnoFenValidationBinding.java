/*
 * View binding for a LinearLayout-rooted screen with two EditText fields, three inner
 * LinearLayouts, a NestedScrollView, a title bar and five text views. inflate builds the tree from
 * the acty_train_account_validation layout and hands it to bind, which resolves each required
 * child by id in a fixed order. A missing child aborts with an exception naming it; otherwise the
 * private constructor stores all twelve in final fields.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.module.unit.melvelin.R;

public final class ActyEvnoFenValidationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCheckCode;

  @NonNull
  public final EditText etIdCode;

  @NonNull
  public final LinearLayout llSendByCode;

  @NonNull
  public final LinearLayout llSendBySms;

  @NonNull
  public final LinearLayout llStepContainer;

  @NonNull
  public final NestedScrollView slContainer;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvGetSms;

  @NonNull
  public final TextView tvIdCodeTitleCh;

  @NonNull
  public final TextView tvIdCodeTitleEn;

  @NonNull
  public final TextView tvSendSms;

  /**
   * Private, so instances exist only through bind after each child has been checked non-null.
   */
  private ActyEvnoFenValidationBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCheckCode, @NonNull EditText etIdCode,
      @NonNull LinearLayout llSendByCode, @NonNull LinearLayout llSendBySms,
      @NonNull LinearLayout llStepContainer, @NonNull NestedScrollView slContainer,
      @NonNull TitleBar topBarContainer, @NonNull TextView tvConfirm, @NonNull TextView tvGetSms,
      @NonNull TextView tvIdCodeTitleCh, @NonNull TextView tvIdCodeTitleEn, @NonNull TextView tvSendSms) {
    this.rootView = rootView;
    this.etCheckCode = etCheckCode;
    this.etIdCode = etIdCode;
    this.llSendByCode = llSendByCode;
    this.llSendBySms = llSendBySms;
    this.llStepContainer = llStepContainer;
    this.slContainer = slContainer;
    this.topBarContainer = topBarContainer;
    this.tvConfirm = tvConfirm;
    this.tvGetSms = tvGetSms;
    this.tvIdCodeTitleCh = tvIdCodeTitleCh;
    this.tvIdCodeTitleEn = tvIdCodeTitleEn;
    this.tvSendSms = tvSendSms;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout type so callers need no cast.
   */
  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActyEvnoFenValidationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes without LayoutParams until it is placed
    // in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyEvnoFenValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because inflating with true would return the parent rather than the
    // inflated root, which bind needs.
    View root = inflater.inflate(R.layout.acty_train_account_validation, parent, false);
    // Callers passing true must also pass a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActyEvnoFenValidationBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so on a break it holds the id that failed.
    int id;
    // A break leaves this block and skips the return. Example: with et_check_code and et_id_code
    // present but ll_send_by_code absent, the third check breaks while id equals
    // R.id.ll_send_by_code.
    missingId: {
      id = R.id.et_check_code;
      // findChildViewById walks the root's children and their subtrees, not the root itself; the
      // generic result is cast at this assignment, so a view of another class under this id throws
      // ClassCastException.
      EditText etCheckCode = ViewBindings.findChildViewById(rootView, id);
      if (etCheckCode == null) {
        break missingId;
      }

      id = R.id.et_id_code;
      EditText etIdCode = ViewBindings.findChildViewById(rootView, id);
      if (etIdCode == null) {
        break missingId;
      }

      id = R.id.ll_send_by_code;
      LinearLayout llSendByCode = ViewBindings.findChildViewById(rootView, id);
      if (llSendByCode == null) {
        break missingId;
      }

      id = R.id.ll_send_by_sms;
      LinearLayout llSendBySms = ViewBindings.findChildViewById(rootView, id);
      if (llSendBySms == null) {
        break missingId;
      }

      id = R.id.ll_step_container;
      LinearLayout llStepContainer = ViewBindings.findChildViewById(rootView, id);
      if (llStepContainer == null) {
        break missingId;
      }

      id = R.id.sl_container;
      NestedScrollView slContainer = ViewBindings.findChildViewById(rootView, id);
      if (slContainer == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_get_sms;
      TextView tvGetSms = ViewBindings.findChildViewById(rootView, id);
      if (tvGetSms == null) {
        break missingId;
      }

      id = R.id.tv_id_code_title_ch;
      TextView tvIdCodeTitleCh = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCodeTitleCh == null) {
        break missingId;
      }

      id = R.id.tv_id_code_title_en;
      TextView tvIdCodeTitleEn = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCodeTitleEn == null) {
        break missingId;
      }

      id = R.id.tv_send_sms;
      TextView tvSendSms = ViewBindings.findChildViewById(rootView, id);
      if (tvSendSms == null) {
        break missingId;
      }

      // Reached only when all twelve views exist; the cast requires a LinearLayout root.
      return new ActyEvnoFenValidationBinding((LinearLayout) rootView, etCheckCode, etIdCode,
          llSendByCode, llSendBySms, llStepContainer, slContainer, topBarContainer, tvConfirm,
          tvGetSms, tvIdCodeTitleCh, tvIdCodeTitleEn, tvSendSms);
    }
    // getResourceName turns the id into its package:type/entry name; the local String may share
    // the label's name because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers of bind or inflate do not have to declare or
    // catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

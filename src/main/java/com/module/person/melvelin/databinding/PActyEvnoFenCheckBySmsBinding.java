/*
 * Binds the views of layout p_acty_train_account_check_by_sms to typed fields. Both inflate
 * overloads inflate the layout and pass its root to bind. bind finds each required child by id,
 * throws NullPointerException naming the first one absent, and otherwise hands every view to the
 * private constructor. getRoot returns the LinearLayout that bind received.
 */
package com.module.person.melvelin.databinding;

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
import com.custom.widget.text.HsEditText;
import com.custom.widget.text.MyTextView;
import com.module.person.melvelin.R;

/**
 * All fields are final and set once by the private constructor, so one binding always describes
 * one inflated view tree.
 */
public final class PActyEvnoFenCheckBySmsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCheckCode;

  @NonNull
  public final HsEditText etIdCode;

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
  public final MyTextView tvGetSms;

  @NonNull
  public final TextView tvIdCodeTitleCh;

  @NonNull
  public final TextView tvIdCodeTitleEn;

  @NonNull
  public final MyTextView tvSendSms;

  /**
   * Only bind calls this constructor, and only after every argument has been found non-null.
   */
  private PActyEvnoFenCheckBySmsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCheckCode, @NonNull HsEditText etIdCode,
      @NonNull LinearLayout llSendByCode, @NonNull LinearLayout llSendBySms,
      @NonNull LinearLayout llStepContainer, @NonNull NestedScrollView slContainer,
      @NonNull TitleBar topBarContainer, @NonNull TextView tvConfirm,
      @NonNull MyTextView tvGetSms, @NonNull TextView tvIdCodeTitleCh,
      @NonNull TextView tvIdCodeTitleEn, @NonNull MyTextView tvSendSms) {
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PActyEvnoFenCheckBySmsBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back with no parent; the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PActyEvnoFenCheckBySmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params that suit
    // parent without adding the view. The add happens just below, and only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.p_acty_train_account_check_by_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing id throws even when the root already sits
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static PActyEvnoFenCheckBySmsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so a break leaves id pointing at the missing
    // view and the message below names it.
    missingId: {
      id = R.id.et_check_code;
      // findChildViewById searches the root's descendants. Lookups run in a fixed order and stop
      // at the first null, so only one missing id is ever reported.
      EditText etCheckCode = ViewBindings.findChildViewById(rootView, id);
      if (etCheckCode == null) {
        break missingId;
      }

      id = R.id.et_id_code;
      HsEditText etIdCode = ViewBindings.findChildViewById(rootView, id);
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
      MyTextView tvGetSms = ViewBindings.findChildViewById(rootView, id);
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
      MyTextView tvSendSms = ViewBindings.findChildViewById(rootView, id);
      if (tvSendSms == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind also throws ClassCastException when given a root
      // of another type.
      return new PActyEvnoFenCheckBySmsBinding((LinearLayout) rootView, etCheckCode, etIdCode,
          llSendByCode, llSendBySms, llStepContainer, slContainer, topBarContainer, tvConfirm,
          tvGetSms, tvIdCodeTitleCh, tvIdCodeTitleEn, tvSendSms);
    }
    // getResourceName gives the package-qualified name, so for tv_send_sms the message ends in
    // id/tv_send_sms after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

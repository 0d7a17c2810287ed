/*
 * View binding for a RelativeLayout-rooted form of five input cells, one text cell, a title bar,
 * an image and two text views. inflate builds the tree from the acty_train_account_forget layout
 * and passes its root to bind. bind finds each required child by id and either returns a binding
 * over all ten or throws on the first one missing.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.custom.widget.cel.CellSmallInput;
import com.custom.widget.cel.CellSmallText;
import com.module.unit.melvelin.R;

public final class ActyEvnoFenForgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CellSmallInput cellCertificateNumber;

  @NonNull
  public final CellSmallText cellCertificateType;

  @NonNull
  public final CellSmallInput cellNewPassword;

  @NonNull
  public final CellSmallInput cellPasswordAgain;

  @NonNull
  public final CellSmallInput cellPhone;

  @NonNull
  public final CellSmallInput cellVerificationCode;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvVerification;

  private ActyEvnoFenForgetBinding(@NonNull RelativeLayout rootView,
      @NonNull CellSmallInput cellCertificateNumber, @NonNull CellSmallText cellCertificateType,
      @NonNull CellSmallInput cellNewPassword, @NonNull CellSmallInput cellPasswordAgain,
      @NonNull CellSmallInput cellPhone, @NonNull CellSmallInput cellVerificationCode,
      @NonNull ImageView ivVideo, @NonNull TitleBar topBarContainer, @NonNull TextView tvSubmit,
      @NonNull TextView tvVerification) {
    this.rootView = rootView;
    this.cellCertificateNumber = cellCertificateNumber;
    this.cellCertificateType = cellCertificateType;
    this.cellNewPassword = cellNewPassword;
    this.cellPasswordAgain = cellPasswordAgain;
    this.cellPhone = cellPhone;
    this.cellVerificationCode = cellVerificationCode;
    this.ivVideo = ivVideo;
    this.topBarContainer = topBarContainer;
    this.tvSubmit = tvSubmit;
    this.tvVerification = tvVerification;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's own layout_ attributes are not turned into LayoutParams
   * until the view is added to a container.
   */
  @NonNull
  public static ActyEvnoFenForgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyEvnoFenForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because inflating with true would return the parent
    // instead of the new root; the parent, when given, still supplies LayoutParams.
    View root = inflater.inflate(R.layout.acty_train_account_forget, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActyEvnoFenForgetBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still names the exact view that was not found.
    int id;
    // Any break jumps past the return to the error path. Example: if the first five views are
    // found but cell_verification_code is not, id holds R.id.cell_verification_code when the block
    // exits.
    missingId: {
      id = R.id.cell_certificate_number;
      // findChildViewById searches the root's descendants, not the root itself, and yields null
      // for every id when the root is not a ViewGroup, so the first id is the one reported.
      CellSmallInput cellCertificateNumber = ViewBindings.findChildViewById(rootView, id);
      if (cellCertificateNumber == null) {
        break missingId;
      }

      id = R.id.cell_certificate_type;
      CellSmallText cellCertificateType = ViewBindings.findChildViewById(rootView, id);
      if (cellCertificateType == null) {
        break missingId;
      }

      id = R.id.cell_new_password;
      CellSmallInput cellNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (cellNewPassword == null) {
        break missingId;
      }

      id = R.id.cell_password_again;
      CellSmallInput cellPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (cellPasswordAgain == null) {
        break missingId;
      }

      id = R.id.cell_phone;
      CellSmallInput cellPhone = ViewBindings.findChildViewById(rootView, id);
      if (cellPhone == null) {
        break missingId;
      }

      id = R.id.cell_verification_code;
      CellSmallInput cellVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (cellVerificationCode == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_verification;
      TextView tvVerification = ViewBindings.findChildViewById(rootView, id);
      if (tvVerification == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; a root that is not a RelativeLayout fails this
      // cast with ClassCastException.
      return new ActyEvnoFenForgetBinding((RelativeLayout) rootView, cellCertificateNumber,
          cellCertificateType, cellNewPassword, cellPasswordAgain, cellPhone, cellVerificationCode,
          ivVideo, topBarContainer, tvSubmit, tvVerification);
    }
    // The String shares the label's name, which Java allows since labels have their own namespace;
    // getResourceName yields the id's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

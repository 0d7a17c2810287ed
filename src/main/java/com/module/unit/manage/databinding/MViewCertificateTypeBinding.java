/*
 * Binds the m_view_certificate_type layout, a LinearLayout with two TextViews for a certificate
 * type and a credential number. inflate builds the view tree and hands it to bind. bind finds both
 * children by id and builds the binding only if both exist; otherwise it throws a
 * NullPointerException naming the missing one.
 */
package com.module.unit.manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.manage.R;

public final class MViewCertificateTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCertificateType;

  @NonNull
  public final TextView tvCredentialNo;

  /**
   * Private so instances come only from bind, after each view has been checked non-null.
   */
  private MViewCertificateTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCertificateType, @NonNull TextView tvCredentialNo) {
    this.rootView = rootView;
    this.tvCertificateType = tvCertificateType;
    this.tvCredentialNo = tvCredentialNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MViewCertificateTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view tree is created but added nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MViewCertificateTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false whatever attachToParent is, so the layout root, not the parent,
    // is returned and bound.
    View root = inflater.inflate(R.layout.m_view_certificate_type, parent, false);
    // A null parent with attachToParent true throws on this addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MViewCertificateTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Checked first: if both TextViews are missing, the message names tv_certificate_type.
      id = R.id.tv_certificate_type;
      TextView tvCertificateType = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificateType == null) {
        break missingId;
      }

      id = R.id.tv_credential_no;
      TextView tvCredentialNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCredentialNo == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a different root type fails with
      // ClassCastException.
      return new MViewCertificateTypeBinding((LinearLayout) rootView, tvCertificateType,
          tvCredentialNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

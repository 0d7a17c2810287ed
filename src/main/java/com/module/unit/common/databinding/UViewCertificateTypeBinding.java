/*
 * Binds the u_view_certificate_type layout, a LinearLayout root with two TextViews, to an object
 * exposing them as final fields. inflate creates the tree and may add it to a parent before
 * calling bind. bind resolves tv_certificate_type and then tv_credential_no, and constructs the
 * binding only when both are present.
 */
package com.module.unit.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.common.R;

public final class UViewCertificateTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCertificateType;

  @NonNull
  public final TextView tvCredentialNo;

  private UViewCertificateTypeBinding(@NonNull LinearLayout rootView,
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
  public static UViewCertificateTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UViewCertificateTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.u_view_certificate_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UViewCertificateTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.tv_certificate_type;
      TextView tvCertificateType = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificateType == null) {
        break missingId;
      }

      // Only reached once tv_certificate_type was found. If this lookup fails, id now names
      // tv_credential_no in the exception.
      id = R.id.tv_credential_no;
      TextView tvCredentialNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCredentialNo == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed.
      return new UViewCertificateTypeBinding((LinearLayout) rootView, tvCertificateType,
          tvCredentialNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

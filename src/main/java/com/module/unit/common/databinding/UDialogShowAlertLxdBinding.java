/*
 * Binds the views of the u_dialog_show_alert_lxd layout to typed fields. inflate builds the view
 * tree and passes its root to bind. bind finds the confirm and content TextViews under that root
 * and returns a binding holding them, or throws a NullPointerException that names the first ID it
 * cannot find.
 */
package com.module.unit.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.common.R;

public final class UDialogShowAlertLxdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  private UDialogShowAlertLxdBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvConfirm,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UDialogShowAlertLxdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UDialogShowAlertLxdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only so it can derive layout params from it. Attaching is always
    // left to the addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.u_dialog_show_alert_lxd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UDialogShowAlertLxdBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the ID that was not found, and the
    // message below names exactly that view.
    missingId: {
      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new UDialogShowAlertLxdBinding((RelativeLayout) rootView, tvConfirm, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

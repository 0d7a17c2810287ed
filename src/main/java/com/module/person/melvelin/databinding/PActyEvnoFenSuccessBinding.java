/*
 * Gives typed access to the p_acty_train_account_success layout's null_view container,
 * XmlTitleBar, confirm text and v_try_again view, all under a RelativeLayout root. inflate builds
 * the tree, and bind resolves the four ids in order. It returns an instance only when all four are
 * present and otherwise throws with the first absent id's resource name.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.XmlTitleBar;
import com.module.person.melvelin.R;

public final class PActyEvnoFenSuccessBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout nullView;

  @NonNull
  public final XmlTitleBar topBarContainer;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final View vTryAgain;

  public PActyEvnoFenSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout nullView, @NonNull XmlTitleBar topBarContainer,
      @NonNull TextView tvConfirm, @NonNull View vTryAgain) {
    this.rootView = rootView;
    this.nullView = nullView;
    this.topBarContainer = topBarContainer;
    this.tvConfirm = tvConfirm;
    this.vTryAgain = vTryAgain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PActyEvnoFenSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PActyEvnoFenSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used here only to resolve the root's layout params; attaching is done separately
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.p_acty_train_account_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PActyEvnoFenSuccessBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.null_view;
      LinearLayout nullView = ViewBindings.findChildViewById(rootView, id);
      if (nullView == null) {
        break missingId;
      }

      // Resolving as XmlTitleBar means the top_bar_container element in this layout must be that
      // class; findChildViewById takes its result type from this variable, so a different widget
      // under the same id fails with ClassCastException at this assignment.
      id = R.id.top_bar_container;
      XmlTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.v_try_again;
      View vTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (vTryAgain == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; a root that is not a RelativeLayout fails on
      // this cast.
      return new PActyEvnoFenSuccessBinding((RelativeLayout) rootView, nullView,
          topBarContainer, tvConfirm, vTryAgain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

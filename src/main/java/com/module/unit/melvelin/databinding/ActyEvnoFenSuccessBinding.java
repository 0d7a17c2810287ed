/*
 * Binds the four child views of the acty_train_account_success layout, and its RelativeLayout
 * root, to typed fields. inflate creates the layout and passes its root to bind. bind looks up
 * each child by id and throws a NullPointerException naming the first one that is absent, so a
 * returned binding holds all four views.
 */
package com.module.unit.melvelin.databinding;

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
import com.module.unit.melvelin.R;

public final class ActyEvnoFenSuccessBinding implements ViewBinding {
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

  public ActyEvnoFenSuccessBinding(@NonNull RelativeLayout rootView,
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
  public static ActyEvnoFenSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root. addView does it when attachToParent is true, which
   * requires a non-null parent.
   */
  @NonNull
  public static ActyEvnoFenSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.acty_train_account_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActyEvnoFenSuccessBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // The lookup order is null_view, top_bar_container, tv_confirm, v_try_again. If tv_confirm and
    // v_try_again are both missing, the break leaves id at tv_confirm, so that name is reported.
    missingId: {
      id = R.id.null_view;
      LinearLayout nullView = ViewBindings.findChildViewById(rootView, id);
      if (nullView == null) {
        break missingId;
      }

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

      // The cast to RelativeLayout runs only after all four lookups pass, and it throws a
      // ClassCastException for any other root type.
      return new ActyEvnoFenSuccessBinding((RelativeLayout) rootView, nullView,
          topBarContainer, tvConfirm, vTryAgain);
    }
    // id still names the lookup that failed; getResourceName turns it into a readable name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

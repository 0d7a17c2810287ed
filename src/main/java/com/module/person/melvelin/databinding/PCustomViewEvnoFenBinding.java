/*
 * Binds the views of the layout p_custom_view_train_account, rooted at a LinearLayout, and exposes
 * four of its children as typed fields. inflate creates the tree and passes the root to bind. bind
 * fills every field or throws, naming the first id it could not find.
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

import com.custom.widget.text.MyTextView;
import com.module.person.melvelin.R;

public final class PCustomViewEvnoFenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view whose id is ll_train_account_container, so renaming that id in the layout
   * affects this field.
   */
  @NonNull
  public final LinearLayout llEvnoFenContainer;

  @NonNull
  public final TextView tvAccountDesc;

  /**
   * Requires the view under tv_account_name to be a MyTextView, or bind fails on the assignment
   * with a ClassCastException.
   */
  @NonNull
  public final MyTextView tvAccountName;

  @NonNull
  public final TextView tvLoginAccount;

  private PCustomViewEvnoFenBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEvnoFenContainer, @NonNull TextView tvAccountDesc,
      @NonNull MyTextView tvAccountName, @NonNull TextView tvLoginAccount) {
    this.rootView = rootView;
    this.llEvnoFenContainer = llEvnoFenContainer;
    this.tvAccountDesc = tvAccountDesc;
    this.tvAccountName = tvAccountName;
    this.tvLoginAccount = tvLoginAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PCustomViewEvnoFenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PCustomViewEvnoFenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource inflated here is p_custom_view_train_account. Its root is returned
    // unattached and added below only on request.
    View root = inflater.inflate(R.layout.p_custom_view_train_account, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this line throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PCustomViewEvnoFenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookup order is ll_train_account_container, tv_account_desc, tv_account_name,
      // tv_login_account, and the first one that returns null decides which id the error reports.
      id = R.id.ll_train_account_container;
      LinearLayout llEvnoFenContainer = ViewBindings.findChildViewById(rootView, id);
      if (llEvnoFenContainer == null) {
        break missingId;
      }

      id = R.id.tv_account_desc;
      TextView tvAccountDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountDesc == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      MyTextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tv_login_account;
      TextView tvLoginAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginAccount == null) {
        break missingId;
      }

      // Constructs the binding only after all four lookups have succeeded, and only when the root
      // is a LinearLayout.
      return new PCustomViewEvnoFenBinding((LinearLayout) rootView, llEvnoFenContainer,
          tvAccountDesc, tvAccountName, tvLoginAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name resolved on the previous line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Ties the acty_emergency_contact layout, with its two text inputs, to typed references. inflate
 * builds the tree and passes its root to bind. bind requires six children by ID and a
 * RelativeLayout root, then builds the binding, so no field is null once an instance exists.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.module.unit.melvelin.R;

public final class ActyEmergencyContactBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The binding stores the input field but reads and validates nothing. Its current text comes
   * from getText at the moment the caller asks.
   */
  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etName;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final NestedScrollView slContainer;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvNext;

  private ActyEmergencyContactBinding(@NonNull RelativeLayout rootView, @NonNull EditText etMobile,
      @NonNull EditText etName, @NonNull LinearLayout llContainer,
      @NonNull NestedScrollView slContainer, @NonNull TitleBar topBarContainer,
      @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.etMobile = etMobile;
    this.etName = etName;
    this.llContainer = llContainer;
    this.slContainer = slContainer;
    this.topBarContainer = topBarContainer;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActyEmergencyContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyEmergencyContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, and attaching happens only through addView below. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.acty_emergency_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActyEmergencyContactBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID for the error message.
    int id;
    // Lookups run in a fixed order and the first null breaks out, leaving that view's ID in id. So
    // with both et_mobile and et_name absent, only et_mobile is reported.
    missingId: {
      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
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

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // The root is cast only after all six lookups, so a root of another type throws
      // ClassCastException here.
      return new ActyEmergencyContactBinding((RelativeLayout) rootView, etMobile, etName,
          llContainer, slContainer, topBarContainer, tvNext);
    }
    // Resolves the int ID to its resource name. For example, a missing tv_next is reported as
    // id/tv_next rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

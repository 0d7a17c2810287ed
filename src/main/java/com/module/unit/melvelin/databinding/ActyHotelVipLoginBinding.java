/*
 * Binds acty_hotel_vip_login to its LinearLayout root and six child views, among them an EditText
 * for input and a tvConfirm text view. inflate passes the root to bind, which looks up each id in
 * turn. bind throws a NullPointerException naming the first missing view, or builds the binding
 * from all six. Nothing else is held, and getRoot returns the bound root.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.module.unit.melvelin.R;

public final class ActyHotelVipLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A plain EditText; its text is read and set through this reference, and the binding keeps no
   * copy of the input.
   */
  @NonNull
  public final EditText etCarNumber;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHotelVipDisclaimers;

  @NonNull
  public final TextView tvHotelVipNubmer;

  /**
   * Public and unchecked, so only instances made by bind are sure to hold views that were found.
   */
  public ActyHotelVipLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText etCarNumber,
      @NonNull ImageView ivBg, @NonNull TitleBar topBarContainer, @NonNull TextView tvConfirm,
      @NonNull TextView tvHotelVipDisclaimers, @NonNull TextView tvHotelVipNubmer) {
    this.rootView = rootView;
    this.etCarNumber = etCarNumber;
    this.ivBg = ivBg;
    this.topBarContainer = topBarContainer;
    this.tvConfirm = tvConfirm;
    this.tvHotelVipDisclaimers = tvHotelVipDisclaimers;
    this.tvHotelVipNubmer = tvHotelVipNubmer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActyHotelVipLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyHotelVipLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attachment returns the layout root for bind; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.acty_hotel_vip_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActyHotelVipLoginBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each break leaves id at the lookup that failed. For example, with only tv_confirm absent,
    // the first three lookups pass and the message names tv_confirm.
    missingId: {
      id = R.id.et_car_number;
      EditText etCarNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCarNumber == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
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

      id = R.id.tv_hotel_vip_disclaimers;
      TextView tvHotelVipDisclaimers = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelVipDisclaimers == null) {
        break missingId;
      }

      id = R.id.tv_hotel_vip_nubmer;
      TextView tvHotelVipNubmer = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelVipNubmer == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout happens only after all six lookups succeed.
      return new ActyHotelVipLoginBinding((LinearLayout) rootView, etCarNumber, ivBg,
          topBarContainer, tvConfirm, tvHotelVipDisclaimers, tvHotelVipNubmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

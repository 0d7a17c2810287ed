/*
 * Binds the views of the acty_train_account_id_verify layout, whose root is a RelativeLayout, to
 * typed fields. inflate creates the layout and passes its root to bind, which finds each child by
 * id and throws on the first one that is missing. The root appears in two fields, rootView and
 * rootContainer, and both hold the same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.XmlTitleBar;
import com.module.unit.melvelin.R;

public final class ActyEvnoFenIdVerifyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Same instance as rootView. bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final RecyclerView rvBasicInfo;

  @NonNull
  public final XmlTitleBar topBarContainer;

  @NonNull
  public final TextView tvNextStep;

  @NonNull
  public final TextView tvPrivacyInfo;

  @NonNull
  public final View vContainer;

  public ActyEvnoFenIdVerifyBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull RelativeLayout rootContainer,
      @NonNull RecyclerView rvBasicInfo, @NonNull XmlTitleBar topBarContainer,
      @NonNull TextView tvNextStep, @NonNull TextView tvPrivacyInfo, @NonNull View vContainer) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.rootContainer = rootContainer;
    this.rvBasicInfo = rvBasicInfo;
    this.topBarContainer = topBarContainer;
    this.tvNextStep = tvNextStep;
    this.tvPrivacyInfo = tvPrivacyInfo;
    this.vContainer = vContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActyEvnoFenIdVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root itself. When attachToParent is true, addView adds the
   * root, so parent must be non-null in that case.
   */
  @NonNull
  public static ActyEvnoFenIdVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.acty_train_account_id_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActyEvnoFenIdVerifyBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // The root is the container itself, so it is cast rather than searched for. This cast runs
      // after only ll_container has been found, so a root that is not a RelativeLayout fails here
      // with a ClassCastException before the later lookups run.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.rv_basic_info;
      RecyclerView rvBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvBasicInfo == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      XmlTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_next_step;
      TextView tvNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStep == null) {
        break missingId;
      }

      id = R.id.tv_privacy_info;
      TextView tvPrivacyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyInfo == null) {
        break missingId;
      }

      id = R.id.v_container;
      View vContainer = ViewBindings.findChildViewById(rootView, id);
      if (vContainer == null) {
        break missingId;
      }

      // Reached only when all five lookups return views. rootView and rootContainer receive the
      // same object.
      return new ActyEvnoFenIdVerifyBinding((RelativeLayout) rootView, llContainer,
          rootContainer, rvBasicInfo, topBarContainer, tvNextStep, tvPrivacyInfo, vContainer);
    }
    // Reached only by a break, with id naming the first view not found, such as rv_basic_info when
    // that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

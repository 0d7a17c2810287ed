/*
 * Binds the dialog_traveler_select layout, exposing its RelativeLayout root and seven children.
 * Among them are a ContactSelectView, a TravelerSelectView and a TitleBar. The two inflate
 * overloads load the layout and pass the root to bind. bind resolves the children by ID one after
 * another and returns a binding only when all seven were found. On the first missing ID it throws
 * instead, so no caller receives a binding with null fields.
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

import com.custom.widget.bar.TitleBar;
import com.module.unit.melvelin.R;
import com.module.unit.melvelin.components.contact.ContactSelectView;
import com.module.unit.melvelin.components.traveler.TravelerSelectView;

public final class DialogTravelerSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * ContactSelectView and TravelerSelectView are matched by exact cast during lookup, so the
   * layout entries must use these classes or subclasses of them.
   */
  @NonNull
  public final ContactSelectView customContactSelect;

  @NonNull
  public final TravelerSelectView customTravelerSelect;

  @NonNull
  public final LinearLayout llSelectTraveler;

  @NonNull
  public final RelativeLayout rlDetailsContainer;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Declared as plain View, so any view type with this ID satisfies the lookup.
   */
  @NonNull
  public final View vBackgroundGray;

  private DialogTravelerSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull ContactSelectView customContactSelect,
      @NonNull TravelerSelectView customTravelerSelect, @NonNull LinearLayout llSelectTraveler,
      @NonNull RelativeLayout rlDetailsContainer, @NonNull TitleBar topBarContainer,
      @NonNull TextView tvConfirm, @NonNull View vBackgroundGray) {
    this.rootView = rootView;
    this.customContactSelect = customContactSelect;
    this.customTravelerSelect = customTravelerSelect;
    this.llSelectTraveler = llSelectTraveler;
    this.rlDetailsContainer = rlDetailsContainer;
    this.topBarContainer = topBarContainer;
    this.tvConfirm = tvConfirm;
    this.vBackgroundGray = vBackgroundGray;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTravelerSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached anywhere. The caller must add getRoot() to a view hierarchy
    // itself, and it carries no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTravelerSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_traveler_select, parent, false);
    // Manual attach after inflating with attachToRoot false. attachToParent true with a null
    // parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTravelerSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.custom_contact_select;
      ContactSelectView customContactSelect = ViewBindings.findChildViewById(rootView, id);
      if (customContactSelect == null) {
        break missingId;
      }

      id = R.id.custom_traveler_select;
      TravelerSelectView customTravelerSelect = ViewBindings.findChildViewById(rootView, id);
      if (customTravelerSelect == null) {
        break missingId;
      }

      id = R.id.ll_select_traveler;
      LinearLayout llSelectTraveler = ViewBindings.findChildViewById(rootView, id);
      if (llSelectTraveler == null) {
        break missingId;
      }

      id = R.id.rl_details_container;
      RelativeLayout rlDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlDetailsContainer == null) {
        break missingId;
      }

      // top_bar_container is the fifth lookup. If it and tv_confirm are both missing, only
      // top_bar_container is named, because the block exits at the first failure.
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

      id = R.id.v_background_gray;
      View vBackgroundGray = ViewBindings.findChildViewById(rootView, id);
      if (vBackgroundGray == null) {
        break missingId;
      }

      // Reached only after all seven lookups. The root cast throws ClassCastException if bind was
      // given a view other than a RelativeLayout.
      return new DialogTravelerSelectBinding((RelativeLayout) rootView, customContactSelect,
          customTravelerSelect, llSelectTraveler, rlDetailsContainer, topBarContainer, tvConfirm,
          vBackgroundGray);
    }
    // id holds the ID whose lookup returned null, and its resource name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

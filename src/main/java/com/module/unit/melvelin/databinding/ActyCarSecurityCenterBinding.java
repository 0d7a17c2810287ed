/*
 * Ties the acty_car_security_center layout to typed references. inflate builds the tree and passes
 * its root to bind. bind requires five child views by ID and a RelativeLayout root before it
 * constructs the binding, so every field is non-null once an instance exists.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.module.unit.melvelin.R;

public final class ActyCarSecurityCenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llEmergencyContact;

  @NonNull
  public final LinearLayout llSecurityLarm;

  @NonNull
  public final NestedScrollView slContainer;

  /**
   * Typed as the custom TitleBar, so the view found under top_bar_container must be that class or
   * a subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvToSetting;

  private ActyCarSecurityCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llEmergencyContact, @NonNull LinearLayout llSecurityLarm,
      @NonNull NestedScrollView slContainer, @NonNull TitleBar topBarContainer,
      @NonNull TextView tvToSetting) {
    this.rootView = rootView;
    this.llEmergencyContact = llEmergencyContact;
    this.llSecurityLarm = llSecurityLarm;
    this.slContainer = slContainer;
    this.topBarContainer = topBarContainer;
    this.tvToSetting = tvToSetting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActyCarSecurityCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyCarSecurityCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root to parent only when asked, so passing true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.acty_car_security_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActyCarSecurityCenterBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID for the error message.
    int id;
    // Lookup order decides which ID is reported when more than one view is absent: the first null
    // in this sequence ends the block.
    missingId: {
      id = R.id.ll_emergency_contact;
      LinearLayout llEmergencyContact = ViewBindings.findChildViewById(rootView, id);
      if (llEmergencyContact == null) {
        break missingId;
      }

      id = R.id.ll_security_larm;
      LinearLayout llSecurityLarm = ViewBindings.findChildViewById(rootView, id);
      if (llSecurityLarm == null) {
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

      id = R.id.tv_to_setting;
      TextView tvToSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvToSetting == null) {
        break missingId;
      }

      // The root's type is checked only by this cast, so a non-RelativeLayout root passes all five
      // lookups and then throws.
      return new ActyCarSecurityCenterBinding((RelativeLayout) rootView, llEmergencyContact,
          llSecurityLarm, slContainer, topBarContainer, tvToSetting);
    }
    // Turns the int left in id into its resource name. A missing tv_to_setting, for instance, is
    // reported under its id/tv_to_setting name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

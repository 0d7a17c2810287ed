/*
 * Inflates R.layout.p_adapter_airline_company_group_item and binds two views, an ImageView and a
 * TextView, under a LinearLayout root. Both inflate overloads end in bind, which looks each view
 * up by id and returns a binding only when both are found. Otherwise it throws a
 * NullPointerException naming the missing id.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.person.melvelin.R;

/**
 * Every field is final and set by the private constructor, so a binding always holds the views
 * found when bind ran.
 */
public final class PAdapterAirlineCompanyGroupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOpen;

  @NonNull
  public final TextView tvGroupType;

  private PAdapterAirlineCompanyGroupItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivOpen, @NonNull TextView tvGroupType) {
    this.rootView = rootView;
    this.ivOpen = ivOpen;
    this.tvGroupType = tvGroupType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PAdapterAirlineCompanyGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PAdapterAirlineCompanyGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout parameters without
    // attaching it. The addView below attaches it only on request, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.p_adapter_airline_company_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PAdapterAirlineCompanyGroupItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the error code, leaving id set to the id that
    // was not found. Example: if iv_open is present but tv_group_type is absent, the message names
    // tv_group_type.
    missingId: {
      id = R.id.iv_open;
      ImageView ivOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivOpen == null) {
        break missingId;
      }

      id = R.id.tv_group_type;
      TextView tvGroupType = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupType == null) {
        break missingId;
      }

      // Cast to LinearLayout only after both lookups succeed; a root of another type throws
      // ClassCastException here.
      return new PAdapterAirlineCompanyGroupItemBinding((LinearLayout) rootView, ivOpen,
          tvGroupType);
    }
    // Reached only through a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

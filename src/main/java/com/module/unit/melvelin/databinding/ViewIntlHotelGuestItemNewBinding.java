/*
 * Binds the view_intl_hotel_guest_item_new layout, a LinearLayout root with five required
 * children. The inflate overloads produce the view tree and hand it to bind. bind resolves
 * llDelGuest, llGuestContainer, tvIncompleteInformation, tvName and vLine in that order, and
 * throws on the first one missing.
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

import com.module.unit.melvelin.R;

public final class ViewIntlHotelGuestItemNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDelGuest;

  /**
   * Typed RelativeLayout, so the layout must declare a RelativeLayout under ll_guest_container;
   * any other type fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final RelativeLayout llGuestContainer;

  @NonNull
  public final TextView tvIncompleteInformation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vLine;

  /**
   * Private; bind is the only path that builds an instance.
   */
  private ViewIntlHotelGuestItemNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDelGuest, @NonNull RelativeLayout llGuestContainer,
      @NonNull TextView tvIncompleteInformation, @NonNull TextView tvName, @NonNull View vLine) {
    this.rootView = rootView;
    this.llDelGuest = llDelGuest;
    this.llGuestContainer = llGuestContainer;
    this.tvIncompleteInformation = tvIncompleteInformation;
    this.tvName = tvName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIntlHotelGuestItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIntlHotelGuestItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with parent used only for layout parameters; attaching
    // happens below if requested.
    View root = inflater.inflate(R.layout.view_intl_hotel_guest_item_new, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIntlHotelGuestItemNewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup exits this block with id naming the absent view; e.g. if only tv_name is
    // missing, the first three lookups pass and the error names tv_name.
    missingId: {
      id = R.id.ll_del_guest;
      LinearLayout llDelGuest = ViewBindings.findChildViewById(rootView, id);
      if (llDelGuest == null) {
        break missingId;
      }

      id = R.id.ll_guest_container;
      RelativeLayout llGuestContainer = ViewBindings.findChildViewById(rootView, id);
      if (llGuestContainer == null) {
        break missingId;
      }

      id = R.id.tv_incomplete_information;
      TextView tvIncompleteInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvIncompleteInformation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new ViewIntlHotelGuestItemNewBinding((LinearLayout) rootView, llDelGuest,
          llGuestContainer, tvIncompleteInformation, tvName, vLine);
    }
    // Converts id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view_intl_hotel_guest_item layout, a LinearLayout root with seven required children.
 * Inflating and binding are split: the inflate overloads create the view tree, and bind resolves
 * the children by ID. bind either returns a fully populated binding or throws, naming the first ID
 * that was absent.
 */
package com.module.unit.melvelin.databinding;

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

import com.module.unit.melvelin.R;

public final class ViewIntlHotelGuestItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view to add to a container or adapter.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llDelGuest;

  @NonNull
  public final LinearLayout llGuestContainer;

  @NonNull
  public final TextView tvIncompleteInformation;

  @NonNull
  public final TextView tvMainGuest;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vLine;

  /**
   * Only bind calls this, after checking that each child exists.
   */
  private ViewIntlHotelGuestItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRight,
      @NonNull LinearLayout llDelGuest, @NonNull LinearLayout llGuestContainer,
      @NonNull TextView tvIncompleteInformation, @NonNull TextView tvMainGuest,
      @NonNull TextView tvName, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivRight = ivRight;
    this.llDelGuest = llDelGuest;
    this.llGuestContainer = llGuestContainer;
    this.tvIncompleteInformation = tvIncompleteInformation;
    this.tvMainGuest = tvMainGuest;
    this.tvName = tvName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIntlHotelGuestItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIntlHotelGuestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately keeps the parent's layout parameters while
    // leaving attachment to the flag.
    View root = inflater.inflate(R.layout.view_intl_hotel_guest_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIntlHotelGuestItemBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks out with id still set to that view's ID, skipping
    // the constructor.
    missingId: {
      id = R.id.iv_right;
      // findChildViewById searches the root's descendants, so an ID carried only by the root
      // itself would not be found.
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_del_guest;
      LinearLayout llDelGuest = ViewBindings.findChildViewById(rootView, id);
      if (llDelGuest == null) {
        break missingId;
      }

      id = R.id.ll_guest_container;
      LinearLayout llGuestContainer = ViewBindings.findChildViewById(rootView, id);
      if (llGuestContainer == null) {
        break missingId;
      }

      id = R.id.tv_incomplete_information;
      TextView tvIncompleteInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvIncompleteInformation == null) {
        break missingId;
      }

      id = R.id.tv_main_guest;
      TextView tvMainGuest = ViewBindings.findChildViewById(rootView, id);
      if (tvMainGuest == null) {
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

      // The root is cast to LinearLayout; a layout with a different root type fails here with
      // ClassCastException.
      return new ViewIntlHotelGuestItemBinding((LinearLayout) rootView, ivRight, llDelGuest,
          llGuestContainer, tvIncompleteInformation, tvMainGuest, tvName, vLine);
    }
    // Reached only through a break, so id is always the missing view's ID here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

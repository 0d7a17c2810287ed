/*
 * Inflates R.layout.p_adapter_hotel_group_item and binds three views, an ImageView, a TextView and
 * a plain View, under a LinearLayout root. It uses the same ids and field names as the airline
 * company child item binding but a different layout resource, so each class binds only views
 * inflated from its own layout. bind looks the three ids up in order and throws a
 * NullPointerException naming the first one it cannot find.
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

public final class PAdapterHotelGroupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAir;

  @NonNull
  public final TextView tvChileName;

  @NonNull
  public final View vLine;

  /**
   * Private, so a binding exists only after bind found all three views.
   */
  private PAdapterHotelGroupItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAir,
      @NonNull TextView tvChileName, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivAir = ivAir;
    this.tvChileName = tvChileName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PAdapterHotelGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PAdapterHotelGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the returned view; the addView below attaches
    // it only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.p_adapter_hotel_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PAdapterHotelGroupItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still set to the id not found. Example: a
    // layout without v_line passes the first two checks, and the message names v_line.
    missingId: {
      id = R.id.iv_air;
      ImageView ivAir = ViewBindings.findChildViewById(rootView, id);
      if (ivAir == null) {
        break missingId;
      }

      id = R.id.tv_chile_name;
      TextView tvChileName = ViewBindings.findChildViewById(rootView, id);
      if (tvChileName == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups succeed; any other root type
      // throws ClassCastException here.
      return new PAdapterHotelGroupItemBinding((LinearLayout) rootView, ivAir, tvChileName, vLine);
    }
    // getResourceName converts the failed numeric id into its resource name so the exception
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

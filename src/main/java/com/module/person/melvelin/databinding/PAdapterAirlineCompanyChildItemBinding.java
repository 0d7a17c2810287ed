/*
 * Inflates R.layout.p_adapter_airline_company_child_item and binds three views, an ImageView, a
 * TextView and a plain View, to final fields of a binding whose root is a LinearLayout. inflate
 * produces the root and passes it to bind. bind looks each view up by id and throws a
 * NullPointerException naming the first id it cannot find.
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

public final class PAdapterAirlineCompanyChildItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAir;

  @NonNull
  public final TextView tvChileName;

  @NonNull
  public final View vLine;

  /**
   * Private, so instances come only from bind, after all three views were found.
   */
  private PAdapterAirlineCompanyChildItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAir, @NonNull TextView tvChileName, @NonNull View vLine) {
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
  public static PAdapterAirlineCompanyChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PAdapterAirlineCompanyChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is what bind receives;
    // attaching is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.p_adapter_airline_company_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PAdapterAirlineCompanyChildItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in the order iv_air, tv_chile_name, v_line. When several are absent, this order
    // decides which id the exception names.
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

      // The cast runs only after all three lookups succeed, so a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new PAdapterAirlineCompanyChildItemBinding((LinearLayout) rootView, ivAir, tvChileName,
          vLine);
    }
    // id still holds the id of the failed lookup, and getResourceName turns it into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

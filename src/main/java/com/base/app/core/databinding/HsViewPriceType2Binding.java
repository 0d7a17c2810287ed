/*
 * Binds the hs_view_price_type_2 layout, giving typed fields for name, price, tag and unit texts
 * under a LinearLayout root. Whether the view comes from either inflate overload or from a caller,
 * bind resolves all four children before returning. It reports the first absent ID by resource
 * name.
 */
package com.base.app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.app.core.R;

public final class HsViewPriceType2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private, so instances come only from bind, which passes the children only after checking that
   * all four exist.
   */
  private HsViewPriceType2Binding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
      @NonNull TextView tvPrice, @NonNull TextView tvTag, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvTag = tvTag;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsViewPriceType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsViewPriceType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; addView below does it on request, and it needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.hs_view_price_type_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsViewPriceType2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID is written to id before its search, so a break carries the missing child's ID out of
    // the labeled block.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Found only when tv_name and tv_price were both present; otherwise the block has already
      // been left.
      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type throws ClassCastException here
      // even when all children exist.
      return new HsViewPriceType2Binding((LinearLayout) rootView, tvName, tvPrice, tvTag, tvUnit);
    }
    // Runs only after a break; id then holds the first missing child, e.g. tv_tag when name and
    // price exist but the tag text does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

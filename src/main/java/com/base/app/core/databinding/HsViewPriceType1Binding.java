/*
 * Binds the hs_view_price_type_1 layout, exposing a DashedLine widget and name, price and unit
 * texts under a LinearLayout root. The inflate overloads create the view and may add it to a
 * parent, then delegate to bind. There each of the four children is looked up in turn. One missing
 * child aborts construction with a NullPointerException naming its ID.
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
import com.custom.widget.view.DashedLine;

public final class HsViewPriceType1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the custom DashedLine class; the lookup in bind casts at assignment, so a view with
   * this ID of another type throws ClassCastException.
   */
  @NonNull
  public final DashedLine dashedLine;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvUnit;

  private HsViewPriceType1Binding(@NonNull LinearLayout rootView, @NonNull DashedLine dashedLine,
      @NonNull TextView tvName, @NonNull TextView tvPrice, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.dashedLine = dashedLine;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsViewPriceType1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsViewPriceType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, with parent used only for layout params; it is added below
    // only when the flag is true, and a null parent with a true flag throws.
    View root = inflater.inflate(R.layout.hs_view_price_type_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsViewPriceType1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order dashed line, name, price, unit. If the dashed line is found and
    // tv_name is missing, id is left at tv_name, and tv_price and tv_unit are never searched.
    missingId: {
      id = R.id.dashed_line;
      DashedLine dashedLine = ViewBindings.findChildViewById(rootView, id);
      if (dashedLine == null) {
        break missingId;
      }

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

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Constructed only after all four lookups succeed, so every public field of the result is
      // non-null.
      return new HsViewPriceType1Binding((LinearLayout) rootView, dashedLine, tvName, tvPrice,
          tvUnit);
    }
    // Converts the stored numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the inflated u_view_hotel_book_arrival_guarantee layout, whose root is a LinearLayout, and
 * holds typed references to eight of its child views so callers need no lookups of their own. Both
 * inflate overloads build the view tree and pass its root to bind. bind looks up each child by id
 * in a fixed order and calls the constructor only when all eight are found. If any lookup fails,
 * bind throws before a binding exists, so a caller never gets an instance with a null field.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.text.MyTextView;
import com.module.unit.melvelin.R;

public final class UViewHotelBookArrivalGuaranteeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout melvelinGuaranteeLayout;

  @NonNull
  public final LinearLayout hotelArrivalTimeLayout;

  @NonNull
  public final LinearLayout hotelGuaranteeLayout;

  @NonNull
  public final TextView errorHotelGuaranteeText;

  @NonNull
  public final MyTextView melvelinGuaranteeText;

  @NonNull
  public final MyTextView hotelArrivalTimeText;

  @NonNull
  public final MyTextView hotelGuaranteeText;

  @NonNull
  public final View guaranteeBottomLine;

  /**
   * Public, unlike a constructor reached only through bind, so a binding can be built from views
   * obtained some other way; every argument is stored exactly as passed, with no lookup or check.
   */
  public UViewHotelBookArrivalGuaranteeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout melvelinGuaranteeLayout, @NonNull LinearLayout hotelArrivalTimeLayout,
      @NonNull LinearLayout hotelGuaranteeLayout, @NonNull TextView errorHotelGuaranteeText,
      @NonNull MyTextView melvelinGuaranteeText, @NonNull MyTextView hotelArrivalTimeText,
      @NonNull MyTextView hotelGuaranteeText, @NonNull View guaranteeBottomLine) {
    this.rootView = rootView;
    this.melvelinGuaranteeLayout = melvelinGuaranteeLayout;
    this.hotelArrivalTimeLayout = hotelArrivalTimeLayout;
    this.hotelGuaranteeLayout = hotelGuaranteeLayout;
    this.errorHotelGuaranteeText = errorHotelGuaranteeText;
    this.melvelinGuaranteeText = melvelinGuaranteeText;
    this.hotelArrivalTimeText = hotelArrivalTimeText;
    this.hotelGuaranteeText = hotelGuaranteeText;
    this.guaranteeBottomLine = guaranteeBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UViewHotelBookArrivalGuaranteeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UViewHotelBookArrivalGuaranteeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout's own root rather than parent;
    // parent, when given, only supplies layout params for that root.
    View root = inflater.inflate(R.layout.u_view_hotel_book_arrival_guarantee, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // Looks up every child view; throws with the resource name of the first one missing.
  @NonNull
  public static UViewHotelBookArrivalGuaranteeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it can still read the id of the lookup
    // that failed.
    int id;
    // Each break missingId leaves this block, skips the return at its end and falls through to the
    // throw below.
    missingId: {
      id = R.id.ll_melvelin_guarantee;
      LinearLayout melvelinGuaranteeLayout = ViewBindings.findChildViewById(rootView, id);
      if (melvelinGuaranteeLayout == null) {
        break missingId;
      }

      id = R.id.ll_hotel_arrival_time;
      LinearLayout hotelArrivalTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotelArrivalTimeLayout == null) {
        break missingId;
      }

      id = R.id.ll_hotel_guarantee;
      LinearLayout hotelGuaranteeLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotelGuaranteeLayout == null) {
        break missingId;
      }

      id = R.id.tv_error_hotel_guarantee;
      // The result type is inferred from the variable, so a view with this id that is not a
      // TextView causes a ClassCastException here rather than a null.
      TextView errorHotelGuaranteeText = ViewBindings.findChildViewById(rootView, id);
      if (errorHotelGuaranteeText == null) {
        break missingId;
      }

      id = R.id.tv_melvelin_guarantee;
      MyTextView melvelinGuaranteeText = ViewBindings.findChildViewById(rootView, id);
      if (melvelinGuaranteeText == null) {
        break missingId;
      }

      id = R.id.tv_hotel_arrival_time;
      MyTextView hotelArrivalTimeText = ViewBindings.findChildViewById(rootView, id);
      if (hotelArrivalTimeText == null) {
        break missingId;
      }

      id = R.id.tv_hotel_guarantee;
      MyTextView hotelGuaranteeText = ViewBindings.findChildViewById(rootView, id);
      if (hotelGuaranteeText == null) {
        break missingId;
      }

      id = R.id.v_guarantee_bottom_line;
      View guaranteeBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (guaranteeBottomLine == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new UViewHotelBookArrivalGuaranteeBinding((LinearLayout) rootView,
          melvelinGuaranteeLayout, hotelArrivalTimeLayout, hotelGuaranteeLayout,
          errorHotelGuaranteeText, melvelinGuaranteeText, hotelArrivalTimeText, hotelGuaranteeText,
          guaranteeBottomLine);
    }
    // Example: if ll_hotel_arrival_time is absent, the second lookup breaks, id still holds
    // R.id.ll_hotel_arrival_time, the six later lookups are never tried, and the message ends with
    // that name in the package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

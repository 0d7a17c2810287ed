/*
 * Binds the car contact selection dialog layout, exposing a traveler list, a confirm text and a
 * top view typed as a plain View. inflate creates the layout and delegates to bind. bind finds the
 * three children by id and constructs the binding only when all are present.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.melvelin.R;

public final class UDialogCarContactSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTraveler;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Typed as View, so an element of any widget class with id v_top satisfies bind, and callers get
   * no widget-specific methods from it.
   */
  @NonNull
  public final View vTop;

  private UDialogCarContactSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvTraveler, @NonNull TextView tvConfirm, @NonNull View vTop) {
    this.rootView = rootView;
    this.rvTraveler = rvTraveler;
    this.tvConfirm = tvConfirm;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UDialogCarContactSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UDialogCarContactSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the inflated layout itself; a non-null parent still shapes
    // its layout parameters.
    View root = inflater.inflate(R.layout.u_dialog_car_contact_select, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; attaching here keeps the return value the layout root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UDialogCarContactSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.rv_traveler;
      RecyclerView rvTraveler = ViewBindings.findChildViewById(rootView, id);
      if (rvTraveler == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // The cast happens last, so a root that is not a LinearLayout fails with ClassCastException
      // only after all three lookups succeed.
      return new UDialogCarContactSelectBinding((LinearLayout) rootView, rvTraveler, tvConfirm,
          vTop);
    }
    // id still holds the identifier from the failed lookup, for example R.id.v_top when only that
    // view is absent. The exception is unchecked, so a mismatched layout fails at bind time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

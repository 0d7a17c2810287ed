/*
 * Binds a trip-order layout and exposes two LinearLayout containers, a RecyclerView, three text
 * views of differing types and a plain divider view. Inflation always passes into bind, which
 * finds the seven children in declaration order and builds the instance only when all are present.
 * A missing child stops the lookups with its id kept, and the error reports that one view's
 * resource name. The binding holds only these final references, and getRoot returns the outer
 * LinearLayout.
 */
package com.module.person.melvelin.databinding;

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

import com.custom.widget.text.MarqueeTextView;
import com.custom.widget.text.MyTextView;
import com.module.person.melvelin.R;

public final class PViewTrainTripOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTicektContianer;

  @NonNull
  public final LinearLayout llTripView;

  /**
   * Nothing in this class gives the RecyclerView an adapter; whatever the layout itself sets is
   * all it has until a caller adds one.
   */
  @NonNull
  public final RecyclerView rvPassenger;

  @NonNull
  public final MyTextView tvIndex;

  @NonNull
  public final MarqueeTextView tvTicketCheck;

  @NonNull
  public final TextView tvTicketNumber;

  /**
   * Typed as plain View, so any view class under v_line_top is accepted without a cast failure.
   */
  @NonNull
  public final View vLineTop;

  private PViewTrainTripOrderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTicektContianer, @NonNull LinearLayout llTripView,
      @NonNull RecyclerView rvPassenger, @NonNull MyTextView tvIndex,
      @NonNull MarqueeTextView tvTicketCheck, @NonNull TextView tvTicketNumber,
      @NonNull View vLineTop) {
    this.rootView = rootView;
    this.llTicektContianer = llTicektContianer;
    this.llTripView = llTripView;
    this.rvPassenger = rvPassenger;
    this.tvIndex = tvIndex;
    this.tvTicketCheck = tvTicketCheck;
    this.tvTicketNumber = tvTicketNumber;
    this.vLineTop = vLineTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PViewTrainTripOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root's own layout_ attributes are not applied until it is
    // added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PViewTrainTripOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; the optional attach happens just below, so a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.p_view_train_trip_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PViewTrainTripOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.ll_ticekt_contianer;
      LinearLayout llTicektContianer = ViewBindings.findChildViewById(rootView, id);
      if (llTicektContianer == null) {
        break missingId;
      }

      id = R.id.ll_trip_view;
      LinearLayout llTripView = ViewBindings.findChildViewById(rootView, id);
      if (llTripView == null) {
        break missingId;
      }

      id = R.id.rv_passenger;
      RecyclerView rvPassenger = ViewBindings.findChildViewById(rootView, id);
      if (rvPassenger == null) {
        break missingId;
      }

      id = R.id.tv_index;
      MyTextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_ticket_check;
      // MarqueeTextView is a custom class; a view of another type under tv_ticket_check throws
      // ClassCastException on this assignment.
      MarqueeTextView tvTicketCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketCheck == null) {
        break missingId;
      }

      id = R.id.tv_ticket_number;
      TextView tvTicketNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketNumber == null) {
        break missingId;
      }

      id = R.id.v_line_top;
      View vLineTop = ViewBindings.findChildViewById(rootView, id);
      if (vLineTop == null) {
        break missingId;
      }

      // Runs only after all seven lookups return non-null; the root cast fails if the layout's
      // root element is not a LinearLayout.
      return new PViewTrainTripOrderBinding((LinearLayout) rootView, llTicektContianer,
          llTripView, rvPassenger, tvIndex, tvTicketCheck, tvTicketNumber, vLineTop);
    }
    // Example: if only tv_index is absent, id holds R.id.tv_index, and the message ends with that
    // name even though later views were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

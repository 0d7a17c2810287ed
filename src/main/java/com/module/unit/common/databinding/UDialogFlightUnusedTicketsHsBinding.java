/*
 * Binds layout u_dialog_flight_unused_tickets_hs, a LinearLayout holding a close frame, a ticket
 * container, a RecyclerView and two MyTextView labels, into final typed fields. Either inflate
 * overload leads to bind. bind looks the ids up in order and throws a NullPointerException naming
 * the first absent one instead of returning a partial binding.
 */
package com.module.unit.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.text.MyTextView;
import com.module.unit.common.R;

public final class UDialogFlightUnusedTicketsHsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flClose;

  /**
   * Not looked up by id: bind takes it from the root by cast, so getRoot returns this same object.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llTicketContainer;

  @NonNull
  public final RecyclerView rvSegmentTicket;

  @NonNull
  public final MyTextView tvLeft;

  @NonNull
  public final MyTextView tvRight;

  private UDialogFlightUnusedTicketsHsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flClose, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llTicketContainer, @NonNull RecyclerView rvSegmentTicket,
      @NonNull MyTextView tvLeft, @NonNull MyTextView tvRight) {
    this.rootView = rootView;
    this.flClose = flClose;
    this.llContainer = llContainer;
    this.llTicketContainer = llTicketContainer;
    this.rvSegmentTicket = rvSegmentTicket;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UDialogFlightUnusedTicketsHsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UDialogFlightUnusedTicketsHsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true, then added by hand, so parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.u_dialog_flight_unused_tickets_hs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UDialogFlightUnusedTicketsHsBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks to the throw below with id still set to that view, so the
    // message reports fl_close if it is absent, and otherwise the first later id that is missing.
    missingId: {
      id = R.id.fl_close;
      FrameLayout flClose = ViewBindings.findChildViewById(rootView, id);
      if (flClose == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException before the remaining
      // lookups run.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.ll_ticket_container;
      LinearLayout llTicketContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTicketContainer == null) {
        break missingId;
      }

      id = R.id.rv_segment_ticket;
      RecyclerView rvSegmentTicket = ViewBindings.findChildViewById(rootView, id);
      if (rvSegmentTicket == null) {
        break missingId;
      }

      id = R.id.tv_left;
      MyTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      MyTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // rootView is cast again for the private root field; it and llContainer refer to the same
      // view.
      return new UDialogFlightUnusedTicketsHsBinding((LinearLayout) rootView, flClose, llContainer,
          llTicketContainer, rvSegmentTicket, tvLeft, tvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

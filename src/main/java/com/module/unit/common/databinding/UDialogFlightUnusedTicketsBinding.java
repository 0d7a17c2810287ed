/*
 * Binds a RelativeLayout-rooted layout with a FrameLayout, an inner RelativeLayout, a RecyclerView
 * and two TextViews, plus a field that holds the root itself. bind looks up five ids in order and
 * throws on the first absent one; inflate creates the tree and passes its root to bind.
 */
package com.module.unit.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.common.R;

public final class UDialogFlightUnusedTicketsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flClose;

  /**
   * Refers to the same object as rootView: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RelativeLayout rlTicketContainer;

  @NonNull
  public final RecyclerView rvSegmentTicket;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  private UDialogFlightUnusedTicketsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flClose, @NonNull RelativeLayout rlContainer,
      @NonNull RelativeLayout rlTicketContainer, @NonNull RecyclerView rvSegmentTicket,
      @NonNull TextView tvLeft, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.flClose = flClose;
    this.rlContainer = rlContainer;
    this.rlTicketContainer = rlTicketContainer;
    this.rvSegmentTicket = rvSegmentTicket;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UDialogFlightUnusedTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UDialogFlightUnusedTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only; the inflater never attaches because
    // attachToRoot is false.
    View root = inflater.inflate(R.layout.u_dialog_flight_unused_tickets, parent, false);
    // When true, parent must be non-null since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UDialogFlightUnusedTicketsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Five id lookups run in order fl_close, rl_ticket_container, rv_segment_ticket, tv_left,
    // tv_right; the first null stops the block with id still naming it.
    missingId: {
      id = R.id.fl_close;
      FrameLayout flClose = ViewBindings.findChildViewById(rootView, id);
      if (flClose == null) {
        break missingId;
      }

      // The root is reused for rlContainer without a lookup, so it can never be the missing view;
      // a root that is not a RelativeLayout fails this cast at once, before any later lookup.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.rl_ticket_container;
      RelativeLayout rlTicketContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlTicketContainer == null) {
        break missingId;
      }

      id = R.id.rv_segment_ticket;
      RecyclerView rvSegmentTicket = ViewBindings.findChildViewById(rootView, id);
      if (rvSegmentTicket == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // rootView and rlContainer are passed as two arguments but are the same view, so getRoot()
      // and rlContainer return one object.
      return new UDialogFlightUnusedTicketsBinding((RelativeLayout) rootView, flClose, rlContainer,
          rlTicketContainer, rvSegmentTicket, tvLeft, tvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

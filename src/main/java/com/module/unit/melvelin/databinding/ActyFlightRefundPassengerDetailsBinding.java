/*
 * View binding for acty_flight_refund_passenger_details: a LinearLayout root holding ten required
 * children. These are a send container, two Switch widgets for the refund email and SMS flags, a
 * title bar, and six TextViews for credential, contact, name and ticket data. bind finds each
 * child by id, in the order the fields are declared, and calls the private constructor only when
 * all ten exist. Otherwise the first missing id is turned into its resource name and thrown as a
 * NullPointerException.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.HsTitleBar;
import com.module.unit.melvelin.R;

public final class ActyFlightRefundPassengerDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSendComtainer;

  @NonNull
  public final Switch swIsRefundEmail;

  @NonNull
  public final Switch swIsRefundSms;

  @NonNull
  public final HsTitleBar topBarContainer;

  @NonNull
  public final TextView tvCredentialName;

  @NonNull
  public final TextView tvCredentialNo;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOriginTicketNo;

  @NonNull
  public final TextView tvPhone;

  /**
   * Only bind calls this, so each argument is already known to be non-null.
   */
  private ActyFlightRefundPassengerDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSendComtainer, @NonNull Switch swIsRefundEmail,
      @NonNull Switch swIsRefundSms, @NonNull HsTitleBar topBarContainer,
      @NonNull TextView tvCredentialName, @NonNull TextView tvCredentialNo, @NonNull TextView tvEmail,
      @NonNull TextView tvName, @NonNull TextView tvOriginTicketNo, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.llSendComtainer = llSendComtainer;
    this.swIsRefundEmail = swIsRefundEmail;
    this.swIsRefundSms = swIsRefundSms;
    this.topBarContainer = topBarContainer;
    this.tvCredentialName = tvCredentialName;
    this.tvCredentialNo = tvCredentialNo;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
    this.tvOriginTicketNo = tvOriginTicketNo;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Single-argument form: inflates with no parent and no attachment.
   */
  @NonNull
  public static ActyFlightRefundPassengerDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyFlightRefundPassengerDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is fixed to false for the inflater, so the root is added at most once, by
    // the addView below.
    View root = inflater.inflate(R.layout.acty_flight_refund_passenger_details, parent, false);
    // With attachToParent true and a null parent, addView is invoked on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActyFlightRefundPassengerDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before its lookup, so at any break id is the id of the view that was
    // just not found.
    missingId: {
      id = R.id.ll_send_comtainer;
      LinearLayout llSendComtainer = ViewBindings.findChildViewById(rootView, id);
      if (llSendComtainer == null) {
        break missingId;
      }

      // These ids mix case, and getResourceName reports them exactly as written, for example
      // sw_IsRefundEmail.
      id = R.id.sw_IsRefundEmail;
      Switch swIsRefundEmail = ViewBindings.findChildViewById(rootView, id);
      if (swIsRefundEmail == null) {
        break missingId;
      }

      id = R.id.sw_IsRefundSms;
      Switch swIsRefundSms = ViewBindings.findChildViewById(rootView, id);
      if (swIsRefundSms == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      HsTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_credential_name;
      TextView tvCredentialName = ViewBindings.findChildViewById(rootView, id);
      if (tvCredentialName == null) {
        break missingId;
      }

      id = R.id.tv_credential_no;
      TextView tvCredentialNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCredentialNo == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_origin_ticket_no;
      TextView tvOriginTicketNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginTicketNo == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The root is cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new ActyFlightRefundPassengerDetailsBinding((LinearLayout) rootView, llSendComtainer,
          swIsRefundEmail, swIsRefundSms, topBarContainer, tvCredentialName, tvCredentialNo,
          tvEmail, tvName, tvOriginTicketNo, tvPhone);
    }
    // Example: a layout lacking tv_phone passes nine checks and breaks with id set to
    // R.id.tv_phone, so the message ends in id/tv_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

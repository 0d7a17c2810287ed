/*
 * Turns the adapter_guest_item_new layout into an object whose final fields hold its root
 * LinearLayout and 18 child views, so callers reach each view by field instead of by ID lookup.
 * Either inflate overload inflates the layout and passes the root to bind. bind looks up every
 * child ID and only then calls the private constructor, so an instance exists only when all views
 * were found. A layout missing any of those IDs makes bind throw a NullPointerException naming the
 * ID, so no partly filled object is returned.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.module.unit.melvelin.R;

public final class AdapterGuestItemNewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBaby;

  @NonNull
  public final FrameLayout flChildren;

  @NonNull
  public final FlexboxLayout flexCredentialInfo;

  @NonNull
  public final FlexboxLayout flexInsurances;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llElectronicPolicy;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llTicketNo;

  @NonNull
  public final LinearLayout llTicketStatus;

  @NonNull
  public final TextView tvCredentialName;

  @NonNull
  public final TextView tvCredentialNo;

  @NonNull
  public final TextView tvDriverContact;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSeatInfo;

  @NonNull
  public final TextView tvTicketNo;

  @NonNull
  public final TextView tvTicketStatus;

  /**
   * Declared as plain View, so whatever view class carries the v_line ID in the layout is accepted
   * without a cast.
   */
  @NonNull
  public final View vLine;

  /**
   * Private, so bind is the one path that builds an instance, and it passes only non-null views it
   * has already checked.
   */
  private AdapterGuestItemNewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flBaby,
      @NonNull FrameLayout flChildren, @NonNull FlexboxLayout flexCredentialInfo,
      @NonNull FlexboxLayout flexInsurances, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llElectronicPolicy, @NonNull LinearLayout llPhone,
      @NonNull LinearLayout llTicketNo, @NonNull LinearLayout llTicketStatus,
      @NonNull TextView tvCredentialName, @NonNull TextView tvCredentialNo,
      @NonNull TextView tvDriverContact, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull TextView tvSeatInfo, @NonNull TextView tvTicketNo, @NonNull TextView tvTicketStatus,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.flBaby = flBaby;
    this.flChildren = flChildren;
    this.flexCredentialInfo = flexCredentialInfo;
    this.flexInsurances = flexInsurances;
    this.llContainer = llContainer;
    this.llElectronicPolicy = llElectronicPolicy;
    this.llPhone = llPhone;
    this.llTicketNo = llTicketNo;
    this.llTicketStatus = llTicketStatus;
    this.tvCredentialName = tvCredentialName;
    this.tvCredentialNo = tvCredentialNo;
    this.tvDriverContact = tvDriverContact;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvSeatInfo = tvSeatInfo;
    this.tvTicketNo = tvTicketNo;
    this.tvTicketStatus = tvTicketStatus;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGuestItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the inflated row is not added to
    // any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGuestItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is the literal false here, so the inflater returns the row itself rather than
    // the parent, and the parent only supplies layout params for the root; attaching, when asked,
    // happens separately just below.
    View root = inflater.inflate(R.layout.adapter_guest_item_new, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps one inflate call for both cases, and the binding below is built
      // the same way whether or not the row was attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGuestItemNewBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported.
    int id;
    // The labeled block lets every failed lookup jump to the single error path after it with one
    // break, while id keeps the value of the lookup that failed.
    missingId: {
      // Each step writes id before the lookup, so on a break id names exactly that view; e.g. if
      // fl_baby is found but fl_children is not, the break at the next check leaves id equal to
      // R.id.fl_children.
      id = R.id.fl_baby;
      FrameLayout flBaby = ViewBindings.findChildViewById(rootView, id);
      if (flBaby == null) {
        break missingId;
      }

      id = R.id.fl_children;
      FrameLayout flChildren = ViewBindings.findChildViewById(rootView, id);
      if (flChildren == null) {
        break missingId;
      }

      id = R.id.flex_credential_info;
      FlexboxLayout flexCredentialInfo = ViewBindings.findChildViewById(rootView, id);
      if (flexCredentialInfo == null) {
        break missingId;
      }

      id = R.id.flex_insurances;
      FlexboxLayout flexInsurances = ViewBindings.findChildViewById(rootView, id);
      if (flexInsurances == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_electronic_policy;
      LinearLayout llElectronicPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llElectronicPolicy == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_ticket_no;
      LinearLayout llTicketNo = ViewBindings.findChildViewById(rootView, id);
      if (llTicketNo == null) {
        break missingId;
      }

      id = R.id.ll_ticket_status;
      LinearLayout llTicketStatus = ViewBindings.findChildViewById(rootView, id);
      if (llTicketStatus == null) {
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

      id = R.id.tv_driver_contact;
      TextView tvDriverContact = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverContact == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_seat_info;
      TextView tvSeatInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatInfo == null) {
        break missingId;
      }

      id = R.id.tv_ticket_no;
      TextView tvTicketNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketNo == null) {
        break missingId;
      }

      id = R.id.tv_ticket_status;
      TextView tvTicketStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketStatus == null) {
        break missingId;
      }

      // Last check; reaching the return below means all 18 lookups succeeded.
      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast assumes the root view is a LinearLayout; any other root type makes this line
      // throw ClassCastException rather than the missing-view error.
      return new AdapterGuestItemNewBinding((LinearLayout) rootView, flBaby, flChildren,
          flexCredentialInfo, flexInsurances, llContainer, llElectronicPolicy, llPhone, llTicketNo,
          llTicketStatus, tvCredentialName, tvCredentialNo, tvDriverContact, tvName, tvPhone,
          tvSeatInfo, tvTicketNo, tvTicketStatus, vLine);
    }
    // getResourceName turns the numeric id into its package:id/name form, so the message reads
    // like "Missing required view with ID: <package>:id/fl_children" instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

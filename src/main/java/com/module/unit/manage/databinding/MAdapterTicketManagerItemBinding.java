/*
 * Keeps direct, final references to the seven text views of the m_adapter_ticket_manager_item
 * layout so they can be filled without repeated lookups. Both inflate overloads build the view
 * tree and pass its root to bind. bind finds each required child by id and only then calls the
 * private constructor. bind also works on a root inflated by other code, and one instance stays
 * tied to one inflated root.
 */
package com.module.unit.manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.manage.R;

public final class MAdapterTicketManagerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBankAccount;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvContactTel;

  @NonNull
  public final TextView tvInvoicesTitle;

  @NonNull
  public final TextView tvInvoicesTitleType;

  @NonNull
  public final TextView tvTaxIdentiNum;

  @NonNull
  public final TextView tvTaxRegAddr;

  /**
   * Private, so every instance comes from bind and each field is a view that bind actually found.
   */
  private MAdapterTicketManagerItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBankAccount, @NonNull TextView tvBankName,
      @NonNull TextView tvContactTel, @NonNull TextView tvInvoicesTitle,
      @NonNull TextView tvInvoicesTitleType, @NonNull TextView tvTaxIdentiNum,
      @NonNull TextView tvTaxRegAddr) {
    this.rootView = rootView;
    this.tvBankAccount = tvBankAccount;
    this.tvBankName = tvBankName;
    this.tvContactTel = tvContactTel;
    this.tvInvoicesTitle = tvInvoicesTitle;
    this.tvInvoicesTitleType = tvInvoicesTitleType;
    this.tvTaxIdentiNum = tvTaxIdentiNum;
    this.tvTaxRegAddr = tvTaxRegAddr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MAdapterTicketManagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MAdapterTicketManagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated with attach set to false; parent is still passed so the root
    // gets layout parameters from it, and the addView below does the attaching. If attachToParent
    // is true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.m_adapter_ticket_manager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MAdapterTicketManagerItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Children are searched in a fixed order and the first null ends the search: with tv_bank_name
    // absent, id still holds R.id.tv_bank_name on exit, and tv_contact_tel onward is never looked
    // up.
    missingId: {
      id = R.id.tv_bank_account;
      TextView tvBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvBankAccount == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_contact_tel;
      TextView tvContactTel = ViewBindings.findChildViewById(rootView, id);
      if (tvContactTel == null) {
        break missingId;
      }

      id = R.id.tv_invoices_title;
      TextView tvInvoicesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoicesTitle == null) {
        break missingId;
      }

      id = R.id.tv_invoices_title_type;
      TextView tvInvoicesTitleType = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoicesTitleType == null) {
        break missingId;
      }

      id = R.id.tv_tax_identi_num;
      TextView tvTaxIdentiNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxIdentiNum == null) {
        break missingId;
      }

      id = R.id.tv_tax_reg_addr;
      TextView tvTaxRegAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxRegAddr == null) {
        break missingId;
      }

      return new MAdapterTicketManagerItemBinding((LinearLayout) rootView, tvBankAccount,
          tvBankName, tvContactTel, tvInvoicesTitle, tvInvoicesTitleType, tvTaxIdentiNum,
          tvTaxRegAddr);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the exact view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

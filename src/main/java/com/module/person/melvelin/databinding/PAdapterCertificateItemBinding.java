/*
 * Inflates R.layout.p_adapter_certificate_item and binds eight views under a LinearLayout root:
 * one CellInputView, two CellTextViews, an ImageView, two LinearLayouts, a TextView and a plain
 * View. inflate produces the root view and hands it to bind. bind looks each view up by id in a
 * fixed order and passes them to the private constructor only when all are found. The first id
 * that finds no view ends bind with a NullPointerException carrying that id's resource name, so
 * the binding is never built partly filled.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.cel.CellInputView;
import com.custom.widget.cel.CellTextView;
import com.module.person.melvelin.R;

/**
 * Callers read the public final fields directly; none can be reassigned after bind builds the
 * instance.
 */
public final class PAdapterCertificateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CellInputView cellCertificateNumber;

  @NonNull
  public final CellTextView cellEffectiveDate;

  @NonNull
  public final CellTextView cellEffectiveSignNation;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llCertificateContainer;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final TextView tvCertificateType;

  @NonNull
  public final View vLine;

  /**
   * Private and without checks of its own, since bind has already rejected any null view before
   * calling it.
   */
  private PAdapterCertificateItemBinding(@NonNull LinearLayout rootView,
      @NonNull CellInputView cellCertificateNumber, @NonNull CellTextView cellEffectiveDate,
      @NonNull CellTextView cellEffectiveSignNation, @NonNull ImageView ivSelect,
      @NonNull LinearLayout llCertificateContainer, @NonNull LinearLayout llDelete,
      @NonNull TextView tvCertificateType, @NonNull View vLine) {
    this.rootView = rootView;
    this.cellCertificateNumber = cellCertificateNumber;
    this.cellEffectiveDate = cellEffectiveDate;
    this.cellEffectiveSignNation = cellEffectiveSignNation;
    this.ivSelect = ivSelect;
    this.llCertificateContainer = llCertificateContainer;
    this.llDelete = llDelete;
    this.tvCertificateType = tvCertificateType;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PAdapterCertificateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PAdapterCertificateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the inflated root itself, not the parent,
    // and that root is what bind needs.
    View root = inflater.inflate(R.layout.p_adapter_certificate_item, parent, false);
    // Attaching is a separate step here, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PAdapterCertificateItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order, and the first failure breaks out of this block with id
    // unchanged. Example: if cell_certificate_number and cell_effectiveDate are found but
    // cell_effectiveSignNation is not, id holds R.id.cell_effectiveSignNation when the exception
    // is built.
    missingId: {
      id = R.id.cell_certificate_number;
      // findChildViewById returns null for an id not found under rootView. The result is cast to
      // the variable's type, so a view of another class with this id gives ClassCastException
      // instead.
      CellInputView cellCertificateNumber = ViewBindings.findChildViewById(rootView, id);
      if (cellCertificateNumber == null) {
        break missingId;
      }

      id = R.id.cell_effectiveDate;
      CellTextView cellEffectiveDate = ViewBindings.findChildViewById(rootView, id);
      if (cellEffectiveDate == null) {
        break missingId;
      }

      id = R.id.cell_effectiveSignNation;
      CellTextView cellEffectiveSignNation = ViewBindings.findChildViewById(rootView, id);
      if (cellEffectiveSignNation == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_certificate_container;
      LinearLayout llCertificateContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCertificateContainer == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.tv_certificate_type;
      TextView tvCertificateType = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificateType == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views. The root cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new PAdapterCertificateItemBinding((LinearLayout) rootView, cellCertificateNumber,
          cellEffectiveDate, cellEffectiveSignNation, ivSelect, llCertificateContainer, llDelete,
          tvCertificateType, vLine);
    }
    // Only the first missing id in lookup order is reported, even when several views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

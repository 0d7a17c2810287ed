/*
 * Holds references to the dialog_map_search layout: an EditText, an ImageView, seven
 * LinearLayouts, a RecyclerView, five TextViews and one child section bound through
 * CoreDialogMyBinding. inflate builds the tree and calls bind, which finds sixteen children in
 * field order. bind then wraps the ll_dialog view in its own binding and passes everything to the
 * private constructor, or throws on the first id not found.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.app.core.databinding.CoreDialogMyBinding;
import com.module.unit.melvelin.R;

public final class DialogMapSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBarBack;

  @NonNull
  public final LinearLayout llAddressCompany;

  @NonNull
  public final LinearLayout llAddressCompanyMore;

  @NonNull
  public final LinearLayout llAddressHome;

  @NonNull
  public final LinearLayout llAddressHomeMore;

  @NonNull
  public final LinearLayout llCollectionAddress;

  /**
   * Unlike the other fields this is a nested binding, not a view. Callers reach that section's own
   * views through it, and it is built from the view found under ll_dialog.
   */
  @NonNull
  public final CoreDialogMyBinding llDialog;

  @NonNull
  public final LinearLayout llMapPointSelection;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rvContainer;

  @NonNull
  public final TextView tvAddressCompany;

  @NonNull
  public final TextView tvAddressHome;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvMapPointSelection;

  @NonNull
  public final TextView tvSearchCancel;

  /**
   * Private, so bind is the only way to create an instance, which keeps every field non-null.
   */
  private DialogMapSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivBarBack, @NonNull LinearLayout llAddressCompany,
      @NonNull LinearLayout llAddressCompanyMore, @NonNull LinearLayout llAddressHome,
      @NonNull LinearLayout llAddressHomeMore, @NonNull LinearLayout llCollectionAddress,
      @NonNull CoreDialogMyBinding llDialog, @NonNull LinearLayout llMapPointSelection,
      @NonNull LinearLayout llSearch, @NonNull RecyclerView rvContainer,
      @NonNull TextView tvAddressCompany, @NonNull TextView tvAddressHome,
      @NonNull TextView tvCityName, @NonNull TextView tvMapPointSelection,
      @NonNull TextView tvSearchCancel) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBarBack = ivBarBack;
    this.llAddressCompany = llAddressCompany;
    this.llAddressCompanyMore = llAddressCompanyMore;
    this.llAddressHome = llAddressHome;
    this.llAddressHomeMore = llAddressHomeMore;
    this.llCollectionAddress = llCollectionAddress;
    this.llDialog = llDialog;
    this.llMapPointSelection = llMapPointSelection;
    this.llSearch = llSearch;
    this.rvContainer = rvContainer;
    this.tvAddressCompany = tvAddressCompany;
    this.tvAddressHome = tvAddressHome;
    this.tvCityName = tvCityName;
    this.tvMapPointSelection = tvMapPointSelection;
    this.tvSearchCancel = tvSearchCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent, so the root is neither attached nor given layout params
   * from a container.
   */
  @NonNull
  public static DialogMapSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMapSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand: the inflater is told not to attach, then the root is
    // added only when asked. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_map_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMapSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block turns each null lookup into a jump to the throw below. id is reassigned
    // before every lookup, so at the jump it names the view that was not found.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_bar_back;
      ImageView ivBarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBarBack == null) {
        break missingId;
      }

      id = R.id.ll_address_company;
      LinearLayout llAddressCompany = ViewBindings.findChildViewById(rootView, id);
      if (llAddressCompany == null) {
        break missingId;
      }

      id = R.id.ll_address_company_more;
      LinearLayout llAddressCompanyMore = ViewBindings.findChildViewById(rootView, id);
      if (llAddressCompanyMore == null) {
        break missingId;
      }

      id = R.id.ll_address_home;
      LinearLayout llAddressHome = ViewBindings.findChildViewById(rootView, id);
      if (llAddressHome == null) {
        break missingId;
      }

      id = R.id.ll_address_home_more;
      LinearLayout llAddressHomeMore = ViewBindings.findChildViewById(rootView, id);
      if (llAddressHomeMore == null) {
        break missingId;
      }

      id = R.id.ll_collection_address;
      LinearLayout llCollectionAddress = ViewBindings.findChildViewById(rootView, id);
      if (llCollectionAddress == null) {
        break missingId;
      }

      id = R.id.ll_dialog;
      // Looked up as a plain View, since only CoreDialogMyBinding needs its concrete type.
      View llDialog = ViewBindings.findChildViewById(rootView, id);
      if (llDialog == null) {
        break missingId;
      }
      // Runs after the null check, so this nested bind never receives null. If it throws, the
      // exception leaves this method unchanged, without the missing-id message below, and the
      // lookups after it are not attempted.
      CoreDialogMyBinding binding_llDialog = CoreDialogMyBinding.bind(llDialog);

      id = R.id.ll_map_point_selection;
      LinearLayout llMapPointSelection = ViewBindings.findChildViewById(rootView, id);
      if (llMapPointSelection == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rv_container;
      RecyclerView rvContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvContainer == null) {
        break missingId;
      }

      id = R.id.tv_address_company;
      TextView tvAddressCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressCompany == null) {
        break missingId;
      }

      id = R.id.tv_address_home;
      TextView tvAddressHome = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressHome == null) {
        break missingId;
      }

      id = R.id.tv_city_name;
      TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tv_map_point_selection;
      TextView tvMapPointSelection = ViewBindings.findChildViewById(rootView, id);
      if (tvMapPointSelection == null) {
        break missingId;
      }

      id = R.id.tv_search_cancel;
      TextView tvSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchCancel == null) {
        break missingId;
      }

      // The cast to LinearLayout is the last check: a root of another type throws
      // ClassCastException only after all sixteen lookups succeeded. binding_llDialog goes into
      // the llDialog slot in place of the raw view.
      return new DialogMapSearchBinding((LinearLayout) rootView, etSearch, ivBarBack,
          llAddressCompany, llAddressCompanyMore, llAddressHome, llAddressHomeMore,
          llCollectionAddress, binding_llDialog, llMapPointSelection, llSearch, rvContainer,
          tvAddressCompany, tvAddressHome, tvCityName, tvMapPointSelection, tvSearchCancel);
    }
    // For example, with tv_city_name missing and every earlier view present, id is
    // R.id.tv_city_name and the exception message ends in id/tv_city_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

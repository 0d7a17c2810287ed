/*
 * Wraps a dialog layout rooted in a LinearLayout that carries sixteen required members: an
 * EditText, an ImageView, seven LinearLayouts, a RecyclerView, five TextViews and a nested core
 * dialog binding. Both inflate overloads build the tree and delegate to bind, and bind can also be
 * given an existing root. bind looks up the children one after another in field order and creates
 * the nested binding partway through that sequence. It returns a new instance only when every
 * lookup succeeded, so callers can use any field without a null check.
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

public final class UDialogMapSearchBinding implements ViewBinding {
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
   * Unlike the other fields this holds a binding object, built in bind by passing the view found
   * at R.id.ll_dialog to CoreDialogMyBinding.bind.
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
   * Argument order matches the call at the end of bind. Most parameters share the types
   * LinearLayout or TextView, so swapping two of them would compile and quietly assign views to
   * the wrong fields.
   */
  private UDialogMapSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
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

  @NonNull
  public static UDialogMapSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UDialogMapSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root itself; parent, if given,
    // only shapes its layout params. The addView below needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.u_dialog_map_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UDialogMapSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Sixteen lookups run in field order. id is reassigned before each one, so a break leaves id
    // set to the first view not found, and no later view is searched.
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
      // Looked up as a plain View because it is only handed to CoreDialogMyBinding.bind and is not
      // stored itself.
      View llDialog = ViewBindings.findChildViewById(rootView, id);
      if (llDialog == null) {
        break missingId;
      }
      // The nested binding is built here, before the remaining eight lookups. If one of those
      // fails, this object is dropped with the other partial results and the exception is thrown.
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

      // Reached only when all sixteen views were found. The cast to LinearLayout is the last check
      // and throws ClassCastException for a root of any other class.
      return new UDialogMapSearchBinding((LinearLayout) rootView, etSearch, ivBarBack,
          llAddressCompany, llAddressCompanyMore, llAddressHome, llAddressHomeMore,
          llCollectionAddress, binding_llDialog, llMapPointSelection, llSearch, rvContainer,
          tvAddressCompany, tvAddressHome, tvCityName, tvMapPointSelection, tvSearchCancel);
    }
    // For example, if every view through ll_search is found but rv_container is missing, id equals
    // R.id.rv_container and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

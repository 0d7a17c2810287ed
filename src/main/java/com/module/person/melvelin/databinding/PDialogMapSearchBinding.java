/*
 * Binds the p_dialog_map_search layout, a search screen with an edit field, back and cancel
 * controls, and home and company address rows. It also has a collection-address row, a map point
 * selection row, a results RecyclerView and an included loading view. inflate creates the tree and
 * hands its root to bind, which resolves sixteen ids in a fixed order and wraps the ll_dialog view
 * in a CoreViewLoadingBinding. bind then either builds the binding or throws naming the first
 * missing id. Every field is set once in the constructor and never changed.
 */
package com.module.person.melvelin.databinding;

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

import com.lib.app.core.databinding.CoreViewLoadingBinding;
import com.module.person.melvelin.R;

public final class PDialogMapSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBarBack;

  /**
   * ll_address_company and ll_address_company_more are separate required views; bind fails if
   * either one is absent.
   */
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
   * Holds a nested binding, not a view. Callers reach the included layout's views through it, and
   * it is built by CoreViewLoadingBinding.bind from the view found under ll_dialog.
   */
  @NonNull
  public final CoreViewLoadingBinding llDialog;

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

  private PDialogMapSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivBarBack, @NonNull LinearLayout llAddressCompany,
      @NonNull LinearLayout llAddressCompanyMore, @NonNull LinearLayout llAddressHome,
      @NonNull LinearLayout llAddressHomeMore, @NonNull LinearLayout llCollectionAddress,
      @NonNull CoreViewLoadingBinding llDialog, @NonNull LinearLayout llMapPointSelection,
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
  public static PDialogMapSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PDialogMapSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with the parent only to obtain layout params. Adding it to the parent
    // happens below when requested, and a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.p_dialog_map_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PDialogMapSearchBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception below.
    int id;
    // Every break lands just past this block and skips the return, so the lines after it run only
    // when a view is missing.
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
      // Looked up as a plain View because only its child binding is stored. The null check must
      // come first, since the nested bind is given this view directly.
      View llDialog = ViewBindings.findChildViewById(rootView, id);
      if (llDialog == null) {
        break missingId;
      }
      // The nested bind runs before the remaining eight lookups, so any exception it throws
      // surfaces ahead of a missing id later in the list.
      CoreViewLoadingBinding binding_llDialog = CoreViewLoadingBinding.bind(llDialog);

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

      // The argument order must match the constructor's parameter order exactly. Several
      // neighbours share a type (seven LinearLayouts, five TextViews), so a swap would still
      // compile and put the wrong view in a field.
      return new PDialogMapSearchBinding((LinearLayout) rootView, etSearch, ivBarBack,
          llAddressCompany, llAddressCompanyMore, llAddressHome, llAddressHomeMore,
          llCollectionAddress, binding_llDialog, llMapPointSelection, llSearch, rvContainer,
          tvAddressCompany, tvAddressHome, tvCityName, tvMapPointSelection, tvSearchCancel);
    }
    // With sixteen checks, the message names only the earliest failure. If et_search exists but
    // iv_bar_back does not, the message ends with the resource name of iv_bar_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

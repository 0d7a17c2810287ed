/*
 * Binds the u_dialog_traveler_list layout, whose root is a ShadowLayout, to a name box, a
 * swipe-to-refresh list, three count labels, a confirm label, a title bar and a nested binding for
 * the ll_dialog child. inflate creates the tree and calls bind. bind looks up every child in a
 * fixed order and throws on the first missing id. The ll_dialog view is not stored as a plain
 * view; it is passed to CoreDialogMyBinding.bind and exposed as that binding.
 */
package com.module.unit.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.lib.app.core.databinding.CoreDialogMyBinding;
import com.lihang.ShadowLayout;
import com.module.unit.common.R;

public final class UDialogTravelerListBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final EditText etName;

  /**
   * Holds the binding built from the ll_dialog child rather than the view itself.
   */
  @NonNull
  public final CoreDialogMyBinding llDialog;

  @NonNull
  public final LinearLayout llSearchContainer;

  @NonNull
  public final LinearLayout llSelectCount;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvTraveler;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvAdultCount;

  @NonNull
  public final TextView tvBabyCount;

  @NonNull
  public final TextView tvChildrenCount;

  @NonNull
  public final TextView tvConfirm;

  private UDialogTravelerListBinding(@NonNull ShadowLayout rootView, @NonNull EditText etName,
      @NonNull CoreDialogMyBinding llDialog, @NonNull LinearLayout llSearchContainer,
      @NonNull LinearLayout llSelectCount, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView rvTraveler, @NonNull TitleBar topBarContainer,
      @NonNull TextView tvAdultCount, @NonNull TextView tvBabyCount,
      @NonNull TextView tvChildrenCount, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etName = etName;
    this.llDialog = llDialog;
    this.llSearchContainer = llSearchContainer;
    this.llSelectCount = llSelectCount;
    this.refreshLayout = refreshLayout;
    this.rvTraveler = rvTraveler;
    this.topBarContainer = topBarContainer;
    this.tvAdultCount = tvAdultCount;
    this.tvBabyCount = tvBabyCount;
    this.tvChildrenCount = tvChildrenCount;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UDialogTravelerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UDialogTravelerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds to parent only when asked; parent must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.u_dialog_traveler_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UDialogTravelerListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing: the first absent one
      // in this sequence wins and the rest are never checked.
      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ll_dialog;
      // Typed as a plain View because it is handed straight to the nested bind below instead of
      // being stored.
      View llDialog = ViewBindings.findChildViewById(rootView, id);
      if (llDialog == null) {
        break missingId;
      }
      // Runs while id still holds R.id.ll_dialog; any exception thrown inside this call propagates
      // directly instead of producing the missing-id message below.
      CoreDialogMyBinding binding_llDialog = CoreDialogMyBinding.bind(llDialog);

      id = R.id.ll_search_container;
      LinearLayout llSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSearchContainer == null) {
        break missingId;
      }

      id = R.id.ll_select_count;
      LinearLayout llSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (llSelectCount == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_traveler;
      RecyclerView rvTraveler = ViewBindings.findChildViewById(rootView, id);
      if (rvTraveler == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_adult_count;
      TextView tvAdultCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAdultCount == null) {
        break missingId;
      }

      id = R.id.tv_baby_count;
      TextView tvBabyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyCount == null) {
        break missingId;
      }

      id = R.id.tv_children_count;
      TextView tvChildrenCount = ViewBindings.findChildViewById(rootView, id);
      if (tvChildrenCount == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ShadowLayout; arguments must
      // follow the constructor's parameter order, since many share TextView or LinearLayout and a
      // swap would still compile.
      return new UDialogTravelerListBinding((ShadowLayout) rootView, etName, binding_llDialog,
          llSearchContainer, llSelectCount, refreshLayout, rvTraveler, topBarContainer,
          tvAdultCount, tvBabyCount, tvChildrenCount, tvConfirm);
    }
    // Reached only via a break; the message gives the resource name of the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the u_acty_contact_manager layout, so callers reach the
 * name field, search container, refresh layout, contact list, title bar and the nested dialog
 * binding without repeated lookups. inflate builds the layout and passes its root to bind. bind
 * resolves every child in a fixed order and either constructs the holder or throws, naming the
 * first id it could not find. getRoot returns the RelativeLayout under which all the fields were
 * found.
 */
package com.module.unit.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.lib.app.core.databinding.CoreDialogMyBinding;
import com.module.unit.common.R;

public final class UActyContactManagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etName;

  /**
   * Holds a nested binding wrapped around the view with id ll_dialog rather than the raw view, so
   * that view's own children are reached through this object.
   */
  @NonNull
  public final CoreDialogMyBinding llDialog;

  @NonNull
  public final LinearLayout llSearchContainer;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvContact;

  @NonNull
  public final TitleBar topBarContainer;

  private UActyContactManagerBinding(@NonNull RelativeLayout rootView, @NonNull EditText etName,
      @NonNull CoreDialogMyBinding llDialog, @NonNull LinearLayout llSearchContainer,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvContact,
      @NonNull TitleBar topBarContainer) {
    this.rootView = rootView;
    this.etName = etName;
    this.llDialog = llDialog;
    this.llSearchContainer = llSearchContainer;
    this.refreshLayout = refreshLayout;
    this.rvContact = rvContact;
    this.topBarContainer = topBarContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UActyContactManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UActyContactManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only supplies layout params. Attaching is done
    // separately below, so bind always receives the inflated root and not the parent that inflate
    // would otherwise return.
    View root = inflater.inflate(R.layout.u_acty_contact_manager, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UActyContactManagerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ll_dialog;
      View llDialog = ViewBindings.findChildViewById(rootView, id);
      if (llDialog == null) {
        break missingId;
      }
      // The wrap happens as soon as the view is found; if a later lookup fails, this nested
      // binding is dropped along with everything else.
      CoreDialogMyBinding binding_llDialog = CoreDialogMyBinding.bind(llDialog);

      id = R.id.ll_search_container;
      LinearLayout llSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSearchContainer == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_contact;
      RecyclerView rvContact = ViewBindings.findChildViewById(rootView, id);
      if (rvContact == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      // The cast requires the passed view to be a RelativeLayout, and it is only reached after
      // every lookup has succeeded.
      return new UActyContactManagerBinding((RelativeLayout) rootView, etName, binding_llDialog,
          llSearchContainer, refreshLayout, rvContact, topBarContainer);
    }
    // id still holds the id whose lookup failed, for example R.id.rv_contact if only the list is
    // absent. getResourceName turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the hs_dialog_remid_new layout, whose RelativeLayout root also serves as rlContainer and
 * which holds one required RecyclerView under rv_remind. Either inflate overload builds the tree,
 * and bind checks for that list before building the binding.
 */
package com.base.app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.app.core.R;

public final class HsDialogRemidNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RecyclerView rvRemind;

  private HsDialogRemidNewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlContainer, @NonNull RecyclerView rvRemind) {
    this.rootView = rootView;
    this.rlContainer = rlContainer;
    this.rvRemind = rvRemind;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsDialogRemidNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsDialogRemidNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false and addView below does the attaching; passing attachToParent as true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.hs_dialog_remid_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsDialogRemidNewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // The root is cast rather than looked up, and id is not set here, so rv_remind is the only
      // ID the error below can report.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.rv_remind;
      RecyclerView rvRemind = ViewBindings.findChildViewById(rootView, id);
      if (rvRemind == null) {
        break missingId;
      }

      return new HsDialogRemidNewBinding((RelativeLayout) rootView, rlContainer, rvRemind);
    }
    // This always names rv_remind, the single lookup that can break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

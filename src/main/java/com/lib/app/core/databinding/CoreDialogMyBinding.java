/*
 * View binding for the core_dialog_my layout, whose root LinearLayout also serves as llDialog and
 * holds the loading-message TextView.
 */
package com.lib.app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.app.core.R;

public final class CoreDialogMyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idTvLoadingmsg;

  @NonNull
  public final LinearLayout llDialog;

  private CoreDialogMyBinding(@NonNull LinearLayout rootView, @NonNull TextView idTvLoadingmsg,
      @NonNull LinearLayout llDialog) {
    this.rootView = rootView;
    this.idTvLoadingmsg = idTvLoadingmsg;
    this.llDialog = llDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreDialogMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreDialogMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view by hand, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.core_dialog_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreDialogMyBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left when the required TextView is absent; control falls through to the
    // exception below with id still naming that view.
    missingId: {
      id = R.id.id_tv_loadingmsg;
      TextView idTvLoadingmsg = ViewBindings.findChildViewById(rootView, id);
      if (idTvLoadingmsg == null) {
        break missingId;
      }

      // llDialog is the root itself, so rootView must be a LinearLayout or this cast throws
      // ClassCastException.
      LinearLayout llDialog = (LinearLayout) rootView;

      return new CoreDialogMyBinding((LinearLayout) rootView, idTvLoadingmsg, llDialog);
    }
    // Turns the id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the acty_oa_launcher layout, which has a RelativeLayout root and one required child, a
 * progress bar. inflate hands the new root to bind, which throws if the progress bar is absent.
 */
package com.module.app.launch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.app.launch.R;

public final class ActyOaLauncherBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ProgressBar loadingProgress;

  /**
   * Public constructor taking the root and the progress bar directly.
   */
  public ActyOaLauncherBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar loadingProgress) {
    this.rootView = rootView;
    this.loadingProgress = loadingProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActyOaLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyOaLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout parameters but does not attach. Attaching happens
    // below, only when requested, and needs a non-null parent.
    View root = inflater.inflate(R.layout.acty_oa_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActyOaLauncherBinding bind(@NonNull View rootView) {
    // With a single lookup, id can only hold pb_loading when the error path runs.
    int id;
    missingId: {
      id = R.id.pb_loading;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new ActyOaLauncherBinding((RelativeLayout) rootView, loadingProgress);
    }
    // Builds the thrown message from the id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

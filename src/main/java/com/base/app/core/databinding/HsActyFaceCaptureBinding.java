/*
 * Wraps the hs_acty_face_capture layout: a RelativeLayout root holding a CircleCameraView, a back
 * ImageView and a RelativeLayout container. The inflate overloads build the tree and pass it to
 * bind. bind finds the three children by id in a fixed order and stops at the first one missing.
 * All four view fields are final and set once in the constructor.
 */
package com.base.app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.app.core.R;
import com.base.app.core.third.face.capture.CircleCameraView;

public final class HsActyFaceCaptureBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CircleCameraView cameraLayout;

  @NonNull
  public final ImageView ivBarBack;

  @NonNull
  public final RelativeLayout rlCameraContainer;

  /**
   * Public; it assigns the given views without any lookup, so callers passing views directly take
   * on the non-null contract themselves.
   */
  public HsActyFaceCaptureBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleCameraView cameraLayout, @NonNull ImageView ivBarBack,
      @NonNull RelativeLayout rlCameraContainer) {
    this.rootView = rootView;
    this.cameraLayout = cameraLayout;
    this.ivBarBack = ivBarBack;
    this.rlCameraContainer = rlCameraContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsActyFaceCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsActyFaceCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the inflated root rather than parent because attachToRoot is false;
    // attaching is done below only on request.
    View root = inflater.inflate(R.layout.hs_acty_face_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsActyFaceCaptureBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Each break jumps straight past the return to the error code. The id left in id is therefore
    // the one whose lookup failed: if camera_layout is found but iv_bar_back is not, id holds
    // R.id.iv_bar_back.
    missingId: {
      id = R.id.camera_layout;
      // The result is cast to the declared type, so a view with this id of another class throws
      // ClassCastException.
      CircleCameraView cameraLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraLayout == null) {
        break missingId;
      }

      id = R.id.iv_bar_back;
      ImageView ivBarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBarBack == null) {
        break missingId;
      }

      id = R.id.rl_camera_container;
      RelativeLayout rlCameraContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlCameraContainer == null) {
        break missingId;
      }

      // This point is reached only when all three lookups succeeded; the root itself must also be
      // a RelativeLayout.
      return new HsActyFaceCaptureBinding((RelativeLayout) rootView, cameraLayout, ivBarBack,
          rlCameraContainer);
    }
    // getResourceName turns the numeric id into its resource name so the error message reads as a
    // layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

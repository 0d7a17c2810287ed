/*
 * Ties the views of the p_dialog_enquiry_segment_leg layout to typed fields. inflate builds the
 * view tree and hands its root to bind, which looks up each required child by id. bind then either
 * constructs the binding or throws naming the first missing id. A binding holds only references
 * fixed at construction, so it stays tied to that one view tree.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.module.person.melvelin.R;

public final class PDialogEnquirySegmentLegBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSegmentContainer;

  @NonNull
  public final TitleBar topBarContainer;

  private PDialogEnquirySegmentLegBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSegmentContainer, @NonNull TitleBar topBarContainer) {
    this.rootView = rootView;
    this.llSegmentContainer = llSegmentContainer;
    this.topBarContainer = topBarContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PDialogEnquirySegmentLegBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PDialogEnquirySegmentLegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the root gets layout params fitted to that
    // parent, while attaching stays under the flag below. With attachToParent true, a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.p_dialog_enquiry_segment_leg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PDialogEnquirySegmentLegBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception below.
    int id;
    // Code after this labeled block is reached only through a break, so the return inside it is
    // the sole success path.
    missingId: {
      id = R.id.ll_segment_container;
      LinearLayout llSegmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSegmentContainer == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      return new PDialogEnquirySegmentLegBinding((LinearLayout) rootView, llSegmentContainer,
          topBarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

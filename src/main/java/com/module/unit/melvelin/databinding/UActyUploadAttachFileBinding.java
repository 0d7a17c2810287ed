/*
 * Gives typed access to the views of the attachment upload layout: two image lists, each with its
 * container and title, plus a submit text and a title bar. inflate always ends in bind, which
 * looks up the eight views in order and throws with the resource name of the first one not found;
 * the root LinearLayout is reachable only through getRoot.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.module.unit.melvelin.R;

/**
 * Built only through bind; the private constructor receives views that bind has already checked
 * for null.
 */
public final class UActyUploadAttachFileBinding implements ViewBinding {
  /**
   * No public field refers to the root, so getRoot is the only way to reach it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llProveImg;

  @NonNull
  public final LinearLayout llUploadImg;

  @NonNull
  public final RecyclerView rvProveImg;

  @NonNull
  public final RecyclerView rvUploadImg;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvProveTitle;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvUploadTitle;

  private UActyUploadAttachFileBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llProveImg, @NonNull LinearLayout llUploadImg,
      @NonNull RecyclerView rvProveImg, @NonNull RecyclerView rvUploadImg,
      @NonNull TitleBar topBarContainer, @NonNull TextView tvProveTitle,
      @NonNull TextView tvSubmit, @NonNull TextView tvUploadTitle) {
    this.rootView = rootView;
    this.llProveImg = llProveImg;
    this.llUploadImg = llUploadImg;
    this.rvProveImg = rvProveImg;
    this.rvUploadImg = rvUploadImg;
    this.topBarContainer = topBarContainer;
    this.tvProveTitle = tvProveTitle;
    this.tvSubmit = tvSubmit;
    this.tvUploadTitle = tvUploadTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UActyUploadAttachFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UActyUploadAttachFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the layout root is returned; the parent, when given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.u_acty_upload_attach_file, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UActyUploadAttachFileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any break below jumps past the return to the throw, with id naming the view that was absent.
    missingId: {
      id = R.id.ll_prove_img;
      // Lookups run in field order; if ll_upload_img is missing, ll_prove_img is found first, and
      // id is left as ll_upload_img when the block exits.
      LinearLayout llProveImg = ViewBindings.findChildViewById(rootView, id);
      if (llProveImg == null) {
        break missingId;
      }

      id = R.id.ll_upload_img;
      LinearLayout llUploadImg = ViewBindings.findChildViewById(rootView, id);
      if (llUploadImg == null) {
        break missingId;
      }

      id = R.id.rv_prove_img;
      RecyclerView rvProveImg = ViewBindings.findChildViewById(rootView, id);
      if (rvProveImg == null) {
        break missingId;
      }

      id = R.id.rv_upload_img;
      RecyclerView rvUploadImg = ViewBindings.findChildViewById(rootView, id);
      if (rvUploadImg == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_prove_title;
      TextView tvProveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProveTitle == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_upload_title;
      TextView tvUploadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all eight lookups, so a root of another
      // class fails only once every child was found.
      return new UActyUploadAttachFileBinding((LinearLayout) rootView, llProveImg, llUploadImg,
          rvProveImg, rvUploadImg, topBarContainer, tvProveTitle, tvSubmit, tvUploadTitle);
    }
    // Resolves the saved id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the dialog_pay_info_details layout so callers can reach
 * them without their own id lookups. Both inflate overloads build the view tree and pass it to
 * bind, which looks up eleven children by id in a fixed order and hands them, with the root, to
 * the private constructor. Callers that already hold an inflated tree can call bind directly. The
 * fields keep the views found at bind time and are never reassigned. If any child is absent, bind
 * throws and no instance is created.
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

import com.custom.widget.bar.HsTitleBar;
import com.module.unit.melvelin.R;

public final class DialogPayInfoDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot. bind casts it to
   * LinearLayout, so a layout with any other root type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is a view under the root, found by its matching id in bind. None is
   * null once construction succeeds.
   */
  @NonNull
  public final LinearLayout llLxdPayContainer;

  @NonNull
  public final LinearLayout llMixedPayContainer;

  @NonNull
  public final LinearLayout llPayContainer;

  @NonNull
  public final RecyclerView rvPayInfo;

  @NonNull
  public final RecyclerView rvPayLxd;

  @NonNull
  public final RecyclerView rvPayMixed;

  @NonNull
  public final HsTitleBar topBarContainer;

  @NonNull
  public final TextView tvPayInfo;

  @NonNull
  public final TextView tvPayLxd;

  @NonNull
  public final TextView tvPayMixed;

  @NonNull
  public final View vBg;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogPayInfoDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLxdPayContainer, @NonNull LinearLayout llMixedPayContainer,
      @NonNull LinearLayout llPayContainer, @NonNull RecyclerView rvPayInfo,
      @NonNull RecyclerView rvPayLxd, @NonNull RecyclerView rvPayMixed,
      @NonNull HsTitleBar topBarContainer, @NonNull TextView tvPayInfo, @NonNull TextView tvPayLxd,
      @NonNull TextView tvPayMixed, @NonNull View vBg) {
    this.rootView = rootView;
    this.llLxdPayContainer = llLxdPayContainer;
    this.llMixedPayContainer = llMixedPayContainer;
    this.llPayContainer = llPayContainer;
    this.rvPayInfo = rvPayInfo;
    this.rvPayLxd = rvPayLxd;
    this.rvPayMixed = rvPayMixed;
    this.topBarContainer = topBarContainer;
    this.tvPayInfo = tvPayInfo;
    this.tvPayLxd = tvPayLxd;
    this.tvPayMixed = tvPayMixed;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayInfoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's layout_
    // attributes are ignored until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayInfoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params suited to that parent
    // without adding the root yet. Adding happens on the next line, and only when asked.
    View root = inflater.inflate(R.layout.dialog_pay_info_details, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayInfoDetailsBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still names the view that was not
      // found. Lookups run in this order, so if both tv_pay_info and v_bg are absent the message
      // names tv_pay_info.
      id = R.id.ll_lxd_pay_container;
      // Null means no view under the root has this id. A view with the id but of another type
      // fails this assignment with ClassCastException.
      LinearLayout llLxdPayContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLxdPayContainer == null) {
        break missingId;
      }

      id = R.id.ll_mixed_pay_container;
      LinearLayout llMixedPayContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMixedPayContainer == null) {
        break missingId;
      }

      id = R.id.ll_pay_container;
      LinearLayout llPayContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPayContainer == null) {
        break missingId;
      }

      id = R.id.rv_pay_info;
      RecyclerView rvPayInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvPayInfo == null) {
        break missingId;
      }

      id = R.id.rv_pay_lxd;
      RecyclerView rvPayLxd = ViewBindings.findChildViewById(rootView, id);
      if (rvPayLxd == null) {
        break missingId;
      }

      id = R.id.rv_pay_mixed;
      RecyclerView rvPayMixed = ViewBindings.findChildViewById(rootView, id);
      if (rvPayMixed == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      HsTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_pay_info;
      TextView tvPayInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPayInfo == null) {
        break missingId;
      }

      id = R.id.tv_pay_lxd;
      TextView tvPayLxd = ViewBindings.findChildViewById(rootView, id);
      if (tvPayLxd == null) {
        break missingId;
      }

      id = R.id.tv_pay_mixed;
      TextView tvPayMixed = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMixed == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast assumes the layout's root is a
      // LinearLayout.
      return new DialogPayInfoDetailsBinding((LinearLayout) rootView, llLxdPayContainer,
          llMixedPayContainer, llPayContainer, rvPayInfo, rvPayLxd, rvPayMixed, topBarContainer,
          tvPayInfo, tvPayLxd, tvPayMixed, vBg);
    }
    // Turns the int id into its full resource name, such as one ending in id/v_bg, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this, so it reaches whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

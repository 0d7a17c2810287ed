/*
 * Holds typed references to the person-info screen's root LinearLayout, its title bar, three row
 * layouts and three text views. Callers get an instance from inflate, which inflates
 * mine_acty_person_info, optionally attaches it to a parent and passes the root to bind, or they
 * call bind directly on an existing view. bind looks up every child by ID before calling the
 * private constructor, so every built instance has all fields non-null.
 */
package com.module.unit.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.module.unit.mine.R;

public final class MineActyPersonInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLlName;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSex;

  /**
   * Private, so instances come only from bind once every view has been found.
   */
  private MineActyPersonInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llLlName,
      @NonNull LinearLayout llPhone, @NonNull LinearLayout llSex, @NonNull TitleBar topBarContainer,
      @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.llLlName = llLlName;
    this.llPhone = llPhone;
    this.llSex = llSex;
    this.topBarContainer = topBarContainer;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActyPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the view detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActyPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the inflated view rather than the parent,
    // and attaching is done separately below.
    View root = inflater.inflate(R.layout.mine_acty_person_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActyPersonInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.ll_ll_name;
      LinearLayout llLlName = ViewBindings.findChildViewById(rootView, id);
      if (llLlName == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_sex;
      LinearLayout llSex = ViewBindings.findChildViewById(rootView, id);
      if (llSex == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other view type throws
      // ClassCastException.
      return new MineActyPersonInfoBinding((LinearLayout) rootView, llLlName, llPhone, llSex,
          topBarContainer, tvName, tvPhone, tvSex);
    }
    // Reached only through a break, so id holds the first lookup that failed; if ll_ll_name is
    // found but ll_phone is absent, the message names ll_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

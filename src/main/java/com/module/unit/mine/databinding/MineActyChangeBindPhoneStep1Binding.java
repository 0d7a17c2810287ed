/*
 * Binds the mine_acty_change_bind_phone_step1 layout, a RelativeLayout root holding a TitleBar and
 * three TextViews, to typed fields. inflate creates the tree and passes it to bind, which requires
 * all four children and then builds the instance.
 */
package com.module.unit.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.module.unit.mine.R;

public final class MineActyChangeBindPhoneStep1Binding implements ViewBinding {
  /**
   * Holds a RelativeLayout, and bind's cast means the root passed in must be one.
   */
  private final RelativeLayout rootView;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvChangePhone;

  @NonNull
  public final TextView tvIsBind;

  @NonNull
  public final TextView tvPhone;

  private MineActyChangeBindPhoneStep1Binding(@NonNull RelativeLayout rootView,
      @NonNull TitleBar topBarContainer, @NonNull TextView tvChangePhone,
      @NonNull TextView tvIsBind, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.topBarContainer = topBarContainer;
    this.tvChangePhone = tvChangePhone;
    this.tvIsBind = tvIsBind;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActyChangeBindPhoneStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout params are not applied until something
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActyChangeBindPhoneStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below and never by the inflater; a true attachToParent with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.mine_acty_change_bind_phone_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActyChangeBindPhoneStep1Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_change_phone;
      TextView tvChangePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePhone == null) {
        break missingId;
      }

      id = R.id.tv_is_bind;
      TextView tvIsBind = ViewBindings.findChildViewById(rootView, id);
      if (tvIsBind == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Runs only when all four lookups found a view.
      return new MineActyChangeBindPhoneStep1Binding((RelativeLayout) rootView, topBarContainer,
          tvChangePhone, tvIsBind, tvPhone);
    }
    // id is left at the first ID whose lookup returned null, so only that one view is named in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

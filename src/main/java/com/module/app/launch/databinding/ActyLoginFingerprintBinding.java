/*
 * Binds the acty_login_fingerprint layout's six required children to fields, with a RelativeLayout
 * as root. The inflate methods and bind work as in the other bindings: inflation always goes
 * through bind, which checks each child in order and throws on the first one missing.
 */
package com.module.app.launch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.module.app.launch.R;

public final class ActyLoginFingerprintBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView loginIcon;

  @NonNull
  public final ImageView personIcon;

  @NonNull
  public final TitleBar topBar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView switchAccountText;

  @NonNull
  public final TextView switchLoginText;

  /**
   * Public, so callers can also build an instance directly, without going through bind's lookups.
   */
  public ActyLoginFingerprintBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView loginIcon, @NonNull ImageView personIcon, @NonNull TitleBar topBar,
      @NonNull TextView nameText, @NonNull TextView switchAccountText,
      @NonNull TextView switchLoginText) {
    this.rootView = rootView;
    this.loginIcon = loginIcon;
    this.personIcon = personIcon;
    this.topBar = topBar;
    this.nameText = nameText;
    this.switchAccountText = switchAccountText;
    this.switchLoginText = switchLoginText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActyLoginFingerprintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyLoginFingerprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so that attaching, if requested, happens through the explicit addView
    // call below.
    View root = inflater.inflate(R.layout.acty_login_fingerprint, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActyLoginFingerprintBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      // The field names here do not follow the id names (loginIcon for iv_login, personIcon for
      // iv_person), so match fields to the layout by id.
      id = R.id.iv_login;
      ImageView loginIcon = ViewBindings.findChildViewById(rootView, id);
      if (loginIcon == null) {
        break missingId;
      }

      id = R.id.iv_person;
      ImageView personIcon = ViewBindings.findChildViewById(rootView, id);
      if (personIcon == null) {
        break missingId;
      }

      // top_bar_container is typed as TitleBar in this binding. A view of another class at this id
      // would make the assignment fail with ClassCastException.
      id = R.id.top_bar_container;
      TitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_switch_account;
      TextView switchAccountText = ViewBindings.findChildViewById(rootView, id);
      if (switchAccountText == null) {
        break missingId;
      }

      id = R.id.tv_switch_login;
      TextView switchLoginText = ViewBindings.findChildViewById(rootView, id);
      if (switchLoginText == null) {
        break missingId;
      }

      // Runs only after all six lookups returned non-null. The cast requires the root to be a
      // RelativeLayout.
      return new ActyLoginFingerprintBinding((RelativeLayout) rootView, loginIcon, personIcon,
          topBar, nameText, switchAccountText, switchLoginText);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

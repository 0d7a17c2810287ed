/*
 * Binds the dialog_train_snatch_date layout to typed fields for its date list, its title bar and
 * its confirm text view. inflate builds the tree and passes it to bind. bind checks the three ids
 * in order under the root and constructs the binding only when all are found; otherwise it throws,
 * naming the missing id. Callers holding an inflated tree can call bind directly.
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

public final class DialogTrainSnatchDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSnatchDate;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private; only bind calls it, after every argument has passed its null check.
   */
  private DialogTrainSnatchDateBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSnatchDate, @NonNull TitleBar topBarContainer,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.rvSnatchDate = rvSnatchDate;
    this.topBarContainer = topBarContainer;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTrainSnatchDateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unapplied until it joins a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrainSnatchDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the layout params only. A true attachToParent then requires a non-null
    // parent for the addView call below.
    View root = inflater.inflate(R.layout.dialog_train_snatch_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrainSnatchDateBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // Checked first, so if this list and tv_confirm are both absent, the message names
      // rv_snatch_date.
      id = R.id.rv_snatch_date;
      RecyclerView rvSnatchDate = ViewBindings.findChildViewById(rootView, id);
      if (rvSnatchDate == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      // If a view with this id is not a TextView, the assignment throws ClassCastException instead
      // of returning null.
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // All three lookups succeeded; the cast requires the layout's root to be a LinearLayout.
      return new DialogTrainSnatchDateBinding((LinearLayout) rootView, rvSnatchDate,
          topBarContainer, tvConfirm);
    }
    // The id left by the failing step becomes a readable resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

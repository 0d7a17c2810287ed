/*
 * Binds the hs_view_remind_head layout, whose LinearLayout root is exposed both through getRoot
 * and as llRemidContainer, alongside the child LinearLayout ll_remid. bind requires ll_remid and
 * throws a NullPointerException naming it when it is absent.
 */
package com.base.app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.app.core.R;

public final class HsViewRemindHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRemid;

  /**
   * Holds the same object as rootView, because bind assigns the root to it instead of searching
   * for a child.
   */
  @NonNull
  public final LinearLayout llRemidContainer;

  private HsViewRemindHeadBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRemid,
      @NonNull LinearLayout llRemidContainer) {
    this.rootView = rootView;
    this.llRemid = llRemid;
    this.llRemidContainer = llRemidContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsViewRemindHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsViewRemindHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps the return value as the layout root. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.hs_view_remind_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsViewRemindHeadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Only ll_remid is searched for. If the view with that id is not a LinearLayout, the
    // assignment throws ClassCastException rather than breaking.
    missingId: {
      id = R.id.ll_remid;
      LinearLayout llRemid = ViewBindings.findChildViewById(rootView, id);
      if (llRemid == null) {
        break missingId;
      }

      // The container field is the root itself, so llRemidContainer and getRoot() return the same
      // object.
      LinearLayout llRemidContainer = (LinearLayout) rootView;

      return new HsViewRemindHeadBinding((LinearLayout) rootView, llRemid, llRemidContainer);
    }
    // Since ll_remid is the only lookup, the message always names it when this line is reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

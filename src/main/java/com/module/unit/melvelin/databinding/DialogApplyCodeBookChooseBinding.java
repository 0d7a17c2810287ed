/*
 * Wraps the dialog_apply_code_book_choose layout in a typed holder. It holds an EditText, a nested
 * LinearLayout, a RecyclerView and a TitleBar, and exposes the LinearLayout root both through
 * getRoot and through the llContainer field. inflate builds the tree and passes its root to bind.
 * bind resolves the four descendant IDs in a fixed order and throws for the first one it cannot
 * find.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.module.unit.melvelin.R;

public final class DialogApplyCodeBookChooseBinding implements ViewBinding {
  /**
   * Private root; llContainer refers to the same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  /**
   * Holds the root view itself, so it is identical to what getRoot returns.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llSearchContainer;

  @NonNull
  public final RecyclerView rvContainer;

  @NonNull
  public final TitleBar topBarContainer;

  private DialogApplyCodeBookChooseBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llSearchContainer, @NonNull RecyclerView rvContainer,
      @NonNull TitleBar topBarContainer) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.llContainer = llContainer;
    this.llSearchContainer = llSearchContainer;
    this.rvContainer = rvContainer;
    this.topBarContainer = topBarContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApplyCodeBookChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApplyCodeBookChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root rather than parent, which bind
    // requires. parent, if given, only sizes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_apply_code_book_choose, parent, false);
    // addView runs on parent as given, so attachToParent true must be paired with a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApplyCodeBookChooseBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so the error path after a break reports the ID that returned
    // null.
    int id;
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // The root doubles as llContainer and needs no lookup. Because this cast comes after the
      // et_search check, a missing et_search is reported before a root of the wrong type is.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.ll_search_container;
      LinearLayout llSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSearchContainer == null) {
        break missingId;
      }

      id = R.id.rv_container;
      RecyclerView rvContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvContainer == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point, so all five field values passed here are
      // non-null.
      return new DialogApplyCodeBookChooseBinding((LinearLayout) rootView, etSearch, llContainer,
          llSearchContainer, rvContainer, topBarContainer);
    }
    // getResourceName converts the int id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

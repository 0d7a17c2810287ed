/*
 * Holds typed references to the views of the layout p_dialog_airline_company, rooted at a
 * LinearLayout. These are a TitleBar, an ExpandableListView, a RecyclerView and two inner
 * LinearLayouts. inflate builds the tree and passes the root to bind, which resolves each id in
 * order. bind either returns a binding with all five fields set or throws, naming the first id
 * that was absent.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.module.person.melvelin.R;

public final class PDialogAirlineCompanyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout baseContent;

  /**
   * Any view under exl_airline_company must be an ExpandableListView, or bind throws a
   * ClassCastException on assignment.
   */
  @NonNull
  public final ExpandableListView exlAirlineCompany;

  @NonNull
  public final LinearLayout llSearchNoResult;

  @NonNull
  public final RecyclerView rvSearch;

  /**
   * Typed as TitleBar, so the view under top_bar_container must be that class or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final TitleBar topBarContainer;

  private PDialogAirlineCompanyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout baseContent, @NonNull ExpandableListView exlAirlineCompany,
      @NonNull LinearLayout llSearchNoResult, @NonNull RecyclerView rvSearch,
      @NonNull TitleBar topBarContainer) {
    this.rootView = rootView;
    this.baseContent = baseContent;
    this.exlAirlineCompany = exlAirlineCompany;
    this.llSearchNoResult = llSearchNoResult;
    this.rvSearch = rvSearch;
    this.topBarContainer = topBarContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PDialogAirlineCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PDialogAirlineCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here. Attaching is decided separately below so
    // that it happens at most once.
    View root = inflater.inflate(R.layout.p_dialog_airline_company, parent, false);
    if (attachToParent) {
      // The caller must supply a parent when attachToParent is true; a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PDialogAirlineCompanyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Setting id before each lookup means a null result and the break out of the labeled block
      // leave id holding exactly the id that was not found.
      id = R.id.base_content;
      LinearLayout baseContent = ViewBindings.findChildViewById(rootView, id);
      if (baseContent == null) {
        break missingId;
      }

      id = R.id.exl_airline_company;
      ExpandableListView exlAirlineCompany = ViewBindings.findChildViewById(rootView, id);
      if (exlAirlineCompany == null) {
        break missingId;
      }

      id = R.id.ll_search_no_result;
      LinearLayout llSearchNoResult = ViewBindings.findChildViewById(rootView, id);
      if (llSearchNoResult == null) {
        break missingId;
      }

      id = R.id.rv_search;
      // RecyclerView comes from androidx. A different view class under rv_search makes this
      // assignment throw a ClassCastException.
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      // Runs only once all five views are found, and it requires the root view itself to be a
      // LinearLayout.
      return new PDialogAirlineCompanyBinding((LinearLayout) rootView, baseContent,
          exlAirlineCompany, llSearchNoResult, rvSearch, topBarContainer);
    }
    // Turns the failing id into its resource name. For example, a layout missing only
    // top_bar_container produces a message ending in that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

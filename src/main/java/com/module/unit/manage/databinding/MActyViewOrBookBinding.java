/*
 * Binds the ten named views of the m_acty_view_or_book layout, whose root is a RelativeLayout, to
 * final public fields. inflate creates the layout and passes it to bind, which looks up each id in
 * a fixed order: the book key and permissions rows, the query key and permissions rows, both
 * lists, the scroll container, the title bar, then the two key texts. bind leaves its labeled
 * block at the first null and reports that id. Only a full set of ten reaches the constructor. The
 * book and query groups have the same parts: a key row, a permissions row, a list and a key text.
 */
package com.module.unit.manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.module.unit.manage.R;

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class MActyViewOrBookBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final LinearLayout llBookKey;
    @NonNull
    public final LinearLayout llBookPermissions;
    @NonNull
    public final LinearLayout llQueryKey;
    @NonNull
    public final LinearLayout llQueryPermissions;
    @NonNull
    public final RecyclerView rvBook;
    @NonNull
    public final RecyclerView rvQuery;
    @NonNull
    public final NestedScrollView slContainer;
    @NonNull
    public final TitleBar topBarContainer;
    @NonNull
    public final TextView tvBookKey;
    @NonNull
    public final TextView tvQueryKey;

    private MActyViewOrBookBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llBookKey, @NonNull LinearLayout llBookPermissions, @NonNull LinearLayout llQueryKey, @NonNull LinearLayout llQueryPermissions, @NonNull RecyclerView rvBook, @NonNull RecyclerView rvQuery, @NonNull NestedScrollView slContainer, @NonNull TitleBar topBarContainer, @NonNull TextView tvBookKey, @NonNull TextView tvQueryKey) {
        this.rootView = rootView;
        this.llBookKey = llBookKey;
        this.llBookPermissions = llBookPermissions;
        this.llQueryKey = llQueryKey;
        this.llQueryPermissions = llQueryPermissions;
        this.rvBook = rvBook;
        this.rvQuery = rvQuery;
        this.slContainer = slContainer;
        this.topBarContainer = topBarContainer;
        this.tvBookKey = tvBookKey;
        this.tvQueryKey = tvQueryKey;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MActyViewOrBookBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the layout gets no parent layout parameters and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MActyViewOrBookBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so it returns the layout's own root for bind;
        // attachment, when requested, is done through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.m_acty_view_or_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MActyViewOrBookBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // The label lets any failed lookup jump past the return to the single error path, so all
        // ten ids share one throw site.
        missingId: {
            id = R.id.ll_book_key;
            LinearLayout llBookKey = ViewBindings.findChildViewById(rootView, id);
            if (llBookKey == null) {
                break missingId;
            }

            id = R.id.ll_book_permissions;
            LinearLayout llBookPermissions = ViewBindings.findChildViewById(rootView, id);
            if (llBookPermissions == null) {
                break missingId;
            }

            id = R.id.ll_query_key;
            LinearLayout llQueryKey = ViewBindings.findChildViewById(rootView, id);
            if (llQueryKey == null) {
                break missingId;
            }

            id = R.id.ll_query_permissions;
            LinearLayout llQueryPermissions = ViewBindings.findChildViewById(rootView, id);
            if (llQueryPermissions == null) {
                break missingId;
            }

            id = R.id.rv_book;
            RecyclerView rvBook = ViewBindings.findChildViewById(rootView, id);
            if (rvBook == null) {
                break missingId;
            }

            id = R.id.rv_query;
            RecyclerView rvQuery = ViewBindings.findChildViewById(rootView, id);
            if (rvQuery == null) {
                break missingId;
            }

            // The scroll container is checked after both lists, so if a list and the container are
            // both missing, the list id is the one reported.
            id = R.id.sl_container;
            NestedScrollView slContainer = ViewBindings.findChildViewById(rootView, id);
            if (slContainer == null) {
                break missingId;
            }

            id = R.id.top_bar_container;
            TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (topBarContainer == null) {
                break missingId;
            }

            id = R.id.tv_book_key;
            TextView tvBookKey = ViewBindings.findChildViewById(rootView, id);
            if (tvBookKey == null) {
                break missingId;
            }

            id = R.id.tv_query_key;
            TextView tvQueryKey = ViewBindings.findChildViewById(rootView, id);
            if (tvQueryKey == null) {
                break missingId;
            }

            // Argument order must match the constructor. Several parameters share a type (four
            // LinearLayouts, two RecyclerViews, two TextViews), so swapping two of them would
            // still compile but bind the wrong view.
            return new MActyViewOrBookBinding((RelativeLayout) rootView, llBookKey, llBookPermissions,
                    llQueryKey, llQueryPermissions, rvBook, rvQuery, slContainer, topBarContainer,
                    tvBookKey, tvQueryKey);
        }
        // getResourceName turns the int id into its full resource name for the message; an id with
        // no resource entry would make this call throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds the views of the hs_view_empty_hs layout: the LinearLayout root, a TextView message and a
 * MyTextView title. The root is stored both as rootView and as llEmptyContainer. Every inflate
 * path ends in bind, which casts the root, finds the two children by id and throws
 * NullPointerException naming the first missing one.
 */
package com.base.app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.app.core.R;
import com.custom.widget.text.MyTextView;

public final class HsViewEmptyHsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    
    @NonNull
    public final LinearLayout llEmptyContainer;
    
    @NonNull
    public final TextView tvEmptyMessage;
    
    /**
     * Typed as MyTextView, so bind's lookup result is cast to that type. A tv_empty_title of
     * another view class fails with ClassCastException rather than the missing-id exception.
     */
    @NonNull
    public final MyTextView tvEmptyTitle;
    
    private HsViewEmptyHsBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llEmptyContainer, @NonNull TextView tvEmptyMessage,
            @NonNull MyTextView tvEmptyTitle) {
        this.rootView = rootView;
        this.llEmptyContainer = llEmptyContainer;
        this.tvEmptyMessage = tvEmptyMessage;
        this.tvEmptyTitle = tvEmptyTitle;
    }
    
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static HsViewEmptyHsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static HsViewEmptyHsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching is done separately, so the
        // returned root is the layout's root, not the parent.
        View root = inflater.inflate(R.layout.hs_view_empty_hs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static HsViewEmptyHsBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The root view itself is the empty container
            LinearLayout llEmptyContainer = (LinearLayout) rootView;
            
            id = R.id.tv_empty_message;
            TextView tvEmptyMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyMessage == null) {
                break missingId;
            }
            
            // Runs only after tv_empty_message is found. If the title is missing, the error names
            // tv_empty_title.
            id = R.id.tv_empty_title;
            MyTextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyTitle == null) {
                break missingId;
            }
            
            return new HsViewEmptyHsBinding(llEmptyContainer, llEmptyContainer,
                    tvEmptyMessage, tvEmptyTitle);
        }
        // id holds the last id tried when a lookup broke out of the block above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the hs_view_empty_type_1 layout to a holder with its LinearLayout root, a message TextView
 * and a MyTextView title. It uses the same child ids, tv_empty_message and tv_empty_title, as the
 * hs_view_empty_hs binding. inflate builds the view tree and calls bind. bind resolves the
 * children and fails with NullPointerException on the first missing id.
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

public final class HsViewEmptyType1Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    
    /**
     * Always the same object as rootView, since bind passes the root for both constructor
     * arguments.
     */
    @NonNull
    public final LinearLayout llEmptyContainer;
    
    @NonNull
    public final TextView tvEmptyMessage;
    
    @NonNull
    public final MyTextView tvEmptyTitle;
    
    private HsViewEmptyType1Binding(@NonNull LinearLayout rootView,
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
    public static HsViewEmptyType1Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root is detached and its layout_ attributes are not
        // applied until the caller adds it with params.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static HsViewEmptyType1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.hs_view_empty_type_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static HsViewEmptyType1Binding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The root view itself is the empty container
            LinearLayout llEmptyContainer = (LinearLayout) rootView;
            
            // Lookups stop at the first null. For example, if the message is missing, the title is
            // never looked up and the error names tv_empty_message.
            id = R.id.tv_empty_message;
            TextView tvEmptyMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyMessage == null) {
                break missingId;
            }
            
            id = R.id.tv_empty_title;
            MyTextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyTitle == null) {
                break missingId;
            }
            
            return new HsViewEmptyType1Binding(llEmptyContainer, llEmptyContainer,
                    tvEmptyMessage, tvEmptyTitle);
        }
        // Converts the int id into its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

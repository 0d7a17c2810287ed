/*
 * Wraps the hs_view_empty_type_2 layout: a LinearLayout root, reused as llEmpty, containing a
 * content TextView and a title TextView. inflate creates the tree and passes it to bind. bind
 * reads tv_message_content and then tv_message_title by id. It returns the holder only when both
 * exist and otherwise throws NullPointerException with the missing id's name.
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

public final class HsViewEmptyType2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    
    /**
     * Not a separate child: bind passes rootView here, so llEmpty == rootView.
     */
    @NonNull
    public final LinearLayout llEmpty;
    
    @NonNull
    public final TextView tvMessageContent;
    
    @NonNull
    public final TextView tvMessageTitle;
    
    private HsViewEmptyType2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout llEmpty,
            @NonNull TextView tvMessageContent, @NonNull TextView tvMessageTitle) {
        this.rootView = rootView;
        this.llEmpty = llEmpty;
        this.tvMessageContent = tvMessageContent;
        this.tvMessageTitle = tvMessageTitle;
    }
    
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static HsViewEmptyType2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static HsViewEmptyType2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps root as the inflated layout root. A true attachToParent then
        // requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.hs_view_empty_type_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static HsViewEmptyType2Binding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The root view itself is the empty container
            LinearLayout llEmpty = (LinearLayout) rootView;
            
            // Content is resolved before title, so when both are absent the error reports
            // tv_message_content.
            id = R.id.tv_message_content;
            TextView tvMessageContent = ViewBindings.findChildViewById(rootView, id);
            if (tvMessageContent == null) {
                break missingId;
            }
            
            id = R.id.tv_message_title;
            TextView tvMessageTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMessageTitle == null) {
                break missingId;
            }
            
            return new HsViewEmptyType2Binding(llEmpty, llEmpty,
                    tvMessageContent, tvMessageTitle);
        }
        // Reached only by a break from the block above, with id naming the view that was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

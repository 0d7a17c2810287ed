/*
 * Binds the hs_dialog_remid_bottom layout to a holder exposing a RecyclerView and a TitleBar under
 * a LinearLayout root. Callers get a holder from inflate, which creates the view tree and then
 * calls bind. They can also call bind on a tree they already inflated. bind looks up both children
 * by id and throws NullPointerException with the resource name of the first one missing.
 */
package com.base.app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.app.core.R;
import com.custom.widget.bar.TitleBar;

public final class HsDialogRemidBottomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    
    @NonNull
    public final RecyclerView rvRemidBottom;
    
    @NonNull
    public final TitleBar topBarContainer;
    
    private HsDialogRemidBottomBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvRemidBottom, @NonNull TitleBar topBarContainer) {
        this.rootView = rootView;
        this.rvRemidBottom = rvRemidBottom;
        this.topBarContainer = topBarContainer;
    }
    
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static HsDialogRemidBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_ attributes on the layout's root are not turned into layout
        // params, so the caller supplies params when attaching it.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static HsDialogRemidBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.hs_dialog_remid_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static HsDialogRemidBottomBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.rv_remid_bottom;
            RecyclerView rvRemidBottom = ViewBindings.findChildViewById(rootView, id);
            if (rvRemidBottom == null) {
                break missingId;
            }
            
            // Looked up only after rv_remid_bottom succeeds. A missing top_bar_container leaves
            // this id for the error message.
            id = R.id.top_bar_container;
            TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (topBarContainer == null) {
                break missingId;
            }
            
            return new HsDialogRemidBottomBinding((LinearLayout) rootView, rvRemidBottom, topBarContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

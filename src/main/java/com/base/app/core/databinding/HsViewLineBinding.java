/*
 * Binds the hs_view_line layout, which has no named children, so the holder carries only its
 * LinearLayout root. Both inflate paths end in bind, which only checks and casts the root.
 */
package com.base.app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.base.app.core.R;

public final class HsViewLineBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    
    private HsViewLineBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }
    
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static HsViewLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static HsViewLineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.hs_view_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static HsViewLineBinding bind(@NonNull View rootView) {
        // An explicit null check on the root, reporting NullPointerException with message
        // rootView. There are no child ids to resolve, so the cast below is the only other failure
        // point.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        
        return new HsViewLineBinding((LinearLayout) rootView);
    }
}

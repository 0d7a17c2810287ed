/*
 * Binds the hs_view_empty_cabin layout, which exposes no child views, so the holder carries only
 * its LinearLayout root. inflate creates the view and passes it to bind, which wraps it.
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

public final class HsViewEmptyCabinBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    
    private HsViewEmptyCabinBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }
    
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static HsViewEmptyCabinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static HsViewEmptyCabinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.hs_view_empty_cabin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static HsViewEmptyCabinBinding bind(@NonNull View rootView) {
        // bind does no id lookups. Its only checks are this explicit null test, which throws
        // NullPointerException with message rootView, and the cast below, which throws
        // ClassCastException for a root that is not a LinearLayout.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        
        return new HsViewEmptyCabinBinding((LinearLayout) rootView);
    }
}

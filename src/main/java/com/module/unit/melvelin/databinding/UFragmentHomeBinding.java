package com.module.unit.melvelin.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 主页 fragment
 */
public final class UFragmentHomeBinding implements ViewBinding {
    /**
     * The root is a ConstraintLayout. getRoot returns null until rootLayout is assigned.
     */
    public ConstraintLayout rootLayout;

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

}

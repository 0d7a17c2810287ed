/*
 * Switches fragments in one container from a radio group. The constructor adds the first fragment.
 * On each checked change the checked button's index among the group's children is found, the
 * fragment shown so far is hidden, and the fragment at that index is added on first use and then
 * shown. currentIndex carries the shown fragment from one switch to the next, and an optional
 * listener hears each switch with its index.
 */
package com.zenvevan.melvelin.util;

import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * Bottom tabs of the old app's main screen, missing from the tree; written from its callers: each
 * radio button of the group shows the fragment at its index in the container, the first at once.
 */
public class TabUtils implements RadioGroup.OnCheckedChangeListener {

    private final FragmentManager fragmentManager;
    private final List<Fragment> fragments;
    private final int containerId;
    private final RadioGroup radioGroup;
    /**
     * Starts at 0, matching the fragment added in the constructor.
     */
    private int currentIndex;
    private OnRgsExtraCheckedChangedListener listener;

    public TabUtils(FragmentManager fragmentManager, List<Fragment> fragments, int containerId, RadioGroup radioGroup) {
        this.fragmentManager = fragmentManager;
        this.fragments = fragments;
        this.containerId = containerId;
        this.radioGroup = radioGroup;
        // Needs at least one fragment; no button is checked here, so the group's checked state is
        // left as it is.
        fragmentManager.beginTransaction().add(containerId, fragments.get(0)).commit();
        radioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The index is the child position, so it matches the fragment list only when the children
        // are the tab buttons in order.
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            if (radioGroup.getChildAt(i).getId() == checkedId) {
                showTab(i);
                if (listener != null) {
                    listener.OnRgsExtraCheckedChanged(group, checkedId, i);
                }
                break;
            }
        }
    }

    private void showTab(int index) {
        // A child beyond the fragment list shows nothing, but the listener above is still called.
        if (index >= fragments.size()) return;
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.hide(fragments.get(currentIndex));
        Fragment fragment = fragments.get(index);
        // Each fragment is added once and afterwards only hidden and shown, so it keeps its state
        // between switches.
        if (!fragment.isAdded()) {
            ft.add(containerId, fragment);
        }
        ft.show(fragment).commit();
        currentIndex = index;
    }

    public void setOnRgsExtraCheckedChangedListener(OnRgsExtraCheckedChangedListener listener) {
        this.listener = listener;
    }

    public interface OnRgsExtraCheckedChangedListener {
        void OnRgsExtraCheckedChanged(RadioGroup radioGroup, int checkedId, int index);
    }
}

/*
 * Wires a list of fragments to a tab bar so that each tab shows its fragment inside one container
 * view. The constructor adds the default fragment and hooks tab selection to changeTab. changeTab
 * caps the lifecycle of the outgoing fragment, then resumes or adds the incoming one, and finally
 * hides all the others. currentTab is the shared state: it is read to find the outgoing fragment
 * before showTab overwrites it with the new index.
 */
package com.lib.app.core.tool.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.custom.widget.tab.MyTabLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.List;
import java.util.Objects;

public class TabLayoutUtils {
    private FragmentManager fragmentManager;
    private List<Fragment> fragments;
    private int currentTab;
    private int fragmentContentId;
    private TabSelectedListener onTabChangedListener;

    /**
     * If the list is null or defaultTab is out of range (for example 3 fragments with defaultTab
     * 3), this returns early: nothing is added and the tab bar listener is never installed.
     */
    public TabLayoutUtils(FragmentManager fm, List<Fragment> fragments, int fragmentContentId
            , MyTabLayout tabLayout, int defaultTab) {
        this.fragments = fragments;
        this.fragmentManager = fm;
        this.fragmentContentId = fragmentContentId;
        this.currentTab = defaultTab;
        if (fragments == null || fragments.size() <= defaultTab) {
            return;
        }

        FragmentTransaction ft = fm.beginTransaction();
        ft.add(fragmentContentId, fragments.get(defaultTab));
        ft.commit();

        if (tabLayout != null) {
            // The callback is a Kotlin function type, so the Java lambda must return
            // Unit.INSTANCE.
            tabLayout.setTabSelected(tab -> { changeTab(tab); return kotlin.Unit.INSTANCE; });
            // The default tab is only selected when the bar has that many tabs, so requireNonNull
            // guards only against a null Tab at a valid index.
            if (tabLayout.getTabCount() > defaultTab) {
                Objects.requireNonNull(tabLayout.getTabAt(defaultTab)).select();
            }
        }
    }


    public void changeTab(TabLayout.Tab tab) {
        int index = tab.getPosition();
        // A negative position or one beyond the list is ignored, and the listener is not notified.
        if (index < 0 || fragments == null || fragments.size() <= index) {
            return;
        }
        Fragment nextFragment = fragments.get(index);
        // Flushes earlier commits, such as the constructor's add, so that isAdded() below reflects
        // them.
        fragmentManager.executePendingTransactions();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // getCurrentFragment still returns the previous tab here, because currentTab is only
        // updated later in showTab.
        transaction.setMaxLifecycle(getCurrentFragment(), Lifecycle.State.STARTED);
        if (nextFragment.isAdded()) {
            transaction.setMaxLifecycle(nextFragment, Lifecycle.State.RESUMED);
        } else {
            // A fragment that has never been shown is added on first selection, so fragments are
            // created lazily.
            transaction.add(fragmentContentId, nextFragment);
        }
        transaction.commit();
        // The visibility step runs as its own transactions after the lifecycle commit and updates
        // currentTab.
        showTab(index);
        if (onTabChangedListener != null) {
            onTabChangedListener.onTabSelected(tab);
        }
    }

    private void showTab(int idx) {
        // Commits one transaction per fragment: the selected index is shown and every other
        // fragment is hidden.
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            FragmentTransaction ft = fragmentManager.beginTransaction();
            if (idx == i) {
                ft.show(fragment);
            } else {
                ft.hide(fragment);
            }
            ft.commit();
        }
        currentTab = idx;
    }

    /**
     * 获取当前的片段
     */
    private Fragment getCurrentFragment() {
        return fragments.get(currentTab);
    }

    public TabLayoutUtils setOnTabChangedListener(TabSelectedListener onTabChangedListener) {
        this.onTabChangedListener = onTabChangedListener;
        return this;
    }

    /**
     * 切换事件
     */
    public interface TabSelectedListener {
        void onTabSelected(TabLayout.Tab tab);
    }
}

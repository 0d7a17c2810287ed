/*
 * Feeds a ViewPager from a list of fragments held in memory and lets that list be swapped at
 * runtime. The FragmentManager passed in is kept so the old pages can be removed when the list
 * changes.
 */
package com.module.unit.common.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class VpAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private FragmentManager fm;

    public VpAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fm = fm;
        // A null list becomes an empty one, so getCount and getItem work before setFragments is
        // called.
        this.fragments = fragments == null? new ArrayList<>() : fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public void setFragments(List<Fragment> fragments) {
        // Old fragments are removed and the transaction is run at once, so the manager no longer
        // holds them when the new list goes in.
        if (this.fragments != null && fm != null) {
            FragmentTransaction fragmentTransaction = fm.beginTransaction() ;
            for (Fragment f: this.fragments) {
                fragmentTransaction.remove(f) ;
            }
            fragmentTransaction.commit() ;
            fm.executePendingTransactions() ;
        }
        this.fragments = fragments;
        notifyDataSetChanged() ;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes notifyDataSetChanged rebuild every page instead of keeping
        // the cached ones.
        return POSITION_NONE ;
    }

}

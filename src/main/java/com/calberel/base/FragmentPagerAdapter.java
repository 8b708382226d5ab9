/*
 * Pager adapter serving a fixed list of fragments by position, each page being the list element
 * itself.
 */
package com.calberel.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class FragmentPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

    private List<Fragment> mData;
    private FragmentManager fm;

    public FragmentPagerAdapter(FragmentManager fragmentManager, List<Fragment> data) {
        super(fragmentManager);
        fm = fragmentManager;
        mData = data;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Position must be within the list, else get throws.
        return mData.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return mData == null ? 0 : mData.size();
    }
}

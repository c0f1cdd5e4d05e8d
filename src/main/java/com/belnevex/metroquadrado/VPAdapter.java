/*
 * Supplies the pager's fragments and tab titles from two static lists, so every instance shares
 * whatever addFragment has appended.
 */
package com.belnevex.metroquadrado;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class VPAdapter extends FragmentPagerAdapter {

    /**
     * Both lists must grow together, since index i in one matches index i in the other; getCount
     * uses only the fragment list, and a position past either end throws
     * IndexOutOfBoundsException.
     */
    private static final ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
    private static final ArrayList<String> fragmentTitle = new ArrayList<>();

    public VPAdapter(FragmentManager fm, int behavior) {

        super(fm, behavior);

    }

    @NonNull
    @Override
    public Fragment getItem(int position) {

        return fragmentArrayList.get(position);

    }

    @Override
    public int getCount() {

        return fragmentArrayList.size();

    }

    public static void addFragment(Fragment fragment, String title) {

        fragmentArrayList.add(fragment);
        fragmentTitle.add(title);

    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {

        return fragmentTitle.get(position);

    }

}

/*
 * Feeds a fragment pager up to two fragments by position, taken from static fields that each
 * constructor overwrites, so all instances serve the fragments passed most recently, while the
 * page count is whatever the caller supplied.
 */
package com.renlera.rcalculator.app.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * Pager whose page count is passed in. The fragments are held in static fields, so every
 * instance shares the most recently supplied pair.
 */
public class MyAdapterPager extends FragmentStatePagerAdapter {
    public  static Fragment fragment1;
    public  static Fragment fragment2;
    private int count;

    public MyAdapterPager(FragmentManager fragmentManager, Fragment fragment1, Fragment fragment2, int count) {
        super(fragmentManager);
        MyAdapterPager.fragment1 = fragment1;
        MyAdapterPager.fragment2 = fragment2;
        this.count=count;
    }
    /**
     * Sets only fragment1; fragment2 keeps the value from any earlier instance, or null if none
     * set it.
     */
    public MyAdapterPager(FragmentManager fragmentManager, Fragment fragment1,int count) {
        super(fragmentManager);
        MyAdapterPager.fragment1 = fragment1;
        this.count=count;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as POSITION_NONE makes the pager recreate its pages on each data
        // set change.
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int i) {
        Fragment fragment = null;

        switch (i){

            case 0:
                fragment = fragment1;
                break;
            case 1:
                fragment = fragment2;
                break;


            default:
                break;
        }


        return fragment;
    }

    @Override
    public int getCount() {
        return count;
    }





}

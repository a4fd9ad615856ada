/*
 * Supplies a two-page pager: position 0 yields a new IngresarFragment and every other position a
 * new RegistrarseFragment, each built when the state adapter asks.
 */
package com.ralvirix.mitelefe.login;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class IngresarPagerAdapter extends FragmentStatePagerAdapter {
    public IngresarPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return (position == 0) ? IngresarFragment.newInstance() : RegistrarseFragment.newInstance();
    }

    @Override
    public int getCount() {
        return 2;
    }
}

package com.ralvirix.mitelefe.userProfile;

import android.support.v4.app.FragmentManager;

import com.ralvirix.mitelefe.ViewPagerAdapter;
import com.ralvirix.mitelefe.favoritos.list.FavoritosListFragment;
import com.ralvirix.mitelefe.viendo.list.ViendoListFragment;

/**
 * The profile's pages: the user's favourite videos and the shows the user is watching.
 */
public class UserProfilePagerAdapter extends ViewPagerAdapter {

    public UserProfilePagerAdapter(FragmentManager fm) {
        super(fm);
        addFrag(FavoritosListFragment.newInstance(), "Favoritos");
        addFrag(ViendoListFragment.newInstance(), "Viendo");
    }
}

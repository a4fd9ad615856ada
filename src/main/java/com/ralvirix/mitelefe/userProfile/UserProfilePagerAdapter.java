package com.ralvirix.mitelefe.userProfile;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.ViewPagerAdapter;
import com.ralvirix.mitelefe.favoritos.list.FavoritosListFragment;
import com.ralvirix.mitelefe.viendo.list.ViendoListFragment;

/**
 * The profile's pages: the user's favourite videos and the shows the user is watching.
 */
public class UserProfilePagerAdapter extends ViewPagerAdapter {

    public UserProfilePagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        addFrag(FavoritosListFragment.newInstance(), context.getString(R.string.perfil_favoritos));
        addFrag(ViendoListFragment.newInstance(), context.getString(R.string.perfil_viendo));
    }
}

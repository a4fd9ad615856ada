/*
 * Hosts a two-page pager of sign-in and registration under a toolbar with a back arrow. onCreate
 * inflates the layout and sets up the toolbar before anything reads the support action bar. It
 * then attaches the pager adapter and jumps to the page named by the position extra. Fonts come
 * from wrapping the base context with Calligraphy.
 */
package com.ralvirix.mitelefe.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.ralvirix.mitelefe.R;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Email sign-in and registration, the two pages of IngresarPagerAdapter. The "position" extra picks
 * the page shown first: 0 sign-in, 1 registration.
 */
public class IngresarActivity extends AppCompatActivity {

    private static final String POSITION = "position";
    private Toolbar toolbar;
    ViewPager mViewPager;

    /**
     * Installs the toolbar as the action bar only when the layout provided one. The arrow then
     * calls onBackPressed, so it behaves like the system back key.
     */
    protected void setupToolbar() {
        if (this.toolbar != null) {
            setSupportActionBar(this.toolbar);
        }
        ActionBar ab = getSupportActionBar();
        ab.setHomeAsUpIndicator(R.drawable.back_icon);
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setTitle("");
        final Activity activity = this;
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ingresar);
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupToolbar();
        this.mViewPager = (ViewPager) findViewById(R.id.pager);
        // The adapter must be set before setCurrentItem. A missing position extra defaults to 0,
        // the sign-in page.
        this.mViewPager.setAdapter(new IngresarPagerAdapter(getSupportFragmentManager()));
        this.mViewPager.setCurrentItem(getIntent().getIntExtra(POSITION, 0));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Adds no position extra, so the screen opens on the sign-in page.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, IngresarActivity.class);
    }
}

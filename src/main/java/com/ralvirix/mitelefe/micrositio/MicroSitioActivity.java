package com.ralvirix.mitelefe.micrositio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ralvirix.core.Iamat;
import com.ralvirix.core.models.UserData;
import com.ralvirix.mitelefe.MessageEvent;
import com.ralvirix.mitelefe.MiTelefeApplication;
import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.SimpleCacheController;
import com.ralvirix.mitelefe.customViews.BloquedContentDialog;
import com.ralvirix.mitelefe.customViews.LoginView;
import com.ralvirix.mitelefe.databinding.ActivityMicroSitioBinding;
import com.ralvirix.mitelefe.internal_notifications.model.NotificationModel;
import com.ralvirix.mitelefe.login.ConectateActivity;
import com.ralvirix.mitelefe.sections.SectionsPagerAdapter;
import com.ralvirix.mitelefe.sections.model.TabPresentationModel;
import com.ralvirix.mitelefe.splash.SplashActivity;
import com.ralvirix.mitelefe.sync.SyncActivity;
import com.ralvirix.mitelefe.telefeplay.ToolBoxLoginActivity;
import com.ralvirix.useCases.destacado.CardDestacado;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class MicroSitioActivity extends AppCompatActivity  implements MicroSitioInteractor {
    /**
     * Static, so it outlives this instance; it holds a video intent to replay in onResume once the
     * user is logged in, and is cleared after use.
     */
    private static Intent pendingVideoIntent;
    List<TabPresentationModel> mTabs;
    ViewPager mViewPager;
    String sectionName;
    ActivityMicroSitioBinding binding;
    private InterstitialAd interstitial;
    private Toolbar toolbar;
    private ImageView fakeScreen;
    private LinearLayout fakeToolbar;
    private ImageView fakeBack;
    private String deepLink;
    /**
     * Tab id from the fourth deep-link segment; setupTabs selects it once tabs exist.
     */
    private String mCurrentTab;

    private MicrositioViewModel micrositioViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_micro_sitio);
        fakeScreen = binding.activityMicrositeFakeScreen;
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupToolbar();
        fakeToolbar = binding.fakeToolbar;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Rect rectgle= new Rect();
            Window window= getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(rectgle);
            // On Lollipop and newer the layout extends behind the system bars, and the fake
            // toolbar with its own back button replaces the real toolbar.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            fakeBack=binding.fakeToolbarBack;
            toolbar.setVisibility(View.GONE);
            fakeToolbar.setVisibility(View.VISIBLE);
            fakeBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The launch intent goes through the same path as later intents, so a VIEW intent loads
        // the section on first start too.
        onNewIntent(getIntent());
    }


    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent comes first because openDeepLink reads the data through getIntent(). Without
        // ACTION_VIEW nothing loads and micrositioViewModel stays null, which onStop and onResume
        // check for.
        setIntent(intent);
        String action = getIntent().getAction();
        if (Intent.ACTION_VIEW.equals(action)) {
            openDeepLink();
        }
    }

    private void openDeepLink() {
        Uri uri = getIntent().getData();
        sectionName = "";
        if (uri != null) {
            deepLink = uri.toString();
            String[] path = deepLink.replace("mitelefe://", "").split("/");
            if (path.length > 1) {
                sectionName = path[1];
            }
            // With fewer than four segments mCurrentTab keeps whatever value it had before.
            if (path.length > 3) {
                mCurrentTab = path[3];
            }
        }
        Log.d("micrositio", sectionName);

        //comienza al carga micrositio
        micrositioViewModel = new MicrositioViewModel(this, MiTelefeApplication.getAtcodeName(), sectionName, this, new SimpleCacheController(this));
        binding.setViewModel(micrositioViewModel);
        micrositioViewModel.loadSection(sectionName);

          // A fresh interstitial is created and requested for each deep link opened.
          loadInterstitial();
    }


    public List<TabPresentationModel> getmTabs() {
        return mTabs;
    }

    public ViewPager getmViewPager() {
        return mViewPager;
    }

    public String getSectionName() {
        return sectionName;
    }

    private void newAdRequest() {
        // Request for Ads
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(getString(R.string.ads_test_device))
                .build();
        // Load ads into Interstitial Ads
        interstitial.loadAd(adRequest);
    }

    public void displayInterstitial() {
        // If Ads are loaded, show Interstitial else show nothing.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Landscape hides the header image and tabs, and portrait restores them; any other
        // orientation value leaves them as they are.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.headerImage.setVisibility(View.GONE);
            binding.tabs.setVisibility(View.GONE);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            binding.headerImage.setVisibility(View.VISIBLE);
            binding.tabs.setVisibility(View.VISIBLE);
        }
    }

    private void loadInterstitial() {
        interstitial = new InterstitialAd(MicroSitioActivity.this);
        // Set the adUnitId
        interstitial.setAdUnitId("/6499/example/interstitial");
        newAdRequest();
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdClosed() {
                // Closing the interstitial ends this activity, so displayInterstitial acts as the
                // last step before leaving.
                finish();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                Log.d("Ads", "error " + errorCode);
            }
        });
    }

    protected void setupToolbar() {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }

        // The action bar's back arrow and the toolbar's navigation click both lead to
        // onBackPressed.
        ActionBar ab = getSupportActionBar();
        ab.setHomeAsUpIndicator(R.drawable.back_icon);
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setTitle("");
        final Activity activity = MicroSitioActivity.this;
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });
    }

    @Override
    public void setupTabs(List<TabPresentationModel> tabs) {

        mTabs = tabs;
        // The adapter and the pager wiring are rebuilt each time the view model delivers tabs.
        SectionsPagerAdapter mSectionsPagerAdapter = new SectionsPagerAdapter(this, getSupportFragmentManager(), mTabs);
        // Set up the ViewPager with the sections adapter.
        mViewPager = (ViewPager) findViewById(R.id.container);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(mViewPager);

        // Each tab gets the tab_text custom view, and its title is set again after the default
        // view is replaced.
        for (int i = 0; i < mSectionsPagerAdapter.getCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(R.layout.tab_text);
                tab.setText(mSectionsPagerAdapter.getPageTitle(i));
            }
        }


        //Workaround para la tab del splash controle si es el primer scroll para setear la tab correspondiente en el tab layout
        ViewPager.OnPageChangeListener myOnPageChangeListener = new ViewPager.OnPageChangeListener() {
            // Held per listener, so the check below fires at most once for each setupTabs call.
            Boolean first = true;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // On the first scroll report that is fully settled (offset 0), the listener calls
                // its own empty onPageSelected(0) once and then never again.
                if( first && positionOffset==0.0f && positionOffsetPixels==0 ){
                    onPageSelected(0);
                    first = false;
                }
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };

        mViewPager.addOnPageChangeListener(myOnPageChangeListener);

        // Applies the deep-link tab id now that mTabs and mViewPager exist.
        goToTabById(mCurrentTab);
    }

    /**
     * Linear search by id; a null or empty id leaves the current page. If several tabs share the
     * id, the last match is the one selected. Needs setupTabs to have set mTabs and mViewPager
     * first.
     */
    public void goToTabById(String currentTab){
        mCurrentTab = currentTab;
        if(currentTab!=null && !currentTab.isEmpty()){
            for(int i = 0; i < mTabs.size(); i++){
                if(mTabs.get(i).getId().equals(currentTab)){
                    mViewPager.setCurrentItem(i);
                }
            }
        }
    }

    @Override
    public void showMessage(String message) {
        Snackbar.make(toolbar, message, Snackbar.LENGTH_LONG)
                .show();
    }

    @Override
    public void showMessage(String message, Snackbar.Callback callback) {
        Snackbar.make(toolbar, message, Snackbar.LENGTH_LONG)
                .setCallback(callback)
                .show();
    }

    @Override
    public void showMessage(int resourceId) {
        Snackbar.make(toolbar, resourceId, Snackbar.LENGTH_LONG)
                .show();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void showSync(CardDestacado model) {

        // The screenshot is taken before SyncActivity starts and then set as the cover, so this
        // screen keeps its look behind the transition.
        View view = getWindow().getDecorView().findViewById(android.R.id.content);
        Drawable d = new BitmapDrawable(getResources(), getScreenShot(view));

        Intent intent = SyncActivity.getLaunchIntent(this, model);

        startActivity(intent);

        fakeScreen.setImageDrawable(d);
        fakeScreen.setVisibility(View.VISIBLE);


    }

    @Override
    public void fetchedNotificationData(List<NotificationModel.Notifications> notifications, String eventJson) {
    }

    /**
     * Reads the root view's drawing cache and builds a bitmap from it before caching is switched
     * off again.
     */
    public static Bitmap getScreenShot(View view) {
        View screenView = view.getRootView();
        screenView.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(screenView.getDrawingCache());
        screenView.setDrawingCacheEnabled(false);
        return bitmap;
    }

    @Override
    public void cerrarPorInvalido() {
        finish();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // LoginView registers on EventBus here and unregisters in onStop, matching this activity's
        // own registration, so events arrive only while started.
        LoginView loginView = (LoginView) findViewById(R.id.microsite_login_view);
        loginView.registerEventBus();
        loginView.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In Telefe Play the toolbox login opens without waiting for a result; otherwise
                // ConectateActivity reports back through onActivityResult with request code 10.
                if (MiTelefeApplication.isTelefePlay()) {
                    Intent intent = new Intent(getBaseContext(), ToolBoxLoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = ConectateActivity.getIntent(getBaseContext());
                    startActivityForResult(intent, 10);
                }
            }
        });
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (micrositioViewModel != null) {
            micrositioViewModel.onStop();
        }
        LoginView loginView = (LoginView) findViewById(R.id.microsite_login_view);
        loginView.deRegisterEventBus();
        EventBus.getDefault().unregister(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only "Login" is handled; in Telefe Play the event's intent is kept in pendingVideoIntent
        // so it can be replayed after login.
        if (event.getMessage().equals("Login")) {
            if (MiTelefeApplication.isTelefePlay()) {
                Intent intent = new Intent(getBaseContext(), ToolBoxLoginActivity.class);
                pendingVideoIntent = event.getIntent();
                startActivity(intent);
            } else {
                Intent intent = ConectateActivity.getIntent(getBaseContext());
                startActivityForResult(intent, 10);
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (micrositioViewModel != null) {
            micrositioViewModel.onRestart();
        }
        // Hides the cover shown in onPause or showSync.
        fakeScreen.setVisibility(View.GONE);
        UserData user = Iamat.getInstance(this).getUser(this);
        // The pending video is replayed only for a user who is not anonymous or who logged in via
        // toolbox; otherwise it waits for a later resume.
        if (pendingVideoIntent != null &&( !user.anonymous || MiTelefeApplication.isLoggedViaToolbox())) {
            startActivity(pendingVideoIntent);
            pendingVideoIntent = null;
        }
        // One-shot flag: the blocked-content dialog is shown once and the flag is reset.
        if(MiTelefeApplication.get().showLoginDialog()){
            BloquedContentDialog dialog = new BloquedContentDialog(this, MiTelefeApplication.get().getDialogVideo(),null);
            dialog.show();
            MiTelefeApplication.get().setShowLoginDialog(false);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Shows the cover image while paused; onResume hides it again.
        fakeScreen.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 10 is the ConectateActivity login. On success the app restarts at SplashActivity
        // with the same deep link, and finishAffinity closes this activity and those below it in
        // the task that share its affinity.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            Intent intent = new Intent(this, SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("DEEPLINK", deepLink);
            startActivity(intent);
            ActivityCompat.finishAffinity(this);
        }
    }

    /**
     * Returns the last path segment as "section", e.g. ["a","b","news"] gives "news", and then
     * finishes; path must be non-empty.
     */
    public void sendDeeplinkToActivity(String[] path) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("section", path[path.length - 1]);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }
}

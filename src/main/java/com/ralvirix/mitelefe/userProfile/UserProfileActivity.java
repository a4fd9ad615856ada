/*
 * Shows the signed-in user's profile as tabs backed by UserProfilePagerAdapter, with a menu for
 * ranking, profile editing and logout. Menu visibility depends on the cached "is_social_network"
 * flag, which EditarMyPerfilActivity sets to false after a save, and on
 * MiTelefeApplication.isTelefePlay(). Logout takes one of two paths. When isTelefePlay() is true,
 * it loads a remote logout page in an off-screen WebView, clears local data when the page
 * finishes, and opens PlaySplash. Otherwise it clears local data directly, logs out of Iamat and
 * finishes with RESULT_OK.
 */
package com.ralvirix.mitelefe.userProfile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ralvirix.core.Iamat;
import com.ralvirix.core.ServerSettings;
import com.ralvirix.core.Utilities;
import com.ralvirix.core.models.UserData;
import com.ralvirix.mitelefe.CacheController;
import com.ralvirix.mitelefe.MiTelefeApplication;
import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.SimpleCacheController;
import com.ralvirix.mitelefe.ranking.RankingActivity;
import com.ralvirix.mitelefe.repository.balboa.favoritos.IFavoritosRepository;
import com.ralvirix.mitelefe.repository.balboa.viendo.IViendoRepository;
import com.ralvirix.mitelefe.telefeplay.PlaySplash;
import com.ralvirix.mitelefe.toolbox.view.login.JSInterface;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class UserProfileActivity extends AppCompatActivity {
    /**
     * Cached user, read once in onCreate. Only its name is shown here.
     */
    private UserData mUserData;
    UserProfilePagerAdapter mUserProfilePagerAdapter;
    ViewPager mViewPager;
    /**
     * Set by logoutOfToolbox and released in onDestroy. It is null while no WebView logout has
     * started.
     */
    private WebView mLogoutWebView;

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

    private Toolbar toolbar;

    /**
     * Edit profile is hidden for social-network accounts. A null flag counts as false, so the item
     * stays visible.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_user_profile, menu);
        Boolean isSocialNetwork = new CacheController<Boolean>(this).read("mitelefe", "is_social_network", Boolean.class);
        if (isSocialNetwork != null && isSocialNetwork.booleanValue()) {
            menu.findItem(R.id.editar_perfil).setVisible(false);
        }
        // When isTelefePlay() is true, both edit and ranking are hidden whatever the flag says.
        if (MiTelefeApplication.isTelefePlay()) {
            menu.findItem(R.id.editar_perfil).setVisible(false);
            menu.findItem(R.id.ranking).setVisible(false);
        }
        return true;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupToolbar();
        // The screen stays awake while this activity is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.mUserProfilePagerAdapter = new UserProfilePagerAdapter(getSupportFragmentManager());
        this.mViewPager = (ViewPager) findViewById(R.id.pager);
        this.mViewPager.setAdapter(this.mUserProfilePagerAdapter);
        TextView title = (TextView) findViewById(R.id.titulo);
        // The result is used without a null check, so a user must already be stored before this
        // screen opens.
        this.mUserData = Iamat.getInstance(this).getUser(this);
        title.setText(this.mUserData.name);
        final TabLayout tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        tabLayout.setupWithViewPager(this.mViewPager);
        // Runs after setupWithViewPager has created the tabs, giving each existing tab the
        // tab_text layout and its page title.
        for (int i = 0; i < this.mUserProfilePagerAdapter.getCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(R.layout.tab_text);
                tab.setText(this.mUserProfilePagerAdapter.getPageTitle(i));
            }
        }
        this.mViewPager.setCurrentItem(0);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.ranking) {
            Intent intent = RankingActivity.getLaunchIntent(this, MiTelefeApplication.getAtcodeName());
            startActivity(intent);
            return true;
        } else if (id == R.id.editar_perfil) {
            startActivity(EditarMyPerfilActivity.getIntent(this));
            return true;
        } else if (id != R.id.cerrar_sesion) {
            return super.onOptionsItemSelected(item);
        } else {
            if (MiTelefeApplication.isTelefePlay()) {
                logoutOfToolbox();
            } else {
                // Clears the stored access type and user, both cached repositories, and the Iamat
                // session before closing.
                MiTelefeApplication.saveAccessTypeAndUserAuth0("", "");
                IFavoritosRepository.Factory.create(this, new SimpleCacheController(this)).clearCache();
                IViendoRepository.Factory.create(new SimpleCacheController(this)).clearCache();
                Iamat.getInstance(this).logOut(this);
                // RESULT_OK tells the caller that logout finished.
                setResult(RESULT_OK);
                finish();
            }
            return true;
        }
    }

    // Loads the Toolbox logout endpoint in an off-screen WebView; local session data is cleared once the page finishes.
    private void logoutOfToolbox() {
        WebView myWebView = new WebView(this);
        this.mLogoutWebView = myWebView;
        WebSettings settings = myWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(2);
        myWebView.setWebViewClient(getWebViewClient());
        // Exposes JSInterface to page scripts under the name "HTML".
        myWebView.addJavascriptInterface(new JSInterface(this), "HTML");
        myWebView.loadUrl(ServerSettings.url("https://sp-cert.tbxnet.com/v2/auth/viacom/logout.json"));
    }

    private WebViewClient getWebViewClient() {
        return new WebViewClient() {
            // Passes every request through unchanged.
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // evaluateJavascript needs API 19. Below that, the response is not read, but local
                // state is still cleared and the screen still closes.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    view.evaluateJavascript("(function() { return ('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>'); })();", new ValueCallback<String>() {
                        public void onReceiveValue(String html) {
                            try {
                                // Takes the text from the first "{" to the last "}", turns escaped
                                // "\n" sequences into newlines, strips remaining backslashes, and
                                // parses the result as JSON only to log it. Any failure, including
                                // a missing brace, is caught and printed.
                                Log.d("LOGOUT TOOLBOX", new Gson().fromJson(html.substring(html.indexOf("{"), html.lastIndexOf("}") + 1).replaceAll("\\\\n", "\n").replaceAll("\\\\", ""), JsonObject.class).toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
                    // This clearing runs right after the script is queued, if any, not after the
                    // response is read. It happens whatever the server returned.
                    Utilities.saveStringToSharedPrefs(UserProfileActivity.this, MiTelefeApplication.getAtcodeName(), "toolbox_user_token", "");
                    IFavoritosRepository.Factory.create(UserProfileActivity.this, new SimpleCacheController(UserProfileActivity.this)).clearCache();
                    IViendoRepository.Factory.create(new SimpleCacheController(UserProfileActivity.this)).clearCache();
                    MiTelefeApplication.saveAccessTypeAndUserAuth0("", "");
                    // PlaySplash is started from the application context, then this activity
                    // finishes, so the back key does not return here.
                    Intent nextIntent = new Intent(UserProfileActivity.this.getApplicationContext(), PlaySplash.class);
                    UserProfileActivity.this.startActivity(nextIntent);
                    UserProfileActivity.this.finish();
            }
        };
    }

    /**
     * The logout WebView is destroyed before super.onDestroy so it is released along with the
     * activity.
     */
    protected void onDestroy() {
        if (this.mLogoutWebView != null) {
            this.mLogoutWebView.destroy();
            this.mLogoutWebView = null;
        }
        super.onDestroy();
    }

    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Plain launch intent with no extras. The activity reads the user from Iamat itself.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, UserProfileActivity.class);
    }
}

/*
 * Login screen that hosts a SelectProveedorFragment for the current atcode and starts
 * IframeActivity with the URL the fragment reports. On each resume it closes itself once
 * isLoggedViaToolbox is true.
 */
package com.ralvirix.mitelefe.telefeplay;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Toast;

import com.ralvirix.mitelefe.MiTelefeApplication;
import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.toolbox.view.cableoperador.SelectProveedorFragment;
import com.ralvirix.mitelefe.toolbox.view.login.IframeActivity;

public class ToolBoxLoginActivity extends AppCompatActivity {

    private Fragment mCurrentFragment;
    String atcodeName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        atcodeName = MiTelefeApplication.getAtcodeName();

        setContentView(R.layout.activity_toolbox_login);

        openLoginToolbox();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This check runs on every resume, including the return from IframeActivity, so a finished
        // login dismisses the screen. The analytics hit is still sent on that same pass.
        if (MiTelefeApplication.isLoggedViaToolbox()) this.finish();
        MiTelefeApplication.sendAnalyticsAndCommscore("Login");
    }

    private void openLoginToolbox() {

        SelectProveedorFragment selectProveedorFragment = SelectProveedorFragment.newInstance(atcodeName);
        // A chosen provider starts IframeActivity for a result with request code 222. With no
        // selection, a toast asks the user to choose a cable operator.
        selectProveedorFragment.setListener(new SelectProveedorFragment.Listener() {
            @Override
            public void onOpenLoginToolboxClick(String url) {


                Intent toolbox = IframeActivity.getCallingIntent(ToolBoxLoginActivity.this, url);

                startActivityForResult(toolbox, 222);
            }

            @Override
            public void onSelectedNull() {
                Toast.makeText(ToolBoxLoginActivity.this, "Seleccione un cable operador", Toast.LENGTH_LONG).show();
            }
        });

        showFragment(selectProveedorFragment, "toolbox");

    }

    /**
     * Replaces whatever fragment is in the container without adding to the back stack, so this
     * call does not change the logged count. commitAllowingStateLoss avoids an exception if state
     * was already saved, but the change can then be lost when the activity is restored. Returns
     * the tag it was given.
     */
    private String showFragment(Fragment newFragment, String tag) {


        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(android.R.anim.slide_in_left,
                android.R.anim.slide_out_right);

        mCurrentFragment = newFragment;

        ft.replace(R.id.toolbox_frag_container, newFragment, tag);
        ft.commitAllowingStateLoss();


        Log.d("backstack", "fragCount=" + getSupportFragmentManager().getBackStackEntryCount());
        return tag;
    }

}

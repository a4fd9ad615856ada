/*
 * Screen where the user picks a cable operator to sign in with. On creation it checks the device
 * against the stored user token through ToolboxPresenter. checkLogin either stores the returned
 * device token or asks for a new one, and both branches end by requesting operators from
 * CableOperadoresPresenter. Country results fill a spinner whose choice refetches operators, and
 * operator results rebuild a two-column logo grid. Tapping a logo opens IframeActivity for the web
 * login, awaiting a result under RQ_LOGIN_TOOLBOX.
 */
package com.ralvirix.mitelefe.toolbox.view.cableoperador;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.ralvirix.core.Utilities;
import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.toolbox.model.CableOperador;
import com.ralvirix.mitelefe.toolbox.model.Country;
import com.ralvirix.mitelefe.toolbox.model.UserDevice;
import com.ralvirix.mitelefe.toolbox.model.UserTokenCreate;
import com.ralvirix.mitelefe.toolbox.presenter.cableoperador.CableOperadoresPresenter;
import com.ralvirix.mitelefe.toolbox.presenter.login.ToolboxPresenter;
import com.ralvirix.mitelefe.toolbox.view.login.IframeActivity;

import java.util.ArrayList;
import java.util.List;

public class SelectProveedorFragment extends Fragment implements ISelectPreoveedorView, CableoperadoresAdapter.ProviderListener {

    private final static String ARG_ATCODE = "atcode_name";
    ToolboxPresenter toolboxPresenter;
    CableOperadoresPresenter cableOperadoresPresenter;
    ActionBar actionBar;
    View view;
    Spinner ddl_countries;
    RecyclerView proveedoresRecycler;
    private TextView operatorText;
    private ImageView backbutton;
    private ProgressBar operatorProgress;

    Spinner ddl_proveedores;
    Listener listener;

    /**
     * Taken from the fragment arguments; used as the shared-preferences scope for every token this
     * screen reads or writes, and passed to both presenters.
     */
    String atcodeName;

    /**
     * Device model concatenated with the platform ANDROID_ID, sent when a new device record has to
     * be created.
     */
    String uniqueId;

    /**
     * Use this factory: onCreateView reads the argument back with getArguments(), which is null
     * for an instance built without it.
     */
    public static SelectProveedorFragment newInstance(String atcode){
        Bundle args = new Bundle();
        args.putString(ARG_ATCODE, atcode);
        SelectProveedorFragment fragment = new SelectProveedorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_select_proveedor, container, false);

        setHasOptionsMenu(false);

        findAndInitializeViews();
        atcodeName = getArguments().getString(ARG_ATCODE);

        cableOperadoresPresenter = new CableOperadoresPresenter(getContext(), atcodeName, this);
        // Both presenters call back into this fragment, so the views must already be bound by
        // findAndInitializeViews above before any response can arrive.
        toolboxPresenter = new ToolboxPresenter(getContext(), atcodeName, this);

        String androidId = android.provider.Settings.Secure.getString(getContext().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        String device = Build.MODEL;
        // The two parts are joined with no separator, so a model "M1" with id "ab" gives "M1ab".
        uniqueId = device + androidId;
        Log.d("SelectProveedor", ""+ uniqueId);
        String token = Utilities.loadStringFromSharedPrefs(getContext(), atcodeName, "toolbox_user_token");
        // Starts the device check; the answer arrives in checkLogin.
        toolboxPresenter.checkUserDeveice(token);

        return view;
    }

    public void setListener(SelectProveedorFragment.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void findAndInitializeViews() {

        // Assumes the host activity is an AppCompatActivity with a support action bar; the bar is
        // hidden so the layout's own back button replaces it.
        actionBar = ((AppCompatActivity)getActivity()).getSupportActionBar();
        actionBar.hide();

        ddl_countries = (Spinner)view.findViewById(R.id.ddl_countries);
        proveedoresRecycler = (RecyclerView)view.findViewById(R.id.proveedores_recycler);

        operatorText = (TextView) view.findViewById(R.id.cableoperator_text);
        backbutton = (ImageView) view.findViewById(R.id.login_back);
        backbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        operatorProgress = (ProgressBar) view.findViewById(R.id.cableoperator_progress);

        // Country spinner, label and grid start hidden until data arrives; load and
        // filterProveedores reveal them.
        ddl_countries.setVisibility(View.GONE);
        operatorText.setVisibility(View.GONE);
        proveedoresRecycler.setVisibility(View.GONE);
    }

    @Override
    public void showProgress(String message) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void checkLogin(UserDevice userDevice) {
        // A response counts as valid only when present and carrying no error; anything else,
        // including a null response, falls through to creating a new device token.
        if (userDevice != null && userDevice.error == null) {
            //ya tiene deviceToken, lo guardo
            Utilities.saveStringToSharedPrefs(getContext(), atcodeName, "device_token", userDevice.token.token);

            //busco los cablops para llenar la combo y el recycler
            cableOperadoresPresenter.getCableOperadores("viacom");

        } else {
            //El deviceToken no existe por lo tanto lo tengo que crear
            toolboxPresenter.createUserDevice(uniqueId);
        }

    }

    @Override
    public void getLoginHtml(String response) {

    }

    @Override
    public void load(ArrayList<Country> countries) {
        ddl_countries.setVisibility(View.VISIBLE);
        List<String> list = new ArrayList<String>();
        // Index 0 is a placeholder, so spinner position p maps to country index p - 1; picking
        // position 3 requests the operators of country index 2.
        list.add("País");

        for (int i=0; i<countries.size(); i++) {
            Country country = countries.get(i);
            list.add(country.countryCode + " - " + country.country);
        }

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ddl_countries.setAdapter(dataAdapter);
        ddl_countries.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0){
                    // The progress indicator replaces the label and grid while the chosen
                    // country's operators load; filterProveedores hides it again when they arrive.
                    operatorProgress.setVisibility(View.VISIBLE);
                    operatorText.setVisibility(View.GONE);
                    proveedoresRecycler.setVisibility(View.GONE);
                    cableOperadoresPresenter.getCableOperadoresByCountry(position - 1);
                } else {
                    // Choosing the placeholder clears the grid and the presenter's current
                    // operator.
                    filterProveedores(null);
                    cableOperadoresPresenter.setNullCableOperador();
                }

            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        // Starts with an empty grid, then asks for the first country's operators even though the
        // spinner still shows the placeholder.
        filterProveedores(null);
        cableOperadoresPresenter.getCableOperadoresByCountry(0);

        Log.d("SelectProveedor", "Countries: ");
    }

    @Override
    public void filterProveedores(ArrayList<CableOperador> cableOperadors) {
        List<String> list = new ArrayList<String>();
        list.add(getString(R.string.toolbox_login_cableoperator));

        if (cableOperadors != null){

            for (int i = 0; i < cableOperadors.size(); i++) {
                CableOperador cableOperador = cableOperadors.get(i);
                list.add(cableOperador.description);

            }
        }

        // Every result ends the loading state; a null list hides label and grid, while a non-null
        // list, even an empty one, shows them.
        operatorProgress.setVisibility(View.GONE);
        if (cableOperadors != null) {
            operatorText.setVisibility(View.VISIBLE);
            proveedoresRecycler.setVisibility(View.VISIBLE);
        } else {
            operatorText.setVisibility(View.GONE);
            proveedoresRecycler.setVisibility(View.GONE);
        }

        // A fresh adapter per call replaces the previous contents wholesale; a null list gives a
        // zero-item adapter.
        CableoperadoresAdapter cableoperadoresAdapter = new CableoperadoresAdapter(getContext(), cableOperadors, this);

        proveedoresRecycler.setLayoutManager(new GridLayoutManager(getContext(),2));
        proveedoresRecycler.setAdapter(cableoperadoresAdapter);

    }

    @Override
    public void onProveedorSelected(CableOperador cableOperador) {
    }

    @Override
    public void onDeviceTokenCreated(UserTokenCreate userTokenCreate) {
        // A null result skips saving, but operators are still requested, so the screen moves on
        // either way.
        if (userTokenCreate != null) {
            Utilities.saveStringToSharedPrefs(getContext(), atcodeName, "device_token", userTokenCreate.token);
        }
        cableOperadoresPresenter.getCableOperadores("viacom");

    }

    @Override
    public void onProviderClicked(CableOperador operator) {
        // The operator's shortName becomes the idp query value of the login page that
        // IframeActivity builds.
        Intent toolboxLogin = IframeActivity.getCallingIntent(getContext(), operator.shortName);
        startActivityForResult(toolboxLogin, IframeActivity.RQ_LOGIN_TOOLBOX);
    }

    public interface Listener {
        void onOpenLoginToolboxClick(String proveedor);
        void onSelectedNull();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("Toolbox", "onresume");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("Toolbox", "onstop");
    }
}

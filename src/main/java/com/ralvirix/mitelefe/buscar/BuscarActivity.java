/*
 * Search screen that reads an optional "ATCODE" extra into an Atcode, binds a BuscarViewModel to
 * the activity_buscar layout and runs a new search on every change to the search field. The view
 * model calls back into showResultados, which puts a fresh ResultadosAdapter on the list. Tapping
 * a row comes back through openDeeplink, which opens the row's URL and closes this screen. The
 * soft keyboard is asked to show when the screen is created and to hide when it pauses.
 */
package com.ralvirix.mitelefe.buscar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.ralvirix.core.models.Atcode;
import com.ralvirix.mitelefe.MiTelefeApplication;
import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.SimpleCacheController;
import com.ralvirix.mitelefe.databinding.ActivityBuscarBinding;
import com.ralvirix.mitelefe.sections.container.model.ContentInteractor;
import com.ralvirix.useCases.buscar.Resultado;

import java.util.List;

public class BuscarActivity extends AppCompatActivity implements IBuscarInteractor, ContentInteractor {

    ActivityBuscarBinding binding;

    private EditText editText;
    private Toolbar toolbar;

    private BuscarViewModel buscarViewModel;
    private ResultadosAdapter adapter;

    /**
     * Builds the intent callers use to open this screen; onCreate reads the string back under the
     * same "ATCODE" key, so the two keys must stay in step.
     */
    public static Intent getLauncher(Context launching, String atcode) {
        return new Intent(launching, BuscarActivity.class).putExtra("ATCODE", atcode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Stays null when the extra is absent, so the Atcode below then carries a null name.
        String atcodeName = null;

        if (getIntent().hasExtra("ATCODE")) {
            atcodeName = getIntent().getStringExtra("ATCODE");
        }

        Atcode atcode = new Atcode();
        atcode.name = atcodeName;

        // The binding is assigned before the view model is built because the view model's
        // constructor already starts a search, and its results reach showResultados, which writes
        // to binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_buscar);
        buscarViewModel = new BuscarViewModel(atcode, this, new SimpleCacheController(this));

        binding.setViewModel(buscarViewModel);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.mainRecyclerview.setLayoutManager(linearLayoutManager);

        // Losing focus only stores the current text as the query; it starts no search, since the
        // text watcher below has already searched for each change.
        binding.txtBuscar.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {


                if (! b) {
                    buscarViewModel.setBusqueda(((EditText)view).getText().toString());
                }
            }
        });

        // Toolbar
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupToolbar();

        this.editText = binding.txtBuscar;
        editText.requestFocus();

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each change stores the whole current text and starts a new search; the view
                // model cancels any search still running, so only results for the latest text
                // reach the list.
                buscarViewModel.setBusqueda(charSequence.toString());
                // The View argument is not used by buscar, so null is passed.
                buscarViewModel.buscar(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The keyboard opens with the screen; onPause switches the same mode to hidden.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, not only the first, so each visit is reported
        // under "Buscar".
        MiTelefeApplication.sendAnalyticsAndCommscore("Buscar");
    }

    @Override
    protected void onPause() {
        super.onPause();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    private void setupToolbar() {
        // The toolbar is made the action bar only when the layout has one; the lines below then
        // style whatever action bar the activity has.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }

        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator( R.drawable.back_icon_black );
        actionBar.setDisplayHomeAsUpEnabled(true);
        // An empty title leaves only the back arrow in the bar.
        actionBar.setTitle("");

        final Context activity = this;
        // The arrow behaves like the system back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) activity).onBackPressed();
            }
        });
    }



    @Override
    public void openDeeplink(String url) {
        // A generic VIEW intent lets the URL reach whatever handles it; FORWARD_RESULT passes any
        // result this screen owes its caller on to the opened activity, and finish() removes the
        // search screen from the back stack.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
        finish();
    }

    @Override
    public void showResultados(List<Resultado> resultado) {
        // Each result list gets a new adapter that replaces the old one outright; the list is made
        // visible explicitly once results exist.
        adapter = new ResultadosAdapter(resultado, this);
        binding.mainRecyclerview.setAdapter(adapter);
        binding.mainRecyclerview.setVisibility(View.VISIBLE);
    }
}

/*
 * Reads the device token saved under the atcode in shared preferences and asks the repository for
 * the client's countries. The request runs on the default subscribe scheduler. On the main thread
 * the answer, or an empty list after an error, is stored in countries and passed to view.load.
 * getCableOperadoresByCountry then indexes that stored list, so an index means something only
 * after a load.
 */
package com.ralvirix.mitelefe.toolbox.presenter.cableoperador;

import android.content.Context;
import android.util.Log;

import com.ralvirix.core.Utilities;
import com.ralvirix.mitelefe.BasePresenter;
import com.ralvirix.mitelefe.IPresenter;
import com.ralvirix.mitelefe.toolbox.model.CableOperador;
import com.ralvirix.mitelefe.toolbox.model.Country;
import com.ralvirix.mitelefe.toolbox.repository.ToolboxRepository;
import com.ralvirix.mitelefe.toolbox.view.cableoperador.ISelectPreoveedorView;
import com.ralvirix.schedule.api.RxSubscriberSchedulerManager;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Loads a client's cable operators, grouped by country, with the device token saved for the
 * atcode, and hands the view the countries and then the operators of the country picked.
 */
public class CableOperadoresPresenter extends BasePresenter implements IPresenter {

    private final ISelectPreoveedorView view;
    private final ToolboxRepository repository;
    /**
     * Starts empty, so an index asked for before any load falls into the out-of-range branch.
     */
    private ArrayList<Country> countries = new ArrayList<>();

    public CableOperadoresPresenter(Context context, String atcodeName, ISelectPreoveedorView view) {
        super(context, atcodeName);
        this.view = view;
        this.repository = new ToolboxRepository(context);
    }

    public void getCableOperadores(String client) {
        String deviceToken = Utilities.loadStringFromSharedPrefs(context, atcodeName, "device_token");
        // subscribeOn applies wherever it sits in the chain, so the request runs on the default
        // scheduler and the callbacks on the main thread.
        repository.getCableOperadores(client, deviceToken)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(RxSubscriberSchedulerManager.getInstance().defaultSubscribeScheduler())
                .subscribe(new Subscriber<List<Country>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("Toolbox", "cable operators failed: " + e);
                        // An error also drops the previous list, so later index lookups answer
                        // null until a load succeeds.
                        countries = new ArrayList<>();
                        view.load(countries);
                    }

                    @Override
                    public void onNext(List<Country> list) {
                        // Copies the emitted list, and the view gets the very list that later
                        // indexes refer to.
                        countries = new ArrayList<>(list);
                        view.load(countries);
                    }
                });
    }

    /**
     * countryIndex indexes the list last given to the view's load.
     */
    public void getCableOperadoresByCountry(int countryIndex) {
        // With three countries, indexes 0 to 2 are valid. An index of 3 or -1 gives the view null.
        if (countryIndex < 0 || countryIndex >= countries.size()) {
            view.filterProveedores(null);
            return;
        }
        ArrayList<CableOperador> operadores = countries.get(countryIndex).cableOperators;
        // A country without an operator list gives an empty list, so null only ever means there is
        // no valid country.
        view.filterProveedores(operadores != null ? operadores : new ArrayList<CableOperador>());
    }

    /**
     * No operator is selected any more.
     */
    public void setNullCableOperador() {
        view.onProveedorSelected(null);
    }
}

/*
 * Holds the search query and drives a search use case built from a menu repository and the Atcode,
 * exposing progress, empty-result and suggestions-title flags as observable fields for the layout.
 * Each search cancels the one before, runs the use case on the application's subscribe scheduler
 * and delivers results on the main thread to BuscarSubscriber. Non-empty lists go to the
 * interactor; an empty list or an error only raises showEmpty. An empty-query search starts as
 * soon as the object is built.
 */
package com.ralvirix.mitelefe.buscar;

import android.databinding.ObservableField;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.ralvirix.core.models.Atcode;
import com.ralvirix.mitelefe.MiTelefeApplication;
import com.ralvirix.mitelefe.repository.menu.IMenuRepository;
import com.ralvirix.useCases.ISimpleCacheController;
import com.ralvirix.useCases.buscar.IBuscarUseCase;
import com.ralvirix.useCases.buscar.Resultado;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class BuscarViewModel {

    private final IBuscarUseCase buscarUseCase;
    private IBuscarInteractor interactor;

    /**
     * Starts empty, so the constructor's first search runs with "" and shows the suggestions
     * title.
     */
    private String busqueda = "";

    public ObservableField<Boolean> showProgress = new ObservableField<>(false);
    public ObservableField<Boolean> showEmpty = new ObservableField<>(false);
    public ObservableField<Boolean> showSugerencesTitle = new ObservableField<>(true);

    /**
     * Kept so a newer search can cancel the one still in flight.
     */
    private Subscription subscription;


    public BuscarViewModel(Atcode atcode, IBuscarInteractor interactor, ISimpleCacheController simpleCacheController) {

        this.interactor = interactor;

        IMenuRepository menu_repository = IMenuRepository.Factory.create(simpleCacheController);
        buscarUseCase = IBuscarUseCase.Factory.create(menu_repository, atcode);

        doBuscar(busqueda);
    }

    /**
     * Binding entry point; searches the stored query and ignores the view.
     */
    public void buscar(View view) {
        doBuscar(busqueda);
    }

    private void doBuscar(String s) {

        // The title is chosen from the stored busqueda, not from s, so callers set the query
        // before calling; e.g. a cleared field stores "" and shows the suggestions title again.
        if (busqueda.equals("")) {
            showSugerencesTitle.set(true);
        } else {
            showSugerencesTitle.set(false);
        }

        showProgress.set(true);

        // Dropping the earlier subscription keeps a slower, older search from overwriting newer
        // results.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

        MiTelefeApplication application = MiTelefeApplication.get();

        subscription = buscarUseCase.buscar(s)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(application.defaultSubscribeScheduler())
                .subscribe(new BuscarSubscriber());
    }

    public void setBusqueda(String s) {
        busqueda = s;
    }

    /**
     * Only the IME Done action is handled: non-empty text is stored and searched, empty text is
     * ignored, and Done returns true either way so the action is consumed; any other action
     * returns false.
     */
    public boolean onEditorBuscar(TextView textView, int i, KeyEvent keyEvent) {
        boolean handled = false;

        if (i == EditorInfo.IME_ACTION_DONE) {
            String searchText = textView.getText().toString();
            if (searchText.length() > 0) {

                // Bindeamos la búsqueda al viewModel
                setBusqueda(searchText);

                // Ejecutamos la búsqueda
                doBuscar(searchText);

            }
            handled = true;
        }

        return handled;
    }


    /**
     * Progress ends on completion or error. An empty list sets showEmpty without calling
     * showResultados, so the adapter keeps whatever it showed before.
     */
    private class BuscarSubscriber extends Subscriber<List<Resultado>> {
        @Override
        public void onCompleted() {
            showProgress.set(false);
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            showProgress.set(false);
            showEmpty.set(true);
        }

        @Override
        public void onNext(List<Resultado> resultado) {
            if (resultado.size() > 0) {
                interactor.showResultados(resultado);
                showEmpty.set(false);
            } else {
                showEmpty.set(true);
            }
        }
    }
}

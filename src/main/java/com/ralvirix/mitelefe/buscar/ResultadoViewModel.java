/*
 * Binding model for one search-result row: it exposes the result's title as an observable field
 * and forwards row taps to the ContentInteractor with that result's deeplink.
 */
package com.ralvirix.mitelefe.buscar;

import android.databinding.ObservableField;
import android.view.View;

import com.ralvirix.mitelefe.sections.container.model.ContentInteractor;
import com.ralvirix.useCases.buscar.Resultado;

public class ResultadoViewModel {

    private final ContentInteractor interactor;
    private Resultado resultado;

    public ObservableField<String> title;

    public ResultadoViewModel(Resultado resultado, ContentInteractor interactor) {
        this.resultado = resultado;
        this.title = new ObservableField<>(resultado.getTitle());
        this.interactor = interactor;
    }

    public void openDeeplink(View v) {
        interactor.openDeeplink(resultado.getDeeplink());
    }

    /**
     * Lets a recycled row switch to another result; the title field is updated in place so the
     * bound view refreshes without a new view model.
     */
    public void setResultado(Resultado resultado) {
        this.resultado = resultado;
        this.title.set(resultado.getTitle());
    }

    public Resultado getResultado() {
        return this.resultado;
    }
}

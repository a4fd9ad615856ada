/*
 * Callback through which BuscarViewModel hands non-empty search results to the screen.
 */
package com.ralvirix.mitelefe.buscar;

import com.ralvirix.useCases.buscar.Resultado;

import java.util.List;

public interface IBuscarInteractor {
    void showResultados(List<Resultado> resultado);
}

/*
 * Callbacks through which a presenter drives the operator-selection screen: supply countries,
 * supply the operators to show, and report a chosen operator.
 */
package com.ralvirix.mitelefe.toolbox.view.cableoperador;

import com.ralvirix.mitelefe.toolbox.IToolboxView;
import com.ralvirix.mitelefe.toolbox.model.CableOperador;
import com.ralvirix.mitelefe.toolbox.model.Country;

import java.util.ArrayList;

public interface ISelectPreoveedorView extends IToolboxView{

    void load(ArrayList<Country> countries);

    void filterProveedores(ArrayList<CableOperador> cableOperadors);

    void onProveedorSelected(CableOperador cableOperador);


}

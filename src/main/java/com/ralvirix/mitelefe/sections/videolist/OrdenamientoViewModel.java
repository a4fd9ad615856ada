/*
 * Tracks whether a list is sorted ascending and exposes the sort icon's rotation for data binding.
 * Each invertirOrdenamiento call flips the order, turns the icon to 180 degrees or back to 0, and
 * tells the listener if there is one.
 */
package com.ralvirix.mitelefe.sections.videolist;

import android.databinding.ObservableField;
import android.view.View;

public class OrdenamientoViewModel {

    public interface IOrdenamientoChangeListener{ public void invertir();};
    public ObservableField<Integer> sortIconRotation;
    private boolean ordenAscendente;
    IOrdenamientoChangeListener mListener;

    public OrdenamientoViewModel(IOrdenamientoChangeListener listener) {
        sortIconRotation = new ObservableField<>(0);
        ordenAscendente = true;
        mListener = listener;
    }

    public void invertirOrdenamiento(final View view) {
        if (ordenAscendente) {
            sortIconRotation.set(180);
        } else {
            sortIconRotation.set(0);
        }
        ordenAscendente = !ordenAscendente;
        if (mListener != null){
            mListener.invertir();
        }
    }
}

/*
 * Adds to the section callbacks a request to close an invalid microsite.
 */
package com.ralvirix.mitelefe.micrositio;

import com.ralvirix.mitelefe.sections.SectionsInteractor;

public interface MicroSitioInteractor extends SectionsInteractor {
    void cerrarPorInvalido();
}

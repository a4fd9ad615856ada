package com.ralvirix.useCases.section;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralvirix.core.models.Atcode;
import com.ralvirix.useCases.section.model.Section;

import java.util.List;

import rx.Observable;

/**
 * Sections come back as a raw JsonArray or as Section models.
 */
public interface ISectionRepository {
    // Retorna la seccion solicitada por el URI
    Observable<JsonObject> getLocalSection(String uri);

    // Retorna las secciones guardadas localmente
    Observable<JsonArray> getLocalSections(Atcode atcode);

    // Retorna las secciones guardadas localmente
    Observable<List<Section>> getLocalSectionsList(Atcode atcode);

    // Refresca la data y retorna las secciones disponibles
    Observable<JsonArray> getAndRefreshSections(Atcode atcode);
}

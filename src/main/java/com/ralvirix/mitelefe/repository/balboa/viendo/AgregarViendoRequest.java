/*
 * Request body holding the id of the show to add.
 */
package com.ralvirix.mitelefe.repository.balboa.viendo;

public class AgregarViendoRequest {
    public String id;
}

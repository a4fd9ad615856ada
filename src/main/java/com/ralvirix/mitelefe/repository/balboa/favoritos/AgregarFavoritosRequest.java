/*
 * Request body for adding a favorite, holding the item's id.
 */
package com.ralvirix.mitelefe.repository.balboa.favoritos;

public class AgregarFavoritosRequest {

    public String id;

}

/*
 * Top level of a favourites response: the meta block, which carries pagination, and the list of
 * Datum items read from the data key.
 */
package com.ralvirix.mitelefe.repository.balboa.favoritos.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FavoritosResponse {

    @SerializedName("meta")
    @Expose
    public Meta meta;
    @SerializedName("data")
    @Expose
    public List<Datum> data = new ArrayList<>();
}

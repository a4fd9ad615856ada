package com.ralvirix.useCases;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralvirix.core.models.Atcode;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps menu/section JSON objects to T. S names the JSON the caller hands over; every subclass maps
 * one JsonObject.
 */
public abstract class JsonMapper<T, S> {

    public abstract T transform(JsonObject source);

    /**
     * Maps each object of the array, in order; a null array gives an empty list.
     */
    public List<T> transform(JsonArray source) {
        List<T> ret = new ArrayList<>();
        if (source != null) {
            for (JsonElement element : source) {
                ret.add(transform(element.getAsJsonObject()));
            }
        }
        return ret;
    }

    /**
     * The value under key as a string; defaultValue when the object is null, or the key is missing,
     * null or not a primitive.
     */
    protected String getStringValue(JsonObject object, String key, String defaultValue) {
        if (object == null || !object.has(key)) {
            return defaultValue;
        }
        JsonElement value = object.get(key);
        if (value == null || !value.isJsonPrimitive()) {
            return defaultValue;
        }
        return value.getAsString();
    }

    /**
     * The object under key; null when the object is null, or the key is missing or not an object.
     */
    protected JsonObject getJsonObjectValue(JsonObject object, String key) {
        if (object == null || !object.has(key) || !object.get(key).isJsonObject()) {
            return null;
        }
        return object.getAsJsonObject(key);
    }

    /**
     * URL of an image "base" object at the given size, with Atcode.Base's rule
     * (basePath + filename + "." + size + "." + ext, "original" for a size not in formats); null
     * when there is no base.
     */
    protected String getBaseUrl(JsonObject base, String size) {
        if (base == null) {
            return null;
        }
        Atcode.Base image = new GsonBuilder().create().fromJson(base, Atcode.Base.class);
        return image.getURL(size);
    }
}

package com.ralvirix.core.models;

/**
 * Credentials sent to the backend to register the session user; Gson writes the runtime class, whose
 * single field names the identity provider ("parse", "facebook", "google").
 */
public interface ISocialCredentials {
}

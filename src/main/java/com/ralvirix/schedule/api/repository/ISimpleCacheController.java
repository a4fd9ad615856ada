package com.ralvirix.schedule.api.repository;

/**
 * String cache the schedule repository keeps its last answer in: section names the store, key the
 * entry; read answers "" for a missing key.
 */
public interface ISimpleCacheController {
    String read(String section, String key);

    void save(String section, String key, String value);
}

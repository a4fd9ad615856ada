package com.ralvirix.useCases;

import java.util.List;

/**
 * Object cache: values are kept as JSON under (endpoint, id).
 */
public interface ICacheController<T> {
    T read(String endpoint, String id, Class<T> clase);

    List<T> read(String endpoint, String id);

    void save(String endpoint, String id, T saveObject);

    void save(String endpoint, String id, List<T> saveObject);

    void clear(String endpoint, String id);
}

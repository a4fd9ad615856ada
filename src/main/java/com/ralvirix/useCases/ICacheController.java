package com.ralvirix.useCases;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Object cache: values are kept as JSON under (endpoint, id).
 */
public interface ICacheController<T> {
    T read(String endpoint, String id, Class<T> clase);

    /** listType is the whole list's type, e.g. new TypeToken<List<Foo>>() {}.getType(). */
    List<T> read(String endpoint, String id, Type listType);

    void save(String endpoint, String id, T saveObject);

    void save(String endpoint, String id, List<T> saveObject);

    void clear(String endpoint, String id);
}

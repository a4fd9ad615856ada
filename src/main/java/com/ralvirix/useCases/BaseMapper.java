package com.ralvirix.useCases;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps one source object to T; a list maps element by element, in order (null gives an empty list).
 */
public abstract class BaseMapper<T, S> {

    public abstract T transform(S source);

    public List<T> transform(List<S> source) {
        List<T> ret = new ArrayList<>();
        if (source != null) {
            for (S item : source) {
                ret.add(transform(item));
            }
        }
        return ret;
    }
}

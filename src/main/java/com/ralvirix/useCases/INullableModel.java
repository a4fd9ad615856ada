package com.ralvirix.useCases;

/**
 * Models with a "Nulo" subclass answer true here instead of being null.
 */
public interface INullableModel {
    boolean isNull();
}

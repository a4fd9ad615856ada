/*
 * Contract for objects that expose a section id and a query.
 */
package com.ralvirix.useCases.videos.model;

public interface ISectionVideo {
    String getSectionId();
    String getQuery();
}

/*
 * A TabPresentationModel whose isNull reports true, letting callers test for an absent tab without
 * null references.
 */
package com.ralvirix.mitelefe.sections.model;

public class TabPresentationModelNulo extends TabPresentationModel {
    @Override
    public boolean isNull() {
        return true;
    }

}

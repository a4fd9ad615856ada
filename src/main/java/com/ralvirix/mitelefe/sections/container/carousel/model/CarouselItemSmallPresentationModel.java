/*
 * A small carousel item that Parceler can serialize; it adds no fields to its base item model.
 */
package com.ralvirix.mitelefe.sections.container.carousel.model;

import org.parceler.Parcel;

@Parcel
public class CarouselItemSmallPresentationModel extends CarouselItemPresentationModel {
}

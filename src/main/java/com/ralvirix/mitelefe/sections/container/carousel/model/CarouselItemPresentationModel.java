package com.ralvirix.mitelefe.sections.container.carousel.model;

/**
 * One banner of a carousel row. CarouselItemSmallPresentationModel$$Parcelable reads and writes
 * these fields directly, in the order deeplink, banner, type.
 */
public class CarouselItemPresentationModel {

    String deeplink;
    String banner;
    String type;

    public CarouselItemPresentationModel() {
    }

    public String getDeeplink() {
        return deeplink;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

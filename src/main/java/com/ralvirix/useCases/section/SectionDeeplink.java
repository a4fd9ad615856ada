package com.ralvirix.useCases.section;

/**
 * The section a deep link opens: its id, the segment after "mitelefe://section/".
 */
public class SectionDeeplink {
    private String deeplink;

    public String getDeeplink() {
        return deeplink;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }
}

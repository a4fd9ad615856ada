package com.ralvirix.useCases.buscar;

/**
 * One search hit: the title to show and the app deep link that opens it.
 */
public class Resultado {
    private final String title;
    private final String deeplink;

    public Resultado(String title, String deeplink) {
        this.title = title;
        this.deeplink = deeplink;
    }

    public String getTitle() {
        return title;
    }

    public String getDeeplink() {
        return deeplink;
    }
}

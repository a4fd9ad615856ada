/*
 * Serializable iframe data: a url plus an optional UI block carrying the height as text.
 */
package com.ralvirix.interactivo_v2.viewModel.iframe;

import java.io.Serializable;

public class IframeModel implements Serializable {
    public String url;
    public IframeUI ui;


    public class IframeUI implements Serializable {
        public String height;
    }
}

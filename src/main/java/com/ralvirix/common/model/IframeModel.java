/*
 * Serializable iframe entry: a URL plus a UI part whose height is a string.
 */
package com.ralvirix.common.model;

import java.io.Serializable;

public class IframeModel implements Serializable {
    public IframeUI ui;
    public String url;

    public class IframeUI implements Serializable{
        public String height;
    }
}

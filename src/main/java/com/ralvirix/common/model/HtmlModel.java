/*
 * Serializable HTML block: tile, name, html string, type and _id.
 */
package com.ralvirix.common.model;

import java.io.Serializable;

public class HtmlModel  implements Serializable {
    public String tile;
    public String name;
    public String html;
    public String type;
    public String _id;
}

package com.ralvirix.mitelefe.toolbox.model;

/**
 * A cable operator the user can sign in with. shortName is the login page's idp.
 */
public class CableOperador {
    public String shortName;
    public String description;
    public String logo;
}

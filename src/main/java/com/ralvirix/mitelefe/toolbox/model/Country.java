package com.ralvirix.mitelefe.toolbox.model;

import java.util.ArrayList;

/**
 * A country and the cable operators that serve it.
 */
public class Country {
    public String countryCode;
    public String country;
    public ArrayList<CableOperador> cableOperators;
}

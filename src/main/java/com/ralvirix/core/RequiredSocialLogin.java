package com.ralvirix.core;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Whether an atcode asks its users to sign in with a social network, and with which ones.
 */
public class RequiredSocialLogin implements Serializable {
    public boolean required;
    public ArrayList<String> networks;
}

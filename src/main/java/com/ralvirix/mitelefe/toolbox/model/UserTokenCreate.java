package com.ralvirix.mitelefe.toolbox.model;

/**
 * Answer of the device creation: the new device token.
 */
public class UserTokenCreate {
    public String token;
}

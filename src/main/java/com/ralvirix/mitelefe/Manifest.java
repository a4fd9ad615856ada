/*
 * Holds the app's custom C2D_MESSAGE permission name as a constant.
 */
package com.ralvirix.mitelefe;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="telefe.app.permission.C2D_MESSAGE";
  }
}

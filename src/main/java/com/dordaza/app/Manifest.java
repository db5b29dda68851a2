/*
 * Exposes the full name of one permission under the app's package as a constant.
 */
package com.dordaza.app;

public final class Manifest {

  public static final class permission {
    public static final java.lang.String C2D_MESSAGE
        = "com.dordaza.app.permission.C2D_MESSAGE";
  }
}

/*
 * Integer ids for binding variables; each value indexes its own name in DataBinderMapper's sKeys.
 */
package com.dordaza.app;

public class BR {
  public static final int _all = 0;
  public static final int listType = 1;
  public static final int viewModel = 2;
}

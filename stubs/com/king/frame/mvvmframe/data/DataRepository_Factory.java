// Stand-in for the Dagger factory of MVVMFrame's DataRepository (library not served).
package com.king.frame.mvvmframe.data;

/**
 * Dagger's generated factory also implements Factory, with get() and create().
 */
@SuppressWarnings("deprecation")
public final class DataRepository_Factory {
  private DataRepository_Factory() {
  }

  public static DataRepository newInstance() {
    return new DataRepository();
  }
}

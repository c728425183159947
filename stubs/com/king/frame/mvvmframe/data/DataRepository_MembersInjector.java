// Stand-in for the Dagger members injector of MVVMFrame's DataRepository (library not served).
package com.king.frame.mvvmframe.data;

import com.king.frame.mvvmframe.data.datasource.DefaultDataSource;

/**
 * Dagger's generated injector also implements MembersInjector, with injectMembers().
 */
@SuppressWarnings("deprecation")
public final class DataRepository_MembersInjector {
  private DataRepository_MembersInjector() {
  }

  /** Sets the field DataRepository declares with @Inject. */
  public static void injectDataSource(DataRepository instance, DefaultDataSource dataSource) {
    instance.dataSource = dataSource;
  }
}

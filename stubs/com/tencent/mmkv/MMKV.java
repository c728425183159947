// Stand-in for com.tencent.mmkv.MMKV (the served AAR needs its native library, which a desktop JVM
// can't load). Backed by the SharedPreferences of the context given to initialize().
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

/** A key-value store; values survive restarts. */
public class MMKV {

  private static final String DEFAULT_ID = "mmkv.default";

  private static Context sContext;

  private final String mmapID;

  private MMKV(String mmapID) {
    this.mmapID = mmapID;
  }

  /** Must run before defaultMMKV(); the store lives in this context's SharedPreferences. */
  public static void initialize(Context context) {
    // Here it returns nothing and only keeps the context, while MMKV's initialize returns its root
    // directory.
    Context app = context.getApplicationContext();
    sContext = app != null ? app : context;
  }

  public static MMKV defaultMMKV() {
    if (sContext == null) {
      throw new IllegalStateException("You should Call MMKV.initialize() first.");
    }
    return new MMKV(DEFAULT_ID);
  }

  // Resolved on each call, so an instance kept in a singleton follows the latest initialize().
  private SharedPreferences prefs() {
    if (sContext == null) {
      throw new IllegalStateException("You should Call MMKV.initialize() first.");
    }
    return sContext.getSharedPreferences(mmapID, Context.MODE_PRIVATE);
  }

  public boolean encode(String key, String value) {
    prefs().edit().putString(key, value).apply();
    // Always true here, while MMKV returns whether the write succeeded.
    return true;
  }

  public boolean encode(String key, int value) {
    prefs().edit().putInt(key, value).apply();
    return true;
  }

  public boolean encode(String key, long value) {
    prefs().edit().putLong(key, value).apply();
    return true;
  }

  public boolean encode(String key, boolean value) {
    prefs().edit().putBoolean(key, value).apply();
    return true;
  }

  // A key stored with another type reads as the default.

  public String decodeString(String key, String defaultValue) {
    try {
      return prefs().getString(key, defaultValue);
    } catch (ClassCastException e) {
      return defaultValue;
    }
  }

  public int decodeInt(String key, int defaultValue) {
    try {
      return prefs().getInt(key, defaultValue);
    } catch (ClassCastException e) {
      return defaultValue;
    }
  }

  public long decodeLong(String key, long defaultValue) {
    try {
      return prefs().getLong(key, defaultValue);
    } catch (ClassCastException e) {
      return defaultValue;
    }
  }

  public boolean decodeBool(String key, boolean defaultValue) {
    try {
      return prefs().getBoolean(key, defaultValue);
    } catch (ClassCastException e) {
      return defaultValue;
    }
  }

  /**
   * Returns nothing here, while MMKV's remove returns the instance as a SharedPreferences.Editor.
   */
  public void remove(String key) {
    prefs().edit().remove(key).apply();
  }

  public void clearAll() {
    prefs().edit().clear().apply();
  }
}

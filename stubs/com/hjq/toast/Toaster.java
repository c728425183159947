// Stand-in for com.hjq.toast.Toaster (library not served): shows android.widget.Toast.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

/** App-wide toasts at one configurable position. */
public final class Toaster {

  private static Application sApplication;
  private static int sGravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
  private static int sXOffset;
  private static int sYOffset;

  private Toaster() {
  }

  public static void init(Application application) {
    sApplication = application;
  }

  public static void setGravity(int gravity, int xOffset, int yOffset) {
    sGravity = gravity;
    sXOffset = xOffset;
    sYOffset = yOffset;
  }

  /** Shows a short toast from any thread; blank text shows nothing. */
  public static void show(CharSequence text) {
    if (sApplication == null) {
      throw new IllegalStateException("Toaster has not been initialized");
    }
    if (text == null || text.toString().trim().isEmpty()) {
      return;
    }
    Runnable task = () -> {
      Toast toast = Toast.makeText(sApplication, text, Toast.LENGTH_SHORT);
      toast.setGravity(sGravity, sXOffset, sYOffset);
      toast.show();
    };
    if (Looper.myLooper() == Looper.getMainLooper()) {
      task.run();
    } else {
      new Handler(Looper.getMainLooper()).post(task);
    }
  }
}

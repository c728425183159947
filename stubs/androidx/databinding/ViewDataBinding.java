// Stand-in for androidx.databinding.ViewDataBinding (data-binding runtime not served).
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayDeque;

/**
 * Base of the generated binding classes: holds the root, finds the layout's views for the
 * subclass (mapBindings) and runs its executeBindings on the main thread after each request.
 */
public abstract class ViewDataBinding implements ViewBinding {

  private static final String BINDING_TAG_PREFIX = "binding_";
  private static final String LAYOUT_TAG_PREFIX = "layout";

  private static final Handler UI_HANDLER = new Handler(Looper.getMainLooper());

  private final View mRoot;

  private boolean mPendingRebind;

  private final Runnable mRebindRunnable = new Runnable() {
    @Override
    public void run() {
      synchronized (this) {
        mPendingRebind = false;
      }
      executePendingBindings();
    }
  };

  protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    // Ignores the component and localFieldCount, so no field observers exist and onFieldChange is
    // never triggered; the library keeps both.
    mRoot = root;
  }

  @NonNull
  @Override
  public View getRoot() {
    return mRoot;
  }

  public abstract void invalidateAll();

  public abstract boolean hasPendingBindings();

  public abstract boolean setVariable(int variableId, @Nullable Object value);

  protected abstract void executeBindings();

  protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

  /** Applies pending changes to the views now. */
  public void executePendingBindings() {
    if (hasPendingBindings()) {
      executeBindings();
    }
  }

  /** Schedules one executePendingBindings on the main thread. */
  protected void requestRebind() {
    synchronized (mRebindRunnable) {
      if (mPendingRebind) {
        return;
      }
      mPendingRebind = true;
    }
    // Posts to a main-looper Handler, where the library waits for the Choreographer's next frame
    // and skips while its lifecycle owner is not started.
    UI_HANDLER.post(mRebindRunnable);
  }

  /** Ties this binding to its root view. */
  protected void setRootTag(View view) {
    // Sets the view's plain tag, where the library uses the tag keyed by R.id.dataBinding and
    // leaves the plain tag free.
    view.setTag(this);
  }

  @SuppressWarnings("unchecked")
  protected static <T extends ViewDataBinding> T inflateInternal(@NonNull LayoutInflater inflater,
      int layoutId, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    return (T) DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
        (DataBindingComponent) bindingComponent);
  }

  protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
    return DataBindingUtil.bind(view, layoutId, (DataBindingComponent) bindingComponent);
  }

  /**
   * Finds the views of a layout: slot 0 is the root, a view tagged "binding_N" goes to slot N and
   * a view whose id is in viewsWithIds to that slot. The tree is walked level by level, so for an
   * id used twice (a custom view's inner layout reusing an id) the view nearer the root wins.
   */
  protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
      int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
    Object[] bindings = new Object[numBindings];
    ArrayDeque<View> queue = new ArrayDeque<>();
    queue.add(root);
    while (!queue.isEmpty()) {
      View view = queue.poll();
      int index = -1;
      Object tag = view.getTag();
      if (tag instanceof String && ((String) tag).startsWith(BINDING_TAG_PREFIX)) {
        index = parseSlot((String) tag);
      } else if (view == root && (tag == null
          || (tag instanceof String && ((String) tag).startsWith(LAYOUT_TAG_PREFIX)))) {
        index = 0;
      }
      if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
        index = viewsWithIds.get(view.getId(), -1);
      }
      if (index >= 0 && index < numBindings && bindings[index] == null) {
        bindings[index] = view;
      }
      if (view instanceof ViewGroup) {
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
          queue.add(group.getChildAt(i));
        }
      }
    }
    return bindings;
  }

  private static int parseSlot(String tag) {
    try {
      return Integer.parseInt(tag.substring(BINDING_TAG_PREFIX.length()));
    } catch (NumberFormatException e) {
      return -1;
    }
  }

  /** Layouts included with a binding; the app's layouts include none. */
  public static class IncludedLayouts {
  }
}

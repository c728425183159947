// Stand-in for androidx.databinding.DataBindingUtil (data-binding runtime not served).
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Constructor;

/**
 * Inflates a layout and creates its binding. The binding class is found by the layout's name in
 * the "databinding" package beside the layout's R: layout activity_pass_word of
 * com.velnolix.wallet gives com.velnolix.wallet.databinding.ActivityPassWordBindingImpl (or
 * ...Binding when it is not abstract), built with (DataBindingComponent, View).
 */
public class DataBindingUtil {

  @Nullable
  private static DataBindingComponent sDefaultComponent = null;

  private DataBindingUtil() {
  }

  @Nullable
  public static DataBindingComponent getDefaultComponent() {
    // Always null in this stub, which has no setter; the library's DataBindingUtil returns
    // whatever setDefaultComponent stored.
    return sDefaultComponent;
  }

  public static <T extends ViewDataBinding> T inflate(@NonNull LayoutInflater inflater,
      int layoutId, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, layoutId, parent, attachToParent, sDefaultComponent);
  }

  public static <T extends ViewDataBinding> T inflate(@NonNull LayoutInflater inflater,
      int layoutId, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable DataBindingComponent bindingComponent) {
    boolean useChildren = parent != null && attachToParent;
    int startChildren = useChildren ? parent.getChildCount() : 0;
    View view = inflater.inflate(layoutId, parent, attachToParent);
    // When attached, inflate returns the parent; the layout's root is the child it added.
    View root = useChildren ? parent.getChildAt(startChildren) : view;
    return bind(root, layoutId, bindingComponent);
  }

  public static <T extends ViewDataBinding> T setContentView(@NonNull Activity activity,
      int layoutId) {
    activity.setContentView(layoutId);
    ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
    return bind(content.getChildAt(0), layoutId, sDefaultComponent);
  }

  @SuppressWarnings("unchecked")
  static <T extends ViewDataBinding> T bind(View root, int layoutId,
      @Nullable DataBindingComponent bindingComponent) {
    // Finds the binding class by reflection on the layout's name, where the library asks its
    // generated DataBinderMapper. A layout with no binding class throws here, while the library's
    // lookup gives null.
    android.content.res.Resources res = root.getResources();
    String pkg = res.getResourcePackageName(layoutId);
    String name = res.getResourceEntryName(layoutId);
    String base = pkg + ".databinding." + toClassName(name);
    ClassLoader loader = root.getContext().getClassLoader();
    Class<?> bindingClass = findClass(base + "BindingImpl", loader);
    if (bindingClass == null) {
      bindingClass = findClass(base + "Binding", loader);
    }
    if (bindingClass == null || !ViewDataBinding.class.isAssignableFrom(bindingClass)) {
      throw new IllegalArgumentException("No data binding class for layout " + name);
    }
    try {
      Constructor<?> constructor =
          bindingClass.getConstructor(DataBindingComponent.class, View.class);
      return (T) constructor.newInstance(bindingComponent, root);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("Cannot create " + bindingClass.getName(), e);
    }
  }

  /** activity_pass_word -> ActivityPassWord */
  private static String toClassName(String layoutName) {
    StringBuilder sb = new StringBuilder(layoutName.length());
    boolean upper = true;
    for (char c : layoutName.toCharArray()) {
      if (c == '_') {
        upper = true;
      } else {
        sb.append(upper ? Character.toUpperCase(c) : c);
        upper = false;
      }
    }
    return sb.toString();
  }

  @Nullable
  private static Class<?> findClass(String name, ClassLoader loader) {
    try {
      return Class.forName(name, false, loader);
    } catch (ClassNotFoundException e) {
      return null;
    }
  }
}

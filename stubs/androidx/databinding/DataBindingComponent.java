// Stand-in for androidx.databinding.DataBindingComponent (data-binding runtime not served).
package androidx.databinding;

/** Marker for the component bindings receive; the app's layouts use no binding adapters. */
public interface DataBindingComponent {
}

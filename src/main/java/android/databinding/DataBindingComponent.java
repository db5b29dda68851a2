/*
 * The component handed to every binding; the app's bindings use only static adapters, so it has
 * no members.
 */
package android.databinding;

public interface DataBindingComponent {
}

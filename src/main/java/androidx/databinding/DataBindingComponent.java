/*
 * The binding component type that the data binding compiler generates per app. No binding adapter
 * here is an instance method, so it declares nothing.
 */
package androidx.databinding;

public interface DataBindingComponent {
}

/* Stand-in for AndroidX data binding's DataBindingComponent: the project passes none of its own. */
package androidx.databinding;

public interface DataBindingComponent {
}

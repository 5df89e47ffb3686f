/* Stand-in for the data-binding runtime, which no registry serves: the generated component type. */
package android.databinding;

public interface DataBindingComponent {
}

/* Stand-in for androidx.databinding.DataBindingComponent; this app has no binding adapters of
 * its own, so it holds nothing. */
package androidx.databinding;

public interface DataBindingComponent {
}

/* Stands in for the HostContract type that the bundled ui.host.CompositeHost combines (its
 * library is not known); it declares nothing. */
package ui.host;

public interface HostContract {
}

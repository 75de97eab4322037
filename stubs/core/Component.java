/* Stands in for the Component type that the bundled ui.host.CompositeHost combines (its library
 * is not known); it declares nothing. */
package core;

public interface Component {
}

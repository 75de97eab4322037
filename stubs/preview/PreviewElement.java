/* Stands in for the base class of the bundled app.serial.keyed.AbstractKeyedElement (its library
 * is not known): a constructor of two references, which that subclass passes as null. */
package preview;

public abstract class PreviewElement {
    protected PreviewElement(Object first, Object second) {
    }
}

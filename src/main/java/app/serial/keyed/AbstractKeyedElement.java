/*
 * Base for keyed elements that passes null for both PreviewElement constructor arguments.
 */
package app.serial.keyed;

import preview.PreviewElement;

public abstract class AbstractKeyedElement extends PreviewElement {
    protected AbstractKeyedElement() {
        super(null, null);
    }
}

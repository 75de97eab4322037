/* Stands in for the PrintStreamOrWriter base of the bundled io.printer.PrintSink (RxJava 2's
 * CompositeException.PrintStreamOrWriter; the argument is a class-merging leftover). */
package output;

public abstract class TextPrinter {
    protected TextPrinter(Object unused) {
    }
}

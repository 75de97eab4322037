/*
 * Writes a line of text to whichever of two sink types it wraps: a PrintStream when kind is 0,
 * otherwise a PrintWriter.
 */
package io.printer;

import java.io.PrintStream;
import java.io.PrintWriter;

import output.TextPrinter;

public final class PrintSink extends TextPrinter {
    public final int kind;
    public final Object sink;
    public PrintSink(int kind, Object sink) {
        super(null);
        this.kind = kind;
        this.sink = sink;
    }

    public final void printLine(String line) {
        // The cast follows kind, so a sink that does not match its kind throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((PrintStream) this.sink).println((Object) line);
                return;
            default:
                ((PrintWriter) this.sink).println((Object) line);
        }
    }
}

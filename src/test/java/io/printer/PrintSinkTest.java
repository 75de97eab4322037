/*
 * Checks that PrintSink writes the given text followed by the platform line separator, both when
 * built with 0 and a PrintStream and when built with 1 and a PrintWriter.
 */
package io.printer;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;

import org.junit.Test;

public class PrintSinkTest {
    @Test
    public void printsALineToItsStreamOrWriter() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new PrintSink(0, new PrintStream(bytes, true)).printLine("stream");
        assertEquals("stream" + System.lineSeparator(), bytes.toString());

        StringWriter text = new StringWriter();
        new PrintSink(1, new PrintWriter(text, true)).printLine("writer");
        assertEquals("writer" + System.lineSeparator(), text.toString());
    }
}

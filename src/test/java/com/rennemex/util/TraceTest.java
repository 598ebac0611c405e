/*
 * Checks that traceAt prints a message whose level equals trace.level and drops one whose level is
 * higher.
 */
package com.rennemex.util;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class TraceTest
{
    @Test
    public void tracesAtOrBelowTraceLevelOnly()
    {
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setProperty( "trace.level", "900" );
        // Captures System.out in a buffer; autoflush makes each println reach it at once.
        System.setOut( new PrintStream( bytes, true ) );
        try
        {
            Trace.traceAt( 900, "at" );
            Trace.traceAt( 901, "above" );
        }
        finally
        {
            // Restoring System.out and clearing trace.level keeps later tests in this JVM from
            // inheriting a level of 900.
            System.setOut( out );
            System.clearProperty( "trace.level" );
        }
        assertEquals( "at" + System.lineSeparator(), bytes.toString() );
    }
}

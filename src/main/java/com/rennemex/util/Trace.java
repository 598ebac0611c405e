package com.rennemex.util;

/**
 * Prints trace and warning messages. Tracing is switched on with the system property
 * trace.level: a message prints when its level is at or below that value (0 when unset).
 */
public class Trace
{
    /**
     * Prints a message to System.out when level is at or below the trace.level property.
     *
     * @param   level       The level of the message
     * @param   message     The message
     */
    public static void traceAt( int level, String message )
    {
        // Read straight from the system properties: Utilities.getProperty traces, and would recurse.
        if( level <= Integer.getInteger( "trace.level", 0 ).intValue() )
            System.out.println( message );
    }

    /**
     * Prints a message to System.err, whatever the trace level.
     *
     * @param   message     The message
     */
    public static void warn( String message )
    {
        System.err.println( message );
    }
}

/*
 * Checks that setProperty writes the key to local.properties and that getProperty returns it, both
 * on a first write and on an overwrite.
 */
package com.rennemex.util;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

import org.junit.Test;

/** In a JVM of its own, so the first setProperty finds no properties read yet and no file. */
public class SetPropertyTest
{
    /**
     * Loads the file with a fresh Properties rather than through Utilities, so the check sees what
     * is on disk and not a value Utilities holds in memory.
     */
    private static String inFile( String key ) throws IOException
    {
        Properties p = new Properties();
        try( FileInputStream in = new FileInputStream( Utilities.LOCAL_PROPERTIES ) )
        {
            p.load( in );
        }
        return p.getProperty( key );
    }

    @Test
    public void setPropertyWritesFileAndReadsBack() throws IOException
    {
        File local = new File( Utilities.LOCAL_PROPERTIES );
        // The file must not exist before the first setProperty; delete simply returns false when
        // it is already absent.
        local.delete();
        try
        {
            Utilities.setProperty( "sp.key", "one" );
            assertEquals( "one", inFile( "sp.key" ) );
            assertEquals( "one", Utilities.getProperty( "sp.key" ) );

            // Rewriting the same key checks that the new value replaces the old one in the file
            // and in getProperty.
            Utilities.setProperty( "sp.key", "two" );
            assertEquals( "two", inFile( "sp.key" ) );
            assertEquals( "two", Utilities.getProperty( "sp.key" ) );
        }
        finally
        {
            // Runs even when an assertion fails, so no file is left for later runs.
            local.delete();
        }
    }
}

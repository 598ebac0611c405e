/*
 * Exercises the property lookups, the process runner and the path separator conversions in
 * Utilities, writing local.properties with set modification times so that each test controls when
 * the file counts as changed.
 */
package com.rennemex.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Test;

public class UtilitiesTest
{
    private static final File LOCAL = new File( Utilities.LOCAL_PROPERTIES );
    /**
     * Each write adds ten seconds, so two writes within the file system's time resolution still
     * get different modification times.
     */
    private static long stamp = 1000000000000L;

    /** Writes local.properties with a modification time that differs from every earlier one. */
    static void writeLocal( String text ) throws IOException
    {
        try( FileWriter w = new FileWriter( LOCAL ) )
        {
            w.write( text );
        }
        // getPropertyReadsSystemThenFileThenDefault relies on this new time to make "ut.added"
        // visible after the rewrite.
        LOCAL.setLastModified( stamp += 10000 );
    }

    @After
    public void removeLocal()
    {
        LOCAL.delete();
    }

    @Test
    public void getPropertyReadsSystemThenFileThenDefault() throws IOException
    {
        writeLocal( "ut.both=file\nut.fileOnly=fromFile\n" );
        System.setProperty( "ut.both", "system" );
        // The system property wins over the file's value for the same key.
        assertEquals( "system", Utilities.getProperty( "ut.both" ) );
        assertEquals( "fromFile", Utilities.getProperty( "ut.fileOnly" ) );

        writeLocal( "ut.added=later\n" );
        assertEquals( "later", Utilities.getProperty( "ut.added" ) );
        assertEquals( "dflt", Utilities.getProperty( "ut.none", "dflt" ) );
    }

    @Test
    public void unchangedFileIsNotReread() throws IOException
    {
        writeLocal( "ut.kept=file\n" );
        assertEquals( "file", Utilities.getProperty( "ut.kept" ) );
        System.setProperty( "ut.kept", "changed" );
        Utilities.getProperty( "ut.missing" );
        // The test treats a reread as something that would put the file's ut.kept value back, so
        // the system value is unchanged only if the unchanged file was not loaded again.
        assertEquals( "changed", System.getProperty( "ut.kept" ) );
    }

    @Test
    public void rereadLeavesTheFileClosed() throws IOException
    {
        writeLocal( "ut.open=file\n" );
        assertEquals( "file", Utilities.getProperty( "ut.open" ) );
        String file = LOCAL.getCanonicalPath();
        // On Linux each entry in /proc/self/fd links to a file this process holds open; resolving
        // it to a canonical path allows comparison with the properties file.
        try( DirectoryStream<Path> fds = Files.newDirectoryStream( Paths.get( "/proc/self/fd" ) ) )
        {
            for( Path fd : fds )
            {
                assertNotEquals( file, fd.toFile().getCanonicalPath() );
            }
        }
    }

    @Test
    public void runGivesExitCodeOrInvalid()
    {
        assertEquals( 0, Utilities.run( "true" ) );
        // A command that cannot be started gives INVALID_EXIT_CODE rather than an exception.
        assertEquals( Utilities.INVALID_EXIT_CODE, Utilities.run( "no-such-command-rennemex" ) );
    }

    @Test
    public void pathSeperatorsConvertBothWays()
    {
        // Each run of backslashes becomes one "?", and the trailing backslash is dropped: the run
        // of two between dir and file gives one "?".
        assertEquals( "C:?dir?file", Utilities.removePathSeperator( "C:\\dir\\\\file\\" ) );
        assertEquals( "C:\\dir\\file", Utilities.addPathSeperator( "C:?dir?file" ) );
        assertEquals( "", Utilities.removePathSeperator( "" ) );
    }
}

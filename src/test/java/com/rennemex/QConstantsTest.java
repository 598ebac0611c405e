/*
 * Checks that QConstants takes its string constants and its date format from QResource, and that
 * looking up a key the bundle lacks throws MissingResourceException.
 */
package com.rennemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.GregorianCalendar;
import java.util.MissingResourceException;

import org.junit.Test;

public class QConstantsTest
{
    @Test
    public void constantsComeFromQResource()
    {
        assertEquals( "alarms.txt", QConstants.ALARM_LOG_FILENAME_PATH );
        assertEquals( "node.log", QConstants.LOG_INFORMATIONAL_KEY );
        // GregorianCalendar counts months from 0, so month argument 2 formats as 03 under the
        // yyyy-MM-dd HH:mm:ss pattern.
        assertEquals( "2026-03-05 14:07:09", QConstants.DATE_FORMAT.format( new GregorianCalendar( 2026, 2, 5, 14, 7, 9 ).getTime() ) );
    }

    @Test
    public void lookupsReturnBundleValues()
    {
        assertEquals( "events.txt", QConstants.getString( "events_txt" ) );
        // assertSame expects the very formatter object held by the bundle.
        assertSame( QConstants.DATE_FORMAT, QConstants.getObject( "date_formatter" ) );
    }

    @Test( expected = MissingResourceException.class )
    public void missingKeyThrows()
    {
        QConstants.getString( "no_such_key" );
    }
}

/*
 * Runs QConstants with vendor0 naming a bundle that cannot be loaded, and expects the lookup to
 * fall back to the default vendor's bundle alone.
 */
package com.rennemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.BeforeClass;
import org.junit.Test;

/** Loads QConstants with vendor0 naming a bundle that does not exist. */
public class VendorFallbackTest
{
    @BeforeClass
    public static void nameVendors()
    {
        System.setProperty( "vendor", "com.rennemex.test.FirstVendor" );
        System.setProperty( "vendor0", "com.rennemex.test.NoSuchVendor" );
    }

    @Test
    public void missingBundleLeavesOnlyTheDefault()
    {
        // The bundle named by vendor answers "shared" in VendorLookupTest, so the null here shows
        // it is not searched once vendor0 fails.
        assertEquals( "Rennemex", QConstants.getVendorString( "splash.info" ) );
        assertNull( QConstants.getVendorString( "shared" ) );
    }
}

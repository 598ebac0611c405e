/*
 * Checks vendor lookups when several vendor bundles are named: the first bundle holding a key
 * wins, and keys held by none give null.
 */
package com.rennemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.BeforeClass;
import org.junit.Test;

/** Loads QConstants with vendor, vendor0 and vendor1 set, vendor2 unset and vendor3 set. */
public class VendorLookupTest
{
    @BeforeClass
    public static void nameVendors()
    {
        System.setProperty( "vendor", "com.rennemex.test.FirstVendor" );
        System.setProperty( "vendor0", "com.rennemex.test.ObjectVendor" );
        System.setProperty( "vendor1", "com.rennemex.test.SecondVendor" );
        // vendor2 is left unset, so the null expected for splash.info shows that vendor3 and the
        // default bundle are never reached.
        System.setProperty( "vendor3", QConstants.DEFAULT_VENDOR );
    }

    @Test
    public void bundlesAreSearchedInLoadOrder()
    {
        // "shared" resolves from the bundle named by vendor, which is searched first.
        assertEquals( "first", QConstants.getVendorString( "shared" ) );
        assertEquals( "yes", QConstants.getVendorString( "only.second" ) );
        assertNull( QConstants.getVendorString( "absent" ) );
        assertNull( QConstants.getVendorString( "splash.info" ) );
    }

    @Test
    public void vendorStringSkipsNonStringValues()
    {
        // ObjectVendor holds an Integer under "count", so the string lookup passes over it to a
        // bundle searched later, while the object lookup stops at it.
        assertEquals( "seven", QConstants.getVendorString( "count" ) );
        assertEquals( Integer.valueOf( 7 ), QConstants.getVendorObject( "count" ) );
    }
}

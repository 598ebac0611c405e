package com.rennemex.test;

import java.util.ListResourceBundle;

/** A test vendor bundle holding a value that is not a String. */
public class ObjectVendor extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        return new Object[][] { { "count", Integer.valueOf( 7 ) } };
    }
}

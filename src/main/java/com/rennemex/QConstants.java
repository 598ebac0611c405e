/*
 * Looks up localized strings and settings. One fixed main resource bundle serves getString,
 * getObject and most constants. An ordered array of vendor bundles serves the vendor lookups; it
 * is chosen by the vendor and vendorN properties that Utilities reads from system or local
 * properties. Both load once, in declaration order, when the class initializes, so a key missing
 * from the main bundle makes that initialization fail. Every lookup writes a level-900 trace of
 * the key and its result.
 */
package com.rennemex;

import com.rennemex.util.Trace;
import com.rennemex.util.Utilities;

import java.text.DateFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class QConstants
{
    private static final ResourceBundle BUNDLE        = ResourceBundle.getBundle("com.rennemex.QResource");
    /**
     * Built before the constants below; getVendorResource reads DEFAULT_VENDOR, which is a
     * compile-time constant string and so already holds its value at this point.
     */
    private static final ResourceBundle VENDOR_BUNDLES[] = getVendorResource();

    public static String getString( String key )
    {
        String s = BUNDLE.getString( key );
        Trace.traceAt( 900, "returning Bundle String:  " + s + " from key:  " + key + "." );
        return s;
    }

    public static Object getObject( String key )
    {
        Object o = BUNDLE.getObject( key );
        Trace.traceAt( 900, "returning Bundle Object:  " + o + " from key:  " + key + "." );
        return o;
    }

    /**
     * Searches the vendor bundles in array order and returns the first value found, so a key in
     * the plain vendor bundle wins over vendor0, which wins over vendor1. Bundles lacking the key
     * throw and are skipped, and null is returned when none has it.
     */
    public static String getVendorString( String key )
    {
        String s = null;
        for( int i = 0; i < VENDOR_BUNDLES.length; i++ )
        {
            try
            {
                s = VENDOR_BUNDLES[i].getString( key );
                if( s != null )
                    break;
            }
            catch( Exception e )
            {
            }
        }

        Trace.traceAt( 900, "returning Vendor String:  " + s + " from key:  " + key + "." );
        return s;
    }

    /**
     * Same ordered search as getVendorString, but returns any object type.
     */
    public static Object getVendorObject( String key )
    {
        Object o = null;
        for( int i = 0; i < VENDOR_BUNDLES.length; i++ )
        {
            try
            {
                o = VENDOR_BUNDLES[i].getObject( key );
                if( o != null )
                    break;
            }
            catch( Exception e )
            {
            }
        }

        Trace.traceAt( 900, "returning Vendor Object:  " + o + " from key:  " + key + "." );
        return o;
    }

    /**
     * Works in two passes: the first counts bundle names to size the array, the second loads them.
     * Names come from vendor, then vendor0, vendor1 and so on up to the first missing index. With
     * vendor=a, vendor0=b, vendor1=c and no vendor2, the array is [a, b, c], and a later vendor3
     * is never read.
     */
    private static final ResourceBundle[] getVendorResource()
    {
        ResourceBundle returnBundle[] = null;
        int idx = 0, j = 0;

        //Find the resource keys
        if( Utilities.getProperty( "vendor" ) != null )
            j++;
        String s;
        do
        {
            s = Utilities.getProperty( "vendor" + idx );
            idx++;
            if( s != null )
                j++;
        } while( s != null );

        Trace.traceAt( 900, "We found " + j + " resource bundles." );
        returnBundle = new ResourceBundle[j];
        j = 0;
        idx = 0;
        try
        {
            s = Utilities.getProperty( "vendor" );
            if( s != null )
            {
                returnBundle[j] = ResourceBundle.getBundle( s );
                j++;
            }
            do
            {
                s = Utilities.getProperty( "vendor" + idx );
                idx++;
                if( s != null )
                {
                    Trace.traceAt( 900, "Trying to load resource with key '" + s + "'." );
                    returnBundle[j] = ResourceBundle.getBundle( s );
                    Trace.traceAt( 900, "Loaded resource with key '" + s + "'." );
                    j++;
                }
            } while( s != null );
        }
        catch( MissingResourceException mre )
        {
            // One bundle that fails to load discards the others and leaves a one-element array
            // holding only the default vendor bundle; if even that is absent, the process exits
            // with status 1.
            Trace.warn( "Failed to load vendor resource: " + s );
            returnBundle = new ResourceBundle[1];
            try
            {
               returnBundle[0] = ResourceBundle.getBundle( DEFAULT_VENDOR );
            }
            catch( MissingResourceException e )
            {
               System.out.println( "Fatal Error: No vendor resource!" );
               System.exit( 1 );
            }
         }

        return returnBundle;
    }

    public static final String VENDOR_RESOURCE_KEY 		= "vendor";
    public static final String DEFAULT_VENDOR 			= "com.rennemex.qms.hba.vendor.rennemex.VendorResource";

    /**
     * Unlike the literal keys around them, these key strings are read from the main bundle, so
     * each needs its entry to exist there.
     */
    public static final String BROWSER_LOCATION_KEY     = BUNDLE.getString( "node_browser_location" );
    public static final String SPLASH_DELAY_KEY 		= "splash.delay";
    public static final String SPLASH_INFO_KEY 			= "splash.info";
    public static final String PAINT_VERSION_KEY 		= "paint.ver";

    public static final String DEFAULT_BROWSER_LOCATION = BUNDLE.getString( "iexplore_exe" );
    
    public static final String WARNING_DISPLAY_KEY      = BUNDLE.getString( "warn_display_key" );
    public static final String WARNING_PERSIST_KEY      = BUNDLE.getString( "node_option_warning_persist_enable" );
    public static final String CONFIG_CHANGE_PERSIST_KEY= BUNDLE.getString( "node_option_config_change_persist_enable" );
    public static final String CONFIG_ALARM_KEY         = "node.option.config.change";
    public static final String ALARM_LOG_FILENAME_PATH 	= BUNDLE.getString( "alarms_txt" );
    public static final String EVENT_LOG_FILENAME_PATH 	= BUNDLE.getString( "events_txt" );
    public static final String HOST_LOG_FILENAME_PATH 	= BUNDLE.getString( "hosts_txt" );
    public static final String ALARM_LOG_SIZE_KEY 	    = BUNDLE.getString( "node_alarm_log_size" );
    public static final String EVENT_LOG_SIZE_KEY 	    = BUNDLE.getString( "node_log_size" );     
    public static final String LOG_INFORMATIONAL_KEY    = BUNDLE.getString( "node_log" );
    public static final String LOG_WARNING_KEY          = BUNDLE.getString( "node_log_warning" );
    public static final String PORT_NUMBER_KEY 			= "node.instance.portnumber";


    /**
     * The bundle entry must be a DateFormat object, or the cast fails during class initialization.
     */
    public static final DateFormat DATE_FORMAT = (DateFormat)getObject( "date_formatter" );
    public static final String LOG_DATA_DELIMETER = ", ";

}

import com.rennemex.QConstants;
import com.rennemex.util.Utilities;

import java.util.Date;

/**
 * Sets KEY to VALUE in local.properties, reads it back, and prints a few constants.
 */
public class Example
{
    public static void main( String[] args )
    {
        Utilities.setProperty( args[0], args[1] );
        System.out.println( args[0] + " = " + Utilities.getProperty( args[0] ) );
        System.out.println( "Alarm log:   " + QConstants.ALARM_LOG_FILENAME_PATH );
        System.out.println( "Today:       " + QConstants.DATE_FORMAT.format( new Date() ) );
        System.out.println( "Vendor:      " + QConstants.getVendorString( "splash.info" ) );
    }
}

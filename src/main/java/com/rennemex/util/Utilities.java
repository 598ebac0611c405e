package com.rennemex.util;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * The Utilities class defines methods and constants that are used or shared by other classes.
 */
public class Utilities 
{

/**
 * The invalid exit code.  
 * Used when unable to get exit code. 
*/
  public static final int   INVALID_EXIT_CODE         = -1;

  public static final String LOCAL_PROPERTIES = new String( "local.properties" );
    /* Local Properties File Name                       */



/* Local Variables                                              ***************************************/
  private static long lLocalModified =	-1;
    /* Last Modifed Time of Local Properties File           */
  private static Properties localProperties =	null;
    /* The Local Properties Object                          */
  private static Properties oldLocalProperties = null;
    /* The Old Local Properties                             */
  private static File localFile = new File( LOCAL_PROPERTIES );
    /* Local Properties File                                */

/**
 * Get System Property with either a given key or a default value
 * 
 * @param	key			The Key
 * @param	defVal		A default value
 */
  public static String getProperty( String key, String defVal )
  { 
    Trace.traceAt( 900, "In Utilities.getProperty (key, default)." );
		// System properties take precedence. The local file is consulted only on a miss, and
		// defVal applies only after that reread.
		String sReturn = System.getProperty( key );
	
	// Check to see if the property was found in the system properties. If 
	// not, read properties again and see if the property can now be found.
		if (sReturn == null)
    {
      readPropertiesFile();
			sReturn = System.getProperty( key, defVal );
    }
    Trace.traceAt( 900, "Out Utilities.getProperty (key, default).  Return:  " + sReturn + "." );
		return sReturn;
  }

/**
 * Get System Property that matches a given key
 * 
 * @param	key			The Key
 */
  public static String getProperty( String key )
  {
    Trace.traceAt( 900, "In Utilities.getProperty." );
		String sReturn = System.getProperty( key );
	
	// Check to see if the property was found in the system properties. If 
	// not, read properties again and see if the property can now be found.
		if (sReturn == null) {
            // A miss rereads local.properties when its modification time differs from
            // lLocalModified. This lets keys added to the file while running be found without a
            // restart.
            readPropertiesFile();
			sReturn = System.getProperty( key );
            if (sReturn == null) {
                 Trace.warn( "Unable to Read Properties File for Key: " + key );
            }
        }
		Trace.traceAt( 900, "Out Utilities.getProperty.  Return:  " + sReturn + "." );
		return sReturn;
  }

/**
 * Set a property 
 * 
 * @param	key			The Key
 * @param	sValue	The value for the key
 */
  public static void setProperty( String key, String sValue )
  {
    Trace.traceAt( 900, "In Utilities.setLocalProperty." );
    try
    {
      // Once a read has installed localProperties as the system properties, the new value is also
      // visible through System.getProperty.
      if( localProperties != null )
      {
        localProperties.put( key, sValue );
        writePropertiesFile();
      }
      else
      {
        // Reading first creates localProperties. If the load fails, it still exists but holds only
        // the system properties as defaults, so the file written then contains just this key.
        readPropertiesFile();
        localProperties.put( key, sValue );
        writePropertiesFile();
      }
    }
	catch( Exception e )
	{
	  Trace.warn("Unable to update Local Properties File " );
	  Trace.warn( "Exception:  " + e.toString() );
    }
    Trace.traceAt( 900, "Out Utilities.setLocalProperty." );
  }

/**
 * Reads the Local Properties File and sets the System Properties to use it. 
 */
  private static void readPropertiesFile()
  {
    Trace.traceAt( 900, "In Utilities.readLocalPropertiesFile." );
    try
    {
      if( hasPropertiesFileChanged() )	// If the file has changed, reset system properties to reread file
      {
        oldLocalProperties = localProperties;	// Save the old properties
        // Wrapping the current system properties as defaults keeps them visible, while entries
        // from the file override any system property of the same name.
        localProperties = new Properties( System.getProperties() );	//	Create new Properties backed by the System Properties

        try( BufferedInputStream in = new BufferedInputStream( new FileInputStream( LOCAL_PROPERTIES ) ) )
        {
          localProperties.load( in );  // load the file
        }
        // Replaces the JVM-wide system properties, so every later System.getProperty in the
        // process sees the file values.
        System.setProperties( localProperties ); //Reset the System Properties
      }
    }
    catch( Exception e )
		{
	  	Trace.warn("Failed to Read Local Properties File." );
	  	Trace.warn( "Exception:  " + e.toString() );
    }
    Trace.traceAt( 900, "Out Utilities.readLocalPropertiesFile." );
	}

/**
 * Writes the Local Properties to the Local Properties File
 */
  private static void writePropertiesFile()
  {
    Trace.traceAt( 900, "In Utilities.writeLocalPropertiesFile." );
    try
    {
		  // store writes only the entries held directly in localProperties, not the system
		  // properties behind them, and it replaces the whole file.
		  try( FileOutputStream out = new FileOutputStream( LOCAL_PROPERTIES ) )
		  {
		    localProperties.store( out, "Properties File" );
		  }
    }
	  catch( Exception e )
	  {
		  Trace.warn("Failed to write Local Properties File." );
	  	Trace.warn( "Exception:  " + e.toString() );
    }
    Trace.traceAt( 900, "Out Utilities.writeLocalPropertiesFile." );
	}

/**
 * Tests if the Properties File has changed since last time read.
 *
 * @return	true if the file has changed, false if it has not.
 */
  private static boolean hasPropertiesFileChanged()
  { 
    Trace.traceAt( 900, "In Utilities.hasLocalPropertiesFileChanged." );
		// lastModified is 0 when the file does not exist.
		long l = localFile.lastModified();
		boolean state =( lLocalModified != l );
		lLocalModified = l;
    Trace.traceAt( 900, "Out Utilities.hasLocalPropertiesFileChanged.  Return:  " + state + "." );
		return state;
  }

/**
 * Tests if a particular property differs from the previously loaded value
 *
 * @return	false if the property differs, true otherwise.
 */
  private static boolean hasSectionChanged( String sRow )
  { 
    String s;
    String sPrev;
    Trace.traceAt( 900, "In Utilities.hasLocalSectionChanged." );
    s = System.getProperty( sRow );
    sPrev = oldLocalProperties.getProperty( sRow );
    if( oldLocalProperties != null && !s.equalsIgnoreCase( sPrev ) )
    {
      boolean state = false;
      Trace.traceAt( 900, "Out Utilities.hasLocalSectionChanged.  Return:  " + state + "." );
      return state;
    }
    else
    {
      boolean state = true;
      Trace.traceAt( 900, "Out Utilities.hasLocalSectionChanged.  Return:  " + state + "." );
      return state;
    }
  }

/**
 * Runs a command line.
 *
 * @param	command			The command line
 */
  public static int run( String command )
  {
    Runtime r = Runtime.getRuntime();
    Process p = null;
    int iExit = INVALID_EXIT_CODE;
    Trace.traceAt( 900, "In Utilities.run." ); 
    try
    {
      Trace.traceAt( 900, "Starting Command Line:  " + command + "." );
      // exec starts the command without waiting for it to finish.
      p = r.exec( command );
      try
      {
        // exitValue throws while the process is still running, and that case returns 0. So 0 means
        // either a finished success or a process still running, and -1 means the command could not
        // be started.
        iExit = p.exitValue();
      }
      catch( Exception e )
      {
        Trace.warn("Unable to get exit code from running process Exception:  " + e.toString() + "." );
        iExit = 0;
      }
    }
    catch( Exception e )
    {
      Trace.warn( "Unable to execute command line:  " + command + " Exeception:  " + e.toString() + "." );
    }
    Trace.traceAt( 900, "Out Utilities.run." ); 
    return iExit;
  }

/**
 * Replaces all back slashes in a string with '?' and returns the string.
 * 
 * @param	sPath			the path
 */
  public static String removePathSeperator( String sPath )
  {
    Trace.traceAt( 900, "In Utilities.removePathSeperator." ); 
    StringBuffer sbTemp = new StringBuffer( "" );
    String sSep = new String( "\\\\" ); // Double Back Slash = One Back Slash
    // The string acts as a delimiter set, so only a backslash splits. Runs of backslashes
    // collapse, and leading or trailing ones are dropped: "C:\dir\\file\" becomes "C:?dir?file".
    // Empty or separator-only input gives an empty string.
    StringTokenizer st = new StringTokenizer( sPath, sSep );
	  while( st.hasMoreTokens() )
    {
      sbTemp.append( st.nextToken() );
      // A separator goes only between tokens, never after the last one.
      if( st.countTokens() >= 1 )
        sbTemp.append( "?" ); // Will be converted back to "\" later
    }
    Trace.traceAt( 900, "Out Utilities.removePathSeperator.  Returns:  " + sbTemp.toString() + "." );
    return sbTemp.toString();
  }

/**
 * Replaces all '?' in a string with back slashes and returns the string.
 * 
 * @param	sPath			the path
 */
  public static String addPathSeperator( String sPath )
  {
    Trace.traceAt( 900, "In Utilities.addPathSeperator." ); 
    StringBuffer sbTemp = new StringBuffer( "" );
    String sSep = new String( "?" );
    // This is not an exact inverse. A '?' already present in the original path also turns into a
    // backslash, and collapsed separators stay collapsed. "C:?dir?file" becomes "C:\dir\file".
    StringTokenizer st = new StringTokenizer( sPath, sSep );
	  while( st.hasMoreTokens() )
    {
      sbTemp.append( st.nextToken() );
      if( st.countTokens() >= 1 )
        sbTemp.append( "\\" );
    }
    Trace.traceAt( 900, "Out Utilities.addPathSeperator.  Returns:  " + sbTemp.toString() + "." );
    return sbTemp.toString();
  }

}

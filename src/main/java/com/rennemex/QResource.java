package com.rennemex;

import java.text.SimpleDateFormat;
import java.util.ListResourceBundle;

/**
 * The resource bundle that QConstants resolves its keys and date format from. A class rather than
 * a properties file, since date_formatter must be a DateFormat object.
 */
public class QResource extends ListResourceBundle
{
    private static final Object[][] CONTENTS =
    {
        { "node_browser_location", "node.browser.location" },
        { "iexplore_exe", "iexplore.exe" },
        { "warn_display_key", "warn.display.key" },
        { "node_option_warning_persist_enable", "node.option.warning.persist.enable" },
        { "node_option_config_change_persist_enable", "node.option.config.change.persist.enable" },
        { "alarms_txt", "alarms.txt" },
        { "events_txt", "events.txt" },
        { "hosts_txt", "hosts.txt" },
        { "node_alarm_log_size", "node.alarm.log.size" },
        { "node_log_size", "node.log.size" },
        { "node_log", "node.log" },
        { "node_log_warning", "node.log.warning" },
        { "date_formatter", new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss" ) },
    };

    /**
     * Returns the keys and values of this bundle.
     */
    protected Object[][] getContents()
    {
        return CONTENTS;
    }
}

/*
 * Keeps one process-wide set of settings in static fields, so every caller reads whatever the last
 * setter stored. Creating an instance adds no state of its own. Until set, the values stay at
 * their Java defaults: null for the strings and 0 for the ints. The setters must therefore run
 * before any getter is relied on.
 */
package com.norvalia.BeansLib;

/**
 * Settings of the app the library serves, set once by the login screen: server URL, app name
 * (also the image folder name), database name/version/path, application id, icon and version.
 */
public class CommonSettingGeSe {

    /**
     * Static and shared, so a value written from one screen is seen by every other caller with no
     * copy kept.
     */
    private static String url;
    private static String appName;
    private static String databaseName;
    /**
     * Reads as 0 until setDatabaseVersion runs; there is no separate flag for whether it was ever
     * set.
     */
    private static int databaseVersion;
    private static String databasePath;
    private static String applicationID;
    private static int appIcon;
    private static String version;

    public static String getURL() {
        return url;
    }

    /**
     * Overwrites the shared value for all callers at once, and a later call replaces an earlier
     * one without any check.
     */
    public static void setURL(String url) {
        CommonSettingGeSe.url = url;
    }

    public static String getAppName() {
        return appName;
    }

    public static void setAppName(String appName) {
        CommonSettingGeSe.appName = appName;
    }

    public static String getDatabaseName() {
        return databaseName;
    }

    public static void setDatabaseName(String databaseName) {
        CommonSettingGeSe.databaseName = databaseName;
    }

    public static int getDatabaseVersion() {
        return databaseVersion;
    }

    public static void setDatabaseVersion(int databaseVersion) {
        CommonSettingGeSe.databaseVersion = databaseVersion;
    }

    public static void setDatabasePath(String databasePath) {
        CommonSettingGeSe.databasePath = databasePath;
    }

    public static void setApplicationID(String applicationID) {
        CommonSettingGeSe.applicationID = applicationID;
    }

    public static void setAppIcon(int appIcon) {
        CommonSettingGeSe.appIcon = appIcon;
    }

    public static String getVersion() {
        return version;
    }

    public static void setVersion(String version) {
        CommonSettingGeSe.version = version;
    }
}

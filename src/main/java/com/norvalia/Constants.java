/*
 * Static fields hold process-wide state that any screen reads or writes. They start at Java
 * defaults (0 or null) until assigned and are lost when the process ends.
 */
package com.norvalia;

import android.app.AlertDialog;

import java.util.ArrayList;

/**
 * Values shared by the whole app: request timeout, the logged-in member's type and retailer level,
 * the theme name, the alert shown last and the list cleared on logout.
 */
public class Constants {

    /** Request timeout in milliseconds. */
    public static int connectTimeout = 30000;
    public static int membertype;
    public static int rtlevel;
    public static AlertDialog toastDialog;
    public static String themeDetail;
    public static ArrayList<String> finalArray;
}

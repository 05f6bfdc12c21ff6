/*
 * Receives the loaded bill payment report rows as one list.
 */
package com.norvalia.InterfaceLib;

import com.norvalia.BeansLib.OfflineReportGeSe;

import java.util.ArrayList;

/**
 * Bill payment report loaded.
 */
public interface offlinerptCallback {
    void run(ArrayList<OfflineReportGeSe> returnArray);
}

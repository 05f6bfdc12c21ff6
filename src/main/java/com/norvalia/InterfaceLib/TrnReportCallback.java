/*
 * Shares its bean type, TrnReportStatusGeSe, with the status callback.
 */
package com.norvalia.InterfaceLib;

import com.norvalia.BeansLib.TrnReportStatusGeSe;

import java.util.ArrayList;

/**
 * Transaction report loaded.
 */
public interface TrnReportCallback {
    void run(ArrayList<TrnReportStatusGeSe> result);
}

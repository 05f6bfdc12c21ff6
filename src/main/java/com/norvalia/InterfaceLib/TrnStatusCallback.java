/*
 * Same signature and bean type as the report callback, kept as a separate interface.
 */
package com.norvalia.InterfaceLib;

import com.norvalia.BeansLib.TrnReportStatusGeSe;

import java.util.ArrayList;

/**
 * Transaction status loaded.
 */
public interface TrnStatusCallback {
    void run(ArrayList<TrnReportStatusGeSe> result);
}

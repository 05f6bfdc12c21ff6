/*
 * Delivers the loaded request rows to the implementer as one list.
 */
package com.norvalia.InterfaceLib;

import com.norvalia.BeansLib.TRLDefaultGeSe;

import java.util.ArrayList;

/**
 * Top-up request list loaded.
 */
public interface trlCallback {
    void run(ArrayList<TRLDefaultGeSe> data);
}

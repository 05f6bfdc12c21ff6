/*
 * Delivers the outstanding rows to the implementer in one list.
 */
package com.norvalia.InterfaceLib;

import com.norvalia.BeansLib.MOutstandingGeSe;

import java.util.ArrayList;

/**
 * Member outstanding list loaded.
 */
public interface MOutstandingCallback {
    void run(ArrayList<MOutstandingGeSe> data);
}

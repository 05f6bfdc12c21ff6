/*
 * Receives all the loaded ledger rows at once as a list.
 */
package com.norvalia.InterfaceLib;

import com.norvalia.BeansLib.LedgerGeSe;

import java.util.ArrayList;

/**
 * Ledger loaded.
 */
public interface LedgerCallback {
    void run(ArrayList<LedgerGeSe> ledgerArray);
}

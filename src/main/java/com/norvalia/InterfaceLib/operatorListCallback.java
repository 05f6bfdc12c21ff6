/*
 * Receives every loaded operator row in one ArrayList call.
 */
package com.norvalia.InterfaceLib;

import com.norvalia.BeansLib.OperatorListGeSe;

import java.util.ArrayList;

/**
 * Operator list loaded.
 */
public interface operatorListCallback {
    void run(ArrayList<OperatorListGeSe> data);
}

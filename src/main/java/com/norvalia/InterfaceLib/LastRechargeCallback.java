/*
 * Receives the loaded last-recharge rows as one list per call.
 */
package com.norvalia.InterfaceLib;

import com.norvalia.BeansLib.LastRechargeGeSe;

import java.util.ArrayList;

/**
 * Last recharges loaded.
 */
public interface LastRechargeCallback {
    void run(ArrayList<LastRechargeGeSe> data);
}

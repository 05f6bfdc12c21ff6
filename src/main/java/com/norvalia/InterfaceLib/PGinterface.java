/*
 * The same bean type serves both pattern and group lists here.
 */
package com.norvalia.InterfaceLib;

import com.norvalia.BeansLib.PatternGroupGeSe;

import java.util.ArrayList;

/**
 * Pattern or group list loaded.
 */
public interface PGinterface {
    void run(ArrayList<PatternGroupGeSe> data);
}

/*
 * Receives the loaded strings together in a single ArrayList call.
 */
package com.norvalia.InterfaceLib;

import java.util.ArrayList;

/**
 * Plain text list loaded.
 */
public interface ListCallback {
    void run(ArrayList<String> data);
}

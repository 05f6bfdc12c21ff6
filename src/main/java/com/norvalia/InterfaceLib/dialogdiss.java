/*
 * One method, which other code calls to close the implementer's dialog.
 */
package com.norvalia.InterfaceLib;

/**
 * Implemented by a screen whose open dialog others may close.
 */
public interface dialogdiss {
    void dismiss_dialog();
}

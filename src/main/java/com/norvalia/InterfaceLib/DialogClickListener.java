/*
 * Single no-argument callback; the implementer decides what follows the dialog's end.
 */
package com.norvalia.InterfaceLib;

/**
 * Implemented by the screen hosting a dialog that reports it is done.
 */
public interface DialogClickListener {
    void onFinishEditDialog();
}

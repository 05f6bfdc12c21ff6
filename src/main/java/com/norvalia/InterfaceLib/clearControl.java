/*
 * Two entry points: reset the form, or act on a numeric selection.
 */
package com.norvalia.InterfaceLib;

/**
 * Implemented by a recharge or report screen: clear the form after success, or go on with a
 * selection (a wallet number, 0 after a failed recharge).
 */
public interface clearControl {
    void onClearControl();

    void selectCall(int position);
}

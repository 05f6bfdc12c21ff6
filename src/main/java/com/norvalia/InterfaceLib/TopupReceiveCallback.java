/*
 * One list type, TopupReceiveListGeSe, carries both kinds of top-up result.
 */
package com.norvalia.InterfaceLib;

import com.norvalia.BeansLib.TopupReceiveListGeSe;

import java.util.ArrayList;

/**
 * Top-up list or top-ups received loaded.
 */
public interface TopupReceiveCallback {
    void run(ArrayList<TopupReceiveListGeSe> result);
}

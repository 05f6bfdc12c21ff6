/*
 * Delivers the loaded member rows in one ArrayList per call.
 */
package com.norvalia.InterfaceLib;

import com.norvalia.BeansLib.MemebrListGeSe;

import java.util.ArrayList;

/**
 * Member list loaded.
 */
public interface MemberListCallback {
    void run(ArrayList<MemebrListGeSe> data);
}

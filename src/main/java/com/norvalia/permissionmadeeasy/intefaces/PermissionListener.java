/*
 * Two callbacks keyed by the request code, each with the affected permission names as a list.
 */
package com.norvalia.permissionmadeeasy.intefaces;

import java.util.ArrayList;

/**
 * Result of a permission request: the permissions granted or denied for a request code.
 */
public interface PermissionListener {
    void onPermissionsGranted(int requestCode, ArrayList<String> list);

    void onPermissionsDenied(int requestCode, ArrayList<String> list);
}

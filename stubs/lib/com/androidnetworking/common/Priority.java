// Stand-in for Fast Android Networking's request priority (com.androidnetworking.common.Priority):
// the one value the app uses.
package com.androidnetworking.common;

public enum Priority {
    HIGH
}

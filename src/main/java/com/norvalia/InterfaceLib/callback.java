/*
 * Single-string result callback; the caller's task decides how to read it.
 */
package com.norvalia.InterfaceLib;

/**
 * Result of a request: a status, a message or a text, depending on the task.
 */
public interface callback {
    void run(String result);
}

/*
 * Single no-argument action the dialog runs when its button is pressed.
 */
package com.norvalia.awesomedialoglibrary.interfaces;

/**
 * Action of a dialog button.
 */
public interface Closure {
    void exec();
}

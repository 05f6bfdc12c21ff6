package com.norvalia.BeansLib;

/**
 * Bank row of the UPI screen; only used as a list element type.
 */
public class EKOBankGeSe {
}

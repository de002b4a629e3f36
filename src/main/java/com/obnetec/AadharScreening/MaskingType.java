/*
 * Lists three masking types. RequestData marshals the chosen constant by its name.
 */
package com.obnetec.AadharScreening;

public enum MaskingType {
    MT3,
    MT4,
    MT5
}

/*
 * Stand-in for the DrawView library's capture kinds (the library is not served): only the PNG bytes
 * the signature upload asks for.
 */
package com.byox.drawview.enums;

public enum DrawingCapture {
    BYTES
}

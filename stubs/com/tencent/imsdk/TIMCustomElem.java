/*
 * Stand-in for the Tencent IM SDK (cloud messaging), which is not served with its native code: only
 * the members the app calls; messages reach the listeners the app adds.
 */
package com.tencent.imsdk;

public class TIMCustomElem extends TIMElem {
    private byte[] data;

    public TIMCustomElem() {
        type = TIMElemType.Custom;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}

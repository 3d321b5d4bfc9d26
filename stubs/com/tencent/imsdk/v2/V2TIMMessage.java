// Stand-in for the Tencent IM SDK's V2TIMMessage, which no registry serves. There is no IM server:
// a message is built in place, with its custom payload element.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    private final V2TIMCustomElem customElem = new V2TIMCustomElem();

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }
}

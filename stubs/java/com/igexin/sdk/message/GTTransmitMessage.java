// Stand-in for Getui's GTTransmitMessage: a pass-through push message.
package com.igexin.sdk.message;

public class GTTransmitMessage {
    private final byte[] payload;

    public GTTransmitMessage(byte[] payload) {
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }
}

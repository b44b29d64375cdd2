/*
 * A complete, single-fragment ping control frame with an empty payload that LinkWsInterface.ping
 * sends; it is marked for masking, which RFC 6455 requires of frames a client sends.
 */
package com.baidu.waimai.link.websocket;

import java.nio.ByteBuffer;

import org.java_websocket.exceptions.InvalidFrameException;
import org.java_websocket.framing.Framedata;

public class PingFrame implements Framedata {
    @Override
    public boolean isFin() {
        return true;
    }

    @Override
    public boolean isRSV1() {
        return false;
    }

    @Override
    public boolean isRSV2() {
        return false;
    }

    @Override
    public boolean isRSV3() {
        return false;
    }

    @Override
    public Opcode getOpcode() {
        return Opcode.PING;
    }

    @Override
    public boolean getTransfereMasked() {
        return true;
    }

    @Override
    public ByteBuffer getPayloadData() {
        return ByteBuffer.allocate(0);
    }

    @Override
    public void append(Framedata framedata) {

    }
}

package com.torroren.himerchant.boothprint.print;

/**
 * EventBus message from the print queue back to the screen. Type TYPE_TIP carries text meant
 * for the user (no printer, Bluetooth off, a failed print).
 */
public class PrintMsgEvent {
    public static final int TYPE_TIP = 2;

    public int type;
    public String msg;

    public PrintMsgEvent(int type, String msg) {
        this.type = type;
        this.msg = msg;
    }
}

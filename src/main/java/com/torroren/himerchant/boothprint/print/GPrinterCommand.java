package com.torroren.himerchant.boothprint.print;

/**
 * Fixed ESC/POS commands.
 */
public class GPrinterCommand {
    /** ESC @: initialize the printer, clearing the buffer and the modes. */
    public static final byte[] reset = {0x1B, 0x40};
    /** LF: print the buffer and feed one line. */
    public static final byte[] print = {0x0A};
    /** ESC a n: justification left / centre. */
    public static final byte[] alignLeft = {0x1B, 0x61, 0x00};
    public static final byte[] alignCenter = {0x1B, 0x61, 0x01};
    /** ESC E n: emphasized (bold) on / off. */
    public static final byte[] boldOn = {0x1B, 0x45, 0x01};
    public static final byte[] boldOff = {0x1B, 0x45, 0x00};
}

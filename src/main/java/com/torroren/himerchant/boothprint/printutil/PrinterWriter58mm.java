package com.torroren.himerchant.boothprint.printutil;

/**
 * Receipt writer for 58 mm paper: its 384-dot head holds 32 columns of the 12-dot font.
 */
public class PrinterWriter58mm extends PrinterWriter {

    /**
     * @param parting feed before the cut, 0-255
     * @param width   paper width in mm, 58 for this writer
     */
    public PrinterWriter58mm(int parting, int width) {
        super(parting);
    }

    @Override
    protected int getLineWidth() {
        return 32;
    }
}

package com.torroren.himerchant.boothprint.printutil;

/**
 * Receipt writer for 58 mm paper: its 384-dot head holds 32 columns of the 12-dot font.
 */
public class PrinterWriter58mm extends PrinterWriter {
    private final int mLineWidth;

    /**
     * @param parting feed before the cut, 0-255
     * @param width   paper width in mm; narrower rolls get proportionally fewer columns
     */
    public PrinterWriter58mm(int parting, int width) {
        super(parting);
        mLineWidth = 32 * Math.min(width, 58) / 58;
    }

    @Override
    protected int getLineWidth() {
        return mLineWidth;
    }
}

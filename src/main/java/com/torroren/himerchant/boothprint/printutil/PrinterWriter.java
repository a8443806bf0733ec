package com.torroren.himerchant.boothprint.printutil;

import com.torroren.himerchant.boothprint.print.GPrinterCommand;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.Arrays;

/**
 * Collects one ESC/POS receipt. Text goes out as GBK, so a CJK character takes two columns and
 * its byte count is its width. Subclasses give the columns of one line for their paper.
 */
public abstract class PrinterWriter {
    private static final Charset GBK = Charset.forName("GBK");

    /** Extra feed (0-255 motion units) before the cut, the gap left between receipts. */
    private final int mParting;
    private ByteArrayOutputStream mBos = new ByteArrayOutputStream();

    public PrinterWriter(int parting) {
        mParting = parting;
        write(GPrinterCommand.reset);
    }

    /** Columns of one line at font size 0. */
    protected abstract int getLineWidth();

    public void setAlignLeft() {
        write(GPrinterCommand.alignLeft);
    }

    public void setAlignCenter() {
        write(GPrinterCommand.alignCenter);
    }

    public void setEmphasizedOn() {
        write(GPrinterCommand.boldOn);
    }

    public void setEmphasizedOff() {
        write(GPrinterCommand.boldOff);
    }

    /** GS ! n: size 0 is normal, 1 doubles width and height. */
    public void setFontSize(int size) {
        write(new byte[]{0x1D, 0x21, (byte) (size << 4 | size)});
    }

    public void print(String text) {
        write(text.getBytes(GBK));
    }

    public void printLineFeed() {
        write(GPrinterCommand.print);
    }

    /** A dashed line across the paper. */
    public void printLine() {
        print(repeat('-', getLineWidth()));
    }

    /**
     * Left text at the start and right text at the end of one full line of the given font size.
     * When both do not fit, the left text gets a line of its own.
     */
    public void printInOneLine(String left, String right, int textSize) {
        int lineWidth = getLineWidth() / (textSize + 1);
        int gap = lineWidth - width(left) - width(right);
        if (gap < 1) {
            print(left);
            printLineFeed();
            left = "";
            gap = Math.max(lineWidth - width(right), 0);
        }
        print(left + repeat(' ', gap) + right);
    }

    /**
     * Three columns on one full line: the first from the start, the second ending at two thirds
     * of the line, the third at the end. A first column too wide gets a line of its own.
     */
    public void printInOneLine(String first, String second, String third, int textSize) {
        int lineWidth = getLineWidth() / (textSize + 1);
        int secondEnd = Math.max(lineWidth * 2 / 3, width(second) + 1);
        int gap1 = secondEnd - width(second) - width(first);
        if (gap1 < 1) {
            print(first);
            printLineFeed();
            first = "";
            gap1 = secondEnd - width(second);
        }
        int gap2 = Math.max(lineWidth - secondEnd - width(third), 1);
        print(first + repeat(' ', gap1) + second + repeat(' ', gap2) + third);
    }

    /** GS V 66 n: feed by the parting and cut, leaving one point uncut. */
    public void feedPaperCutPartial() {
        write(new byte[]{0x1D, 0x56, 0x42, (byte) mParting});
    }

    /** The bytes so far; the writer starts over empty. */
    public byte[] getDataAndReset() {
        byte[] data = mBos.toByteArray();
        mBos.reset();
        return data;
    }

    /** The bytes so far; the writer cannot be used afterwards. */
    public byte[] getDataAndClose() {
        byte[] data = mBos.toByteArray();
        mBos = null;
        return data;
    }

    private void write(byte[] bytes) {
        mBos.write(bytes, 0, bytes.length);
    }

    private static int width(String text) {
        return text.getBytes(GBK).length;
    }

    private static String repeat(char c, int count) {
        char[] chars = new char[Math.max(count, 0)];
        Arrays.fill(chars, c);
        return new String(chars);
    }
}

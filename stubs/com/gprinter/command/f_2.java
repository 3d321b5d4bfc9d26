// Stand-in for the Gprinter SDK's label (TSPL) command builder under the obfuscated names the code
// uses (f_2 and its members), which no registry serves. It builds the printer's command bytes
// (text in GB18030) that the caller then sends to the printer.
package com.gprinter.command;

import java.nio.charset.Charset;
import java.util.Vector;

public class f_2 {

    /** Barcode types. */
    public enum a_2 {
        CODE128("128");

        final String value;

        a_2(String value) {
            this.value = value;
        }
    }

    /** Print direction. */
    public enum e_2 {
        FORWARD(0);

        final int value;

        e_2(int value) {
            this.value = value;
        }
    }

    /** Font magnification. */
    public enum g_2 {
        MUL_1(1), MUL_2(2), MUL_3(3), MUL_4(4), MUL_5(5), MUL_6(6), MUL_7(7), MUL_8(8), MUL_9(9), MUL_10(10);

        final int value;

        g_2(int value) {
            this.value = value;
        }
    }

    /** Fonts. */
    public enum h_2 {
        SIMPLIFIED_CHINESE("TSS24.BF2");

        final String value;

        h_2(String value) {
            this.value = value;
        }
    }

    /** Mirror. */
    public enum j_2 {
        NORMAL(0);

        final int value;

        j_2(int value) {
            this.value = value;
        }
    }

    /** Whether a barcode prints its text under it. */
    public enum k_2 {
        EANBEL(1);

        final int value;

        k_2(int value) {
            this.value = value;
        }
    }

    /** Whether the printer answers with its status. */
    public enum l_2 {
        ON("ON");

        final String value;

        l_2(String value) {
            this.value = value;
        }
    }

    /** Rotation. */
    public enum m_2 {
        ROTATION_0(0);

        final int value;

        m_2(int value) {
            this.value = value;
        }
    }

    private static final Charset CHARSET = Charset.forName("GB18030");

    private final Vector<Byte> command = new Vector<>();

    /** Label size in mm. */
    public void Z(int width, int height) {
        add("SIZE " + width + " mm," + height + " mm");
    }

    /** Gap between labels in mm. */
    public void A(int gap) {
        add("GAP " + gap + " mm,0 mm");
    }

    public void w(e_2 direction, j_2 mirror) {
        add("DIRECTION " + direction.value + "," + mirror.value);
    }

    public void R(l_2 mode) {
        add("SET RESPONSE " + mode.value);
    }

    /** Origin of the label, in dots. */
    public void T(int x, int y) {
        add("REFERENCE " + x + "," + y);
    }

    public void e0(b_2.c_2 tear) {
        add("SET TEAR " + tear.value);
    }

    /** Clears the printer's image buffer. */
    public void k() {
        add("CLS");
    }

    public void f0(int x, int y, h_2 font, m_2 rotation, g_2 xScale, g_2 yScale, String text) {
        add("TEXT " + x + "," + y + ",\"" + font.value + "\"," + rotation.value + "," + xScale.value + ","
                + yScale.value + ",\"" + text + "\"");
    }

    public void b(int x, int y, a_2 type, int height, k_2 readable, m_2 rotation, int narrow, int wide, String content) {
        add("BARCODE " + x + "," + y + ",\"" + type.value + "\"," + height + "," + readable.value + ","
                + rotation.value + "," + narrow + "," + wide + ",\"" + content + "\"");
    }

    /** Prints m sets of n copies of the label in the buffer. */
    public void I(int m, int n) {
        add("PRINT " + m + "," + n);
    }

    /** The command bytes built so far. */
    public Vector<Byte> n0() {
        return new Vector<>(command);
    }

    /** Forgets the command bytes built so far. */
    public void l0() {
        command.clear();
    }

    private void add(String line) {
        for (byte b : (line + "\r\n").getBytes(CHARSET)) {
            command.add(b);
        }
    }
}

// Stand-in for the Gprinter SDK's receipt (ESC) command class under the obfuscated name the code uses
// (b_2), which no registry serves. Only its on/off switch (c_2) is used, by the label commands.
package com.gprinter.command;

public class b_2 {

    public enum c_2 {
        ON("ON");

        final String value;

        c_2(String value) {
            this.value = value;
        }
    }
}

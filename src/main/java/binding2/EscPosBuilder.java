package binding2;

import java.io.ByteArrayOutputStream;

/** Collects the bytes of an ESC/POS ticket: commands and text go into one buffer, in order. */
public final class EscPosBuilder {
    public final Object buffer = new ByteArrayOutputStream();

    public EscPosBuilder(int capacityHint) {
    }

    /** Writes each value as one byte. */
    public final void command(int... bytes) {
        ByteArrayOutputStream out = (ByteArrayOutputStream) this.buffer;
        for (int b : bytes) {
            out.write(b);
        }
    }
}

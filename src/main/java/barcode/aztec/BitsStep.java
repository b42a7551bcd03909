package barcode.aztec;

import com.google.zxing.common.BitArray;

/**
 * Writes a fixed bit value of the given width. Value and width are truncated to short.
 */
public final class BitsStep extends Step {
    public final short value;
    public final short width;

    public BitsStep(Step prev, int value, int width) {
      super(prev);
      this.value = (short) value;
      this.width = (short) width;
    }

    @Override
    public final void writeTo(BitArray writer, byte[] data) {
      writer.appendBits(value, width);
    }

    @Override
    public final String toString() {
      // Set the bit above the width so leading zeros are printed, then drop it
      return "<" + Integer.toBinaryString((1 << width) | (value & ((1 << width) - 1)) | (1 << width)).substring(1) + ">";
    }
  }

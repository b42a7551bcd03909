/*
 * Immutable state of an Aztec encoding search: the chain of steps emitted so far, the current
 * mode, the length of a still-open byte run and the total bit cost. Each transition (advance,
 * addByteRun, latchTo, shiftTo) returns a new state that links onto the old step chain, so states
 * share their history. dominates lets a caller drop states that can never be cheaper than another.
 * Latch and shift table entries pack the bit width in the upper 16 bits and the code in the lower
 * 16.
 */
package barcode.aztec;

public final class ParseState {
    public static final ParseState INITIAL_STATE = new ParseState(Step.EMPTY_STEP, 0, 0, 0);

    public final Step step;
    public final int mode;
    public final int byteCount;
    public final int bitCount;

    public ParseState(Step step, int mode, int byteCount, int bitCount) {
      this.step = step;
      this.mode = mode;
      this.byteCount = byteCount;
      this.bitCount = bitCount;
    }

    /**
     * Counts one more byte into the open run, after first latching out of mode 4 or 2 through
     * LATCH_TABLE[mode][0]. The first byte and the 32nd (byteCount 31) cost 18 bits, a 10-bit
     * header plus the byte. The 63rd costs 9, because 63 bytes replace two 10-bit headers with one
     * 21-bit header, a net gain of one bit. Every other byte costs 8.
     */
    public final ParseState advance(int offset) {
      Step step = this.step;
      int mode = this.mode;
      int bitCount = this.bitCount;
      if (mode == 4 || mode == 2) {
        int[] latch = ModeTables.LATCH_TABLE[mode];
        mode = 0;
        int latchModeBitCount = latch[0] >> 16;
        step = new BitsStep(step, latch[0] & 0xffff, latchModeBitCount);
        bitCount += latchModeBitCount;
      }

      int byteCount = this.byteCount;
      int bitCost = (byteCount == 0 || byteCount == 31) ? 18 :
          (byteCount == 62) ? 9 : 8;
      byteCount++;
      ParseState state = new ParseState(step, mode, byteCount, bitCount + bitCost);
      // A byte run may not grow beyond its maximum length
      if (byteCount == 2078) {
        // offset + 1 makes the closed run end just after the byte counted here.
        state = state.addByteRun(offset + 1);
      }
      return state;
    }

    /**
     * Closes the open run as a ByteRunStep ending just before offset, so offset 10 with byteCount
     * 3 records bytes 7 to 9. With no open run the state is returned unchanged.
     */
    public final ParseState addByteRun(int offset) {
      if (byteCount == 0) {
        return this;
      }
      Step step = new ByteRunStep(this.step, offset - byteCount, byteCount);
      return new ParseState(step, mode, 0, bitCount);
    }

    /**
     * Compares this state, charged for a latch into other's mode, with other's bit count. It adds
     * 10 bits when other has an open run and this one has none or a longer one, since that run may
     * still need a header.
     */
    public final boolean dominates(ParseState other) {
      int mySize = bitCount + (ModeTables.LATCH_TABLE[mode][other.mode] >> 16);
      if (other.byteCount > 0 && (byteCount == 0 || byteCount > other.byteCount)) {
        mySize += 10;
      }
      return mySize <= other.bitCount;
    }

    /**
     * Writes an optional latch followed by the character code, which is 4 bits in mode 2 and 5
     * otherwise. The result has byteCount 0 and does not add a ByteRunStep for any open run.
     */
    public final ParseState latchTo(int nextMode, int offset) {
      int latchModeBitCount = 0;
      int bitCount = this.bitCount;
      Step step = this.step;
      if (nextMode != mode) {
        int latch = ModeTables.LATCH_TABLE[mode][nextMode];
        latchModeBitCount = latch >> 16;
        step = new BitsStep(step, latch & 0xffff, latchModeBitCount);
        bitCount += latchModeBitCount;
      }

      int bitCost = nextMode == 2 ? 4 : 5;
      step = new BitsStep(step, offset, bitCost);
      return new ParseState(step, nextMode, 0, bitCount + bitCost);
    }

    /**
     * Emits a shift token sized for the current mode and then a 5-bit character, and stays in the
     * current mode.
     */
    public final ParseState shiftTo(int nextMode, int offset) {
      int shiftModeBitCount = mode == 2 ? 4 : 5;
      int token = ModeTables.SHIFT_TABLE[mode][nextMode];
      Step step = new BitsStep(this.step, token, shiftModeBitCount);
      step = new BitsStep(step, offset, 5);
      return new ParseState(step, mode, 0, bitCount + shiftModeBitCount + 5);
    }

    @Override
    public final String toString() {
      return String.format("%s bits=%d bytes=%d", ModeTables.MODE_NAMES[mode], bitCount, byteCount);
    }
  }

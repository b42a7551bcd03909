/*
 * Computes carousel offsets from a CarouselLayoutManager, with mode choosing the formula; m()
 * reuses l() in one case.
 */
package app.carousel;

import androidx.room.d0_2;

import com.google.android.material.carousel.CarouselLayoutManager;

/**
 * Parent offsets of the carousel; {@code mode} selects which of the two layouts is measured.
 */
public final class CarouselOrientationHelper extends d0_2 {
    public final CarouselLayoutManager layoutManager;
    public final int mode;

    public CarouselOrientationHelper(int i, CarouselLayoutManager manager, int mode) {
        super(i);
        this.mode = mode;
        this.layoutManager = manager;
    }

    /**
     * Mode 0 gives o minus M(), so o 1080 and M() 24 give 1056; other modes return o unchanged.
     */
    public final int l() {
        int end;
        switch (this.mode) {
            case 0:
                end = this.layoutManager.o - this.layoutManager.M();
                break;
            default:
                end = this.layoutManager.o;
                break;
        }
        return end;
    }

    /**
     * Mode 0 always yields 0 because the inner switch repeats the same mode. In other modes it
     * returns l() when R0() is true and 0 otherwise, since the else switch has no case that
     * changes i.
     */
    public final int m() {
        CarouselLayoutManager carouselLayoutManagerRef = this.layoutManager;
        int i = 0;
        switch (this.mode) {
            case 0:
                switch (this.mode) {
                    case 0:
                        break;
                    default:
                        i = carouselLayoutManagerRef.N();
                        break;
                }
                return i;
            default:
                if (carouselLayoutManagerRef.R0()) {
                    i = l();
                } else {
                    switch (this.mode) {
                        case 0:
                            i = carouselLayoutManagerRef.L();
                            break;
                        default:
                            break;
                    }
                }
                return i;
        }
    }
}

package units;

import app.book.db.ScreenUtils;

/** Sizes in dp as pixels (the library grid's spacing). */
public final class Dimens {
    private Dimens() {
    }

    public static float dp(float dp) {
        return ScreenUtils.dpToPx(dp);
    }
}

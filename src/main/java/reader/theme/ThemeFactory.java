/*
 * Maps a stored theme key to a newly created ReaderTheme on every call; the keys it accepts are
 * the getKey values of the theme classes.
 */
package reader.theme;

import group.deny.reader.config.ReaderTheme;

public final class ThemeFactory {
    public static final ThemeFactory INSTANCE = new ThemeFactory();

    public final ReaderTheme createTheme(String theme) {
        // Unmatched keys fall through to WhiteTheme.
        switch (theme.hashCode()) {
            // Each case label is checked against the key's hashCode, and equals then confirms the
            // exact string; a failed equals falls through the cases below it down to the "theme.2"
            // line, which returns WhiteTheme unless the key is exactly "theme.2". A null key
            // throws on hashCode.
            case -1469461790:
                if (theme.equals("night_theme")) {
                    return new NightTheme();
                }
            default:
            case -1349702324:
                if (theme.equals("theme.1")) {
                    return new CreamTheme();
                }
            case -1349702323:
                return theme.equals("theme.2") ? (ReaderTheme) (new YellowTheme()) : new WhiteTheme();
            case -1349702322:
                return theme.equals("theme.3") ? (ReaderTheme) (new PinkTheme()) : new WhiteTheme();
            case -1349702321:
                return theme.equals("theme.4") ? (ReaderTheme) (new WhiteTheme()) : new WhiteTheme();
            case -1349702320:
                return theme.equals("theme.5") ? (ReaderTheme) (new GreenTheme()) : new WhiteTheme();
        }
    }
}

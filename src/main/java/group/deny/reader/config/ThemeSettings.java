package group.deny.reader.config;

/**
 * What the reader's payment and unlock cards take from the reader theme: whether it is a night
 * theme and its id (the theme key).
 */
public final class ThemeSettings {
    public final boolean nightTheme;
    public final String themeId;

    public ThemeSettings(boolean nightTheme, String themeId) {
        this.nightTheme = nightTheme;
        this.themeId = themeId;
    }

    public boolean getNightTheme() {
        return nightTheme;
    }

    public String getThemeId() {
        return themeId;
    }
}

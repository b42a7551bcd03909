/*
 * Keeps at most one Checkable child checked at a time, like a radio group, and applies the chosen
 * reader setting. Every child gets an id and a click handler when it is added or inflated, so a
 * click reaches setChecked with that id. setChecked checks the new child, unchecks the previous
 * one, records checkedId, and then hands the id to the registered ReaderSettingBinder. Its
 * actionId decides whether the id picks a reader theme or a page flip animation. The theme path
 * restyles the reader fragment's bars, toolbar and menu, while the animation path updates the page
 * view and stores the index in preferences.
 */
package elritix.io.component.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.framework.common.ui.reader_group.ReaderEventListener;
import app.framework.common.ui.reader_group.WelvaNoFragment;

import databinding.ReaderGroupFragBinding;

import com.velnolor.app.R;
import com.velnolor.app.ui.reader.ReaderActivityCallback;
import com.velnolor.app.ui.reader.ReaderSettingBinder;
import com.velnolor.app.ui.reader.ReaderSettingView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import group.deny.reader.config.ReaderOptions;
import group.deny.reader.config.ReaderTheme;

import java.util.Map;


import ui.banner.OnCheckedChangeListener;

import settings.ReaderPreferences;

import reader.theme.ThemeFactory;

public final class RadioGroupLayout extends LinearLayout implements View.OnClickListener {
    /**
     * Id of the checked child, or -1 when none is checked yet. setChecked compares against it, so
     * choosing the child that is already checked does nothing and fires no listener.
     */
    public int checkedId = -1;
    public OnCheckedChangeListener checkedChangeListener;

    public RadioGroupLayout(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    /**
     * Gives the child a generated id when it has none (-1) and routes its clicks here, so
     * setChecked can later find it with findViewById.
     */
    @Override public final void addView(View view) {
        super.addView(view);
        int id = view.getId();
        if (id == -1) {
            view.setId(View.generateViewId());
        }
        view.setOnClickListener(this);
    }

    /**
     * Only Checkable children change the selection; clicks on any other child are still passed to
     * the analytics click tracker.
     */
    @Override public final void onClick(View v) {
        boolean isCheckable = v instanceof Checkable;
        if (isCheckable) {
            int id =  v.getId();
            setChecked(id);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    /**
     * Applies the same id and click setup as addView to every child present after inflation.
     */
    @Override public final void onFinishInflate() {
        super.onFinishInflate();
        int index = 0;
        for (int childCount = this.getChildCount(); index < childCount; ++index) {
            View child = this.getChildAt(index);
            if ((child).getId() == -1) {
                (child).setId(View.generateViewId());
            }

            child.setOnClickListener((View.OnClickListener)this);
        }

    }

    /**
     * Example: with checkedId -1, setChecked(5) checks view 5 and sets checkedId to 5;
     * setChecked(7) then checks 7, unchecks 5 and sets checkedId to 7; setChecked(7) again returns
     * at once. Ids that match no view, or a view that is not Checkable, leave the state unchanged.
     */
    public final void setChecked(int id) {
        if (id != checkedId) {
            View view = this.findViewById(id);
            if (view != null) {
                if (view instanceof Checkable) {
                    ((Checkable)view).setChecked(true);
                    int previousId = checkedId;
                    // The previous id came from a view that was Checkable when it was checked, so
                    // it is cast to Checkable and cleared.
                    if (previousId != -1) {
                        View previousView = this.findViewById(previousId);
                        ((Checkable)previousView).setChecked(false);
                    }
                    checkedId = id;
                    OnCheckedChangeListener listener = checkedChangeListener;
                    if (listener != null) {
                        // setChecked expects the listener to be a ReaderSettingBinder; its
                        // actionId and settingView decide what the new id means.
                        ReaderSettingBinder binder = (ReaderSettingBinder) listener;
                        int mode = binder.actionId;
                        ReaderSettingView settingView = binder.settingView;
                        // actionId 0 treats the id as a theme button; any other value treats it as
                        // a flip animation button.
                        switch (mode) {
                            case 0: {
                                // Reader theme selection
                                Map themeIds = settingView.themeIds;
                                // Kotlin's getValue throws NoSuchElementException when the id has
                                // no entry in themeIds, so every theme button id must be mapped.
                                String themeId = (String) kotlin.collections.MapsKt.getValue(themeIds, id);
                                ReaderActivityCallback callback = settingView.settingChangeListener;
                                if (callback != null) {
                                    // The theme object is built only when a callback exists, since
                                    // it is used only to restyle the fragment.
                                    ReaderTheme theme = ThemeFactory.INSTANCE.createTheme(themeId);
                                    WelvaNoFragment fragment = ((ReaderEventListener) callback).fragment;
                                    WelvaNoFragment.requireBinding(fragment).readerMenu.setNightTheme(theme.isDark());
                                    // Example: moving from a light theme to a dark one stores the
                                    // light theme's key as dayTheme; dark to dark or dark to light
                                    // leaves dayTheme alone. The check must run before
                                    // options.theme is replaced, or it would compare the new theme
                                    // with itself.
                                    ReaderOptions options = fragment.getReaderLayout().options;
                                    // Remember the day theme when switching from day to night
                                    if (theme.isDark() && !options.theme.isDark()) {
                                        options.dayTheme = options.theme.getKey();
                                        // Kept in the config too, which is saved, so Day finds it after a reopen.
                                        fragment.getReaderLayout().config.restoreTheme = options.dayTheme;
                                    }
                                    options.theme = theme;
                                    fragment.getReaderLayout().config.theme = theme;
                                    // Sets bit 8 in changedFlags without clearing bits set
                                    // earlier, before observers are notified.
                                    options.changedFlags |= 8;
                                    // Runs after theme and flag are set, so anything reacting to
                                    // the change sees the new theme.
                                    fragment.getReaderLayout().options.notifyChanged();

                                    ReaderGroupFragBinding pageBinding = fragment.getBinding();
                                    ReaderOptions pageOptions = fragment.getReaderLayout().options;
                                    Context pageContext = fragment.requireContext();
                                    // Options are read back after the assignment above, so the top
                                    // bar gets the new theme's background, as do the menu,
                                    // outline, title and icons below.
                                    Drawable pageBackground = pageOptions.theme.getBackground(pageContext, true);
                                    pageBinding.readerTopBar.setBackground(pageBackground);

                                    ReaderGroupFragBinding menuBinding = fragment.getBinding();
                                    ReaderOptions menuOptions = fragment.getReaderLayout().options;
                                    Context menuContext = fragment.requireContext();
                                    Drawable menuBackground = menuOptions.theme.getBackground(menuContext, true);
                                    menuBinding.readerMenu.setBackground(menuBackground);

                                    ReaderGroupFragBinding outlineBinding = fragment.getBinding();
                                    // Outline, back arrow and more icon follow theme.isDark(),
                                    // whereas the font icons further down follow only the
                                    // night_theme id.
                                    int outlineRes = fragment.getReaderLayout().options.theme.isDark()
                                            ? R.drawable.background_reader_outline_night
                                            : R.drawable.background_reader_outline_normal;
                                    outlineBinding.readerOutline.setBackgroundResource(outlineRes);

                                    ReaderGroupFragBinding titleBinding = fragment.getBinding();
                                    int titleColor = fragment.getReaderLayout().options.theme.getTextColor();
                                    titleBinding.readerToolbar.setTitleTextColor(titleColor);

                                    ReaderGroupFragBinding navigationBinding = fragment.getBinding();
                                    int navigationIcon = fragment.getReaderLayout().options.theme.isDark()
                                            ? R.drawable.ic_arrow_back_24dp_99fff
                                            : R.drawable.ic_arrow_back_24dp;
                                    navigationBinding.readerToolbar.setNavigationIcon(navigationIcon);

                                    fragment.getBinding().readerToolbar.getMenu().findItem(R.id.more)
                                            .setIcon(fragment.getReaderLayout().options.theme.isDark()
                                                    ? R.drawable.ic_reader_menu_more_99fff
                                                    : R.drawable.ic_reader_menu_more);

                                    // No theme needs extra handling here
                                    switch (themeId) {
                                        case "night_theme":
                                        case "theme.1":
                                        case "theme.2":
                                        case "theme.3":
                                        case "theme.4":
                                        case "theme.5":
                                        default:
                                            break;
                                    }
                                }
                                // The white font icons and the selected state depend only on the
                                // "night_theme" id, not on theme.isDark(). This part runs even
                                // when there is no callback.
                                boolean nightTheme = "night_theme".equals(themeId);
                                ImageView fontSmallIcon = settingView.fontSmallIcon;
                                ImageView fontBigIcon = settingView.fontBigIcon;
                                if (nightTheme) {
                                    fontBigIcon.setImageResource(R.drawable.ic_reader_font_big_white);
                                    fontSmallIcon.setImageResource(R.drawable.ic_reader_font_small_white);
                                } else {
                                    fontBigIcon.setImageResource(R.drawable.ic_reader_font_big);
                                    fontSmallIcon.setImageResource(R.drawable.ic_reader_font_small);
                                }
                                // setSelected on each themed label and control follows the same
                                // night_theme flag as the icons.
                                settingView.themedBrightnessLabel.setSelected(nightTheme);
                                settingView.themedBrightnessBar.setSelected(nightTheme);
                                settingView.themedBrightnessSystem.setSelected(nightTheme);
                                settingView.themedFontLabel.setSelected(nightTheme);
                                settingView.themedFontStyleLabel.setSelected(nightTheme);
                                settingView.themedFontSystem.setSelected(nightTheme);
                                settingView.themedFontLato.setSelected(nightTheme);
                                settingView.themedFontLibre.setSelected(nightTheme);
                                settingView.themedLineLabel.setSelected(nightTheme);
                                settingView.themedLine1.setSelected(nightTheme);
                                settingView.themedLine2.setSelected(nightTheme);
                                settingView.themedLine3.setSelected(nightTheme);
                                settingView.themedLineDefault.setSelected(nightTheme);
                                settingView.themedThemeLabel.setSelected(nightTheme);
                                settingView.themedAnimationLabel.setSelected(nightTheme);
                                // Runs last, after the icons and selected states are set, with the
                                // same theme id string.
                                ReaderSettingView.applyTheme(settingView, themeId);
                                break;
                            }
                            default: {
                                // Page flip animation selection
                                int animationIndex = settingView.flipAnimationIds.indexOf(id);
                                ReaderActivityCallback callback = settingView.settingChangeListener;
                                if (callback != null) {
                                    WelvaNoFragment.requireBinding(((ReaderEventListener) callback).fragment)
                                            .readerPageView.setAnimatorRender(animationIndex);
                                    // Like the page view update, the index is saved only when a
                                    // settings callback is registered.
                                    SharedPreferences preferences = ReaderPreferences.mPreferences2;
                                    SharedPreferences.Editor editor = preferences.edit();
                                    editor.putInt("flip_animation", animationIndex);
                                    // apply() stores the edit in memory at once and writes it to
                                    // disk in the background, so the click handler does not wait
                                    // for the disk write.
                                    editor.apply();
                                }
                                break;
                            }
                        }
                    }

                }
            }
        }
    }
    /**
     * Replaces any earlier listener; passing null stops settings from being applied, though
     * checking and unchecking still work.
     */
    public final void setOnCheckedChangeListener( OnCheckedChangeListener listener) {
        checkedChangeListener = listener;
    }
}

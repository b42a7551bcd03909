/*
 * Opens the reader. It works out the book id, chapter id, source page, source position and an
 * add-to-library flag, either from string extras or from a /novel/read/ deep link, logs a
 * content-view event, then shows a WelvaNoFragment with those values as arguments. openReader runs
 * on a fresh start and on every new intent, replacing the fragment each time, and keeps the parsed
 * values in fields across calls. The back, key, focus and result handlers look the fragment up
 * again on each call, by container id or by tag.
 */
package com.velnolor.app.ui.reader;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.framework.common.ui.reader_group.WelvaNoFragment;
import app.framework.common.ui.reader_group.WelvaNoUtil;

import app.util.ModelMappersKt;

import com.velnolor.app.BaseActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import app.databinding.ReaderBinding;

import group.deny.app.analytics.SensorsAnalytics;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.text.StringsKt;

import app.update.MiscUtils;

import androidx.viewbinding.ViewBinding;

@SensorsDataIgnoreTrackAppViewScreen
public final class ReaderActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    // Read by the end page's click handler before it opens a link; it holds no state.
    public static final int placeholderId = 0;
    /**
     * 0 when the extra is missing or not a number. A deep link that does not match leaves the
     * previous value.
     */
    public int bookId;
    /**
     * A deep link without a chapter segment leaves the value from the previous openReader call.
     */
    public int chapterId;
    /**
     * Set only by a deep link with auto_add_library=true; openReader never sets it back to false.
     */
    public boolean autoAddLibrary;
    /**
     * Keeps "other" only on the deep-link path when source_page is absent. The extras path
     * replaces a missing value with an empty string.
     */
    public String sourcePage = "other";
    /**
     * Set only on the extras path and may be null; it goes to the fragment as is.
     */
    public String sourcePosition;

    /** Reads the book and chapter from the intent or deep link and shows the reader fragment. */
    public final void openReader() {
        int parsedBookId;
        Uri data = getIntent().getData();
        // Without a data URI the launch came with string extras; otherwise the URI is parsed as a
        // deep link.
        if (data == null) {
            String bookIdExtra = getIntent().getStringExtra("book_id");
            int parsedChapterId = 0;
            if (bookIdExtra != null) {
                // toIntOrNull gives null for text such as "12a" or for a number past int range,
                // which becomes 0 rather than throwing.
                Integer bookIdValue = StringsKt.toIntOrNull(bookIdExtra);
                parsedBookId = bookIdValue != null ? bookIdValue.intValue() : 0;
            } else {
                parsedBookId = 0;
            }
            this.bookId = parsedBookId;
            String chapterIdExtra = getIntent().getStringExtra("chapter_id");
            if (chapterIdExtra != null) {
                Integer chapterIdValue = StringsKt.toIntOrNull(chapterIdExtra);
                if (chapterIdValue != null) {
                    parsedChapterId = chapterIdValue.intValue();
                }
            }
            this.chapterId = parsedChapterId;
            String sourcePageExtra = getIntent().getStringExtra("source_page");
            if (sourcePageExtra == null) {
                sourcePageExtra = "";
            }
            this.sourcePage = sourcePageExtra;
            this.sourcePosition = getIntent().getStringExtra("source_position");
        } else {
            String link = data.toString();
            // Example: a link ending /novel/read/123/45 gives bookId 123 and chapterId 45, while
            // /novel/read/123 sets only bookId. find() also matches the pattern inside a longer
            // path.
            Matcher matcher = Pattern.compile("/novel/read/(\\d+)(?:/(\\d+))?").matcher(link);
            if (matcher.find()) {
                String bookGroup = matcher.group(1);
                if (bookGroup == null) {
                    bookGroup = "0";
                }
                // The pattern allows digit runs past int range, and parseInt then throws
                // NumberFormatException.
                this.bookId = Integer.parseInt(bookGroup);
                String chapterGroup = matcher.group(2);
                if (chapterGroup != null) {
                    this.chapterId = Integer.parseInt(chapterGroup);
                }
            }
            String queryParameter = data.getQueryParameter("auto_add_library");
            // equals must also hold, so only the exact lowercase "true" sets the flag. "True" or
            // "1" leave it as it was.
            if (queryParameter != null && queryParameter.hashCode() == 3569038 && queryParameter.equals("true")) {
                this.autoAddLibrary = true;
            }
            String sourcePageParameter = data.getQueryParameter("source_page");
            if (sourcePageParameter != null) {
                this.sourcePage = sourcePageParameter;
            }
        }
        String contentId = String.valueOf(this.bookId);
        ModelMappersKt.requireParameterNotNull(contentId, "bookId");
        com.facebook.appevents.AppEventsLogger fbLogger = SensorsAnalytics.mFbLogger;
        // The fragment is shown only when the shared analytics logger is set. Otherwise the method
        // ends in throwUninitializedProperty and the throw after it, and no fragment is added.
        if (fbLogger != null) {
            fbLogger.logEvent("fb_mobile_content_view", BundleKt.bundleOf(new Pair("fb_content_type", "product"), new Pair("fb_content_id", contentId), new Pair("fb_currency", "USD")));
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            supportFragmentManager.getClass();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            WelvaNoFragment.Companion welvaNoUtil = WelvaNoFragment.Companion;
            int argBookId = this.bookId;
            int argChapterId = this.chapterId;
            boolean argAddLibrary = this.autoAddLibrary;
            String argSourcePage = this.sourcePage;
            String argSourcePosition = this.sourcePosition;
            welvaNoUtil.getClass();
            ModelMappersKt.requireParameterNotNull(argSourcePage, "sourcePage");
            WelvaNoFragment welvaNoFragment = new WelvaNoFragment();
            // The flag travels under add_library, not the deep link's auto_add_library. The keys
            // must match what WelvaNoFragment reads from its arguments.
            welvaNoFragment.setArguments(BundleKt.bundleOf(new Pair("book_id", Integer.valueOf(argBookId)), new Pair("chapter_id", Integer.valueOf(argChapterId)), new Pair("add_library", Boolean.valueOf(argAddLibrary)), new Pair("source_page", argSourcePage), new Pair("source_position", argSourcePosition)));
            // The fragment goes into android.R.id.content under the tag "WelvaNoFragment".
            // onActivityResult finds it by that tag, and the back, key and focus handlers find it
            // by that container id.
            transaction.replace(android.R.id.content, welvaNoFragment, "WelvaNoFragment");
            transaction.commit();
            return;
        }
        ModelMappersKt.throwUninitializedProperty("mFbLogger");
        throw null;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("WelvaNoFragment");
        WelvaNoFragment welvaNoFragment = fragment instanceof WelvaNoFragment ? (WelvaNoFragment) fragment : null;
        if (welvaNoFragment != null) {
            welvaNoFragment.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public final void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(android.R.id.content);
        WelvaNoFragment welvaNoFragment = fragment instanceof WelvaNoFragment ? (WelvaNoFragment) fragment : null;
        // The fragment gets the first chance. The default back behavior runs only when no reader
        // fragment is present or it returns false.
        if (welvaNoFragment == null || !welvaNoFragment.handleBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = getWindow();
        if (window != null) {
            // FLAG_SECURE: keeps the reader out of screenshots and recordings.
            window.addFlags(8192);
        }
        // On recreation the fragment manager restores the reader fragment, so openReader runs only
        // on a fresh start. Calling it here would replace that fragment and log the view again.
        if (bundle != null) {
            return;
        }
        openReader();
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent keyEvent) {
        ModelMappersKt.requireParameterNotNull(keyEvent, "event");
        Fragment fragment = getSupportFragmentManager().findFragmentById(android.R.id.content);
        WelvaNoFragment welvaNoFragment = fragment instanceof WelvaNoFragment ? (WelvaNoFragment) fragment : null;
        if (welvaNoFragment != null) {
            welvaNoFragment.getClass();
        }
        return super.onKeyUp(keyCode, keyEvent);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        ModelMappersKt.requireParameterNotNull(intent, "intent");
        super.onNewIntent(intent);
        // Must come first: openReader reads getIntent(), so without it the previous intent would
        // be parsed again.
        setIntent(intent);
        openReader();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Fullscreen is re-applied each time the window regains focus, but not while the settings
        // view is shown, which is left as it is.
        if (hasFocus) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(android.R.id.content);
            WelvaNoFragment welvaNoFragment = fragment instanceof WelvaNoFragment ? (WelvaNoFragment) fragment : null;
            if (welvaNoFragment != null) {
                ViewBinding viewBinding = welvaNoFragment.binding;
                ModelMappersKt.requireNotNullValue(viewBinding);
                if (!((ReaderBinding) viewBinding).readerSettingView.isShown()) {
                    MiscUtils.setFullscreenUi(welvaNoFragment.requireView());
                }
            }
        }
    }
}

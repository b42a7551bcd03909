/*
 * Small formatting helpers for logging and screens, with no shared state. logMessage writes one
 * fine-level line per queued task event, and formatDuration turns a nanosecond count into a short
 * rounded figure. formatPrice prefixes a two-decimal price with a currency label, and errorMessage
 * picks the text shown for a failed request by its code.
 */
package app.book.db;

import android.content.Context;

import app.framework.common.ui.reader_group.WelvaNoHelpers;
import app.util.ModelMappersKt;

import com.velnolor.app.R;

import java.util.Arrays;
import java.util.Locale;
import java.util.logging.Logger;

import taskqueue.QueuedTask;
import taskqueue.WorkQueue;
import taskqueue.WorkRunner;

public abstract class UiTextUtils {

    public static final void logMessage(QueuedTask task, WorkQueue queue, String message) {
        Logger logger = WorkRunner.companion.logger();
        String queueName = queue.name;
        Object[] args = Arrays.copyOf(new Object[]{message}, 1);
        // Left-aligned and padded to at least 22 characters so task names line up in the log;
        // longer messages are not cut.
        String paddedMessage = String.format("%-22s", args);
        ModelMappersKt.requireNotNullNamed(paddedMessage, "format(format, *args)");
        logger.fine(queueName + " " + paddedMessage + ": " + task.name);
    }

    /**
     * Rounds half away from zero into the largest fitting unit: 999,500 ns or more becomes ms,
     * since (999,500 + 500,000) / 1,000,000 = 1. 1,500 ns gives 2 µs and -1,500 ns gives -2 µs,
     * because the 500 is subtracted before the truncating division on the negative side. The
     * seconds unit carries a trailing space so every unit is three characters.
     */
    public static final String formatDuration(long value) {
        String formatted;
        if (value <= -999500000L) {
            formatted = util.ObjectUtils.appendTwoAndGet(new StringBuilder(), (value - 500000000) / 1000000000, " s ");
        } else if (value <= -999500L) {
            formatted = util.ObjectUtils.appendTwoAndGet(new StringBuilder(), (value - 500000) / 1000000, " ms");
        } else if (value <= 0L) {
            formatted = util.ObjectUtils.appendTwoAndGet(new StringBuilder(), (value - 500) / 1000, " µs");
        } else if (value < 999500L) {
            formatted = util.ObjectUtils.appendTwoAndGet(new StringBuilder(), (value + 500) / 1000, " µs");
        } else if (value < 999500000L) {
            formatted = util.ObjectUtils.appendTwoAndGet(new StringBuilder(), (value + 500000) / 1000000, " ms");
        } else {
            formatted = util.ObjectUtils.appendTwoAndGet(new StringBuilder(), (value + 500000000) / 1000000000, " s ");
        }
        return WelvaNoHelpers.formatString(new Object[]{formatted}, 1, "%6s", "format(format, *args)");
    }

    public static String formatPrice(Float price, String priceCurrency) {
        String format;
        String priceStr = String.format(Locale.getDefault(), "%.2f", new Object[]{price});
        // Null, blank or USD give the US$ label and CNY gives CN¥. Any other code becomes the
        // prefix itself, so 4.5 with EUR gives EUR4.50 where the locale uses a dot.
        if (priceCurrency == null || priceCurrency.trim().isEmpty() || priceCurrency.equals("USD")) {
            format = "US$%s";
        } else if (priceCurrency.equals("CNY")) {
            format = "CN¥%s";
        } else {
            format = priceCurrency + "%s";
        }
        return String.format(Locale.getDefault(), format, new Object[]{priceStr});
    }

    public static final String errorMessage(Context context, String errorMsg, int code) {
        String message;
        ModelMappersKt.requireParameterNotNull(context, "context");
        ModelMappersKt.requireParameterNotNull(errorMsg, "errorMsg");
        // Codes -5, -2 and -1 map to the refresh, common and network hint strings; only other
        // codes show errorMsg as passed.
        if (code == -5) {
            message = context.getString(R.string.error_hint_text_refresh);
            ModelMappersKt.requireNotNullNamed(message, "getString(...)");
        } else if (code == -2) {
            message = context.getString(R.string.error_hint_text_common);
            ModelMappersKt.requireNotNullNamed(message, "getString(...)");
        } else if (code != -1) {
            message = errorMsg;
        } else {
            message = context.getString(R.string.error_hint_text_network);
            ModelMappersKt.requireNotNullNamed(message, "getString(...)");
        }
        return message;
    }

    /** The message the screens show for a failed request: the name they call errorMessage by. */
    public static final String getErrorMessage(Context context, String errorMsg, int code) {
        return errorMessage(context, errorMsg, code);
    }
}

/*
 * Routes links inside the app. Http links go to an in-app web screen or a browser. Velnolor links
 * are rewritten to a navigator URI and sent as a navigation intent limited to this package, and
 * other schemes are ignored. openUrlWithSource fills in default source values, rejects opaque
 * URIs, tags the rest with source_page and source_book_id, then hands off to openUri.
 */
package app.deeplink;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.util.ModelMappersKt;

import com.velnolor.app.ui.login.email.LoginIntents;
import com.velnolor.app.ui.web.ExternalWebActivity;

import group.deny.velnolor.injection.AppInjection;

import java.util.List;

import kotlin.Pair;
import kotlin.text.Regex;

public final class DeepLinkRouter {
    /** In-app route patterns, each paired with a flag. */
    public static final List<Pair<Regex, Boolean>> routeRules;

    static {
        Regex regex = new Regex("/pay$");
        Boolean trueFlag = Boolean.TRUE;
        Pair payRule = new Pair(regex, trueFlag);
        // Each pattern is anchored only at its end; the read rule takes one or two numeric
        // segments, matching both /novel/read/12 and /novel/read/12/3.
        Pair readRule = new Pair(new Regex("/novel/read/\\d+(?:/\\d+)?$"), Boolean.FALSE);
        Pair detailRule = new Pair(new Regex("/novel/detail/\\d+$"), Boolean.FALSE);
        Pair lotteryRule = new Pair(new Regex("/lottery$"), Boolean.FALSE);
        Pair actCenterRule = new Pair(new Regex("/actcenter$"), Boolean.FALSE);
        Pair notificationRule = new Pair(new Regex("/notification$"), trueFlag);
        Pair notificationDetailRule = new Pair(new Regex("/notification/.*+$"), trueFlag);
        Pair payLogRule = new Pair(new Regex("/log/pay$"), trueFlag);
        Pair premiumLogRule = new Pair(new Regex("/log/premium$"), trueFlag);
        Pair genreRule = new Pair(new Regex("/genre$"), Boolean.FALSE);
        Boolean bool = Boolean.FALSE;
        // Entries 0, 5 to 8, 22 and 23 carry TRUE and the other 17 carry FALSE; listOf keeps this
        // array order.
        Pair[] rules = new Pair[24];
        rules[0] = payRule;
        rules[1] = readRule;
        rules[2] = detailRule;
        rules[3] = lotteryRule;
        rules[4] = actCenterRule;
        rules[5] = notificationRule;
        rules[6] = notificationDetailRule;
        rules[7] = payLogRule;
        rules[8] = premiumLogRule;
        rules[9] = genreRule;
        // The possessive .*+ takes any remainder after /ranking/, while the next rule covers the
        // bare /ranking path.
        rules[10] = new Pair(new Regex("/ranking/.*+$"), bool);
        rules[11] = new Pair(new Regex("/ranking$"), bool);
        rules[12] = new Pair(new Regex("/more/\\d+$"), bool);
        rules[13] = new Pair(new Regex("/recommend/\\d+$"), bool);
        rules[14] = new Pair(new Regex("/discount/zone/\\d+$"), bool);
        rules[15] = new Pair(new Regex("/search$"), bool);
        rules[16] = new Pair(new Regex("/account/link$"), bool);
        rules[17] = new Pair(new Regex("/settings$"), bool);
        rules[18] = new Pair(new Regex("/account/info$"), bool);
        rules[19] = new Pair(new Regex("/novel/preview/\\d+$"), bool);
        rules[20] = new Pair(new Regex("/tagbooks$"), bool);
        rules[21] = new Pair(new Regex("/channel/\\d+$"), bool);
        rules[22] = new Pair(new Regex("/member/payment$"), trueFlag);
        rules[23] = new Pair(new Regex("/member/update$"), trueFlag);
        routeRules = kotlin.collections.CollectionsKt.listOf(rules);
    }

    /**
     * Returns false only for a restricted velnolor route while getCacheSize() is 0. Failed
     * launches and unrecognised schemes still return true.
     */
    public static boolean openUri(Context context, Uri uri) {
        ModelMappersKt.requireParameterNotNull(context, "context");
        String uriString = uri.toString();
        ModelMappersKt.requireNotNullNamed(uriString, "toString(...)");
        // Trimming happens before the prefix test, so leading spaces do not hide an http link; the
        // test is case-sensitive, so an uppercase HTTP link skips this branch.
        String link = kotlin.text.StringsKt.trim((CharSequence) uriString).toString();
        if (kotlin.text.StringsKt.startsWith(link, "http", false)) {
            // Both h5 hosts open in ExternalWebActivity after their host prefix is swapped,
            // ignoring case, for the fixed web base; a plain http link keeps its prefix because
            // only the https form is replaced.
            if (ModelMappersKt.equalsNullSafe(uri.getHost(), "h5")) {
                link = kotlin.text.StringsKt.replace(link, "https://h5/", "https://web.example/v1/", true);
                int id = ExternalWebActivity.DEFAULT_ID;
                ExternalWebActivity.open(context, link);
            } else if (ModelMappersKt.equalsNullSafe(uri.getHost(), "h5cdn")) {
                link = kotlin.text.StringsKt.replace(link, "https://h5cdn/", "https://web.example/v1/", true);
                int id = ExternalWebActivity.DEFAULT_ID;
                ExternalWebActivity.open(context, link);
            } else {
                // Other hosts go to any activity accepting a browsable VIEW intent; a launch
                // failure is printed and swallowed, and the method still returns true.
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.addCategory("android.intent.category.BROWSABLE");
                    intent.addCategory("android.intent.category.DEFAULT");
                    intent.setData(Uri.parse(link));
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (ModelMappersKt.equalsNullSafe(uri.getScheme(), "velnolor")) {
            String path = uri.getPath();
            // A URI with no path, such as an opaque one, is matched as the empty string.
            if (path == null) {
                path = "";
            }
            // The first flag decides between the original path and home, and the second gates the
            // launch below.
            Pair<Boolean, Boolean> match = LoginIntents.matchRoute(path);
            boolean known = match.getFirst();
            boolean restricted = match.getSecond();
            // buildUpon keeps the query and fragment, so source_page and source_book_id survive
            // the rewrite; an unknown path with ?a=1 becomes authority navigator, path home, query
            // ?a=1.
            Uri.Builder builder = uri.buildUpon().scheme("velnolor");
            // Unknown paths fall back to the home screen
            Uri target = builder.authority("navigator").path(!known ? "home" : path).build();
            // A restricted route launches only when getCacheSize() is above 0; otherwise nothing
            // starts and false is returned.
            if (!restricted || AppInjection.getCacheSize() > 0) {
                try {
                    Intent intent = new Intent("elritix.intent.action.NAVIGATION");
                    intent.addCategory("android.intent.category.DEFAULT");
                    intent.setData(target);
                    // setPackage limits the intent to activities in this app's own package.
                    intent.setPackage(context.getPackageName());
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                return false;
            }
        }
        return true;
    }

    /** openUrlWithSource under the name the payment pages call it by. */
    public final boolean open(Context context, String url) {
        return openUrlWithSource(context, url);
    }

    /** openUrlWithSource under the name the store screens call it by. */
    public final boolean open(Context context, String url, String sourcePage) {
        return openUrlWithSource(context, url, sourcePage);
    }

    /** openUrlWithSource under the name the detail screen calls it by. */
    public final boolean route(Context context, String url) {
        return openUrlWithSource(context, url);
    }

    public final boolean route(Context context, String url, String sourcePage) {
        return openUrlWithSource(context, url, sourcePage);
    }

    /** Opens a link as it is, without a source page (notifications). */
    public final boolean openUri(Context context, String url) {
        return openUri(context, Uri.parse(url));
    }

    /** Opens the link with the default source page ("other") and source book id ("0"). */
    public final boolean openUrlWithSource(Context context, String url) {
        // Mask 12 sets bits 4 and 8, so both null arguments are replaced by defaults before the
        // null checks.
        return openUrlWithSource(this, context, url, null, null, 12);
    }

    /** Opens the link with the given source page and the default source book id ("0"). */
    public final boolean openUrlWithSource(Context context, String url, String sourcePage) {
        // Mask 8 sets only bit 8, so sourcePage passes through and must not be null.
        return openUrlWithSource(this, context, url, sourcePage, null, 8);
    }

    /**
     * Bits 4 and 8 of {@code defaultsMask} replace the source page and the source book id with their defaults.
     */
    public static boolean openUrlWithSource(DeepLinkRouter deepLinkRouter, Context context, String url, String sourcePage, String sourceBookId, int defaultsMask) {
        // Defaults are applied before the null checks, which is what lets the overloads pass null
        // for the defaulted arguments.
        if ((defaultsMask & 4) != 0) {
            sourcePage = "other";
        }
        if ((defaultsMask & 8) != 0) {
            sourceBookId = "0";
        }
        ModelMappersKt.requireParameterNotNull(context, "context");
        ModelMappersKt.requireParameterNotNull(url, "url");
        ModelMappersKt.requireParameterNotNull(sourcePage, "sourcePage");
        ModelMappersKt.requireParameterNotNull(sourceBookId, "source");
        String trimmed = kotlin.text.StringsKt.trim((CharSequence) url).toString();
        Uri uri = Uri.parse(trimmed);
        // Opaque URIs, whose scheme is not followed by a slash, return false without opening
        // anything.
        if (uri.isOpaque()) {
            return false;
        }
        // A refer query parameter takes the place of sourcePage, so a link ending in ?refer=home
        // with book id 0 gains &source_page=home&source_book_id=0 after its existing query.
        String queryParameter = uri.getQueryParameter("refer");
        if (queryParameter != null) {
            uri = uri.buildUpon().appendQueryParameter("source_page", queryParameter).appendQueryParameter("source_book_id", sourceBookId).build();
            ModelMappersKt.requireNotNullNamed(uri, "build(...)");
        } else {
            uri = uri.buildUpon().appendQueryParameter("source_page", sourcePage).appendQueryParameter("source_book_id", sourceBookId).build();
            ModelMappersKt.requireNotNullNamed(uri, "build(...)");
        }
        return openUri(context, uri);
    }
}

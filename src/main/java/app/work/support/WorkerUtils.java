/*
 * Static helpers for three separate jobs. First, focus-search geometry on Rects: beam overlap,
 * direction, edge-gap and center distances, and a choice between two candidates. Second,
 * WorkManager scheduling, where the enqueue methods pack Pair lists into Data and use the shared
 * workManager field, so that field must be assigned before any of them runs. createWorkRequest
 * maps a worker tag to a one-time request. Third, a lazily cached class loader taken from a
 * "GmsDynamite" thread, plus parsing and checking of Facebook access tokens.
 */
package app.work.support;

import android.graphics.Rect;
import android.os.Build;
import android.os.Looper;

import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Constraints;

import app.framework.common.ui.reader_group.WelvaNoHelpers;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookException;

import group.deny.app.data.worker.AdCovertWorker;
import group.deny.app.data.worker.AddToBookshelfWorker;
import group.deny.app.data.worker.AsyncUserPreferenceWorker;
import group.deny.app.data.worker.BookHistoryPullWorker;
import group.deny.app.data.worker.BookHistoryPushWorker;
import group.deny.app.data.worker.BookshelfPullWorker;
import group.deny.app.data.worker.BookshelfPushWorker;
import group.deny.app.data.worker.DownloadBookWorker;
import group.deny.app.data.worker.FinishBenefitsWorker;
import group.deny.app.data.worker.GetVipDailyRewardsWorker;
import group.deny.app.data.worker.GetVipDailyRewardsWorkerFox;
import group.deny.app.data.worker.H5OfflineCheckWorker;
import group.deny.app.data.worker.InitBookshelfWorker;
import group.deny.app.data.worker.NewUserRecommendWorker;
import group.deny.app.data.worker.PushRegisterWorker;
import group.deny.app.data.worker.ReaderRewardSwitchWorker;
import group.deny.app.data.worker.ReadingReportWorker;
import group.deny.app.data.worker.SaveUserPrefersWorker;
import group.deny.app.data.worker.ShieldChapterWorker;
import group.deny.app.data.worker.SplashActWorker;
import group.deny.common.BindAppIdWorker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import spread.SpreadList;

public abstract class WorkerUtils {
    /**
     * Cached result of getDynamiteClassLoader. Once it is non-null it is returned with no thread
     * lookup. A null here makes the next call try again.
     */
    public static ClassLoader dynamiteClassLoader;
    /**
     * Shared by the enqueue methods and never assigned in this class. enqueueDownloadBook calls it
     * directly, so a null here throws NullPointerException.
     */
    public static WorkManager workManager;
    /**
     * The loader thread found or started by getDynamiteClassLoader. It is stored even when the
     * lookup produced null.
     */
    public static Thread dynamiteLoaderThread;

    // Directions are the View focus constants: 17 left, 33 up, 66 right, 130 down.
    public static boolean isBetterCandidate(int direction, Rect rect, Rect rect2, Rect rect3) {
        // rect is the source, rect2 the first candidate and rect3 the second. The method answers
        // whether rect2 should be preferred over rect3.
        boolean firstOverlaps = isCandidate(direction, rect, rect2);
        boolean secondOverlaps = isCandidate(direction, rect, rect3);
        // rect2 wins only when it lies in the beam, overlapping on the cross axis, and rect3 does
        // not. If both overlap, or neither does, the result is false.
        if (secondOverlaps || !firstOverlaps) {
            return false;
        }
        // If rect3 is not wholly beyond the source's leading edge, rect2 wins at once. For
        // direction 66 with source right=200 and rect3 left=150, 200>150 gives true.
        switch (direction) {
            case 17:
                if (rect.left < rect3.right) {
                    return true;
                }
                break;
            case 33:
                if (rect.top < rect3.bottom) {
                    return true;
                }
                break;
            case 66:
                if (rect.right > rect3.left) {
                    return true;
                }
                break;
            case 130:
                if (rect.bottom > rect3.top) {
                    return true;
                }
                break;
            default:
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
        // For left and right moves, a rect3 lying wholly beyond the source edge still loses to an
        // in-beam rect2.
        if (direction == 17 || direction == 66) {
            return true;
        }
        // Up and down moves compare rect2's gap with the distance to rect3's far edge, floored at
        // 1. For direction 33 with source top=100, rect2 bottom=90 (gap 10) and rect3 top=50,
        // max(1,50)=50, and 10<50 gives true.
        int gapDistance = getGapDistance(direction, rect, rect2);
        switch (direction) {
            case 17:
                return gapDistance < Math.max(1, rect.left - rect3.left);
            case 33:
                return gapDistance < Math.max(1, rect.top - rect3.top);
            case 66:
                return gapDistance < Math.max(1, rect3.right - rect.right);
            case 130:
                return gapDistance < Math.max(1, rect3.bottom - rect.bottom);
            default:
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
    }

    public static boolean isCandidate(int direction, Rect rect, Rect rect2) {
        // Directions 17 and 66 fall through to the vertical-span test at the bottom, while 33 and
        // 130 test horizontal spans. Spans that only touch count as overlapping because the checks
        // are strict. With source left=0, right=100 and rect2 left=100, the result is true.
        if (direction != 17) {
            if (direction == 33) {
                if (rect2.right < rect.left || rect2.left > rect.right) {
                    return false;
                }
                return true;
            }
            if (direction != 66) {
                if (direction != 130) {
                    throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                }
                if (rect2.right < rect.left || rect2.left > rect.right) {
                    return false;
                }
                return true;
            }
        }
        if (rect2.bottom < rect.top || rect2.top > rect.bottom) {
            return false;
        }
        return true;
    }

    public static boolean isInDirection(int direction, Rect rect, Rect rect2) {
        // Tells whether rect2 lies in the given direction from rect. rect2 must reach past rect's
        // trailing edge and its leading edge must be beyond rect's leading edge. For 17 with
        // source left=100, right=200 and rect2 left=20, right=80, 200>80 and 100>20 give true.
        if (direction != 17) {
            if (direction != 33) {
                if (direction != 66) {
                    if (direction != 130) {
                        throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                    }
                    return (rect.top < rect2.top || rect.bottom <= rect2.top) && rect.bottom < rect2.bottom;
                }
                return (rect.left < rect2.left || rect.right <= rect2.left) && rect.right < rect2.right;
            }
            return (rect.bottom > rect2.bottom || rect.top >= rect2.bottom) && rect.top > rect2.top;
        }
        return (rect.right > rect2.right || rect.left >= rect2.right) && rect.left > rect2.left;
    }

    public static int getCenterDistance(int direction, Rect rect, Rect rect2) {
        int center;
        int otherStart;
        int otherHalf;
        // Horizontal moves compare vertical centers, and vertical moves compare horizontal
        // centers. Half sizes use integer division, so odd sizes round down. With rect top=0,
        // height 100 (center 50) and rect2 top=40, height 21 (40+10=50), the distance is 0.
        if (!(direction == 17 || direction == 66)) {
            if (direction == 33 || direction == 130) {
                int left = rect.left;
                center = (rect.width() / 2) + left;
                otherStart = rect2.left;
                otherHalf = rect2.width() / 2;
            } else {
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
            }
        } else {
            int top = rect.top;
            center = (rect.height() / 2) + top;
            otherStart = rect2.top;
            otherHalf = rect2.height() / 2;
        }
        return Math.abs(center - (otherStart + otherHalf));
    }

    public static int getGapDistance(int direction, Rect rect, Rect rect2) {
        int distance;
        // Measures from the source's leading edge to the candidate's facing edge.
        if (direction != 17) {
            if (direction != 33) {
                if (direction != 66) {
                    if (direction != 130) {
                        throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                    }
                    distance = rect2.top - rect.bottom;
                } else {
                    distance = rect2.left - rect.right;
                }
            } else {
                distance = rect.top - rect2.bottom;
            }
        } else {
            distance = rect.left - rect2.right;
        }
        // Overlapping rects give a negative gap, which is clamped to 0. For 130 with source
        // bottom=100 and rect2 top=80, -20 becomes 0.
        return Math.max(0, distance);
    }

    public static final void enqueueAdCovertReport(Map map) {
        // Builds the input Data from every map entry plus an "isEmptyReport" flag.
        // Data.Builder.put throws IllegalArgumentException for value types WorkManager cannot
        // store.
        SpreadList spread = new SpreadList();
        List list;
        // Empty and single-entry maps avoid allocating an ArrayList. All three branches yield the
        // entries in map iteration order.
        if (map.size() == 0) {
            list = EmptyList.INSTANCE;
        } else {
            Iterator iterator = map.entrySet().iterator();
            if (!iterator.hasNext()) {
                list = EmptyList.INSTANCE;
            } else {
                Map.Entry entry = (Map.Entry) iterator.next();
                if (!iterator.hasNext()) {
                    list = kotlin.collections.CollectionsKt.listOf(new Pair<>(entry.getKey(), entry.getValue()));
                } else {
                    ArrayList entryPairs = new ArrayList<>(map.size());
                    entryPairs.add(new Pair(entry.getKey(), entry.getValue()));
                    do {
                        Map.Entry nextEntry = (Map.Entry) iterator.next();
                        entryPairs.add(new Pair(nextEntry.getKey(), nextEntry.getValue()));
                    } while (iterator.hasNext());
                    list = entryPairs;
                }
            }
        }
        spread.addSpread(((Collection) list).toArray(new Pair[0]));
        // The flag is added after the map entries and is put into the builder last. A map key
        // "isEmptyReport" is therefore overwritten by this flag.
        Pair emptyPair = new Pair<>("isEmptyReport", map.isEmpty());
        // The cast relies on SpreadList.items being an ArrayList and throws ClassCastException
        // otherwise.
        ArrayList items = (ArrayList) spread.items;
        items.add(emptyPair);
        Pair[] pairs = new Pair[items.size()];
        Pair[] pairs1 = (Pair[]) items.toArray(pairs);
        androidx.work.Data.Builder paramPairs = new androidx.work.Data.Builder();
        for (Pair pair : pairs1) {
            paramPairs.put((String) pair.getFirst(), pair.getSecond());
        }
        androidx.work.Data paramData = paramPairs.build();
        // APPEND chains this work after any pending AdCovertWorker work instead of cancelling it,
        // so successive reports queue in order.
        WelvaNoHelpers.enqueueUniqueWork("AdCovertWorker", paramData, workManager, "AdCovertWorker", ExistingWorkPolicy.APPEND);
    }

    public static final void enqueueBookHistoryPull() {
        // REPLACE cancels any existing work of this unique name before the new request runs. No
        // input data is attached.
        WelvaNoHelpers.enqueueUniqueWork("BookHistoryPullWorker", null, workManager, "BookHistoryPullWorker", ExistingWorkPolicy.REPLACE);
    }

    public static void enqueueBookshelfPush() {
        // Always sends is_first=false, so this path never marks a push as the first one.
        Pair[] pairs = new Pair[1];
        Boolean isFirst = false;
        pairs[0] = new Pair<>("is_first", isFirst);
        androidx.work.Data.Builder paramPairs = new androidx.work.Data.Builder();
        Pair pair = pairs[0];
        paramPairs.put((String) pair.getFirst(), pair.getSecond());
        androidx.work.Data paramData = paramPairs.build();
        WelvaNoHelpers.enqueueUniqueWork("BookshelfPushWorker", paramData, workManager, "BookshelfPushWorker", ExistingWorkPolicy.REPLACE);
    }

    public static final void enqueueFinishBenefits() {
        // Carries no input data, and REPLACE keeps at most one FinishBenefitsWorker chain.
        WelvaNoHelpers.enqueueUniqueWork("FinishBenefitsWorker", null, workManager, "FinishBenefitsWorker", ExistingWorkPolicy.REPLACE);
    }

    public static final void enqueuePushRegister() {
        // REPLACE means repeated calls leave only the latest registration request.
        WelvaNoHelpers.enqueueUniqueWork("PushRegisterWorker", null, workManager, "PushRegisterWorker", ExistingWorkPolicy.REPLACE);
    }

    public static final void enqueueBindAppId() {
        // Follows the same no-data, REPLACE pattern as the other single-worker enqueues.
        WelvaNoHelpers.enqueueUniqueWork("BindAppIdWorker", null, workManager, "BindAppIdWorker", ExistingWorkPolicy.REPLACE);
    }

    // Returns the context class loader of the "GmsDynamite" thread, creating that thread if needed.
    public static synchronized ClassLoader getDynamiteClassLoader() {
        // The method is synchronized on the class, so the cache fields are read and written by one
        // caller at a time.
        if (dynamiteClassLoader == null) {
            Thread thread = dynamiteLoaderThread;
            ClassLoader classLoader = null;
            if (thread == null) {
                // Searches for the loader's thread group directly under the main thread's group.
                ThreadGroup threadGroup = Looper.getMainLooper().getThread().getThreadGroup();
                if (threadGroup != null) {
                    // Serializes this find-or-create step with any other code that locks
                    // Void.class.
                    synchronized (Void.class) {
                        try {
                            // The active counts are estimates. The arrays are sized to them, so
                            // groups or threads created after the count are not seen by enumerate.
                            int activeGroupCount = threadGroup.activeGroupCount();
                            ThreadGroup[] groups = new ThreadGroup[activeGroupCount];
                            threadGroup.enumerate(groups);
                            ThreadGroup loaderGroup;
                            int groupIndex = 0;
                            while (true) {
                                if (groupIndex >= activeGroupCount) {
                                    loaderGroup = null;
                                    break;
                                }
                                loaderGroup = groups[groupIndex];
                                if ("dynamiteLoader".equals(loaderGroup.getName())) {
                                    break;
                                }
                                groupIndex++;
                            }
                            if (loaderGroup == null) {
                                // When no "dynamiteLoader" group exists, one is created under the
                                // main thread's group.
                                loaderGroup = new ThreadGroup(threadGroup, "dynamiteLoader");
                            }
                            int activeCount = loaderGroup.activeCount();
                            Thread[] threads = new Thread[activeCount];
                            loaderGroup.enumerate(threads);
                            int threadIndex = 0;
                            while (true) {
                                if (threadIndex >= activeCount) {
                                    thread = null;
                                    break;
                                }
                                thread = threads[threadIndex];
                                if ("GmsDynamite".equals(thread.getName())) {
                                    break;
                                }
                                threadIndex++;
                            }
                            // With no "GmsDynamite" thread in the group, a new loader thread is
                            // started. A SecurityException leaves thread null, and the cache stays
                            // empty.
                            if (thread == null) {
                                try {
                                    thread = new DynamiteLoaderThread(loaderGroup);
                                    // The context loader is cleared before start. The value read
                                    // later is therefore null unless something sets one on that
                                    // thread.
                                    thread.setContextClassLoader(null);
                                    thread.start();
                                } catch (SecurityException e) {
                                    e.getMessage();
                                }
                            }
                        } catch (SecurityException e) {
                            // On a SecurityException the failure is dropped, and the method goes
                            // on with no thread and a null loader.
                            e.getMessage();
                            thread = null;
                        }
                    }
                }
                dynamiteLoaderThread = thread;
            }
            if (thread != null) {
                // Reads the loader while holding the thread's own monitor.
                synchronized (thread) {
                    try {
                        classLoader = dynamiteLoaderThread.getContextClassLoader();
                    } catch (SecurityException e) {
                        e.getMessage();
                    }
                }
            }
            // A null loader is cached as null. The next call then reruns the read on the stored
            // thread, or the full lookup when the thread is null.
            dynamiteClassLoader = classLoader;
        }
        return dynamiteClassLoader;
    }

    public static OneTimeWorkRequest createWorkRequest(String tag, androidx.work.Data data) {
        // The tag picks the worker class and is also added as the request's WorkManager tag. Only
        // AddToBookshelfWorker, SaveUserPrefersWorker, AdCovertWorker and BookshelfPushWorker
        // attach the data argument; the other cases ignore it. An unknown tag throws
        // IllegalArgumentException.
        switch (tag) {
            case "GetVipDailyRewardsWorker":
                return new OneTimeWorkRequest.Builder(GetVipDailyRewardsWorker.class).addTag(tag).build();
            case "FinishBenefitsWorker":
                return new OneTimeWorkRequest.Builder(FinishBenefitsWorker.class).addTag(tag).build();
            case "BookshelfPullWorker":
                return new OneTimeWorkRequest.Builder(BookshelfPullWorker.class).addTag(tag).build();
            case "NewUserRecommendWorker":
                return new OneTimeWorkRequest.Builder(NewUserRecommendWorker.class).addTag(tag).build();
            case "GetVipDailyRewardsWorkerFox":
                return new OneTimeWorkRequest.Builder(GetVipDailyRewardsWorkerFox.class).addTag(tag).build();
            case "BindAppIdWorker":
                return new OneTimeWorkRequest.Builder(BindAppIdWorker.class).addTag(tag).build();
            case "PushRegisterWorker":
                return new OneTimeWorkRequest.Builder(PushRegisterWorker.class).addTag(tag).build();
            case "AddToBookshelfWorker": {
                LinkedHashSet triggers = new LinkedHashSet<>();
                NetworkType networkType = NetworkType.CONNECTED;
                // The trigger set is empty on every API level: it is copied on 24 and above and
                // replaced with EmptySet below that.
                Set contentUriTriggers = Build.VERSION.SDK_INT >= 24 ? kotlin.collections.CollectionsKt.toSet(triggers) : EmptySet.INSTANCE;
                // Requires a connected network. The false flags and -1 content-trigger delays add
                // no other requirement.
                Constraints constraints = new Constraints(networkType, false, false, false, false, -1L, -1L, contentUriTriggers);
                OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(AddToBookshelfWorker.class);
                builder.setConstraints(constraints);
                return builder.setInputData(data).addTag(tag).build();
            }
            case "H5OfflineCheckWorker":
                return new OneTimeWorkRequest.Builder(H5OfflineCheckWorker.class).addTag(tag).build();
            case "ReaderRewardSwitchWorker":
                return new OneTimeWorkRequest.Builder(ReaderRewardSwitchWorker.class).addTag(tag).build();
            case "ShieldChapterWorker":
                return new OneTimeWorkRequest.Builder(ShieldChapterWorker.class).addTag(tag).build();
            case "SaveUserPrefersWorker":
                return new OneTimeWorkRequest.Builder(SaveUserPrefersWorker.class).setInputData(data).addTag(tag).build();
            case "AsyncUserPreferenceWorker":
                return new OneTimeWorkRequest.Builder(AsyncUserPreferenceWorker.class).addTag(tag).build();
            case "AdCovertWorker":
                return new OneTimeWorkRequest.Builder(AdCovertWorker.class).setInputData(data).addTag(tag).build();
            case "BookHistoryPullWorker":
                return new OneTimeWorkRequest.Builder(BookHistoryPullWorker.class).addTag(tag).build();
            case "BookshelfPushWorker":
                return new OneTimeWorkRequest.Builder(BookshelfPushWorker.class).setInputData(data).addTag(tag).build();
            case "ReadingReportWorker":
                return new OneTimeWorkRequest.Builder(ReadingReportWorker.class).addTag(tag).build();
            case "BookHistoryPushWorker":
                return new OneTimeWorkRequest.Builder(BookHistoryPushWorker.class).addTag(tag).build();
            case "InitBookshelfWorker":
                return new OneTimeWorkRequest.Builder(InitBookshelfWorker.class).addTag(tag).build();
            case "SplashActWorker":
                return new OneTimeWorkRequest.Builder(SplashActWorker.class).addTag(tag).build();
            default:
                break;
        }
        throw new IllegalArgumentException("no such TAG to create workRequest");
    }

    public static final void enqueueDownloadBook(int bookId, boolean subscribeOnly) {
        // Input carries book_id, a fixed ignore_cache=false and the subscribe_only flag.
        Pair[] pairs = new Pair[3];
        pairs[0] = new Pair<>("book_id", Integer.valueOf(bookId));
        pairs[1] = new Pair<>("ignore_cache", Boolean.FALSE);
        pairs[2] = new Pair<>("subscribe_only", Boolean.valueOf(subscribeOnly));
        androidx.work.Data.Builder paramPairs = new androidx.work.Data.Builder();
        for (int index = 0; index < 3; index++) {
            Pair pair = pairs[index];
            paramPairs.put((String) pair.getFirst(), pair.getSecond());
        }
        androidx.work.Data paramData = paramPairs.build();
        // The book id string is both the tag and the unique work name. For bookId 42 the name is
        // "42".
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(DownloadBookWorker.class).setInputData(paramData).addTag(String.valueOf(bookId)).build();
        // REPLACE restarts a pending download of the same book, while downloads of different ids
        // run under separate names.
        workManager.beginUniqueWork(String.valueOf(bookId), ExistingWorkPolicy.REPLACE, request).enqueue();
    }

    public static final void enqueueSaveUserPrefers(int[] prefers) {
        // The int array is stored as-is under "extra_prefers".
        Pair[] pairs = {new Pair<>("extra_prefers", prefers)};
        androidx.work.Data.Builder paramPairs = new androidx.work.Data.Builder();
        Pair pair = pairs[0];
        paramPairs.put((String) pair.getFirst(), pair.getSecond());
        androidx.work.Data paramData = paramPairs.build();
        // REPLACE drops any earlier save still pending, so only the latest preferences are sent.
        WelvaNoHelpers.enqueueUniqueWork("SaveUserPrefersWorker", paramData, workManager, "SaveUserPrefersWorker", ExistingWorkPolicy.REPLACE);
    }

    public static AccessToken accessTokenFromJson(JSONObject jsonObject) throws JSONException {
        // Versions above 1 are rejected with FacebookException, and versions 0 and 1 are read
        // alike.
        if (jsonObject.getInt("version") > 1) {
            throw new FacebookException("Unknown AccessToken serialization format.");
        }
        // Fields read with getX are required, and a missing one throws JSONException.
        String token = jsonObject.getString("token");
        // expires_at and last_refresh are epoch milliseconds, as Date(long) expects.
        Date expires = new Date(jsonObject.getLong("expires_at"));
        JSONArray permissionsArray = jsonObject.getJSONArray("permissions");
        JSONArray declinedPermissionsArray = jsonObject.getJSONArray("declined_permissions");
        // expired_permissions is optional, and its absence yields an empty list.
        JSONArray expiredPermissionsArray = jsonObject.optJSONArray("expired_permissions");
        Date lastRefresh = new Date(jsonObject.getLong("last_refresh"));
        // AccessTokenSource.valueOf throws IllegalArgumentException for a name that is not an enum
        // constant.
        AccessTokenSource source = AccessTokenSource.valueOf(jsonObject.getString("source"));
        String applicationId = jsonObject.getString("application_id");
        String userId = jsonObject.getString("user_id");
        // A missing data_access_expiration_time becomes Date(0), the epoch, and a missing
        // graph_domain becomes null.
        Date dataAccessExpirationTime = new Date(jsonObject.optLong("data_access_expiration_time", 0L));
        String graphDomain = jsonObject.optString("graph_domain", null);
        // The permission arrays are converted to string lists and copied into new ArrayLists.
        ArrayList permissions = new ArrayList(com.facebook.internal.Utility.jsonArrayToStringList(permissionsArray));
        ArrayList declinedPermissions = new ArrayList(com.facebook.internal.Utility.jsonArrayToStringList(declinedPermissionsArray));
        ArrayList expiredPermissions = expiredPermissionsArray == null ? new ArrayList<>() : new ArrayList(com.facebook.internal.Utility.jsonArrayToStringList(expiredPermissionsArray));
        return new AccessToken(token, applicationId, userId, permissions, declinedPermissions, expiredPermissions, source, expires, lastRefresh, dataAccessExpirationTime, graphDomain);
    }

    public static AccessToken getCurrentAccessToken() {
        // Returns the SDK's current token, which is null when none is set.
        return AccessToken.getCurrentAccessToken();
    }

    public static boolean isAccessTokenActive() {
        // A null token counts as inactive.
        AccessToken token = AccessToken.getCurrentAccessToken();
        // The check uses after, so a token whose expiry equals the current instant still counts as
        // active.
        return token != null && !new Date().after(token.getExpires());
    }
}

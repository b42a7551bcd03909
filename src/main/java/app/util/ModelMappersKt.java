/*
 * Converts network reply models into the app's display models, and also holds standalone helpers
 * that the mappers and other callers share. Most mappers null-check their input through
 * requireParameterNotNull, copy scalar fields in the target constructor's order, map optional
 * nested objects only when present, and rebuild lists element by element through other mappers
 * such as mapBook or mapSelected. The null-check helpers build their messages and trim their stack
 * traces so that frames of this class are hidden and the reported method is the first caller
 * outside it. The other helpers cover compare-and-set request counters with saturation, theme
 * attribute and motion easing lookup, SQLite table and column checks, reflection type comparison,
 * an encoding-mode look-ahead with its cost table, and grouping shelf books into sync folders. The
 * only shared state is the lazily created BookDownloadDao kept in instance.
 */
package app.util;

import com.squareup.moshi.internal.Util;
import android.animation.TimeInterpolator;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import androidx.appcompat.widget.AppCompatEditText;

import app.framework.common.ui.reader_group.WelvaNoHelpers;
import com.jakewharton.rxbinding3.InitialValueObservable;
import com.google.android.gms.internal.measurement.zzcf;
import com.google.android.gms.measurement.internal.zzgi;
import io.reactivex.plugins.RxJavaPlugins;
import com.elritix.common.exception.ResolvedErrorException;
import com.elritix.common.network.model.ImageModel;
import com.elritix.data.network.model.ActAllModel;
import com.elritix.data.network.model.ActOperationListModel;
import com.elritix.data.network.model.ActOperationModel;
import com.elritix.data.network.model.AdConfigModel;
import com.elritix.data.network.model.AdsConfigsModel;
import com.elritix.data.useraction.network.model.AuthorModel;
import com.elritix.data.network.model.BadgeItemModel;
import com.elritix.data.network.model.BalanceModel;
import com.elritix.data.network.model.BenefitsCardModel;
import com.elritix.data.network.model.BenefitsListModel;
import com.elritix.data.network.model.BenefitsModel;
import com.elritix.data.network.model.BookCoverModel;
import com.elritix.data.network.model.BookModel;
import com.elritix.data.network.model.BookRewardModel;
import com.elritix.data.network.model.BookSubscriptionModel;
import com.elritix.data.network.model.BookTopicModel;
import com.elritix.data.network.model.ChannelModel;
import com.elritix.data.network.model.ChapterDetailModel;
import com.elritix.data.network.model.ChapterDetailNewModel;
import com.elritix.data.network.model.ChapterUnlockHintModel;
import com.elritix.data.network.model.ComplaintChapterDataModel;
import com.elritix.data.network.model.ComplaintChapterModel;
import com.elritix.data.network.model.DialogEventListModel;
import com.elritix.data.network.model.DialogEventModel;
import com.elritix.data.network.model.DialogRecommendBannerModel;
import com.elritix.data.network.model.DialogRecommendModel;
import com.elritix.data.network.model.FirstBuyModel;
import com.elritix.data.network.model.LinkBannerModel;
import com.elritix.data.network.model.MemberPrivilegeModel;
import com.elritix.data.network.model.PaymentChannelModel;
import com.elritix.data.network.model.PaymentChannelsPayListModel;
import com.elritix.data.network.model.PaymentMessageModel;
import com.elritix.data.network.model.PaymentOrderModel;
import com.elritix.data.network.model.PaymentResultModel;
import com.elritix.data.network.model.PremiumBookModel;
import com.elritix.data.network.model.PremiumModel;
import com.elritix.data.network.model.PrivilegeInfoModel;
import com.elritix.data.network.model.PrizeItemModel;
import com.elritix.data.network.model.PurchaseProductModel;
import com.elritix.data.network.model.RankBookModel;
import com.elritix.data.network.model.RankTitleModel;
import com.elritix.data.network.model.RankingBookListModel;
import com.elritix.data.network.model.RankingSelectModel;
import com.elritix.data.network.model.RankingTabListModel;
import com.elritix.data.network.model.RankingTabModel;
import com.elritix.data.network.model.RecentCollectModel;
import com.elritix.data.network.model.Recommend2Model;
import com.elritix.data.network.model.RecommendBookModel;
import com.elritix.data.network.model.RecommendModel;
import com.elritix.data.network.model.SearchBookModel;
import com.elritix.data.network.model.SelectedModel;
import com.elritix.data.network.model.SelectedRecommendModel;
import com.elritix.data.network.model.ShelfRecentCollectModel;
import com.elritix.data.network.model.SimpleChapterModel;
import com.elritix.data.network.model.StoreCategoryModel;
import com.elritix.data.network.model.StoreCategoryNewModel;
import com.elritix.data.network.model.StoreNavigationModel;
import com.elritix.data.network.model.StoreRecommendBannerModel;
import com.elritix.data.network.model.StoreRecommendModel;
import com.elritix.data.network.model.SubRecommendModel;
import com.elritix.data.network.model.TopTagModel;
import com.elritix.data.network.model.TopicModel;
import com.elritix.data.network.model.UserBadgeModel;
import com.elritix.data.network.model.UserFeedModel;
import com.elritix.data.network.model.UserModel;
import com.elritix.data.network.model.UserPreferModel;
import com.elritix.data.network.model.UserVIPInfoDetailModel;
import com.elritix.data.network.model.UserVIPRechargeModel;
import com.elritix.data.network.model.UserVipOwnerModel;
import com.elritix.data.network.model.VIPInfoModel;
import com.elritix.data.network.request.BookShelfSyncBookModel;
import com.elritix.data.network.request.BookShelfSyncFolderModel;
import com.elritix.domain.model.ActOperation;
import com.elritix.domain.model.Balance;
import com.elritix.domain.model.ChapterDetail;
import com.elritix.domain.model.ChapterUnlockHint;
import com.elritix.domain.model.DialogRecommend;
import com.elritix.domain.model.PurchaseProduct.ProductType;
import com.elritix.domain.model.RankingSelect;
import com.elritix.domain.model.RankingTab;

import app.model.ActAll;
import app.model.ActOperationResult;
import config.AdConfig;
import app.model.AdsConfig;
import app.model.Author;
import app.model.BadgeItem;
import app.model.BannerData;
import app.model.BenefitItem;
import app.model.Benefits;
import app.model.BenefitsCard;
import app.model.Book;
import app.model.BookCover;
import app.model.BookCover2;
import app.model.BookReward;
import app.model.BookSubscription;
import app.model.BookTopic;
import app.model.ChannelItem;
import app.model.ChapterDetail2;
import app.model.ComplaintChapter;
import app.model.ComplaintChapterData;
import app.model.DialogBanner;
import app.model.DialogEvent;
import app.model.DialogEventList;
import app.model.FeedbackInfo;
import app.model.FirstBuyInfo;
import app.model.LinkBanner;
import app.model.MemberPrivilege;
import app.model.PaymentChannel;
import app.model.PaymentChannelsPayList;
import app.model.PaymentMessage;
import app.model.PaymentOrder;
import app.model.PaymentResult;
import app.model.PremiumBook;
import app.model.PremiumDetail;
import app.model.PrivilegeInfo;
import app.model.PrizeItem;
import app.model.PurchaseProduct;
import app.model.RankBook;
import app.model.RankTitle;
import app.model.RankingBookList;
import app.model.RankingTabList;
import app.model.RecentCollect;
import app.model.Recommend;
import app.model.Recommend2;
import app.model.RecommendBook;
import app.model.SelectedRecommend;
import app.model.SearchBook;
import app.model.Selected;
import app.model.ShelfRecentCollectBook;
import app.model.CatalogChapter;
import app.model.StoreCategory;
import entity.StoreCategoryNew;
import app.model.StoreNavigation;
import app.model.StoreRecommend;
import entity.SubRecommend;
import app.model.TopTag;
import app.model.Topic;
import entity.User;
import app.model.UserBadge;
import app.model.UserPrefer;
import app.model.UserVipOwner;
import app.model.VIPInfo;
import app.model.UserVipInfoDetail;
import entity.VipRecharge;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Pair;
import kotlin.UninitializedPropertyAccessException;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

import app.book.db.BookDownloadDao;

import androidx.core.view.animation.PathInterpolatorCompat;

import holder.ContextHolder;

import parser.ChapterContentParser;

import reflect.impl.ParameterizedTypeImpl;

import entity.BookShelfItem;

import com.google.android.gms.common.GoogleSignatureVerifier;

import sync.ShelfSyncItem;

import util.ObjectUtils;

import app.context.ContextSingleton;

public abstract class ModelMappersKt {
    /**
     * Filled by getInstance on its first call. The field is public and non-final, so other code
     * can also replace it, and later getInstance calls then return that replacement instead of
     * building a new one.
     */
    public static BookDownloadDao instance;

    /**
     * Matches '0' through '9' by their ASCII codes 48 to 57. findBreakPoint uses it to charge
     * digits the half-unit rate in mode 0, so two digits share one unit.
     */
    public static boolean isAsciiDigit(char c) {
        return c >= 48 && c <= 57;
    }

    public static final SearchBook mapSearchBook(SearchBookModel searchBookModel) {
        // Every mapper that checks its input starts this way. A null model throws
        // NullPointerException, and the message names the first method outside this class that
        // called in, not the mapper itself.
        requireParameterNotNull(searchBookModel, "<this>");
        int i10 = searchBookModel.a;
        String str = searchBookModel.b;
        int i11 = searchBookModel.c;
        int i12 = searchBookModel.d;
        int i13 = searchBookModel.e;
        int i14 = searchBookModel.f;
        String str2 = searchBookModel.g;
        int i15 = searchBookModel.h;
        String str3 = searchBookModel.i;
        String str4 = searchBookModel.j;
        float f = searchBookModel.k;
        int i16 = searchBookModel.l;
        // The values reach the constructor in the order a, b, c, d, e, i, f, j, g, h, k, l, then
        // the mapped m, then n and o, which is not the order they are read. A new field must be
        // placed where the constructor expects it. The cover becomes null when the model has none;
        // otherwise it goes through ImageMapper.mapImage.
        ImageModel imageModel = searchBookModel.m;
        return new SearchBook(i10, str, i11, i12, i13, str3, i14, str4, str2, i15, f, i16, imageModel != null ? ImageMapper.mapImage(imageModel) : null, searchBookModel.n, searchBookModel.o);
    }

    /**
     * The search service's book (hot books, an author's other books). It sends no chapter count,
     * so that stays 0; the read count is its source_total_pv.
     */
    public static final SearchBook mapSearchBook(com.elritix.data.search.network.model.SearchBookModel model) {
        // A null cover stays null. Otherwise the cover goes through the same ImageMapper.mapImage
        // call as in the other overload, so books from both sources carry covers built the same
        // way.
        requireParameterNotNull(model, "<this>");
        ImageModel cover = model.getCover();
        return new SearchBook(model.getBookId(), model.getName(), model.getSectionId(), model.getBookWords(), model.getBookStatus(), model.getIntro(), 0, model.getClassName(), model.getAuthorName(), model.getVipBookLabel(), model.getScore(), model.getSourceTotalPv(), cover != null ? ImageMapper.mapImage(cover) : null, model.getTags(), model.getLabel());
    }

    /**
     * True for code points 128 to 255. findBreakPoint charges these characters the highest rate in
     * each mode, for example 2.6666667 in modes 1 and 2 against 0.6666667 for those modes' own
     * characters.
     */
    public static boolean isLatin1Supplement(char c) {
        return c >= 128 && c <= 255;
    }

    public static final Selected mapSelected(SelectedModel selectedModel) {
        requireParameterNotNull(selectedModel, "<this>");
        String i10 = selectedModel.getType();
        String str = selectedModel.getBookId();
        String str2 = selectedModel.getDesc();
        String str3 = selectedModel.getTitle();
        int str4 = selectedModel.getSectionType();
        String i11 = selectedModel.getCover();
        int str5 = selectedModel.getWidth();
        int str6 = selectedModel.getHeight();
        String str7 = selectedModel.getSubclassName();
        String f = selectedModel.getAdType();
        String i12 = selectedModel.getAdLink();
        int str8 = selectedModel.getReadNum();
        int str9 = selectedModel.getLike();
        // A straight copy in the constructor's order. Only the book cover is optional, and it
        // becomes null when the model has none.
        ImageModel imageModel = selectedModel.getBookCover();
        return new Selected(i10, str, str2, str3, str4, i11, str5, str6, str7, f, i12, str8, str9, imageModel != null ? ImageMapper.mapImage(imageModel) : null);
    }

    public static boolean isGmsInstalled(Context context, int i10) {
        boolean z;
        boolean z10 = false;
        // The app-op check runs first. If the uid i10 does not own the Google Play services
        // package, the method returns false without querying the package manager.
        if (!checkPackageAppOp(context, "com.google.android.gms", i10)) {
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo("com.google.android.gms", 64);
            // The package info is handed to GoogleSignatureVerifier, and only a package that the
            // verifier accepts as Google-signed counts as installed. Calling getClass() on the
            // verifier throws NullPointerException if getInstance returned null.
            GoogleSignatureVerifier create = GoogleSignatureVerifier.getInstance(context);
            create.getClass();
            if (packageInfo != null && create.isGooglePublicSignedPackage(packageInfo)) {
                z = true;
            } else {
                z = false;
            }
            if (z) {
                z10 = true;
            }
        } catch (PackageManager.NameNotFoundException unused) {
        }
        // When the package is not installed, NameNotFoundException is swallowed and the method
        // arrives here with false.
        return z10;
    }

    public static final SelectedRecommend mapSelectedRecommend(SelectedRecommendModel selectedRecommendModel) {
        requireParameterNotNull(selectedRecommendModel, "<this>");
        int str = selectedRecommendModel.getType();
        String str2 = selectedRecommendModel.getName();
        Iterable iterable = selectedRecommendModel.getBooks();
        // collectionSizeOrDefault presizes each list with the source's size when the source is a
        // Collection, and with 10 otherwise. The same pattern is used by every list mapping in
        // this class.
        Collection arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(mapSelected((SelectedModel) it.next()));
        }
        // Recommends are full book models, so they go through mapBook. The books list above holds
        // selection entries, which go through mapSelected instead.
        Iterable iterable2 = selectedRecommendModel.getRecommends();
        Collection arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable2, 10));
        Iterator it2 = iterable2.iterator();
        while (it2.hasNext()) {
            arrayList2.add(mapBook((BookModel) it2.next()));
        }
        return new SelectedRecommend(str, str2, (List<Selected>) arrayList, (List<Book>) arrayList2);
    }

    public static boolean isCallOf(String str, String str2) {
        // Example: isCallOf("path(M0,0)", "path") is true, while "path M0" and "path(M0" are both
        // false. resolveMotionEasing depends on the prefix lengths this check guarantees: 13
        // characters for "cubic-bezier(" and 5 for "path(".
        if (!str.startsWith(str2.concat("(")) || !str.endsWith(")")) {
            return false;
        }
        return true;
    }

    public static final StoreRecommend mapStoreRecommend(StoreRecommendModel storeRecommendModel) {
        requireParameterNotNull(storeRecommendModel, "<this>");
        String str = storeRecommendModel.getName();
        String str2 = storeRecommendModel.getTitle();
        Iterable iterable = storeRecommendModel.getBooks();
        Iterable iterable2 = iterable;
        Collection arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable2, 10));
        // The books list is mapped here and mapped again near the end into a second, separate
        // list. Each mapBook call builds a new Book, so the two lists never share objects.
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList2.add(mapBook((BookModel) it.next()));
        }
        Iterable iterable3 = storeRecommendModel.getTopics();
        Collection arrayList3 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable3, 10));
        Iterator it2 = iterable3.iterator();
        while (it2.hasNext()) {
            TopicModel topicModel = (TopicModel) it2.next();
            requireParameterNotNull(topicModel, "<this>");
            // Topics, banners, categories, channels, tags, navigations, rank titles and
            // preferences are all built inline. Each element is null-checked before its fields are
            // read, so a single null element aborts the whole mapping with NullPointerException.
            arrayList3.add(new Topic(topicModel.getId(), topicModel.getName(), topicModel.getDesc(), topicModel.getLink(), topicModel.getImage(), topicModel.getPopPosition()));
        }
        int i10 = storeRecommendModel.getType();
        long j10 = storeRecommendModel.getLimitTime();
        int i11 = storeRecommendModel.getPosId();
        Iterable iterable4 = storeRecommendModel.getBanners();
        Collection arrayList4 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable4, 10));
        Iterator it3 = iterable4.iterator();
        while (it3.hasNext()) {
            StoreRecommendBannerModel storeRecommendBannerModel = (StoreRecommendBannerModel) it3.next();
            requireParameterNotNull(storeRecommendBannerModel, "<this>");
            arrayList4.add(new BannerData(storeRecommendBannerModel.getId(), storeRecommendBannerModel.getTitle(), storeRecommendBannerModel.getImage(), storeRecommendBannerModel.getUrl(), storeRecommendBannerModel.getType(), storeRecommendBannerModel.getEventId(), storeRecommendBannerModel.getGroupId(), storeRecommendBannerModel.getContentType(), storeRecommendBannerModel.getContentId()));
        }
        Iterable iterable5 = storeRecommendModel.getCategory();
        Collection arrayList5 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable5, 10));
        Iterator it4 = iterable5.iterator();
        while (it4.hasNext()) {
            StoreCategoryModel storeCategoryModel = (StoreCategoryModel) it4.next();
            requireParameterNotNull(storeCategoryModel, "<this>");
            arrayList5.add(new StoreCategory(storeCategoryModel.getName(), storeCategoryModel.getId(), storeCategoryModel.getCover(), storeCategoryModel.getType()));
        }
        Iterable iterable6 = storeRecommendModel.getCategoryNew();
        Collection arrayList6 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable6, 10));
        Iterator it5 = iterable6.iterator();
        while (it5.hasNext()) {
            StoreCategoryNewModel storeCategoryNewModel = (StoreCategoryNewModel) it5.next();
            requireParameterNotNull(storeCategoryNewModel, "<this>");
            arrayList6.add(new StoreCategoryNew(storeCategoryNewModel.getGroupId(), storeCategoryNewModel.getName(), storeCategoryNewModel.getCover(), storeCategoryNewModel.getAppLink()));
        }
        String str3 = storeRecommendModel.getActionName();
        String str4 = storeRecommendModel.getAction();
        long j11 = storeRecommendModel.getDiscountTime();
        int i12 = storeRecommendModel.getNextId();
        Iterable iterable7 = storeRecommendModel.getChannels();
        Collection arrayList7 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable7, 10));
        Iterator it6 = iterable7.iterator();
        while (it6.hasNext()) {
            ChannelModel channelModel = (ChannelModel) it6.next();
            requireParameterNotNull(channelModel, "<this>");
            arrayList7.add(new ChannelItem(channelModel.getAppLink(), channelModel.getChannelId(), channelModel.getChannelName(), channelModel.getImg()));
        }
        Iterable iterable8 = storeRecommendModel.getTopTags();
        Collection arrayList8 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable8, 10));
        Iterator it7 = iterable8.iterator();
        while (it7.hasNext()) {
            TopTagModel topTagModel = (TopTagModel) it7.next();
            requireParameterNotNull(topTagModel, "<this>");
            arrayList8.add(new TopTag(topTagModel.getAppLink(), topTagModel.getTagName()));
        }
        Iterable iterable9 = storeRecommendModel.getNavigations();
        Collection arrayList9 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable9, 10));
        Iterator it8 = iterable9.iterator();
        while (it8.hasNext()) {
            StoreNavigationModel storeNavigationModel = (StoreNavigationModel) it8.next();
            requireParameterNotNull(storeNavigationModel, "<this>");
            // Every navigation gets the constant 1 in the fifth constructor slot, whatever the
            // model holds.
            arrayList9.add(new StoreNavigation(storeNavigationModel.getTitle(), storeNavigationModel.getUrl(), storeNavigationModel.getIcon(), storeNavigationModel.getAppLink(), 1, storeNavigationModel.getAction()));
        }
        String str5 = storeRecommendModel.getShowType();
        int i13 = storeRecommendModel.getShowNum();
        int i14 = storeRecommendModel.getTotalNum();
        String str6 = storeRecommendModel.getPosName();
        Iterable iterable10 = storeRecommendModel.getRankTitleList();
        Collection arrayList10 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable10, 10));
        Iterator it9 = iterable10.iterator();
        while (it9.hasNext()) {
            RankTitleModel rankTitleModel = (RankTitleModel) it9.next();
            requireParameterNotNull(rankTitleModel, "<this>");
            arrayList10.add(new RankTitle(rankTitleModel.getRankId(), rankTitleModel.getRankName(), rankTitleModel.getDeepLink()));
        }
        Iterable iterable11 = storeRecommendModel.getPreferList();
        Collection arrayList11 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable11, 10));
        Iterator it10 = iterable11.iterator();
        while (it10.hasNext()) {
            UserPreferModel userPreferModel = (UserPreferModel) it10.next();
            requireParameterNotNull(userPreferModel, "<this>");
            arrayList11.add(new UserPrefer(userPreferModel.getId(), userPreferModel.getName()));
        }
        // This second mapping of the same books feeds the last constructor argument. mapBook
        // stamps the current time in seconds, so these copies can differ from the first list by a
        // second if a second boundary is crossed. toList copies the list once more before it is
        // passed.
        ArrayList arrayList12 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it11 = iterable.iterator();
        while (it11.hasNext()) {
            arrayList12.add(mapBook((BookModel) it11.next()));
        }
        return new StoreRecommend(str, str2, (List<Book>) arrayList2, (List<Topic>) arrayList3, i10, j10, i11, (List<BannerData>) arrayList4, (List<StoreCategory>) arrayList5, (List<StoreCategoryNew>) arrayList6, str3, str4, j11, i12, (List<ChannelItem>) arrayList7, (List<TopTag>) arrayList8, (List<StoreNavigation>) arrayList9, str5, i13, i14, str6, (List<RankTitle>) arrayList10, (List<UserPrefer>) arrayList11, (List<? extends Book>) kotlin.collections.CollectionsKt.toList(arrayList12));
    }

    public static boolean isTokenChar(char c) {
        boolean z;
        // Accepts only carriage return, '*', '>', space, digits and uppercase letters. For
        // example, 'A' and '7' pass, while 'a' and '#' do not. findBreakPoint charges these
        // characters the cheap rate in mode 3 and also uses the set when it scans ahead.
        if (c == '\r') {
            z = true;
        } else {
            z = false;
        }
        if (z || c == '*' || c == '>' || c == ' ' || (c >= '0' && c <= '9')) {
            return true;
        }
        if (c < 'A' || c > 'Z') {
            return false;
        }
        return true;
    }

    public static final SubRecommend mapSubRecommend(SubRecommendModel subRecommendModel) {
        requireParameterNotNull(subRecommendModel, "<this>");
        String str = subRecommendModel.getTitle();
        Iterable iterable = subRecommendModel.getRecommends();
        // Each nested recommendation goes through mapStoreRecommend, so every list inside it is
        // rebuilt too, including the double mapping of its books.
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(mapStoreRecommend((StoreRecommendModel) it.next()));
        }
        return new SubRecommend(str, arrayList);
    }

    // Looks ahead from the given position and returns the index of the cheapest of six encoding modes.
    public static int findBreakPoint(String str, int i10, int i11) {
        // At or past the end of the text there is nothing to look ahead at, so the current mode
        // i11 is kept.
        if (i10 >= str.length()) {
            return i11;
        }
        float[] fArr = new float[6];
        // Starting costs: staying in the current mode costs nothing. From mode 0, switching to any
        // other mode costs 1, except mode 5, which costs 1.25. From any other mode every cost is
        // one higher, mode 0 costs 1, and the current mode's own slot is reset to 0.
        if (i11 == 0) {
            fArr[0] = 0.0f;
            fArr[1] = 1.0f;
            fArr[2] = 1.0f;
            fArr[3] = 1.0f;
            fArr[4] = 1.0f;
            fArr[5] = 1.25f;
        } else {
            fArr[0] = 1.0f;
            fArr[1] = 2.0f;
            fArr[2] = 2.0f;
            fArr[3] = 2.0f;
            fArr[4] = 2.0f;
            fArr[5] = 2.25f;
            fArr[i11] = 0.0f;
        }
        // i13 counts the characters consumed. The loop ends only by returning, either at the end
        // of the text or once a mode wins after at least four characters.
        int i13 = 0;
        while (true) {
            int i15 = i10 + i13;
            // End of text: all costs are rounded up. Mode 0 wins any tie for the minimum.
            // Otherwise a mode that is the sole minimum wins, checked in the order 5, 4, 2, 3.
            // Mode 1 is the fallback, which covers both a sole minimum at mode 1 and ties among
            // the other modes.
            if (i15 == str.length()) {
                int[] iArr = new int[6];
                byte[] bArr = new byte[6];
                int fillLineBreakCosts = fillLineBreakCosts(fArr, iArr, bArr);
                int i16 = 0;
                for (int i17 = 0; i17 < 6; i17++) {
                    i16 += bArr[i17];
                }
                if (iArr[0] == fillLineBreakCosts) {
                    return 0;
                }
                if (i16 == 1 && bArr[5] > 0) {
                    return 5;
                }
                if (i16 == 1 && bArr[4] > 0) {
                    return 4;
                }
                if (i16 == 1 && bArr[2] > 0) {
                    return 2;
                }
                if (i16 == 1 && bArr[3] > 0) {
                    return 3;
                }
                return 1;
            }
            char charAt = str.charAt(i15);
            i13++;
            // Mode 0 charges 0.5 per digit. Any other character first rounds the running cost up
            // to a whole unit, then adds 2 for a Latin-1 supplement character or 1 otherwise.
            // Example: "1a" starting from 0 gives 0.5, which is rounded up to 1, plus 1, for a
            // total of 2.
            if (isAsciiDigit(charAt)) {
                fArr[0] = fArr[0] + 0.5f;
            } else if (isLatin1Supplement(charAt)) {
                fArr[0] = (float) Math.ceil(fArr[0]);
                fArr[0] = fArr[0] + 2.0f;
            } else {
                fArr[0] = (float) Math.ceil(fArr[0]);
                fArr[0] = fArr[0] + 1.0f;
            }
            // Mode 1 favours space, digits and uppercase; mode 2 favours space, digits and
            // lowercase. Each charges 2/3 for its favoured characters, 8/3 for Latin-1 supplement
            // characters and 4/3 for anything else.
            if (charAt == ' ' || ((charAt >= '0' && charAt <= '9') || (charAt >= 'A' && charAt <= 'Z'))) {
                fArr[1] = fArr[1] + 0.6666667f;
            } else if (isLatin1Supplement(charAt)) {
                fArr[1] = fArr[1] + 2.6666667f;
            } else {
                fArr[1] = fArr[1] + 1.3333334f;
            }
            if (charAt == ' ' || ((charAt >= '0' && charAt <= '9') || (charAt >= 'a' && charAt <= 'z'))) {
                fArr[2] = fArr[2] + 0.6666667f;
            } else if (isLatin1Supplement(charAt)) {
                fArr[2] = fArr[2] + 2.6666667f;
            } else {
                fArr[2] = fArr[2] + 1.3333334f;
            }
            // Mode 3 charges 2/3 for characters in the isTokenChar set. Latin-1 supplement
            // characters cost 13/3 and all other characters cost 10/3.
            if (isTokenChar(charAt)) {
                fArr[3] = fArr[3] + 0.6666667f;
            } else if (isLatin1Supplement(charAt)) {
                fArr[3] = fArr[3] + 4.3333335f;
            } else {
                fArr[3] = fArr[3] + 3.3333333f;
            }
            // Mode 4 charges 0.75 for characters from space to '^' (codes 32 to 94), 4.25 for
            // Latin-1 supplement characters and 3.25 for everything else. Mode 5 charges a flat 1
            // per character.
            if (charAt >= ' ' && charAt <= '^') {
                fArr[4] = fArr[4] + 0.75f;
            } else if (isLatin1Supplement(charAt)) {
                fArr[4] = fArr[4] + 4.25f;
            } else {
                fArr[4] = fArr[4] + 3.25f;
            }
            fArr[5] = fArr[5] + 1.0f;
            // Decisions start only after four characters. Example from mode 0 with "1234": the
            // costs are 2, 3.67, 3.67, 3.67, 4 and 5.25, which round to 2, 4, 4, 4, 4 and 6. Mode
            // 0 is strictly cheapest, so 0 is returned.
            if (i13 >= 4) {
                int[] iArr2 = new int[6];
                byte[] bArr2 = new byte[6];
                fillLineBreakCosts(fArr, iArr2, bArr2);
                int i19 = 0;
                for (int i20 = 0; i20 < 6; i20++) {
                    i19 += bArr2[i20];
                }
                // Unlike the end-of-text rule, mode 0 wins here only when it is strictly cheaper
                // than each of the five other modes.
                if (iArr2[0] < iArr2[5] && iArr2[0] < iArr2[1] && iArr2[0] < iArr2[2] && iArr2[0] < iArr2[3] && iArr2[0] < iArr2[4]) {
                    return 0;
                }
                // Mode 5 is chosen when it is cheaper than mode 0, or when none of modes 1 to 4
                // reaches the minimum. Otherwise a sole minimum in mode 4, 2 or 3 is taken,
                // checked in that order.
                if (iArr2[5] >= iArr2[0] && bArr2[1] + bArr2[2] + bArr2[3] + bArr2[4] != 0) {
                    if (i19 == 1 && bArr2[4] > 0) {
                        return 4;
                    }
                    if (i19 == 1 && bArr2[2] > 0) {
                        return 2;
                    }
                    if (i19 == 1 && bArr2[3] > 0) {
                        return 3;
                    }
                    // Mode 1 must win by a margin: its cost plus one has to stay below modes 0, 5,
                    // 4 and 2. If it also beats mode 3, it wins outright. If it ties mode 3, the
                    // text is scanned from two places past the last consumed character: a carriage
                    // return, '*' or '>' found before any non-token character selects mode 3;
                    // otherwise mode 1 is chosen. If no rule decides, the next character is
                    // consumed.
                    if (iArr2[1] + 1 < iArr2[0] && iArr2[1] + 1 < iArr2[5] && iArr2[1] + 1 < iArr2[4] && iArr2[1] + 1 < iArr2[2]) {
                        if (iArr2[1] < iArr2[3]) {
                            return 1;
                        }
                        if (iArr2[1] == iArr2[3]) {
                            for (int i21 = i10 + i13 + 1; i21 < str.length(); i21++) {
                                char charAt2 = str.charAt(i21);
                                if (!(charAt2 == '\r' || charAt2 == '*' || charAt2 == '>')) {
                                    if (!isTokenChar(charAt2)) {
                                        break;
                                    }
                                } else {
                                    return 3;
                                }
                            }
                            return 1;
                        }
                    }
                } else {
                    return 5;
                }
            }
        }
    }

    public static final app.model.UserInfo mapUser(UserModel userModel) {
        requireParameterNotNull(userModel, "<this>");
        int i10 = userModel.getId();
        String str = userModel.getNick();
        String str2 = userModel.getAvatar();
        String str3 = userModel.getMobile();
        String str4 = userModel.getEmail();
        boolean z = false;
        // Only an emailVerify of exactly 1 marks the email as verified. Any other value maps to
        // false.
        if (userModel.getEmailVerify() == 1) {
            z = true;
        }
        boolean z10 = z;
        long j10 = userModel.getRegTime();
        int i11 = userModel.getVipLevel();
        long j11 = userModel.getVipTime();
        // The constructor expects the VIP level before the registration time, the reverse of the
        // read order above. Its thirteenth slot gets the constant 0 rather than a model field.
        return new app.model.UserInfo(i10, str, str2, str3, str4, i11, j10, userModel.getCoin(), j11, userModel.getVipExpiry(), userModel.getPremium(), userModel.getDedicatedPremium(), 0, z10, userModel.getCheckIn(), userModel.getFollowAuthorNumber(), userModel.getVipState(), userModel.getUserIdentity());
    }

    public static long saturatedMultiply(long j10, long j11) {
        // Multiplies with overflow saturating at Long.MAX_VALUE. When neither operand has any bit
        // at or above bit 31, the product cannot overflow and the division check is skipped.
        // Otherwise, dividing the product by j10 must give back j11. Example: 2^32 times 2^32
        // wraps to 0, and 0 divided by 2^32 is 0, not 2^32, so MAX_VALUE is returned.
        long j12 = j10 * j11;
        if (((j10 | j11) >>> 31 != 0) && j12 / j10 != j11) {
            return Long.MAX_VALUE;
        }
        return j12;
    }

    public static final UserBadge mapUserBadge(UserBadgeModel userBadgeModel) {
        requireParameterNotNull(userBadgeModel, "<this>");
        // Each of the seven badges is optional and mapped on its own. A reply that carries only
        // some of them yields a UserBadge with null in the remaining slots.
        BadgeItemModel badgeItemModel = userBadgeModel.getPay();
        BadgeItem badgeItem = null;
        if (badgeItemModel != null) {
            badgeItem = mapBadgeItem(badgeItemModel);
        }
        BadgeItemModel badgeItemModel2 = userBadgeModel.getFeedback();
        BadgeItem badgeItem2 = null;
        if (badgeItemModel2 != null) {
            badgeItem2 = mapBadgeItem(badgeItemModel2);
        }
        BadgeItemModel badgeItemModel3 = userBadgeModel.getTaskDaily();
        BadgeItem badgeItem3 = null;
        if (badgeItemModel3 != null) {
            badgeItem3 = mapBadgeItem(badgeItemModel3);
        }
        BadgeItemModel badgeItemModel4 = userBadgeModel.getMessage();
        BadgeItem badgeItem4 = null;
        if (badgeItemModel4 != null) {
            badgeItem4 = mapBadgeItem(badgeItemModel4);
        }
        BadgeItemModel badgeItemModel5 = userBadgeModel.getEventCenter();
        BadgeItem badgeItem5 = null;
        if (badgeItemModel5 != null) {
            badgeItem5 = mapBadgeItem(badgeItemModel5);
        }
        BadgeItemModel badgeItemModel6 = userBadgeModel.getPrizeCenter();
        BadgeItem badgeItem6 = null;
        if (badgeItemModel6 != null) {
            badgeItem6 = mapBadgeItem(badgeItemModel6);
        }
        BadgeItemModel badgeItemModel7 = userBadgeModel.getUserPremium();
        BadgeItem badgeItem7 = null;
        if (badgeItemModel7 != null) {
            badgeItem7 = mapBadgeItem(badgeItemModel7);
        }
        return new UserBadge(badgeItem, badgeItem2, badgeItem3, badgeItem4, badgeItem5, badgeItem6, badgeItem7);
    }

    public static ParameterizedTypeImpl parameterizedTypeOf(Class cls, Type... typeArr) {
        // An empty type list throws IllegalArgumentException naming the class. The owner type
        // passed on is null.
        if (typeArr.length != 0) {
            return new ParameterizedTypeImpl((Type) null, cls, typeArr);
        }
        throw new IllegalArgumentException("Missing type arguments for " + cls);
    }

    public static final FeedbackInfo mapUserFeed(UserFeedModel userFeedModel) {
        requireParameterNotNull(userFeedModel, "<this>");
        // A plain copy of eleven fields in constructor order. There are no optional parts, so only
        // a null model makes this fail.
        return new FeedbackInfo(userFeedModel.getFeedId(), userFeedModel.getUserNick(), userFeedModel.getUserAvatar(), userFeedModel.getFeedContent(), userFeedModel.getFeedPubtime(), userFeedModel.getFeedTimeSeconds(), userFeedModel.getFeedType(), userFeedModel.getFeedTypeContent(), userFeedModel.getFeedImages(), userFeedModel.getReplyNum(), userFeedModel.getHasNewReply());
    }

    public static void decrementRequested(AtomicLong atomicLong, long j10) {
        long j11;
        long j12;
        // Compare-and-set loop: it re-reads the counter and retries until no other thread changed
        // it in between. Long.MAX_VALUE means unbounded and is never decremented. If more was
        // produced than requested, an IllegalStateException built from the negative result goes to
        // RxJavaPlugins.onError and the counter is clamped to 0. Example: 5 requested and 7
        // produced gives -2, and 0 is stored.
        do {
            j11 = atomicLong.get();
            if (j11 != Long.MAX_VALUE) {
                j12 = j11 - j10;
                if (j12 < 0) {
                    RxJavaPlugins.onError(new IllegalStateException(WelvaNoHelpers.concatWithLong("More produced than requested: ", j12)));
                    j12 = 0;
                }
            } else {
                return;
            }
        } while (!atomicLong.compareAndSet(j11, j12));
    }

    public static final UserVipInfoDetail mapVipInfoDetail(UserVIPInfoDetailModel userVIPInfoDetailModel) {
        requireParameterNotNull(userVIPInfoDetailModel, "<this>");
        // Recharge options are mapped through mapVipRecharge, in the order the model lists them.
        Iterable iterable = userVIPInfoDetailModel.getRechargeList();
        Collection arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(mapVipRecharge((UserVIPRechargeModel) it.next()));
        }
        PrivilegeInfoModel privilegeInfoModel = userVIPInfoDetailModel.getPrivilegeInfo();
        // The privilege block is required. A reply without it throws here, before any of its lists
        // are read.
        requireParameterNotNull(privilegeInfoModel, "<this>");
        Iterable<FirstBuyModel> iterable2 = privilegeInfoModel.getFirstBuy();
        Collection arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable2, 10));
        for (FirstBuyModel firstBuyModel : iterable2) {
            requireParameterNotNull(firstBuyModel, "<this>");
            arrayList2.add(new FirstBuyInfo(firstBuyModel.getTitle(), firstBuyModel.getIcon(), firstBuyModel.getSubscript()));
        }
        int i10 = privilegeInfoModel.getDiscount();
        Iterable iterable3 = privilegeInfoModel.getMemberPrivilege();
        Collection arrayList3 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable3, 10));
        Iterator it2 = iterable3.iterator();
        while (it2.hasNext()) {
            MemberPrivilegeModel memberPrivilegeModel = (MemberPrivilegeModel) it2.next();
            requireParameterNotNull(memberPrivilegeModel, "<this>");
            arrayList3.add(new MemberPrivilege(memberPrivilegeModel.getName(), memberPrivilegeModel.getValue()));
        }
        Iterable iterable4 = privilegeInfoModel.getPremiumBooks();
        Collection arrayList4 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable4, 10));
        Iterator it3 = iterable4.iterator();
        while (it3.hasNext()) {
            PremiumBookModel premiumBookModel = (PremiumBookModel) it3.next();
            requireParameterNotNull(premiumBookModel, "<this>");
            BookCoverModel bookCoverModel = premiumBookModel.getBookCover();
            // A premium book's cover is optional. When present, the new BookCover keeps only
            // getVert() from the model.
            BookCover bookCover = bookCoverModel != null ? new BookCover(bookCoverModel.getVert()) : null;
            arrayList4.add(new PremiumBook(bookCover, premiumBookModel.getBookId(), premiumBookModel.getBookName(), premiumBookModel.getPremium(), premiumBookModel.getStatus()));
        }
        // The privilege lists, discount and names are bundled into one PrivilegeInfo. That object
        // is then combined with the recharge list, the open flag and the expiry time.
        return new UserVipInfoDetail((List<VipRecharge>) arrayList, new PrivilegeInfo((List<FirstBuyInfo>) arrayList2, i10, (List<MemberPrivilege>) arrayList3, (List<PremiumBook>) arrayList4, privilegeInfoModel.getCoinName(), privilegeInfoModel.getPremiumName(), privilegeInfoModel.getDedicatedPremium()), userVIPInfoDetailModel.isOpen(), userVIPInfoDetailModel.getExpiryTime());
    }

    public static long decrementRequestedClamped(AtomicLong atomicLong, long j10) {
        long j11;
        long j12;
        do {
            j11 = atomicLong.get();
            // Two sentinel values are returned and left unchanged: Long.MIN_VALUE and
            // Long.MAX_VALUE. Otherwise the method returns the value actually stored, clamped at 0
            // like decrementRequested. Example: 10 minus 3 stores and returns 7, and 3 minus 10
            // reports the error and returns 0.
            if (j11 == Long.MIN_VALUE) {
                return Long.MIN_VALUE;
            }
            if (j11 == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            j12 = j11 - j10;
            if (j12 < 0) {
                RxJavaPlugins.onError(new IllegalStateException(WelvaNoHelpers.concatWithLong("More produced than requested: ", j12)));
                j12 = 0;
            }
        } while (!atomicLong.compareAndSet(j11, j12));
        return j12;
    }

    public static final VipRecharge mapVipRecharge(UserVIPRechargeModel userVIPRechargeModel) {
        requireParameterNotNull(userVIPRechargeModel, "<this>");
        String i10 = userVIPRechargeModel.getId();
        String str = userVIPRechargeModel.getTitle();
        String str2 = userVIPRechargeModel.getDesc();
        String str3 = userVIPRechargeModel.getPriceDesc();
        String f = userVIPRechargeModel.getFirstMonthPrice();
        boolean f10 = userVIPRechargeModel.isFirstMonth();
        boolean i11 = userVIPRechargeModel.isOpen();
        String i12 = userVIPRechargeModel.getBadgeText();
        String str4 = userVIPRechargeModel.getBadgeColor();
        String str5 = userVIPRechargeModel.getPrice();
        String str6 = userVIPRechargeModel.getCurrency();
        int i13 = userVIPRechargeModel.getSaveMoney();
        int i14 = userVIPRechargeModel.getEffectiveDays();
        String i15 = userVIPRechargeModel.getOriginPrice();
        String z = userVIPRechargeModel.getOrderSubjectNum();
        int z10 = userVIPRechargeModel.getCoin();
        int i16 = userVIPRechargeModel.getPremium();
        boolean i17 = userVIPRechargeModel.getDefaultSelected();
        // All eighteen values go straight through in the order read. No field is optional or
        // converted.
        return new VipRecharge(i10, str, str2, str3, f, f10, i11, i12, str4, str5, str6, i13, i14, i15, z, z10, i16, i17);
    }

    public static final void clearRange(int i10, int i11, Object[] objArr) {
        // Sets slots to null from i10 inclusive to i11 exclusive. If i10 >= i11, nothing is
        // cleared. Indexes outside the array throw ArrayIndexOutOfBoundsException. Example:
        // clearRange(1, 3, arr) clears arr[1] and arr[2]. Note that the array is the last
        // parameter.
        requireParameterNotNull(objArr, "<this>");
        while (i10 < i11) {
            objArr[i10] = null;
            i10++;
        }
    }

    public static final UserVipOwner mapVipOwner(UserVipOwnerModel userVipOwnerModel) {
        requireParameterNotNull(userVipOwnerModel, "<this>");
        // getAutoRenewing() of exactly 1 becomes true, and every other value becomes false. The
        // remaining fifteen values are copied unchanged.
        return new UserVipOwner(userVipOwnerModel.getDesc(), userVipOwnerModel.getOpening(), userVipOwnerModel.getExpiryTime(), userVipOwnerModel.getAutoRenewing() == 1, userVipOwnerModel.getSkuId(), userVipOwnerModel.getPurchaseToken(), userVipOwnerModel.getPlatform(), userVipOwnerModel.getMemberH5(), userVipOwnerModel.getMemberPrivilegeH5(), userVipOwnerModel.getMemberDesc(), userVipOwnerModel.getVipType(), userVipOwnerModel.isHasActive(), userVipOwnerModel.getSubscript(), userVipOwnerModel.getVipPausedStatus(), userVipOwnerModel.getPausedAutoResumeTime(), userVipOwnerModel.getVipLevel());
    }

    public static TypedValue resolveThemeValue(Context context, int i10) {
        TypedValue typedValue = new TypedValue();
        // resolveRefs is true, so references are followed to their final value. A null result
        // means the theme does not define the attribute. The boolean and int helpers and
        // requireThemeValue all build on this lookup.
        if (context.getTheme().resolveAttribute(i10, typedValue, true)) {
            return typedValue;
        }
        return null;
    }

    public static final VIPInfo mapVipInfo(VIPInfoModel vIPInfoModel) {
        requireParameterNotNull(vIPInfoModel, "<this>");
        // Nine fields are copied in constructor order. VIPInfo has no optional parts.
        return new VIPInfo(vIPInfoModel.isOpen(), vIPInfoModel.getDesc(), vIPInfoModel.getExpiryTime(), vIPInfoModel.getMemberH5(), vIPInfoModel.getMemberPrivilegeH5(), vIPInfoModel.getMemberDesc(), vIPInfoModel.getVipPausedStatus(), vIPInfoModel.getVipLevel(), vIPInfoModel.getPausedAutoResumeTime());
    }

    public static final ResolvedErrorException toResolvedError(Throwable th) {
        requireParameterNotNull(th, "<this>");
        // A ResolvedErrorException is returned as it is. Any other throwable is replaced by a new
        // one with code -2, an empty message, 0 and null, so the original cause and text are not
        // carried over.
        if (th instanceof ResolvedErrorException) {
            return (ResolvedErrorException) th;
        }
        return new ResolvedErrorException(-2, "", 0, null);
    }

    public static final ChapterDetail mapChapterDetail(ChapterDetailModel chapterDetailModel) {
        requireParameterNotNull(chapterDetailModel, "<this>");
        // Previous and next chapters are mapped recursively when present, so a chain of linked
        // chapters is converted in full. The raw content goes through
        // ChapterContentParser.parseContent before it is stored.
        ChapterDetailModel chapterDetailModel2 = chapterDetailModel.getPrevChapter();
        ChapterDetailModel chapterDetailModel3 = chapterDetailModel.getNextChapter();
        return new ChapterDetail(chapterDetailModel.getId(), chapterDetailModel.getName(), chapterDetailModel.getVip(), chapterDetailModel2 != null ? mapChapterDetail(chapterDetailModel2) : null, chapterDetailModel3 != null ? mapChapterDetail(chapterDetailModel3) : null, ChapterContentParser.parseContent(chapterDetailModel.getContent()), chapterDetailModel.getHash(), chapterDetailModel.getChapterCode());
    }

    public static boolean resolveBooleanAttribute(int i10, Context context, boolean z) {
        boolean z10;
        TypedValue resolveThemeValue = resolveThemeValue(context, i10);
        boolean z11 = z;
        // A value is read only when its type is 18 (TypedValue.TYPE_INT_BOOLEAN), and any non-zero
        // data means true. A missing attribute or any other type returns the default z. Here the
        // attribute id comes before the context, unlike in resolveIntAttribute.
        if (resolveThemeValue != null && resolveThemeValue.type == 18) {
            if (resolveThemeValue.data != 0) {
                z10 = true;
            } else {
                z10 = false;
            }
            z11 = z10;
        }
        return z11;
    }

    public static final Pair partitionShelfSyncModels(ArrayList arrayList) {
        Object obj;
        ArrayList arrayList2 = new ArrayList();
        ArrayList arrayList3 = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            BookShelfItem bookShelfItem = (BookShelfItem) next;
            // Folder rows are items with a non-empty folderName and no positive bookId. Each
            // becomes a sync folder with an empty item list. These folders come first in the
            // output, in input order.
            if (bookShelfItem.folderName.length() > 0 && bookShelfItem.bookId <= 0) {
                arrayList2.add(next);
            }
        }
        Iterator it2 = arrayList2.iterator();
        while (it2.hasNext()) {
            BookShelfItem bookShelfItem2 = (BookShelfItem) it2.next();
            arrayList3.add(new BookShelfSyncFolderModel(bookShelfItem2.folderName, bookShelfItem2.order, bookShelfItem2.top, new ArrayList()));
        }
        Iterable<BookShelfItem> iterable2 = arrayList;
        Collection arrayList5 = new ArrayList();
        for (BookShelfItem bookShelfItem3 : iterable2) {
            // Books are the items with a bookId above 0, and their count is the pair's first
            // value. Items with bookId 0 or below and an empty folderName fall into neither group
            // and are left out.
            if (bookShelfItem3.bookId > 0) {
                arrayList5.add(bookShelfItem3);
            }
        }
        Iterator it4 = ((Iterable) arrayList5).iterator();
        while (it4.hasNext()) {
            BookShelfItem bookShelfItem5 = (BookShelfItem) it4.next();
            // A book with no folderName goes to the top level, after all folders. A book in a
            // folder is added to the first sync folder whose getTid() equals its folderName.
            // Example: a folder row "A", book 7 in "A" and book 9 with no folder give [folder with
            // book 7, book 9] and a count of 2, provided that folder's getTid() returns "A".
            if (bookShelfItem5.folderName.length() == 0) {
                arrayList3.add(new BookShelfSyncBookModel(bookShelfItem5.bookId, bookShelfItem5.order, bookShelfItem5.orderFile, bookShelfItem5.top));
            } else {
                Iterator it5 = arrayList3.iterator();
                while (true) {
                    if (!it5.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it5.next();
                    if (((ShelfSyncItem) obj) instanceof BookShelfSyncFolderModel) {
                        BookShelfSyncFolderModel bookShelfSyncFolderModel = (BookShelfSyncFolderModel) obj;
                        if (equalsNullSafe(bookShelfSyncFolderModel.getTid(), bookShelfItem5.folderName)) {
                            break;
                        }
                    }
                }
                ShelfSyncItem shelfSyncItem = (ShelfSyncItem) obj;
                // A book whose folder has no matching folder row is left out of the output list
                // but still counted in the pair's first value.
                if (shelfSyncItem != null) {
                    BookShelfSyncFolderModel bookShelfSyncFolderModel2 = (BookShelfSyncFolderModel) shelfSyncItem;
                    bookShelfSyncFolderModel2.getItems().add(new BookShelfSyncBookModel(bookShelfItem5.bookId, bookShelfItem5.order, bookShelfItem5.orderFile, bookShelfItem5.top));
                }
            }
        }
        return new Pair(Integer.valueOf(arrayList5.size()), arrayList3);
    }

    public static int resolveIntAttribute(Context context, int i10, int i11) {
        TypedValue resolveThemeValue = resolveThemeValue(context, i10);
        // Only type 16 (TypedValue.TYPE_INT_DEC) is accepted. A hex integer, a dimension or a
        // missing attribute all yield the default i11.
        if (resolveThemeValue == null || resolveThemeValue.type != 16) {
            return i11;
        }
        return resolveThemeValue.data;
    }

    public static boolean checkPackageAppOp(Context context, String str, int i10) {
        boolean z = false;
        // The app-ops service is fetched through the context held by ContextSingleton.getInstance.
        // Calling getClass() on the holder throws NullPointerException if that call returned null.
        ContextHolder contextHolder = ContextSingleton.getInstance(context);
        contextHolder.getClass();
        try {
            AppOpsManager appOpsManager = (AppOpsManager) contextHolder.context.getSystemService("appops");
            if (appOpsManager != null) {
                // AppOpsManager.checkPackage throws SecurityException when package str does not
                // belong to uid i10, and only that exception turns into false. A missing app-ops
                // service throws NullPointerException, which is not caught here.
                appOpsManager.checkPackage(i10, str);
                z = true;
            } else {
                throw new NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null");
            }
        } catch (SecurityException unused) {
        }
        return z;
    }

    public static TimeInterpolator resolveMotionEasing(Context context, int i10, Interpolator interpolator) {
        TimeInterpolator loadInterpolator;
        TypedValue typedValue = new TypedValue();
        // An attribute absent from the theme falls back to the interpolator passed in. A resolved
        // value that is not a string (type 3, TypedValue.TYPE_STRING) throws
        // IllegalArgumentException at the end of the method.
        if (!context.getTheme().resolveAttribute(i10, typedValue, true)) {
            return interpolator;
        }
        if (typedValue.type == 3) {
            String valueOf = String.valueOf(typedValue.string);
            // A string that matches neither cubic-bezier(...) nor path(...) is treated as an
            // interpolator resource reference, which resolves to a string value, and is loaded
            // through its resourceId.
            if (!isCallOf(valueOf, "cubic-bezier") && !isCallOf(valueOf, "path")) {
                return AnimationUtils.loadInterpolator(context, typedValue.resourceId);
            }
            if (isCallOf(valueOf, "cubic-bezier")) {
                // substring(13, length - 1) strips "cubic-bezier(" and the closing parenthesis.
                // Example: "cubic-bezier(0.4, 0, 0.2, 1)" splits into four parts. Float.parseFloat
                // ignores the surrounding spaces, and each value must lie between 0 and 1.
                String[] split = valueOf.substring(13, valueOf.length() - 1).split(",");
                if (split.length != 4) {
                    throw new IllegalArgumentException("Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: " + split.length);
                }
                loadInterpolator = PathInterpolatorCompat.create(parseControlPoint(0, split), parseControlPoint(1, split), parseControlPoint(2, split), parseControlPoint(3, split));
            } else {
                if (isCallOf(valueOf, "path")) {
                    // substring(5, length - 1) strips "path(" and ")", leaving path data that
                    // PathParser turns into the curve the interpolator follows.
                    loadInterpolator = PathInterpolatorCompat.create(androidx.core.graphics.PathParser.createPathFromPathData(valueOf.substring(5, valueOf.length() - 1)));
                } else {
                    throw new IllegalArgumentException("Invalid motion easing type: ".concat(valueOf));
                }
            }
            return loadInterpolator;
        }
        throw new IllegalArgumentException("Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes.");
    }

    public static HashSet tableColumnNames(SQLiteDatabase sQLiteDatabase, String str) {
        HashSet hashSet = new HashSet();
        // LIMIT 0 returns no rows, but the cursor still exposes the table's column names. The
        // finally block closes the cursor even when reading the names throws. A missing table
        // makes rawQuery throw SQLiteException.
        Cursor rawQuery = sQLiteDatabase.rawQuery("SELECT * FROM ".concat(str).concat(" LIMIT 0"), null);
        try {
            Collections.addAll(hashSet, rawQuery.getColumnNames());
            return hashSet;
        } finally {
            rawQuery.close();
        }
    }

    public static TypedValue requireThemeValue(Context context, String str, int i10) {
        // Unlike resolveThemeValue, a missing attribute is an error here. The message names the
        // component str and the attribute's resource name.
        TypedValue resolveThemeValue = resolveThemeValue(context, i10);
        if (resolveThemeValue != null) {
            return resolveThemeValue;
        }
        throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", new Object[]{str, context.getResources().getResourceName(i10)}));
    }

    public static Set unmodifiableSetOf(Object[] objArr) {
        // A null element throws NullPointerException and a repeated element throws
        // IllegalArgumentException, so the array must hold distinct non-null values. The result is
        // a read-only view over a HashSet, so iteration order does not follow the array.
        HashSet hashSet = new HashSet(objArr.length);
        for (Object obj : objArr) {
            Objects.requireNonNull(obj);
            if (!hashSet.add(obj)) {
                throw new IllegalArgumentException("duplicate element: " + obj);
            }
        }
        return Collections.unmodifiableSet(hashSet);
    }

    // Drops all stack frames up to and including the last one that belongs to the given class.
    public static void sanitizeStackTrace(String str, RuntimeException runtimeException) {
        StackTraceElement[] stackTrace = runtimeException.getStackTrace();
        int length = stackTrace.length;
        int i10 = -1;
        // The last matching frame is used, not the first, so nested helper frames of the same
        // class are all removed. Example: frames [T, M, M, C], where M matches, keep only [C].
        // With no match, i10 stays -1 and becomes 0, so the whole trace is kept.
        for (int i11 = 0; i11 < length; i11++) {
            if (str.equals(stackTrace[i11].getClassName())) {
                i10 = i11;
            }
        }
        i10++;
        runtimeException.setStackTrace(Arrays.copyOfRange(stackTrace, i10, length));
    }

    public static void restrictDatabaseFilePermissions(zzgi service, SQLiteDatabase sQLiteDatabase) {
        // The order of steps matters. Read and write are first removed for everyone, owner
        // included, and then granted back to the owner alone, which leaves an owner-only file. A
        // failed step is only logged through the logger from service.zzu(), and the remaining
        // steps still run.
        File file = new File(zzcf.zza().zza(sQLiteDatabase.getPath()));
        boolean readable = file.setReadable(false, false);
        com.google.android.gms.measurement.internal.zzgk logger = service.zzu();
        if (!readable) {
            logger.zza("Failed to turn off database read permission");
        }
        if (!file.setWritable(false, false)) {
            logger.zza("Failed to turn off database write permission");
        }
        if (!file.setReadable(true, true)) {
            logger.zza("Failed to turn on database read permission for owner");
        }
        if (!file.setWritable(true, true)) {
            logger.zza("Failed to turn on database write permission for owner");
        }
    }

    public static String concatString(Object obj, String str) {
        // The prefix comes first, then the object's text: concatString(5, "n=") gives "n=5". A
        // null object appends "null".
        return str + obj;
    }

    // Creates the table when it is missing, then checks its columns and adds the optional ones given as name/statement pairs.
    public static void ensureTableColumns(zzgi service, SQLiteDatabase sQLiteDatabase, String str, String str2, String str3, String[] strArr) {
        com.google.android.gms.measurement.internal.zzgk logger = service.zzu();
        boolean exists = false;
        Cursor cursor = null;
        try {
            // The table counts as present when SQLITE_MASTER has a row with that name. A query
            // error is logged and the table is treated as absent, so the create statement str2
            // runs.
            cursor = sQLiteDatabase.query("SQLITE_MASTER", new String[]{"name"}, "name=?", new String[]{str}, null, null, null);
            exists = cursor.moveToFirst();
        } catch (SQLiteException e) {
            logger.zza("Error querying for table", str, e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (!exists) {
            sQLiteDatabase.execSQL(str2);
        }
        try {
            HashSet hashSet = tableColumnNames(sQLiteDatabase, str);
            // str3 lists the required columns separated by commas with no spaces, because split
            // does not trim. Each column must exist, otherwise SQLiteException is thrown. Removing
            // each one from the set keeps it out of the extra-column report.
            for (String column : str3.split(",")) {
                if (!hashSet.remove(column)) {
                    throw new SQLiteException("Table " + str + " is missing required column: " + column);
                }
            }
            if (strArr != null) {
                // strArr holds pairs of a column name followed by a statement, such as {"size",
                // "ALTER TABLE ..."}. A name that is not found runs its statement. Found names are
                // removed from the set as well.
                for (int i10 = 0; i10 < strArr.length; i10 += 2) {
                    if (!hashSet.remove(strArr[i10])) {
                        sQLiteDatabase.execSQL(strArr[i10 + 1]);
                    }
                }
            }
            // Whatever columns remain are neither required nor optional. They are only logged as a
            // warning and never dropped.
            if (!hashSet.isEmpty()) {
                logger.zza("Table has extra columns. table, columns", str, TextUtils.join(", ", hashSet));
            }
        } catch (SQLiteException e) {
            // Any SQLite failure during the column check is logged through service.zzg() and then
            // rethrown to the caller.
            service.zzg().zza("Failed to verify columns on table that was just created", str);
            throw e;
        }
    }

    public static final InitialValueObservable<CharSequence> textChanges(AppCompatEditText appCompatEditText) {
        // RxBinding's InitialValueObservable emits the current text on subscription and then each
        // change. Java picks this overload over the TextView one for an AppCompatEditText
        // argument, and both give the same stream.
        return com.jakewharton.rxbinding3.widget.RxTextView.textChanges(appCompatEditText);
    }

    // The same stream for any text view (the search box and the email field are plain EditTexts).
    public static final InitialValueObservable<CharSequence> textChanges(android.widget.TextView textView) {
        return com.jakewharton.rxbinding3.widget.RxTextView.textChanges(textView);
    }

    public static void throwReifiedUnsupported() {
        // Throws UnsupportedOperationException and never returns normally.
        throw new UnsupportedOperationException("This function has a reified type parameter and thus can only be inlined at compilation time, not called directly.");
    }

    public static void throwUninitializedProperty(String str) {
        UninitializedPropertyAccessException uninitializedPropertyAccessException = new UninitializedPropertyAccessException("lateinit property " + str + " has not been initialized");
        // Frames of this class are cut from the trace, so it starts at the code that read the
        // property. Example: a property named "adapter" gives "lateinit property adapter has not
        // been initialized".
        sanitizeStackTrace(ModelMappersKt.class.getName(), uninitializedPropertyAccessException);
        throw uninitializedPropertyAccessException;
    }

    public static final ActOperation mapActOperation(ActOperationModel actOperationModel) {
        requireParameterNotNull(actOperationModel, "<this>");
        int i10 = actOperationModel.getId();
        String str = actOperationModel.getTitle();
        String str2 = actOperationModel.getDesc();
        String str3 = actOperationModel.getUrl();
        int str4 = actOperationModel.getGroupId();
        long str5 = actOperationModel.getStartTime();
        long str6 = actOperationModel.getEndTime();
        // updateTime is read as a float, while the start and end times are longs. The cancel and
        // confirm rectangle lists go in unconverted.
        float i11 = actOperationModel.getUpdateTime();
        int str7 = actOperationModel.getPopPosition();
        int i12 = actOperationModel.getPopType();
        int i13 = actOperationModel.getPopRelationId();
        String str8 = actOperationModel.getImage();
        List<Float> j10 = actOperationModel.getCancelRect();
        List<Float> i14 = actOperationModel.getConfirmRect();
        return new ActOperation(i10, str, str2, str3, str4, str5, str6, i11, str7, i12, i13, str8, j10, i14, actOperationModel.getType(), actOperationModel.getEventId());
    }

    public static final DialogRecommend mapDialogRecommend(DialogRecommendModel dialogRecommendModel) {
        requireParameterNotNull(dialogRecommendModel, "<this>");
        // Every nested block (payment result, banner, store recommendation, event list) is
        // optional and stays null when absent. The prize list is always rebuilt, and it is empty
        // when the model's list is empty.
        PaymentMessageModel paymentMessageModel = dialogRecommendModel.getResult();
        PaymentMessage paymentMessage = null;
        if (paymentMessageModel != null) {
            paymentMessage = new PaymentMessage(paymentMessageModel.getCode(), paymentMessageModel.getDesc(), paymentMessageModel.getMessage(), paymentMessageModel.getCoin(), paymentMessageModel.getPremium(), paymentMessageModel.getOrderType(), paymentMessageModel.getOrderPrice());
        }
        DialogRecommendBannerModel dialogRecommendBannerModel = dialogRecommendModel.getBanner();
        DialogBanner dialogBanner = null;
        if (dialogRecommendBannerModel != null) {
            dialogBanner = new DialogBanner(dialogRecommendBannerModel.getUrl(), dialogRecommendBannerModel.getTitle(), dialogRecommendBannerModel.getImageUrl());
        }
        StoreRecommendModel storeRecommendModel = dialogRecommendModel.getStoreRecommend();
        // The store recommendation goes through mapStoreRecommend, so its books are mapped twice
        // there, like in any other store recommendation.
        StoreRecommend mapStoreRecommend = storeRecommendModel != null ? mapStoreRecommend(storeRecommendModel) : null;
        DialogEventListModel dialogEventListModel = dialogRecommendModel.getDialogEvent();
        DialogEventList dialogEventList = null;
        if (dialogEventListModel != null) {
            // Events are mapped only when the event block exists. The block's name and its mapped
            // events together form the DialogEventList.
            Iterable iterable = dialogEventListModel.getEventList();
            Collection arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                DialogEventModel dialogEventModel = (DialogEventModel) it.next();
                requireParameterNotNull(dialogEventModel, "<this>");
                int i10 = dialogEventModel.getPrizeId();
                String str = dialogEventModel.getPrizeName();
                String str2 = dialogEventModel.getPrizeCondition();
                int i11 = dialogEventModel.getRewardValue();
                int i12 = dialogEventModel.getValidDay();
                int i13 = dialogEventModel.getPrizeStatus();
                String str3 = dialogEventModel.getDesc();
                int i14 = dialogEventModel.getEventId();
                arrayList.add(new DialogEvent(i10, str, str2, i11, i12, i13, str3, i14, dialogEventModel.getImg()));
            }
            dialogEventList = new DialogEventList(dialogEventListModel.getName(), (List<DialogEvent>) arrayList);
        }
        String str4 = dialogRecommendModel.getFirstOpenTips();
        String str5 = dialogRecommendModel.getOpenTips();
        String str6 = dialogRecommendModel.getUpgradeSuccessTips();
        boolean z = dialogRecommendModel.isFirst();
        String str7 = dialogRecommendModel.getSignTips();
        Iterable iterable2 = dialogRecommendModel.getPrizeList();
        Collection arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable2, 10));
        Iterator it3 = iterable2.iterator();
        while (it3.hasNext()) {
            PrizeItemModel prizeItemModel = (PrizeItemModel) it3.next();
            requireParameterNotNull(prizeItemModel, "<this>");
            arrayList2.add(new PrizeItem(prizeItemModel.getIcon(), prizeItemModel.getNumber(), prizeItemModel.getType(), prizeItemModel.getValidDay()));
        }
        return new DialogRecommend(paymentMessage, dialogBanner, mapStoreRecommend, dialogEventList, str4, str5, str6, z, str7, (List<PrizeItem>) arrayList2, dialogRecommendModel.getRewardNum(), dialogRecommendModel.getConsecutiveDays());
    }

    public static final ActAll mapActAll(ActAllModel actAllModel) {
        requireParameterNotNull(actAllModel, "<this>");
        // isNeedLogin() returns an int, and only 1 means login is required.
        return new ActAll(actAllModel.getEventId(), actAllModel.getEventName(), actAllModel.getEventDesc(), actAllModel.getActiveTime(), actAllModel.getExpiryTime(), actAllModel.getEventStatus(), actAllModel.getFireStatus(), actAllModel.getUrl(), actAllModel.isNeedLogin() == 1, actAllModel.getImage());
    }

    public static final ActOperationResult mapActOperationList(ActOperationListModel actOperationListModel) {
        requireParameterNotNull(actOperationListModel, "<this>");
        Iterable iterable = actOperationListModel.getList();
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(mapActOperation((ActOperationModel) it.next()));
        }
        // Each operation goes through mapActOperation. The model's total is passed along
        // separately and is not computed from the list's size.
        return new ActOperationResult(arrayList, actOperationListModel.getTotal());
    }

    public static long addRequestedCapped(AtomicLong atomicLong, long j10) {
        long j11;
        do {
            // Adds j10 to the outstanding count with saturation and returns the value held before
            // the addition. Long.MAX_VALUE is a sticky unbounded state and is left unchanged.
            // Example: 5 plus 3 stores 8 and returns 5; MAX_VALUE - 1 plus 10 stores MAX_VALUE.
            j11 = atomicLong.get();
            if (j11 == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
        } while (!atomicLong.compareAndSet(j11, saturatedAdd(j11, j10)));
        return j11;
    }

    public static final AdsConfig mapAdsConfigs(AdsConfigsModel adsConfigsModel) {
        requireParameterNotNull(adsConfigsModel, "<this>");
        Map map = adsConfigsModel.getAds();
        // A LinkedHashMap sized with mapCapacity keeps the server's key order. Each value is
        // null-checked and converted, with 0L passed in the ninth slot instead of a model field.
        Map linkedHashMap = new LinkedHashMap(kotlin.collections.MapsKt.mapCapacity(map.size()));
        Iterator it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            Object key = entry.getKey();
            AdConfigModel adConfigModel = (AdConfigModel) entry.getValue();
            requireParameterNotNull(adConfigModel, "<this>");
            linkedHashMap.put(key, new AdConfig(adConfigModel.getId(), adConfigModel.getPlatform(), adConfigModel.getPage(), adConfigModel.getPageTitle(), adConfigModel.getDesc(), adConfigModel.getReward(), adConfigModel.getShowNum(), adConfigModel.getInterval(), 0L, adConfigModel.getTotalNum(), adConfigModel.getVersionId(), adConfigModel.getPageId(), adConfigModel.getShowBookNum(), adConfigModel.getDedicatedPremium(), adConfigModel.getAdvertisType(), adConfigModel.getNextAdIntervalTime(), adConfigModel.getLoopUnit(), adConfigModel.getLoopNum(), 94208));
        }
        // toMutableMap gives AdsConfig a fresh mutable copy of the converted map.
        return new AdsConfig(kotlin.collections.MapsKt.toMutableMap(linkedHashMap));
    }

    public static long addRequestedCappedStrict(AtomicLong atomicLong, long j10) {
        long j11;
        do {
            j11 = atomicLong.get();
            // Same as addRequestedCapped, except that Long.MIN_VALUE is also returned untouched,
            // so a counter holding it is never changed by additions.
            if (j11 == Long.MIN_VALUE) {
                return Long.MIN_VALUE;
            }
            if (j11 == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
        } while (!atomicLong.compareAndSet(j11, saturatedAdd(j11, j10)));
        return j11;
    }

    public static final Author mapAuthor(AuthorModel authorModel) {
        requireParameterNotNull(authorModel, "<this>");
        // Five fields are copied. mapBook calls this just to read authorHomeLink.
        return new Author(authorModel.getAuthorAvatar(), authorModel.getAuthorName(), authorModel.getUserId(), authorModel.getFansNumber(), authorModel.getAuthorHomeLink());
    }

    public static long saturatedAdd(long j10, long j11) {
        // Any negative sum, whether from wraparound or from a negative operand, becomes
        // Long.MAX_VALUE, so callers pass non-negative counts. Example: MAX_VALUE plus 1 wraps
        // negative and returns MAX_VALUE; 3 plus 4 returns 7.
        long j12 = j10 + j11;
        if (j12 < 0) {
            return Long.MAX_VALUE;
        }
        return j12;
    }

    public static final BadgeItem mapBadgeItem(BadgeItemModel badgeItemModel) {
        // No null check here. The callers in this class pass only non-null badges and banners, and
        // a null model would fail on its first getter.
        return new BadgeItem(badgeItemModel.getShow(), badgeItemModel.getNum(), badgeItemModel.getText(), badgeItemModel.getType(), badgeItemModel.getUpdateTime());
    }

    public static boolean equalsNullSafe(Object obj, Object obj2) {
        // Two nulls are equal, a null and a non-null are not, and otherwise obj's equals method
        // decides, so obj's class defines equality. Used for folder names, product type strings
        // and areEqual.
        if (obj == null) {
            if (obj2 == null) {
                return true;
            }
            return false;
        } else if (obj.equals(obj2)) {
            return true;
        } else {
            return false;
        }
    }

    public static final BenefitItem mapBenefitsList(BenefitsListModel benefitsListModel) {
        requireParameterNotNull(benefitsListModel, "<this>");
        // Twenty-one model fields are copied. The last five constructor arguments are fixed
        // values, not read from the model.
        return new BenefitItem(benefitsListModel.getBenefitId(), benefitsListModel.getUnit(), benefitsListModel.getRewardValue(), benefitsListModel.getStatusCode(), benefitsListModel.getTaskName(), benefitsListModel.getDesc(), benefitsListModel.getIcon(), benefitsListModel.getMax(), benefitsListModel.getProgress(), benefitsListModel.getProgressUnit(), benefitsListModel.getActionName(), benefitsListModel.getAction(), benefitsListModel.getAdType(), benefitsListModel.getAdId(), benefitsListModel.getUrl(), benefitsListModel.getDeepLink(), benefitsListModel.getTaskType(), benefitsListModel.getTaskGroupId(), benefitsListModel.getTaskReuseNum(), benefitsListModel.getTaskFinishNum(), benefitsListModel.getTaskSeconds(), 0, 0, 0, 0, "hang_in_the_air");
    }

    /**
     * The buffer has capacity 0 with SUSPEND. Flows that are already channel flows are
     * reconfigured by buffer itself instead of getting another wrapper.
     */
    public static Flow toBufferedFlow(Flow flow) {
        return FlowKt.buffer(flow, 0, BufferOverflow.SUSPEND);
    }

    public static final Benefits mapBenefits(BenefitsModel benefitsModel) {
        requireParameterNotNull(benefitsModel, "<this>");
        // The welfare, once and reuse lists all map their items through mapBenefitsList. The
        // banner is optional and stays null when absent.
        Iterable iterable = benefitsModel.getWelfareList();
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(mapBenefitsList((BenefitsListModel) it.next()));
        }
        Iterable iterable3 = benefitsModel.getOnceList();
        ArrayList arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable3, 10));
        Iterator it2 = iterable3.iterator();
        while (it2.hasNext()) {
            arrayList2.add(mapBenefitsList((BenefitsListModel) it2.next()));
        }
        Iterable iterable4 = benefitsModel.getReuseList();
        ArrayList arrayList3 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable4, 10));
        Iterator it3 = iterable4.iterator();
        while (it3.hasNext()) {
            arrayList3.add(mapBenefitsList((BenefitsListModel) it3.next()));
        }
        LinkBannerModel linkBannerModel = benefitsModel.getBanner();
        LinkBanner linkBanner = null;
        if (linkBannerModel != null) {
            linkBanner = mapLinkBanner(linkBannerModel);
        }
        return new Benefits(arrayList, arrayList2, arrayList3, linkBanner);
    }

    public static BookDownloadDao getInstance() {
        // Created on first use with a null ObjectUtils. Later calls return the stored instance.
        if (instance == null) {
            instance = new BookDownloadDao((ObjectUtils) null);
        }
        return instance;
    }

    public static final BenefitsCard mapBenefitsCard(BenefitsCardModel benefitsCardModel) {
        requireParameterNotNull(benefitsCardModel, "<this>");
        int str = benefitsCardModel.getUserId();
        long str2 = benefitsCardModel.getStartTime();
        long str3 = benefitsCardModel.getExpiryTime();
        int str4 = benefitsCardModel.getStatus();
        int str5 = benefitsCardModel.getPrizeId();
        int str6 = benefitsCardModel.getPrizeType();
        String str7 = benefitsCardModel.getPrizeName();
        int str8 = benefitsCardModel.getRewardValue();
        int j10 = benefitsCardModel.getValidDay();
        String str9 = benefitsCardModel.getRewardTitle();
        int str10 = benefitsCardModel.getPrizeStatus();
        String i10 = benefitsCardModel.getDesc();
        String str11 = benefitsCardModel.getImg();
        String str12 = benefitsCardModel.getUrl();
        String str13 = benefitsCardModel.getTitle();
        String str14 = benefitsCardModel.getShortDesc();
        String str15 = benefitsCardModel.getButtonText();
        String str16 = benefitsCardModel.getAction();
        boolean str17 = benefitsCardModel.isExpire();
        // A straight copy of nineteen fields in the constructor's order. None is optional or
        // converted.
        return new BenefitsCard(str, str2, str3, str4, str5, str6, str7, str8, j10, str9, str10, i10, str11, str12, str13, str14, str15, str16, str17);
    }

    public static void requireNoOverflow(int i10, int i11, String str, boolean z) {
        // z carries the result of an overflow test done by the caller. When it is false, the
        // message names the operation and both operands; for example, str "checkedAdd" with 3 and
        // 4 gives "overflow: checkedAdd(3, 4)".
        if (!z) {
            throw new ArithmeticException("overflow: " + str + "(" + i10 + ", " + i11 + ")");
        }
    }

    public static final Book mapBook(BookModel bookModel) {
        requireParameterNotNull(bookModel, "<this>");
        int i10 = bookModel.getId();
        int i11 = bookModel.getSectionId();
        int i12 = bookModel.getUserId();
        String str = bookModel.getName();
        String str2 = bookModel.getAuthorName();
        String str3 = bookModel.getLabel();
        String str4 = bookModel.getIntro();
        String str5 = bookModel.getShortIntro();
        String str6 = bookModel.getTags();
        long j10 = bookModel.getUpdateTime();
        int i13 = bookModel.getChapterCount();
        int i14 = bookModel.getLastChapterId();
        String str7 = bookModel.getLastChapterTitle();
        int i15 = bookModel.getWordCount();
        int i16 = bookModel.getStatus();
        String str8 = bookModel.getClassName();
        String str9 = bookModel.getSubclassName();
        boolean z = bookModel.getWholeSubscribe();
        int i17 = bookModel.getVoteNumber();
        int i18 = bookModel.getReadNumber();
        String str10 = bookModel.getBadgeText();
        String str11 = bookModel.getEvaluation();
        ImageModel imageModel = bookModel.getCover();
        BookCover2 mapImage = imageModel != null ? ImageMapper.mapImage(imageModel) : null;
        // The current time in seconds is taken at mapping time, not from the model, so mapping the
        // same reply twice can yield different values.
        long currentTimeMillis = System.currentTimeMillis() / 1000;
        float f = bookModel.getScore();
        String str12 = bookModel.getBookTag();
        long j11 = bookModel.getCreateTime();
        String str13 = bookModel.getCopyright();
        int i19 = bookModel.isOriginal();
        String str14 = bookModel.getAgeClass();
        AuthorModel authorModel = bookModel.getAuthor();
        String str15;
        // The author home link falls back to "" when the author is missing or has no link, so the
        // Book never receives null in that slot.
        if (authorModel == null || (str15 = mapAuthor(authorModel).authorHomeLink) == null) {
            str15 = "";
        }
        String str16 = bookModel.getTotalPv();
        int i20 = bookModel.getVipBookLabel();
        int i21 = bookModel.getBookVip();
        int i22 = bookModel.isVipPreempt();
        Integer num = bookModel.getRankGroupId();
        String str17 = bookModel.getRankType();
        String str18 = bookModel.getDataId();
        int i23 = bookModel.getSourceTotalPv();
        // The fixed false fills the twenty-fifth slot, right after the mapping timestamp. The
        // other values follow the read order.
        return new Book(i10, i11, i12, str, str2, str3, str4, str5, str6, j10, i13, i14, str7, i15, i16, str8, str9, z, i17, i18, str10, str11, mapImage, currentTimeMillis, false, f, str12, j11, str13, i19, str14, str15, str16, i20, i21, i22, num, str17, str18, i23);
    }

    public static void requireCheckedMultiply(boolean z, long j10) {
        // The second operand in the message is always the fixed 64; only j10 varies.
        if (!z) {
            throw new ArithmeticException("overflow: checkedMultiply(" + j10 + ", 64)");
        }
    }

    public static final BookReward mapBookReward(BookRewardModel bookRewardModel) {
        requireParameterNotNull(bookRewardModel, "<this>");
        // Nine fields are copied unchanged. No part of the reward is optional.
        return new BookReward(bookRewardModel.getUserID(), bookRewardModel.getNum(), bookRewardModel.getCostTime(), bookRewardModel.getAvatarUrl(), bookRewardModel.getPrizeDesc(), bookRewardModel.getName(), bookRewardModel.getRanking(), bookRewardModel.getUserVipLevel(), bookRewardModel.getUserVipType());
    }

    public static void requireNotNullWithMessage(Object obj, String str) {
        // The message is used exactly as given. As with the other checks, the trace is trimmed so
        // it starts outside this class.
        if (obj == null) {
            NullPointerException nullPointerException = new NullPointerException(str);
            sanitizeStackTrace(ModelMappersKt.class.getName(), nullPointerException);
            throw nullPointerException;
        }
    }

    public static final BookSubscription mapBookSubscription(BookSubscriptionModel bookSubscriptionModel) {
        requireParameterNotNull(bookSubscriptionModel, "<this>");
        // Nine fields are copied unchanged, the chapter id list included.
        return new BookSubscription(bookSubscriptionModel.getChapterIds(), bookSubscriptionModel.getFreeLimitTime(), bookSubscriptionModel.getDiscountTime(), bookSubscriptionModel.getDiscountRelief(), bookSubscriptionModel.getWholeSubscrpition(), bookSubscriptionModel.getDiscount(), bookSubscriptionModel.getOriginalPrice(), bookSubscriptionModel.getRealPrice(), bookSubscriptionModel.getVipPrice());
    }

    public static void requireNotNullValue(Object obj) {
        // Throws a NullPointerException with no message. requireNotNull and checkNotNull below
        // delegate here.
        if (obj == null) {
            NullPointerException nullPointerException = new NullPointerException();
            sanitizeStackTrace(ModelMappersKt.class.getName(), nullPointerException);
            throw nullPointerException;
        }
    }

    public static final BookTopic mapBookTopic(BookTopicModel bookTopicModel) {
        requireParameterNotNull(bookTopicModel, "<this>");
        // Ten fields are copied unchanged. Both the add time and its seconds form are passed
        // through.
        return new BookTopic(bookTopicModel.getId(), bookTopicModel.getTopicName(), bookTopicModel.getShortName(), bookTopicModel.getIntro(), bookTopicModel.getAddTime(), bookTopicModel.getAddTimeSeconds(), bookTopicModel.getTopicCover(), bookTopicModel.getBookNum(), bookTopicModel.getReadNum(), bookTopicModel.getUserNum());
    }

    public static void requireNotNullNamed(Object obj, String str) {
        if (obj == null) {
            // Example: str "cursor" gives "cursor must not be null". This is the same text as the
            // two-argument requireNotNullValue below.
            NullPointerException nullPointerException = new NullPointerException(str.concat(" must not be null"));
            sanitizeStackTrace(ModelMappersKt.class.getName(), nullPointerException);
            throw nullPointerException;
        }
    }

    public static final CatalogChapter mapSimpleChapter(SimpleChapterModel simpleChapterModel, int i10) {
        requireParameterNotNull(simpleChapterModel, "<this>");
        // i10 is not part of the model. The caller supplies it, and it fills the second
        // constructor slot.
        return new CatalogChapter(simpleChapterModel.getId(), i10, simpleChapterModel.getTitle(), simpleChapterModel.getVip(), simpleChapterModel.getPrice());
    }

    public static void requireParameterNotNull(Object obj, String str) {
        if (obj == null) {
            // Mappers pass "<this>" as the name. The message takes the method and parameter names
            // from buildNullParamMessage, and the trace is trimmed to start at that caller.
            NullPointerException nullPointerException = new NullPointerException(buildNullParamMessage(str));
            sanitizeStackTrace(ModelMappersKt.class.getName(), nullPointerException);
            throw nullPointerException;
        }
    }

    public static final ChapterDetail2 mapChapterDetailNew(ChapterDetailNewModel chapterDetailNewModel) {
        boolean z;
        boolean z2;
        requireParameterNotNull(chapterDetailNewModel, "<this>");
        // success and actual arrive as ints, and only 1 becomes true.
        if (chapterDetailNewModel.getSuccess() == 1) {
            z = true;
        } else {
            z = false;
        }
        int i10 = chapterDetailNewModel.getCode();
        String j10 = chapterDetailNewModel.getDesc();
        // The chapter is required: a null chapter makes mapChapterDetail's own check throw. The
        // hint and balance are optional.
        ChapterDetail mapChapterDetail = mapChapterDetail(chapterDetailNewModel.getChapter());
        ChapterUnlockHintModel chapterUnlockHintModel = chapterDetailNewModel.getHint();
        ChapterUnlockHint chapterUnlockHint = null;
        if (chapterUnlockHintModel != null) {
            chapterUnlockHint = new ChapterUnlockHint(chapterUnlockHintModel.getDiscount(), chapterUnlockHintModel.getDiscountText(), chapterUnlockHintModel.getReadTips(), chapterUnlockHintModel.isNewBook(), chapterUnlockHintModel.getOriginalPrice(), chapterUnlockHintModel.getVipPrice(), chapterUnlockHintModel.getDedicatedPremium(), chapterUnlockHintModel.getRealPrice(), chapterUnlockHintModel.getBuyVipTips(), chapterUnlockHintModel.getType());
        }
        if (chapterDetailNewModel.getActual() == 1) {
            z2 = true;
        } else {
            z2 = false;
        }
        int i11 = chapterDetailNewModel.getRealUnlockPrice();
        BalanceModel balanceModel = chapterDetailNewModel.getBalance();
        Balance balance = null;
        if (balanceModel != null) {
            // The balance is built from six public fields of the model when present; otherwise it
            // is null.
            balance = new Balance(balanceModel.coin, balanceModel.premium, balanceModel.goldTotal, balanceModel.goldRemain, balanceModel.cashTotal, balanceModel.cashRemain);
        }
        return new ChapterDetail2(z, i10, j10, mapChapterDetail, chapterUnlockHint, z2, i11, balance);
    }

    public static void requireArgumentNotNull(Object obj, String str) {
        if (obj == null) {
            // Uses the same message as requireParameterNotNull but throws IllegalArgumentException
            // instead, with the same trimmed trace.
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException(buildNullParamMessage(str));
            sanitizeStackTrace(ModelMappersKt.class.getName(), illegalArgumentException);
            throw illegalArgumentException;
        }
    }

    public static final ComplaintChapter mapComplaintChapter(ComplaintChapterModel complaintChapterModel) {
        requireParameterNotNull(complaintChapterModel, "<this>");
        ComplaintChapterDataModel complaintChapterDataModel = complaintChapterModel.getData();
        // The data block is required and throws when null. Its three public fields are copied
        // directly.
        requireParameterNotNull(complaintChapterDataModel, "<this>");
        return new ComplaintChapter(complaintChapterModel.getCode(), complaintChapterModel.getDesc(), new ComplaintChapterData(complaintChapterDataModel.number, complaintChapterDataModel.shield, complaintChapterDataModel.status));
    }

    public static Type getCollectionElementType(Type type) {
        Class<Collection> cls = Collection.class;
        Class rawType = getRawClass(type);
        // Only Collection types are accepted; anything else throws IllegalArgumentException.
        // Moshi's Util resolves the Collection supertype against type's own arguments, so
        // List<String> gives String.
        if (cls.isAssignableFrom(rawType)) {
            Type genericSupertype = Util.resolve(type, rawType, Util.getGenericSupertype(type, rawType, cls));
            // A wildcard result is replaced by its first upper bound. A result that is not
            // parameterized afterwards gives Object.
            if (genericSupertype instanceof WildcardType) {
                genericSupertype = ((WildcardType) genericSupertype).getUpperBounds()[0];
            }
            if (genericSupertype instanceof ParameterizedType) {
                return ((ParameterizedType) genericSupertype).getActualTypeArguments()[0];
            }
            return Object.class;
        }
        throw new IllegalArgumentException();
    }

    public static final LinkBanner mapLinkBanner(LinkBannerModel linkBannerModel) {
        // No null check. mapBenefits calls this only when a banner is present.
        return new LinkBanner(linkBannerModel.getUrl(), linkBannerModel.getImage(), linkBannerModel.getFloatImage());
    }

    public static int compareInts(int i10, int i11) {
        // Returns -1, 0 or 1 without subtracting, so extreme pairs such as MIN_VALUE and 1 still
        // compare correctly.
        if (i10 < i11) {
            return -1;
        }
        if (i10 == i11) {
            return 0;
        }
        return 1;
    }

    public static final PaymentChannel mapPaymentChannel(PaymentChannelModel paymentChannelModel) {
        requireParameterNotNull(paymentChannelModel, "<this>");
        // Eleven fields are copied unchanged in constructor order.
        return new PaymentChannel(paymentChannelModel.getBadgeColor(), paymentChannelModel.getBadgeText(), paymentChannelModel.getChannelCode(), paymentChannelModel.getChannelId(), paymentChannelModel.getChannelName(), paymentChannelModel.getChannelScale(), paymentChannelModel.getCurrencyCode(), paymentChannelModel.getPaymentType(), paymentChannelModel.getPaymentLogo(), paymentChannelModel.getCountryCode(), paymentChannelModel.getOpcId());
    }

    // Names the first caller outside this class in the message.
    public static String buildNullParamMessage(String str) {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        String name = ModelMappersKt.class.getName();
        int i10 = 0;
        // The first loop skips frames before this class, such as Thread.getStackTrace itself. The
        // second loop skips every frame of this class. Because the mappers live here too, the
        // named method is the mapper's caller. Example: onCreate calls mapBook, which calls
        // requireParameterNotNull, and the message names onCreate's class and method with
        // parameter "<this>".
        while (!stackTrace[i10].getClassName().equals(name)) {
            i10++;
        }
        while (stackTrace[i10].getClassName().equals(name)) {
            i10++;
        }
        StackTraceElement stackTraceElement = stackTrace[i10];
        return "Parameter specified as non-null is null: method " + stackTraceElement.getClassName() + '.' + stackTraceElement.getMethodName() + ", parameter " + str;
    }

    public static final PaymentChannelsPayList mapPaymentChannelsPayList(PaymentChannelsPayListModel paymentChannelsPayListModel) {
        requireParameterNotNull(paymentChannelsPayListModel, "<this>");
        // Channels go through mapPaymentChannel and products through mapPurchaseProduct, which
        // also decides each product's type.
        Iterable iterable = paymentChannelsPayListModel.getChannels();
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(mapPaymentChannel((PaymentChannelModel) it.next()));
        }
        Iterable iterable2 = paymentChannelsPayListModel.getProducts();
        ArrayList arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable2, 10));
        Iterator it2 = iterable2.iterator();
        while (it2.hasNext()) {
            arrayList2.add(mapPurchaseProduct((PurchaseProductModel) it2.next()));
        }
        return new PaymentChannelsPayList(arrayList, arrayList2, paymentChannelsPayListModel.isReview(), paymentChannelsPayListModel.getUserPrizeNumber());
    }

    /**
     * State flows are returned as they are. A flow that is already distinct with the default
     * functions is also returned unwrapped, so the same operator is not stacked twice.
     */
    public static final Flow distinctFlow(Flow flow) {
        // A StateFlow already skips values equal to its current one, so another distinct step
        // would add nothing.
        if (flow instanceof StateFlow) {
            return flow;
        }
        return FlowKt.distinctUntilChanged(flow);
    }

    public static final PaymentOrder mapPaymentOrder(PaymentOrderModel paymentOrderModel) {
        requireParameterNotNull(paymentOrderModel, "<this>");
        int i10 = paymentOrderModel.getCoin();
        // The price is widened to double for the constructor. Everything else is copied as read.
        return new PaymentOrder(i10, paymentOrderModel.getPremium(), (double) paymentOrderModel.getPrice(), paymentOrderModel.getCreateTime(), paymentOrderModel.getId(), paymentOrderModel.getStatus(), paymentOrderModel.getSkuId(), paymentOrderModel.getExpiryTime(), paymentOrderModel.getStatusDesc(), paymentOrderModel.getChannel(), paymentOrderModel.getPaypalUrl());
    }

    public static boolean typesEqual(Type type, Type type2) {
        boolean z = true;
        // The identity check covers the same instance and two nulls. A single null falls through
        // every instanceof test and returns false.
        if (type == type2) {
            return true;
        }
        if (type instanceof Class) {
            // A Class and a GenericArrayType match when their component types match; for example,
            // String[].class equals a generic array of String. The GenericArrayType branch handles
            // the same pair in the opposite order.
            if (type2 instanceof GenericArrayType) {
                return typesEqual(((Class) type).getComponentType(), ((GenericArrayType) type2).getGenericComponentType());
            }
            return type.equals(type2);
        } else if (type instanceof ParameterizedType) {
            if (!(type2 instanceof ParameterizedType)) {
                return false;
            }
            ParameterizedType parameterizedType = (ParameterizedType) type;
            ParameterizedType parameterizedType2 = (ParameterizedType) type2;
            // A ParameterizedTypeImpl's own argument array is read directly. Owner, raw type and
            // arguments must all match, with the arguments compared by array equality.
            Type[] actualTypeArguments = parameterizedType instanceof ParameterizedTypeImpl ? ((ParameterizedTypeImpl) parameterizedType).typeArguments : parameterizedType.getActualTypeArguments();
            Type[] actualTypeArguments2 = parameterizedType2 instanceof ParameterizedTypeImpl ? ((ParameterizedTypeImpl) parameterizedType2).typeArguments : parameterizedType2.getActualTypeArguments();
            if (!typesEqual(parameterizedType.getOwnerType(), parameterizedType2.getOwnerType()) || !parameterizedType.getRawType().equals(parameterizedType2.getRawType()) || !Arrays.equals(actualTypeArguments, actualTypeArguments2)) {
                return false;
            }
            return true;
        } else if (type instanceof GenericArrayType) {
            if (type2 instanceof Class) {
                return typesEqual(((Class) type2).getComponentType(), ((GenericArrayType) type).getGenericComponentType());
            }
            if (!(type2 instanceof GenericArrayType)) {
                return false;
            }
            return typesEqual(((GenericArrayType) type).getGenericComponentType(), ((GenericArrayType) type2).getGenericComponentType());
        } else if (type instanceof WildcardType) {
            if (!(type2 instanceof WildcardType)) {
                return false;
            }
            WildcardType wildcardType = (WildcardType) type;
            WildcardType wildcardType2 = (WildcardType) type2;
            if (Arrays.equals(wildcardType.getUpperBounds(), wildcardType2.getUpperBounds()) && Arrays.equals(wildcardType.getLowerBounds(), wildcardType2.getLowerBounds())) {
                return true;
            }
            return false;
        } else if (!(type instanceof TypeVariable)) {
            return false;
        } else {
            if (!(type2 instanceof TypeVariable)) {
                return false;
            }
            TypeVariable typeVariable = (TypeVariable) type;
            TypeVariable typeVariable2 = (TypeVariable) type2;
            // Type variables match only when they come from the same declaration object and have
            // the same name.
            if (typeVariable.getGenericDeclaration() != typeVariable2.getGenericDeclaration() || !typeVariable.getName().equals(typeVariable2.getName())) {
                z = false;
            }
            return z;
        }
    }

    public static final PaymentResult mapPaymentResult(PaymentResultModel paymentResultModel) {
        requireParameterNotNull(paymentResultModel, "<this>");
        // The data block is required. mapDialogRecommend null-checks it and throws when the reply
        // has none.
        return new PaymentResult(paymentResultModel.getCode(), paymentResultModel.getMessage(), mapDialogRecommend(paymentResultModel.getData()), paymentResultModel.getPurchaseToken(), paymentResultModel.getSkuId());
    }

    public static final boolean intsEqual(int i10, int i11) {
        if (i10 == i11) {
            return true;
        }
        return false;
    }

    public static final PremiumDetail mapPremium(PremiumModel premiumModel) {
        requireParameterNotNull(premiumModel, "<this>");
        // Eleven fields are copied unchanged, including the book name.
        return new PremiumDetail(premiumModel.getId(), premiumModel.getPremiumCoin(), premiumModel.getPremiumRemain(), premiumModel.getPremiumCreate(), premiumModel.getPremiumEnd(), premiumModel.getType(), premiumModel.getStatus(), premiumModel.getDesc(), premiumModel.getButtonText(), premiumModel.getAction(), premiumModel.getBookName());
    }

    public static final int indexOfFirst(List list, Function1 function1) {
        requireParameterNotNull(list, "<this>");
        requireParameterNotNull(function1, "action");
        int size = list.size();
        for (int i10 = 0; i10 < size; i10++) {
            // Returns the index of the first element the predicate accepts, or -1 when none does
            // or the list is empty. Example: [3, 8, 8] with x > 5 gives 1.
            if (((Boolean) function1.invoke(list.get(i10))).booleanValue()) {
                return i10;
            }
        }
        return -1;
    }

    public static final PurchaseProduct mapPurchaseProduct(PurchaseProductModel purchaseProductModel) {
        ProductType purchaseProduct$ProductType;
        requireParameterNotNull(purchaseProductModel, "<this>");
        String str = purchaseProductModel.getProductId();
        String str2 = purchaseProductModel.getProductName();
        String str3 = purchaseProductModel.getPremium();
        int i10 = purchaseProductModel.getPriceValue();
        boolean z = purchaseProductModel.isFirst();
        String str4 = purchaseProductModel.getCurrencyCode();
        String str6 = purchaseProductModel.getBadgeText();
        String str7 = purchaseProductModel.getBadgeColor();
        boolean z2 = purchaseProductModel.isOpenVip();
        String str8 = purchaseProductModel.getVipPremium();
        String str9 = purchaseProductModel.getPrize();
        String str10 = purchaseProductModel.getCoinNum();
        String str11 = purchaseProductModel.getPremiumNum();
        boolean z3 = purchaseProductModel.isActivity();
        long j10 = purchaseProductModel.getExpiryTime();
        long j11 = purchaseProductModel.getCurrentTime();
        boolean z4 = purchaseProductModel.isNewUserEvent();
        boolean z10 = purchaseProductModel.getDefaultSelected();
        String str12 = purchaseProductModel.getPrizePremium();
        int i11 = purchaseProductModel.getPrizePremiumNum();
        long j12 = purchaseProductModel.getPrizeExpireTime();
        int i12 = purchaseProductModel.getVipPremiumNum();
        String str13 = purchaseProductModel.getCoinUnit();
        double d10 = purchaseProductModel.getDiscount();
        String str14 = purchaseProductModel.getDiscountDays();
        String str15 = purchaseProductModel.getDiscountDesc();
        String str16 = purchaseProductModel.getDiscountRelief();
        int i13 = purchaseProductModel.getEventId();
        int i14 = purchaseProductModel.isMost();
        String str17 = purchaseProductModel.getOrderSubjectNum();
        String str18 = purchaseProductModel.getPremiumUnit();
        int i15 = purchaseProductModel.getVipTimeType();
        boolean z11 = purchaseProductModel.isFirstMonth();
        int i16 = purchaseProductModel.getFirstMonthPrice();
        int i17 = purchaseProductModel.getOriginPrice();
        // A vipTimeType of 2, 4 or 6 makes the product a subscription whatever its type string
        // says. Otherwise "recommend" and "activity" pick their matching types, and anything else,
        // null included, gives NONE.
        if (i15 == 2 || i15 == 4 || i15 == 6) {
            purchaseProduct$ProductType = ProductType.SUBSCRIPTION;
        } else {
            String str19 = purchaseProductModel.getType();
            if (equalsNullSafe(str19, "recommend")) {
                purchaseProduct$ProductType = ProductType.RECOMMEND;
            } else if (equalsNullSafe(str19, "activity")) {
                purchaseProduct$ProductType = ProductType.ACTIVITY;
            } else {
                purchaseProduct$ProductType = ProductType.NONE;
            }
        }
        // The product type goes seventh, between the currency code and the badge text. The other
        // values follow the read order.
        return new PurchaseProduct(str, str2, str3, i10, z, str4, purchaseProduct$ProductType, str6, str7, z2, str8, str9, str10, str11, z3, j10, j11, z4, z10, str12, i11, j12, i12, str13, d10, str14, str15, str16, i13, i14, str17, str18, i15, z11, i16, i17);
    }

    public static int fillLineBreakCosts(float[] fArr, int[] iArr, byte[] bArr) {
        // Rounds each of the six costs up into iArr, marks in bArr every mode that ties the
        // running minimum (clearing the marks when a lower minimum appears), and returns the
        // minimum. Example: costs 2, 3.67, 3.67, 3.67, 4, 5.25 give iArr 2, 4, 4, 4, 4, 6, a mark
        // only at mode 0, and a return value of 2.
        Arrays.fill(bArr, (byte) 0);
        int i10 = Integer.MAX_VALUE;
        for (int i11 = 0; i11 < 6; i11++) {
            int ceil = (int) Math.ceil((double) fArr[i11]);
            iArr[i11] = ceil;
            if (i10 > ceil) {
                Arrays.fill(bArr, (byte) 0);
                i10 = ceil;
            }
            if (i10 == ceil) {
                bArr[i11] = (byte) (bArr[i11] + 1);
            }
        }
        return i10;
    }

    public static final RankBook mapRankBook(RankBookModel rankBookModel) {
        requireParameterNotNull(rankBookModel, "<this>");
        int i10 = rankBookModel.getBookId();
        String str = rankBookModel.getName();
        int i11 = rankBookModel.getSectionId();
        int i12 = rankBookModel.getWordCount();
        int i13 = rankBookModel.getReadNum();
        int i14 = rankBookModel.getBookStatus();
        String str2 = rankBookModel.getIntro();
        ImageModel imageModel = rankBookModel.getBookCover();
        // The cover is optional and goes through ImageMapper.mapImage when present. The other
        // eighteen values are copied.
        return new RankBook(i10, str, i11, i12, i13, i14, str2, imageModel != null ? ImageMapper.mapImage(imageModel) : null, rankBookModel.getSubCategory(), rankBookModel.getBookTags(), rankBookModel.getShortIntro(), rankBookModel.getAuthorName(), rankBookModel.getScore(), rankBookModel.getTotalPv(), rankBookModel.getVipBookLabel(), rankBookModel.getDataId(), rankBookModel.getRankGroupId(), rankBookModel.getRankType(), rankBookModel.getSourceTotalPv());
    }

    public static String formatPrice(Float f, String str) {
        String str2;
        // Two decimals in the default locale, so some locales print a comma. A null, blank or
        // "USD" code gives the US$ prefix, "CNY" gives CN¥, and any other code is used as the
        // prefix itself. Example: 4.5 with "EUR" gives "EUR4.50", and with null gives "US$4.50".
        String format = String.format(Locale.getDefault(), "%.2f", new Object[]{f});
        if (str == null || str.trim().isEmpty() || str.equals("USD")) {
            str2 = "US$%s";
        } else if (str.equals("CNY")) {
            str2 = "CN\u00a5%s";
        } else {
            str2 = str + "%s";
        }
        return String.format(Locale.getDefault(), str2, new Object[]{format});
    }

    public static final RankingBookList mapRankingBookList(RankingBookListModel rankingBookListModel) {
        requireParameterNotNull(rankingBookListModel, "<this>");
        Iterable iterable = rankingBookListModel.getList();
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(mapRankBook((RankBookModel) it.next()));
        }
        // Books are mapped with mapRankBook, and the rank type title is copied alongside them.
        return new RankingBookList(arrayList, rankingBookListModel.getRankTypeTitle());
    }

    public static float parseControlPoint(int i10, String[] strArr) {
        // Bounds are inclusive, so 0 and 1 pass and 1.01 throws. Text that is not a number makes
        // Float.parseFloat throw NumberFormatException first.
        float parseFloat = Float.parseFloat(strArr[i10]);
        if (parseFloat >= 0.0f && parseFloat <= 1.0f) {
            return parseFloat;
        }
        throw new IllegalArgumentException("Motion easing control point value must be between 0 and 1; instead got: " + parseFloat);
    }

    public static final RankingTabList mapRankingTabList(RankingTabListModel rankingTabListModel) {
        requireParameterNotNull(rankingTabListModel, "<this>");
        Iterable iterable = rankingTabListModel.getList();
        Collection arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            RankingTabModel rankingTabModel = (RankingTabModel) it.next();
            requireParameterNotNull(rankingTabModel, "<this>");
            // Each tab's nested select list is rebuilt inside the outer loop, so a null tab or a
            // null select entry aborts the whole list.
            Iterable iterable2 = rankingTabModel.getList();
            ArrayList arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable2, 10));
            Iterator it2 = iterable2.iterator();
            while (it2.hasNext()) {
                RankingSelectModel rankingSelectModel = (RankingSelectModel) it2.next();
                requireParameterNotNull(rankingSelectModel, "<this>");
                arrayList2.add(new RankingSelect(rankingSelectModel.getDataType(), rankingSelectModel.getRankId(), rankingSelectModel.getRankTitle(), rankingSelectModel.getIconUrl(), rankingSelectModel.getIconUrlActive(), rankingSelectModel.getRankType()));
            }
            arrayList.add(new RankingTab(rankingTabModel.getIconUrl(), rankingTabModel.getIconUrlActive(), arrayList2, rankingTabModel.getRankTypeId(), rankingTabModel.getRankTypeTitle(), rankingTabModel.getRankGroupId(), rankingTabModel.getRankGroupTitle()));
        }
        return new RankingTabList((List<RankingTab>) arrayList);
    }

    public static String buildJsonPath(int i10, int[] iArr, String[] strArr, int[] iArr2) {
        // Builds a path from the first i10 stack entries. Kinds 1 and 2 add an index from iArr2,
        // kinds 3, 4 and 5 add a dot and the name from strArr, and any other kind adds nothing.
        // Example: kinds {3, 1}, names {"books", null} and indexes {0, 2} give "$.books[2]". A
        // null name leaves a bare dot.
        StringBuilder sb2 = new StringBuilder("$");
        for (int i11 = 0; i11 < i10; i11++) {
            int i12 = iArr[i11];
            if (i12 == 1 || i12 == 2) {
                sb2.append('[');
                sb2.append(iArr2[i11]);
                sb2.append(']');
            } else if (i12 == 3 || i12 == 4 || i12 == 5) {
                sb2.append('.');
                if (strArr[i11] != null) {
                    sb2.append(strArr[i11]);
                }
            }
        }
        return sb2.toString();
    }

    public static final RecentCollect mapRecentCollect(RecentCollectModel recentCollectModel) {
        requireParameterNotNull(recentCollectModel, "<this>");
        Iterable iterable = recentCollectModel.getList();
        Collection arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            ShelfRecentCollectModel shelfRecentCollectModel = (ShelfRecentCollectModel) it.next();
            // Each shelf entry becomes a ShelfRecentCollectBook built inline. Its cover is
            // optional and mapped only when present.
            requireParameterNotNull(shelfRecentCollectModel, "<this>");
            int i10 = shelfRecentCollectModel.getId();
            int i11 = shelfRecentCollectModel.getSectionId();
            int i12 = shelfRecentCollectModel.getUserId();
            String str = shelfRecentCollectModel.getName();
            String str2 = shelfRecentCollectModel.getTags();
            int i13 = shelfRecentCollectModel.getStatus();
            String str3 = shelfRecentCollectModel.getClassName();
            String str4 = shelfRecentCollectModel.getSubclassName();
            ImageModel imageModel = shelfRecentCollectModel.getCover();
            BookCover2 mapImage = imageModel != null ? ImageMapper.mapImage(imageModel) : null;
            float f = shelfRecentCollectModel.getScore();
            String str5 = shelfRecentCollectModel.getBookTag();
            int i14 = shelfRecentCollectModel.getVipBookLabel();
            String str6 = shelfRecentCollectModel.getTotalPv();
            arrayList.add(new ShelfRecentCollectBook(i10, i11, i12, str, str2, i13, str3, str4, mapImage, f, str5, i14, str6));
        }
        return new RecentCollect(recentCollectModel.getName(), recentCollectModel.getTitle(), (List<ShelfRecentCollectBook>) arrayList, recentCollectModel.getId());
    }

    public static Class getRawClass(Type type) {
        // Type variables give Object, wildcards recurse on their first upper bound, and anything
        // else, null included, throws IllegalArgumentException with the type and its class name.
        if (type instanceof Class) {
            return (Class) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class) ((ParameterizedType) type).getRawType();
        }
        if (type instanceof GenericArrayType) {
            // A generic array becomes the array class of its raw component, obtained by creating
            // an empty array of that component; for example, List<String>[] gives List[].class.
            return Array.newInstance(getRawClass(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
        }
        if (type instanceof TypeVariable) {
            return Object.class;
        }
        if (!(type instanceof WildcardType)) {
            StringBuilder sb2 = new StringBuilder("Expected a Class, ParameterizedType, or GenericArrayType, but <");
            sb2.append(type);
            sb2.append("> is of type ");
            String name = type == null ? "null" : type.getClass().getName();
            sb2.append(name);
            throw new IllegalArgumentException(sb2.toString());
        }
        return getRawClass(((WildcardType) type).getUpperBounds()[0]);
    }

    public static final Recommend2 mapRecommend2(Recommend2Model recommend2Model) {
        requireParameterNotNull(recommend2Model, "<this>");
        String str = recommend2Model.a_3;
        Iterable iterable = recommend2Model.b;
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            RecommendBookModel recommendBookModel = (RecommendBookModel) it.next();
            // Each nested book model is null-checked and converted inline. A cover is mapped only
            // when present.
            requireParameterNotNull(recommendBookModel, "<this>");
            int i10 = recommendBookModel.a_3;
            String str2 = recommendBookModel.b;
            String str3 = recommendBookModel.c;
            String str4 = recommendBookModel.d;
            ImageModel imageModel = recommendBookModel.e;
            arrayList.add(new RecommendBook(i10, str2, str3, str4, imageModel != null ? ImageMapper.mapImage(imageModel) : null, recommendBookModel.f));
        }
        return new Recommend2(str, arrayList, recommend2Model.c, recommend2Model.d, recommend2Model.e);
    }

    public static void throwIllegalCharacter(char c) {
        String str;
        // The hex code is left-padded to four digits: a tab (0x9) gives "(0x0009)". Codes that
        // already have four digits are shown as they are. The method always throws.
        String hexString = Integer.toHexString(c);
        if (hexString.length() < 4) {
            str = "0000".substring(0, 4 - hexString.length()) + hexString;
        } else {
            str = hexString;
        }
        throw new IllegalArgumentException("Illegal character: " + c + " (0x" + str + ')');
    }

    public static final Recommend mapRecommend(RecommendModel recommendModel) {
        requireParameterNotNull(recommendModel, "<this>");
        String str = recommendModel.getName();
        Iterable iterable = recommendModel.getBooks();
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            // Books go through mapBook. The type, limit time and position id are copied unchanged.
            arrayList.add(mapBook((BookModel) it.next()));
        }
        return new Recommend(str, arrayList, recommendModel.getType(), recommendModel.getLimitTime(), recommendModel.getPosId());
    }

    // The same checks under the names their other callers use.

    public static void requireNotNull(Object obj) {
        // Throws a NullPointerException with no message and with the trace cut at this class.
        // checkNotNull below behaves the same way.
        requireNotNullValue(obj);
    }

    public static void checkNotNull(Object obj) {
        requireNotNullValue(obj);
    }

    /** Throws NullPointerException("<expression> must not be null") when obj is null. */
    public static void requireNotNullValue(Object obj, String expression) {
        // The trace is trimmed so it begins at the caller, as in the other checks.
        if (obj == null) {
            NullPointerException nullPointerException = new NullPointerException(expression + " must not be null");
            sanitizeStackTrace(ModelMappersKt.class.getName(), nullPointerException);
            throw nullPointerException;
        }
    }

    public static void requireNotNullExpressionValue(Object obj, String expression) {
        // An alias of requireNotNullValue(obj, expression). checkNotNullExpressionValue below is
        // another one.
        requireNotNullValue(obj, expression);
    }

    public static void checkNotNullExpressionValue(Object obj, String expression) {
        requireNotNullValue(obj, expression);
    }

    public static void throwUninitialized(String propertyName) {
        // This method and throwUninitializedPropertyAccess both forward to
        // throwUninitializedProperty and never return normally.
        throwUninitializedProperty(propertyName);
    }

    public static void throwUninitializedPropertyAccess(String propertyName) {
        throwUninitializedProperty(propertyName);
    }

    public static boolean areEqual(Object obj, Object obj2) {
        // Null-safe equality: two nulls are equal, and otherwise equalsNullSafe decides.
        return equalsNullSafe(obj, obj2);
    }

    /** The app-wide event bus (the search screens post their events on it). */
    public static org.greenrobot.eventbus.EventBus defaultBus() {
        // EventBus.getDefault returns one lazily created process-wide instance, so every caller
        // shares the same registrations.
        return org.greenrobot.eventbus.EventBus.getDefault();
    }

    /** A search reply's book, mapped as the main book model (the same-author list's books). */
    public static final Book mapBook(com.elritix.data.search.network.model.BookModel bookModel) {
        requireParameterNotNull(bookModel, "<this>");
        // The search model is converted by SearchBookModels.toNetworkBookModel and then mapped by
        // the main mapBook, so the cover, timestamp and author-link rules are the same.
        return mapBook(com.elritix.data.search.network.model.SearchBookModels.toNetworkBookModel(bookModel));
    }
}

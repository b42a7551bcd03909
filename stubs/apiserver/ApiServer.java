/*
 * Stand-in for the app's REST backend (ApiClient's placeholder host https://rest.bookapp.example/),
 * which no registry serves. A small working server on the loopback interface (JDK HttpServer):
 * it holds a small data set (DataSet) and keeps state per run: accounts made by e-mail code login,
 * session tokens, shelves, comments, coin balances, unlocked chapters and daily check-ins.
 * Point the app at it with -Dvelnolor.api.base_url=<start()'s URL>.
 *
 * Envelope, as the app reads it: a success is HTTP 200 whose body is the model itself (no wrapper);
 * a failure is an HTTP error status whose body is {"code": n, "desc": "..."} (ErrorModel, read by
 * ExceptionTransform.resolveError; codes 5003-5999 tell the app the login expired). The chapter
 * model carries its own success/code/desc, so a locked chapter comes back as 200 with success 0.
 * Field names are the @Json names that the app's *ModelJsonAdapter classes read.
 */
package apiserver;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ExecutorService;

public final class ApiServer {

    /** A failed request: HTTP status plus the app's ErrorModel body. */
    static final class ApiError extends RuntimeException {
        final int status;
        final int code;

        ApiError(int status, int code, String desc) {
            super(desc);
            this.status = status;
            this.code = code;
        }
    }

    static final int CODE_LOGIN_REQUIRED = 5002;
    static final int CODE_LOGIN_EXPIRED = 5003;
    static final int CODE_NOT_FOUND = 1004;
    static final int CODE_BAD_PARAM = 1001;
    static final int CODE_BAD_EMAIL_CODE = 9064;
    /** A locked chapter the balance covers (the app's ERROR_NOT_SUBSCRIBE) and one it doesn't (ERROR_NO_COIN). */
    static final int CODE_CHAPTER_LOCKED = 9008;
    static final int CODE_NO_COIN = 9006;
    static final int CODE_NO_BALANCE = 3001;
    static final int CODE_SIGNED_TODAY = 4001;
    static final int CODE_UNPAID = 4002;

    /** One account: the data set's user, or one made by the first login with a new e-mail. */
    static final class Account {
        final int id;
        String email;
        String nick;
        int coin;
        int premium;
        final long regTime;
        final Set<Integer> shelf = new LinkedHashSet<>();
        /** Shelf folders: book id -> folder name (books outside folders have none). */
        final Map<Integer, String> folderOf = new HashMap<>();
        final Set<Integer> unlocked = new HashSet<>();
        LocalDate lastSign;
        int signDays;
        /** Users whose comments this one blocked, its avatar, preferences and seconds read. */
        final Set<Integer> blocked = new HashSet<>();
        String avatar = "";
        final Set<Integer> readingPrefers = new LinkedHashSet<>();
        Map<String, Object> prefers;
        final Map<String, String> settings = new HashMap<>();
        int secondsRead;
        /** The bonus (premium) grants, latest first, as user.premium lists them. */
        final List<Map<String, Object>> grants = new ArrayList<>();
        /** The social accounts linked to this one: site ("google", "facebook", ...) -> its nick there. */
        final Map<String, String> linked = new LinkedHashMap<>();
        /** The next_id each position's Change (recommend.posRefresh) reached: pos name -> next_id. */
        final Map<String, Integer> nextIds = new HashMap<>();

        Account(int id, String email, String nick, int coin, int premium) {
            this.id = id;
            this.email = email;
            this.nick = nick;
            this.coin = coin;
            this.premium = premium;
            this.regTime = System.currentTimeMillis() / 1000;
        }
    }

    private final Moshi moshi = new Moshi.Builder().build();
    private final JsonAdapter<Object> json = moshi.adapter(Object.class);
    private final SecureRandom random = new SecureRandom();
    private final DataSet data = new DataSet();

    private final Map<String, Account> accountsByEmail = new HashMap<>();
    private final Map<String, Account> sessions = new HashMap<>();
    /** Guests' accounts by Device-Uuid, and the device of the request being answered. */
    private final Map<String, Account> guests = new HashMap<>();
    private String device;
    /** The file parts of the request being answered (name -> bytes), and the avatars uploaded (and the messages' pictures), served at their paths. */
    private Map<String, byte[]> files;
    private final Map<String, byte[]> avatarFiles = new java.util.concurrent.ConcurrentHashMap<>();
    private final Map<String, String> sentCodes = new HashMap<>();
    private final List<Map<String, Object>> comments = new ArrayList<>();
    private int nextUserId = 1001;
    private int nextCommentId = 1;

    private HttpServer server;
    private ExecutorService executor;

    public ApiServer() {
        Account user = new Account(nextUserId++, DataSet.USER_EMAIL, DataSet.USER_NICK, DataSet.USER_COIN, 0);
        accountsByEmail.put(user.email, user);
        for (int id : DataSet.USER_SHELF) {
            user.shelf.add(id);
        }
        for (long[] r : DataSet.USER_READLOG) {
            logRead(user, (int) r[0], (int) r[1], r[2]);
        }
        for (Object[] c : DataSet.COMMENTS) {
            addComment(user, (Integer) c[0], 0, (String) c[1]);
        }
        for (Object[] c : DataSet.PARAGRAPH_COMMENTS) {
            addComment(user, (Integer) c[0], (Integer) c[1], (String) c[3]).put("what_paragraph", c[2]);
        }
    }

    /** Starts on a free loopback port (or the given one) and returns the base URL, ending in "/". */
    public synchronized String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public String start() throws IOException {
        return start(0);
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    /** The code the last user.send_email "mailed" to this address (the stand-in's mailbox). */
    public synchronized String sentCode(String email) {
        return sentCodes.get(email);
    }

    // ---- HTTP plumbing ------------------------------------------------------------------------

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        Object body;
        try {
            String path = exchange.getRequestURI().getRawPath();
            if (path.startsWith("/")) {
                path = path.substring(1);
            }
            if (path.equals(OFFLINE_ZIP) || avatarFiles.containsKey(path)) {
                byte[] zip = path.equals(OFFLINE_ZIP) ? offlineZip() : avatarFiles.get(path);
                exchange.getResponseHeaders().set("Content-Type", path.equals(OFFLINE_ZIP) ? "application/zip" : "image/jpeg");
                exchange.sendResponseHeaders(200, zip.length);
                try (OutputStream os = exchange.getResponseBody()) {
                    os.write(zip);
                }
                return;
            }
            Map<String, String> params = new HashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            Map<String, Object> jsonBody = null;
            Map<String, byte[]> fileParts = new HashMap<>();
            byte[] raw = readAll(exchange.getRequestBody());
            if (raw.length > 0) {
                String text = new String(raw, StandardCharsets.UTF_8);
                String type = exchange.getRequestHeaders().getFirst("Content-Type");
                if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                    parseForm(text, params);
                } else if (type != null && type.startsWith("multipart/form-data")) {
                    parseMultipart(new String(raw, StandardCharsets.ISO_8859_1), type, params, fileParts);
                } else if (text.trim().startsWith("{")) {
                    jsonBody = asMap(json.fromJson(text));
                }
            }
            synchronized (this) {
                device = exchange.getRequestHeaders().getFirst("Device-Uuid");
                files = fileParts;
                body = route(exchange.getRequestMethod(), path, params, jsonBody,
                        exchange.getRequestHeaders().getFirst("Authorization"));
            }
        } catch (ApiError e) {
            status = e.status;
            Map<String, Object> error = new LinkedHashMap<>();
            error.put("code", e.code);
            error.put("desc", e.getMessage());
            body = error;
        } catch (RuntimeException e) {
            status = 500;
            Map<String, Object> error = new LinkedHashMap<>();
            error.put("code", -2);
            error.put("desc", String.valueOf(e));
            body = error;
        }
        byte[] out = json.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private Object route(String method, String path, Map<String, String> p, Map<String, Object> body, String auth) {
        switch (path) {
            // store home
            case "v1/recommend.index2":
                return storeRecommend();
            case "v1/index.channelList":
                return channelList();
            case "v1/recommend.get":
                return recommend(p);
            case "v1/recommend.posRefresh":
                return posRefresh(sessionOrGuest(auth), p);
            // books and chapters
            case "v1/book.show":
                return book(intParam(p, "book_id"));
            case "v1/version.update_tips":
                return updateTips();
            // the offline H5 packages' host (OfflineConfig.BASE_URL)
            case "v1/offline_package.top_resource":
                return offlinePackages();
            case "v1/version.system_switch":
                return systemSwitch();
            case "v1/popup.all":
                return popups();
            // account
            case "v1/user.send_email":
                return sendEmail(p);
            case "v1/user.emailCodeLogin":
                return emailCodeLogin(p);
            case "v1/user.info":
                return user(sessionOrGuest(auth));
            case "v1/user.surplus":
                return balance(session(auth));
            // shelf (sync's body, which the missing shelf-upload step builds, is taken as
            // {"list": [{"tid", "status"}]})
            case "v1/bookshelf.save":
                return saveShelf(sessionOrGuest(auth), p);
            case "v1/bookshelf.pull":
                return pullShelf(sessionOrGuest(auth));
            case "v1/bookshelf.sync":
                return syncShelf(sessionOrGuest(auth), body);
            // comments: api.CommentService's fetchComments and postComment (its likeComment and
            // deleteComment: comment.vote and comment.delete below)
            case "v1/comment.list":
                return commentList(p, optionalSession(auth));
            case "v1/comment.post":
                return postComment(session(auth), body);
            // coins
            case "v1/chapter.batch2":
                return unlockChapters(session(auth), body);
            case "v1/sign.continued2":
                return checkIn(session(auth));
            case "v1/sign.continued_list":
                return signList(sessionOrGuest(auth));
            case "v1/charge.list":
                return products();
            case "v1/charge.google":
                return verifyGooglePurchase(session(auth), body);
            // routes A (store, lists, search)
            case "v1/channel.index":
                return channelIndex(intParam(p, "channel_id"));
            case "v1/index.guessyoulike":
                return guessYouLike(p);
            case "v1/index.updateBookList":
                return updateBookList(p);
            case "v1/bookRank2.list":
                return rankingTabs();
            case "v1/bookRank2.book_list":
                return rankingBooks(p);
            case "v1/search.book":
                return searchBooks(body, false);
            case "v1/search.book_name":
                return searchBooks(body, true);
            case "v1/search.filter":
                return searchFilter(body);
            case "v1/search.hot_book":
                return hotBooks();
            case "v1/search.author_other_book":
                return authorOtherBooks(intParam(p, "book_id"));
            // J4: the genre groups (GenreActivity) and a position as a sub-recommendation (SubRecommendActivity)
            case "v1/recommend.tag_group_list":
                return tagGroups();
            case "v1/item_recommend.index":
                return subRecommend(intParam(p, "id"));
            // E: a position's full list (HomeMoreActivity)
            case "v1/recommend.get_more":
                return recommendMore(p);
            // jobsS: the end of a book (EndActivity)
            case "v1/recommend.get_with_content":
                return endPageBook(intParam(p, "book_id"), p);
            case "v1/book.getBookInfoByBookLastPage":
                return lastPageBookInfo(optionalSession(auth), intParam(p, "book_id"));
            case "v1/event.bookLastPageGetPremiumActivity":
                return lastPagePremiumActivity(optionalSession(auth), intParam(p, "book_id"));
            case "v1/event.getBookLastPageGetPremiumPrize":
                return claimLastPagePrize(session(auth), intParam(p, "event_id"), intParam(p, "prize_id"));

            // routes B (book, reader, coins)
            case "v1/book.extention":
                return bookExtension(intParam(p, "book_id"));
            case "v1/reward.reward_rank":
                return rewardTopThree(intParam(p, "book_id"));
            case "v1/bookset.end_recommend_list":
                return endRecommendList(intParam(p, "book_id"), p);
            case "v1/book.free_info":
                return bookFreeInfo(intParam(p, "book_id"));
            case "v1/vip.privilege_info":
                return vipPrivilegeInfo(optionalSession(auth));
            case "v1/charge.channel_pay_list":
                return channelPayList();
            case "v1/charge.vip_list":
                return vipList(optionalSession(auth));
            case "v1/order.create":
                return createOrder(session(auth), p);
            case "v1/user.charge":
                return chargeHistory(session(auth));
            case "v1/user.premium":
                return premiumHistory(session(auth), p);
            case "v1/user.cost_list":
                return costBooks(session(auth), p);
            case "v1/user.cost_detail":
                return costDetails(session(auth), intParam(p, "book_id"), p);
            case "v1/user.batch_detail":
                return batchDetails(session(auth), intParam(p, "book_id"), intParam(p, "parent_id"), p);
            case "v1/reward.ranking":
                return rewardRanking(intParam(p, "book_id"), p);
            case "v1/reward.history":
                return rewardHistory(intParam(p, "book_id"), p);
            case "v1/chapter.download_batch_list":
                return downloadBatchList(optionalSession(auth), intParam(p, "book_id"), p);
            case "v1/chapter.batch3":
                return unlockFrom(session(auth), intParam(p, "book_id"), p);
            case "v1/chapter.ordered":
                return orderedChapters(session(auth), requireBook(intParam(p, "book_id")));
            // jobsT
            case "v1/user.set_email":
                return setEmail(session(auth), p);
            case "v1/user.setUserLang":
                return setUserLang(session(auth), p);
            case "v1/share.info":
                return shareInfo(intParam(p, "share_type"), intParam(p, "target_id"));
            case "v1/feedback.add":
                return addFeedback(session(auth), p);
            case "v1/feedback.my_feedback_list":
                return myFeedbackList(session(auth), p);
            case "v1/feedback.detail":
                return feedbackDetail(session(auth), intParam(p, "feed_id"));
            case "v1/feedback.add_chapter_error":
                return addChapterError(body);

            // routes C (shelf, history, comments, account, settings, messages)
            case "v1/comment.list_new":
                return newCommentList(p, optionalSession(auth));
            case "v1/comment.whatParagraph":
                return paragraphCommentCounts(p);
            case "v1/book.batch":
                return bookBatch(body);
            case "v1/siteMessage.getList":
                return siteMessages(session(auth), p);
            case "v1/siteMessage.allRead":
                return readAllMessages(session(auth), intParam(p, "type"));
            case "v1/notification.usercenterV3":
                return userCenterBadges(optionalSession(auth));
            case "v1/user.nick":
                return setNick(session(auth), p);
            case "v1/user.follow_author": // the end page sends the book's id as author_user_id
                if (intParam(p, "status") == 1) followed.computeIfAbsent(session(auth).id, k -> new HashSet<>()).add(intParam(p, "author_user_id"));
                else followed.getOrDefault(session(auth).id, new HashSet<>()).remove(intParam(p, "author_user_id"));
                return message("OK");
            case "v1/readlog.pull":
                return pullReadLog(sessionOrGuest(auth), p);
            case "v1/readlog.batchsave":
                return saveReadLog(sessionOrGuest(auth), body);
            case "v1/readlog.delete":
                return deleteReadLog(sessionOrGuest(auth), body);
            case "v1/book/userFreeChapters":
                return userFreeChapters(intParam(p, "book_id"));
            case "v1/myvip.detail":
                return vipDetail();
            case "v1/user.snsdetail":
                return snsAccounts(session(auth));
            case "v1/user.snscancel":
                session(auth).linked.remove(String.valueOf(body.get("sns_platform")));
                return message("OK");
            case "v1/user.userCenterMotionMenu":
                return motionMenu();
            case "v1/readlog.get":
                return bookReadLog(session(auth), intParam(p, "book_id"));
            case "v1/book.user_score":
                return userScore(session(auth), intParam(p, "book_id"));
            case "v1/score.post":
                return postScore(session(auth), p);

            // routes D (links, rewards, events, web, ads, popups, updates, reporting)
            case "v1/attribution.ndl_data":
                return ndlData(body);
            case "v1/welfare.daily_new_reuse":
                return missions(sessionOrGuest(auth));
            case "v1/ads.list_new":
                return adsConfig(session(auth));
            case "v1/ads.unlogin_list_new":
                return adsConfig(null);
            case "v1/charge.task_list":
                return events(p);
            case "v1/popup.adsense":
                return popupAds(intParam(p, "pop_position"));
            case "v1/task.finish":
            case "v1/task.finish_reuse":
                return finishMission(session(auth), intParam(p, "id"));

            case "v1/report.ad_convert":
                return adConvert(body);
            case "v1/report.tortBookUrl":
                return tortBooks(intParam(p, "book_id"));
            case "v1/report.book_content":
                bookReports.add(new LinkedHashMap<>(p));
                return message("Reported");
            case "v1/report.error_submit":
                return reportWebPage(p);

            // ads: a watched video's reward
            case "v1/ads.finish_new":
                return finishAd(session(auth), intParam(p, "id"));
            // gifts: the gift dialog's month tickets and gift packs, and a gift sent
            case "v1/month_ticket.user_balance":
                return monthTickets(session(auth));
            case "v1/user.getUserPrizeListByPack":
                session(auth);
                return new ArrayList<>();
            case "v1/book.reward2":
                return rewardBook(session(auth), intParam(p, "book_id"), intParam(p, "prize_id"));
            // rewards centre: the offerwall entries
            case "v1/wz/points_tj/list":
                return pointWalls();

            // comments' likes, deletes, reports and blocks; messages read; badges;
            // preferences; avatar; discount zone; push id; shielded chapters; reporting
            case "v1/comment.vote":
                return voteComment(session(auth), intParam(p, "comment_id"), "give".equals(p.get("type")));
            case "v1/comment.delete":
                return deleteComment(session(auth), intParam(p, "comment_id"));
            case "v1/comment.complaint_save":
                return complainComment(session(auth), intParam(p, "comment_id"));
            case "v1/user.block":
                session(auth).blocked.add(intParam(p, "block_user_id"));
                return message("Blocked");
            case "v1/siteMessage.batchRead":
                return batchReadMessages(session(auth), body);
            case "v1/siteMessage.batchDelete":
                return batchDeleteMessages(session(auth), body);
            case "v1/preference.reading_prefers":
                return readingPrefers(sessionOrGuest(auth));
            case "v1/preference.save_reading_prefers":
                return saveReadingPrefers(sessionOrGuest(auth), body);
            case "v1/preference.save_prefers":
                sessionOrGuest(auth).prefers = body;
                return message("Saved");
            case "v1/preference.save_setting":
                sessionOrGuest(auth).settings.putAll(p);
                return message("Saved");
            case "v1/user.upload_avatar":
                return uploadAvatar(session(auth), p);
            case "v1/recommend.discoun_book":
                return discountBooks(p);
            case "v1/firebase.upload_id":
                pushIds.put(String.valueOf(device), p.get("push_id"));
                return message("Saved");
            case "v1/complaint.user_shield_list":
                return Map.of("shield_list", new ArrayList<>());
            case "v1/report.reading":
                return reportReading(sessionOrGuest(auth), intParam(p, "during"));
            case "v1/report.app_id":
                appIds.put(String.valueOf(device), new LinkedHashMap<>(p));
                return message("Saved");

            default:
                break;
        }
        String[] parts = path.split("/");
        if (parts.length == 4 && parts[0].equals("v1") && parts[1].equals("book") && parts[3].equals("simple_chapters")) {
            return catalog(parseInt(parts[2]), p);
        }
        if (parts.length == 4 && parts[0].equals("v1") && parts[1].equals("chapter2")) {
            return chapter(optionalSession(auth), parseInt(parts[2]), parseInt(parts[3]), p);
        }
        throw new ApiError(404, CODE_NOT_FOUND, "No such endpoint: " + method + " " + path);
    }

    // ---- sessions -----------------------------------------------------------------------------

    /** The token of an Authorization header; a logged-out app's "Bearer " carries none, as a guest's empty header. */
    private static String token(String auth) {
        String token = auth == null ? "" : auth.trim();
        return token.startsWith("Bearer") ? token.substring(6).trim() : token;
    }

    private Account optionalSession(String auth) {
        if (token(auth).isEmpty()) {
            return null;
        }
        return session(auth);
    }

    /** The caller's account; a caller who isn't logged in gets its device's guest account (one per Device-Uuid), as the backend keeps one. */
    private Account sessionOrGuest(String auth) {
        Account account = optionalSession(auth);
        return account != null ? account : guests.computeIfAbsent(String.valueOf(device), d -> new Account(nextUserId++, "", "Guest", 0, 0));
    }

    private Account session(String auth) {
        String token = token(auth);
        if (token.isEmpty()) {
            throw new ApiError(401, CODE_LOGIN_REQUIRED, "Please log in");
        }
        Account account = sessions.get(token);
        if (account == null) {
            throw new ApiError(401, CODE_LOGIN_EXPIRED, "Login expired, please log in again");
        }
        return account;
    }

    // ---- store --------------------------------------------------------------------------------

    private Object storeRecommend() {
        List<Object> positions = new ArrayList<>();
        for (Object[] pos : DataSet.POSITIONS) {
            positions.add(positionJson(pos, 0));
        }
        return positions;
    }

    /**
     * A position with all its books, as the store's blocks read it; a block with a Change button
     * (pos[5], its show_type) has the show_num (pos[6]) books from `from` and the next_id of the
     * ones after them (0 after the last).
     */
    private Map<String, Object> positionJson(Object[] pos, int from) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("pos_id", pos[0]);
        m.put("name", pos[2]);
        m.put("pos_name", pos[1]);
        m.put("title", pos[2]);
        m.put("type", pos[3]);
        int[] ids = (int[]) pos[4];
        int to = pos.length > 5 ? Math.min(from + (Integer) pos[6], ids.length) : ids.length;
        List<Object> books = new ArrayList<>();
        for (int i = from; i < to; i++) {
            books.add(bookJson(data.book(ids[i])));
        }
        m.put("books", books);
        m.put("total_num", ids.length);
        if (pos.length > 5) {
            m.put("show_type", pos[5]);
            m.put("show_num", pos[6]);
            m.put("next_id", to < ids.length ? to : 0);
        }
        for (Object[] link : DataSet.POSITION_LINKS) {
            if (link[0].equals(pos[0])) {
                m.put("action_name", link[1]);
                m.put("action", link[2]);
            }
        }
        return m;
    }

    /**
     * A block's Change (recommend.posRefresh): the position pos_name's next books from show_num
     * (the block's next_id, which the app sends again on every tap, so the account's last answer's
     * next_id is taken once there is one) and the next next_id.
     */
    private Object posRefresh(Account account, Map<String, String> p) {
        for (Object[] pos : DataSet.POSITIONS) {
            if (pos[1].equals(p.get("pos_name"))) {
                Map<String, Object> m = positionJson(pos, account.nextIds.getOrDefault(pos[1], intParam(p, "show_num")));
                account.nextIds.put((String) pos[1], (Integer) m.get("next_id"));
                return m;
            }
        }
        throw new ApiError(404, CODE_NOT_FOUND, "No such position");
    }

    private Object channelList() {
        List<Object> channels = new ArrayList<>();
        for (Object[] c : DataSet.CHANNELS) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("channel_id", c[0]);
            m.put("name", c[1]);
            m.put("channel_name", c[1]);
            m.put("app_link", "velnolor://navigator/channel/" + c[0]);
            m.put("img", "");
            channels.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("list", channels);
        return m;
    }

    /** A recommendation position by app_page; num caps the books. */
    private Object recommend(Map<String, String> p) {
        String page = p.get("app_page");
        Object[] pos = null;
        for (Object[] candidate : DataSet.POSITIONS) {
            if (candidate[1].equals(page)) {
                pos = candidate;
            }
        }
        if (pos == null) {
            pos = DataSet.POSITIONS[0];
        }
        int num = p.containsKey("num") ? parseInt(p.get("num")) : Integer.MAX_VALUE;
        List<Object> books = new ArrayList<>();
        for (int id : (int[]) pos[4]) {
            if (books.size() < num) {
                books.add(bookJson(data.book(id)));
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("pos_id", pos[0]);
        m.put("name", pos[2]);
        m.put("type", pos[3]);
        m.put("limit_time", 0L);
        m.put("books", books);
        return m;
    }

    private Object book(int bookId) {
        return bookJson(requireBook(bookId));
    }

    private DataSet.Book requireBook(int bookId) {
        DataSet.Book book = data.book(bookId);
        if (book == null) {
            throw new ApiError(404, CODE_NOT_FOUND, "Book not found");
        }
        return book;
    }

    private Map<String, Object> bookJson(DataSet.Book b) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("book_id", b.id);
        m.put("section_id", b.section);
        m.put("book_name", b.name);
        m.put("author_name", b.author);
        // The author's account (authorId in the app: the cover page's author link shows when it is positive).
        Map<String, Object> author = new LinkedHashMap<>();
        author.put("author_name", b.author);
        author.put("user_id", (b.author.hashCode() & 0xffff) + 1);
        m.put("author_info", author);
        m.put("user_id", author.get("user_id"));
        m.put("book_intro", b.intro);
        m.put("book_short_intro", b.intro);
        m.put("book_label", b.label);
        m.put("book_tags", b.label);
        m.put("class_name", b.className);
        m.put("subclass_name", b.className);
        m.put("book_chapters", b.chapters.size());
        DataSet.Chapter last = b.chapters.get(b.chapters.size() - 1);
        m.put("last_chapter_id", last.id);
        m.put("last_chapter_title", last.title);
        m.put("book_update", last.time);
        m.put("book_create_time", b.chapters.get(0).time);
        int words = 0;
        for (DataSet.Chapter c : b.chapters) {
            words += c.content.split("\\s+").length;
        }
        m.put("book_words", words);
        m.put("book_status", b.status);
        m.put("book_score", b.score);
        m.put("read_num", b.reads);
        m.put("total_pv", String.valueOf(b.reads));
        Map<String, Object> cover = new LinkedHashMap<>();
        cover.put("vert", b.cover);
        m.put("book_cover", cover);
        m.put("whole_subscribe", false);
        return m;
    }

    private Object catalog(int bookId, Map<String, String> p) {
        DataSet.Book book = requireBook(bookId);
        List<Object> list = new ArrayList<>();
        for (DataSet.Chapter c : book.chapters) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", c.id);
            m.put("title", c.title);
            m.put("vip", c.price > 0 ? 1 : 0);
            m.put("price", c.price);
            m.put("utime", c.time);
            list.add(m);
        }
        // sort=1 lists the newest chapter first.
        if ("1".equals(p.get("sort"))) {
            Collections.reverse(list);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("data", list);
        m.put("total", list.size());
        return m;
    }

    /**
     * A free chapter, or one the reader has unlocked, comes with its text. A paid one is unlocked
     * here when auto_subscribe=1 and the balance covers its price; otherwise it comes back locked
     * (success 0, no text, the price asked in its hint).
     */
    private Object chapter(Account account, int bookId, int chapterId, Map<String, String> p) {
        DataSet.Book book = requireBook(bookId);
        // Chapter 0, the reader's default id (a cover's next chapter before the catalog is in), is the book's first.
        chapterId = chapterId == 0 ? book.chapters.get(0).id : chapterId;
        int index = book.indexOf(chapterId);
        if (index < 0) {
            throw new ApiError(404, CODE_NOT_FOUND, "Chapter not found");
        }
        DataSet.Chapter c = book.chapters.get(index);
        int key = chapterKey(bookId, chapterId);
        boolean open = c.price == 0 || (account != null && account.unlocked.contains(key));
        int charged = 0;
        if (!open && account != null && "1".equals(p.get("auto_subscribe")) && account.coin >= c.price) {
            account.coin -= c.price;
            account.unlocked.add(key);
            charged = c.price;
            costs.add(new Object[]{account.id, bookId, chapterId, c.price, System.currentTimeMillis() / 1000, 0});
            open = true;
        }
        Map<String, Object> chapter = chapterJson(book, index, open, true);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", open ? 1 : 0);
        m.put("code", open ? 0 : account == null ? CODE_LOGIN_REQUIRED : account.coin >= c.price ? CODE_CHAPTER_LOCKED : CODE_NO_COIN);
        m.put("desc", open ? "" : (account == null ? "Log in to unlock this chapter" : "This chapter needs " + c.price + " coins"));
        m.put("chapter", chapter);
        if (account != null) {
            m.put("balance", balance(account));
        }
        m.put("this_subscribe", charged > 0 ? 1 : 0);
        m.put("subscribe_price", c.price);
        if (!open) {
            // The unlock hint the reader's unlock and payment pages are built from; cost_type 0:
            // the books sell by the chapter (the app reads 4 as the whole book).
            Map<String, Object> hint = new LinkedHashMap<>();
            hint.put("price", c.price);
            hint.put("original_price", c.price);
            hint.put("cost_type", 0);
            m.put("hint", hint);
        }
        return m;
    }

    private Map<String, Object> chapterJson(DataSet.Book book, int index, boolean withContent, boolean withNeighbours) {
        DataSet.Chapter c = book.chapters.get(index);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", c.id);
        m.put("name", c.title);
        m.put("vip", c.price > 0 ? 1 : 0);
        m.put("content", withContent ? c.content : "");
        m.put("utime", c.time);
        m.put("chapter_code", index + 1);
        if (withNeighbours) {
            if (index > 0) {
                m.put("prev_chapter", chapterJson(book, index - 1, false, false));
            }
            if (index + 1 < book.chapters.size()) {
                m.put("next_chapter", chapterJson(book, index + 1, false, false));
            }
        }
        return m;
    }

    private Object updateTips() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("version", releasedVersion);
        m.put("version_code", releasedCode);
        m.put("update_version", releasedForced ? 1 : 0);
        m.put("forced_update", releasedForced ? 1 : 0);
        m.put("title", "");
        m.put("content", "");
        m.put("download_url", "");
        return m;
    }

    /** Operation popups per page (DataSet.POPUPS); the config stays valid for a day. */
    private Object popups() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("expire_time", System.currentTimeMillis() / 1000 + 86400);
        m.put("pops", popupPages());
        return m;
    }

    // ---- account ------------------------------------------------------------------------------

    private Object sendEmail(Map<String, String> p) {
        String email = p.get("email");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new ApiError(400, CODE_BAD_PARAM, "Please enter a valid e-mail address");
        }
        String code = String.format("%05d", random.nextInt(100_000));
        sentCodes.put(email, code);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 0);
        m.put("desc", "Verification code sent");
        m.put("message", "Verification code sent to " + email);
        return m;
    }

    /** The code is good once; the first login with a new address opens an account. */
    private Object emailCodeLogin(Map<String, String> p) {
        String email = p.get("email");
        String code = p.get("email_code");
        if (email == null || code == null || !code.equals(sentCodes.get(email))) {
            throw new ApiError(400, CODE_BAD_EMAIL_CODE, "The verification code is wrong or has expired");
        }
        sentCodes.remove(email);
        Account account = accountsByEmail.get(email);
        boolean first = account == null;
        if (first) {
            account = new Account(nextUserId++, email, email.substring(0, email.indexOf('@')), 0, 0);
            accountsByEmail.put(email, account);
        }
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        sessions.put(token.toString(), account);
        Map<String, Object> user = user(account);
        user.put("first_login", first);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user", user);
        m.put("token", token.toString());
        return m;
    }

    private Map<String, Object> user(Account a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user_id", a.id);
        m.put("user_nick", a.nick);
        m.put("user_avatar", a.avatar);
        m.put("user_email", a.email);
        m.put("user_email_verify", 1);
        m.put("user_reg_time", a.regTime);
        m.put("user_coin", a.coin);
        m.put("user_premium", a.premium);
        m.put("dedicated_premium", 0);
        m.put("sign_in", today().equals(a.lastSign));
        m.put("vip_state", false);
        m.put("first_login", false);
        return m;
    }

    private Map<String, Object> balance(Account a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("coin", a.coin);
        m.put("premium", a.premium);
        m.put("dedicated_premium", 0);
        return m;
    }

    // ---- shelf --------------------------------------------------------------------------------

    /** status 1 puts book tid on the shelf, 0 takes it off. */
    private Object saveShelf(Account a, Map<String, String> p) {
        int tid = intParam(p, "tid");
        requireBook(tid);
        String status = p.get("status");
        if ("0".equals(status)) {
            a.shelf.remove(tid);
        } else {
            a.shelf.add(tid);
        }
        return message("0".equals(status) ? "Removed from the library" : "Added to the library");
    }

    private Object pullShelf(Account a) {
        List<Object> list = new ArrayList<>();
        Map<String, List<Object>> folders = new LinkedHashMap<>();
        int order = 0;
        for (int id : a.shelf) {
            DataSet.Book b = data.book(id);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("tid", b.id);
            m.put("name", b.name);
            m.put("section_id", b.section);
            Map<String, Object> cover = new LinkedHashMap<>();
            cover.put("vert", b.cover);
            m.put("book_cover", cover);
            m.put("book_chapters", b.chapters.size());
            DataSet.Chapter last = b.chapters.get(b.chapters.size() - 1);
            m.put("last_chapter_id", last.id);
            m.put("last_chapter_title", last.title);
            m.put("book_update", last.time);
            m.put("book_status", b.status);
            m.put("class_name", b.className);
            m.put("subclass_name", b.className);
            m.put("order", (double) order++);
            String folder = a.folderOf.get(id);
            if (folder == null) {
                list.add(m);
            } else {
                if (!folders.containsKey(folder)) {
                    folders.put(folder, new ArrayList<>());
                    Map<String, Object> f = new LinkedHashMap<>();
                    f.put("tid", folder);
                    f.put("name", folder);
                    f.put("order", (double) order++);
                    f.put("top", 0);
                    f.put("items", folders.get(folder));
                    list.add(f);
                }
                folders.get(folder).add(m);
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("is_first_pull", false);
        m.put("list", list);
        return m;
    }

    /**
     * The client's whole shelf (BookShelfSyncListModel): {"is_first_push", "list": [{"tid": id}
     * | {"tid": folder name, "items": [{"tid": id}, ...]}, ...]}. A first push is merged into the
     * cloud shelf; a later one replaces it. A row with status 0 is taken off. Answers with the
     * merged shelf.
     */
    private Object syncShelf(Account a, Map<String, Object> body) {
        Object list = body == null ? null : body.get("list");
        if (!(list instanceof List)) {
            throw new ApiError(400, CODE_BAD_PARAM, "list is required");
        }
        if (!Boolean.TRUE.equals(body.get("is_first_push"))) {
            a.shelf.clear();
            a.folderOf.clear();
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Object row : (List<?>) list) {
            Map<String, Object> r = asMap(row);
            if (r.get("items") instanceof List) {
                for (Object item : (List<?>) r.get("items")) {
                    Map<String, Object> book = new LinkedHashMap<>(asMap(item));
                    book.put("folder", String.valueOf(r.get("tid")));
                    rows.add(book);
                }
            } else {
                rows.add(r);
            }
        }
        for (Map<String, Object> r : rows) {
            int tid = toInt(r.get("tid"));
            if (data.book(tid) == null) {
                continue;
            }
            Object status = r.get("status");
            if (status != null && (toInt(status) == 0)) {
                a.shelf.remove(tid);
                a.folderOf.remove(tid);
            } else {
                a.shelf.add(tid);
                if (r.get("folder") != null) {
                    a.folderOf.put(tid, (String) r.get("folder"));
                }
            }
        }
        return pullShelf(a);
    }

    // ---- comments -----------------------------------------------------------------------------

    private Map<String, Object> addComment(Account a, int target, int chapterId, String content) {
        Map<String, Object> m = new LinkedHashMap<>();
        long now = System.currentTimeMillis() / 1000;
        m.put("comment_id", nextCommentId++);
        m.put("comment_type", chapterId > 0 ? 2 : 1);
        m.put("comment_target", target);
        m.put("chapter_id", chapterId);
        m.put("user_id", a.id);
        m.put("comment_content", content);
        m.put("comment_timeseconds", (int) now);
        m.put("comment_time", java.time.Instant.ofEpochSecond(now).toString());
        m.put("vote_num", 0);
        m.put("is_vote", 0);
        m.put("user_nick", a.nick);
        m.put("user_avatar", "");
        comments.add(m);
        return m;
    }

    /** Newest first; chapter_id narrows to one chapter's comments, what_paragraph to one paragraph's; offset/limit page. */
    private Object commentList(Map<String, String> p, Account viewer) {
        int target = intParam(p, "comment_target");
        int chapterId = p.containsKey("chapter_id") ? parseInt(p.get("chapter_id")) : 0;
        int offset = p.containsKey("offset") ? parseInt(p.get("offset")) : 0;
        int limit = p.containsKey("limit") ? parseInt(p.get("limit")) : 15;
        List<Map<String, Object>> matched = new ArrayList<>();
        for (int i = comments.size() - 1; i >= 0; i--) {
            Map<String, Object> c = comments.get(i);
            if ((Integer) c.get("comment_target") == target
                    && (chapterId == 0 || (Integer) c.get("chapter_id") == chapterId)
                    && (!p.containsKey("what_paragraph") || String.valueOf(c.get("what_paragraph")).equals(p.get("what_paragraph")))
                    && (viewer == null || !viewer.blocked.contains(c.get("user_id")))) {
                matched.add(c);
            }
        }
        List<Object> page = new ArrayList<>(matched.subList(Math.min(offset, matched.size()),
                Math.min(offset + limit, matched.size())));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("data", page);
        m.put("total", matched.size());
        m.put("next_offset", offset + page.size() < matched.size() ? offset + page.size() : -1);
        return m;
    }

    private Object postComment(Account a, Map<String, Object> body) {
        if (body == null) {
            throw new ApiError(400, CODE_BAD_PARAM, "Empty comment");
        }
        int target = toInt(body.get("comment_target"));
        Object content = body.get("comment_content");
        requireBook(target);
        if (content == null || content.toString().trim().isEmpty()) {
            throw new ApiError(400, CODE_BAD_PARAM, "Empty comment");
        }
        Object chapter = body.get("chapter_id");
        Map<String, Object> c = addComment(a, target, chapter == null ? 0 : toInt(chapter), content.toString().trim());
        if (body.get("what_paragraph") != null) {
            c.put("what_paragraph", toInt(body.get("what_paragraph")));
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("comment_id", String.valueOf(c.get("comment_id")));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 0);
        m.put("desc", "Comment posted");
        m.put("data", result);
        return m;
    }

    // ---- coins --------------------------------------------------------------------------------

    /** Unlocks chapter_id[] of book_id for their total price, all or none. */
    private Object unlockChapters(Account a, Map<String, Object> body) {
        if (body == null) {
            throw new ApiError(400, CODE_BAD_PARAM, "book_id is required");
        }
        DataSet.Book book = requireBook(toInt(body.get("book_id")));
        Object ids = body.get("chapter_id");
        List<Integer> toBuy = new ArrayList<>();
        int price = 0;
        if (ids instanceof List) {
            for (Object id : (List<?>) ids) {
                int chapterId = toInt(id);
                int index = book.indexOf(chapterId);
                if (index < 0) {
                    throw new ApiError(404, CODE_NOT_FOUND, "Chapter not found");
                }
                int key = chapterKey(book.id, chapterId);
                int p = book.chapters.get(index).price;
                if (p > 0 && !a.unlocked.contains(key) && !toBuy.contains(key)) {
                    toBuy.add(key);
                    price += p;
                }
            }
        }
        if (price > a.coin) {
            throw new ApiError(402, CODE_NO_BALANCE, "Not enough coins: " + price + " needed, " + a.coin + " left");
        }
        a.coin -= price;
        a.unlocked.addAll(toBuy);
        long time = System.currentTimeMillis() / 1000; // one purchase, one time (batch_detail groups by it)
        for (int key : toBuy) {
            int chapterId = key % 100000;
            costs.add(new Object[]{a.id, book.id, chapterId, book.chapters.get(book.indexOf(chapterId)).price, time, toBuy.size() > 1 ? 1 : 0});
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 0);
        m.put("desc", toBuy.size() + " chapters unlocked");
        m.put("balance", balance(a));
        return m;
    }

    private static LocalDate today() {
        return LocalDate.now(ZoneOffset.UTC);
    }

    /** The day's check-in reward, once a day; the streak breaks after a missed day. */
    private Object checkIn(Account a) {
        LocalDate today = today();
        if (today.equals(a.lastSign)) {
            throw new ApiError(400, CODE_SIGNED_TODAY, "Already checked in today");
        }
        a.signDays = today.minusDays(1).equals(a.lastSign) ? a.signDays + 1 : 1;
        a.lastSign = today;
        int reward = DataSet.SIGN_REWARDS[(a.signDays - 1) % DataSet.SIGN_REWARDS.length];
        grant(a, reward, "Check-in, day " + a.signDays);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("is_first", a.signDays == 1);
        m.put("reward_num", reward);
        m.put("consecutive_days", a.signDays);
        m.put("sign_tips", "Checked in: +" + reward + " bonus");
        return m;
    }

    /**
     * The 7-day check-in calendar. Key names follow the app's WelfareSign mapper (the
     * WelfareSignModel itself is not in the tree yet): list of {day, premium, status, coin, type,
     * title, icon} (status 1 = taken), bg_cover, today_premium, tomorrow_premium, today_date.
     */
    private Object signList(Account a) {
        LocalDate today = today();
        boolean signedToday = today.equals(a.lastSign);
        boolean streakAlive = signedToday || today.minusDays(1).equals(a.lastSign);
        int n = DataSet.SIGN_REWARDS.length;
        // Days of the current 7-day round already taken.
        int taken = streakAlive ? (a.signDays - 1) % n + 1 : 0;
        if (streakAlive && !signedToday && taken == n) {
            taken = 0;
        }
        int todayIndex = signedToday ? taken - 1 : taken;
        List<Object> days = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("day", i + 1);
            d.put("premium", DataSet.SIGN_REWARDS[i]);
            d.put("status", i < taken ? 1 : 0);
            d.put("coin", 0);
            d.put("type", 1);
            d.put("title", "Day " + (i + 1));
            d.put("icon", "");
            days.add(d);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("welfare_list", days);
        m.put("bg_cover", "");
        m.put("today_premium", String.valueOf(DataSet.SIGN_REWARDS[todayIndex % n]));
        m.put("tomorrow_premium", String.valueOf(DataSet.SIGN_REWARDS[(todayIndex + 1) % n]));
        m.put("today_date", String.valueOf(todayIndex % n + 1));
        return m;
    }

    /**
     * Reader switches (reward, similar books, ads), three slots of {name, enabled}. Slot names
     * follow the keys ReaderRewardSwitchWorker stores; the model class is not in the tree yet.
     */
    private Object systemSwitch() {
        Map<String, Object> m = new LinkedHashMap<>();
        for (Object[] sw : DataSet.READER_SWITCHES) {
            Map<String, Object> slot = new LinkedHashMap<>();
            slot.put("name", sw[0]);
            slot.put("enabled", sw[1]);
            m.put((String) sw[0], slot);
        }
        return m;
    }

    /**
     * The coin store: {"list": [...]} (also under "products"); product keys follow the app's
     * PurchaseProduct (the PurchaseProductModel class is not in the tree yet).
     */
    private Object products() {
        List<Object> list = new ArrayList<>();
        for (Object[] pr : DataSet.PRODUCTS) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("product_id", pr[0]);
            m.put("id", pr[0]);
            m.put("name", pr[1] + " coins");
            m.put("priceValue", pr[3]);
            m.put("currency", "USD");
            m.put("product_name", pr[1] + " coins");
            m.put("coin_num", String.valueOf(pr[1]));
            m.put("premium", (int) pr[2] > 0 ? String.valueOf(pr[2]) : ""); // blank: no bonus, as the store reads it
            m.put("premium_num", String.valueOf(pr[2]));
            m.put("price_value", pr[3]);
            m.put("currency_code", "USD");
            m.put("is_first", false);
            list.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("products", list);
        m.put("list", list);
        return m;
    }

    /**
     * Google Play purchase verification. This stand-in has no access to Google Play, so no token
     * is ever found paid: it answers as for an unpaid purchase and credits nothing.
     */
    private Object verifyGooglePurchase(Account a, Map<String, Object> body) {
        if (body == null || body.get("purchase_token") == null || body.get("product_id") == null) {
            throw new ApiError(400, CODE_BAD_PARAM, "purchase token is required");
        }
        throw new ApiError(400, CODE_UNPAID, "The purchase is not paid");
    }

    // ---- A: store, lists, search ----

    /** The books of a data-set class (Fantasy, Romance...), best score first. */
    private List<Object> booksOfClass(String className) {
        List<DataSet.Book> found = new ArrayList<>();
        for (DataSet.Book b : data.all()) {
            if (b.className.equals(className)) {
                found.add(b);
            }
        }
        found.sort((a, b) -> Float.compare(b.score, a.score));
        List<Object> books = new ArrayList<>();
        for (DataSet.Book b : found) {
            books.add(bookJson(b));
        }
        return books;
    }

    /** "You may also like" below the store's blocks: the most read books, offset/limit paged. */
    private Object guessYouLike(Map<String, String> p) {
        List<DataSet.Book> found = new ArrayList<>();
        for (DataSet.Book b : data.all()) {
            found.add(b);
        }
        found.sort((a, b) -> Integer.compare(b.reads, a.reads));
        return page(found, p);
    }

    /**
     * Recently updated books (of channel_id's class when given), newest first, offset/limit
     * paged: {"update_time", "list"}.
     */
    private Object updateBookList(Map<String, String> p) {
        String channelId = p.get("channel_id");
        List<DataSet.Book> found = new ArrayList<>();
        for (DataSet.Book b : data.all()) {
            if (channelId == null || channelId.isEmpty() || b.className.equals(channelName(parseInt(channelId)))) {
                found.add(b);
            }
        }
        found.sort((a, b) -> Long.compare(b.chapters.get(b.chapters.size() - 1).time, a.chapters.get(a.chapters.size() - 1).time));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("update_time", System.currentTimeMillis() / 1000);
        m.put("list", page(found, p));
        return m;
    }

    /** The offset/limit slice of the books (limit 12 when not given), as the app reads books. */
    private List<Object> page(List<DataSet.Book> found, Map<String, String> p) {
        int offset = p.containsKey("offset") ? parseInt(p.get("offset")) : 0;
        int limit = p.containsKey("limit") ? parseInt(p.get("limit")) : 12;
        List<Object> books = new ArrayList<>();
        for (DataSet.Book b : found.subList(Math.min(offset, found.size()), Math.min(offset + limit, found.size()))) {
            books.add(bookJson(b));
        }
        return books;
    }

    /** The ranking tabs, each with its rankings: {"list": [{rank_type_id, ..., "item": [...]}]}. */
    private Object rankingTabs() {
        List<Object> tabs = new ArrayList<>();
        for (Object[] tab : DataSet.RANK_TABS) {
            List<Object> items = new ArrayList<>();
            for (int rankId : (int[]) tab[2]) {
                Object[] rank = DataSet.rank(rankId);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("data_type", 1);
                item.put("rank_id", rankId);
                item.put("rank_title", rank[1]);
                item.put("rank_type", rank[2]);
                items.add(item);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("rank_type_id", tab[0]);
            m.put("rank_type_title", tab[1]);
            m.put("rank_group_id", tab[0]);
            m.put("rank_group_title", tab[1]);
            m.put("item", items);
            tabs.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("list", tabs);
        return m;
    }

    /** One page (1-based, limit books) of a ranking: the books sorted by the ranking's measure. */
    private Object rankingBooks(Map<String, String> p) {
        Object[] rank = DataSet.rank(intParam(p, "rank_id"));
        if (rank == null) {
            throw new ApiError(404, CODE_NOT_FOUND, "Ranking not found");
        }
        List<DataSet.Book> found = new ArrayList<>();
        for (DataSet.Book b : data.all()) {
            found.add(b);
        }
        switch ((String) rank[2]) {
            case "score":
                found.sort((a, b) -> Float.compare(b.score, a.score));
                break;
            case "update":
                found.sort((a, b) -> Long.compare(b.chapters.get(b.chapters.size() - 1).time, a.chapters.get(a.chapters.size() - 1).time));
                break;
            default:
                found.sort((a, b) -> Integer.compare(b.reads, a.reads));
        }
        int limit = p.containsKey("limit") ? parseInt(p.get("limit")) : 15;
        int page = p.containsKey("page") ? Math.max(1, parseInt(p.get("page"))) : 1;
        Map<String, String> slice = new HashMap<>();
        slice.put("offset", String.valueOf((page - 1) * limit));
        slice.put("limit", String.valueOf(limit));
        List<Object> books = page(found, slice);
        for (Object book : books) {
            asMap(book).put("rank_type", rank[2]);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("list", books);
        m.put("rank_type_title", rank[1]);
        return m;
    }

    /**
     * A search (body: offset, limit, keyword, book_tag, status) or, byName, a search by title
     * (body: offset, limit, book_name). Matches ignore case; a keyword matches the title, the
     * author, the label or the class. {"data", "total", "next_offset"} (-1 past the last page).
     */
    private Object searchBooks(Map<String, Object> body, boolean byName) {
        Map<String, Object> q = body == null ? new HashMap<>() : body;
        String keyword = lower(q.get(byName ? "book_name" : "keyword"));
        String tag = lower(q.get("book_tag"));
        String status = q.get("status") == null ? "" : q.get("status").toString();
        // J4: class_id narrows to a genre's books (a genre list's request)
        String classId = q.get("class_id") == null ? "" : q.get("class_id").toString();
        List<DataSet.Book> found = new ArrayList<>();
        for (DataSet.Book b : data.all()) {
            if (!classId.isEmpty() && !b.className.equals(className(classId))) {
                continue;
            }
            boolean matches = byName ? b.name.toLowerCase().contains(keyword)
                    : (b.name + "\n" + b.author + "\n" + b.label + "\n" + b.className).toLowerCase().contains(keyword);
            if (matches && (tag.isEmpty() || b.label.toLowerCase().equals(tag))
                    && (status.isEmpty() || String.valueOf(b.status).equals(status))) {
                found.add(b);
            }
        }
        // jobsS: order is a search filter sort id (a ranking's measure).
        Object[] rank = q.get("order") == null ? null : DataSet.rank(toInt(q.get("order")));
        if (rank != null && "score".equals(rank[2])) {
            found.sort((a, b) -> Float.compare(b.score, a.score));
        } else if (rank != null && "update".equals(rank[2])) {
            found.sort((a, b) -> Long.compare(b.chapters.get(b.chapters.size() - 1).time, a.chapters.get(a.chapters.size() - 1).time));
        } else if (rank != null) {
            found.sort((a, b) -> Integer.compare(b.reads, a.reads));
        }
        int offset = q.get("offset") == null ? 0 : toInt(q.get("offset"));
        int limit = q.get("limit") == null ? 12 : toInt(q.get("limit"));
        Map<String, String> slice = new HashMap<>();
        slice.put("offset", String.valueOf(offset));
        slice.put("limit", String.valueOf(limit));
        List<Object> books = page(found, slice);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("data", books);
        m.put("total", found.size());
        // The app reads a negative next_offset as a page past the end (it drops that page's books).
        m.put("next_offset", books.isEmpty() ? -1 : offset + books.size());
        return m;
    }

    private static String lower(Object v) {
        return v == null ? "" : v.toString().trim().toLowerCase();
    }

    /** The filter options for the books the body's keyword finds: their tags with counts, statuses, orders. */
    private Object searchFilter(Map<String, Object> body) {
        Map<String, Object> q = body == null ? new HashMap<>() : body;
        String keyword = lower(q.get("keyword"));
        String classId = q.get("class_id") == null ? "" : q.get("class_id").toString();
        Map<String, Integer> tags = new LinkedHashMap<>();
        for (DataSet.Book b : data.all()) {
            if ((classId.isEmpty() || b.className.equals(className(classId))) && (b.name + "\n" + b.author + "\n" + b.label + "\n" + b.className).toLowerCase().contains(keyword)) {
                tags.merge(b.label, 1, Integer::sum);
            }
        }
        List<Object> tagList = new ArrayList<>();
        for (Map.Entry<String, Integer> t : tags.entrySet()) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("tag_name", t.getKey());
            m.put("book_num", t.getValue());
            tagList.add(m);
        }
        List<Object> statuses = new ArrayList<>();
        for (Object[] st : DataSet.BOOK_STATUSES) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("status", st[0]);
            m.put("status_name", st[1]);
            statuses.add(m);
        }
        List<Object> sorts = new ArrayList<>();
        for (Object[] rank : DataSet.RANKS) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", rank[0]);
            m.put("code", rank[2]);
            m.put("name", rank[1]);
            sorts.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("book_tags", tagList);
        m.put("book_status", statuses);
        m.put("book_filter", sorts);
        m.put("is_vip_book", new ArrayList<>());
        return m;
    }

    /** Hot searches: the most read books. */
    private Object hotBooks() {
        Map<String, String> top = new HashMap<>();
        top.put("limit", "6");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("pos_id", 31);
        m.put("title", "Hot searches");
        m.put("books", guessYouLike(top));
        return m;
    }

    /** The author's other books (not this one). */
    private Object authorOtherBooks(int bookId) {
        DataSet.Book book = requireBook(bookId);
        List<Object> books = new ArrayList<>();
        for (DataSet.Book b : data.all()) {
            if (b.id != bookId && b.author.equals(book.author)) {
                books.add(bookJson(b));
            }
        }
        return books;
    }

    private static String channelName(int channelId) {
        for (Object[] c : DataSet.CHANNELS) {
            if ((Integer) c[0] == channelId) {
                return (String) c[1];
            }
        }
        throw new ApiError(404, CODE_NOT_FOUND, "Channel not found");
    }

    /** A channel page: {"title", "data": [positions]}, one position with the channel's books. */
    private Object channelIndex(int channelId) {
        String name = channelName(channelId);
        List<Object> books = booksOfClass(name);
        Map<String, Object> pos = new LinkedHashMap<>();
        pos.put("pos_id", 100 + channelId);
        pos.put("name", "Top " + name);
        pos.put("pos_name", "channel_" + channelId);
        pos.put("title", "Top " + name);
        pos.put("type", 124);
        pos.put("books", books);
        pos.put("total_num", books.size());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("title", name);
        m.put("data", List.of(pos));
        return m;
    }

    // E: the position tj_id (its pos_id) with all its books, in recommend's fields.
    private Object recommendMore(Map<String, String> p) {
        for (Object[] pos : DataSet.POSITIONS) {
            if (String.valueOf(pos[0]).equals(p.get("tj_id"))) {
                Map<String, String> q = new LinkedHashMap<>();
                q.put("app_page", (String) pos[1]);
                return recommend(q);
            }
        }
        throw new ApiError(404, CODE_NOT_FOUND, "No such position");
    }

    // J4: genres and sub-recommendations.

    /**
     * The genre groups: one per channel, holding the book classes (class id as group_id) that
     * the channel's section has books of: {"list": [{"title", "item": [{group_id, group_name}]}]}.
     */
    private Object tagGroups() {
        List<Object> groups = new ArrayList<>();
        for (Object[] c : DataSet.CHANNELS) {
            List<Object> items = new ArrayList<>();
            for (Object[] cls : DataSet.BOOK_CLASSES) {
                for (DataSet.Book b : data.all()) {
                    if (b.section == (Integer) c[0] && b.className.equals(cls[1])) {
                        Map<String, Object> item = new LinkedHashMap<>();
                        item.put("group_id", cls[0]);
                        item.put("group_name", cls[1]);
                        item.put("group_img", "");
                        item.put("sort", items.size() + 1);
                        items.add(item);
                        break;
                    }
                }
            }
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("title", c[1]);
            group.put("item", items);
            groups.add(group);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("list", groups);
        return m;
    }

    /** The class name of a class id (a genre's group_id), or null when there is none. */
    private static String className(String classId) {
        for (Object[] cls : DataSet.BOOK_CLASSES) {
            if (String.valueOf(cls[0]).equals(classId)) {
                return (String) cls[1];
            }
        }
        return null;
    }

    /** The position id as a sub-recommendation page: {"title", "data": [the position]}. */
    private Object subRecommend(int id) {
        for (Object[] pos : DataSet.POSITIONS) {
            if ((Integer) pos[0] == id) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("title", pos[2]);
                m.put("data", List.of(positionJson(pos, 0)));
                return m;
            }
        }
        throw new ApiError(404, CODE_NOT_FOUND, "No such position");
    }

    // jobsS: the end of a book.

    /**
     * The end page's recommendation (recommend.get_with_content): the offset-th of the other books,
     * those of the finished book's class first, with its opening chapters (chapter_limit, 1 when
     * not given) to read on the spot and where to continue; total_rows counts the candidates.
     */
    private Object endPageBook(int bookId, Map<String, String> p) {
        DataSet.Book finished = requireBook(bookId);
        List<DataSet.Book> found = new ArrayList<>();
        for (DataSet.Book b : data.all()) {
            if (b.id != bookId) {
                found.add(b);
            }
        }
        found.sort((a, b) -> Boolean.compare(!a.className.equals(finished.className), !b.className.equals(finished.className)));
        int offset = p.containsKey("offset") ? parseInt(p.get("offset")) : 0;
        if (offset < 0 || offset >= found.size()) {
            throw new ApiError(404, CODE_NOT_FOUND, "No more recommendations");
        }
        DataSet.Book b = found.get(offset);
        int limit = p.containsKey("chapter_limit") ? parseInt(p.get("chapter_limit")) : 1;
        List<Object> chapters = new ArrayList<>();
        for (DataSet.Chapter c : b.chapters.subList(0, Math.min(limit, b.chapters.size()))) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("chapter_id", c.id);
            m.put("chapter_title", c.title);
            m.put("content", c.content);
            chapters.add(m);
        }
        Map<String, Object> m = bookJson(b);
        m.put("total_rows", found.size());
        m.put("pos_id", 10001);
        m.put("continue_chapter_id", b.chapters.size() > chapters.size() ? b.chapters.get(chapters.size()).id : b.chapters.get(0).id);
        m.put("recommend_text", "Readers of " + finished.name + " also read");
        m.put("chapters", chapters);
        return m;
    }

    /** The finished book's last-page info: the reader, the book, whether it is an original. */
    private Object lastPageBookInfo(Account a, int bookId) {
        requireBook(bookId);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("user_id", a == null ? 0 : a.id);
        info.put("follow_status", a != null && followed.getOrDefault(a.id, Collections.emptySet()).contains(bookId) ? 1 : 0);
        info.put("book_id", bookId);
        info.put("is_original_book", 1);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 0);
        m.put("data", info);
        m.put("desc", "");
        return m;
    }

    /** Last-page events claimed: "userId:eventId". */
    private final Set<String> lastPageClaims = new HashSet<>();

    /**
     * The dedicated coupon offered at the finished book's last page: the coupon's book and the
     * event's prize; nothing (no book, no event) when the book has no event or the reader has
     * claimed it.
     */
    private Object lastPagePremiumActivity(Account a, int bookId) {
        requireBook(bookId);
        Map<String, Object> d = new LinkedHashMap<>();
        for (int[] e : DataSet.LAST_PAGE_EVENTS) {
            if (e[1] == bookId && (a == null || !lastPageClaims.contains(a.id + ":" + e[0]))) {
                DataSet.Book b = requireBook(e[2]);
                Map<String, Object> book = new LinkedHashMap<>();
                book.put("id", String.valueOf(b.id));
                book.put("count", 1);
                book.put("name", b.name);
                book.put("cover", b.cover);
                book.put("price", 0.99);
                Map<String, Object> event = new LinkedHashMap<>();
                event.put("event_id", e[0]);
                event.put("prize_id", e[3]);
                event.put("prize_value", e[4]);
                d.put("book", book);
                d.put("event", event);
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 0);
        m.put("desc", "");
        m.put("data", d);
        return m;
    }

    /** Claims a last-page event's prize once per account: its value in premium (bonus). */
    private Object claimLastPagePrize(Account a, int eventId, int prizeId) {
        for (int[] e : DataSet.LAST_PAGE_EVENTS) {
            if (e[0] == eventId && e[3] == prizeId) {
                if (!lastPageClaims.add(a.id + ":" + eventId)) {
                    throw new ApiError(400, CODE_BAD_PARAM, "Already claimed");
                }
                grant(a, e[4], "Event prize");
                return message("Claimed");
            }
        }
        throw new ApiError(404, CODE_NOT_FOUND, "No such event");
    }

    // ---- B: book, reader, coins ----

    /** Gifts given to a book, oldest first: {book id, user id, user nick, coins, time}. */
    private final List<Object[]> bookRewards = new ArrayList<>(DataSet.REWARDS);
    /** Chapters bought: {user id, book id, chapter id, coins, time, batch 0|1}, oldest first. */
    private final List<Object[]> costs = new ArrayList<>();
    /** Month tickets voted per book. */
    private final Map<Integer, Integer> bookVotes = new HashMap<>();

    private int rewardTotal(int bookId) {
        int total = 0;
        for (Object[] r : bookRewards) {
            if ((Integer) r[0] == bookId) {
                total += (Integer) r[3];
            }
        }
        return total;
    }

    /** The book's counters: month-ticket votes and gift coins received (none for a book id it doesn't have). */
    private Object bookExtension(int bookId) {
        int votes = bookVotes.getOrDefault(bookId, 0);
        int rewards = rewardTotal(bookId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("is_new_book", false);
        m.put("new_book_limit_time", 0L);
        m.put("vote_number", votes);
        m.put("fuzzy_vote_number", String.valueOf(votes));
        m.put("reward_num", rewards);
        m.put("fuzzy_reward_num", String.valueOf(rewards));
        m.put("book_month_ticket", String.valueOf(votes));
        return m;
    }

    /** The book's fans by gift coins, most first. */
    private List<Map<String, Object>> fanRanks(int bookId) {
        Map<Integer, Map<String, Object>> byUser = new LinkedHashMap<>();
        for (Object[] r : bookRewards) {
            if ((Integer) r[0] != bookId) {
                continue;
            }
            Map<String, Object> fan = byUser.computeIfAbsent((Integer) r[1], id -> {
                Map<String, Object> f = new LinkedHashMap<>();
                f.put("user_id", id);
                f.put("name", r[2]);
                f.put("avatar_url", "");
                f.put("num", 0);
                return f;
            });
            fan.put("num", (Integer) fan.get("num") + (Integer) r[3]);
        }
        List<Map<String, Object>> list = new ArrayList<>(byUser.values());
        list.sort((a, b) -> (Integer) b.get("num") - (Integer) a.get("num"));
        return list;
    }

    private Object rewardTopThree(int bookId) {
        List<Map<String, Object>> fans = fanRanks(bookId);
        int total = rewardTotal(bookId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("list", new ArrayList<>(fans.subList(0, Math.min(3, fans.size()))));
        m.put("reward_num", total);
        m.put("fuzzy_reward_num", String.valueOf(total));
        return m;
    }

    /**
     * Coin purchases. Purchases are credited only after Google Play verification (charge.google),
     * which this stand-in never passes, so the log is always empty.
     */
    private Object chargeHistory(Account a) {
        return new ArrayList<>();
    }

    /** The one payment channel (Google Play) and the coin products sold through it. */
    @SuppressWarnings("unchecked")
    private Object channelPayList() {
        Map<String, Object> channel = new LinkedHashMap<>();
        channel.put("channel_id", 1);
        channel.put("channel_code", "googleplay");
        channel.put("channel_name", "Google Play");
        channel.put("currency_code", "USD");
        channel.put("payment_type", "googleplay");
        List<Object> channels = new ArrayList<>();
        channels.add(channel);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("channel_list", channels);
        m.put("charge_list", ((Map<String, Object>) products()).get("list"));
        m.put("is_review", false);
        m.put("user_prize_number", 0);
        return m;
    }

    /**
     * The VIP subscription plans (sold through Google Play) and the privileges they give. No run
     * can pay for one (Play billing answers unpaid), so nobody's membership is open.
     */
    private Object vipList(Account a) {
        List<Object> plans = new ArrayList<>();
        for (Object[] v : DataSet.VIP_PLANS) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", v[0]);
            m.put("title", v[1]);
            m.put("desc", v[2]);
            m.put("desc2", "");
            m.put("price", v[3]);
            m.put("origin_price", v[3]);
            m.put("first_month_price", v[3]);
            m.put("is_first_month", false);
            m.put("is_open", false);
            m.put("currency", "USD");
            m.put("effective_days", v[4]);
            m.put("premium", v[5]);
            m.put("coin", 0);
            m.put("save_money", 0);
            m.put("badge_text", "");
            m.put("badge_color", "");
            m.put("order_subject_num", "");
            m.put("default_selected", plans.isEmpty());
            plans.add(m);
        }
        Map<String, Object> privileges = new LinkedHashMap<>();
        privileges.put("discount", DataSet.VIP_DISCOUNT);
        privileges.put("coin_name", "Coins");
        privileges.put("premium_name", "Bonus");
        privileges.put("member_privilege", memberPrivileges());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("data", plans);
        m.put("privilege_info", privileges);
        m.put("is_open", false);
        m.put("expiry_time", 0L);
        return m;
    }

    /**
     * order.create: the order made for a coin product or a VIP plan before billing starts. It stays
     * unpaid (Play billing never pays here), so nothing is credited.
     */
    private Object createOrder(Account a, Map<String, String> p) {
        String sku = p.getOrDefault("product_id", "");
        Map<String, Object> m = new LinkedHashMap<>();
        for (Object[] pr : DataSet.PRODUCTS) {
            if (pr[0].equals(sku)) {
                m.put("order_coin", pr[1]);
                m.put("order_premium", pr[2]);
                m.put("order_fee", (Integer) pr[3] / 100.0);
            }
        }
        for (Object[] v : DataSet.VIP_PLANS) {
            if (v[0].equals(sku)) {
                m.put("order_premium", v[5]);
                m.put("order_fee", Double.parseDouble((String) v[3]));
            }
        }
        if (m.isEmpty()) {
            throw new ApiError(400, CODE_BAD_PARAM, "No such product: " + sku);
        }
        m.put("order_id", a.id + "-" + (++nextOrderId));
        m.put("order_create", System.currentTimeMillis() / 1000);
        m.put("order_status", 0);
        m.put("product_id", sku);
        m.put("channel_code", p.getOrDefault("channel_code", "googleplay"));
        return m;
    }

    private int nextOrderId;

    /** The VIP privileges as both VIP answers list them: text ("title&line") under name, icon key under value. */
    private static List<Object> memberPrivileges() {
        List<Object> list = new ArrayList<>();
        for (String[] v : DataSet.VIP_PRIVILEGES) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("name", v[0]);
            m.put("value", v[1]);
            list.add(m);
        }
        return list;
    }

    /** Bonus (premium) grants, latest first, a page of them (offset, limit). */
    private Object premiumHistory(Account a, Map<String, String> p) {
        return page(a.grants, p, 20);
    }

    /**
     * Adds bonus to the account and records the grant as the voucher list reads it (PremiumModel):
     * all of it left, valid (status 1) for 30 days, named by what earned it.
     */
    private static void grant(Account a, int amount, String title) {
        a.premium += amount;
        long now = System.currentTimeMillis() / 1000;
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("id", a.grants.size() + 1);
        g.put("premium_coin", amount);
        g.put("premium_remain", amount);
        g.put("premium_create", now);
        g.put("premium_end", now + 30L * 24 * 3600);
        g.put("type", "voucher");
        g.put("status", 1);
        g.put("book_name", title);
        a.grants.add(0, g);
    }

    private static <T> List<T> page(List<T> all, Map<String, String> p, int defaultLimit) {
        int offset = p.containsKey("offset") ? parseInt(p.get("offset")) : 0;
        int limit = p.containsKey("limit") ? parseInt(p.get("limit")) : defaultLimit;
        return new ArrayList<>(all.subList(Math.min(offset, all.size()), Math.min(offset + limit, all.size())));
    }

    /** The books the user bought chapters of, the latest purchase first, with their totals. */
    private Object costBooks(Account a, Map<String, String> p) {
        Map<Integer, Map<String, Object>> byBook = new LinkedHashMap<>();
        for (int i = costs.size() - 1; i >= 0; i--) {
            Object[] c = costs.get(i);
            if ((Integer) c[0] != a.id) {
                continue;
            }
            DataSet.Book b = data.book((Integer) c[1]);
            Map<String, Object> m = byBook.computeIfAbsent(b.id, id -> {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("book_id", b.id);
                row.put("book_name", b.name);
                row.put("author_name", b.author);
                row.put("section_id", b.section);
                Map<String, Object> cover = new LinkedHashMap<>();
                cover.put("vert", b.cover);
                row.put("book_cover", cover);
                row.put("is_discount", false);
                row.put("whole_subscribe", false);
                row.put("cost_time", c[4]);
                row.put("coin", 0);
                row.put("premium", 0);
                row.put("cost_num", 0);
                return row;
            });
            m.put("coin", (Integer) m.get("coin") + (Integer) c[3]);
            m.put("cost_num", (Integer) m.get("cost_num") + 1);
        }
        return page(new ArrayList<>(byBook.values()), p, 16);
    }

    /** The chapters of one book the user bought, the latest first. */
    private Object costDetails(Account a, int bookId, Map<String, String> p) {
        DataSet.Book b = requireBook(bookId);
        List<Object> list = new ArrayList<>();
        for (int i = costs.size() - 1; i >= 0; i--) {
            Object[] c = costs.get(i);
            if ((Integer) c[0] != a.id || (Integer) c[1] != bookId) {
                continue;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", i + 1);
            m.put("book_id", bookId);
            m.put("chapter_id", c[2]);
            m.put("chapter_title", b.chapters.get(b.indexOf((Integer) c[2])).title);
            m.put("coin", c[3]);
            m.put("premium", 0);
            m.put("cost_time", c[4]);
            m.put("reduction_coin", 0);
            m.put("is_batch", c[5]);
            list.add(m);
        }
        return page(list, p, 15);
    }

    /** The chapters bought at once with the batch row parent_id (a costDetails id): the book's batch buys of that second. */
    private Object batchDetails(Account a, int bookId, int parentId, Map<String, String> p) {
        DataSet.Book b = requireBook(bookId);
        Object[] parent = costs.get(parentId - 1);
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < costs.size(); i++) {
            Object[] c = costs.get(i);
            if ((Integer) c[0] != a.id || (Integer) c[1] != bookId || (Integer) c[5] != 1 || !c[4].equals(parent[4])) {
                continue;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", i + 1);
            m.put("book_id", bookId);
            m.put("chapter_title", b.chapters.get(b.indexOf((Integer) c[2])).title);
            m.put("coin", c[3]);
            m.put("cost_time", c[4]);
            list.add(m);
        }
        return page(list, p, 15);
    }

    private Object rewardRanking(int bookId, Map<String, String> p) {
        requireBook(bookId);
        List<Map<String, Object>> fans = fanRanks(bookId);
        int limit = p.containsKey("limit") ? parseInt(p.get("limit")) : 20;
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> fan : fans.subList(0, Math.min(limit, fans.size()))) {
            Map<String, Object> m = new LinkedHashMap<>(fan);
            m.put("ranking", list.size() + 1);
            m.put("cost_time", 0L);
            m.put("prize_desc", "");
            m.put("user_vip_level", 0);
            m.put("user_vip_type", 0);
            list.add(m);
        }
        int total = rewardTotal(bookId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("list", list);
        m.put("reward_num", total);
        m.put("fuzzy_reward_num", String.valueOf(total));
        return m;
    }

    /** The book's gifts, newest first. */
    private Object rewardHistory(int bookId, Map<String, String> p) {
        requireBook(bookId);
        List<Object> list = new ArrayList<>();
        for (int i = bookRewards.size() - 1; i >= 0; i--) {
            Object[] r = bookRewards.get(i);
            if ((Integer) r[0] != bookId) {
                continue;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("user_id", r[1]);
            m.put("name", r[2]);
            m.put("avatar_url", "");
            m.put("num", r[3]);
            m.put("cost_time", r[4]);
            m.put("prize_desc", r[3] + " coins");
            m.put("ranking", 0);
            m.put("user_vip_level", 0);
            m.put("user_vip_type", 0);
            list.add(m);
        }
        return page(list, p, 15);
    }

    /**
     * The download choices from begin_chapter_id on: the next 1, 5 and 10 chapters (as far as the
     * book goes) and all of them; each priced at the paid chapters the reader has not bought.
     */
    private Object downloadBatchList(Account a, int bookId, Map<String, String> p) {
        DataSet.Book b = requireBook(bookId);
        // A begin_chapter_id of 0 (the app's default, ChapterDownloadActivity.DEFAULT_VALUE) means from the start.
        int beginId = p.containsKey("begin_chapter_id") ? parseInt(p.get("begin_chapter_id")) : 0;
        int begin = beginId == 0 ? 0 : b.indexOf(beginId);
        if (begin < 0) {
            throw new ApiError(404, CODE_NOT_FOUND, "Chapter not found");
        }
        int left = b.chapters.size() - begin;
        List<Integer> counts = new ArrayList<>();
        for (int n : new int[]{1, 5, 10}) {
            if (n < left) {
                counts.add(n);
            }
        }
        counts.add(left);
        List<Object> list = new ArrayList<>();
        for (int n : counts) {
            int price = 0;
            int locked = 0;
            for (int i = begin; i < begin + n; i++) {
                DataSet.Chapter c = b.chapters.get(i);
                if (a == null || !a.unlocked.contains(chapterKey(bookId, c.id))) {
                    price += c.price;
                    locked += c.price > 0 ? 1 : 0;
                }
            }
            DataSet.Chapter first = b.chapters.get(begin);
            DataSet.Chapter last = b.chapters.get(begin + n - 1);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("chapter_num", n);
            m.put("chapter_title", first.title);
            m.put("chapter_code_desc", (begin + 1) + "-" + (begin + n));
            m.put("count", locked); // the chapters still locked (BulkUnlockItem.lockCount)
            m.put("discount", 1.0);
            m.put("discount_relief", "");
            m.put("if_discount_price", 0);
            m.put("origin_price", price);
            m.put("real_price", price);
            m.put("discount_desc", "");
            // The batch is named by its last chapter (the app counts chapter_num back from it).
            m.put("chapter_id", last.id);
            list.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("data", list);
        m.put("whole_subscribe", 0);
        m.put("dedicated_premium", 0);
        m.put("default_selected_number", counts.get(0));
        return m;
    }

    /** The download page's bulk unlock: chapter_num chapters (-1 all) from begin_chapter_id (0 the start). */
    private Object unlockFrom(Account a, int bookId, Map<String, String> p) {
        DataSet.Book b = requireBook(bookId);
        int beginId = p.containsKey("begin_chapter_id") ? parseInt(p.get("begin_chapter_id")) : 0;
        int begin = Math.max(0, beginId == 0 ? 0 : b.indexOf(beginId));
        int n = parseInt(p.get("chapter_num"));
        List<Object> ids = new ArrayList<>();
        for (int i = begin; i < b.chapters.size() && (n < 0 || i < begin + n); i++) {
            ids.add(b.chapters.get(i).id);
        }
        Map<String, Object> body = new HashMap<>();
        body.put("book_id", bookId);
        body.put("chapter_id", ids);
        return unlockChapters(a, body);
    }

    /** The book's chapters the reader has unlocked (BookSubscriptionModel). */
    private Object orderedChapters(Account a, DataSet.Book b) {
        List<Integer> ids = new ArrayList<>();
        for (DataSet.Chapter c : b.chapters) {
            if (a.unlocked.contains(chapterKey(b.id, c.id))) {
                ids.add(c.id);
            }
        }
        return Map.of("chapter_ids", ids);
    }

    /** No book of the data set runs a free-reading period. */
    private Object bookFreeInfo(int bookId) {
        requireBook(bookId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("free_status", 0);
        m.put("end_time", 0);
        m.put("remain_time", 0);
        m.put("prompt", "");
        return m;
    }

    /** myvip.detail (UserVipOwnerModel): a membership, never open for any account (no run can pay for one). */
    private Object vipDetail() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("is_open", false);
        m.put("expiry_time", 0L);
        m.put("is_auto_subscribe", 0);
        m.put("is_has_active", false);
        return m;
    }

    /** book/userFreeChapters: the chapters of a book freed for this user, none in the data set (an empty page). */
    private Object userFreeChapters(int bookId) {
        requireBook(bookId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("data", new ArrayList<>());
        m.put("total", 0);
        m.put("next_offset", -1);
        return m;
    }

    /** user.snsdetail (BindAccountModel): the sign-in accounts linked to this one (social sign-in isn't rebuilt, so only a test links them). */
    private Object snsAccounts(Account a) {
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, String> e : a.linked.entrySet()) {
            Map<String, Object> account = new LinkedHashMap<>();
            account.put("other_user_nick", e.getValue());
            account.put("other_site", e.getKey());
            list.add(account);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("accounts", list);
        return m;
    }

    /** Links the social account (site, its nick there) to the account with this e-mail (a test's seed). */
    public synchronized void linkSns(String email, String site, String nick) {
        accountsByEmail.get(email).linked.put(site, nick);
    }

    /** user.userCenterMotionMenu (MotionMenuModel): the account page's menu entries, "up" or "down". */
    private Object motionMenu() {
        List<Object> list = new ArrayList<>();
        for (Object[] e : DataSet.MOTION_MENUS) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", e[0]);
            m.put("position", e[1]);
            m.put("title", e[2]);
            m.put("deep_link", e[3]);
            m.put("icon", "");
            list.add(m);
        }
        return list;
    }

    /** The chapter error reports received by feedback.add_chapter_error (the reader's issue report), as sent. */
    public final List<Map<String, Object>> chapterErrors = new ArrayList<>();

    /** feedback.add_chapter_error: keeps the reader's report of an error in a chapter. */
    private Object addChapterError(Map<String, Object> body) {
        chapterErrors.add(body == null ? new LinkedHashMap<>() : body);
        return message("Reported");
    }

    /** report.tortBookUrl (TortBookInfoModel): the book that a report from its page names; none for a book id it doesn't have. */
    private Object tortBooks(int bookId) {
        List<Map<String, Object>> list = new ArrayList<>();
        DataSet.Book b = data.book(bookId);
        if (b != null) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("book_id", b.id);
            m.put("book_name", b.name);
            m.put("author_name", b.author);
            m.put("book_cover", b.cover);
            list.add(m);
        }
        return list;
    }

    /** The book reports received by report.book_content (the book page's Report sheet), each its parameters as sent. */
    public final List<Map<String, String>> bookReports = new ArrayList<>();

    /** The web page reports received by report.error_submit (a web page's Report form): content, page_url and, when the screenshot came, its file part "photo" counted ("1"). */
    public final List<Map<String, String>> webReports = new ArrayList<>();

    /** report.error_submit (multipart, ApiService.reportWebError): keeps the report; page_url comes JSON-quoted (a String part through Moshi) and is kept as the address. */
    private Object reportWebPage(Map<String, String> p) {
        Map<String, String> report = new LinkedHashMap<>(p);
        try {
            report.put("page_url", String.valueOf(json.fromJson(p.get("page_url"))));
        } catch (IOException e) {
            throw new ApiError(400, CODE_BAD_PARAM, "Not a JSON string: " + p.get("page_url"));
        }
        webReports.add(report);
        return message("Thanks, your report was sent");
    }

    /** The install reports received by report.ad_convert, each the parameters it was sent with. */
    final List<Map<String, Object>> adConversions = new ArrayList<>();

    /** report.ad_convert: keeps the install's attribution report. */
    private Object adConvert(Map<String, Object> body) {
        adConversions.add(body == null ? new LinkedHashMap<>() : body);
        return message("Reported");
    }

    /** The reader's VIP privileges: none until a subscription is bought (which no run can pay). */
    private Object vipPrivilegeInfo(Account a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("coin_name", "Coins");
        m.put("premium_name", "Bonus");
        m.put("is_vip_open", 0);
        m.put("vip_level", 0);
        m.put("discount", 0);
        m.put("member_privilege", memberPrivileges());
        return m;
    }

    /** Other books of the data set, up to limit. */
    private Object endRecommendList(int bookId, Map<String, String> p) {
        requireBook(bookId);
        int limit = p.containsKey("limit") ? parseInt(p.get("limit")) : 8;
        List<Object> list = new ArrayList<>();
        for (int id : data.bookIds()) {
            if (id != bookId && list.size() < limit) {
                list.add(bookJson(data.book(id)));
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("list", list);
        m.put("pos_id", 0);
        return m;
    }

    // jobsT

    /**
     * user.set_email (ApiService.setEmail / setEmailWithSendType, the change and the bind of an
     * address): the address takes the place of the account's one once its code (user.send_email) checks.
     */
    private Object setEmail(Account a, Map<String, String> p) {
        String email = p.get("user_email");
        String code = p.get("email_code");
        if (email == null || code == null || !code.equals(sentCodes.get(email))) {
            throw new ApiError(400, CODE_BAD_EMAIL_CODE, "The verification code is wrong or has expired");
        }
        Account holder = accountsByEmail.get(email);
        if (holder != null && holder != a) {
            throw new ApiError(400, CODE_BAD_PARAM, "This e-mail is bound to another account");
        }
        sentCodes.remove(email);
        accountsByEmail.remove(a.email);
        a.email = email;
        accountsByEmail.put(email, a);
        return message("E-mail set");
    }

    /** The app language each account last told the server (user.setUserLang). */
    private final Map<Account, String> userLangs = new HashMap<>();

    /** The language the account of this address last set, or null. */
    public synchronized String userLang(String email) {
        return userLangs.get(accountsByEmail.get(email));
    }

    private Object setUserLang(Account a, Map<String, String> p) {
        String lang = p.get("lang");
        if (lang == null || lang.trim().isEmpty()) {
            throw new ApiError(400, CODE_BAD_PARAM, "lang is required");
        }
        userLangs.put(a, lang.trim());
        return message("Language set");
    }

    /**
     * share.info (ShareInfoModel): what a share of the target says; share_type 1 is a book of the data
     * set, 2 the app itself (the account page's and the rewards' invitation; target 0).
     */
    private Object shareInfo(int type, int targetId) {
        if (type == 2) {
            Map<String, Object> app = new LinkedHashMap<>();
            app.put("title", DataSet.APP_SHARE_TITLE);
            app.put("content", DataSet.APP_SHARE_TEXT);
            app.put("img", DataSet.APP_SHARE_IMAGE);
            app.put("link", DataSet.APP_SHARE_LINK);
            return app;
        }
        if (type != 1) {
            throw new ApiError(400, CODE_BAD_PARAM, "Unknown share type: " + type);
        }
        DataSet.Book book = requireBook(targetId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("title", book.name);
        m.put("content", book.intro);
        m.put("img", book.cover);
        m.put("link", "https://share.bookapp.example/book/" + book.id);
        return m;
    }

    /** Feedback threads by feed id: the first entry is the feed itself, then its follow-ups and answers. */
    private final Map<Integer, List<Map<String, Object>>> feedbackThreads = new LinkedHashMap<>();
    private final Map<Integer, Account> feedbackOwners = new HashMap<>();
    private int nextFeedId = 1;

    /**
     * feedback.add (multipart, ApiService.addFeedback): parent_id 0 opens a feed of type feed_class
     * (1-based, DataSet.FEEDBACK_TYPES); another parent_id adds the text as a follow-up to that feed
     * of the account. Each feedback_image[] part is kept as an image address. Success is code 200.
     */
    private Object addFeedback(Account a, Map<String, String> p) {
        String content = p.getOrDefault("feed_content", "").trim();
        if (content.isEmpty()) {
            throw new ApiError(400, CODE_BAD_PARAM, "Please describe the problem");
        }
        int parent = p.containsKey("parent_id") ? parseInt(p.get("parent_id")) : 0;
        long now = System.currentTimeMillis() / 1000;
        int id = nextFeedId++;
        List<String> images = new ArrayList<>();
        int files = p.containsKey("feedback_image[]") ? parseInt(p.get("feedback_image[]")) : 0;
        for (int i = 0; i < files; i++) {
            images.add("https://img.bookapp.example/feedback/" + id + "_" + (i + 1) + ".jpg");
        }
        Map<String, Object> feed = new LinkedHashMap<>();
        feed.put("feed_id", parent == 0 ? id : parent);
        feed.put("user_id", a.id);
        feed.put("user_nick", a.nick);
        feed.put("user_avatar", "");
        feed.put("feed_content", content);
        feed.put("feed_pubtime", java.time.Instant.ofEpochSecond(now).atOffset(ZoneOffset.UTC).toLocalDate().toString());
        feed.put("feed_timeseconds", now);
        feed.put("feed_images", images);
        feed.put("reply_num", 0);
        feed.put("has_new_reply", false);
        if (parent == 0) {
            int type = p.containsKey("feed_class") ? parseInt(p.get("feed_class")) : 1;
            if (type < 1 || type > DataSet.FEEDBACK_TYPES.length) {
                throw new ApiError(400, CODE_BAD_PARAM, "Unknown feedback type: " + type);
            }
            feed.put("feed_type", type);
            feed.put("feed_type_content", DataSet.FEEDBACK_TYPES[type - 1]);
            List<Map<String, Object>> thread = new ArrayList<>();
            thread.add(feed);
            feedbackThreads.put(id, thread);
            feedbackOwners.put(id, a);
        } else {
            List<Map<String, Object>> thread = feedbackThreads.get(parent);
            if (thread == null || feedbackOwners.get(parent) != a) {
                throw new ApiError(404, CODE_NOT_FOUND, "No such feedback");
            }
            Map<String, Object> first = thread.get(0);
            feed.put("feed_type", first.get("feed_type"));
            feed.put("feed_type_content", first.get("feed_type_content"));
            thread.add(feed);
            first.put("reply_num", thread.size() - 1);
        }
        Map<String, Object> m = message(parent == 0 ? "Feedback received" : "Reply sent");
        m.put("code", 200);
        return m;
    }

    /** feedback.my_feedback_list: the account's feeds, newest first, offset/limit. */
    private Object myFeedbackList(Account a, Map<String, String> p) {
        int offset = p.containsKey("offset") ? parseInt(p.get("offset")) : 0;
        int limit = p.containsKey("limit") ? parseInt(p.get("limit")) : 15;
        List<Object> mine = new ArrayList<>();
        for (Map.Entry<Integer, List<Map<String, Object>>> e : feedbackThreads.entrySet()) {
            if (feedbackOwners.get(e.getKey()) == a) {
                mine.add(0, e.getValue().get(0));
            }
        }
        return mine.subList(Math.min(offset, mine.size()), Math.min(offset + limit, mine.size()));
    }

    /** feedback.detail: the thread of one of the account's feeds, each entry as a user_feed (no staff answers yet). */
    private Object feedbackDetail(Account a, int feedId) {
        List<Map<String, Object>> thread = feedbackThreads.get(feedId);
        if (thread == null || feedbackOwners.get(feedId) != a) {
            throw new ApiError(404, CODE_NOT_FOUND, "No such feedback");
        }
        thread.get(0).put("has_new_reply", false);
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> entry : thread) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("user_feed", entry);
            list.add(item);
        }
        return list;
    }

    /** The text parts of a multipart body (read as ISO-8859-1, one char a byte); a file part counts under its name (how many were sent) and its bytes go to files. */
    private static void parseMultipart(String text, String type, Map<String, String> into, Map<String, byte[]> files) {
        int at = type.indexOf("boundary=");
        if (at < 0) {
            return;
        }
        String boundary = "--" + type.substring(at + 9).replace("\"", "").trim();
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) {
                continue;
            }
            String value = part.substring(split + 4);
            byte[] bytes = (value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value).getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) {
                into.merge(name.group(1), "1", (x, y) -> String.valueOf(Integer.parseInt(x) + 1));
                files.put(name.group(1), bytes);
            } else {
                into.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    // ---- C: shelf, history, comments, account, settings, messages ----

    /** book.batch (BookBatchModel): the books of {"book_id": [ids]}, unknown ids left out. */
    private Object bookBatch(Map<String, Object> body) {
        Object ids = body == null ? null : body.get("book_id");
        if (!(ids instanceof List)) {
            throw new ApiError(400, CODE_BAD_PARAM, "book_id is required");
        }
        List<Object> books = new ArrayList<>();
        for (Object id : (List<?>) ids) {
            DataSet.Book b = data.book(toInt(id));
            if (b != null) {
                books.add(bookJson(b));
            }
        }
        return books;
    }

    /** user.nick: a new nickname, 1 to 20 characters once trimmed. */
    private Object setNick(Account a, Map<String, String> p) {
        String nick = p.getOrDefault("nickname", "").trim();
        if (nick.isEmpty() || nick.length() > 20) {
            throw new ApiError(400, CODE_BAD_PARAM, "A nickname has 1 to 20 characters");
        }
        a.nick = nick;
        return message("Nickname updated");
    }

    /** Site messages read by each user: user id -> message ids. */
    private final Map<Integer, Set<Integer>> readMessages = new HashMap<>();
    /** The authors each account follows (user.follow_author), by the id the app sends. */
    private final Map<Integer, Set<Integer>> followed = new HashMap<>();

    /** siteMessage.getList (DLMessageDataModel): the tabs with their unread counts and one type's messages, newest first. */
    private Object siteMessages(Account a, Map<String, String> p) {
        int type = intParam(p, "type");
        int offset = p.containsKey("offset") ? parseInt(p.get("offset")) : 0;
        int limit = p.containsKey("limit") ? parseInt(p.get("limit")) : 20;
        Set<Integer> read = readMessages.getOrDefault(a.id, Collections.emptySet());
        List<Object> types = new ArrayList<>();
        for (Object[] t : DataSet.MESSAGE_TYPES) {
            int unread = 0;
            for (Object[] msg : messagesOf(a)) {
                if (msg[1].equals(t[0]) && !read.contains(msg[0])) {
                    unread++;
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("type", t[0]);
            m.put("name", t[1]);
            m.put("show", true);
            m.put("unread_num", unread);
            m.put("checked", t[0].equals(type) ? 1 : 0);
            types.add(m);
        }
        List<Object> list = new ArrayList<>();
        for (Object[] msg : messagesOf(a)) {
            if ((Integer) msg[1] == type) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", msg[0]);
                m.put("title", msg[2]);
                m.put("content", msg[3]);
                m.put("deep_link", msg[5]);
                m.put("image", "".equals(msg[7]) ? "" : messagePicture((String) msg[7]));
                m.put("book", (Integer) msg[6] == 0 ? null : bookJson(data.book((Integer) msg[6])));
                m.put("data_type", 0);
                m.put("data_id", 0);
                m.put("read_status", read.contains(msg[0]) ? 1 : 0);
                m.put("create_time", msg[4]);
                m.put("end_time", 0L);
                m.put("all_message_id", msg[0]);
                list.add(m);
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("type_list", types);
        m.put("list", new ArrayList<>(list.subList(Math.min(offset, list.size()), Math.min(offset + limit, list.size()))));
        return m;
    }

    /** A message's picture: a solid-colour JPEG made here, served at the path (with the avatars); returns its address. */
    private String messagePicture(String path) {
        avatarFiles.computeIfAbsent(path, k -> {
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(328, 120, java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.util.Arrays.fill(((java.awt.image.DataBufferInt) image.getRaster().getDataBuffer()).getData(), 0x3F7FBF);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try {
                javax.imageio.ImageIO.write(image, "jpg", bytes);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return bytes.toByteArray();
        });
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + path;
    }

    /** notification.usercenterV3 (UserBadgeModel): the message centre's badge counts the user's unread site messages (a guest has none). */
    private Object userCenterBadges(Account a) {
        Set<Integer> read = a == null ? Collections.emptySet() : readMessages.getOrDefault(a.id, Collections.emptySet());
        int unread = 0;
        for (Object[] msg : messagesOf(a)) {
            if (a != null && !read.contains(msg[0])) unread++;
        }
        Map<String, Object> badges = new LinkedHashMap<>();
        for (String key : new String[]{"pay", "feedback", "task_daily", "message_center", "event_center", "prize_center", "user_premium"}) {
            int num = key.equals("message_center") ? unread : 0;
            badges.put(key, Map.of("show", num > 0, "num", num, "text", "", "type", 0, "update_time", 0));
        }
        return badges;
    }

    /** siteMessage.allRead: every message of the type is read. */
    private Object readAllMessages(Account a, int type) {
        Set<Integer> read = readMessages.computeIfAbsent(a.id, k -> new HashSet<>());
        for (Object[] msg : DataSet.MESSAGES) {
            if ((Integer) msg[1] == type) {
                read.add((Integer) msg[0]);
            }
        }
        return message("All read");
    }

    /** Reading histories: user id -> book id -> {chapter id, read time}, as the last read left them. */
    private final Map<Integer, Map<Integer, long[]>> readLogs = new HashMap<>();

    private void logRead(Account a, int bookId, int chapterId, long readTime) {
        readLogs.computeIfAbsent(a.id, k -> new HashMap<>()).put(bookId, new long[]{chapterId, readTime});
    }

    /** readlog.pull: the user's reading history (ReadLogItemModel), newest first, paged by the next_offset cursor. */
    private Object pullReadLog(Account a, Map<String, String> p) {
        List<Map.Entry<Integer, long[]>> rows = new ArrayList<>(readLogs.getOrDefault(a.id, new HashMap<>()).entrySet());
        rows.sort((x, y) -> Long.compare(y.getValue()[1], x.getValue()[1]));
        String next = p.get("next_offset");
        int offset = next == null || next.isEmpty() ? 0 : parseInt(next);
        int limit = p.containsKey("limit") ? parseInt(p.get("limit")) : 50;
        List<Object> page = new ArrayList<>();
        for (Map.Entry<Integer, long[]> row : rows.subList(Math.min(offset, rows.size()), Math.min(offset + limit, rows.size()))) {
            DataSet.Book b = data.book(row.getKey());
            int index = b.indexOf((int) row.getValue()[0]);
            DataSet.Chapter c = b.chapters.get(Math.max(index, 0));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("book_id", b.id);
            m.put("book_name", b.name);
            m.put("chapter_id", c.id);
            m.put("chapter_title", c.title);
            m.put("chapter_code", Math.max(index, 0) + 1);
            m.put("position", 0);
            m.put("readtime", row.getValue()[1]);
            Map<String, Object> cover = new LinkedHashMap<>();
            cover.put("vert", b.cover);
            m.put("book_cover", cover);
            m.put("section_id", b.section);
            m.put("book_update", b.chapters.get(b.chapters.size() - 1).time);
            m.put("last_chapter_code", b.chapters.size());
            m.put("class_name", b.className);
            m.put("subclass_name", b.className);
            page.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("data", page);
        m.put("total", rows.size());
        boolean more = offset + page.size() < rows.size();
        m.put("next_offset", more ? offset + page.size() : -1);
        // The next page's cursor, which the app sends back as next_offset.
        m.put("next_id", more ? String.valueOf(offset + page.size()) : "");
        return m;
    }

    /** readlog.get: the account's read log of one book (ReadLogModel); an empty object when it has none (chapter 0: nothing to offer). */
    private Object bookReadLog(Account a, int bookId) {
        long[] log = readLogs.getOrDefault(a.id, new HashMap<>()).get(bookId);
        Map<String, Object> m = new LinkedHashMap<>();
        if (log != null) {
            DataSet.Book b = data.book(bookId);
            m.put("book_id", bookId);
            m.put("chapter_id", log[0]);
            m.put("chapter_title", b.chapters.get(Math.max(b.indexOf((int) log[0]), 0)).title);
            m.put("readtime", log[1]);
        }
        return m;
    }

    /** readlog.batchsave: {"books": ["{\"book_id\", \"chapter_id\", \"readtime\"}", ...]}, each a JSON text. */
    private Object saveReadLog(Account a, Map<String, Object> body) {
        Object books = body == null ? null : body.get("books");
        if (!(books instanceof List)) {
            throw new ApiError(400, CODE_BAD_PARAM, "books is required");
        }
        for (Object text : (List<?>) books) {
            Map<String, Object> r;
            try {
                r = asMap(json.fromJson(String.valueOf(text)));
            } catch (IOException e) {
                throw new ApiError(400, CODE_BAD_PARAM, "Not a JSON object: " + text);
            }
            int bookId = toInt(r.get("book_id"));
            if (data.book(bookId) != null) {
                logRead(a, bookId, toInt(r.get("chapter_id")), (long) ((Number) r.get("readtime")).doubleValue());
            }
        }
        return message("Reading history saved");
    }

    /** readlog.delete: {"book_id": ["101", ...]}, the books taken off the reading history. */
    private Object deleteReadLog(Account a, Map<String, Object> body) {
        Object books = body == null ? null : body.get("book_id");
        if (!(books instanceof List)) {
            throw new ApiError(400, CODE_BAD_PARAM, "book_id is required");
        }
        for (Object id : (List<?>) books) {
            readLogs.getOrDefault(a.id, new HashMap<>()).remove(toInt(id));
        }
        return message("Reading history deleted");
    }

    /** The chapter id that account's reading history keeps for the book, 0 when none (a test's view of it). */
    public synchronized long readChapterOf(String email, int bookId) {
        long[] log = readLogs.getOrDefault(accountsByEmail.get(email).id, new HashMap<>()).get(bookId);
        return log == null ? 0 : log[0];
    }

    /** Scores given to books: "userId:bookId" -> story score (1-5). */
    private final Map<String, Integer> scores = new HashMap<>();

    /** The user's own score of a book (book.user_score, ScoreModel); target 0 when not scored (so for a book id it doesn't have). */
    private Object userScore(Account a, int bookId) {
        Integer mine = scores.get(a.id + ":" + bookId);
        int total = 0;
        int num = 0;
        for (Map.Entry<String, Integer> e : scores.entrySet()) {
            if (e.getKey().endsWith(":" + bookId)) {
                total += e.getValue();
                num++;
            }
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("avg", num == 0 ? 0 : total / num);
        info.put("total", total);
        info.put("num", num);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("is_score", mine != null);
        m.put("target", mine == null ? 0 : mine);
        m.put("time", System.currentTimeMillis() / 1000);
        m.put("score_info", info);
        return m;
    }

    /** score.post: score_target is the book, story_development its score from 1 to 5. */
    private Object postScore(Account a, Map<String, String> p) {
        int bookId = intParam(p, "score_target");
        requireBook(bookId);
        int score = intParam(p, "story_development");
        if (score < 1 || score > 5) {
            throw new ApiError(400, CODE_BAD_PARAM, "A score is from 1 to 5");
        }
        scores.put(a.id + ":" + bookId, score);
        return message("Thanks for rating");
    }

    /**
     * comment.list_new (CommentService.fetchNewComments): the target's comments from position on,
     * newest first, as comment.list pages them. The comment screen sends chapter_id 1 and its sort
     * order in what_paragraph, so neither narrows the list there; the reader's paragraph list
     * (comment_type 5) is narrowed to that chapter's comments on that paragraph.
     */
    private Object newCommentList(Map<String, String> p, Account viewer) {
        Map<String, String> q = new HashMap<>();
        q.put("comment_target", p.get("comment_target"));
        if ("5".equals(p.get("comment_type"))) {
            q.put("chapter_id", p.get("chapter_id"));
            q.put("what_paragraph", p.get("what_paragraph"));
        }
        q.put("offset", p.getOrDefault("position", "0"));
        q.put("limit", p.getOrDefault("limit", "15"));
        return commentList(q, viewer);
    }

    /**
     * comment.whatParagraph (getParagraphComments): how many comments each paragraph of a chapter
     * has, by the what_paragraph they were posted with; paragraphs without comments are left out.
     */
    private Object paragraphCommentCounts(Map<String, String> p) {
        int target = intParam(p, "comment_target");
        int chapterId = intParam(p, "chapter_id");
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Map<String, Object> c : comments) {
            Object paragraph = c.get("what_paragraph");
            if (paragraph != null && toInt(c.get("comment_target")) == target && toInt(c.get("chapter_id")) == chapterId) {
                counts.merge(String.valueOf(paragraph), 1, Integer::sum);
            }
        }
        return counts;
    }

    /** The book ids on the cloud shelf of the account with this e-mail (a test's view of it). */
    public synchronized Set<Integer> shelfOf(String email) {
        return new LinkedHashSet<>(accountsByEmail.get(email).shelf);
    }

    /** The book ids on the guests' cloud shelves, those of the devices nobody logged in on (a test's view of it). */
    public synchronized Set<Integer> guestShelves() {
        Set<Integer> ids = new LinkedHashSet<>();
        for (Account guest : guests.values()) {
            ids.addAll(guest.shelf);
        }
        return ids;
    }

    /** The chapter that account's cloud history holds for the book, 0 for none (a test's view of it). */
    public synchronized long readLogOf(String email, int bookId) {
        long[] log = readLogs.getOrDefault(accountsByEmail.get(email).id, new HashMap<>()).get(bookId);
        return log == null ? 0 : log[0];
    }

    /** The chapters the guests' cloud histories hold for the book, those of the devices nobody logged in on (a test's view of it). */
    public synchronized Set<Long> guestReadLogs(int bookId) {
        Set<Long> chapters = new LinkedHashSet<>();
        for (Account guest : guests.values()) {
            long[] log = readLogs.getOrDefault(guest.id, new HashMap<>()).get(bookId);
            if (log != null) chapters.add(log[0]);
        }
        return chapters;
    }

    /** Puts the book on that account's cloud shelf inside the named folder (a test's seed). */
    public synchronized void keepInFolder(String email, int bookId, String folder) {
        accountsByEmail.get(email).shelf.add(bookId);
        accountsByEmail.get(email).folderOf.put(bookId, folder);
    }

    // ---- D: links, rewards, events, web, ads, popups, updates, reporting ----

    /**
     * Self attribution: the link clicked before the install, found by the ndpid that the click's
     * page put on the clipboard or in the install referrer (relation_status 1), else 0. A click is
     * matched once: it is taken by the install that claims it.
     */
    private Object ndlData(Map<String, Object> body) {
        if (body == null || body.get("device_type") == null || body.get("lang") == null) {
            throw new ApiError(400, CODE_BAD_PARAM, "device_type and lang are required");
        }
        String ndpid = body.get("ndpid") == null ? "" : body.get("ndpid").toString();
        String link = ndpid.isEmpty() ? null : data.attributionClicks.remove(ndpid);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ndpid", ndpid);
        m.put("relation_status", link == null ? 0 : 1);
        m.put("deep_link", link == null ? "" : link);
        return Collections.singletonMap("data", m);
    }

    /**
     * The popup config's pages: page -> {runtime, actions: trigger -> detail}. A detail is shown
     * while now lies between its start_time and end_time; isLoop 1 shows it once, 2 again after
     * loop_time seconds.
     */
    private Map<String, Object> popupPages() {
        long now = System.currentTimeMillis() / 1000;
        Map<String, Object> pages = new LinkedHashMap<>();
        for (Object[] pop : DataSet.POPUPS) {
            @SuppressWarnings("unchecked")
            Map<String, Object> page = (Map<String, Object>) pages.computeIfAbsent((String) pop[0], k -> {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("runtime", false);
                m.put("actions", new LinkedHashMap<String, Object>());
                return m;
            });
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("id", pop[2]);
            d.put("title", pop[3]);
            d.put("desc", pop[4]);
            d.put("action", pop[5]);
            d.put("action_name", pop[6]);
            d.put("start_time", now - 3600);
            d.put("end_time", now + 7 * 86400);
            d.put("update_time", now + 7 * 86400);
            d.put("isLoop", pop[7]);
            d.put("loop_time", 86400);
            d.put("show_type", pop[8]);
            d.put("pop_position", pop[0]);
            d.put("event_id", String.valueOf(pop[2]));
            List<Object> books = new ArrayList<>();
            for (Object[] pb : DataSet.POPUP_BOOKS) {
                for (int id : pb[0].equals(pop[2]) ? (int[]) pb[1] : new int[0]) {
                    books.add(bookJson(data.book(id)));
                }
            }
            d.put("books", books);
            @SuppressWarnings("unchecked")
            Map<String, Object> actions = (Map<String, Object>) page.get("actions");
            actions.put((String) pop[1], d);
        }
        return pages;
    }

    /** A position whose popup.adsense also lists the shelf's operations (position 18), -1 for none (a test's seed). */
    public volatile int shelfOperationsAlsoAt = -1;

    /** Operation activities shown at a popup position (17 is the splash), those running now. */
    private Object popupAds(int position) {
        long now = System.currentTimeMillis() / 1000;
        List<Object> list = new ArrayList<>();
        for (Object[] act : DataSet.OPERATIONS) {
            if ((Integer) act[1] != position && !((Integer) act[1] == 18 && position == shelfOperationsAlsoAt)) {
                continue;
            }
            list.add(operation(act, now));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("data", list);
        m.put("total", list.size());
        return m;
    }

    private Map<String, Object> operation(Object[] act, long now) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", act[0]);
        m.put("pop_position", act[1]);
        m.put("title", act[2]);
        m.put("desc", act[3]);
        m.put("url", act[4]);
        m.put("start_time", now + (Integer) act[5] * 86400L);
        m.put("end_time", now + (Integer) act[6] * 86400L);
        m.put("update_time", now);
        m.put("image", "");
        m.put("event_id", String.valueOf(act[0]));
        return m;
    }

    /**
     * The activity centre: the operation events, newest first, a page of `limit` after `next_id`
     * (an index; blank or 0 starts; after the last page it is the end, whose page is empty, as the
     * app's load-more reads it); event_status 1 while running, 2 once ended.
     */
    private Object events(Map<String, String> p) {
        long now = System.currentTimeMillis() / 1000;
        int from = p.getOrDefault("next_id", "").isEmpty() ? 0 : intParam(p, "next_id");
        int limit = p.containsKey("limit") ? intParam(p, "limit") : 10;
        List<Object> list = new ArrayList<>();
        int i = from;
        for (; i < DataSet.OPERATIONS.length && list.size() < limit; i++) {
            Object[] act = DataSet.OPERATIONS[i];
            Map<String, Object> op = operation(act, now);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("event_id", act[0]);
            m.put("event_name", act[2]);
            m.put("event_desc", act[3]);
            m.put("active_time", op.get("start_time"));
            m.put("expiry_time", op.get("end_time"));
            m.put("event_status", (Long) op.get("end_time") > now ? 1 : 2);
            m.put("is_need_login", 0);
            m.put("url", act[4]);
            m.put("img", "");
            list.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("data", list);
        // the cursor after the last page answers an empty page, which the list reads as its end
        m.put("next_id", i);
        return m;
    }

    /** How often the ad configs were asked for (ads.list_new, ads.unlogin_list_new; a test's view of it). */
    public volatile int adsConfigAsked;

    /**
     * The ad slots per page (DataSet.ADS), keyed by page as the app reads them: guests get only the
     * slots open to guests; an account's show_num is what is left of the day's shows after the
     * videos it claimed today (ads.finish_new).
     */
    private Object adsConfig(Account a) {
        adsConfigAsked++;
        Map<String, Object> list = new LinkedHashMap<>();
        for (Object[] ad : DataSet.ADS) {
            if (a == null && !(Boolean) ad[9]) {
                continue;
            }
            int used = a == null ? 0 : adShowsOf(a).getOrDefault((Integer) ad[7], 0);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("advertis_id", ad[1]);
            item.put("platform", "admob");
            item.put("advertis_page", ad[0]);
            item.put("advertis_page_title", ad[2]);
            item.put("advertis_desc", ad[3]);
            item.put("reward", ad[4]);
            item.put("show_num", Math.max((Integer) ad[5] - used, 0));
            item.put("loop_time", ad[6]);
            item.put("origin_show_num", ad[5]);
            item.put("version_id", DataSet.ADS_VERSION);
            item.put("id", ad[7]);
            item.put("advertis_type", ad[8]);
            list.put((String) ad[0], item);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("update_time", System.currentTimeMillis() / 1000);
        m.put("list", list);
        return m;
    }

    private String releasedVersion = DataSet.SERVER_APP_VERSION;
    private int releasedCode = DataSet.SERVER_APP_VERSION_CODE;
    private boolean releasedForced;

    // ---- offline H5 packages: the list, wrapped in {code, desc, data} as OfflinePackageManager
    // parses it, and the one package (a zip of DataSet.OFFLINE_FILES) --------------------------
    static final String OFFLINE_ZIP = "offline/" + DataSet.OFFLINE_PACKAGE + ".zip";

    private Object offlinePackages() {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("name", DataSet.OFFLINE_PACKAGE);
        item.put("url", "http://127.0.0.1:" + server.getAddress().getPort() + "/" + OFFLINE_ZIP);
        item.put("update_time", DataSet.OFFLINE_UPDATE_TIME);
        item.put("size", offlineZip().length);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("enable", 1);
        data.put("items", List.of(item));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 200);
        answer.put("desc", "ok");
        answer.put("data", data);
        return answer;
    }

    private static byte[] offlineZip() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
            for (String[] file : DataSet.OFFLINE_FILES) {
                zip.putNextEntry(new java.util.zip.ZipEntry(file[0]));
                zip.write(file[1].getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    /** Publishes a new app version, as the store's release would; forced ones gate older apps. */
    public synchronized void releaseVersion(String version, int code, boolean forced) {
        releasedVersion = version;
        releasedCode = code;
        releasedForced = forced;
    }

    /** month_ticket.user_balance: the reader's month tickets (none are handed out here). */
    private Object monthTickets(Account a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("month_ticket_number", 0);
        return m;
    }

    /** book.reward2: a gift of the data set's price in coins, taken from the giver and counted for the book. */
    private Object rewardBook(Account a, int bookId, int prizeId) {
        requireBook(bookId);
        Integer price = null;
        for (int[] g : DataSet.GIFTS) {
            if (g[0] == prizeId) {
                price = g[1];
            }
        }
        if (price == null) {
            throw new ApiError(400, CODE_BAD_PARAM, "No such gift");
        }
        if (a.coin < price) {
            throw new ApiError(400, CODE_NO_COIN, "Not enough coins");
        }
        a.coin -= price;
        bookRewards.add(new Object[]{bookId, a.id, a.nick, price, System.currentTimeMillis() / 1000});
        return message("Gift sent");
    }

    /** wz/points_tj/list: the offerwall entries of the rewards centre, one position. */
    private Object pointWalls() {
        List<Object> list = new ArrayList<>();
        for (String[] w : DataSet.POINT_WALLS) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("title", w[0]);
            m.put("desc", w[1]);
            m.put("points_ads_id", w[2]);
            m.put("points_type", 1);
            m.put("img_url", "");
            list.add(m);
        }
        Map<String, Object> position = new LinkedHashMap<>();
        position.put("position", 1);
        position.put("list", list);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("position_list", java.util.Collections.singletonList(position));
        return m;
    }

    /** Per account: mission id -> times done today (daily and reuse missions) or ever (once). */
    private final Map<Integer, Map<Integer, Integer>> missionProgress = new HashMap<>();
    private final Map<Integer, LocalDate> missionDay = new HashMap<>();

    private Map<Integer, Integer> progressOf(Account a) {
        if (!today().equals(missionDay.put(a.id, today()))) {
            // a new day: the daily and reuse missions start again, the once missions stay done
            Map<Integer, Integer> old = missionProgress.getOrDefault(a.id, new HashMap<>());
            Map<Integer, Integer> kept = new HashMap<>();
            for (Object[] t : DataSet.MISSIONS) {
                if ("once".equals(t[4]) && old.containsKey(t[0])) {
                    kept.put((Integer) t[0], old.get(t[0]));
                }
            }
            missionProgress.put(a.id, kept);
        }
        return missionProgress.get(a.id);
    }

    /** The rewards page's missions: daily (welfare_list), once and reuse lists, with progress. */
    private Object missions(Account a) {
        Map<Integer, Integer> progress = progressOf(a);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("welfare_list", new ArrayList<>());
        m.put("once_welfare_list", new ArrayList<>());
        m.put("reuse_welfare_list", new ArrayList<>());
        for (Object[] t : DataSet.MISSIONS) {
            int done = progress.getOrDefault((Integer) t[0], 0);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", t[0]);
            item.put("task_name", t[1]);
            item.put("reward_value", t[2]);
            item.put("unit", "bonus");
            item.put("max", t[3]);
            item.put("progress", done);
            item.put("status_code", done >= (Integer) t[3] ? "1" : "0");
            item.put("ad_type", t[5]);
            item.put("task_finish_num", done);
            item.put("task_reuse_num", t[3]);
            String list = "daily".equals(t[4]) ? "welfare_list" : t[4] + "_welfare_list";
            @SuppressWarnings("unchecked")
            List<Object> into = (List<Object>) m.get(list);
            into.add(item);
        }
        m.put("banner", null);
        return m;
    }

    /** One more step of a mission; each step pays the mission's reward as bonus. */
    private Object finishMission(Account a, int id) {
        Object[] task = null;
        for (Object[] t : DataSet.MISSIONS) {
            if ((Integer) t[0] == id) {
                task = t;
            }
        }
        if (task == null) {
            throw new ApiError(404, CODE_NOT_FOUND, "No such mission");
        }
        Map<Integer, Integer> progress = progressOf(a);
        int done = progress.getOrDefault(id, 0);
        if (done >= (Integer) task[3]) {
            throw new ApiError(400, CODE_BAD_PARAM, "This mission is already finished");
        }
        progress.put(id, done + 1);
        grant(a, (Integer) task[2], (String) task[1]);
        Map<String, Object> m = message("Mission finished: +" + task[2] + " bonus");
        m.put("reward_value", task[2]);
        return m;
    }

    /** Per account: ad slot (page id) -> videos claimed today. */
    private final Map<Integer, Map<Integer, Integer>> adShows = new HashMap<>();
    private final Map<Integer, LocalDate> adShowDay = new HashMap<>();

    private Map<Integer, Integer> adShowsOf(Account a) {
        if (!today().equals(adShowDay.put(a.id, today()))) {
            adShows.put(a.id, new HashMap<>());
        }
        return adShows.get(a.id);
    }

    /** A watched video of a slot: pays the slot's reward as bonus while the day's shows last. */
    private Object finishAd(Account a, int pageId) {
        Object[] ad = null;
        for (Object[] t : DataSet.ADS) {
            if ((Integer) t[7] == pageId) {
                ad = t;
            }
        }
        if (ad == null) {
            throw new ApiError(404, CODE_NOT_FOUND, "No such ad");
        }
        Map<Integer, Integer> shows = adShowsOf(a);
        int used = shows.getOrDefault(pageId, 0);
        if (used >= (Integer) ad[5]) {
            throw new ApiError(400, CODE_BAD_PARAM, "No more videos today");
        }
        shows.put(pageId, used + 1);
        grant(a, (Integer) ad[4], "Watched a video");
        Map<String, Object> m = message("+" + ad[4] + " bonus");
        m.put("reward", ad[4]);
        m.put("props_reward", 0);
        m.put("msg", "+" + ad[4] + " bonus");
        // the slot's show count changed: the app fetches the list again
        m.put("is_update_version", true);
        m.put("advertis_page", ad[0]);
        return m;
    }

    // ---- comments' likes, deletes, reports, blocks; messages; preferences; reporting ----

    /** Push ids and analytics ids the devices sent (firebase.upload_id, report.app_id), by Device-Uuid. */
    private final Map<String, String> pushIds = new HashMap<>();
    private final Map<String, Map<String, String>> appIds = new HashMap<>();
    /** Who liked each comment, and how many reports each comment got. */
    private final Map<Integer, Set<Integer>> commentVoters = new HashMap<>();
    private final Map<Integer, Integer> commentComplaints = new HashMap<>();

    private Map<String, Object> requireComment(int commentId) {
        for (Map<String, Object> c : comments) {
            if ((Integer) c.get("comment_id") == commentId) {
                return c;
            }
        }
        throw new ApiError(404, CODE_NOT_FOUND, "Comment not found");
    }

    /** type "give" likes the comment, "cancel" takes the like back; vote_num counts the likes. */
    private Object voteComment(Account a, int commentId, boolean give) {
        Map<String, Object> c = requireComment(commentId);
        Set<Integer> voters = commentVoters.computeIfAbsent(commentId, k -> new HashSet<>());
        if (give) {
            voters.add(a.id);
        } else {
            voters.remove(a.id);
        }
        c.put("vote_num", voters.size());
        c.put("is_vote", give ? 1 : 0);
        return message(give ? "Liked" : "Like taken back");
    }

    /** Only its writer deletes a comment; it is gone from every list. */
    private Object deleteComment(Account a, int commentId) {
        Map<String, Object> c = requireComment(commentId);
        if ((Integer) c.get("user_id") != a.id) {
            throw new ApiError(403, CODE_BAD_PARAM, "Not your comment");
        }
        comments.remove(c);
        return message("Deleted");
    }

    /** A report of a comment: data.number counts its reports; status tells it was taken. */
    private Object complainComment(Account a, int commentId) {
        requireComment(commentId);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("number", commentComplaints.merge(commentId, 1, Integer::sum));
        data.put("is_shield", 0);
        data.put("status", true);
        Map<String, Object> m = message("Reported");
        m.put("data", data);
        return m;
    }

    /** Site messages deleted by each user: user id -> message ids. */
    private final Map<Integer, Set<Integer>> deletedMessages = new HashMap<>();

    /** The site messages the account still has (a guest: all of them): DataSet.MESSAGES less the ones it deleted. */
    private List<Object[]> messagesOf(Account a) {
        Set<Integer> deleted = a == null ? Collections.emptySet() : deletedMessages.getOrDefault(a.id, Collections.emptySet());
        List<Object[]> list = new ArrayList<>();
        for (Object[] msg : DataSet.MESSAGES) {
            if (!deleted.contains(msg[0])) list.add(msg);
        }
        return list;
    }

    /** siteMessage.batchDelete: the messages of {"ids": [...]} leave the account's list and its unread counts. */
    private Object batchDeleteMessages(Account a, Map<String, Object> body) {
        Set<Integer> deleted = deletedMessages.computeIfAbsent(a.id, k -> new HashSet<>());
        for (Object id : body == null || !(body.get("ids") instanceof List) ? List.of() : (List<?>) body.get("ids")) {
            deleted.add(toInt(id));
        }
        return message("Deleted");
    }

    /** siteMessage.batchRead: the messages of {"ids": [...]} are read. */
    private Object batchReadMessages(Account a, Map<String, Object> body) {
        Set<Integer> read = readMessages.computeIfAbsent(a.id, k -> new HashSet<>());
        for (Object id : body == null || !(body.get("ids") instanceof List) ? List.of() : (List<?>) body.get("ids")) {
            read.add(toInt(id));
        }
        return message("Read");
    }

    /** The book classes to choose from, the ones saved checked. */
    private Object readingPrefers(Account a) {
        List<Object> list = new ArrayList<>();
        for (Object[] c : DataSet.BOOK_CLASSES) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("class_id", c[0]);
            m.put("class_name", c[1]);
            m.put("is_checked", a.readingPrefers.contains(c[0]) ? 1 : 0);
            list.add(m);
        }
        return Map.of("list", list);
    }

    /** {"class_ids": [...]} replaces the saved reading preferences. */
    private Object saveReadingPrefers(Account a, Map<String, Object> body) {
        a.readingPrefers.clear();
        for (Object id : body == null || !(body.get("class_ids") instanceof List) ? List.of() : (List<?>) body.get("class_ids")) {
            a.readingPrefers.add(toInt(id));
        }
        return message("Saved");
    }

    /** The image comes as the multipart part "avatar"; the stand-in keeps it and serves it at its own address, which user.info then carries. */
    private Object uploadAvatar(Account a, Map<String, String> p) {
        if (!p.containsKey("avatar")) {
            throw new ApiError(400, CODE_BAD_PARAM, "No image");
        }
        String path = "avatar/" + a.id + "-" + (System.nanoTime() % 100000) + ".jpg";
        avatarFiles.put(path, files.get("avatar"));
        a.avatar = "http://127.0.0.1:" + server.getAddress().getPort() + "/" + path;
        Map<String, Object> m = message("Avatar saved");
        m.put("data", Map.of("url", a.avatar));
        return m;
    }

    /** The discount zone (id): the books with paid chapters, 10 (limit) a page from next_id (a book index; the app asks from there until a page comes back empty). */
    private Object discountBooks(Map<String, String> p) {
        List<DataSet.Book> found = new ArrayList<>();
        for (DataSet.Book b : data.all()) {
            if (b.chapters.stream().anyMatch(c -> c.price > 0)) {
                found.add(b);
            }
        }
        int from = Math.min(p.containsKey("next_id") ? parseInt(p.get("next_id")) : 0, found.size());
        int to = Math.min(from + (p.containsKey("limit") ? parseInt(p.get("limit")) : 10), found.size());
        List<Object> books = new ArrayList<>();
        for (DataSet.Book b : found.subList(from, to)) {
            books.add(bookJson(b));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("pos_id", p.containsKey("id") ? parseInt(p.get("id")) : 12);
        m.put("name", "Discount zone");
        m.put("title", "Discount zone");
        m.put("books", books);
        m.put("discount_time", 3 * 86400L);
        m.put("next_id", to);
        m.put("total_num", found.size());
        return m;
    }

    /** The seconds of reading that account reported (report.reading's during, added up; a test's view of it). */
    public synchronized int secondsReadOf(String email) {
        return accountsByEmail.get(email).secondsRead;
    }

    /** Seconds read are added up; once they reach the 30-minute mission (31) it is reported finished. */
    private Object reportReading(Account a, int during) {
        a.secondsRead += Math.max(during, 0);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("timestamp", System.currentTimeMillis() / 1000);
        m.put("message", "");
        m.put("is_read", a.secondsRead > 0);
        m.put("finish_ids", a.secondsRead >= 1800 ? List.of(31) : List.of());
        return m;
    }

    // ---- helpers ------------------------------------------------------------------------------

    private Map<String, Object> message(String desc) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 0);
        m.put("desc", desc);
        m.put("message", desc);
        return m;
    }

    private static int chapterKey(int bookId, int chapterId) {
        return bookId * 100000 + chapterId;
    }

    private static int intParam(Map<String, String> p, String name) {
        String v = p.get(name);
        if (v == null) {
            throw new ApiError(400, CODE_BAD_PARAM, name + " is required");
        }
        return parseInt(v);
    }

    private static int parseInt(String v) {
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(400, CODE_BAD_PARAM, "Not a number: " + v);
        }
    }

    private static int toInt(Object v) {
        if (v instanceof Number) {
            return ((Number) v).intValue();
        }
        if (v == null) {
            throw new ApiError(400, CODE_BAD_PARAM, "A number is required");
        }
        return parseInt(v.toString());
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(Object o) {
        if (!(o instanceof Map)) {
            throw new ApiError(400, CODE_BAD_PARAM, "A JSON object is required");
        }
        return (Map<String, Object>) o;
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}

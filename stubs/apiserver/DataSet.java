/*
 * The data set that ApiServer (the stand-in for the app's REST backend) serves: three books with
 * their chapters (free ones and paid ones), the store's recommendation positions and channels, one
 * user, the coin products, the daily check-in rewards and a few comments. All text is made up here.
 */
package apiserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class DataSet {

    static final class Chapter {
        final int id;
        final String title;
        final int price;
        final long time;
        final String content;

        Chapter(int id, String title, int price, long time, String content) {
            this.id = id;
            this.title = title;
            this.price = price;
            this.time = time;
            this.content = content;
        }
    }

    static final class Book {
        final int id;
        final String name;
        final String author;
        final String intro;
        final String label;
        final String className;
        final int section;
        final int status;
        final float score;
        final int reads;
        final String cover;
        final List<Chapter> chapters = new ArrayList<>();

        Book(int id, String name, String author, String intro, String label, String className,
             int section, int status, float score, int reads) {
            this.id = id;
            this.name = name;
            this.author = author;
            this.intro = intro;
            this.label = label;
            this.className = className;
            this.section = section;
            this.status = status;
            this.score = score;
            this.reads = reads;
            this.cover = "https://img.bookapp.example/cover/" + id + ".jpg";
        }

        int indexOf(int chapterId) {
            for (int i = 0; i < chapters.size(); i++) {
                if (chapters.get(i).id == chapterId) {
                    return i;
                }
            }
            return -1;
        }
    }

    static final String USER_EMAIL = "reader@mail.example";
    static final String USER_NICK = "Quiet Reader";
    static final int USER_COIN = 120;

    /** The app's own share (share.info type 2). */
    static final String APP_SHARE_TITLE = "Read with me";
    static final String APP_SHARE_TEXT = "Thousands of web novels, free to start.";
    static final String APP_SHARE_IMAGE = "https://img.bookapp.example/share/app.png";
    static final String APP_SHARE_LINK = "https://share.bookapp.example/app";
    static final String SERVER_APP_VERSION = "1.0.0";
    static final int SERVER_APP_VERSION_CODE = 1;

    /** Check-in rewards (bonus) for day 1 to 7 of a streak. */
    static final int[] SIGN_REWARDS = {5, 5, 10, 10, 15, 15, 30};

    /** Play product id, coins, bonus, price in US cents. */
    static final Object[][] PRODUCTS = {
            {"coins_100", 100, 0, 99},
            {"coins_500", 500, 50, 499},
            {"coins_1000", 1000, 150, 999},
    };

    /** Reader switches: name, enabled. */
    static final Object[][] READER_SWITCHES = {
            {"reader_reward_switch", false},
            {"reader_similar_switch", true},
            {"reader_ads_switch", false},
    };

    /** channel id, name. */
    static final Object[][] CHANNELS = {
            {1, "Fantasy"},
            {2, "Romance"},
    };

    /** J4: book classes (the genres, Book.className): class id, name. */
    static final Object[][] BOOK_CLASSES = {
            {21, "Fantasy"},
            {22, "Romance"},
    };

    /** pos id, pos name (app_page), title, show type, book ids[, show_type and show_num of a block with a Change button]. */
    static final Object[][] POSITIONS = {
            {11, "home_popular", "Popular this week", 1, new int[]{101, 102, 103}, "tj", 2},
            {12, "home_new", "New arrivals", 2, new int[]{103, 101}},
            {13, "home_fantasy", "Fantasy picks", 1, new int[]{103, 104, 101}},
            {14, "home_genres", "Browse by genre", 2, new int[]{102, 105}},
    };

    /** The links of the store's sections, which their title row opens: pos id, link words, link. */
    static final Object[][] POSITION_LINKS = {
            {11, "More", "velnolor://navigator/more/11"},
            {12, "Discounts", "velnolor://navigator/discount/zone/12"},
            {13, "Fantasy", "velnolor://navigator/channel/1"},
            {14, "All genres", "velnolor://navigator/genre"},
    };

    /** book id, comment text (posted by the data set's user). */
    static final Object[][] COMMENTS = {
            {101, "The lighthouse chapters are the best part so far."},
            {102, "Slow start, but it gets going by chapter three."},
    };

    /** book id, chapter id, paragraph (1-based, as what_paragraph), comment text (posted by the data set's user). */
    static final Object[][] PARAGRAPH_COMMENTS = {
            {103, 3, 1, "The first step is always the hardest."},
            {103, 3, 1, "I can feel the valley wind here."},
            {103, 3, 3, "Three steps in and already out of breath."},
    };

    private final Map<Integer, Book> books = new LinkedHashMap<>();

    DataSet() {
        long t = 1_760_000_000L;
        Book b = add(new Book(101, "The Lantern Keeper", "Mira Solen",
                "A keeper of a coastal lighthouse finds that its lamp shows ships from another age.",
                "Mystery", "Fantasy", 1, 1, 9.1f, 48210));
        b.chapters.add(new Chapter(1, "Chapter 1: The Night Watch", 0, t,
                "The lamp turned slowly above the black water. Ada counted the seconds between each sweep, as her father had taught her."));
        b.chapters.add(new Chapter(2, "Chapter 2: A Ship Without Lights", 0, t + 86400,
                "At the third bell a hull slid past the rocks with no lantern lit, and nobody on its deck looked up."));
        b.chapters.add(new Chapter(3, "Chapter 3: The Logbook", 30, t + 2 * 86400,
                "The logbook listed ships that had sunk a hundred years before, each entry dated tomorrow."));
        b.chapters.add(new Chapter(4, "Chapter 4: Low Tide", 30, t + 3 * 86400,
                "When the tide went out, a road of old stones appeared where the charts showed only sea."));

        b = add(new Book(102, "Salt and Silver", "Tomas Wren",
                "Two rival merchant houses, one arranged marriage, and a ledger that could ruin them both.",
                "Drama", "Romance", 2, 2, 8.4f, 23044));
        b.chapters.add(new Chapter(1, "Chapter 1: The Contract", 0, t,
                "Elena signed the contract with a steady hand and an unsteady heart."));
        b.chapters.add(new Chapter(2, "Chapter 2: The Ledger", 0, t + 86400,
                "The ledger had two columns of numbers and one column of names, and the names were crossed out."));
        b.chapters.add(new Chapter(3, "Chapter 3: Silver Rain", 25, t + 2 * 86400,
                "It rained the night the ships came in, and the quay shone like coins under the lamps."));

        b = add(new Book(103, "Ninefold Gate", "R. Kestrel",
                "A failed apprentice must pass nine gates of a mountain school to earn back her name.",
                "Adventure", "Fantasy", 1, 1, 8.8f, 61502));
        b.chapters.add(new Chapter(1, "Chapter 1: The First Gate", 0, t,
                "The first gate asked for nothing but patience, and Lin had very little of it."));
        b.chapters.add(new Chapter(2, "Chapter 2: The Second Gate", 20, t + 86400,
                "The second gate asked for a memory, and took the one she would have chosen to keep."));
        // A free chapter long enough to fill several pages (the others fit on one).
        StringBuilder stair = new StringBuilder();
        for (int i = 1; i <= 40; i++) {
            stair.append("On step ").append(i).append(" of the long stair Lin stopped to breathe, looked back at the valley and climbed on.\n");
        }
        b.chapters.add(new Chapter(3, "Chapter 3: The Long Stair", 0, t + 86400, stair.toString()));
    }

    private Book add(Book book) {
        books.put(book.id, book);
        return book;
    }

    // data A (store, lists, search)

    /** Rankings: rank id, title, measure (reads, score or update). */
    static final Object[][] RANKS = {
            {1, "Most read", "reads"},
            {2, "Top rated", "score"},
            {3, "Recently updated", "update"},
    };

    /** Ranking tabs: tab id, title, its rank ids. */
    static final Object[][] RANK_TABS = {
            {1, "Popular", new int[]{1, 2}},
            {2, "New", new int[]{3}},
    };

    static Object[] rank(int rankId) {
        for (Object[] r : RANKS) {
            if ((Integer) r[0] == rankId) {
                return r;
            }
        }
        return null;
    }

    /** Book statuses: book_status, name. */
    static final Object[][] BOOK_STATUSES = {
            {1, "Ongoing"},
            {2, "Completed"},
    };

    /** Every book, in the order added. */
    Iterable<Book> all() {
        return books.values();
    }

    // jobsS: a second book by the author of 101 (the same-author screen), completed.
    {
        Book b = add(new Book(105, "The Drowned Bell", "Mira Solen",
                "A bell rings under the harbour every night, and only the ferryman's daughter can hear it.",
                "Mystery", "Fantasy", 1, 2, 7.9f, 9120));
        b.chapters.add(new Chapter(1, "Chapter 1: Under the Harbour", 0, 1_759_000_000L,
                "The bell rang at midnight again, low and slow, from somewhere beneath the quay."));
        b.chapters.add(new Chapter(2, "Chapter 2: The Ferryman", 0, 1_759_086_400L,
                "Her father said the bell had sunk with the old chapel, long before either of them was born."));
    }

    /** jobsS: last-page events: event id, finished book, coupon's book, prize id, prize value (premium). */
    static final int[][] LAST_PAGE_EVENTS = {{701, 101, 105, 1, 30}};

    // data B (book, reader, coins)

    // A book with a chapter dearer than any reader's balance here.
    {
        Book b = add(new Book(104, "The Glass Orchard", "Ines Varga",
                "An orchard of glass trees rings like bells whenever someone in the valley lies."
                        + " When the trees fall silent in a long frost, the keeper of the orchard has to find out who stopped lying, and why.",
                "Mystery", "Fantasy", 1, 1, 8.2f, 15230));
        b.chapters.add(new Chapter(1, "Chapter 1: First Frost", 0, 1_760_000_000L,
                "The first frost made the glass leaves sing a note nobody in the valley had heard before."));
        b.chapters.add(new Chapter(2, "Chapter 2: The Auction", 500, 1_760_086_400L,
                "Every tree was for sale, and every bidder claimed to be honest."));
    }

    /** VIP plans: Play product id, title, description, price, days, daily bonus. */
    static final Object[][] VIP_PLANS = {
            {"vip_week", "Weekly VIP", "Unlock discounts for 7 days", "2.99", 7, 20},
            {"vip_month", "Monthly VIP", "Unlock discounts for 30 days", "9.99", 30, 30},
    };

    /** The VIP privileges: text ("title&line"), icon key. */
    static final String[][] VIP_PRIVILEGES = {
            {"20% off&On every paid chapter", "coins"},
            {"Daily bonus&Bonus in your wallet each day", "vouchers"},
    };

    /** The chapter discount VIPs get, in percent. */
    static final int VIP_DISCOUNT = 20;

    /** Gifts a reader can send (the gift dialog's prize ids): prize id, price in coins. */
    static final int[][] GIFTS = {{161, 50}, {162, 100}, {163, 200}, {164, 500}, {413, 800}, {165, 1000}, {166, 2000}};

    /** Gifts already given: book id, user id, user nick, coins, time. */
    static final List<Object[]> REWARDS = java.util.Arrays.asList(
            new Object[]{101, 2001, "Harbor Fan", 200, 1_760_100_000L},
            new Object[]{101, 2002, "Night Owl", 50, 1_760_200_000L},
            new Object[]{101, 2001, "Harbor Fan", 100, 1_760_300_000L});

    java.util.Set<Integer> bookIds() {
        return books.keySet();
    }

    // jobsT
    /** Feedback types by feed_class (1-based), in the order of the app's feedback type picker. */
    static final String[] FEEDBACK_TYPES = {"Recharge", "Reading", "Account", "Suggestion", "Other"};

    // data C (shelf, history, comments, account, settings, messages)
    /** The data set user's cloud shelf, as another device left it. */
    static final int[] USER_SHELF = {101, 103};
    /** The data set user's cloud reading history: {book id, chapter id, read time (s)}. */
    static final long[][] USER_READLOG = {{102, 2, 1_765_000_000L}, {101, 3, 1_765_100_000L}};
    /** Site message types (the notification screen's tabs): {type, name}. */
    static final Object[][] MESSAGE_TYPES = {{1, "System"}, {2, "Updates"}, {3, "Comments"}};
    /** Site messages every account gets: {id, type, title, content, time (s), deep link, book id (0: none), picture path (served by the stand-in; "": none)}. */
    static final Object[][] MESSAGES = {
            {1, 2, "New chapter: The Lantern Keeper", "Chapter 4: Low Tide is out now.", 1_765_200_000L, "velnolor://deeplink/novel/detail/101", 101, ""},
            {2, 2, "New chapter: Salt and Silver", "Chapter 3: Silver Rain is out now.", 1_765_100_000L, "velnolor://deeplink/novel/detail/102", 0, ""},
            {3, 1, "Welcome", "Thanks for reading with us.", 1_765_000_000L, "velnolor://navigator/actcenter", 0, "message/welcome.jpg"},
    };

    // data D (links, rewards, events, web, ads, popups, updates, reporting)

    /** Link clicks waiting for their install: ndpid -> the deep link the click carried. */
    final Map<String, String> attributionClicks = new LinkedHashMap<>(Map.of(
            "ndp-7f3a", "velnolor://deeplink/novel/detail/101?ndl_pid=promo_site&ndl_c=spring"));

    /** Popups: page, trigger, id, title, text, link, button, isLoop, show type. */
    static final Object[][] POPUPS = {
            {"lottery", "enter", 501, "Spring reading week", "Check in 7 days in a row for a bonus", "velnolor://navigator/actcenter", "See events", 1, 1},
            {"lottery", "exit", 502, "Leaving already?", "Today's missions still have bonus to collect", "velnolor://navigator/lottery", "Stay", 1, 4},
    };

    /** The books a popup shows (the exit popup's retention dialog): popup id, book ids. */
    static final Object[][] POPUP_BOOKS = {
            {502, new int[]{101, 103, 102}},
    };

    /**
     * Operation activities: id, popup position, title, text, link, start and end in days from
     * now (an ended one has both below 0).
     */
    static final Object[][] OPERATIONS = {
            {601, 18, "Spring reading week", "Read every day, win bonus", "https://h5/event/spring", -2, 5},
            {602, 18, "Winter festival", "The winter festival is over", "https://h5/event/winter", -40, -10},
    };

    /** The account page's menu entries: id, row ("up" or "down"), title, link. */
    static final Object[][] MOTION_MENUS = {
            {701, "up", "Events", "velnolor://navigator/actcenter"},
            {702, "down", "Lottery", "velnolor://navigator/lottery"},
    };

    /** Missions: id, name, bonus per step, steps, list (daily / once / reuse), ad type. */
    static final Object[][] MISSIONS = {
            {17, "Open the app for the first time", 10, 1, "once", 0},
            {21, "Watch a video", 5, 3, "daily", 1},
            {31, "Read for 30 minutes", 20, 1, "reuse", 0},
    };

    /**
     * Ad slots: page, ad unit id, title, text, bonus per video, shows a day, seconds between
     * shows, slot id, ad type (1 video, 2 banner, 3 native; the app loads a page its ad manager
     * doesn't name, such as the rewards' "mission", as a video of type 2), open to guests.
     */
    static final Object[][] ADS = {
            {"bookshelf_banner", "ca-app-pub-0000000000000000/1000000001", "Library", "", 0, 20, 0, 101, 2, true},
            {"chapter_end", "ca-app-pub-0000000000000000/1000000002", "Chapter end", "Watch a video to read on", 0, 5, 60, 102, 1, true},
            {"reward_item_list", "ca-app-pub-0000000000000000/1000000003", "Watch a video", "5 bonus per video", 5, 3, 30, 103, 1, false},
            {"mission", "ca-app-pub-0000000000000000/1000000004", "Mission video", "Watch a video for a daily mission", 0, 10, 0, 104, 2, false},
    };

    /** Offerwall entries of the rewards centre: title, text, Tapjoy placement. */
    static final String[][] POINT_WALLS = {
            {"Offerwall", "Try apps and games for bonus", "offerwall_rewards"},
    };

    /** The ad slots' config version (0 would tell the app to drop its stored slots on a failed fetch). */
    static final int ADS_VERSION = 3;

    /** The offline H5 package: its name, update time and files (path in the zip, text). */
    static final String OFFLINE_PACKAGE = "help-center";
    static final int OFFLINE_UPDATE_TIME = 1765000000;
    static final String[][] OFFLINE_FILES = {
            {"help-center/help.html", "<html><body><h1>Help centre</h1><script src=\"help.js\"></script></body></html>"},
            {"help-center/help.js", "document.title = 'Help centre (offline)';"},
    };

    Book book(int id) {
        return books.get(id);
    }
}

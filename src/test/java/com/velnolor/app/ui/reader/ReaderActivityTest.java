package com.velnolor.app.ui.reader;

import android.app.Application;
import android.content.Intent;
import app.framework.common.ui.reader_group.WelvaNoFragment;
import app.pages.ContentPageProvider;
import app.pages.PageProvider;
import com.welvano.app.view.ReaderView;
import apiserver.ApiServer;
import host.ApiHost;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** J9: the reader opened at a book's chapter loads the served chapter text for its pages. */
@RunWith(RobolectricTestRunner.class)
public class ReaderActivityTest {
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        host.IoAtOnce.install();
        server = new ApiServer();
        ApiHost.start(server);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * J10: a paid chapter opens locked on its unlock page and charges nothing; the page's unlock
     * button buys it by the chapter (30 of the reader's 120 coins) and the page then shows its
     * text, the app the lower balance. A reader whose balance doesn't cover the price gets no text.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void paidChapterUnlocksWithEnoughCoinsAndStaysLockedWithout() {
        ApiHost.login(server, "reader@mail.example");
        ReaderView reader = open("101", "3");
        assertTrue("the unlock page: " + reader.getMCurrentChapterItem(), reader.getMCurrentChapterItem() instanceof app.framework.common.ui.reader_group.UnlockPageItem);
        assertEquals("nothing charged on opening", 120, coins());
        // Drawing the page attaches its unlock view (Robolectric draws nothing by itself).
        reader.getCurrentPageView().draw(new android.graphics.Canvas());
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertBelowThePageText(reader, shownExtra(reader, com.velnolor.app.R.id.payment_balance_header_view));
        // The one-chapter tile reads "Next 1" over "chapter"; the page number has room under "Continue reading".
        assertNotNull(ApiHost.findText(reader.getCurrentPageView().getExtraView(), "Next 1"));
        // The weekly VIP offer, with the discount the reader's VIP privileges name (the first one's "20% off&..."); they may arrive after the page, which is then rebuilt.
        ApiHost.settle(() -> { reader.getCurrentPageView().draw(new android.graphics.Canvas()); return ApiHost.findText(reader.getCurrentPageView().getExtraView(), "Read with weekly VIP (20% off)") != null; });
        assertNotNull(ApiHost.findText(reader.getCurrentPageView().getExtraView(), "Read with weekly VIP (20% off)"));
        assertAbovePageNumber(reader, shownExtra(reader, com.velnolor.app.R.id.bulk_unlock_button));
        // The red "Add to library" side tab (101 is out of this device's library) lies clear of "Continue reading": a tap there unlocks.
        android.view.View unlock = shownExtra(reader, com.velnolor.app.R.id.bulk_unlock_button), tab = reader.getRootView().findViewById(com.velnolor.app.R.id.reader_setting_add_library_container);
        java.util.function.Function<android.view.View, android.graphics.Rect> at = v -> { int[] p = new int[2]; v.getLocationInWindow(p); return new android.graphics.Rect(p[0], p[1], p[0] + v.getWidth(), p[1] + v.getHeight()); };
        assertTrue("the side tab " + at.apply(tab) + " is shown clear of \"Continue reading\" " + at.apply(unlock), tab.isShown() && !android.graphics.Rect.intersects(at.apply(tab), at.apply(unlock)));
        // The tiles can be read on their own tile in the cream, yellow, pink and green themes too.
        for (String theme : new String[] {"theme.1", "theme.2", "theme.3", "theme.5"}) {
            group.deny.reader.config.ReaderConfigStorage.INSTANCE.preferences(RuntimeEnvironment.getApplication()).edit().putString("theme_id", theme).commit();
            host.Screens.assertReadable(shownExtra(open("101", "3"), com.velnolor.app.R.id.unlock_list));
        }
        host.Screens.tap(reader.getCurrentPageView().getExtraView().findViewById(com.velnolor.app.R.id.bulk_unlock_button));
        ApiHost.settle(() -> reader.getMCurrentChapterItem() instanceof ContentPageProvider);
        assertTrue("the chapter's text: " + reader.getMCurrentChapterItem(), reader.getMCurrentChapterItem() instanceof ContentPageProvider);
        assertTrue(((ContentPageProvider) reader.getMCurrentChapterItem()).content.startsWith("The logbook listed ships"));
        assertEquals("120 coins less 30 for chapter 3", 90, coins());

        ApiHost.login(server, "newcomer@mail.example");
        PageProvider locked = open("104", "2").getMCurrentChapterItem();
        assertEquals(2, locked.getChapterId());
        assertFalse("no text for a chapter the balance doesn't cover: " + locked, locked instanceof ContentPageProvider);
    }

    private static int coins() {
        return ((app.model.UserInfo) group.deny.velnolor.injection.AppInjection.INSTANCE.getTaskStore().getUserInfo().blockingGet()).coin;
    }

    /**
     * J10: a locked chapter's payment page gets the coin packages of the first payment channel; its buy button orders one.
     * The page sells the one chapter: its price says so and its auto-unlock box shows, and the panel still lies below the page's text.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void paymentPageGetsTheFirstChannelsCoinPackages() {
        ApiHost.login(server, "newcomer@mail.example");
        ReaderView reader = open("104", "2");
        WelvaNoFragment fragment = (WelvaNoFragment) ((ReaderActivity) reader.getContext()).getSupportFragmentManager().findFragmentByTag("WelvaNoFragment");
        ApiHost.settle(() -> !fragment.getUnlockInfo().skus.isEmpty());
        java.util.List<String> ids = new java.util.ArrayList<>();
        for (com.velnolor.app.ui.payment.SkuWrapper sku : fragment.getUnlockInfo().skus) ids.add(sku.product.productId);
        assertEquals(java.util.Arrays.asList("coins_100", "coins_500", "coins_1000"), ids);
        android.view.View buy = shownExtra(reader, com.velnolor.app.R.id.start_purchase);
        java.util.List<String> panel = host.Screens.texts(reader.getCurrentPageView().getExtraView());
        assertTrue("one chapter's price and auto-unlock box: " + panel, panel.containsAll(java.util.Arrays.asList("Price: 500 coins for this chapter", "Unlock the next chapters automatically")));
        assertBelowThePageText(reader, shownExtra(reader, com.velnolor.app.R.id.payment_balance_header_view));
        // The page lists the packages; the buy button keeps the one picked as the purchase awaited from the store.
        ApiHost.settle(() -> ApiHost.findText(reader.getCurrentPageView().getExtraView(), "US$4.99") != null);
        android.widget.TextView price = ApiHost.findText(reader.getCurrentPageView().getExtraView(), "US$4.99");
        assertNotNull("the 500-coin package is listed", price);
        java.util.List<String> pack = host.Screens.texts((android.view.View) price.getParent());
        assertFalse("no prize, no \"+0 bonus\": " + pack, pack.contains("+0 bonus"));
        host.Screens.tap((android.view.View) price.getParent());
        host.Screens.tap(buy);
        assertFalse("a purchase awaited", fragment.getPendingPurchases().isEmpty());
        assertEquals("coins_500", fragment.getPendingPurchases().get(0).skuId);
    }

    /**
     * J10: a paid chapter (500 coins, over the reader's 120) opened from the catalog, its chapter
     * answered before the reader's first layout, shows its payment panel in the window's frame:
     * "Buy coins" can be tapped.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void paidChapterAnsweredBeforeTheFirstLayoutShowsBuyCoins() {
        ApiHost.login(server, "reader@mail.example");
        Intent intent = com.velnolor.app.ui.login.email.EmailPageConfig.createIntent(104, 2, RuntimeEnvironment.getApplication(), "catalog", null);
        ReaderActivity activity = host.IoAtOnce.during(() -> Robolectric.buildActivity(ReaderActivity.class, intent).setup().get());
        ReaderView reader = ((WelvaNoFragment) activity.getSupportFragmentManager().findFragmentByTag("WelvaNoFragment")).getReaderBinding().readerPageView;
        // Frames drawn as the window draws them (a page left without a size is not drawn, so its panel never comes).
        android.view.View window = reader.getRootView();
        android.graphics.Bitmap frame = android.graphics.Bitmap.createBitmap(window.getWidth(), window.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        java.util.function.Supplier<android.view.View> buy = () -> {
            window.draw(new android.graphics.Canvas(frame));
            android.view.View extra = reader.getCurrentPageView() == null ? null : reader.getCurrentPageView().getExtraView();
            return extra == null ? null : extra.findViewById(com.velnolor.app.R.id.start_purchase);
        };
        ApiHost.settle(() -> buy.get() != null && buy.get().getWidth() > 0);
        assertNotNull("\"Buy coins\" on the page (" + reader.getCurrentPageView().getWidth() + "x" + reader.getCurrentPageView().getHeight() + ")", buy.get());
        host.Screens.tap(buy.get());
    }

    /** What the page draws itself (its extra view, the unlock or payment panel, left out). */
    private static android.graphics.Bitmap drawnPage(com.welvano.app.view.PageView page) {
        android.view.View extra = page.getExtraView();
        android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(page.getWidth(), page.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        extra.setVisibility(android.view.View.INVISIBLE);
        page.draw(new android.graphics.Canvas(drawn));
        extra.setVisibility(android.view.View.VISIBLE);
        return drawn;
    }

    /** The view's top, counted from the page's top. */
    private static int topInPage(com.welvano.app.view.PageView page, android.view.View view) {
        int[] at = new int[2];
        int[] origin = new int[2];
        view.getLocationInWindow(at);
        page.getLocationInWindow(origin);
        return at[1] - origin[1];
    }

    /** The panel (its top view given) lies below all that the page draws itself: header, title and text. */
    private static void assertBelowThePageText(ReaderView reader, android.view.View panelTop) {
        com.welvano.app.view.PageView page = reader.getCurrentPageView();
        android.graphics.Bitmap drawn = drawnPage(page);
        // The lowest painted row above the page number's strip at the bottom.
        int lowest = -1;
        for (int y = 0; y < page.getHeight() * 85 / 100; y++) {
            for (int x = 0; x < page.getWidth(); x++) {
                if (drawn.getPixel(x, y) != drawn.getPixel(0, 0)) {
                    lowest = y;
                    break;
                }
            }
        }
        assertTrue("the page's text ends at " + lowest + ", the panel starts at " + topInPage(page, panelTop), lowest > 0 && topInPage(page, panelTop) > lowest);
    }

    /** The view (the panel's lowest) ends above the page number that the page draws in its bottom strip. */
    private static void assertAbovePageNumber(ReaderView reader, android.view.View bottom) {
        com.welvano.app.view.PageView page = reader.getCurrentPageView();
        android.graphics.Bitmap drawn = drawnPage(page);
        int number = -1;
        for (int y = page.getHeight() * 85 / 100; y < page.getHeight() && number < 0; y++) {
            for (int x = 0; x < page.getWidth(); x++) {
                if (drawn.getPixel(x, y) != drawn.getPixel(0, 0)) {
                    number = y;
                    break;
                }
            }
        }
        int end = topInPage(page, bottom) + bottom.getHeight();
        assertTrue("the page number starts at " + number + ", the button ends at " + end, number > 0 && end + 8 <= number);
    }

    /**
     * J10: a store purchase the reader receives is finished with the server: its order gets the
     * purchase token and is sent to charge.google, and the server's answer (here: not paid) closes
     * the finishing dialog and is shown.
     */
    @Test
    public void receivedPurchaseIsFinishedWithTheServerAndItsAnswerShown() {
        ApiHost.login(server, "newcomer@mail.example");
        ReaderView reader = open("104", "2");
        WelvaNoFragment fragment = (WelvaNoFragment) ((ReaderActivity) reader.getContext()).getSupportFragmentManager().findFragmentByTag("WelvaNoFragment");
        app.framework.common.ui.reader_group.payment.ReaderPaymentDialogViewModel payment = fragment.getPaymentDialogViewModel();
        // The order as createOrder keeps it (no token yet); Room is written off the main thread.
        io.reactivex.Completable.fromAction(() -> payment.paymentRepository.coreStore.database.local.appDatabase.paymentOrderDao().insert(
                new entity.PaymentOrder("coins_100", "order-7", 100, 0, 0.99, 1L, 0, "", 0L, "googleplay", 0, "")))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingAwait();
        payment.getPurchases().onNext(java.util.Collections.singletonList(new payment.PurchaseInfo(false, "coins_100", "token-7", "order-7")));
        ApiHost.settle(() -> "The purchase is not paid".equals(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        assertEquals("The purchase is not paid", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertFalse("the finishing dialog is closed", fragment.getLoadingDialog().isShowing());
        assertEquals(0, fragment.getRequestCounter().get());
    }

    /** J9: the settings menu (a tap on the page, then the settings button) switches night mode and paragraph comments and opens the contents drawer. */
    @Test
    public void settingsMenuSwitchesNightAndCommentsAndOpensTheContents() {
        ApiHost.login(server, "reader@mail.example");
        ReaderView reader = open("101", "2");
        WelvaNoFragment fragment = (WelvaNoFragment) ((ReaderActivity) reader.getContext()).getSupportFragmentManager().findFragmentByTag("WelvaNoFragment");
        databinding.ReaderGroupFragBinding binding = fragment.getReaderBinding();
        assertFalse("the page shows alone", binding.readerTopBar.isShown() || binding.readerMenu.isShown());
        // Taps go through the window, as a user's. On the first open the guide to the tap zones covers the page; a tap closes it.
        android.view.View guide = binding.guideReader.guideReaderRoot;
        assertFalse("the guide shows its words", host.Screens.texts(guide).isEmpty());
        host.Screens.assertReadable(guide);
        windowTap(reader, reader.getWidth() / 2f, reader.getHeight() / 2f);
        ApiHost.settle(() -> !guide.isShown());
        assertFalse("the guide is closed", guide.isShown());
        windowTap(reader, reader.getWidth() / 2f, reader.getHeight() / 2f);
        ApiHost.settle(() -> binding.readerSettingsButton.isShown());
        host.Screens.tap(binding.readerSettingsButton);
        ApiHost.settle(() -> binding.readerMenu.findViewById(com.velnolor.app.R.id.reader_setting_mode) != null
                && binding.readerMenu.findViewById(com.velnolor.app.R.id.reader_setting_mode).getWidth() > 0);
        android.view.View mode = binding.readerMenu.findViewById(com.velnolor.app.R.id.reader_setting_mode);
        String day = fragment.getReaderLayout().options.theme.getKey();
        host.Screens.tap(mode);
        assertEquals("Night puts on the night theme", "night_theme", fragment.getReaderLayout().options.theme.getKey());
        host.Screens.tap(mode);
        assertEquals("Night again brings the day theme back", day, fragment.getReaderLayout().options.theme.getKey());
        host.Screens.tap(binding.readerMenu.findViewById(com.velnolor.app.R.id.reader_setting_show_paragraph_comments_switch));
        // A tap on the page above the panel (here 360,196 of the 720x1280 page) closes it, leaving the page alone.
        ReaderView page = binding.readerPageView;
        int[] panel = new int[2];
        int[] origin = new int[2];
        binding.readerMenu.getLocationInWindow(panel);
        page.getLocationInWindow(origin);
        windowTap(page, origin[0] + page.getWidth() / 2f, origin[1] + (panel[1] - origin[1]) / 2f);
        ApiHost.settle(() -> !binding.readerMenu.isShown());
        assertFalse("the settings panel is closed", binding.readerMenu.isShown() || binding.readerTopBar.isShown());
        windowTap(reader, reader.getWidth() / 2f, reader.getHeight() / 2f);
        ApiHost.settle(() -> binding.readerSettingsButton.isShown());
        host.Screens.tap(binding.readerSettingsButton);
        // The contents open the drawer (which throws where the layout has no drawer at the start).
        host.Screens.tap(binding.readerMenu.findViewById(com.velnolor.app.R.id.reader_setting_catalog));
    }

    /** J17: the chapter's comments (the panel's Comments): while a written comment is on its way, Send is drawn unlike the live Send. */
    @Test
    public void chapterCommentSendIsDrawnDisabledWhileSending() {
        ApiHost.login(server, "reader@mail.example");
        WelvaNoFragment fragment = (WelvaNoFragment) ((ReaderActivity) open("101", "2").getContext()).getSupportFragmentManager().findFragmentByTag("WelvaNoFragment");
        host.Screens.tap(panelControl(fragment, com.velnolor.app.R.id.btn_chapter_comment));
        com.velnolor.app.ui.comment.dialog.CommentFloatFragment[] comments = new com.velnolor.app.ui.comment.dialog.CommentFloatFragment[1];
        ApiHost.settle(() -> (comments[0] = host.Screens.find(fragment.getChildFragmentManager(), com.velnolor.app.ui.comment.dialog.CommentFloatFragment.class)) != null && comments[0].getView() != null);
        host.Screens.tap(comments[0].requireView().findViewById(com.velnolor.app.R.id.input_button));
        ((android.widget.EditText) comments[0].requireView().findViewById(com.velnolor.app.R.id.real_input)).setText("The storm scene stays with me.");
        android.view.View send = comments[0].requireView().findViewById(com.velnolor.app.R.id.send_button);
        ApiHost.settle(() -> send.getWidth() > 0);
        int live = com.velnolor.app.ui.settings.email.changeemail.ChangeEmailActivityTest.drawnColour(send);
        host.Screens.tap(comments[0].requireView().findViewById(com.velnolor.app.R.id.comment_post));
        org.junit.Assert.assertNotEquals(live, com.velnolor.app.ui.settings.email.changeemail.ChangeEmailActivityTest.drawnColour(send));
    }

    /** J9: the settings panel's page bar pages through the open chapter: a tap at its end shows the chapter's last page (not another chapter). */
    @Test
    public void thePageBarMovesWithinTheOpenChapter() {
        ApiHost.login(server, "reader@mail.example");
        ReaderView reader = open("103", "3");
        WelvaNoFragment fragment = (WelvaNoFragment) ((ReaderActivity) reader.getContext()).getSupportFragmentManager().findFragmentByTag("WelvaNoFragment");
        android.view.View guide = fragment.getReaderBinding().guideReader.guideReaderRoot;
        if (guide.isShown()) windowTap(reader, reader.getWidth() / 2f, reader.getHeight() / 2f);
        ApiHost.settle(() -> !guide.isShown());
        android.view.View bar = panelControl(fragment, com.velnolor.app.R.id.reader_setting_progress);
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        windowTap(bar, at[0] + bar.getWidth() - 1, at[1] + bar.getHeight() / 2f);
        ApiHost.settle(() -> reader.getCurrentPageView() != null && reader.getCurrentPageView().getCurrentPageItem().pageIndex > 0);
        assertEquals("still chapter 3", 3, reader.getMCurrentChapterItem().getChapterId());
        ContentPageProvider chapter = (ContentPageProvider) reader.getMCurrentChapterItem();
        assertEquals("the chapter's last page", chapter.pages.size() - 1, reader.getCurrentPageView().getCurrentPageItem().pageIndex);
    }

    /** J9: the settings panel's font bar starts at the text's size (18 sp), so "A+" on its display tab takes the text one step up, to 20 sp (it went to 32 sp). */
    @Test
    public void biggerFontTakesTheTextOneStepUp() {
        ApiHost.login(server, "reader@mail.example");
        ReaderView reader = open("102", "1");
        WelvaNoFragment fragment = (WelvaNoFragment) ((ReaderActivity) reader.getContext()).getSupportFragmentManager().findFragmentByTag("WelvaNoFragment");
        android.view.View bigger = displayControl(fragment, com.velnolor.app.R.id.reader_setting_font_big);
        float size = fragment.getReaderLayout().options.textSize;
        host.Screens.tap(bigger);
        assertEquals("18 sp (" + size + " px) one step up", size * 20 / 18, fragment.getReaderLayout().options.textSize, 0.5f);
    }

    /** J9: Lato, picked on the settings panel's display tab, is the font the page's text is then drawn in. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void pickedFontIsThePagesFont() {
        ApiHost.login(server, "reader@mail.example");
        ReaderView reader = open("102", "1");
        WelvaNoFragment fragment = (WelvaNoFragment) ((ReaderActivity) reader.getContext()).getSupportFragmentManager().findFragmentByTag("WelvaNoFragment");
        host.Screens.tap(displayControl(fragment, com.velnolor.app.R.id.reader_setting_font_lato));
        android.graphics.Typeface lato = androidx.core.content.res.ResourcesCompat.getFont(reader.getContext(), com.velnolor.app.R.font.lato_font);
        java.util.Set<android.graphics.Typeface> fonts = new java.util.HashSet<>();
        android.graphics.Bitmap page = android.graphics.Bitmap.createBitmap(reader.getWidth(), reader.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        ApiHost.settle(() -> {
            fonts.clear();
            reader.getCurrentPageView().draw(new android.graphics.Canvas(page) {
                @Override public void drawText(String text, float x, float y, android.graphics.Paint paint) { fonts.add(paint.getTypeface()); }
            });
            return fonts.contains(lato);
        });
        assertTrue("the page's text in Lato", fonts.contains(lato));
    }

    /** The control with the given id on the settings panel's display tab, the tab picked as a user does (the tap-zone guide closed first). */
    static android.view.View displayControl(WelvaNoFragment fragment, int id) {
        ReaderView reader = fragment.getReaderBinding().readerPageView;
        android.view.View guide = fragment.getReaderBinding().guideReader.guideReaderRoot;
        if (guide.isShown()) windowTap(reader, reader.getWidth() / 2f, reader.getHeight() / 2f);
        ApiHost.settle(() -> !guide.isShown());
        android.view.View control = panelControl(fragment, id);
        ReaderSettingView menu = fragment.getReaderBinding().readerMenu;
        host.Screens.tap(ApiHost.findText(menu, menu.tabTitles[1]));
        // The tabs' pager scrolls as the window is drawn.
        android.view.View window = reader.getRootView();
        android.graphics.Canvas frame = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(window.getWidth(), window.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        ApiHost.settle(() -> { window.draw(frame); int[] at = new int[2]; control.getLocationInWindow(at); return at[0] + control.getWidth() <= window.getWidth(); });
        return control;
    }

    /** Shows the reader's bars, opens its settings panel and waits for the panel's control with the given id. */
    static android.view.View panelControl(WelvaNoFragment fragment, int id) {
        databinding.ReaderGroupFragBinding binding = fragment.getReaderBinding();
        fragment.toggleToolbars();
        ApiHost.settle(() -> binding.readerSettingsButton.isShown());
        host.Screens.tap(binding.readerSettingsButton);
        ApiHost.settle(() -> binding.readerMenu.findViewById(id) != null && binding.readerMenu.findViewById(id).getWidth() > 0);
        return binding.readerMenu.findViewById(id);
    }

    /** A user's tap: a press and a release dispatched through the window's root view at the point (window coordinates). */
    private static void windowTap(android.view.View view, float x, float y) {
        android.view.View root = view.getRootView();
        long t = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * J9: Night, picked in the settings panel, can be read (the page's text and the panel's labels
     * on the night grey) and is still on when the book is closed and opened again.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void nightCanBeReadAndIsKeptWhenTheBookIsOpenedAgain() {
        ApiHost.login(server, "reader@mail.example");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReaderActivity.class).putExtra("book_id", "101").putExtra("chapter_id", "2");
        org.robolectric.android.controller.ActivityController<ReaderActivity> book = Robolectric.buildActivity(ReaderActivity.class, intent).setup();
        WelvaNoFragment fragment = (WelvaNoFragment) book.get().getSupportFragmentManager().findFragmentByTag("WelvaNoFragment");
        databinding.ReaderGroupFragBinding binding = fragment.getReaderBinding();
        ApiHost.settle(() -> binding.readerPageView.getMCurrentChapterItem() instanceof ContentPageProvider);
        host.Screens.tap(panelControl(fragment, com.velnolor.app.R.id.reader_setting_mode));
        host.Screens.assertReadable(binding.readerMenu);
        android.widget.TextView comments = binding.readerMenu.findViewById(com.velnolor.app.R.id.btn_chapter_comment);
        assertEquals("\"Comments\" shows whole, on one line", 1, comments.getLineCount());
        assertTrue("the page's text can be read at night", textContrast(binding.readerPageView) >= 3);
        book.pause().stop().destroy();
        group.deny.velnolor.injection.AppInjection.INSTANCE.getCoreStore().localStore.holder.database.getOpenHelper().getWritableDatabase().execSQL(
                "insert into bookmark (bookId, userId, chapterId, chapterPosition, indexPosition, chapterTitle, markDesc, createTime) values (?, ?, ?, ?, ?, ?, ?, ?)",
                new Object[] {101, group.deny.velnolor.injection.AppInjection.getCacheSize(), 1, 0, 0, "Chapter 1", "The harbour at dusk", 1000L});
        ReaderView reader = open("101", "2");
        WelvaNoFragment again = (WelvaNoFragment) ((ReaderActivity) reader.getContext()).getSupportFragmentManager().findFragmentByTag("WelvaNoFragment");
        assertEquals("Night is kept", "night_theme", again.getReaderLayout().options.theme.getKey());
        // The drawer, opened from the settings panel at night: its tabs and its bookmark rows can be read on the night grey.
        databinding.ReaderGroupFragBinding night = again.getReaderBinding();
        host.Screens.tap(panelControl(again, com.velnolor.app.R.id.reader_setting_catalog));
        ApiHost.settle(() -> { night.drawerLayout.computeScroll(); return night.catalogBackground.isShown() && again.getMBookmarkAdapter().getItemCount() > 0; });
        assertTrue("the drawer with the bookmark", night.catalogBackground.isShown() && night.bookmarkList.getChildCount() > 0);
        host.Screens.assertReadable((android.view.View) night.tableContent.getParent());
        host.Screens.assertReadable(night.bookmarkList);
        // A locked chapter's price and balance, at night.
        host.Screens.assertReadable(shownExtra(open("101", "4"), com.velnolor.app.R.id.payment_balance_header_view));
        // A payment page's coin packages, at night.
        ApiHost.login(server, "newcomer@mail.example");
        ReaderView pay = open("104", "2");
        ApiHost.settle(() -> shownExtra(pay, com.velnolor.app.R.id.start_purchase) != null && ApiHost.findText(pay.getCurrentPageView().getExtraView(), "US$4.99") != null
                && ApiHost.findText(pay.getCurrentPageView().getExtraView(), "US$0.99") != null);
        host.Screens.assertReadable(pay.getCurrentPageView().getExtraView());
        // The picked package, and only it, carries the round mark of the packages' shared row.
        int marked = 0;
        for (String price : new String[] {"US$0.99", "US$4.99", "US$9.99"}) {
            android.view.View pack = (android.view.View) ApiHost.findText(pay.getCurrentPageView().getExtraView(), price).getParent();
            if (pack.findViewById(com.velnolor.app.R.id.select_indicator).isSelected()) marked++;
        }
        assertEquals("packages marked", 1, marked);
    }

    /** Night picked in the settings panel on a locked chapter's page recolours that page at once (its coin packages kept the day's dark words on the night grey until a reopen). */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void nightPickedOnALockedChaptersPageRecoloursIt() {
        ApiHost.login(server, "newcomer@mail.example");
        ReaderView reader = open("104", "2");
        ApiHost.settle(() -> shownExtra(reader, com.velnolor.app.R.id.start_purchase) != null && ApiHost.findText(reader.getCurrentPageView().getExtraView(), "US$4.99") != null);
        host.Screens.tap(panelControl((WelvaNoFragment) ((ReaderActivity) reader.getContext()).getSupportFragmentManager().findFragmentByTag("WelvaNoFragment"), com.velnolor.app.R.id.reader_setting_mode));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        host.Screens.assertReadable(reader.getCurrentPageView().getExtraView());
    }

    /** Night picked on a chapter's unlock page gives its bulk-unlock tiles their night look at once (they kept the day's words until a reopen). */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void nightPickedOnTheUnlockPageRecoloursItsTiles() {
        ApiHost.login(server, "reader@mail.example");
        ReaderView reader = open("101", "4");
        shownExtra(reader, com.velnolor.app.R.id.unlock_list);
        host.Screens.tap(panelControl((WelvaNoFragment) ((ReaderActivity) reader.getContext()).getSupportFragmentManager().findFragmentByTag("WelvaNoFragment"), com.velnolor.app.R.id.reader_setting_mode));
        java.util.function.Function<ReaderView, Integer> tile = r -> ((android.widget.TextView) shownExtra(r, com.velnolor.app.R.id.unlock_list).findViewById(com.velnolor.app.R.id.download_title)).getCurrentTextColor();
        group.deny.reader.config.ReaderConfigStorage.INSTANCE.preferences(RuntimeEnvironment.getApplication()).edit().putString("theme_id", "night_theme").commit();
        assertEquals("the first tile's words as on reopening at night", tile.apply(open("101", "4")), tile.apply(reader));
    }

    /** J9: Night kept on reopening; Day, tapped in the settings panel of the reopened book, brings back the day theme from before Night. */
    @Test
    public void dayAfterReopeningAtNightBringsTheDayThemeBack() {
        ApiHost.login(server, "reader@mail.example");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReaderActivity.class).putExtra("book_id", "101").putExtra("chapter_id", "2");
        org.robolectric.android.controller.ActivityController<ReaderActivity> book = Robolectric.buildActivity(ReaderActivity.class, intent).setup();
        WelvaNoFragment fragment = (WelvaNoFragment) book.get().getSupportFragmentManager().findFragmentByTag("WelvaNoFragment");
        ApiHost.settle(() -> fragment.getReaderBinding().readerPageView.getMCurrentChapterItem() instanceof ContentPageProvider);
        String day = fragment.getReaderLayout().options.theme.getKey();
        host.Screens.tap(panelControl(fragment, com.velnolor.app.R.id.reader_setting_mode));
        book.pause().stop().destroy();
        ReaderView reader = open("101", "2");
        WelvaNoFragment again = (WelvaNoFragment) ((ReaderActivity) reader.getContext()).getSupportFragmentManager().findFragmentByTag("WelvaNoFragment");
        host.Screens.tap(panelControl(again, com.velnolor.app.R.id.reader_setting_mode));
        assertEquals("Day brings the day theme back after a reopen", day, again.getReaderLayout().options.theme.getKey());
    }

    /** A second vote's gift, sent after the first one's animation ended, pops up at once (it waited the first's one-second fade delay). */
    @Test
    public void aSecondGiftPopsUpAtOnce() {
        ApiHost.login(server, "reader@mail.example");
        WelvaNoFragment fragment = (WelvaNoFragment) ((ReaderActivity) open("101", "2").getContext()).getSupportFragmentManager().findFragmentByTag("WelvaNoFragment");
        fragment.onVoteSuccess("");
        org.robolectric.shadows.ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        fragment.onVoteSuccess("");
        assertEquals("the second gift's pop-up starts with no delay", 0L, fragment.getReaderBinding().giftSuccessImage.animate().getStartDelay());
    }

    /** J9: a full page (chapter 3 of book 103 fills several) shows every line laid on it above its footer (time, battery, page number); the next page goes on from the line after. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void fullPageShowsEveryLineAboveItsFooter() {
        ApiHost.login(server, "reader@mail.example");
        ReaderView reader = open("103", "3");
        com.welvano.app.view.PageView page = reader.getCurrentPageView();
        ContentPageProvider chapter = (ContentPageProvider) reader.getMCurrentChapterItem();
        java.util.List<reader.text.TextLine> first = ((reader.text.TextPage) chapter.pages.get(0)).lines;
        // Where the page draws each text: its words, its glyphs' top and bottom.
        java.util.Map<String, float[]> drawn = new java.util.HashMap<>();
        page.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(page.getWidth(), page.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)) {
            @Override public void drawText(String text, float x, float y, android.graphics.Paint paint) {
                float[] at = {x, y};
                getMatrix().mapPoints(at);
                drawn.put(text, new float[] {at[1] + paint.ascent(), at[1] + paint.descent()});
                super.drawText(text, x, y, paint);
            }
        });
        String last = first.get(first.size() - 1).words.stream().map(w -> w.text).collect(java.util.stream.Collectors.joining());
        float[] footer = drawn.get(page.getCurrentPageItem().pageNumber);
        assertTrue("page 1's last line (" + drawn.get(last)[1] + ") above the footer (" + footer[0] + ")", drawn.get(last)[1] <= footer[0]);
        assertEquals("page 2 goes on from the line after", last.trim(), chapter.content.substring(first.get(first.size() - 1).offsetInText,
                ((reader.text.TextPage) chapter.pages.get(1)).lines.get(0).offsetInText).trim());
    }

    /** The comment badges of paragraphs 1 (2 comments) and 3 (1) of 103/3 sit at the end of each paragraph's last line, each on its own line. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void paragraphCommentBadgesSitAtTheirParagraphsEnds() {
        ApiHost.login(server, "reader@mail.example");
        com.welvano.app.view.PageView page = open("103", "3").getCurrentPageView();
        java.util.Map<String, java.util.List<android.graphics.RectF>> drawn = drawnTexts(page, "2", "1");
        for (int paragraph : new int[] {0, 2}) {
            android.graphics.RectF end = drawnLine(page, drawn, paragraph, true), badge = drawn.get(paragraph == 0 ? "2" : "1").get(0);
            assertTrue("paragraph " + (paragraph + 1) + "'s badge " + badge + " after its last line " + end, badge.left >= end.right && badge.centerY() > end.top && badge.centerY() < end.bottom);
        }
    }

    /** A tap on the second badge (paragraph 3 of 103/3) opens that paragraph's comments, and only them. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void tapOnTheSecondBadgeOpensItsParagraphsComments() {
        ApiHost.login(server, "reader@mail.example");
        ReaderView reader = open("103", "3");
        WelvaNoFragment fragment = (WelvaNoFragment) ((ReaderActivity) reader.getContext()).getSupportFragmentManager().findFragmentByTag("WelvaNoFragment");
        android.graphics.RectF badge = drawnTexts(reader.getCurrentPageView(), "2", "1").get("1").get(0);
        // On the first open the guide to the tap zones covers the page; a tap closes it.
        windowTap(reader, reader.getWidth() / 2f, reader.getHeight() / 2f);
        ApiHost.settle(() -> !fragment.getReaderBinding().guideReader.guideReaderRoot.isShown());
        windowTap(reader, badge.centerX(), badge.centerY());
        com.velnolor.app.ui.comment.dialog.CommentFloatFragment[] comments = new com.velnolor.app.ui.comment.dialog.CommentFloatFragment[1];
        ApiHost.settle(() -> (comments[0] = host.Screens.find(fragment.getChildFragmentManager(), com.velnolor.app.ui.comment.dialog.CommentFloatFragment.class)) != null
                && comments[0].getView() != null && host.Screens.texts(comments[0].requireView()).contains("Three steps in and already out of breath."));
        assertNotNull("the comment panel opens", comments[0]);
        java.util.List<String> shown = host.Screens.texts(comments[0].requireView());
        assertTrue("paragraph 3's comment alone: " + shown, shown.contains("Three steps in and already out of breath.") && !shown.contains("The first step is always the hardest."));
    }

    /** A comment posted from paragraph 1's badge panel (103/3) raises its badge from 2 to 3, and deleting it brings the 2 back (the test leaves the served comments as it found them). */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void postedParagraphCommentRaisesItsBadgeAndADeletionLowersIt() {
        ApiHost.login(server, "reader@mail.example");
        ReaderView reader = open("103", "3");
        WelvaNoFragment fragment = (WelvaNoFragment) ((ReaderActivity) reader.getContext()).getSupportFragmentManager().findFragmentByTag("WelvaNoFragment");
        com.welvano.app.view.PageView page = reader.getCurrentPageView();
        android.graphics.RectF badge = drawnTexts(page, "2", "1").get("2").get(0);
        windowTap(reader, reader.getWidth() / 2f, reader.getHeight() / 2f);
        ApiHost.settle(() -> !fragment.getReaderBinding().guideReader.guideReaderRoot.isShown());
        windowTap(reader, badge.centerX(), badge.centerY());
        com.velnolor.app.ui.comment.dialog.CommentFloatFragment[] comments = new com.velnolor.app.ui.comment.dialog.CommentFloatFragment[1];
        ApiHost.settle(() -> (comments[0] = host.Screens.find(fragment.getChildFragmentManager(), com.velnolor.app.ui.comment.dialog.CommentFloatFragment.class)) != null && comments[0].getView() != null);
        host.Screens.tap(comments[0].requireView().findViewById(com.velnolor.app.R.id.input_button));
        ((android.widget.EditText) comments[0].requireView().findViewById(com.velnolor.app.R.id.real_input)).setText("Worth every step.");
        ApiHost.settle(() -> comments[0].requireView().findViewById(com.velnolor.app.R.id.comment_post).getWidth() > 0);
        host.Screens.tap(comments[0].requireView().findViewById(com.velnolor.app.R.id.comment_post));
        ApiHost.settle(() -> "3".equals(drawnAt(page, badge)));
        assertEquals("paragraph 1's badge after a post", "3", drawnAt(page, badge));
        ApiHost.settle(() -> ApiHost.findText(comments[0].requireView(), "Worth every step.") != null);
        host.Screens.tap(((android.view.View) ApiHost.findText(comments[0].requireView(), "Worth every step.").getParent()).findViewById(com.velnolor.app.R.id.comment_delete));
        com.velnolor.app.ui.dialog.NormalDialog[] confirm = new com.velnolor.app.ui.dialog.NormalDialog[1];
        ApiHost.settle(() -> (confirm[0] = host.Screens.find(comments[0].getChildFragmentManager(), com.velnolor.app.ui.dialog.NormalDialog.class)) != null && confirm[0].getView() != null);
        host.Screens.tap(confirm[0].requireView().findViewById(com.velnolor.app.R.id.positive));
        ApiHost.settle(() -> "2".equals(drawnAt(page, badge)));
        assertEquals("paragraph 1's badge after the deletion", "2", drawnAt(page, badge));
    }

    /** The text the page draws over the middle of the given place (window coordinates), or null. */
    private static String drawnAt(com.welvano.app.view.PageView page, android.graphics.RectF at) {
        for (java.util.Map.Entry<String, java.util.List<android.graphics.RectF>> e : drawnTexts(page).entrySet()) {
            for (android.graphics.RectF r : e.getValue()) if (r.contains(at.centerX(), at.centerY())) return e.getKey();
        }
        return null;
    }

    /** A long press on paragraph 3 of 103/3 highlights that paragraph's lines. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void longPressHighlightsThePressedParagraph() {
        ApiHost.login(server, "reader@mail.example");
        ReaderView reader = open("103", "3");
        com.welvano.app.view.PageView page = reader.getCurrentPageView();
        android.graphics.RectF line = drawnLine(page, drawnTexts(page), 2, false);
        windowTap(reader, reader.getWidth() / 2f, reader.getHeight() / 2f);
        ApiHost.settle(() -> !((WelvaNoFragment) ((ReaderActivity) reader.getContext()).getSupportFragmentManager().findFragmentByTag("WelvaNoFragment")).getReaderBinding().guideReader.guideReaderRoot.isShown());
        long t = android.os.SystemClock.uptimeMillis();
        reader.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, line.centerX(), line.centerY(), 0));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        reader.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 1000, android.view.MotionEvent.ACTION_UP, line.centerX(), line.centerY(), 0));
        java.util.Map<String, java.util.List<android.graphics.RectF>> drawn = drawnTexts(page, "highlight");
        android.graphics.RectF highlight = new android.graphics.RectF(), end = drawnLine(page, drawn, 2, true), before = drawnLine(page, drawn, 1, true);
        drawn.getOrDefault("highlight", java.util.Collections.emptyList()).forEach(highlight::union);
        assertTrue("the highlight " + highlight + " covers paragraph 3 from " + line + " to " + end + ", not paragraph 2 ending " + before,
                highlight.contains(line.centerX(), line.centerY()) && highlight.contains(end.centerX(), end.centerY()) && !highlight.contains(before.centerX(), before.centerY()));
    }

    /** On a chapter's first page (103/3) the first line sits under the title's last line by the gap between two paragraphs (paragraph 1's last line to paragraph 2's first). */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void firstLineSitsAParagraphGapUnderTheTitle() {
        ApiHost.login(server, "reader@mail.example");
        com.welvano.app.view.PageView page = open("103", "3").getCurrentPageView();
        java.util.Map<String, java.util.List<android.graphics.RectF>> drawn = drawnTexts(page);
        java.util.List<reader.text.TextLine> title = page.getCurrentPageItem().paragraphLines;
        android.graphics.RectF titleEnd = drawn.get(String.valueOf(title.get(title.size() - 1).words.get(0).text)).get(0);
        float usual = drawnLine(page, drawn, 1, false).top - drawnLine(page, drawn, 0, true).bottom;
        assertEquals("the gap under the title " + titleEnd, usual, drawnLine(page, drawn, 0, false).top - titleEnd.bottom, 0.5f);
    }

    /** Where the page drew its first (or last) line of the paragraph (0-based). */
    private static android.graphics.RectF drawnLine(com.welvano.app.view.PageView page, java.util.Map<String, java.util.List<android.graphics.RectF>> drawn, int paragraph, boolean last) {
        java.util.List<String> lines = new java.util.ArrayList<>();
        for (reader.text.TextLine l : ((reader.text.TextPage) page.getCurrentPageItem().page).lines) {
            lines.add(l.words.stream().map(w -> w.text).collect(java.util.stream.Collectors.joining()));
            if (l.indexOfParagraph == paragraph && (last ? l.endOfParagraph : l.startOfParagraph)) break;
        }
        String text = lines.get(lines.size() - 1);
        return drawn.get(text).get(java.util.Collections.frequency(lines, text) - 1);
    }

    /** Where the page draws each text, in drawing order (in window coordinates, the glyphs' box), and under "highlight" the selected paragraph's highlight, once the awaited ones are drawn. */
    private static java.util.Map<String, java.util.List<android.graphics.RectF>> drawnTexts(com.welvano.app.view.PageView page, String... awaited) {
        java.util.Map<String, java.util.List<android.graphics.RectF>> drawn = new java.util.HashMap<>();
        int[] origin = new int[2];
        page.getLocationInWindow(origin);
        ApiHost.settle(() -> {
            drawn.clear();
            page.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(page.getWidth(), page.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)) {
                private void put(String key, android.graphics.RectF at) {
                    getMatrix().mapRect(at);
                    at.offset(origin[0], origin[1]);
                    drawn.computeIfAbsent(key, k -> new java.util.ArrayList<>()).add(at);
                }
                @Override public void drawText(String text, float x, float y, android.graphics.Paint paint) {
                    put(text, new android.graphics.RectF(x, y + paint.ascent(), x + paint.measureText(text), y + paint.descent()));
                }
                @Override public void drawText(String text, int start, int end, float x, float y, android.graphics.Paint paint) {
                    drawText(text.substring(start, end), x, y, paint);
                }
                @Override public void drawRect(android.graphics.Rect r, android.graphics.Paint paint) {
                    if (paint.getColor() == 0x4d52B9FF) put("highlight", new android.graphics.RectF(r));
                }
            });
            return drawn.keySet().containsAll(java.util.Arrays.asList(awaited));
        });
        return drawn;
    }

    /** The contrast of the page's text (the commonest colour in its middle band but the background) with the background. */
    private static double textContrast(ReaderView reader) {
        com.welvano.app.view.PageView page = reader.getCurrentPageView();
        android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(page.getWidth(), page.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        page.draw(new android.graphics.Canvas(drawn));
        int background = drawn.getPixel(0, 0);
        java.util.Map<Integer, Integer> counts = new java.util.HashMap<>();
        for (int y = page.getHeight() / 4; y < page.getHeight() * 3 / 4; y++) {
            for (int x = 0; x < page.getWidth(); x++) {
                if (drawn.getPixel(x, y) != background) counts.merge(drawn.getPixel(x, y), 1, Integer::sum);
            }
        }
        int text = java.util.Collections.max(counts.entrySet(), java.util.Map.Entry.comparingByValue()).getKey();
        return androidx.core.graphics.ColorUtils.calculateContrast(text, background);
    }

    /** Starts the reader at the chapter and returns its page view. */
    static ReaderView start(String bookId, String chapterId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReaderActivity.class).putExtra("book_id", bookId).putExtra("chapter_id", chapterId);
        ReaderActivity activity = Robolectric.buildActivity(ReaderActivity.class, intent).setup().get();
        return ((WelvaNoFragment) activity.getSupportFragmentManager().findFragmentByTag("WelvaNoFragment")).getReaderBinding().readerPageView;
    }

    /** The view of the current page's extra view (cover, login, unlock) once the page is drawn and laid out. */
    static android.view.View shownExtra(ReaderView reader, int id) {
        java.util.function.Supplier<android.view.View> find = () -> {
            reader.getCurrentPageView().draw(new android.graphics.Canvas());
            android.view.View extra = reader.getCurrentPageView().getExtraView();
            return extra == null ? null : extra.findViewById(id);
        };
        ApiHost.settle(() -> find.get() != null && find.get().getWidth() > 0);
        return find.get();
    }

    /** Opens the reader at the chapter and returns its page view once the chapter shown there has settled. */
    static ReaderView open(String bookId, String chapterId) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, ReaderActivity.class).putExtra("book_id", bookId).putExtra("chapter_id", chapterId);
        ReaderActivity activity = Robolectric.buildActivity(ReaderActivity.class, intent).setup().get();
        WelvaNoFragment reader = (WelvaNoFragment) activity.getSupportFragmentManager().findFragmentByTag("WelvaNoFragment");
        ReaderView pageView = reader.getReaderBinding().readerPageView;
        ApiHost.settle(() -> settled(pageView.getMCurrentChapterItem()));
        return pageView;
    }

    /** The chapter's final page: its text, an error or a payment/unlock page (not a loading or cover page). */
    private static boolean settled(PageProvider provider) {
        return provider instanceof ContentPageProvider || provider instanceof app.pages.ErrorPageProvider
                || provider instanceof app.framework.common.ui.reader_group.PaymentPageItem
                || provider instanceof app.framework.common.ui.reader_group.UnlockPageItem;
    }

    @Test
    public void readerLoadsTheChapterTextWithItsNeighbours() {
        ApiHost.login(server, "reader@mail.example");
        ReaderView view = open("101", "2");
        PageProvider item = view.getMCurrentChapterItem();
        assertTrue("the page view's chapter: " + item, item instanceof ContentPageProvider);
        ContentPageProvider chapter = (ContentPageProvider) item;
        assertEquals(2, chapter.chapterId);
        assertEquals("Chapter 2: A Ship Without Lights", chapter.title);
        assertTrue(chapter.content.startsWith("At the third bell a hull slid past the rocks"));
        assertFalse("laid out into pages", chapter.pages.isEmpty());
        assertEquals(Integer.valueOf(1), chapter.prevChapterId);
        assertEquals(Integer.valueOf(3), chapter.nextChapterId);
        // J30: the reader hosts its ad fragment, which hands it the chapter-end ad's config.
        WelvaNoFragment reader = (WelvaNoFragment) ((ReaderActivity) view.getContext()).getSupportFragmentManager().findFragmentByTag("WelvaNoFragment");
        ApiHost.settle(() -> reader.getChapterEndConfig() != null);
        assertEquals("chapter_end", reader.getChapterEndConfig().page);
        // The configs fetched today (the host's clock is the present, as a device's) are not asked for again and again.
        int asked = server.adsConfigAsked;
        ApiHost.settle(() -> server.adsConfigAsked > asked + 5);
        assertTrue("ad configs asked " + (server.adsConfigAsked - asked) + " more times", server.adsConfigAsked <= asked + 1);
    }

    /** Book 103's last chapter, loaded again once the book's bookmark (chapter 1) is listed, has no next chapter to turn to. */
    @Test
    public void lastChapterLoadedWithABookmarkListedHasNoNextChapter() {
        ApiHost.login(server, "reader@mail.example");
        group.deny.velnolor.injection.AppInjection.INSTANCE.getCoreStore().localStore.holder.database.getOpenHelper().getWritableDatabase().execSQL(
                "insert into bookmark (bookId, userId, chapterId, chapterPosition, indexPosition, chapterTitle, markDesc, createTime) values (?, ?, ?, ?, ?, ?, ?, ?)",
                new Object[] {103, group.deny.velnolor.injection.AppInjection.getCacheSize(), 1, 0, 0, "Chapter 1", "The gate", 1000L});
        ReaderView reader = open("103", "3");
        WelvaNoFragment fragment = (WelvaNoFragment) ((ReaderActivity) reader.getContext()).getSupportFragmentManager().findFragmentByTag("WelvaNoFragment");
        ApiHost.settle(() -> !fragment.getMBookmarkAdapter().getData().isEmpty());
        PageProvider before = reader.getMCurrentChapterItem();
        fragment.getReaderViewModel().reloadCurrentChapter();
        ApiHost.settle(() -> reader.getMCurrentChapterItem() != before && settled(reader.getMCurrentChapterItem()));
        assertEquals(3, reader.getMCurrentChapterItem().getChapterId());
        assertEquals("no next chapter", null, ((ContentPageProvider) reader.getMCurrentChapterItem()).nextChapterId);
    }

    /** J9: after a login the reader comes back to (result OK), the book is loaded again and its chapter shown, not left loading. */
    @Test
    public void loginResultReloadsTheOpenChapter() {
        ApiHost.login(server, "reader@mail.example");
        ReaderView reader = open("101", "2");
        PageProvider before = reader.getMCurrentChapterItem();
        WelvaNoFragment fragment = (WelvaNoFragment) ((ReaderActivity) reader.getContext()).getSupportFragmentManager().findFragmentByTag("WelvaNoFragment");
        fragment.onActivityResult(100, android.app.Activity.RESULT_OK, null);
        ApiHost.settle(() -> reader.getMCurrentChapterItem() != before && reader.getMCurrentChapterItem() instanceof ContentPageProvider && reader.isShown());
        assertTrue("chapter 2 loaded again: " + reader.getMCurrentChapterItem(), reader.getMCurrentChapterItem() != before
                && reader.getMCurrentChapterItem() instanceof ContentPageProvider && reader.getMCurrentChapterItem().getChapterId() == 2);
        assertTrue("the page shown, not the loading view", reader.isShown());
    }

    /** Locked chapter 103/2, opened from the book's catalog, turns back (a tap on the page's left side) to chapter 1, not to the cover. */
    @Test
    public void lockedChapterOpenedFromTheCatalogTurnsBackToTheChapterBefore() {
        ApiHost.login(server, "reader@mail.example");
        Application app = RuntimeEnvironment.getApplication();
        android.widget.ListView list = Robolectric.buildActivity(com.velnolor.app.ui.bookdetail.index.BookIndexActivity.class,
                new Intent(app, com.velnolor.app.ui.bookdetail.index.BookIndexActivity.class).putExtra("book_id", "103")).setup().get().findViewById(com.velnolor.app.R.id.index_list_list);
        ApiHost.settle(() -> list.getChildCount() == 3);
        android.view.View row = list.getChildAt(1);
        int[] at = new int[2];
        row.getLocationInWindow(at);
        windowTap(list, at[0] + row.getWidth() / 2f, at[1] + row.getHeight() / 2f);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        ReaderActivity activity = Robolectric.buildActivity(ReaderActivity.class, org.robolectric.Shadows.shadowOf(app).getNextStartedActivity()).setup().get();
        WelvaNoFragment fragment = (WelvaNoFragment) activity.getSupportFragmentManager().findFragmentByTag("WelvaNoFragment");
        ReaderView reader = fragment.getReaderBinding().readerPageView;
        ApiHost.settle(() -> reader.getMCurrentChapterItem() instanceof app.framework.common.ui.reader_group.UnlockPageItem);
        assertEquals(2, reader.getMCurrentChapterItem().getChapterId());
        // On the first open the guide to the tap zones covers the page; a tap closes it.
        windowTap(reader, reader.getWidth() / 2f, reader.getHeight() / 2f);
        ApiHost.settle(() -> !fragment.getReaderBinding().guideReader.guideReaderRoot.isShown());
        windowTap(reader, reader.getWidth() * 0.1f, reader.getHeight() / 2f);
        ApiHost.settle(() -> { reader.computeScroll(); return reader.getMCurrentChapterItem() instanceof ContentPageProvider; });
        assertTrue("chapter 1, not the cover: " + reader.getMCurrentChapterItem(), reader.getMCurrentChapterItem() instanceof ContentPageProvider);
        assertEquals("Chapter 1: The First Gate", ((ContentPageProvider) reader.getMCurrentChapterItem()).title);
    }

    /** J9: the account's cloud read log (book 101 at chapter 3) is offered on opening another chapter; accepting it jumps there. */
    @Test
    public void cloudReadLogIsOfferedAndAcceptingItOpensThatChapter() {
        ApiHost.login(server, "reader@mail.example");
        ReaderView reader = open("101", "1");
        WelvaNoFragment fragment = (WelvaNoFragment) ((ReaderActivity) reader.getContext()).getSupportFragmentManager().findFragmentByTag("WelvaNoFragment");
        ApiHost.settle(() -> fragment.getChildFragmentManager().findFragmentByTag("ReadLatestChapterDialog") != null);
        com.velnolor.app.ui.settings.CommonTwoDialog offer = (com.velnolor.app.ui.settings.CommonTwoDialog) fragment.getChildFragmentManager().findFragmentByTag("ReadLatestChapterDialog");
        assertTrue("the jump offer", offer != null);
        host.Screens.assertReadable(offer.getDialog().getWindow().getDecorView());
        offer.rightClickListener.invoke();
        ApiHost.settle(() -> reader.getMCurrentChapterItem().getChapterId() == 3 && settled(reader.getMCurrentChapterItem()));
        assertEquals(3, reader.getMCurrentChapterItem().getChapterId());
    }

    /** J9: the account's bookmarks of the book fill the bookmark list in the reader's drawer, newest first. */
    @Test
    public void bookmarksOfTheBookFillTheDrawerList() {
        ApiHost.login(server, "reader@mail.example");
        int user = group.deny.velnolor.injection.AppInjection.getCacheSize();
        androidx.sqlite.db.SupportSQLiteDatabase db = group.deny.velnolor.injection.AppInjection.INSTANCE.getCoreStore().localStore.holder.database.getOpenHelper().getWritableDatabase();
        String insert = "insert into bookmark (bookId, userId, chapterId, chapterPosition, indexPosition, chapterTitle, markDesc, createTime) values (?, ?, ?, ?, ?, ?, ?, ?)";
        db.execSQL(insert, new Object[] {101, user, 1, 0, 0, "Chapter 1", "The harbour at dusk", 1000L});
        db.execSQL(insert, new Object[] {101, user, 2, 40, 0, "Chapter 2: A Ship Without Lights", "At the third bell", 2000L});
        db.execSQL(insert, new Object[] {102, user, 1, 0, 0, "Another book", "Elsewhere", 3000L});
        // Paid chapter 3 is unlocked on this device; the contents show it so (chapter 4 stays locked).
        db.execSQL("insert into subscribe (userId, bookId, chapterId, entire) values (?, ?, ?, ?)", new Object[] {user, 101, 3, 0});
        // Built with its io work awaited: the unlocked ids come before the page subscribes.
        ReaderView reader = host.IoAtOnce.during(() -> open("101", "2"));
        WelvaNoFragment fragment = (WelvaNoFragment) ((ReaderActivity) reader.getContext()).getSupportFragmentManager().findFragmentByTag("WelvaNoFragment");
        // The lock icon of a contents row: the day theme's rows have the day icons (and colours, on the white drawer).
        java.util.function.IntFunction<String> lockOf = position -> {
            android.widget.ImageView vip = fragment.getMAdapter().getView(position, null, fragment.getReaderBinding().catalogList).findViewById(com.velnolor.app.R.id.reader_index_vip);
            return reader.getResources().getResourceEntryName(org.robolectric.Shadows.shadowOf(vip.getDrawable()).getCreatedFromResId());
        };
        ApiHost.settle(() -> fragment.getMAdapter().getCount() == 4 && lockOf.apply(2).equals("ic_unlock_vip"));
        assertEquals("chapter 3 unlocked in the contents", "ic_unlock_vip", lockOf.apply(2));
        assertEquals("chapter 4 locked", "ic_lock_vip", lockOf.apply(3));
        ApiHost.settle(() -> !fragment.getMBookmarkAdapter().getData().isEmpty());
        java.util.List<app.model.BookmarkItem> marks = fragment.getMBookmarkAdapter().getData();
        assertEquals("book 101's two bookmarks: " + marks, 2, marks.size());
        assertEquals("At the third bell", marks.get(0).content);
        assertEquals(1, marks.get(1).getChapterId());
        // A long press offers to remove the bookmark; confirming takes it off the list.
        new app.framework.common.ui.reader_group.ReaderCallbacks(fragment).onItemLongClick(fragment.getMBookmarkAdapter(), reader, 0);
        ApiHost.settle(() -> fragment.getChildFragmentManager().findFragmentByTag("BookmarkDialog") != null);
        ((com.velnolor.app.ui.settings.CommonTwoDialog) fragment.getChildFragmentManager().findFragmentByTag("BookmarkDialog")).rightClickListener.invoke();
        ApiHost.settle(() -> fragment.getMBookmarkAdapter().getData().size() == 1);
        assertEquals("the older one stays", 1, fragment.getMBookmarkAdapter().getData().get(0).getChapterId());
    }

    /** J9: the "more" menu's bookmark entry stores a bookmark of the page, which the drawer's bookmark list then shows. */
    @Test
    public void bookmarkAddedFromTheMoreMenuShowsInTheDrawer() {
        ApiHost.login(server, "newcomer@mail.example");
        ReaderView reader = open("102", "1");
        WelvaNoFragment fragment = (WelvaNoFragment) ((ReaderActivity) reader.getContext()).getSupportFragmentManager().findFragmentByTag("WelvaNoFragment");
        fragment.getReaderBinding().readerToolbar.getMenu().performIdentifierAction(com.velnolor.app.R.id.more, 0);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        host.Screens.tap(fragment.getMPopupView().getPopupWindow().getContentView().findViewById(com.velnolor.app.R.id.reader_menu_more_bookmark));
        ApiHost.settle(() -> !fragment.getMBookmarkAdapter().getData().isEmpty());
        assertEquals("the new bookmark: " + fragment.getMBookmarkAdapter().getData(), 1, fragment.getMBookmarkAdapter().getData().size());
        assertEquals(1, fragment.getMBookmarkAdapter().getData().get(0).getChapterId());
        // The drawer opens at its bookmarks: the Bookmarks tab is marked, drawn unlike the contents tab.
        android.widget.TextView marks = fragment.getReaderBinding().tableMark, contents = fragment.getReaderBinding().tableContent;
        assertTrue(String.format("bookmarks tab #%08x, contents tab #%08x", marks.getCurrentTextColor(), contents.getCurrentTextColor()),
                marks.isSelected() && marks.getCurrentTextColor() != contents.getCurrentTextColor());
    }

    /**
     * J9: a book left at chapter 1 (the account's cloud log had it at chapter 2) reopens there as the shelf
     * opens it (no chapter), and the cloud log no longer offers chapter 2 (its read record was sent).
     */
    @Test
    public void bookLeftAtAChapterReopensThere() {
        ApiHost.login(server, "reader@mail.example");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReaderActivity.class).putExtra("book_id", "102").putExtra("chapter_id", "1");
        org.robolectric.android.controller.ActivityController<ReaderActivity> left = Robolectric.buildActivity(ReaderActivity.class, intent).setup();
        ReaderView first = ((WelvaNoFragment) left.get().getSupportFragmentManager().findFragmentByTag("WelvaNoFragment")).getReaderBinding().readerPageView;
        ApiHost.settle(() -> settled(first.getMCurrentChapterItem()));
        left.pause().stop().destroy();
        ApiHost.settle(() -> server.readChapterOf("reader@mail.example", 102) == 1);
        ReaderView reader = open("102", "0");
        WelvaNoFragment fragment = (WelvaNoFragment) ((ReaderActivity) reader.getContext()).getSupportFragmentManager().findFragmentByTag("WelvaNoFragment");
        ApiHost.settle(() -> fragment.getChildFragmentManager().findFragmentByTag("ReadLatestChapterDialog") != null);
        assertEquals(1, reader.getMCurrentChapterItem().getChapterId());
        assertEquals("no offer to jump to chapter 2", null, fragment.getChildFragmentManager().findFragmentByTag("ReadLatestChapterDialog"));
    }

    /** The "more" menu's report: an issue type and a description submitted reach the server as the chapter's error report. */
    @Test
    public void reportedChapterIssueReachesTheServer() {
        ApiHost.login(server, "reader@mail.example");
        ReaderView reader = open("101", "2");
        WelvaNoFragment fragment = (WelvaNoFragment) ((ReaderActivity) reader.getContext()).getSupportFragmentManager().findFragmentByTag("WelvaNoFragment");
        // The toolbar's "more" item opens the menu as a user's tap does.
        fragment.getReaderBinding().readerToolbar.getMenu().performIdentifierAction(com.velnolor.app.R.id.more, 0);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        host.Screens.tap(fragment.getMPopupView().getPopupWindow().getContentView().findViewById(com.velnolor.app.R.id.reader_menu_more_report));
        ApiHost.settle(() -> fragment.getChildFragmentManager().findFragmentByTag("IssueReportDialog") != null);
        IssueReportDialog dialog = (IssueReportDialog) fragment.getChildFragmentManager().findFragmentByTag("IssueReportDialog");
        app.databinding.IssueReportFragBinding form = dialog.binding;
        form.issueTypeGroup.check(com.velnolor.app.R.id.report_issue_type_2);
        form.issueContent.setText("Two lines are repeated");
        host.Screens.tap(form.submit);
        ApiHost.settle(() -> !server.chapterErrors.isEmpty());
        assertEquals(1, server.chapterErrors.size());
        java.util.Map<String, Object> report = server.chapterErrors.get(0);
        assertEquals("101", report.get("book_id"));
        assertEquals("2", report.get("chapter_id"));
        assertEquals("2", report.get("feed_type"));
        assertEquals("Two lines are repeated", report.get("feed_content"));
    }

    /**
     * J9 after log-out, as a guest: a free chapter loads and "add to library" (with its AppsFlyer
     * event) puts the book on the shelf; none of the calls ends the app.
     */
    @Test
    public void afterLogOutAGuestReadsAFreeChapterAndShelvesTheBook() {
        ApiHost.login(server, "reader@mail.example");
        com.velnolor.app.ui.login.LoginActivityTest.logOut();
        java.util.List<Throwable> ended = new java.util.ArrayList<>();
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(ended::add);
        ReaderView reader = open("105", "1");
        assertTrue("the free chapter's text: " + reader.getMCurrentChapterItem(), reader.getMCurrentChapterItem() instanceof ContentPageProvider);
        WelvaNoFragment fragment = (WelvaNoFragment) ((ReaderActivity) reader.getContext()).getSupportFragmentManager().findFragmentByTag("WelvaNoFragment");
        fragment.addToWishlist();
        ApiHost.settle(() -> onShelf(105));
        assertTrue("book 105 on the guest's shelf", onShelf(105));
        ApiHost.settle(() -> !ended.isEmpty());
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(null);
        assertEquals("nothing ended the app", "[]", ended.toString());
    }

    /** J9: a reader link with auto_add_library=true puts a book that isn't on the shelf there. */
    @Test
    public void linkWithAutoAddPutsTheBookOnTheShelf() {
        ApiHost.login(server, "reader@mail.example");
        assertFalse(onShelf(102));
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://app.example/novel/read/102/1?auto_add_library=true"));
        Robolectric.buildActivity(ReaderActivity.class, link).setup();
        ApiHost.settle(() -> onShelf(102));
        assertTrue("book 102 on the shelf", onShelf(102));
    }

    private static boolean onShelf(int bookId) {
        java.util.List<?> shelf = (java.util.List<?>) group.deny.velnolor.injection.AppInjection.getBookshelfRepository().getBookShelf().blockingFirst();
        return shelf.stream().anyMatch(row -> ((app.model.ExtendBookShelf) row).bookShelf.bookId == bookId);
    }
}

/*
 * Holds constant lookup data for the action dialogs. The map keys come from getSimpleName, so
 * renaming a fragment class changes its key. The genre value contains a %s placeholder, which
 * makes it a format pattern rather than a finished name.
 */
package com.velnolor.app.view.actiondialog;

import app.framework.common.ui.reader_group.WelvaNoFragment;

import com.velnolor.app.ui.genre.more.GenreMoreFragment;
import com.velnolor.app.ui.home.HomeFragment;
import com.velnolor.app.ui.library.LibraryFragment;
import com.velnolor.app.ui.mine.MineFragment;
import com.velnolor.app.ui.payment.PaymentFragment;
import com.velnolor.app.ui.ranking.RankingFragment;
import com.velnolor.app.ui.rewards.RewardsFragment;

import java.util.Map;

import kotlin.Pair;

/**
 * Has only static members, so it serves purely as a holder and is never instantiated.
 */
public abstract class PageNames {
    // fragment simple class name -> page name used by the action dialogs
    public static final Map pageNames = kotlin.collections.MapsKt.mapOf(new Pair(WelvaNoFragment.class.getSimpleName(), "reader"), new Pair(PaymentFragment.class.getSimpleName(), "pay"), new Pair(GenreMoreFragment.class.getSimpleName(), "genre-%s"), new Pair(RankingFragment.class.getSimpleName(), "ranking"), new Pair(RewardsFragment.class.getSimpleName(), "lottery"), new Pair(LibraryFragment.class.getSimpleName(), "bookshelf"), new Pair(HomeFragment.class.getSimpleName(), "store"), new Pair(MineFragment.class.getSimpleName(), "mine"));
    /**
     * Tab names; apart from "APP", each one also appears as a value in pageNames.
     */
    public static final String[] tabNames = {"APP", "mine", "store", "ranking", "bookshelf"};
}

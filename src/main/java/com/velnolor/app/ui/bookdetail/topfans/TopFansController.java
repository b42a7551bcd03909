/*
 * Builds the Epoxy models for the top-fans list from a list of BookReward. Fans ranked below 4 are
 * gathered into one TopFansTopItemModel_, and each other fan gets its own TopFansItemModel_, in
 * the order of the input list.
 */
package com.velnolor.app.ui.bookdetail.topfans;

import com.airbnb.epoxy.TypedEpoxyController;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.model.BookReward;

public final class TopFansController extends TypedEpoxyController {
    /**
     * The untyped override forwards to the typed one, so its argument must be a List of BookReward
     * or null.
     */
    @Override
    public void buildModels(Object t) {
        buildModels((List) t);
    }

    public void buildModels(List<BookReward> list) {
        int i;
        List arrayList = new ArrayList();
        List topList = arrayList;
        List arrayList2 = new ArrayList();
        List normalList = arrayList2;
        // The top three fans share one model, the rest get one model each
        if (list != null) {
            i = 0;
            // Ranks are taken as given and not sorted, so each group keeps the order of the input
            // list.
            for (BookReward bookReward : list) {
                int i2 = i + 1;
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                BookReward bookReward2 = (BookReward) bookReward;
                if (bookReward2.rank < 4) {
                    topList.add(bookReward2);
                } else {
                    normalList.add(bookReward2);
                }
                i = i2;
            }
        }
        // A null list leaves both groups empty and builds no models.
        if (topList.size() > 0) {
            TopFansTopItemModel_ topFansTopItemModel_ = new TopFansTopItemModel_();
            // The id carries the group's size, for example "topFansItem 3" for three top fans, so
            // a change in group size yields a different model id.
            topFansTopItemModel_.id((CharSequence) "topFansItem ".concat(String.valueOf(topList.size())));
            // show() runs the model's onMutation check; a new model is already shown.
            topFansTopItemModel_.show();
            topFansTopItemModel_.topList = topList;
            add(topFansTopItemModel_);
        }
        if (normalList.size() > 0) {
            i = 0;
            for (Object bookReward3 : normalList) {
                int i3 = i + 1;
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                BookReward bookReward4 = (BookReward) bookReward3;
                TopFansItemModel_ topFansItemModel_ = new TopFansItemModel_();
                // Each row's id comes from the reward's id, so those ids must be distinct for
                // Epoxy to tell the rows apart.
                topFansItemModel_.id((CharSequence) "topFansItem ".concat(String.valueOf(bookReward4.id)));
                topFansItemModel_.show();
                topFansItemModel_.bookReward = bookReward4;
                add(topFansItemModel_);
                i = i3;
            }
        }
    }
}

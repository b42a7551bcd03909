/*
 * Supplies per-child spacing for RecyclerView lists through one ItemDecoration whose integer mode,
 * fixed at construction, picks one spacing recipe inside getItemOffsets. Many modes look up the
 * Epoxy model bound at the child's adapter position and choose offsets by model type; the rest use
 * only the adapter position or the grid span count. Grid and two-column recipes split each gap
 * between neighbours and keep the outer edges wider, using a column taken from a model's index or
 * realPos field, or from the adapter position. Every value passes through ScreenUtils.dpToPx or
 * dpToPxInt and ends up as an int. Modes that call the superclass start from an all-zero rect; in
 * the others, any side the chosen branch doesn't write keeps the value rect arrived with.
 */
package app.framework.common.ui.reader_group.extra;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.CarouselModel_;
import com.airbnb.epoxy.EpoxyControllerAdapter;
import app.framework.common.ui.reader_group.payment.epoxy_models.ReaderPaymentBannerModel;
import app.framework.common.ui.reader_group.payment.epoxy_models.PaymentRowModel;
import app.framework.common.ui.reader_group.payment.epoxy_models.PaymentSummaryModel;
import app.framework.common.ui.reader_group.payment.epoxy_models.ReaderPaymentSkuDialogItemModel;
import app.framework.common.ui.reader_group.payment.epoxy_models.PaymentTitleModel;
import com.velnolor.app.ui.bookdetail.epoxy_models.BookGridModel;
import com.velnolor.app.ui.genre.epoxy_models.GenreItemModel;
import com.velnolor.app.ui.home.epoxy_models.HomeTripleModel;
import com.velnolor.app.ui.home.epoxy_models.HomeQuadModel;
import com.velnolor.app.ui.home.epoxy_models.HomeTitleModel;
import com.velnolor.app.ui.home.epoxy_models.HomeMoreModel;
import com.velnolor.app.ui.home.epoxy_models.BookListLiteItemModel;
import com.velnolor.app.ui.home.epoxy_models.RankCatalogItemModel;
import com.velnolor.app.ui.home.epoxy_models.TopicStreamerItemModel;
import com.velnolor.app.ui.home.epoxy_models.HomeBannerItemModel;
import com.velnolor.app.ui.payment.epoxy_models.PaymentSectionModel;
import com.velnolor.app.ui.payment.epoxy_models.PaymentDividerModel;
import com.velnolor.app.ui.payment.epoxy_models.PaymentBannerModel;
import com.velnolor.app.ui.payment.epoxy_models.PaymentFooterModel;
import com.velnolor.app.ui.payment.epoxy_models.PaymentSubtitleModel;
import com.velnolor.app.ui.payment.epoxy_models.PaymentFooterCardModel;
import com.velnolor.app.ui.search.SearchBookByNameItem_;
import com.velnolor.app.ui.vip.epoxy_models.VipPrivilegeGridItemModel;

import app.book.db.ScreenUtils;

/**
 * Item offsets for the app's lists; {@link #mode} selects which list layout is applied.
 */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Chooses the branch of getItemOffsets for every child this decoration sees. Values 0 through
     * 22 have their own case, and any other value falls to the default case.
     */
    public final int mode;

    /**
     * Stores the mode as given, with no range check. An unknown value is not rejected; it gets the
     * default case's offsets.
     */
    public SpacingItemDecoration(int mode) {
        this.mode = mode;
    }

    /**
     * Picks reader payment offsets by model type. super runs first so every side starts at zero. A
     * negative position keeps that zero rect, and an adapter that is not EpoxyControllerAdapter gets an explicitly
     * emptied rect.
     */
    private void applyPaymentOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(rect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) {
            return;
        }
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (adapter instanceof EpoxyControllerAdapter) {
            EpoxyModel<?> model = ((EpoxyControllerAdapter) adapter).getModelAtPosition(position);
            // Banner rows get 20 on both sides and 6 below, and keep the zero top from super.
            if (model instanceof ReaderPaymentBannerModel) {
                float side = 20;
                rect.left = (int) ScreenUtils.dpToPx(side);
                rect.right = (int) ScreenUtils.dpToPx(side);
                rect.bottom = (int) ScreenUtils.dpToPx(6);
            } else if (model instanceof ReaderPaymentSkuDialogItemModel) {
                // Compares the adapter position, not the item's rank among dialog items. If any
                // other model sits at position 0, no dialog item gets the 6 top; every one gets 2
                // instead.
                if (position == 0) {
                    rect.top = (int) ScreenUtils.dpToPx(6);
                    float side = 16;
                    rect.left = (int) ScreenUtils.dpToPx(side);
                    rect.right = (int) ScreenUtils.dpToPx(side);
                } else {
                    rect.top = (int) ScreenUtils.dpToPx(2);
                    float side = 16;
                    rect.left = (int) ScreenUtils.dpToPx(side);
                    rect.right = (int) ScreenUtils.dpToPx(side);
                }
            } else if (model instanceof PaymentFooterModel || model instanceof PaymentDividerModel) {
                // Only the bottom is written, so footer and divider rows keep zero sides and top
                // and span the full width.
                rect.bottom = (int) ScreenUtils.dpToPx(6);
            } else if (model instanceof PaymentSummaryModel) {
                // The summary branch and the title branch write identical rects: top 4, sides 20,
                // bottom 8.
                rect.top = (int) ScreenUtils.dpToPx(4);
                float side = 20;
                rect.left = (int) ScreenUtils.dpToPx(side);
                rect.right = (int) ScreenUtils.dpToPx(side);
                rect.bottom = (int) ScreenUtils.dpToPx(8);
            } else if (model instanceof PaymentTitleModel) {
                rect.top = (int) ScreenUtils.dpToPx(4);
                float side = 20;
                rect.left = (int) ScreenUtils.dpToPx(side);
                rect.right = (int) ScreenUtils.dpToPx(side);
                rect.bottom = (int) ScreenUtils.dpToPx(8);
            } else if (model instanceof PaymentRowModel) {
                // Rows are asymmetric, with 20 on the left and 14 on the right. Top and bottom
                // stay zero, so stacked rows touch vertically.
                rect.left = (int) ScreenUtils.dpToPx(20);
                rect.right = (int) ScreenUtils.dpToPx(14);
            } else {
                // Any model not matched above, including one of an unrelated type, gets this
                // fallback card spacing instead of an empty rect.
                float side = 20;
                rect.left = (int) ScreenUtils.dpToPx(side);
                rect.right = (int) ScreenUtils.dpToPx(side);
                rect.top = (int) ScreenUtils.dpToPx(8);
                rect.bottom = (int) ScreenUtils.dpToPx(10);
            }
        } else {
            rect.setEmpty();
        }
    }

    /**
     * Mode 1 stacks full-width items with equal gaps. Every item gets 20 on the left, right and
     * bottom, and only position 0 also gets a top. Between two items there is therefore exactly
     * one 20 gap, and the list has 20 at both its top and its bottom.
     */
    private void applyUniformOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(rect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // Computed through dpToPxInt once and reused for all four sides, so every side gets the
        // same integer.
        int spacing = ScreenUtils.dpToPxInt(20);
        if (position == 0) {
            rect.top = spacing;
        }
        rect.bottom = spacing;
        rect.left = spacing;
        rect.right = spacing;
    }

    /**
     * Mode 2 lays out a four-column grid of book models. Unlike most helpers it does not call
     * super, so a negative position, an adapter that is not EpoxyControllerAdapter, or a model of
     * any other type leaves rect exactly as received.
     */
    private static void applyGenreGridOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (position >= 0 && adapter instanceof EpoxyControllerAdapter) {
            EpoxyModel<?> model = ((EpoxyControllerAdapter) adapter).getModelAtPosition(position);
            if (model instanceof BookGridModel) {
                // The column comes from the model's own index, not the adapter position, so
                // headers or other rows placed before the grid don't shift the columns. A negative
                // index gives a negative remainder that no branch matches, so rect is left
                // untouched.
                int column = ((BookGridModel) model).index % 4;
                if (column != 0) {
                    if (column != 1) {
                        if (column != 2) {
                            if (column == 3) {
                                rect.set((int) ScreenUtils.dpToPx(2), 0, (int) ScreenUtils.dpToPx(20), (int) ScreenUtils.dpToPx(16));
                            }
                        } else {
                            rect.set((int) ScreenUtils.dpToPx(8), 0, (int) ScreenUtils.dpToPx(14), (int) ScreenUtils.dpToPx(16));
                        }
                    } else {
                        rect.set((int) ScreenUtils.dpToPx(14), 0, (int) ScreenUtils.dpToPx(8), (int) ScreenUtils.dpToPx(16));
                    }
                } else {
                    // The four columns use left/right pairs 20/2, 14/8, 8/14 and 2/20 (before
                    // dpToPx). Every pair sums to 22, so all cells get the same width. Each inner
                    // gap is 2+14, 8+8 or 14+2, which is 16, and the outer edges are 20. The
                    // bottom of 16 separates rows.
                    rect.set((int) ScreenUtils.dpToPx(20), 0, (int) ScreenUtils.dpToPx(2), (int) ScreenUtils.dpToPx(16));
                }
            }
        }
    }

    /**
     * Mode 3 gives every item 20 on the right and bottom; left and top stay zero from super. Mode
     * 21 does the same thing inline.
     */
    private void applyRightBottomOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(rect, view, parent, state);
        // The chained assignment sets bottom first and then copies that same int into right, so
        // both sides always match.
        rect.right = rect.bottom = (int) ScreenUtils.dpToPx(20.0F);
    }

    /**
     * RecyclerView calls this for each child during layout and uses rect as the space around the
     * child. Each case writes rect and then returns, so no case falls through into the next.
     */
    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        switch (mode) {
            case 0:
                applyPaymentOffsets(rect, view, parent, state);
                return;
            case 1:
                applyUniformOffsets(rect, view, parent, state);
                return;
            case 2:
                applyGenreGridOffsets(rect, view, parent, state);
                return;
            case 3:
                applyRightBottomOffsets(rect, view, parent, state);
                return;
            case 4:
                {
                    // These are the mixed-feed offsets, and the first matching model type wins.
                    // Unlisted models, adapters that are not EpoxyControllerAdapter and negative positions all get an
                    // empty rect.
                    int position = parent.getChildAdapterPosition(view);
                    RecyclerView.Adapter<?> adapter = parent.getAdapter();
                    if (adapter instanceof EpoxyControllerAdapter && position >= 0) {
                        EpoxyModel<?> model = ((EpoxyControllerAdapter) adapter).getModelAtPosition(position);
                        if (model instanceof TopicStreamerItemModel) {
                            // Even and odd realPos values form a two-column pair. Even items get
                            // 20 on the left and 10 on the right, odd items 10 and 20, so the
                            // shared gap is 10+10 = 20 and both cells take 30 in total. The top of
                            // 16 separates rows.
                            if (((TopicStreamerItemModel) model).realPos % 2 == 0) {
                                rect.set((int) ScreenUtils.dpToPx(20), (int) ScreenUtils.dpToPx(16), (int) ScreenUtils.dpToPx(10), 0);
                            } else {
                                rect.set((int) ScreenUtils.dpToPx(10), (int) ScreenUtils.dpToPx(16), (int) ScreenUtils.dpToPx(20), 0);
                            }
                        } else if (model instanceof BookListLiteItemModel) {
                            // The same pairing with a narrower gap: 20/8 for even and 8/20 for
                            // odd, giving an inner gap of 16 and 28 per cell.
                            if (((BookListLiteItemModel) model).realPos % 2 == 0) {
                                rect.set((int) ScreenUtils.dpToPx(20), (int) ScreenUtils.dpToPx(16), (int) ScreenUtils.dpToPx(8), 0);
                            } else {
                                rect.set((int) ScreenUtils.dpToPx(8), (int) ScreenUtils.dpToPx(16), (int) ScreenUtils.dpToPx(20), 0);
                            }
                        } else if (model instanceof HomeTitleModel) {
                            // Title and "more" rows get only a top of 12 and zero sides, so they
                            // run the full width above a grid section.
                            rect.set(0, (int) ScreenUtils.dpToPx(12), 0, 0);
                        } else if (model instanceof HomeMoreModel) {
                            rect.set(0, (int) ScreenUtils.dpToPx(12), 0, 0);
                        } else if (model instanceof HomeTripleModel) {
                            // A three-column split keyed on the model's index. A negative
                            // remainder falls to the else branch, so it is treated like column 2.
                            int column = ((HomeTripleModel) model).index % 3;
                            if (column == 0) {
                                // The three columns use left/right pairs 20/6.667, 13.333/13.333
                                // and 6.667/20. Each pair sums to 26.667, so the columns are equal
                                // width. The inner gaps are 6.667+13.333 = 20, matching the 20
                                // outer edges, and 3 × 26.667 = 80 accounts for the two edges and
                                // two gaps.
                                rect.set((int) ScreenUtils.dpToPx(20), (int) ScreenUtils.dpToPx(12), (int) ScreenUtils.dpToPx(6.6666665F), 0);
                            } else if (column == 1) {
                                rect.set((int) ScreenUtils.dpToPx(13.333333F), (int) ScreenUtils.dpToPx(12), (int) ScreenUtils.dpToPx(13.333333F),
                                        0);
                            } else {
                                rect.set((int) ScreenUtils.dpToPx(6.6666665F), (int) ScreenUtils.dpToPx(12), (int) ScreenUtils.dpToPx(20), 0);
                            }
                        } else if (model instanceof HomeQuadModel) {
                            // The same four-column split as mode 2's book grid (20/2, 14/8, 8/14,
                            // 2/20), with a top of 12 instead of a bottom of 16. A negative
                            // remainder matches no branch and leaves rect unchanged.
                            int column = ((HomeQuadModel) model).index % 4;
                            if (column != 0) {
                                if (column != 1) {
                                    if (column != 2) {
                                        if (column == 3) {
                                            rect.set((int) ScreenUtils.dpToPx(2.0F), (int) ScreenUtils.dpToPx(12), (int) ScreenUtils.dpToPx(20), 0);
                                        }
                                    } else {
                                        rect.set((int) ScreenUtils.dpToPx(8), (int) ScreenUtils.dpToPx(12), (int) ScreenUtils.dpToPx(14.0F), 0);
                                    }
                                } else {
                                    rect.set((int) ScreenUtils.dpToPx(14.0F), (int) ScreenUtils.dpToPx(12), (int) ScreenUtils.dpToPx(8), 0);
                                }
                            } else {
                                rect.set((int) ScreenUtils.dpToPx(20), (int) ScreenUtils.dpToPx(12), (int) ScreenUtils.dpToPx(2.0F), 0);
                            }
                        } else if (model instanceof HomeBannerItemModel) {
                            float side = 14;
                            // Banner items get 14 on both sides and no vertical spacing.
                            rect.set((int) ScreenUtils.dpToPx(side), 0, (int) ScreenUtils.dpToPx(side), 0);
                        } else if (model instanceof RankCatalogItemModel) {
                            // Rank catalog items get only a top of 8. Modes 7 and 10 have no such
                            // branch, so there these items fall to the empty rect.
                            rect.set(0, (int) ScreenUtils.dpToPx(8), 0, 0);
                        } else {
                            rect.setEmpty();
                        }
                    } else {
                        rect.setEmpty();
                    }
                    return;
                }
            case 5:
                {
                    // Mode 5 is a two-column genre grid keyed on the model's position field. Even
                    // items get 20/7 and odd items 7/20, so the inner gap is 14, with a top of 8
                    // and a bottom of 12. No super call and no else branch: any other model, a
                    // negative position or a non-Epoxy adapter leaves rect as received.
                    int position = parent.getChildAdapterPosition(view);
                    RecyclerView.Adapter<?> adapter = parent.getAdapter();
                    if (adapter instanceof EpoxyControllerAdapter && position >= 0) {
                        EpoxyModel<?> model = ((EpoxyControllerAdapter) adapter).getModelAtPosition(position);
                        if (model instanceof GenreItemModel) {
                            if (((GenreItemModel) model).position % 2 == 0) {
                                rect.set((int) ScreenUtils.dpToPx(20), (int) ScreenUtils.dpToPx(8), (int) ScreenUtils.dpToPx(7),
                                        (int) ScreenUtils.dpToPx(12));
                            } else {
                                rect.set((int) ScreenUtils.dpToPx(7), (int) ScreenUtils.dpToPx(8), (int) ScreenUtils.dpToPx(20),
                                        (int) ScreenUtils.dpToPx(12));
                            }
                        }
                    }
                    return;
                }
            case 6:
                {
                    // Mode 6 matches mode 4 branch for branch, except that four-column quad items
                    // get a top of 16 instead of 12.
                    int position = parent.getChildAdapterPosition(view);
                    RecyclerView.Adapter<?> adapter = parent.getAdapter();
                    if (adapter instanceof EpoxyControllerAdapter && position >= 0) {
                        EpoxyModel<?> model = ((EpoxyControllerAdapter) adapter).getModelAtPosition(position);
                        if (model instanceof TopicStreamerItemModel) {
                            if (((TopicStreamerItemModel) model).realPos % 2 == 0) {
                                rect.set((int) ScreenUtils.dpToPx(20), (int) ScreenUtils.dpToPx(16), (int) ScreenUtils.dpToPx(10), 0);
                            } else {
                                rect.set((int) ScreenUtils.dpToPx(10), (int) ScreenUtils.dpToPx(16), (int) ScreenUtils.dpToPx(20), 0);
                            }
                        } else if (model instanceof BookListLiteItemModel) {
                            if (((BookListLiteItemModel) model).realPos % 2 == 0) {
                                rect.set((int) ScreenUtils.dpToPx(20), (int) ScreenUtils.dpToPx(16), (int) ScreenUtils.dpToPx(8), 0);
                            } else {
                                rect.set((int) ScreenUtils.dpToPx(8), (int) ScreenUtils.dpToPx(16), (int) ScreenUtils.dpToPx(20), 0);
                            }
                        } else if (model instanceof HomeTitleModel) {
                            rect.set(0, (int) ScreenUtils.dpToPx(12), 0, 0);
                        } else if (model instanceof HomeMoreModel) {
                            rect.set(0, (int) ScreenUtils.dpToPx(12), 0, 0);
                        } else if (model instanceof HomeTripleModel) {
                            int column = ((HomeTripleModel) model).index % 3;
                            if (column == 0) {
                                rect.set((int) ScreenUtils.dpToPx(20), (int) ScreenUtils.dpToPx(12), (int) ScreenUtils.dpToPx(6.6666665F), 0);
                            } else if (column == 1) {
                                rect.set((int) ScreenUtils.dpToPx(13.333333F), (int) ScreenUtils.dpToPx(12), (int) ScreenUtils.dpToPx(13.333333F),
                                        0);
                            } else {
                                rect.set((int) ScreenUtils.dpToPx(6.6666665F), (int) ScreenUtils.dpToPx(12), (int) ScreenUtils.dpToPx(20), 0);
                            }
                        } else if (model instanceof HomeQuadModel) {
                            int column = ((HomeQuadModel) model).index % 4;
                            if (column != 0) {
                                if (column != 1) {
                                    if (column != 2) {
                                        if (column == 3) {
                                            rect.set((int) ScreenUtils.dpToPx(2.0F), (int) ScreenUtils.dpToPx(16), (int) ScreenUtils.dpToPx(20), 0);
                                        }
                                    } else {
                                        rect.set((int) ScreenUtils.dpToPx(8), (int) ScreenUtils.dpToPx(16), (int) ScreenUtils.dpToPx(14.0F), 0);
                                    }
                                } else {
                                    rect.set((int) ScreenUtils.dpToPx(14.0F), (int) ScreenUtils.dpToPx(16), (int) ScreenUtils.dpToPx(8), 0);
                                }
                            } else {
                                rect.set((int) ScreenUtils.dpToPx(20), (int) ScreenUtils.dpToPx(16), (int) ScreenUtils.dpToPx(2.0F), 0);
                            }
                        } else if (model instanceof HomeBannerItemModel) {
                            float side = 14;
                            rect.set((int) ScreenUtils.dpToPx(side), 0, (int) ScreenUtils.dpToPx(side), 0);
                        } else if (model instanceof RankCatalogItemModel) {
                            rect.set(0, (int) ScreenUtils.dpToPx(8), 0, 0);
                        } else {
                            rect.setEmpty();
                        }
                    } else {
                        rect.setEmpty();
                    }
                    return;
                }
            case 7:
                {
                    // Modes 7 and 10 are identical. Both follow mode 4 but have no rank catalog
                    // branch, so those items get an empty rect here.
                    int position = parent.getChildAdapterPosition(view);
                    RecyclerView.Adapter<?> adapter = parent.getAdapter();
                    if (adapter instanceof EpoxyControllerAdapter && position >= 0) {
                        EpoxyModel<?> model = ((EpoxyControllerAdapter) adapter).getModelAtPosition(position);
                        if (model instanceof TopicStreamerItemModel) {
                            if (((TopicStreamerItemModel) model).realPos % 2 == 0) {
                                rect.set((int) ScreenUtils.dpToPx(20), (int) ScreenUtils.dpToPx(16), (int) ScreenUtils.dpToPx(10), 0);
                            } else {
                                rect.set((int) ScreenUtils.dpToPx(10), (int) ScreenUtils.dpToPx(16), (int) ScreenUtils.dpToPx(20), 0);
                            }
                        } else if (model instanceof BookListLiteItemModel) {
                            if (((BookListLiteItemModel) model).realPos % 2 == 0) {
                                rect.set((int) ScreenUtils.dpToPx(20), (int) ScreenUtils.dpToPx(16), (int) ScreenUtils.dpToPx(8), 0);
                            } else {
                                rect.set((int) ScreenUtils.dpToPx(8), (int) ScreenUtils.dpToPx(16), (int) ScreenUtils.dpToPx(20), 0);
                            }
                        } else if (model instanceof HomeTitleModel) {
                            rect.set(0, (int) ScreenUtils.dpToPx(12), 0, 0);
                        } else if (model instanceof HomeMoreModel) {
                            rect.set(0, (int) ScreenUtils.dpToPx(12), 0, 0);
                        } else if (model instanceof HomeTripleModel) {
                            int column = ((HomeTripleModel) model).index % 3;
                            if (column == 0) {
                                rect.set((int) ScreenUtils.dpToPx(20), (int) ScreenUtils.dpToPx(12), (int) ScreenUtils.dpToPx(6.6666665F), 0);
                            } else if (column == 1) {
                                rect.set((int) ScreenUtils.dpToPx(13.333333F), (int) ScreenUtils.dpToPx(12), (int) ScreenUtils.dpToPx(13.333333F),
                                        0);
                            } else {
                                rect.set((int) ScreenUtils.dpToPx(6.6666665F), (int) ScreenUtils.dpToPx(12), (int) ScreenUtils.dpToPx(20), 0);
                            }
                        } else if (model instanceof HomeQuadModel) {
                            int column = ((HomeQuadModel) model).index % 4;
                            if (column != 0) {
                                if (column != 1) {
                                    if (column != 2) {
                                        if (column == 3) {
                                            rect.set((int) ScreenUtils.dpToPx(2.0F), (int) ScreenUtils.dpToPx(12), (int) ScreenUtils.dpToPx(20), 0);
                                        }
                                    } else {
                                        rect.set((int) ScreenUtils.dpToPx(8), (int) ScreenUtils.dpToPx(12), (int) ScreenUtils.dpToPx(14.0F), 0);
                                    }
                                } else {
                                    rect.set((int) ScreenUtils.dpToPx(14.0F), (int) ScreenUtils.dpToPx(12), (int) ScreenUtils.dpToPx(8), 0);
                                }
                            } else {
                                rect.set((int) ScreenUtils.dpToPx(20), (int) ScreenUtils.dpToPx(12), (int) ScreenUtils.dpToPx(2.0F), 0);
                            }
                        } else if (model instanceof HomeBannerItemModel) {
                            float side = 14;
                            rect.set((int) ScreenUtils.dpToPx(side), 0, (int) ScreenUtils.dpToPx(side), 0);
                        } else {
                            rect.setEmpty();
                        }
                    } else {
                        rect.setEmpty();
                    }
                    return;
                }
            case 8:
                {
                    // Mode 8 stacks full-width items: 14 at the top of position 0 only, 14 below
                    // every item, and 20 on both sides. Adjacent items are therefore separated by
                    // a single 14.
                    super.getItemOffsets(rect, view, parent, state);
                    if (parent.getChildAdapterPosition(view) == 0) {
                        rect.top = (int) ScreenUtils.dpToPx(14);
                    }
                    rect.bottom = (int) ScreenUtils.dpToPx(14);
                    float side = 20;
                    rect.left = (int) ScreenUtils.dpToPx(side);
                    rect.right = (int) ScreenUtils.dpToPx(side);
                    return;
                }
            case 9:
                // Mode 9 does not call super. When the position isn't 0, top is never written and
                // keeps the value rect arrived with. The other three sides are always set, with a
                // narrower 12 on the right than the 20 on the left.
                if (parent.getChildAdapterPosition(view) == 0) {
                    rect.top = (int) ScreenUtils.dpToPx(15);
                }
                rect.bottom = (int) ScreenUtils.dpToPx(15);
                rect.left = (int) ScreenUtils.dpToPx(20);
                rect.right = (int) ScreenUtils.dpToPx(12);
                return;
            case 10:
                {
                    // See mode 7; this case writes the same rects for the same models.
                    int position = parent.getChildAdapterPosition(view);
                    RecyclerView.Adapter<?> adapter = parent.getAdapter();
                    if (adapter instanceof EpoxyControllerAdapter && position >= 0) {
                        EpoxyModel<?> model = ((EpoxyControllerAdapter) adapter).getModelAtPosition(position);
                        if (model instanceof TopicStreamerItemModel) {
                            if (((TopicStreamerItemModel) model).realPos % 2 == 0) {
                                rect.set((int) ScreenUtils.dpToPx(20), (int) ScreenUtils.dpToPx(16), (int) ScreenUtils.dpToPx(10), 0);
                            } else {
                                rect.set((int) ScreenUtils.dpToPx(10), (int) ScreenUtils.dpToPx(16), (int) ScreenUtils.dpToPx(20), 0);
                            }
                        } else if (model instanceof BookListLiteItemModel) {
                            if (((BookListLiteItemModel) model).realPos % 2 == 0) {
                                rect.set((int) ScreenUtils.dpToPx(20), (int) ScreenUtils.dpToPx(16), (int) ScreenUtils.dpToPx(8), 0);
                            } else {
                                rect.set((int) ScreenUtils.dpToPx(8), (int) ScreenUtils.dpToPx(16), (int) ScreenUtils.dpToPx(20), 0);
                            }
                        } else if (model instanceof HomeTitleModel) {
                            rect.set(0, (int) ScreenUtils.dpToPx(12), 0, 0);
                        } else if (model instanceof HomeMoreModel) {
                            rect.set(0, (int) ScreenUtils.dpToPx(12), 0, 0);
                        } else if (model instanceof HomeTripleModel) {
                            int column = ((HomeTripleModel) model).index % 3;
                            if (column == 0) {
                                rect.set((int) ScreenUtils.dpToPx(20), (int) ScreenUtils.dpToPx(12), (int) ScreenUtils.dpToPx(6.6666665F), 0);
                            } else if (column == 1) {
                                rect.set((int) ScreenUtils.dpToPx(13.333333F), (int) ScreenUtils.dpToPx(12), (int) ScreenUtils.dpToPx(13.333333F),
                                        0);
                            } else {
                                rect.set((int) ScreenUtils.dpToPx(6.6666665F), (int) ScreenUtils.dpToPx(12), (int) ScreenUtils.dpToPx(20), 0);
                            }
                        } else if (model instanceof HomeQuadModel) {
                            int column = ((HomeQuadModel) model).index % 4;
                            if (column != 0) {
                                if (column != 1) {
                                    if (column != 2) {
                                        if (column == 3) {
                                            rect.set((int) ScreenUtils.dpToPx(2.0F), (int) ScreenUtils.dpToPx(12), (int) ScreenUtils.dpToPx(20), 0);
                                        }
                                    } else {
                                        rect.set((int) ScreenUtils.dpToPx(8), (int) ScreenUtils.dpToPx(12), (int) ScreenUtils.dpToPx(14.0F), 0);
                                    }
                                } else {
                                    rect.set((int) ScreenUtils.dpToPx(14.0F), (int) ScreenUtils.dpToPx(12), (int) ScreenUtils.dpToPx(8), 0);
                                }
                            } else {
                                rect.set((int) ScreenUtils.dpToPx(20), (int) ScreenUtils.dpToPx(12), (int) ScreenUtils.dpToPx(2.0F), 0);
                            }
                        } else if (model instanceof HomeBannerItemModel) {
                            float side = 14;
                            rect.set((int) ScreenUtils.dpToPx(side), 0, (int) ScreenUtils.dpToPx(side), 0);
                        } else {
                            rect.setEmpty();
                        }
                    } else {
                        rect.setEmpty();
                    }
                    return;
                }
            case 11:
                // Mode 11 writes the same offsets as the default case: 8 on the left and right,
                // and zero top and bottom from super.
                super.getItemOffsets(rect, view, parent, state);
                rect.right = ScreenUtils.dpToPxInt(8);
                rect.left = ScreenUtils.dpToPxInt(8);
                return;
            case 12:
                {
                    // Mode 12 works only with a GridLayoutManager. With any other layout manager
                    // the all-zero rect from super is kept.
                    super.getItemOffsets(rect, view, parent, state);
                    RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
                    if (layoutManager instanceof GridLayoutManager) {
                        // Spreads the inner spacing and both edge margins evenly over the grid's columns.
                        int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
                        // The column is the adapter position modulo the span count. This matches
                        // the visual column only when every item occupies one span.
                        int column = parent.getChildAdapterPosition(view) % spanCount;
                        float spacing = ScreenUtils.dpToPx(16.0F);
                        float edge = ScreenUtils.dpToPx(16.0F);
                        float columnF = column;
                        // totalSpacing is all horizontal space in a row, meaning the inner gaps
                        // plus both edges, and each cell takes totalSpacing / spanCount of it.
                        // With spanCount 3 and spacing = edge = S, totalSpacing is 4S, so each
                        // cell gets 4S/3.
                        float totalSpacing = (spanCount - 1) * spacing + edge * 2.0F;
                        float spanCountF = spanCount;
                        // Tracing spanCount 3 with spacing = edge = S: column 0 gives left S and
                        // right S/3, column 1 gives 2S/3 and 2S/3, and column 2 gives S/3 and S.
                        // Each adjacent right-plus-left pair is S/3 + 2S/3 = S, and the outer
                        // edges are S. The int casts truncate each side separately.
                        rect.left = (int) ((spacing - totalSpacing / spanCountF) * columnF + edge);
                        rect.right = (int) ((column + 1) * totalSpacing / spanCountF - columnF * spacing - edge);
                        // Every row, including the first, gets the same top of 16; no bottom is
                        // added.
                        rect.top = (int) ScreenUtils.dpToPx(16.0F);
                    }
                    return;
                }
            case 13:
                // Mode 13 leaves position 0 with the zero rect from super. Every later item gets
                // 20 sides and a top of 14, so the first item runs edge to edge.
                super.getItemOffsets(rect, view, parent, state);
                if (parent.getChildAdapterPosition(view) != 0) {
                    float side = 20;
                    rect.left = (int) ScreenUtils.dpToPx(side);
                    rect.right = (int) ScreenUtils.dpToPx(side);
                    rect.top = (int) ScreenUtils.dpToPx(14);
                }
                return;
            case 14:
                {
                    // Mode 14 picks payment-screen spacing by model type, with 24 sides for most
                    // cards. The order of the instanceof checks decides which branch a model
                    // reaches.
                    super.getItemOffsets(rect, view, parent, state);
                    int position = parent.getChildAdapterPosition(view);
                    // A negative position skips all lookups, and rect keeps the zeros from super.
                    if (position >= 0) {
                        RecyclerView.Adapter<?> adapter = parent.getAdapter();
                        if (adapter instanceof EpoxyControllerAdapter) {
                            EpoxyModel<?> model = ((EpoxyControllerAdapter) adapter).getModelAtPosition(position);
                            if (model instanceof PaymentSectionModel) {
                                // Section rows get a larger top (10) than bottom (4), so the space
                                // sits above each section heading.
                                rect.top = (int) ScreenUtils.dpToPx(10);
                                rect.bottom = (int) ScreenUtils.dpToPx(4);
                                float side = 20;
                                rect.left = (int) ScreenUtils.dpToPx(side);
                                rect.right = (int) ScreenUtils.dpToPx(side);
                            } else if (model instanceof PaymentSubtitleModel) {
                                // Subtitle rows get only a top of 12 and 20 sides; the bottom
                                // stays zero.
                                rect.top = (int) ScreenUtils.dpToPx(12);
                                float side = 20;
                                rect.left = (int) ScreenUtils.dpToPx(side);
                                rect.right = (int) ScreenUtils.dpToPx(side);
                            } else if (model instanceof CarouselModel_) {
                                // Carousels get no spacing in this mode.
                                rect.setEmpty();
                            } else if (model instanceof PaymentBannerModel) {
                                // The same value is used above and below the banner, so it sits
                                // centred in 14 of space, with 24 sides.
                                float vertical = 14;
                                rect.top = (int) ScreenUtils.dpToPx(vertical);
                                float side = 24;
                                rect.left = (int) ScreenUtils.dpToPx(side);
                                rect.right = (int) ScreenUtils.dpToPx(side);
                                rect.bottom = (int) ScreenUtils.dpToPx(vertical);
                            } else if (model instanceof PaymentFooterCardModel) {
                                // Footer cards get a top of 16 and only 3 below.
                                rect.top = (int) ScreenUtils.dpToPx(16);
                                float side = 24;
                                rect.left = (int) ScreenUtils.dpToPx(side);
                                rect.right = (int) ScreenUtils.dpToPx(side);
                                rect.bottom = (int) ScreenUtils.dpToPx(3);
                            } else {
                                // Any model not listed, including one of an unrelated type, gets
                                // 10 top, 24 sides and 16 bottom.
                                rect.top = (int) ScreenUtils.dpToPx(10);
                                float side = 24;
                                rect.left = (int) ScreenUtils.dpToPx(side);
                                rect.right = (int) ScreenUtils.dpToPx(side);
                                rect.bottom = (int) ScreenUtils.dpToPx(16);
                            }
                        } else {
                            rect.setEmpty();
                        }
                    }
                    return;
                }
            case 15:
                {
                    // This mode follows the pattern of mode 14 but uses 20dp sides.
                    // PaymentFooterModel gets every side from dpToPx(0), and a carousel gets an empty
                    // rect.
                    super.getItemOffsets(rect, view, parent, state);
                    // Section and subtitle models have no branch in this mode, so they take the
                    // final fallback of 10 top and 5 bottom.
                    int position = parent.getChildAdapterPosition(view);
                    if (position >= 0) {
                        RecyclerView.Adapter<?> adapter = parent.getAdapter();
                        if (adapter instanceof EpoxyControllerAdapter) {
                            EpoxyModel<?> model = ((EpoxyControllerAdapter) adapter).getModelAtPosition(position);
                            if (model instanceof PaymentFooterModel) {
                                float none = 0;
                                rect.top = (int) ScreenUtils.dpToPx(none);
                                rect.left = (int) ScreenUtils.dpToPx(none);
                                rect.right = (int) ScreenUtils.dpToPx(none);
                                rect.bottom = (int) ScreenUtils.dpToPx(none);
                            } else if (model instanceof CarouselModel_) {
                                rect.setEmpty();
                            } else if (model instanceof PaymentBannerModel) {
                                // Banner and footer-card rows get no top spacing here. Only their
                                // 20 sides and their bottoms (15 and 16) are set.
                                rect.top = (int) ScreenUtils.dpToPx(0);
                                float side = 20;
                                rect.left = (int) ScreenUtils.dpToPx(side);
                                rect.right = (int) ScreenUtils.dpToPx(side);
                                rect.bottom = (int) ScreenUtils.dpToPx(15);
                            } else if (model instanceof PaymentFooterCardModel) {
                                rect.top = (int) ScreenUtils.dpToPx(0);
                                float side = 20;
                                rect.left = (int) ScreenUtils.dpToPx(side);
                                rect.right = (int) ScreenUtils.dpToPx(side);
                                rect.bottom = (int) ScreenUtils.dpToPx(16);
                            } else {
                                rect.top = (int) ScreenUtils.dpToPx(10);
                                float side = 20;
                                rect.left = (int) ScreenUtils.dpToPx(side);
                                rect.right = (int) ScreenUtils.dpToPx(side);
                                rect.bottom = (int) ScreenUtils.dpToPx(5);
                            }
                        } else {
                            rect.setEmpty();
                        }
                    }
                    return;
                }
            case 16:
                {
                    // Mode 16: 15 on both sides and 5 below every item. Only position 0 gets a top
                    // of 10.
                    super.getItemOffsets(rect, view, parent, state);
                    int side = ScreenUtils.dpToPxInt(15);
                    if (parent.getChildAdapterPosition(view) == 0) {
                        rect.top = ScreenUtils.dpToPxInt(10);
                    } else {
                        // Writes zero explicitly even though super already zeroed the rect, so
                        // every branch sets all four sides.
                        rect.top = 0;
                    }
                    rect.left = side;
                    rect.right = side;
                    rect.bottom = ScreenUtils.dpToPxInt(5);
                    return;
                }
            case 17:
                {
                    // Mode 17 gives every item a top of 12 and a right of 12. Only position 0 also
                    // gets a left of 20, so the list starts 20 in from the edge and each later
                    // item is spaced by the previous item's right offset.
                    super.getItemOffsets(rect, view, parent, state);
                    int position = parent.getChildAdapterPosition(view);
                    float spacing = 12;
                    rect.top = (int) ScreenUtils.dpToPx(spacing);
                    if (position == 0) {
                        rect.left = (int) ScreenUtils.dpToPx(20);
                        rect.right = (int) ScreenUtils.dpToPx(spacing);
                    } else {
                        rect.right = (int) ScreenUtils.dpToPx(spacing);
                    }
                    return;
                }
            case 18:
                {
                    // Mode 18 overwrites all four sides through set: 15 on both sides, 6 on top
                    // and zero bottom, the same for every item.
                    super.getItemOffsets(rect, view, parent, state);
                    float side = 15;
                    rect.set((int) ScreenUtils.dpToPx(side), (int) ScreenUtils.dpToPx(6), (int) ScreenUtils.dpToPx(side), 0);
                    return;
                }
            case 19:
                {
                    super.getItemOffsets(rect, view, parent, state);
                    int position = parent.getChildAdapterPosition(view);
                    RecyclerView.Adapter<?> adapter = parent.getAdapter();
                    // The check is position > 0, so the item at position 0 always gets an empty
                    // rect, whatever its model.
                    if (adapter instanceof EpoxyControllerAdapter && position > 0) {
                        EpoxyModel<?> model = ((EpoxyControllerAdapter) adapter).getModelAtPosition(position);
                        if (model instanceof SearchBookByNameItem_) {
                            // Only search-result items get spacing, a top of 8. Every other model
                            // is emptied explicitly.
                            rect.top = (int) ScreenUtils.dpToPx(8);
                        } else {
                            rect.setEmpty();
                        }
                    } else {
                        rect.setEmpty();
                    }
                    return;
                }
            case 20:
                // Mode 20 is a two-column split keyed on adapter position. Even positions get half
                // of 20 on the right and odd positions half on the left, so the pair's gap adds up
                // to about 20. Outer edges stay zero, and each item gets 16 below.
                super.getItemOffsets(rect, view, parent, state);
                rect.bottom = (int) ScreenUtils.dpToPx(16);
                if (parent.getChildAdapterPosition(view) % 2 == 0) {
                    // The cast binds before the division, so the half is integer division with
                    // truncation. For example, if dpToPx returned 55.0, the cast gives 55 and 55 /
                    // 2 gives 27.
                    rect.right = (int) ScreenUtils.dpToPx(20) / 2;
                } else {
                    rect.left = (int) ScreenUtils.dpToPx(20) / 2;
                }
                return;
            case 21:
                // Identical to mode 3's helper: right and bottom of 20 and zero left and top.
                super.getItemOffsets(rect, view, parent, state);
                rect.right = rect.bottom = (int) ScreenUtils.dpToPx(20.0F);
                return;
            case 22:
                {
                    // Mode 22 is a two-column grid keyed on the model's realPos_Int. Even items
                    // get 16/6 and odd items 6/16, so the inner gap is 12, with 14 above and 10
                    // below each cell. Any other model, a negative position or a non-Epoxy adapter
                    // gets an empty rect.
                    int position = parent.getChildAdapterPosition(view);
                    RecyclerView.Adapter<?> adapter = parent.getAdapter();
                    if (adapter instanceof EpoxyControllerAdapter && position >= 0) {
                        EpoxyModel<?> model = ((EpoxyControllerAdapter) adapter).getModelAtPosition(position);
                        if (model instanceof VipPrivilegeGridItemModel) {
                            if (((VipPrivilegeGridItemModel) model).realPos_Int % 2 == 0) {
                                rect.set((int) ScreenUtils.dpToPx(16), (int) ScreenUtils.dpToPx(14), (int) ScreenUtils.dpToPx(6.0F),
                                        (int) ScreenUtils.dpToPx(10));
                            } else {
                                rect.set((int) ScreenUtils.dpToPx(6.0F), (int) ScreenUtils.dpToPx(14), (int) ScreenUtils.dpToPx(16),
                                        (int) ScreenUtils.dpToPx(10));
                            }
                        } else {
                            rect.setEmpty();
                        }
                    } else {
                        rect.setEmpty();
                    }
                    return;
                }
            default:
                // Reached by any mode outside 0 to 22. It writes the same offsets as mode 11.
                super.getItemOffsets(rect, view, parent, state);
                rect.right = ScreenUtils.dpToPxInt(8);
                rect.left = ScreenUtils.dpToPxInt(8);
                return;
        }
    }
}

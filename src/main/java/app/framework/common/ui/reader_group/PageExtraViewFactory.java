/*
 * Supplies the reader's page views with the extra area drawn for each page style. getExtraHeight
 * decides how tall that area is, and generateExtraView fills it by calling one of the
 * ReaderExtraViews binders. Each binder gets the fragment's context, and most also get its reader
 * layout and callback objects built around the same fragment. The fragment must therefore be able
 * to give a context whenever a page is bound.
 */
package app.framework.common.ui.reader_group;

import android.content.Context;

import app.framework.common.ui.reader_group.extra.ReaderExtraViews;
import app.util.ModelMappersKt;

import com.welvano.app.extra.ExtraView;
import com.welvano.app.model.PageItem$PageStyle;

import extra.ExtraViewFactory;

public final class PageExtraViewFactory extends ExtraViewFactory {
    /**
     * The only state this factory holds. It supplies the context and the reader layout, and every
     * callback object created below is built on it.
     */
    public final WelvaNoFragment fragment;

    public PageExtraViewFactory(WelvaNoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final float getExtraHeight(PageItem$PageStyle type, float defaultHeight) {
        // Rejects a null style by name before the switch, so the failure names the parameter.
        ModelMappersKt.requireParameterNotNull(type, "type");
        // Content pages get no extra area (0.0f), and cover and payment pages keep the caller's
        // defaultHeight. Every other style ignores defaultHeight and uses extraHeight from the
        // fragment's reader layout instead.
        switch (type) {
            case CONTENT:
                return 0.0f;
            case COVER:
                return defaultHeight;
            case PAYMENT:
                return defaultHeight;
            default:
                WelvaNoFragment.Companion companion = WelvaNoFragment.Companion;
                defaultHeight = this.fragment.getReaderLayout().extraHeight;
                return defaultHeight;
        }
    }

    @Override
    public final void generateExtraView(PageItem$PageStyle type, Object data, ExtraView view) {
        ModelMappersKt.requireParameterNotNull(type, "type");
        // The switch uses ordinals rather than constants, so changing the order of the
        // PageItem$PageStyle constants changes which binder runs. Ordinal 1, and any ordinal above
        // 6, falls to default and leaves the view as it was.
        switch (type.ordinal()) {
            case 5:
                ReaderExtraViews readerExtraViews = ReaderExtraViews.instance;
                // Each branch asks the fragment for a fresh context and checks it is non-null
                // before binding, rather than reusing one context across calls.
                Context contextRequireContext = this.fragment.requireContext();
                ModelMappersKt.requireNotNullNamed(contextRequireContext, "requireContext(...)");
                WelvaNoFragment.Companion companion = WelvaNoFragment.Companion;
                // This binder is the only one that gets no data argument. It works only from the
                // two fragment callbacks and the reader layout.
                readerExtraViews.setPayRecycler(contextRequireContext, view, new WelvaNoFragment$extraViewFactory$2$1$generateExtraView$13(this.fragment), new WelvaNoFragment$extraViewFactory$2$1$generateExtraView$14(this.fragment), this.fragment.getReaderLayout());
                return;
            case 0:
                ReaderExtraViews readerExtraViews2 = ReaderExtraViews.instance;
                Context contextRequireContext2 = this.fragment.requireContext();
                ModelMappersKt.requireNotNullNamed(contextRequireContext2, "requireContext(...)");
                WelvaNoFragment.Companion companion2 = WelvaNoFragment.Companion;
                // This binder receives the page data, the reader layout and six separate callback
                // objects, each wrapping the same fragment.
                readerExtraViews2.bindHomePageView(contextRequireContext2, data, view, this.fragment.getReaderLayout(), new WelvaNoFragment$extraViewFactory$2$1$generateExtraView$1(this.fragment), new WelvaNoFragment$extraViewFactory$2$1$generateExtraView$2(this.fragment), new WelvaNoFragment$extraViewFactory$2$1$generateExtraView$3(this.fragment), new WelvaNoFragment$extraViewFactory$2$1$generateExtraView$4(this.fragment), new WelvaNoFragment$extraViewFactory$2$1$generateExtraView$5(this.fragment), new WelvaNoFragment$extraViewFactory$2$1$generateExtraView$6(this.fragment));
                return;
            case 2:
                ReaderExtraViews readerExtraViews3 = ReaderExtraViews.instance;
                Context contextRequireContext3 = this.fragment.requireContext();
                ModelMappersKt.requireNotNullNamed(contextRequireContext3, "requireContext(...)");
                // The loading view needs only a context and the target view: no data, layout or
                // callbacks.
                readerExtraViews3.bindLoadingView(contextRequireContext3, view);
                return;
            case 3:
                ReaderExtraViews readerExtraViews4 = ReaderExtraViews.instance;
                Context contextRequireContext4 = this.fragment.requireContext();
                ModelMappersKt.requireNotNullNamed(contextRequireContext4, "requireContext(...)");
                WelvaNoFragment.Companion companion3 = WelvaNoFragment.Companion;
                // The unlock view gets the page data, the reader layout and two fragment
                // callbacks.
                readerExtraViews4.bindUnlockView(contextRequireContext4, data, view, this.fragment.getReaderLayout(), new WelvaNoFragment$extraViewFactory$2$1$generateExtraView$7(this.fragment), new WelvaNoFragment$extraViewFactory$2$1$generateExtraView$8(this.fragment));
                return;
            case 6:
                ReaderExtraViews readerExtraViews5 = ReaderExtraViews.instance;
                Context contextRequireContext5 = this.fragment.requireContext();
                ModelMappersKt.requireNotNullNamed(contextRequireContext5, "requireContext(...)");
                // The error view gets the page data and one callback, but not the reader layout.
                readerExtraViews5.bindErrorView(contextRequireContext5, data, view, new WelvaNoFragment$extraViewFactory$2$1$generateExtraView$9(this.fragment));
                return;
            case 4:
                ReaderExtraViews readerExtraViews6 = ReaderExtraViews.instance;
                Context contextRequireContext6 = this.fragment.requireContext();
                ModelMappersKt.requireNotNullNamed(contextRequireContext6, "requireContext(...)");
                WelvaNoFragment.Companion companion4 = WelvaNoFragment.Companion;
                // bindPaymentView is called in its static form, with the singleton passed first,
                // and takes three callbacks plus the reader layout.
                ReaderExtraViews.bindPaymentView(readerExtraViews6, contextRequireContext6, data, view, new WelvaNoFragment$extraViewFactory$2$1$generateExtraView$10(this.fragment), new WelvaNoFragment$extraViewFactory$2$1$generateExtraView$11(this.fragment), new WelvaNoFragment$extraViewFactory$2$1$generateExtraView$12(this.fragment), this.fragment.getReaderLayout());
                return;
            default:
                return;
        }
    }
}

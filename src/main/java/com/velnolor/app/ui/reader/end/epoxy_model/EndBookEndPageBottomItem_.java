package com.velnolor.app.ui.reader.end.epoxy_model;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;

/**
 * The opening chapters of the recommended book; it reports whether it is on screen.
 */
public class EndBookEndPageBottomItem_ extends EpoxyModel<EndBookRecommendContentItem> {
    private app.model.BookInfo endPageBook;
    private kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> visibleListener;

    @Override
    public EndBookEndPageBottomItem_ id(CharSequence id) {
        super.id(id);
        return this;
    }

    /** The recommended book. */
    public EndBookEndPageBottomItem_ endPageBook(app.model.BookInfo value) {
        onMutation();
        this.endPageBook = value;
        return this;
    }

    /** Told when the item comes into or leaves view. */
    public EndBookEndPageBottomItem_ visibleListener(kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> value) {
        onMutation();
        this.visibleListener = value;
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // The view is built in code (buildView), so there is no layout resource.
        return 0;
    }

    @Override
    protected int getViewType() {
        // Views built in code share layout 0, so each model class needs its own view type.
        return getClass().getName().hashCode();
    }

    @Override
    public View buildView(ViewGroup parent) {
        return new EndBookRecommendContentItem(parent.getContext());
    }

    @Override
    public void bind(EndBookRecommendContentItem view) {
        view.setVisibleChangeListener(visibleListener);
        view.setBook(endPageBook);
        view.bindBookInfo();
    }
}

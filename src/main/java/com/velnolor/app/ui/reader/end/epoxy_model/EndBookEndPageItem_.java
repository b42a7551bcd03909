package com.velnolor.app.ui.reader.end.epoxy_model;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;

/**
 * The recommended next book at the end page.
 */
public class EndBookEndPageItem_ extends EpoxyModel<EndBookRecommendItem> {
    private app.model.BookInfo endPageBook;

    @Override
    public EndBookEndPageItem_ id(CharSequence id) {
        super.id(id);
        return this;
    }

    /** The recommended book. */
    public EndBookEndPageItem_ endPageBook(app.model.BookInfo value) {
        onMutation();
        this.endPageBook = value;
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
        return new EndBookRecommendItem(parent.getContext());
    }

    @Override
    public void bind(EndBookRecommendItem view) {
        view.setBook(endPageBook);
        view.bindBookInfo();
    }

    /** Models with another book are unequal, so Epoxy binds the view again when the page's book changes. */
    @Override
    public boolean equals(Object o) {
        return o instanceof EndBookEndPageItem_ && super.equals(o) && java.util.Objects.equals(endPageBook, ((EndBookEndPageItem_) o).endPageBook);
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + java.util.Objects.hashCode(endPageBook);
    }
}

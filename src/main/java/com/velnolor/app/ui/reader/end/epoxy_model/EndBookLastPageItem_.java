package com.velnolor.app.ui.reader.end.epoxy_model;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;

/**
 * The end page's status block: the book's finished / to-be-continued state and the follow control.
 */
public class EndBookLastPageItem_ extends EpoxyModel<EndBookStatusItem> {
    private app.model.LastPageBookInfo lastPageBookInfo;
    private app.model.Book book;
    private kotlin.jvm.functions.Function0<kotlin.Unit> clickAction;

    @Override
    public EndBookLastPageItem_ id(CharSequence id) {
        super.id(id);
        return this;
    }

    /** The author follow state. */
    public EndBookLastPageItem_ lastPageBookInfo(app.model.LastPageBookInfo value) {
        onMutation();
        this.lastPageBookInfo = value;
        return this;
    }

    /** The book just finished. */
    public EndBookLastPageItem_ book(app.model.Book value) {
        onMutation();
        this.book = value;
        return this;
    }

    /** Runs when the follow control is tapped. */
    public EndBookLastPageItem_ clickAction(kotlin.jvm.functions.Function0<kotlin.Unit> value) {
        onMutation();
        this.clickAction = value;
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

    /** A model whose follow state changed is not equal to the shown one, so its view is bound again. */
    @Override
    public boolean equals(Object o) {
        return o instanceof EndBookLastPageItem_ && super.equals(o) && java.util.Objects.equals(lastPageBookInfo, ((EndBookLastPageItem_) o).lastPageBookInfo)
                && java.util.Objects.equals(book, ((EndBookLastPageItem_) o).book);
    }

    @Override
    public int hashCode() {
        return 31 * (31 * super.hashCode() + java.util.Objects.hashCode(lastPageBookInfo)) + java.util.Objects.hashCode(book);
    }

    @Override
    public View buildView(ViewGroup parent) {
        return new EndBookStatusItem(parent.getContext());
    }

    @Override
    public void bind(EndBookStatusItem view) {
        view.setLastPageBookInfo(lastPageBookInfo);
        view.setBook(book);
        view.setListener(clickAction);
        view.bindStatus();
    }
}

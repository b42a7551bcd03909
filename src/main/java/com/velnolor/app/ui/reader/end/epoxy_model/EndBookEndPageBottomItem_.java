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
        // Built in code, the view has no layout params of its own: it takes the list's full width.
        View view = new EndBookRecommendContentItem(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /** The page's visibility tracker tells when the preview comes into view or leaves it. */
    @Override
    public void onVisibilityStateChanged(int visibilityState, EndBookRecommendContentItem view) {
        if (visibleListener != null && (visibilityState == com.airbnb.epoxy.VisibilityState.VISIBLE
                || visibilityState == com.airbnb.epoxy.VisibilityState.INVISIBLE)) {
            visibleListener.invoke(visibilityState == com.airbnb.epoxy.VisibilityState.VISIBLE);
        }
    }

    @Override
    public void bind(EndBookRecommendContentItem view) {
        view.setVisibleChangeListener(visibleListener);
        view.setBook(endPageBook);
        view.bindBookInfo();
    }

    /** Models with another book are unequal, so Epoxy binds the view again when the page's book changes. */
    @Override
    public boolean equals(Object o) {
        return o instanceof EndBookEndPageBottomItem_ && super.equals(o) && java.util.Objects.equals(endPageBook, ((EndBookEndPageBottomItem_) o).endPageBook);
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + java.util.Objects.hashCode(endPageBook);
    }
}

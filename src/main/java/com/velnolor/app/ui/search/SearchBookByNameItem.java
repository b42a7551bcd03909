/*
 * Epoxy model for a search result row that shows a book's name with the parts matching the search
 * text colored. bind requires both book and bookName to be set. It builds a case-insensitive
 * pattern from the words in bookName, spans every match in the name and sets a row click handler.
 */
package com.velnolor.app.ui.search;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.velnolor.app.ui.home.epoxy_models.ItemClickListener;
import com.velnolor.app.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder;

import app.databinding.SearchItemBookByNameBinding;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.model.SearchBook;

import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;

import kotlin.jvm.internal.Intrinsics;

public abstract class SearchBookByNameItem extends ViewBindingEpoxyModelWithHolder<SearchItemBookByNameBinding> {
    /**
     * Book whose name is displayed. bind throws if it was never set.
     */
    public SearchBook book;
    /**
     * Raw search text, which is trimmed and split into words for the pattern.
     */
    public String bookName;
    public Function1 clickListener;

    @Override
    public final void bind(SearchItemBookByNameBinding binding) {
        SearchBook book = this.book;
        if (book == null) {
            Intrinsics.throwUninitializedPropertyAccessException("book");
            throw null;
        }
        String bookName = this.bookName;
        if (bookName == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bookName");
            throw null;
        }
        String keyWords = kotlin.text.StringsKt.trim((CharSequence) bookName).toString();
        String name = book.name;
        SpannableStringBuilder builder = new SpannableStringBuilder(name);
        // every word of the search text is highlighted in the book's name, ignoring case
        Regex separator = new Regex("[^0-9a-zA-Z\u4e00-\u9fa5]");
        // Any character that is not a digit, a Latin letter or in the given range splits words, so
        // each word holds only those characters and matches literally. Example: "Harry-Potter 2"
        // gives Harry, Potter and 2, which builds (Harry|Potter|2).
        List<String> words = separator.split(keyWords, 0);
        int size = words.size();
        StringBuilder patternBuilder = new StringBuilder("(");
        int index = 0;
        for (String word : words) {
            if (word.length() != 0 && !kotlin.text.StringsKt.isBlank(word)) {
                patternBuilder.append(word);
                if (index < size - 1) {
                    patternBuilder.append("|");
                }
            }
            index++;
        }
        Pattern pattern = Pattern.compile(patternBuilder.append(")").toString(), Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(name);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            // Each match gets its own span. INCLUSIVE_EXCLUSIVE leaves the color off any text
            // inserted right after a match.
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FA0F6D")), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        binding.bookNameText.setText(builder);
        // The row's root click is handed to ItemClickListener together with this model.
        binding.rootView.setOnClickListener(new ItemClickListener(this, 23));
    }
}

/*
 * Turns a string marked up with <a ...> link tags and <c ...> colour tags into a styled
 * SpannableStringBuilder. parse must run first: it splits source into a flat list of Tokens (type
 * 0 text, 1 link, 2 colour, each tag keeping its trimmed argument) and drops closing tags.
 * buildSpannable then walks the tokens, remembers the latest opening tag and styles only the next
 * text token with a LinkSpan or a ForegroundColorSpan. A LinkSpan reaches back to this parser's
 * listener when it is clicked.
 */
package group.deny.app.util;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.text.MatchResult;
import kotlin.text.Regex;

public final class RichTextParser {

    // opening or closing <a ...> / <c ...> tags with an optional argument
    public static final Regex TAG_PATTERN = new Regex("<(/)?\\s*([ac])\\s*:?\\s*([^><]*\\s*)>");

    public final String source;

    /**
     * Filled by parse, which clears it first, so a second call rebuilds the list instead of
     * appending duplicates.
     */
    public final ArrayList tokens;

    /**
     * Set by the caller and read by LinkSpan only when a link is clicked.
     */
    public Callback listener;

    public RichTextParser(String source) {
        this.source = source;
        this.tokens = new ArrayList();
    }

    public final void parse() {
        ArrayList tokens = this.tokens;
        tokens.clear();
        String source = this.source;
        MatchResult result = TAG_PATTERN.find(source, 0);
        int start = 0;
        for (; result != null; result = result.next()) {
            // Text between tags becomes a type 0 token only when the gap is non-empty, so adjacent
            // tags add none.
            if (result.getRange().getFirst() > start) {
                String text = source.substring(start, result.getRange().getFirst());
                tokens.add(new Token(0, "", text));
            }
            List<String> groups = result.getGroupValues();
            // groupValues gives an empty string for the unmatched optional slash group, which is
            // how opening tags are told apart from closing ones.
            String slash = groups.get(1);
            String tagName = groups.get(2);
            String argument = groups.get(3);
            if (slash.length() == 0) {
                if (Objects.equals(tagName, "a")) {
                    String trimmed = kotlin.text.StringsKt.trim((CharSequence) argument).toString();
                    tokens.add(new Token(1, slash, trimmed));
                } else if (Objects.equals(tagName, "c")) {
                    String trimmed = kotlin.text.StringsKt.trim((CharSequence) argument).toString();
                    tokens.add(new Token(2, slash, trimmed));
                }
            } else {
                Objects.equals(slash, "/");
            }
            // The range end is inclusive, so the text resumes just after the closing >.
            start = result.getRange().getLast() + 1;
        }
        String rest = source.substring(start);
        // The trailing text is added unconditionally, even when empty, so the list always ends
        // with a type 0 token.
        tokens.add(new Token(0, "", rest));
    }

    public final SpannableStringBuilder buildSpannable(Context context, int spanStyle) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // the last opening tag, applied to the next text token only
        Token pending = null;
        Iterator iterator = this.tokens.iterator();
        while (iterator.hasNext()) {
            Token token = (Token) iterator.next();
            int type = token.type;
            // With closing tags gone, a style covers exactly one text token; "<c:#FF0000>a</c>b"
            // colours only "a".
            if (type != 0) {
                if (type == 1 || type == 2) {
                    // A later opening tag replaces an earlier one that no text has used yet.
                    pending = token;
                }
                continue;
            }
            String text = token.value;
            if (pending == null) {
                spannableStringBuilder.append(text);
                continue;
            }
            SpannableString spannableString = new SpannableString(text);
            int pendingType = pending.type;
            if (pendingType == 1) {
                int color = Color.parseColor("#005AF2");
                int pressedColor = Color.parseColor("#005AF2");
                // The span keeps a reference to this parser and the tag token, so the click reads
                // listener and the link value at that time.
                LinkSpan linkSpan = new LinkSpan(this, pending, spanStyle, color, pressedColor);
                spannableString.setSpan(linkSpan, 0, spannableString.length(), 17);
            } else if (pendingType == 2) {
                // Color.parseColor throws IllegalArgumentException for an argument it cannot
                // parse.
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor(pending.value));
                spannableString.setSpan(foregroundColorSpan, 0, spannableString.length(), 17);
            }
            spannableStringBuilder.append(spannableString);
            pending = null;
        }
        return spannableStringBuilder;
    }
}

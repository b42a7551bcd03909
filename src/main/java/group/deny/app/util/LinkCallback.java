package group.deny.app.util;

/**
 * What a tapped link in a RichTextParser text opens: LinkSpan switches on which and casts target to
 * the screen or binding of that case (0 login terms, 1 payment footer help, 2 privacy page,
 * other: the Play subscription page of a help tip).
 */
public final class LinkCallback implements Callback {
    public final Object target;
    public final int which;

    public LinkCallback(Object target, int which) {
        this.target = target;
        this.which = which;
    }
}

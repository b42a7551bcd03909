/*
 * A plain mutable holder of four untyped Object slots, with no behaviour or checks.
 */
package app.book.db;

public final class TupleHolder {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
}

/*
 * A mutable box for one value of any type. The value starts as null until something assigns it.
 */
package app.ads.bridge;

public final class Holder {
   public Object value;
}

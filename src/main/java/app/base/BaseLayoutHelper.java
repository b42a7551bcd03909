/*
 * Abstract LayoutHelper subclass adding nothing beyond a public no-argument constructor.
 */
package app.base;

import app.layout.LayoutHelper;

public abstract class BaseLayoutHelper extends LayoutHelper {
    public BaseLayoutHelper() {
    }
}

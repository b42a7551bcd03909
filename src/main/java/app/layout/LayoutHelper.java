package app.layout;

/** The base of app.base.BaseLayoutHelper; it adds no members. */
public abstract class LayoutHelper {
}

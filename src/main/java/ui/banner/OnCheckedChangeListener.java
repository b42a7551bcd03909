package ui.banner;

/**
 * Set on a RadioGroupLayout to follow its checked child. The group knows its one listener, the
 * reader settings binder, and handles the change for it, so the type carries no method.
 */
public interface OnCheckedChangeListener {
}

// Stand-in for the Tapjoy SDK (com.tapjoy.TJPlacement): a named placement that, with no connection,
// never has content; a request reports failure to its listener.
package com.tapjoy;

public class TJPlacement {
    private final String name;
    private final TJPlacementListener listener;

    TJPlacement(String name, TJPlacementListener listener) {
        this.name = name;
        this.listener = listener;
    }

    public String getName() {
        return name;
    }

    public void requestContent() {
        if (listener != null) listener.onRequestFailure(this, new TJError(-1, "Tapjoy is not connected"));
    }

    public boolean isContentAvailable() {
        return false;
    }

    public boolean isContentReady() {
        return false;
    }

    /** Nothing to show. */
    public void showContent() {
    }
}

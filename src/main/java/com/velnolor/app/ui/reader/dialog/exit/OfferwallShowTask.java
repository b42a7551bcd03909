package com.velnolor.app.ui.reader.dialog.exit;

import com.tapjoy.TJPlacement;

/**
 * Shows an offerwall placement whose content is ready, on the main thread: kind 24 from the exit
 * vouchers dialog (its loading dialog is closed first), kind 25 from the rewards screen.
 */
public final class OfferwallShowTask implements Runnable {
    public final int kind;
    public final Object host;
    public final TJPlacement placement;

    public OfferwallShowTask(int kind, Object host, TJPlacement placement) {
        this.kind = kind;
        this.host = host;
        this.placement = placement;
    }

    @Override
    public void run() {
        if (kind == 24) {
            ((ExitGetVouchersDialog) host).getLoadingDialog().dismiss();
        }
        placement.showContent();
    }
}

/*
 * Keeps a DetailBookIntroItem in a final field and implements IntroExpandListener, adding no
 * methods of its own.
 */
package com.velnolor.app.ui.bookdetail.epoxy_models;

import com.velnolor.app.ui.bookdetail.IntroExpandListener;

public final class DetailBookIntroHolder implements IntroExpandListener {
    public final DetailBookIntroItem item;

    public DetailBookIntroHolder(DetailBookIntroItem item) {
        this.item = item;
    }
}

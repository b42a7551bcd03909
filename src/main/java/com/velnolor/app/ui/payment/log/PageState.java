/*
 * Names four page states: loading, error, empty and complete.
 */
package com.velnolor.app.ui.payment.log;

public enum PageState {
    LOADING, ERROR, EMPTY, COMPLETE
}

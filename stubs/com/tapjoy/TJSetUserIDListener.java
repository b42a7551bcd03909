// Stand-in for the Tapjoy SDK (com.tapjoy.TJSetUserIDListener): the outcome of Tapjoy.setUserID.
package com.tapjoy;

public interface TJSetUserIDListener {
    void onSetUserIDSuccess();

    void onSetUserIDFailure(String error);
}

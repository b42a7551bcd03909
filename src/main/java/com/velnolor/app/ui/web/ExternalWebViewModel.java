/*
 * Holds LiveData for the web fragment; the chrome client passes each received page title to
 * stateData.
 */
package com.velnolor.app.ui.web;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public final class ExternalWebViewModel extends ViewModel {
    public final MutableLiveData<java.util.List<android.os.Bundle>> titleData = new MutableLiveData<>();
    public final MutableLiveData<String> stateData = new MutableLiveData<>();
}

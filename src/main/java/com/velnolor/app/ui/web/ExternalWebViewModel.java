package com.velnolor.app.ui.web;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public final class ExternalWebViewModel extends ViewModel {
    public final MutableLiveData titleData = new MutableLiveData();
    public final MutableLiveData stateData = new MutableLiveData();
}

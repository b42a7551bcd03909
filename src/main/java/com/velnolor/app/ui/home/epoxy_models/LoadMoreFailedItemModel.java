package com.velnolor.app.ui.home.epoxy_models;

/** The name the controllers build the load-more footer under; the model is LoadMoreFailedItemModel_. */
public class LoadMoreFailedItemModel extends LoadMoreFailedItemModel_ {
}

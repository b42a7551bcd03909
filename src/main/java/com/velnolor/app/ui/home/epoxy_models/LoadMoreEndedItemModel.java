package com.velnolor.app.ui.home.epoxy_models;

/** The name the controllers build the load-more footer under; the model is LoadMoreEndedItemModel_. */
public class LoadMoreEndedItemModel extends LoadMoreEndedItemModel_ {
}

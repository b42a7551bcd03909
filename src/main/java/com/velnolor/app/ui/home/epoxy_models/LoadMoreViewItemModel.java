package com.velnolor.app.ui.home.epoxy_models;

/** The name the controllers build the load-more footer under; the model is LoadMoreViewItemModel_. */
public class LoadMoreViewItemModel extends LoadMoreViewItemModel_ {
}

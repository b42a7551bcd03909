/*
 * Abstract Android Service base that declares a shared FLAG_NONE constant of zero.
 */
package com.velnolor.app.service;

import android.app.Service;

public abstract class BaseService extends Service {
  public static final int FLAG_NONE = 0;
}

/*
 * Single no-argument update callback that passes no data to the listener.
 */
package com.eldetia.presenter.mycallback;

public interface UpdateWindomListener {
    void update();
}

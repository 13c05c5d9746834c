/*
 * Exposes a raw item list and a notification when a position's item is removed.
 */
package com.eldetia.presenter.mycallback;

import java.util.List;

public interface DragItemData {
    List getDatas();


    void notifyItemRemoved(int position);
}

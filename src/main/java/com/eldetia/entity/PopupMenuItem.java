package com.eldetia.entity;

import android.graphics.drawable.Drawable;

/** One entry of a PopupMenuList: its id, title string resource and icon. */
public class PopupMenuItem {
    private int itemId;
    private int titleRes;
    private Drawable icon;

    public PopupMenuItem(int itemId, int titleRes) {
        this.itemId = itemId;
        this.titleRes = titleRes;
    }

    public int getItemId() {
        return itemId;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public Drawable getIcon() {
        return icon;
    }

    public PopupMenuItem setIcon(Drawable icon) {
        this.icon = icon;
        return this;
    }
}

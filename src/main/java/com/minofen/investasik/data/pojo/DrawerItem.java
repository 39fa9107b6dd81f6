/*
 * Immutable pair of an icon and a label for one drawer row. Both are set once in the constructor
 * and have no setters.
 */
package com.minofen.investasik.data.pojo;

import android.graphics.drawable.Drawable;

/**
 * An entry of the navigation drawer.
 */
public class DrawerItem {
    private Drawable icon;
    private String name;

    public DrawerItem(Drawable icon, String name) {
        this.icon = icon;
        this.name = name;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}

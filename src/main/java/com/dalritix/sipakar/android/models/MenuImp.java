package com.dalritix.sipakar.android.models;

/**
 * One entry of the bottom menu: its label and the drawable resource id of its icon.
 */
public class MenuImp {
    public String name;
    public int icon;

    public MenuImp(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }
}

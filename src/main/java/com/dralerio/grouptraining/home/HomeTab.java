/*
 * Plain data holder for a tile's name, icon resource id and sub-text. `getHomeTabs` builds a fresh
 * list of six entries from string resources, all with the same icon.
 */
package com.dralerio.grouptraining.home;

import android.content.res.Resources;

import com.dralerio.grouptraining.R;

import java.util.ArrayList;

public class HomeTab {
    String name;
    int icon;
    String text;

    public HomeTab() {
    }

    public HomeTab(String name, int icon, String text) {
        this.name = name;
        this.icon = icon;
        this.text = text;
    }

    /**
     * Uses none of the instance fields, so it can be called on an instance made with the empty
     * constructor; each call returns a new list of six tabs in fixed order.
     */
    public ArrayList<HomeTab> getHomeTabs(Resources resources) {
        ArrayList<HomeTab> tabs = new ArrayList<>();
        tabs.add(new HomeTab(resources.getString(R.string.nameProfile), R.drawable.setting_24, resources.getString(R.string.subTextProfile)));
        tabs.add(new HomeTab(resources.getString(R.string.nameMembers), R.drawable.setting_24, resources.getString(R.string.subTextMembers)));
        tabs.add(new HomeTab(resources.getString(R.string.nameDevices), R.drawable.setting_24, resources.getString(R.string.subTextDevices)));
        tabs.add(new HomeTab(resources.getString(R.string.nameBatches), R.drawable.setting_24, resources.getString(R.string.subTextBatches)));
        tabs.add(new HomeTab(resources.getString(R.string.namePrograms), R.drawable.setting_24, resources.getString(R.string.subTextPrograms)));
        tabs.add(new HomeTab(resources.getString(R.string.nameLogs), R.drawable.setting_24, resources.getString(R.string.subTextLogs)));
        return tabs;
    }

}

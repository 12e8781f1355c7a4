package com.dralerio.grouptraining.settings;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

/**
 * One row of the settings list. The type picks what a tap on the row does in SettingsFragment,
 * name is a string resource and imgSrc a drawable resource.
 */
public class SettingsVO {

    private final int type;

    @StringRes
    private final int name;

    @DrawableRes
    private final int imgSrc;

    public SettingsVO(int type, @StringRes int name, @DrawableRes int imgSrc) {
        this.type = type;
        this.name = name;
        this.imgSrc = imgSrc;
    }

    public int getType() {
        return type;
    }

    @StringRes
    public int getName() {
        return name;
    }

    @DrawableRes
    public int getImgSrc() {
        return imgSrc;
    }
}

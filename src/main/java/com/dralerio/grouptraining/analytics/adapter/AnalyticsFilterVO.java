/*
 * Holds a filter's type code plus integer resource ids for its icon and title, which the adapter
 * reads straight from the package-visible fields when binding a row.
 */
package com.dralerio.grouptraining.analytics.adapter;

public class AnalyticsFilterVO {

    int type;
    int img;
    int title;

    public AnalyticsFilterVO(final int type, final int img, final int title) {
        this.type = type;
        this.img = img;
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public int getImg() {
        return img;
    }

    public int getTitle() {
        return title;
    }
}

package com.dralerio.grouptraining.views.rangebar;

import android.view.View.MeasureSpec;

/**
 * A measure spec mode enumeration, to allow Java representation and handling of the Android MeasureSpec values
 */
public enum MeasureSpecMode {
    AT_MOST (MeasureSpec.AT_MOST),
    EXACTLY (MeasureSpec.EXACTLY),
    UNSPECIFIED (MeasureSpec.UNSPECIFIED);

    /**
     * Extracts the mode bits from a packed measure spec and returns the matching constant, or null
     * when none matches.
     */
    public static MeasureSpecMode getMode (int measureSpec) {
        int modeValue = MeasureSpec.getMode(measureSpec);
        for (MeasureSpecMode mode : values()) {
            if (mode.getModeValue() == modeValue) {
                return mode;
            }
        }

        return null;
    }

    private final int mModeValue;

    MeasureSpecMode (int modeValue) {
        mModeValue = modeValue;
    }

    public int getModeValue() {
        return mModeValue;
    }
}

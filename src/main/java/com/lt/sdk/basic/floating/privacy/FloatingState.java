package com.lt.sdk.basic.floating.privacy;

public final class FloatingState {

    /**
     * Shared instance, set outside this class.
     */
    public static FloatingState instance;

    public FloatingSideView sideView;

    /**
     * Separate from sideView.dialogShowing, which is the flag the presenter sets.
     */
    public boolean dialogShowing = false;
}

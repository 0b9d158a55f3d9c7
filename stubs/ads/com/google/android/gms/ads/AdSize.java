/*
 * Stand-in for Google's ads SDK: the one banner size that the app asks for.
 */
package com.google.android.gms.ads;

public final class AdSize {
    /**
     * Carries no width or height here, unlike the SDK's AdSize.
     */
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}

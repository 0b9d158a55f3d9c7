package com.garvator.sportshouse;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}

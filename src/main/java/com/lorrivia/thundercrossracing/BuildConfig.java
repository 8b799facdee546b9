package com.lorrivia.thundercrossracing;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}

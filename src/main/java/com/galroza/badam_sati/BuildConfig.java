package com.galroza.badam_sati;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}

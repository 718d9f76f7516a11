package com.pelvatec.ucbrowser.tengtop;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}

/*
 * Declares the app's custom permission name as a string constant.
 */
package com.mivalio.mhcw;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.mivalio.mhcw.permission.JPUSH_MESSAGE";
    }
}

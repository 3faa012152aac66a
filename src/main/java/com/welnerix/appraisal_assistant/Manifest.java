package com.welnerix.appraisal_assistant;

/**
 * Exposes the app's custom JPUSH_MESSAGE permission name as a compile-time string constant.
 */
public final class Manifest {
    public static final class permission {
        public static final java.lang.String JPUSH_MESSAGE= "com.welnerix.appraisal_assistant.permission.JPUSH_MESSAGE";
    }
}

package com.welnerix.appraisal_assistant.base;

import android.app.Activity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps the activities that are alive: the base activities add themselves in onCreate and
 * remove themselves in onDestroy.
 */
public class ActivityCollector {

    private static final Map<Activity, Class<?>> activities = new LinkedHashMap<>();

    public static void addActivity(Activity activity, Class<?> clz) {
        activities.put(activity, clz);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }
}

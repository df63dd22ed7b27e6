/*
 * Static registries of application and activity cycles, kept in insertion order, so lifecycle
 * calls reach cycles in the order plugins registered them. The getters return the live lists,
 * which callers iterate and AppTest clears between tests; entries are never removed or
 * deduplicated here.
 */
package com.quavoto.plugins.utils;

import com.quavoto.plugins.interfaces.ActivityCycle;
import com.quavoto.plugins.interfaces.ApplicationCycle;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the cycles that the ad and channel plugins register in their constructors.
 */
public class CycleManager {
    private static final List<ApplicationCycle> applicationCycles = new ArrayList<>();
    private static final List<ActivityCycle> activityCycles = new ArrayList<>();

    public static void addApplicationCycle(ApplicationCycle cycle) {
        applicationCycles.add(cycle);
    }

    public static List<ApplicationCycle> getApplicationCycles() {
        return applicationCycles;
    }

    public static void addActivityCycle(ActivityCycle cycle) {
        activityCycles.add(cycle);
    }

    public static List<ActivityCycle> getActivityCycles() {
        return activityCycles;
    }
}

package com.tools.whistletoflashlight.shakeflashlight.techno.world.model;

/**
 * One app of the promotion server's lists: its name, its package and the address of its icon.
 */
public class AppInfo {
    public String name;
    public String packageName;
    public String iconUrl;
}

package app.flash.core.ui.main.common.settings;

/**
 * The blink level the shake screen's blinker reads, 0 for a steady light.
 */
public class ShakeSettings {
    public int level;
}

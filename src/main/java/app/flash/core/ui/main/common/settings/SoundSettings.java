package app.flash.core.ui.main.common.settings;

/**
 * The blink level the sound screen's blinker reads, 0 for a steady light.
 */
public class SoundSettings {
    public int level;
}

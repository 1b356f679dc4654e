package app.ui.splash.settings;

/**
 * The blink level the whistle screen's strobe reads, 0 for a steady light.
 */
public class Settings {
    public int progress;
}

/*
 * Timer delays of 0, 3 and 10 seconds, plus the preference key CommonConfig reads them from.
 */
package app.camera;

import c8.PreferenceKey;

public enum TimerMode {
    DEFAULT(0, "0"),
    THREE(3, "3"),
    TEN(10, "10");
    
    public static final PreferenceKey timerKey = new PreferenceKey(8, 0);
    public final int seconds;

    private TimerMode(int seconds, String label) {
        this.seconds = seconds;
    }
}

package scanner;

/**
 * Plays a short acoustic signal on the phone, e.g. for the BEEP rule action.
 */
public interface Beeper {
    void beep();
}

/*
 * Selects which of the three per-focus-change animations a provider call concerns.
 */
package focus.anim;

public enum AnimType {
    BORDER,
    NEW_FOCUS,
    OLD_FOCUS
}

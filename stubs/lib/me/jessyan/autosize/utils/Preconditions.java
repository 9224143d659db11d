/*
 * Stand-in for AndroidAutoSize's me.jessyan.autosize.utils.Preconditions (JessYanCoding), which no
 * registry serves: the argument check called.
 */
package me.jessyan.autosize.utils;

public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }
}

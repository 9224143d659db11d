/*
 * Stand-in for AndroidAutoSize's me.jessyan.autosize.internal.CustomAdapt (JessYanCoding), which no
 * registry serves: an activity or fragment that gives its own design size and axis.
 */
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}

/*
 * Picks which key set the search input shows; the constants carry no data.
 */
package app.search;

/**
 * 键盘类型：分别是只有数字的键盘，只有字母的键盘，系统的键盘
 */
public enum KeyboardType {
    ONLY_NUM_TYPE, ONLY_LETTER_TYPE, SYSTEM_KEYBORD_TYPE
}

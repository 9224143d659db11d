/*
 * Fits text into maxLines rows of maxChars characters with placeholderLength characters kept free,
 * returning the text and a success flag as a Pair.
 */
package app.text;

import kotlin.Pair;

public class TextEllipsizer
{
    public static Pair<String, Boolean> ellipsize(String original, int maxLines, int maxChars, int placeholderLength)
    {
        if (original == null || original.isEmpty())
        {
            return new Pair<>(null, false);
        }
        // 文本未超出可显示长度,直接返回原文
        String temp = original.replace("\n", " ");
        // Newlines count as one character each. Text that fits is returned with its line breaks
        // intact.
        if (temp.length() <= (maxLines * maxChars - placeholderLength))
        {
            return new Pair<>(original, true);
        }

        // 超出可显示长度,按行截取后加省略号
        StringBuilder resultBuilder = new StringBuilder();
        int displayLines = 0;
        boolean isFullChar = false;
        String result = null;
        try
        {
            // Takes maxChars-sized slices row by row. If the text ends inside a row, that slice
            // stops at the end and the loop breaks, so displayLines counts only the rows used.
            for (int i = 0; i < maxLines; i++)
            {
                displayLines++;
                int start = i * maxChars;
                int end = start + maxChars;
                if (end >= temp.length())
                {
                    end = temp.length();
                    isFullChar = true;
                }
                String substring = temp.substring(start, end);
                resultBuilder.append(substring);
                if (isFullChar)
                {
                    break;
                }
            }
            String s = resultBuilder.toString();
            // Example: 10 characters, 2 lines of 4, placeholder 1. Here s is "abcdefgh" and
            // newLength 7 gives "abcdefg"; one more character is dropped before the dots, giving
            // "abcdef...".
            int newLength = displayLines * maxChars - placeholderLength;
            String str = s.substring(0, newLength > s.length() ? s.length() : newLength);
            result = str.substring(0, str.length() - 1) + "...";
            return new Pair<>(result, true);
        } catch (Exception ignored)
        {
            return new Pair<>(null, false);
        }
    }
}

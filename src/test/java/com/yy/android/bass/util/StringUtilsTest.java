/*
 * Pins the edge cases of TextChecker, StringUtils2 and the StringUtils checker. It uses plain
 * JUnit with no Android runtime.
 */
package com.yy.android.bass.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.yy.android.bass.util.StringUtils.TextChecker;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/** The empty checks that guard lists and inputs across the app, and the joins used for request ids. */
public class StringUtilsTest {

    @Test
    public void textCheckerTreatsNullAndNoContentAsEmpty() {
        // The casts select the String and List overloads of isEmpty, since a bare null would be
        // ambiguous.
        assertTrue(TextChecker.isEmpty((String) null));
        assertTrue(TextChecker.isEmpty(""));
        // isEmpty checks length only, so a single space is not empty. isBlank, by contrast,
        // ignores whitespace.
        assertFalse(TextChecker.isEmpty(" "));
        assertTrue(TextChecker.isEmpty((List<String>) null));
        assertTrue(TextChecker.isEmpty(new ArrayList<String>()));
        assertFalse(TextChecker.isEmpty(Collections.singletonList("1")));
        // Arrays and maps follow the same rule: no elements means empty.
        assertTrue(TextChecker.isEmpty(new String[0]));
        assertFalse(TextChecker.isEmpty(new String[]{"a"}));
        assertTrue(TextChecker.isEmpty(new HashMap<String, String>()));
    }

    @Test
    public void blankMeansOnlyWhitespace() {
        assertTrue(StringUtils2.isBlank(null));
        assertTrue(StringUtils2.isBlank(" \t\n"));
        assertFalse(StringUtils2.isBlank(" a "));
        assertFalse(StringUtils2.isEmpty(" "));
        assertTrue(StringUtils2.isNotBlank("x"));
    }

    @Test
    public void joinAndSubstringAfterLast() {
        assertEquals("1,2,3", StringUtils2.join(new String[]{"1", "2", "3"}, ","));
        // A null element joins as nothing, leaving two separators side by side: "a,,c".
        assertEquals("a,,c", StringUtils2.join(Arrays.asList("a", null, "c"), ","));
        // Without a separator the ids are run together, as PlayListInfo hashes them.
        assertEquals("123", StringUtils2.join((Object[]) new String[]{"1", "2", "3"}));
        // A null array gives null, not an empty string.
        assertNull(StringUtils2.join((Object[]) null, ","));
        assertEquals("b.apk", StringUtils2.substringAfterLast("http://h/a/b.apk", "/"));
        // A separator at the very end gives "", and so does a string without any separator (not
        // the whole string).
        assertEquals("", StringUtils2.substringAfterLast("http://h/a/", "/"));
        assertEquals("", StringUtils2.substringAfterLast("noslash", "/"));
        // Two nulls count as equal, while null against a value does not.
        assertTrue(StringUtils2.isEqual(null, null));
        assertFalse(StringUtils2.isEqual("/sdcard", null));
    }

    @Test(expected = IllegalArgumentException.class)
    public void checkerRejectsNullArgument() {
        // The null is passed inside an explicit array, so it is an element being checked rather
        // than a null varargs array. Any null element is refused with IllegalArgumentException.
        StringUtils.checker.checkNotNull("BottomPlayBarViewManager", new Object[]{null});
    }
}

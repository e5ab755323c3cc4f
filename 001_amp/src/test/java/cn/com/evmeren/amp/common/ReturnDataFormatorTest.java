/*
 * Pins the codes and totals that ReturnDataFormator's static helpers put into their result maps,
 * with no Spring context.
 */
package cn.com.evmeren.amp.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Collections;

import org.junit.jupiter.api.Test;

class ReturnDataFormatorTest {

    @Test
    void codesAndTotalsFollowTheRules() {
        assertEquals("100000", ReturnDataFormator.successed("x", "ok").get("code"));

        // failed keeps a given code unless it is null or the success code 100000; both of those
        // become 200000.
        assertEquals("200000", ReturnDataFormator.failed("m", null).get("code"));
        assertEquals("200000", ReturnDataFormator.failed("m", "100000").get("code"));
        // failed passes a blank code through unchanged.
        assertEquals(" ", ReturnDataFormator.failed("m", " ").get("code"));

        // A null list gives total 0 even when 5 is passed; an empty list keeps 5.
        assertEquals(0, ReturnDataFormator.gridDataSuccessed(null, 5).get("total"));
        assertEquals(5, ReturnDataFormator.gridDataSuccessed(Collections.emptyList(), 5).get("total"));

        assertEquals("200000", ReturnDataFormator.gridDataFailed("m", null).get("code"));
        // Unlike failed, gridDataFailed also turns a blank code into 200000, while other codes
        // such as 400000 are kept.
        assertEquals("200000", ReturnDataFormator.gridDataFailed("m", " ").get("code"));
        assertEquals("200000", ReturnDataFormator.gridDataFailed("m", "100000").get("code"));
        assertEquals("400000", ReturnDataFormator.gridDataFailed("m", "400000").get("code"));
    }
}

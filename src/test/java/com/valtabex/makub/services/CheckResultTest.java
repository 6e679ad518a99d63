package com.valtabex.makub.services;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class CheckResultTest {

    @After
    public void clearStickyError() {
        APPConfig.ERROR04 = false;
    }

    @Test
    public void successAndOrdinaryFailure() throws TokenException {
        assertTrue(CheckResult.checkSuccess("0"));
        assertFalse(CheckResult.checkSuccess("92"));
    }

    @Test(expected = TokenException.class)
    public void expiredSessionThrows() throws TokenException {
        CheckResult.checkSuccess("91");
    }

    @Test
    public void e000004MakesEveryLaterFailureThrow() throws TokenException {
        try {
            CheckResult.checkSuccess("E000004");
            fail("E000004 must throw");
        } catch (TokenException expected) {
            assertTrue(APPConfig.ERROR04);
        }
        try {
            CheckResult.checkSuccess("92");
            fail("after E000004 an ordinary failure must throw too");
        } catch (TokenException expected) {
            // sticky
        }
        assertTrue(CheckResult.checkSuccess("0"));
    }
}

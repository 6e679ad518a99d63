/*
 * Unit checks of the Global helpers under Robolectric: year conversion between the Buddhist and
 * common eras by language, month names in English and Thai, and emulator detection. The emulator
 * test changes the static Build.FINGERPRINT and puts it back in a finally block, so other tests
 * still see the default value.
 */
package com.valtabex.makub.helper;

import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GlobalTest {

    @Test
    public void thaiYearsAreBuddhistEraOnlyInThai() {
        // With "th" the year gains 543: 2018 becomes 2561, and convertYearToEN takes it back.
        assertEquals("2561", Global.convertYearToTH("th", "2018"));
        assertEquals("2018", Global.convertYearToEN("th", "2561"));
        // With "en" the year is returned unchanged.
        assertEquals("2018", Global.convertYearToTH("en", "2018"));
    }

    @Test
    public void monthNamesOfBothLanguagesParse() {
        // Month numbers are zero-based, so January is 0 and the Thai December abbreviation is 11.
        assertEquals(0, Global.convertMonthToNum("Jan"));
        assertEquals(11, Global.convertMonthToNum("ธ.ค."));
        assertEquals("Mar", Global.convertMonthToEN("มี.ค."));
    }

    @Test
    public void emulatorCheckTellsAnEmulatorFromThisHost() {
        // Robolectric's default fingerprint does not count as an emulator.
        assertFalse(Global.isEmulator());
        String fingerprint = Build.FINGERPRINT;
        ReflectionHelpers.setStaticField(Build.class, "FINGERPRINT", "generic/sdk_gphone_x86/generic_x86:9/PSR1/123:user/release-keys");
        try {
            assertTrue(Global.isEmulator());
        } finally {
            // The field is static and shared with other tests, so it is put back even when the
            // assertion fails.
            ReflectionHelpers.setStaticField(Build.class, "FINGERPRINT", fingerprint);
        }
    }
}

/*
 * Checks FeedBackActivity.isMobileNO against example numbers: 11 digits starting 13, 14, 15, 17 or
 * 18 pass, also with a leading 0, 86 or 17951; other lengths or prefixes, "+", spaces, "0086" and
 * "17952" fail.
 */
package com.example.yinleme.wannianli.misc;

import com.example.yinleme.wannianli.activity.ui.activity.FeedBackActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class FeedbackRulesTest extends MiscTest {

    @Test
    public void phoneNumbersAccepted() {
        String[] good = {"13012345678", "14712345678", "15912345678", "17712345678", "18812345678",
                "013812345678", "8613812345678", "1795113812345678"};
        String[] bad = {"", "1381234567", "138123456789", "12345678901",
                "+8613812345678", "138 1234 5678", "008613812345678", "1795213812345678"};
        for (String phone : good) {
            // The number itself is the assertion message, so a failure names the string that was
            // judged wrongly.
            assertEquals(phone, true, FeedBackActivity.isMobileNO(phone));
        }
        for (String phone : bad) {
            assertEquals(phone, false, FeedBackActivity.isMobileNO(phone));
        }
    }
}

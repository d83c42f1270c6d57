/*
 * Checks DataUtils' sign rules against the reference order and date rule in XingZuoTest. It covers
 * the sign of a date, the mapping between sign numbers and names, and the date ranges shown on the
 * constellation card and in the sign picker. Ranges are parsed from the shown text, and both ends
 * must fall in the sign the range is shown for.
 */
package com.example.yinleme.wannianli.misc;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.activity.ui.activity.XingZuoActivity;
import com.example.yinleme.wannianli.utils.DataUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.example.yinleme.wannianli.misc.XingZuoTest.SIGNS;
import static com.example.yinleme.wannianli.misc.XingZuoTest.signOf;
import static org.junit.Assert.assertEquals;

public class SignRulesTest extends MiscTest {

    @Test
    public void signFromADate() {
        // Dates sit on both sides of sign boundaries, such as 12月21日 and 12月22日, and 1月1日 checks
        // the year wrap inside 摩羯座.
        String[][] days = {{"3", "5", "双鱼座"}, {"3", "21", "白羊座"}, {"4", "19", "白羊座"}, {"10", "5", "天秤座"},
                {"10", "24", "天蝎座"}, {"12", "21", "射手座"}, {"12", "22", "摩羯座"}, {"1", "1", "摩羯座"},
                {"1", "19", "摩羯座"}, {"1", "20", "水瓶座"}, {"2", "18", "水瓶座"}, {"2", "19", "双鱼座"}};
        for (String[] d : days) {
            // The message names the date, for example 3月5日, so a failure shows which day broke.
            assertEquals(d[0] + "月" + d[1] + "日", d[2],
                    DataUtils.getConstellation(Integer.parseInt(d[0]), Integer.parseInt(d[1])));
        }
    }

    @Test
    public void signNumbersAndNames() {
        for (int n = 1; n <= 12; n++) {
            // Both directions are checked: number 1 must give 白羊座, and 白羊座 must give "1".
            assertEquals(SIGNS[n - 1], DataUtils.getXingZuo(String.valueOf(n)));
            assertEquals(String.valueOf(n), DataUtils.getXingZuoNum(SIGNS[n - 1]));
        }
    }

    /** Each shown range "M.D-M.D" or "M月D日-M月D日" starts and ends inside its own sign. */
    private static void assertRange(int sign, String shown) {
        // Either form matches: "3.21-4.19" and "3月21日-4月19日" both give the groups 3, 21, 4, 19.
        Matcher m = Pattern.compile("(\\d+)[.月](\\d+)日?-(\\d+)[.月](\\d+)").matcher(shown);
        // If nothing matches, group throws IllegalStateException and the test fails.
        m.find();
        assertEquals(shown, sign, signOf(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2))));
        assertEquals(shown, sign, signOf(Integer.parseInt(m.group(3)), Integer.parseInt(m.group(4))));
    }

    /** The constellation card's date line. */
    @Test
    public void cardDateRanges() {
        for (int n = 1; n <= 12; n++) {
            assertRange(n, DataUtils.getXingZuoDate(SIGNS[n - 1]));
        }
    }

    @Test
    public void pickerDateRangesAndMark() {
        XingZuoActivity xz = start(XingZuoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), XingZuoActivity.class).putExtra("xingzuo", "4"));
        // Tapping the title opens the picker dialog. Cell i holds sign i + 1, so extra 4 must mark
        // cell 3 alone.
        click(xz, R.id.tv_title);
        RecyclerView signs = ShadowDialog.getLatestDialog().findViewById(R.id.recy_xing_zuo);
        for (int i = 0; i < 12; i++) {
            View cell = signs.findViewHolderForAdapterPosition(i).itemView;
            assertRange(i + 1, text(cell, R.id.xing_zuo_list_text));
            // The sign the screen was opened with is marked.
            assertEquals(i == 3 ? View.VISIBLE : View.GONE, cell.findViewById(R.id.view_select).getVisibility());
        }
    }
}

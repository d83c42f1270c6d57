/*
 * Checks the "today in history" feature. The main screen's card shows the first event the server
 * returns for today's month and day. Tapping "more" opens HistoryActivity, whose list shows every
 * event, numbered from 1.
 */
package com.example.yinleme.wannianli.misc;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.activity.ui.activity.HistoryActivity;
import com.example.yinleme.wannianli.activity.ui.activity.MainActivity;
import com.google.gson.JsonArray;

import org.junit.Test;

import java.time.LocalDate;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class HistoryTest extends MiscTest {

    @Test
    public void historyCardOpensTheDaysEvents() {
        MainActivity main = startMain(1);
        LocalDate today = LocalDate.now();
        int m = today.getMonthValue();
        int d = today.getDayOfMonth();
        // The server is asked for today's month and day, as the app asks, so the expected texts
        // come from the same answer the app shows.
        JsonArray events = ask("/japi/toh?key=k&v=1.0&month=" + m + "&day=" + d, null).getAsJsonArray("result");
        View root = main.getWindow().getDecorView();
        assertEquals(events.get(0).getAsJsonObject().get("des").getAsString(), awaitText(root, R.id.tv_today_history1));

        click(main, R.id.tv_more);
        HistoryActivity history = startNext(main, HistoryActivity.class);
        assertEquals(m + "月" + d + "日 历史上的今天", text(history, R.id.tv_title));
        RecyclerView list = history.findViewById(R.id.recyclerView_list);
        waitFor("the events", () -> list.getAdapter() != null);
        // Setting the adapter comes before its rows are bound, so a short idle lets them lay out
        // before they are read.
        idle(100);
        List<String> shown = shownTexts(list);
        // Each row gives two texts, its number and its description, so three events yield six
        // texts: "1", des0, "2", des1, "3", des2.
        assertEquals(2 * events.size(), shown.size());
        for (int i = 0; i < events.size(); i++) {
            assertEquals(String.valueOf(i + 1), shown.get(2 * i));
            assertEquals(events.get(i).getAsJsonObject().get("des").getAsString(), shown.get(2 * i + 1));
        }
        click(history, R.id.bt_back);
        assertTrue(history.isFinishing());
    }
}

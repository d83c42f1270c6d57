package com.example.yinleme.wannianli.jobs;

import android.view.View;

import com.example.yinleme.wannianli.AppTest;
import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.activity.ui.activity.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class SmokeTest extends AppTest {
    @Test
    public void opens() {
        long t = System.currentTimeMillis();
        MainActivity main = startMain(0);
        System.out.println("start took " + (System.currentTimeMillis() - t));
        System.out.println(shownTexts(main.getWindow().getDecorView()));
        assertEquals(View.GONE, main.findViewById(R.id.main_tian_qi).getVisibility());
    }
}

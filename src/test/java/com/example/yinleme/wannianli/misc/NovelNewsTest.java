/*
 * Drives the main screen's free-novel cell and its news tab. With the network up, the cell opens
 * the novel page, and the news tab lists its channels and keeps one feed per page. With the
 * network down, both places report it. The shown helper picks out the visible fragment of a type
 * from those the activity's fragment manager holds, so each step checks the page actually on
 * screen.
 */
package com.example.yinleme.wannianli.misc;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.activity.ui.activity.MainActivity;
import com.example.yinleme.wannianli.activity.ui.fragment.NewsFragment;
import com.example.yinleme.wannianli.activity.ui.fragment.NovelFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NovelNewsTest extends MiscTest {

    /**
     * Several fragments of one type may be held, and hidden ones are passed over. If none is
     * visible, the test fails with the type's simple name.
     */
    private static Fragment shown(MainActivity main, Class<?> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && !f.isHidden()) {
                return f;
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    @Test
    public void freeNovelsOpenTheNovelTabAndNewsShowsItsChannels() {
        MainActivity main = startMain(1);
        RecyclerView grid = main.findViewById(R.id.cal_csnr_list);
        // Cell 5 of the calendar grid is the free-novel entry, and the text check confirms it
        // before the click.
        View novels = grid.findViewHolderForAdapterPosition(5).itemView;
        assertEquals("免费小说", text(novels, R.id.tv_zhou_gong));
        click(novels);
        View novelPage = shown(main, NovelFragment.class).getView();
        assertTrue(novelPage.isShown());
        assertTrue(shownTexts(novelPage).contains("免费小说"));
        // Besides the visible page, a fragment tagged novel must be added inside the novel frame.
        Fragment book = main.getSupportFragmentManager().findFragmentByTag("novel");
        assertTrue(book.isAdded());
        assertEquals(R.id.frameLayout_novel, book.getId());

        click(main, R.id.main_news);
        View newsPage = shown(main, NewsFragment.class).getView();
        // Switching to the news tab takes the novel page off screen.
        assertFalse(novelPage.isShown());
        TabLayout tabs = newsPage.findViewById(R.id.tabLayout);
        String[] channels = {"热点", "健康", "军事", "生活", "体育", "财经", "科技", "文化", "本地"};
        assertEquals(channels.length, tabs.getTabCount());
        for (int i = 0; i < channels.length; i++) {
            assertEquals(channels[i], tabs.getTabAt(i).getText().toString());
        }
        assertTrue(newsPage.findViewById(R.id.gl_parent_block).isShown());
        // Tab 4 is 体育 in the channel list above, and tapping it must move the pager to the same
        // index.
        tapTab(tabs, 4);
        ViewPager pager = newsPage.findViewById(R.id.viewpager);
        assertEquals(4, pager.getCurrentItem());
        // swiped on to the sixth channel and back: the first channel's page is made again and holds one feed
        pager.setCurrentItem(5, false);
        pager.setCurrentItem(0, false);
        idle(100);
        View first = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(0).getView();
        // A rebuilt page that put a second feed into the block would count 2 here.
        assertEquals(1, ((ViewGroup) first.findViewById(R.id.gl_parent_block)).getChildCount());
    }

    @Test
    public void offlineNovelAndNewsSaySo() {
        MainActivity main = startMain(1);
        ConnectivityManager net = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is removed only after the main screen has loaded, so only the taps
        // below see the offline state.
        shadowOf(net).setActiveNetworkInfo(null);
        RecyclerView grid = main.findViewById(R.id.cal_csnr_list);
        click(grid.findViewHolderForAdapterPosition(5).itemView);
        // Offline, the novel cell shows this toast instead of opening the novel page.
        assertEquals("请打开网络服务！", lastToast());

        click(main, R.id.main_news);
        View newsPage = shown(main, NewsFragment.class).getView();
        // The news tab swaps its feed block for the no-network panel and its message.
        assertTrue(newsPage.findViewById(R.id.rely_net).isShown());
        assertTrue(shownTexts(newsPage).contains("网络不可用，请检查网络"));
        assertFalse(newsPage.findViewById(R.id.gl_parent_block).isShown());
    }
}

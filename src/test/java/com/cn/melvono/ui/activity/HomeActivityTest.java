/*
 * Walks the app's start from SplashActivity through the guide pages to HomeActivity, then taps
 * each bottom menu and checks which fragment is visible and that the tapped menu is selected.
 * After each step, the main looper is idled for three simulated seconds so that delayed starts and
 * fragment changes run. The server returned by StandIn.start is not kept, since nothing here reads
 * it back.
 */
package com.cn.melvono.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.cn.melvono.R;
import com.cn.melvono.StandIn;
import com.cn.melvono.ui.fragment.ConversationFragment;
import com.cn.melvono.ui.fragment.FragmentA;
import com.cn.melvono.ui.fragment.FragmentB;
import com.cn.melvono.ui.fragment.FragmentD;
import com.stx.xhb.xbanner.XBanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Three seconds of simulated time, ten times the chat tests' 300 ms, so work delayed by up to
     * that long has run before the next check.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /**
     * Returns the first visible fragment in the manager's list, or null when none is visible,
     * which would make the caller's getClass() throw.
     */
    private static Fragment shownTab(HomeActivity home) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    @Before
    public void setUp() throws Exception {
        StandIn.start();
    }

    @After
    public void tearDown() throws Exception {
        // Answers still on their way are handled here, not at the next test's start.
        StandIn.settle();
    }

    @Test
    public void theStartReachesHomeThroughTheGuideAndItsFourTabsOpen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        XBanner banner = guide.findViewById(R.id.xbanner);
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        // The pager jumps straight to the last real page, getRealCount() - 1, without smooth
        // scrolling; that is the page where the enter button is expected to show.
        pager.setCurrentItem(banner.getRealCount() - 1, false);
        idle();
        View enter = guide.findViewById(R.id.btn);
        assertEquals("the enter button shows on the last page", View.VISIBLE, enter.getVisibility());
        enter.performClick();
        Intent toHome = shadowOf(guide).getNextStartedActivity();

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, toHome).setup().get();
        idle();
        assertTrue(shownTab(home) instanceof FragmentA);
        // The menus are visited in the order 2, 3, 4, 1, so the loop ends by going back to
        // FragmentA from another tab.
        int[] menus = {R.id.menu_2, R.id.menu_3, R.id.menu_4, R.id.menu_1};
        Class<?>[] tabs = {FragmentB.class, ConversationFragment.class, FragmentD.class, FragmentA.class};
        for (int i = 0; i < menus.length; i++) {
            home.findViewById(menus[i]).performClick();
            idle();
            assertEquals(tabs[i], shownTab(home).getClass());
            assertTrue(home.findViewById(menus[i]).isSelected());
        }
    }
}

/*
 * Checks where the splash screen leads: nothing starts before a delay, and after 3 seconds the
 * splash finishes and starts the next screen. Two launches in one test expect the guide first and
 * home second.
 */
package com.cn.melvono.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.cn.melvono.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Builds a splash, checks that no screen has started yet, advances the main looper by 3
     * seconds, and returns the class name of the screen started then.
     */
    private static String nextScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNotNull(splash.findViewById(R.id.iv_splash_bg));
        assertNull("the splash stays a moment", shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void opensTheGuideOnTheFirstRunAndHomeAfterThat() {
        assertEquals("com.cn.melvono.ui.activity.GuideActivity", nextScreen());
        // The second launch going to home shows that the first launch left a mark that a new
        // splash instance reads.
        assertEquals("com.cn.melvono.ui.activity.HomeActivity", nextScreen());
    }
}

/*
 * Checks that tapping btnNewMask starts NewMaskActivity. Robolectric records the intent instead of
 * launching it.
 */
package com.gartavo.ChronoMaskController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void buttonOpensNewMask() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.btnNewMask).performClick();
        // getNextStartedActivity pops the oldest recorded intent, so this sees the first start
        // since setup.
        assertEquals(NewMaskActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}

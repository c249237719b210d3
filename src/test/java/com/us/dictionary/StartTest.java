package com.us.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Looper;
import android.support.v7.widget.SearchView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startsAndLooksUp() {
        MainMenu activity = Robolectric.setupActivity(MainMenu.class);
        assertNotNull(activity.getSupportActionBar());
        activity.search("Light");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        TextView tvWord = (TextView) activity.findViewById(R.id.tvWord);
        assertEquals("light", tvWord.getText().toString());
    }
}

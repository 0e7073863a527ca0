/*
 * Drives the store only through HistoryDao's static calls and reads results back with a helper
 * that lists each row's content in query order. The one test runs insert, repeat, type separation
 * and clear in sequence, so each later assertion depends on the rows the earlier steps left.
 */
package com.gg.box.provider;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Looper;

import com.gg.box.history.dao.HistoryDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The search history kept by DBProvider: one row per keyword, newest first, per type, and
 * observers hear of each change.
 */
@RunWith(RobolectricTestRunner.class)
public class DBProviderTest {

    @Test
    public void keywordsAreKeptOnceNewestFirstAndCleared() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A one-element array, because the anonymous observer can only change the contents of an
        // effectively final local.
        final int[] changes = {0};
        HistoryDao.registerObserver(context.getContentResolver(), new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange) {
                changes[0]++;
            }
        });
        for (String keyword : new String[]{"a", "b", "a"}) {
            HistoryDao.insertHistory(context, keyword, HistoryDao.GAME_TYPE);
            // Spaces the inserts apart in time, since the expected order [a, b] rests on the
            // second "a" being the most recent.
            Thread.sleep(2);
        }
        HistoryDao.insertHistory(context, "c", "video");
        // Runs whatever the main looper has queued, so every change notification is delivered
        // before the count is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // Four inserts give four notifications, the repeated "a" included, while the list holds
        // two keywords because "c" is of the video type.
        assertEquals(4, changes[0]);
        assertEquals("[a, b]", keywords(context).toString());

        // Only game-type rows go; the single video row must survive.
        HistoryDao.clearGameHistory(context);
        assertTrue(keywords(context).isEmpty());
        Cursor other = HistoryDao.queryHistory(context, "video");
        assertEquals(1, other.getCount());
        other.close();
    }

    private static List<String> keywords(Context context) {
        List<String> list = new ArrayList<>();
        Cursor cursor = HistoryDao.queryGameHistory(context);
        while (cursor.moveToNext()) {
            list.add(HistoryDao.getContent(cursor));
        }
        cursor.close();
        return list;
    }
}

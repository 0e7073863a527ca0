/*
 * Opens the rank tab and checks the order of the game ranking, the medal icons of the top rows and
 * the digit icons of a lower row. It then checks the user ranking and its coin total. rows
 * collects one child view from each on-screen row, and icons reads the drawables a RankNoView
 * holds, through reflection on its "drawables" field.
 */
package com.gg.box.case_.browse;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gg.box.AppHost;
import com.gg.box.api.ServerTestBase;
import com.gg.box.helper.NumberIconCache;
import com.gg.box.launcher.MainLauncher;
import com.gg.box.widget.rank.RankNoView;
import com.gg.gamebox.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.gg.box.case_.browse.HomeTest.child;
import static com.gg.box.case_.browse.HomeTest.titles;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rank tab: games by this week's plays with medals for the first three, then users by coins.
 */
public class RankTest extends ServerTestBase {
    private final AppHost host = new AppHost();

    /** The views with this id in the rows on screen, top down. */
    private static <T extends View> List<T> rows(RecyclerView list, int id) {
        List<T> views = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows without this id are skipped, so indexes count only the matching rows.
            T view = list.getChildAt(i).findViewById(id);
            if (view != null) {
                views.add(view);
            }
        }
        return views;
    }

    /** The icons of a row's rank; a negative row counts from the last on screen. */
    private static List<Drawable> icons(RecyclerView list, int row) {
        List<RankNoView> rows = rows(list, R.id.fragment_game_rank_item_no);
        // Example: with six matching rows on screen, row -1 reads index 5, the last one.
        return ReflectionHelpers.getField(rows.get(row < 0 ? rows.size() + row : row), "drawables");
    }

    @Test
    public void gamesWithMedalsThenUsersByCoins() throws Exception {
        guest();
        MainLauncher.launchMainTab(RuntimeEnvironment.getApplication(), 0);
        host.run(100);
        ((ViewGroup) host.current().findViewById(R.id.fragment_main_tab)).getChildAt(2).performClick();
        RankPagerFragment rank = child(host.fragment(), RankPagerFragment.class);
        RankItemGameFragment games = child(rank, RankItemGameFragment.class);
        host.until(() -> games.getData().size() == 6);
        host.run(100);
        assertEquals(Arrays.asList("消消乐", "极速跑酷", "贪吃蛇", "数独", "五子棋", "飞机大战"), titles(games.getData()));
        RecyclerView list = games.getView().findViewById(R.id.layout_recycleview);
        // The first and third places show medal drawables, checked by the resource each was
        // created from.
        assertEquals(R.drawable.icon_rank_top_1, shadowOf(icons(list, 0).get(0)).getCreatedFromResId());
        assertEquals(R.drawable.icon_rank_top_3, shadowOf(icons(list, 2).get(0)).getCreatedFromResId());
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        host.run(100);
        // Rank 6 is drawn with the cached digit drawable at index 6, so the row's list holds
        // exactly that one entry.
        assertEquals(Arrays.asList(NumberIconCache.numberDrawables[6]), icons(list, -1));

        rank.setCurrentItem(1);
        RankItemUserFragment users = child(rank, RankItemUserFragment.class);
        // Users load after the page switch, and more than two entries shows the list is in.
        host.until(() -> users.getData().size() > 2);
        host.run(100);
        assertEquals("玩家小明", users.getData().get(0).name);
        RecyclerView userList = users.getView().findViewById(R.id.layout_recycleview);
        TextView total = RankTest.<TextView>rows(userList, R.id.fragment_rank_user_item_total).get(0);
        // The first user's total is shown as a single text together with its prefix.
        assertEquals("总金币152000", total.getText().toString());
    }
}

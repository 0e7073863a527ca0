/*
 * Opens the main screen as a guest, switches to the category tab and waits for its content to load
 * all six games. The type list then shows all games first and selected. Picking a type reloads the
 * content with that type's games and moves the selection, even when a row's holder has been
 * rebound to another position, as recycling does.
 */
package com.gg.box.case_.browse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gg.box.AppHost;
import com.gg.box.api.ServerTestBase;
import com.gg.box.launcher.MainLauncher;
import com.gg.gamebox.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.gg.box.case_.browse.HomeTest.child;
import static com.gg.box.case_.browse.HomeTest.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The category tab: all games first and selected, then the games of the type picked.
 */
public class CategoryTest extends ServerTestBase {
    private final AppHost host = new AppHost();

    /**
     * Set by openCategoryTab and read later by the wait conditions.
     */
    private GameCategoryContentFragment content;

    /** Opens the category tab once its first type's games are in; returns the type list. */
    private RecyclerView openCategoryTab() throws Exception {
        guest();
        MainLauncher.launchMainTab(RuntimeEnvironment.getApplication(), 0);
        host.run(100);
        ((ViewGroup) host.current().findViewById(R.id.fragment_main_tab)).getChildAt(1).performClick();
        CategoryFragment category = child(host.fragment(), CategoryFragment.class);
        content = child(category, GameCategoryContentFragment.class);
        // Six is the whole catalogue, so this waits for the all-games list.
        host.until(() -> content.getData().size() == 6);
        host.run(100);
        // The extra run lets the type list lay out its rows before they are read.
        return child(category, GameCategoryTypeFragment.class).getView().findViewById(R.id.layout_recycleview);
    }

    @Test
    public void allGamesFirstThenThePickedType() throws Exception {
        RecyclerView types = openCategoryTab();
        List<TextView> rows = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < types.getChildCount(); i++) {
            View row = types.getChildAt(i);
            // Only TextView children are type rows, so any other children are left out.
            if (row instanceof TextView) {
                rows.add((TextView) row);
                names.add(((TextView) row).getText().toString());
            }
        }
        assertEquals(Arrays.asList("所有游戏", "休闲", "益智", "动作"), names);
        assertTrue(rows.get(0).isSelected());

        // Row 2 is "益智", whose games are the two checked next.
        rows.get(2).performClick();
        host.until(() -> content.getData().size() == 2);
        assertEquals(Arrays.asList("数独", "五子棋"), titles(content.getData()));
        assertTrue(rows.get(2).isSelected() && !rows.get(0).isSelected());
    }

    @Test
    public void aRecycledRowShowsAndPicksTheTypeItNowHolds() throws Exception {
        RecyclerView types = openCategoryTab();
        View first = types.getChildAt(0);
        assertTrue(first.isSelected());

        // Rebinding the first row's holder to position 2 acts as recycling: the same view must now
        // show type 2 unselected, and a click must pick type 2, not the type it first held.
        types.getAdapter().bindViewHolder(types.getChildViewHolder(first), 2);
        assertFalse(first.isSelected());
        first.performClick();
        host.until(() -> content.getData().size() == 2);
        assertEquals(Arrays.asList("数独", "五子棋"), titles(content.getData()));
        assertTrue(first.isSelected());
    }
}

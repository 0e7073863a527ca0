/*
 * Follows a tap on a game's play button in the home list. Even with storage permissions granted,
 * the tap starts a permission screen carrying both storage permissions. Once set up, that screen
 * goes on to start the download-wait screen for the game, and the game moves to the head of the
 * played header.
 */
package com.gg.box.case_.browse;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gg.box.AppHost;
import com.gg.box.activity.TransparentActivity;
import com.gg.box.api.ServerTestBase;
import com.gg.box.case_.game.GameLoadWaitFragment;
import com.gg.box.fragment.dialog.PermissionFragment;
import com.gg.box.launcher.MainLauncher;
import com.gg.gamebox.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import static com.gg.box.case_.browse.HomeTest.child;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Tapping a game asks for storage, then opens that game's download; the game heads the played header.
 */
public class PlayPathTest extends ServerTestBase {
    private final AppHost host = new AppHost();

    @Test
    public void tappingAGameStartsItsPlay() throws Exception {
        guest();
        Application app = RuntimeEnvironment.getApplication();
        // Granting both permissions up front lets the permission screen pass straight on without a
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainLauncher.launchMainTab(app, 0);
        host.run(100);
        HomeFragment home = child(host.fragment(), HomeFragment.class);
        host.until(() -> home.getData().size() == 6);
        RecyclerView list = home.getView().findViewById(R.id.layout_recycleview);
        // The wanted row is the last game on screen after scrolling to the end.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        host.run(100);
        View lastRow = list.getChildAt(list.getChildCount() - 1);
        // The list's last child may be a row without a play button, so the loop walks back to the
        // nearest row that has one.
        for (int i = list.getChildCount() - 1; lastRow.findViewById(R.id.fragment_game_list_item_btn) == null; i--) {
            lastRow = list.getChildAt(i);
        }
        lastRow.findViewById(R.id.fragment_game_list_item_btn).performClick();

        Intent permission = shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionFragment.class.getName(), permission.getStringExtra("f_class"));
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                permission.getStringArrayListExtra("data"));
        // Setting up the transparent activity with the same intent runs the permission fragment,
        // and idling lets it start the next screen.
        Robolectric.buildActivity(TransparentActivity.class, permission).setup();
        ShadowLooper.idleMainLooper();
        Intent download = shadowOf(app).getNextStartedActivity();
        assertEquals(GameLoadWaitFragment.class.getName(), download.getStringExtra("f_class"));
        // The last game in the list has id 1, and that game, "消消乐", must now head the played
        // header.
        assertEquals(1, download.getIntExtra("game_id", 0));
        View header = child(home, HomeHeaderFragment.class).getView();
        assertEquals("消消乐", HomeTest.names(header, R.id.fragment_home_item_user_play_content,
                R.id.fragment_home_item_user_play_item_name).get(0));
    }
}

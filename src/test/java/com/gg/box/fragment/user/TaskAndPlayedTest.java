/*
 * Checks the coin task list and the played games list. The task page is opened and each row's
 * title, score and earned fields are read once three rows are laid out. Then a guest launches a
 * game through GamePlayRequest so the server records it, and the played list is opened and must
 * show exactly that one game.
 */
package com.gg.box.fragment.user;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gg.box.api.game.GamePlayRequest;
import com.gg.box.bean.game.GameInfoBean;
import com.gg.box.launcher.UserLauncher;
import com.gg.gamebox.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The coin tasks list and the list of games the user played.
 */
public class TaskAndPlayedTest extends AccountTestBase {

    /**
     * Reads the view with the given id from each laid-out row of the current page's
     * layout_recycleview. Rows without that view are skipped, so the size counts only the rows
     * that carry it.
     */
    private List<String> texts(int id) {
        RecyclerView list = page().getView().findViewById(R.id.layout_recycleview);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View text = list.getChildAt(i).findViewById(id);
            if (text != null) {
                texts.add(((TextView) text).getText().toString());
            }
        }
        return texts;
    }

    @Test
    public void tasksAndPlayedGamesAreListed() throws Exception {
        open(() -> UserLauncher.launchTask(RuntimeEnvironment.getApplication()));
        // The list fills in after the reply, so the test waits for three task rows before reading
        // them.
        host.until(() -> texts(R.id.fragment_user_own_coin_item_title).size() == 3);
        assertEquals("每日登录", texts(R.id.fragment_user_own_coin_item_title).get(0));
        assertTrue(texts(R.id.fragment_user_own_coin_item_score).get(0).startsWith("共："));
        assertTrue(texts(R.id.fragment_user_own_coin_item_own).get(0).startsWith("已获得："));

        // Signs in as a guest before launching game 3, so the play is recorded for that user.
        guest();
        GameInfoBean game = new GameInfoBean();
        game.gameId = 3;
        GamePlayRequest.launch(game);
        // Runs the looper so the play request can complete before the played list is asked for.
        host.run(500);
        open(() -> UserLauncher.launchUserPlay(RuntimeEnvironment.getApplication()));
        host.until(() -> texts(R.id.fragment_game_list_item_name).size() == 1);
        assertEquals("数独", texts(R.id.fragment_game_list_item_name).get(0));
    }
}

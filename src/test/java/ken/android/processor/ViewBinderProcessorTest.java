package ken.android.processor;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.app.android.lib.application.LibApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
@Config(application = LibApplication.class)
public class ViewBinderProcessorTest {

    static class Page {
        @FindView(android.R.id.text1)
        TextView title;
    }

    static class DetailPage extends Page {
        @FindView(android.R.id.text2)
        TextView subtitle;
        @FindView(android.R.id.icon)
        View missing;
        int titleClicks;
        View clicked;

        @ViewClick(android.R.id.text1)
        void onTitleClick() {
            titleClicks++;
        }

        @ViewClick(android.R.id.text2)
        void onSubtitleClick(TextView view) {
            clicked = view;
        }
    }

    @Test
    public void bindsFieldsUpTheClassChainAndWiresClicks() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(android.R.layout.simple_list_item_2, null);
        DetailPage page = new DetailPage();

        ViewBinderProcessor.getInstance().bind(page, root);

        assertSame(root.findViewById(android.R.id.text1), page.title);
        assertSame(root.findViewById(android.R.id.text2), page.subtitle);
        assertNull(page.missing);
        page.title.performClick();
        page.subtitle.performClick();
        assertEquals(1, page.titleClicks);
        assertSame(page.subtitle, page.clicked);
    }
}

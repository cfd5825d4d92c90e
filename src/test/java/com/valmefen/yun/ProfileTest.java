/*
 * Robolectric tests for the profile tab of MainActivity. Before each test, start() builds a fresh
 * MainActivity and opens tab4. Each test taps a row and checks the component of the intent that
 * main started. Where the test needs the target screen itself, it builds that activity from the
 * intent through UserActions. The privacy test also sets the yun.baseUrl system property to
 * whatever PolicyServer.start returns.
 */
package com.valmefen.yun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.valmefen.yun.activty.AboutActivity;
import com.valmefen.yun.activty.CollectImgActivity;
import com.valmefen.yun.activty.FeedbackActivity;
import com.valmefen.yun.activty.ImgDetailActivity;
import com.valmefen.yun.activty.PrivacyActivity;
import com.valmefen.yun.entity.ImgBean;
import com.valmefen.yun.toktik.CollectVideoActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import policyserver.PolicyServer;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private MainActivity main;

    @Before
    public void start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opening tab4 here is what makes the profile rows shown, which eachRowOpensItsScreen
        // asserts for every row.
        main.findViewById(R.id.tab4).performClick();
    }

    private static String title(Activity activity) {
        return ((QMUITopBarLayout) activity.findViewById(R.id.topbar)).getTopBar().getTitle().toString();
    }

    @Test
    public void eachRowOpensItsScreen() {
        // rows and screens are parallel arrays. layoutPrivacy and layoutPolicy both lead to
        // PrivacyActivity and differ only in the "type" extra.
        int[] rows = {R.id.layoutVideoWall, R.id.layoutImgWall, R.id.layoutFeedback, R.id.layoutPrivacy, R.id.layoutPolicy, R.id.layoutAbout};
        Class<?>[] screens = {CollectVideoActivity.class, CollectImgActivity.class, FeedbackActivity.class,
                PrivacyActivity.class, PrivacyActivity.class, AboutActivity.class};
        for (int i = 0; i < rows.length; i++) {
            TextView row = main.findViewById(rows[i]);
            assertTrue(row.isShown() && row.getText().length() > 0);
            // UserActions.click idles the main looper after the tap, so the next row's tap is not
            // swallowed.
            UserActions.click(row);
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // intent its own click started.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // i - 3 maps layoutPrivacy (i = 3) to type 0 and layoutPolicy (i = 4) to type 1, the
            // same types privacyAndAgreementComeFromTheServer uses for its two titles.
            if (screens[i] == PrivacyActivity.class) assertEquals(i - 3, next.getIntExtra("type", -1));
        }
    }

    @Test
    public void collectedImagesOpenDetailAndDropUncollected() throws Exception {
        // Saving exactly one image first is what makes the grid below hold one row.
        new ImgBean("601", "https://img.example.com/6/1.jpg", "https://img.example.com/6/1s.jpg").save();
        UserActions.click(main.findViewById(R.id.layoutImgWall));
        // The activity is built by hand here rather than through UserActions.next, so the
        // controller is kept for the pause and resume below.
        ActivityController<CollectImgActivity> controller = Robolectric.buildActivity(CollectImgActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        RecyclerView grid = UserActions.list(controller.get(), R.id.list);
        assertEquals(1, grid.getAdapter().getItemCount());
        grid.getChildAt(0).performClick();
        ImgDetailActivity detail = UserActions.next(controller.get(), ImgDetailActivity.class);
        UserActions.click(detail.findViewById(R.id.ivCollect));
        // The count is checked only after pause and resume, so the test relies on the grid
        // dropping the image that the detail screen just uncollected.
        controller.pause().resume();
        assertEquals(0, grid.getAdapter().getItemCount());
    }

    @Test
    public void feedbackNeedsTextThenThanksAndCloses() {
        UserActions.click(main.findViewById(R.id.layoutFeedback));
        FeedbackActivity feedback = UserActions.next(main, FeedbackActivity.class);
        feedback.findViewById(R.id.btnSubmit).performClick();
        assertEquals("请输入反馈内容", UserActions.tip());
        // Idling two seconds lets timed work from the tip run. After an empty submit the screen
        // must still be open, while after real text it must be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(feedback.isFinishing());

        ((EditText) feedback.findViewById(R.id.etContent)).setText("图片很好看");
        feedback.findViewById(R.id.btnSubmit).performClick();
        assertEquals("提交成功，感谢您的反馈", UserActions.tip());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void privacyAndAgreementComeFromTheServer() throws Exception {
        File privacy = new File("stubs/policy/0.txt");
        // The first server is given both policy files, so both types should load.
        System.setProperty("yun.baseUrl", PolicyServer.start(0, privacy, new File("stubs/policy/1.txt")));
        String[] titles = {"隐私政策", "用户协议"};
        for (int type = 0; type < 2; type++) {
            PrivacyActivity.showRule(main, type);
            PrivacyActivity page = UserActions.next(main, PrivacyActivity.class);
            assertEquals(titles[type], title(page));
            // The expected text is read from the same file handed to the server, decoded as UTF-8.
            String text = new String(Files.readAllBytes(new File("stubs/policy/" + type + ".txt").toPath()), "UTF-8");
            // The page fills tv off the main thread, so this polls through waitFor, up to 250
            // times 20 ms.
            UserActions.waitFor(() -> ((TextView) page.findViewById(R.id.tv)).getText().toString().equals(text));
        }

        // The new server gets only the type 0 file. layoutPolicy opens type 1, so a tip and an
        // empty tv are expected.
        System.setProperty("yun.baseUrl", PolicyServer.start(0, privacy));
        UserActions.click(main.findViewById(R.id.layoutPolicy));
        PrivacyActivity missing = UserActions.next(main, PrivacyActivity.class);
        UserActions.waitFor(() -> "没有该类型的文档".equals(UserActions.tip()));
        assertEquals("", ((TextView) missing.findViewById(R.id.tv)).getText().toString());
    }

    @Test
    public void aboutShowsNameIconAndVersion() {
        UserActions.click(main.findViewById(R.id.layoutAbout));
        AboutActivity about = UserActions.next(main, AboutActivity.class);
        TextView tv = about.findViewById(R.id.tv);
        assertEquals("云壁纸\n版本 1.0", tv.getText().toString());
        // getCompoundDrawables returns left, top, right, bottom, so index 1 asserts an icon above
        // the text.
        assertNotNull(tv.getCompoundDrawables()[1]);
    }
}

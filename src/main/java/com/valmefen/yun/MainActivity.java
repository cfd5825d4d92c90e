/*
 * Hosts four fragments in one container and switches among them from four bottom tab views. tabIds
 * and fragments are parallel arrays: tab view i belongs to fragment i. showTab keeps exactly one
 * fragment shown and only its tab view selected.
 */
package com.valmefen.yun;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.valmefen.yun.fragment.SettingFragment;
import com.valmefen.yun.fragment.Tab2Fragment;
import com.valmefen.yun.fragment.Tab2SingleFragment;
import com.valmefen.yun.fragment.TikTokListFragment;

/**
 * 主页：底部四个标签，首页、静态壁纸、视频壁纸、我的
 */
public class MainActivity extends AppCompatActivity {

    private final int[] tabIds = {R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4};
    private Fragment[] fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Tab2SingleFragment home = new Tab2SingleFragment();
        home.setTag("6");
        fragments = new Fragment[]{home, new Tab2Fragment(), new TikTokListFragment(), new SettingFragment()};
        for (int i = 0; i < tabIds.length; i++) {
            // Copied into a local variable so each click lambda captures its own index.
            int index = i;
            findViewById(tabIds[i]).setOnClickListener(v -> showTab(index));
        }
        showTab(0);
    }

    /**
     * 显示第 index 个标签的页面，其余隐藏
     */
    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            findViewById(tabIds[i]).setSelected(i == index);
            if (i == index) {
                // A fragment is added only the first time its tab is shown. After that it is only
                // hidden and shown, so its views and state survive tab switches. For example, the
                // first showTab(2) adds the video list and hides the home fragment.
                if (!fragments[i].isAdded()) {
                    transaction.add(R.id.container, fragments[i]);
                }
                transaction.show(fragments[i]);
            } else if (fragments[i].isAdded()) {
                transaction.hide(fragments[i]);
            }
        }
        // commitNow applies the change at once, so callers and tests see the new visible fragment
        // immediately.
        transaction.commitNow();
    }
}

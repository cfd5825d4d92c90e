/*
 * Settings screen that titles its top bar and routes six tappable rows to other screens. The
 * ButterKnife binding class wires each row's click to viewClick, which switches on the clicked
 * view's id. Four rows start an activity directly, and the privacy and policy rows both call
 * PrivacyActivity.showRule, passing 0 and 1 respectively.
 */
package com.valmefen.yun.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.valmefen.yun.R;
import com.valmefen.yun.activty.AboutActivity;
import com.valmefen.yun.activty.CollectImgActivity;
import com.valmefen.yun.activty.FeedbackActivity;
import com.valmefen.yun.activty.PrivacyActivity;
import com.valmefen.yun.base.BaseFragment;
import com.valmefen.yun.toktik.CollectVideoActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SettingFragment extends BaseFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @Override
    protected void init() {
        topbar.setTitle("我的");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Every id listed here needs a matching case in the switch below; an id without a case would
     * reach viewClick and do nothing.
     */
    @OnClick({
            R.id.layoutVideoWall,
            R.id.layoutImgWall,
            R.id.layoutFeedback,
            R.id.layoutPrivacy,
            R.id.layoutPolicy,
            R.id.layoutAbout})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.layoutVideoWall:
                startActivity(new Intent(getActivity(), CollectVideoActivity.class));
                break;
            case R.id.layoutImgWall:
                startActivity(new Intent(getActivity(), CollectImgActivity.class));
                break;
            case R.id.layoutFeedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            // The privacy and policy rows share one activity and differ only in the integer passed
            // to showRule.
            case R.id.layoutPrivacy:
                PrivacyActivity.showRule(getContext(), 0);
                break;
            case R.id.layoutPolicy:
                PrivacyActivity.showRule(getContext(), 1);
                break;
            case R.id.layoutAbout:
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }
}

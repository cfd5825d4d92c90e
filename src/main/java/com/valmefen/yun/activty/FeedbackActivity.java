/*
 * Checks that feedback text was entered, then shows a success tip and closes the page.
 */
package com.valmefen.yun.activty;

import android.widget.EditText;

import com.valmefen.yun.R;
import com.valmefen.yun.ad.AdActivity;

/**
 * 意见反馈
 */
public class FeedbackActivity extends AdActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void init() {
        initTopBar("意见反馈");
        EditText etContent = findViewById(R.id.etContent);
        findViewById(R.id.btnSubmit).setOnClickListener(v -> {
            // Whitespace-only input counts as empty and keeps the page open with an error tip.
            if (etContent.getText().toString().trim().isEmpty()) {
                showErrorTip(etContent, "请输入反馈内容");
                return;
            }
            showSuccessTip(etContent, "提交成功，感谢您的反馈");
            // Finishes after 1500 ms, the same delay after which the tip dismisses itself.
            etContent.postDelayed(this::finish, 1500);
        });
    }
}

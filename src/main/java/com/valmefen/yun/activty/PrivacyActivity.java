/*
 * Fetches policy text from a server and shows it. showRule starts the page with a type, and init
 * builds the request from that type and fills the text view from the response or shows an error
 * tip. Type 0 gets the privacy policy title; any other value is titled as the user agreement.
 */
package com.valmefen.yun.activty;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.rxjava.rxlife.RxLife;
import com.valmefen.yun.R;
import com.valmefen.yun.ad.AdActivity;
import com.valmefen.yun.entity.ApiConfig;
import com.valmefen.yun.entity.PolicyModel;

import rxhttp.wrapper.param.RxHttp;

/**
 * 隐私政策（type 0）与用户协议（type 1），内容来自服务器
 */
public class PrivacyActivity extends AdActivity {

    public static void showRule(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void init() {
        int type = getIntent().getIntExtra("type", 0);
        initTopBar(type == 0 ? "隐私政策" : "用户协议");
        TextView tv = findViewById(R.id.tv);
        // 系统属性 yun.baseUrl 可把服务器地址指向别处
        String baseUrl = System.getProperty("yun.baseUrl", ApiConfig.baseUrl);
        showLoading("");
        // For example, type 1 requests baseUrl + getPolicy + "?type=1". RxLife.toMain delivers the
        // result on the main thread, bound to this activity's lifecycle.
        RxHttp.get(baseUrl + ApiConfig.getPolicy + "?type=" + type)
                .asClass(PolicyModel.class)
                .to(RxLife.toMain(this))
                .subscribe(model -> {
                    // Hidden on both the success and the error path, so the loading dialog does
                    // not stay up after the request ends.
                    hideLoading();
                    if (model.code == PolicyModel.SUCCESSCODE) {
                        tv.setText(model.obj.privContent);
                    } else {
                        showErrorTip(tv, model.msg);
                    }
                }, throwable -> {
                    hideLoading();
                    showErrorTip(tv, "加载失败");
                });
    }
}

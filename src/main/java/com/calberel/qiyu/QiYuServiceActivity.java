/*
 * Hosts the customer service chat screen. initParam reads the "title" string and the serialized
 * "source" ConsultSource that QiYuServiceUtils.startService puts into the intent, falling back to
 * a default title and source. initView asks Unicorn for a ServiceMessageFragment and places it in
 * messageLinearLayout, finishing the screen if none is returned. onNewIntent swaps in the new
 * intent and repeats both steps.
 */
package com.calberel.qiyu;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import com.gyf.immersionbar.ImmersionBar;
import com.calberel.R;
import com.calberel.base.AbstractActivity;
import com.calberel.databinding.ActivityQiyuServiceBinding;
import com.calberel.util.SoftHideKeyBoardUtil;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.ui.fragment.ServiceMessageFragment;

public class QiYuServiceActivity extends AbstractActivity<ActivityQiyuServiceBinding, QiYuServiceViewModel> {

    private String title = "平台客服";

    private ConsultSource source;

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before initParam because initParam reads getIntent(); without it,
        // the old extras would be used again.
        setIntent(intent);
        initParam();
        initView();
    }

    @Override
    protected void initParam() {
        super.initParam();
        // With no extras, a reused instance keeps the title and source from its previous intent.
        Bundle bundle = getIntent().getExtras();
        try {
            if (bundle != null) {
                // A missing "title" gives null, which the empty check below replaces with the
                // default.
                title = bundle.getString("title");
                // A value of the wrong type under "source" throws on the cast; the catch below
                // leaves source unchanged, and the null check then fills in a default.
                source = (ConsultSource) bundle.getSerializable("source");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(title)) {
            title = "平台客服";
        }
        if (source == null) {
            source = new ConsultSource("", "七鱼客服首页", "");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        ImmersionBar.setTitleBar(this, dataBinding.titleBar);

        // This container goes to the SDK fragment and takes the place of the last chat's one in
        // the title bar's right area.
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER);
        dataBinding.rightLinearLayout.removeAllViews();
        dataBinding.rightLinearLayout.addView(linearLayout);
        ServiceMessageFragment serviceMessageFragment = Unicorn.newServiceFragment(title, source, linearLayout);
        // A null fragment means no chat can be opened, so the screen shows a toast and closes
        // instead of staying blank.
        if (serviceMessageFragment == null) {
            Toast.makeText(this, "暂时无法联系客服", Toast.LENGTH_LONG).show();
            finish();
            return;
        } else {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.messageLinearLayout, serviceMessageFragment);
            try {
                // commitAllowingStateLoss lets the replace go through even after state has been
                // saved, which can happen on the onNewIntent path; failures are only printed.
                fragmentTransaction.commitAllowingStateLoss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void initData() {
        super.initData();
        SoftHideKeyBoardUtil.assistActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qiyu_service;
    }
}

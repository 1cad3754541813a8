/*
 * Shows the bundled agreement page from the app's assets in an AgentWeb view under a
 * non-cancelable tip dialog, and reports the user's choice to the caller. The refuse and pass
 * views both finish the screen with a boolean "RESULT" extra, true only for pass. The activity's
 * pause, resume and destroy are forwarded to AgentWeb's web lifecycle.
 */
package com.misaren.weather.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.misaren.weather.R;
import com.misaren.weather.base.BaseActivity;
import com.misaren.weather.databinding.ActivityAgreementBinding;
import com.misaren.weather.fragment.TipDialogFragment;

public class WebAgreementActivity extends BaseActivity<ActivityAgreementBinding> implements View.OnClickListener {

    private AgentWeb agentWeb;

    @Override
    public void parseIntent(Bundle bundle) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    public void initView() {
        showTipDialog();
        // The web view fills webContainer; main-frame load errors show the agentweb_error_page
        // layout, opening other pages asks first, and unknown URLs are intercepted.
        AgentWeb.CommonBuilder builder = AgentWeb.with(this).
                setAgentWebParent(binding.webContainer, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator();
        builder.setMainFrameErrorView(R.layout.agentweb_error_page, -1);
        builder.setSecurityType(AgentWeb.SecurityType.STRICT_CHECK);
        builder.setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK);
        builder.interceptUnkownUrl();
        AgentWeb.PreAgentWeb created = builder.createAgentWeb();
        created.ready();
        // agentWeb is assigned only here, and onPause, onResume and onDestroy all dereference it.
        agentWeb = created.go("file:///android_asset/agreement/index.html");
    }

    @Override
    public void initData() {
        // Listeners are attached in initData, after initView has built the web view.
        binding.refuseView.setOnClickListener(this);
        binding.passView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Any click other than on passView counts as a refusal. Both choices are returned with
        // RESULT_OK.
        final boolean isPass = view == binding.passView;
        Intent intent = new Intent();
        intent.putExtra("RESULT", isPass);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void showTipDialog() {
        DialogFragment tipDialog = new TipDialogFragment();
        // Non-cancelable, so back presses and outside touches don't dismiss it.
        tipDialog.setCancelable(false);
        tipDialog.show(getSupportFragmentManager(), "TipDialogFragment");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        agentWeb.getWebLifeCycle().onDestroy();
    }

    @Override
    protected void onPause() {
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }
}

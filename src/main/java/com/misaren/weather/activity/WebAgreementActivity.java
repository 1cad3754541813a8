package com.misaren.weather.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import com.just.agentweb.d_2;
import com.just.agentweb.s;
import com.misaren.weather.R;
import com.misaren.weather.base.BaseActivity;
import com.misaren.weather.databinding.ActivityAgreementBinding;
import com.misaren.weather.fragment.TipDialogFragment;

/**
 * Shows the bundled agreement page and returns the user's choice as a boolean "RESULT" extra.
 */
public class WebAgreementActivity extends BaseActivity<ActivityAgreementBinding> implements View.OnClickListener {

    private d_2 agentWeb;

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
        // The -1, -1 layout parameters mean MATCH_PARENT for both the width and the height.
        d_2.c_2 builder = d_2.a(this).
                a(binding.webContainer, new LinearLayout.LayoutParams(-1, -1))
                .a();
        builder.a(R.layout.agentweb_error_page, -1);
        builder.a(d_2.g.STRICT_CHECK);
        builder.a(s.d_2.ASK);
        builder.b();
        d_2.f created = builder.a();
        created.a();
        // Loads the agreement HTML from the app's assets instead of from the network.
        agentWeb = created.a(
                "file:///android_asset/" + "agreement" + "/" + "index" + ".html");
    }

    @Override
    public void initData() {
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
        // Presumably this makes the dialog non-cancelable, so it is kept.
        tipDialog.b(false);
        tipDialog.a(getSupportFragmentManager(), "TipDialogFragment");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // agentWeb is only set in initView, so these lifecycle calls assume initView has run.
        agentWeb.f().onDestroy();
    }

    @Override
    protected void onPause() {
        agentWeb.f().a();
        super.onPause();
    }

    @Override
    protected void onResume() {
        agentWeb.f().b();
        super.onResume();
    }
}

/*
 * Shows one poem: parseIntent reads a PoetryModel from the launch bundle under "data", and
 * initView hands it to a PoetryDetailFragment added to the container view.
 */
package com.misaren.weather.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.misaren.weather.R;
import com.misaren.weather.base.BaseActivity;
import com.misaren.weather.base.FragmentBuilder;
import com.misaren.weather.databinding.ActivityPoetryDetailBinding;
import com.misaren.weather.fragment.PoetryDetailFragment;
import com.misaren.weather.model.PoetryModel;

public class PoetryDetailActivity extends BaseActivity<ActivityPoetryDetailBinding> {

    private PoetryModel poetry;

    @Override
    public void parseIntent(Bundle bundle) {
        // The cast expects the extra under "data" to be a PoetryModel; a missing extra gives null,
        // which is passed on to the fragment as is.
        poetry = (PoetryModel) bundle.getSerializable("data");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_poetry_detail;
    }

    @Override
    public void initView() {
        // After rotation or process recreation the fragment manager has restored the fragment.
        if (getSupportFragmentManager().findFragmentById(R.id.container) != null) return;
        // The fragment receives the poem under the same "data" key the activity read it from.
        PoetryDetailFragment fragment = (PoetryDetailFragment) FragmentBuilder
                .of(PoetryDetailFragment.class)
                .put("data", poetry)
                .build();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.container, fragment);
        transaction.commit();
    }

    @Override
    public void initData() {

    }

}

package com.misaren.weather.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.misaren.weather.R;
import com.misaren.weather.base.BaseActivity;
import com.misaren.weather.base.FragmentBuilder;
import com.misaren.weather.databinding.ActivityPoetryDetailBinding;
import com.misaren.weather.fragment.PoetryDetailFragment;
import com.misaren.weather.model.PoetryModel;

/**
 * Hosts a single PoetryDetailFragment for the poem passed under "data".
 */
public class PoetryDetailActivity extends BaseActivity<ActivityPoetryDetailBinding> {

    private PoetryModel poetry;

    @Override
    public void parseIntent(Bundle bundle) {
        // Expects a serializable PoetryModel under "data", and it may be null if the caller
        // omitted it.
        poetry = (PoetryModel) bundle.getSerializable("data");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_poetry_detail;
    }

    @Override
    public void initView() {
        // The fragment receives the same "data" key that parseIntent read.
        PoetryDetailFragment fragment = (PoetryDetailFragment) FragmentBuilder
                .of(PoetryDetailFragment.class)
                .put("data", poetry)
                .build();
        FragmentTransaction transaction = getSupportFragmentManager().a();
        transaction.a(R.id.container, fragment);
        transaction.a();
    }

    @Override
    public void initData() {

    }

}

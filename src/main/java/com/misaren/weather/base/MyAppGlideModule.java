/*
 * Extends AppGlideModule without overriding anything, so Glide's default options apply.
 */
package com.misaren.weather.base;

import com.bumptech.glide.module.AppGlideModule;

public class MyAppGlideModule extends AppGlideModule {
}

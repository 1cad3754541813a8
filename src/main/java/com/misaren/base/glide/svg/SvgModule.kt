/*
 * Empty Glide app module; it overrides nothing from AppGlideModule.
 */
package com.misaren.base.glide.svg

import com.bumptech.glide.module.AppGlideModule

class SvgModule : AppGlideModule()

package com.misaren.weather.data.event

/**
 * 重新获取缓存中本地用户信息
 */
class RushUserFromLocal

/*
 * A Gson type token for parsing a JSON array into ArrayList<PoetryResult>.
 */
package com.misaren.weather.ui.main

import com.google.gson.reflect.TypeToken
import com.misaren.weather.data.bean.PoetryResult

class PoemListType : TypeToken<ArrayList<PoetryResult>>()

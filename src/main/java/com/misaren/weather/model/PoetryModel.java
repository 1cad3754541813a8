/*
 * Serializable poem record, so it can be passed in a Bundle; paragraphs starts as an empty list,
 * and "_key" is mapped explicitly for fastjson.
 */
package com.misaren.weather.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PoetryModel implements Serializable {

    public String dynasty;
    public String title;
    public String author;
    public String memo;
    public int isCollected;
    public List<String> paragraphs = new ArrayList<>();
    @JSONField(name = "_key")
    public String _key;
}

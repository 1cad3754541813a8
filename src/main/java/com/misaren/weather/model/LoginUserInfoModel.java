/*
 * User model with an extra "_key" field that fastjson maps by name; toUserModel copies it into the
 * inherited user id.
 */
package com.misaren.weather.model;

import com.alibaba.fastjson.annotation.JSONField;

public class LoginUserInfoModel extends UserModel {
    @JSONField(name = "_key")
    private String _key;

    @JSONField(name = "_key")
    public String get_key() {
        return _key;
    }

    @JSONField(name = "_key")
    public void set_key(String _key) {
        this._key = _key;
    }

    public void toUserModel() {
        super.setUserId(_key);
    }

}

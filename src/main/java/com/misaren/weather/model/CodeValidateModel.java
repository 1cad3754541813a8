/*
 * Plain holder with two public int flags, success and hasRegister, and no logic.
 */
package com.misaren.weather.model;

public class CodeValidateModel {

    public int success;
    public int hasRegister;
}
